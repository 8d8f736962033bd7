// Stand-in for GPUImage's jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter (no GL here):
// it keeps its shaders; nothing is drawn through it.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFilter {
    public final String vertexShader;
    public final String fragmentShader;

    public GPUImageFilter() {
        this(null, null);
    }

    public GPUImageFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }
}
