/*
 * Carries a kind fixed at construction plus shadow and highlight values, starting at 0 and 1, the
 * pair that leaves the picture unchanged.
 */
package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * GPUImage highlight/shadow filter: shadows 0..1 (0 leaves them), highlights 0..1 (1 leaves them).
 */
public class HighlightFilter extends GPUImageFilter {
    public final int kind;
    public float shadows;
    public float highlights = 1.0f;

    public HighlightFilter(int kind) {
        this.kind = kind;
    }

    public void setShadows(float shadows) {
        this.shadows = shadows;
    }

    public void setHighlights(float highlights) {
        this.highlights = highlights;
    }
}
