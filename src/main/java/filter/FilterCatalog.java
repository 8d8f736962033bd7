/*
 * Holds the effect tool's filter material in three forms: configs, a static table of CGE config
 * strings, each a chain of @-prefixed steps such as curves, adjustments, lookup tables, blends and
 * vignettes; two GPUImage fields; and one ready-made instance of each of seven GPUImage filter
 * classes. scaleValue turns a 0..100 slider position into a filter parameter, and applyFilter sets
 * a config string and a percent intensity on an ImageGLSurfaceView. The two helpers do not touch
 * the shared fields, and the filter instances are created along with the catalog.
 */
package filter;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.wysaid.view.ImageGLSurfaceView;

import filters.ConvolutionFilter;
import filters.EmbossFilter;
import filters.HighlightFilter;
import filters.PosterizeFilter;
import filters.SedFilter;
import filters.SharpenFilter;
import filters.SketchFilter;

/**
 * The effect tool's filters: the CGE configs of the Filter and Beauty modes, and the GPUImage
 * instances and filters of the Art mode.
 */
public class FilterCatalog {
    /**
     * Entries are reached by index, so inserting or removing one shifts every later filter.
     * Several refer to image files by name (lut_warm.png, lut_cool.png, texture_grain.png), and
     * those names must match files the CGE view can load. final fixes only the array reference;
     * its elements can still be replaced.
     */
    public static final String[] configs = new String[]{
            "@curve R(0,0)(128,150)(255,255) @vignette 0.1 0.9",
            "@adjust contrast 1.10 @curve B(0,0)(128,150)(255,255)",
            "@adjust saturation 0.30 @adjust lut lut_warm.png",
            "@adjust hue 15",
            "@adjust exposure 0.20 @curve RGB(0,0)(96,70)(160,190)(255,255)",
            "@adjust brightness 0.10 @adjust lut lut_cool.png",
            "@adjust contrast 1.25",
            "@curve B(0,0)(128,150)(255,255) @blend overlay texture_grain.png 40",
            "@adjust hue -15 @blend multiply texture_grain.png 25",
            "@adjust exposure -0.20",
            "@adjust brightness -0.05 @curve RGB(0,0)(96,70)(160,190)(255,255)",
            "@adjust contrast 0.85 @blend screen texture_grain.png 30",
            "@adjust saturation 1.30",
            "@adjust hue 45 @curve B(0,0)(128,150)(255,255)",
            "@curve G(0,0)(128,140)(255,255) @adjust whitebalance 0.25 1",
            "@adjust brightness -0.10",
            "@adjust contrast 1.40 @curve RGB(0,0)(96,70)(160,190)(255,255)",
            "@adjust saturation 1.60 @adjust whitebalance -0.25 1",
            "@adjust hue -45",
            "@adjust exposure -0.35 @curve B(0,0)(128,150)(255,255)",
            "@adjust brightness 0.05 @adjust lut lut_warm.png",
            "@curve RGB(0,20)(128,128)(255,235) @adjust lut lut_warm.png",
            "@adjust saturation 0.30 @curve RGB(0,0)(96,70)(160,190)(255,255)",
            "@adjust hue 15 @adjust lut lut_cool.png",
            "@adjust exposure 0.20",
            "@adjust brightness 0.10 @curve B(0,0)(128,150)(255,255)",
            "@adjust contrast 1.25 @blend multiply texture_grain.png 25",
            "@adjust saturation 0.70",
            "@curve RGB(0,0)(96,70)(160,190)(255,255) @blend screen texture_grain.png 30",
            "@adjust exposure -0.20 @blend screen texture_grain.png 30",
            "@adjust brightness -0.05",
            "@adjust contrast 0.85 @curve B(0,0)(128,150)(255,255)",
            "@adjust saturation 1.30 @adjust whitebalance 0.25 1",
            "@adjust hue 45",
            "@adjust exposure 0.40 @curve RGB(0,0)(96,70)(160,190)(255,255)",
            "@curve R(0,0)(255,230) B(0,30)(255,255) @adjust whitebalance -0.25 1",
            "@adjust contrast 1.40",
            "@adjust saturation 1.60 @curve B(0,0)(128,150)(255,255)",
            "@adjust hue -45 @adjust lut lut_warm.png",
            "@adjust exposure -0.35",
            "@adjust brightness 0.05 @curve RGB(0,0)(96,70)(160,190)(255,255)",
            "@adjust contrast 1.10 @adjust lut lut_cool.png",
            "@curve R(0,0)(128,150)(255,255) @blend overlay texture_grain.png 40",
            "@adjust hue 15 @curve B(0,0)(128,150)(255,255)",
            "@adjust exposure 0.20 @blend multiply texture_grain.png 25",
            "@adjust brightness 0.10",
            "@adjust contrast 1.25 @curve RGB(0,0)(96,70)(160,190)(255,255)",
            "@adjust saturation 0.70 @blend screen texture_grain.png 30",
            "@adjust hue -15",
            "@curve B(0,0)(128,150)(255,255) @adjust shadowhighlight -40 60",
            "@adjust brightness -0.05 @adjust whitebalance 0.25 1",
            "@adjust contrast 0.85",
            "@adjust saturation 1.30 @curve RGB(0,0)(96,70)(160,190)(255,255)",
            "@adjust hue 45 @adjust whitebalance -0.25 1",
            "@adjust exposure 0.40",
            "@adjust brightness -0.10 @curve B(0,0)(128,150)(255,255)",
            "@curve G(0,0)(128,140)(255,255) @adjust lut lut_warm.png",
            "@adjust saturation 1.60",
            "@adjust hue -45 @curve RGB(0,0)(96,70)(160,190)(255,255)",
            "@adjust exposure -0.35 @adjust lut lut_cool.png",
            "@adjust brightness 0.05",
            "@adjust saturation 0.30 @blend multiply texture_grain.png 25",
            "@curve RGB(0,20)(128,128)(255,235) @blend multiply texture_grain.png 25",
            "@adjust brightness 0.10 @blend screen texture_grain.png 30",
            "@adjust saturation 0.70 @curve B(0,0)(128,150)(255,255)",
            "@adjust hue -15 @adjust whitebalance 0.25 1",
            "@curve RGB(0,0)(96,70)(160,190)(255,255) @adjust whitebalance -0.25 1",
            "@adjust contrast 0.85 @adjust whitebalance -0.25 1",
            "@adjust exposure 0.40 @adjust lut lut_warm.png",
            "@curve R(0,0)(255,230) B(0,30)(255,255) @adjust lut lut_cool.png",
            "@adjust brightness 0.05 @blend multiply texture_grain.png 25",
            "@adjust contrast 1.10",
            "@adjust hue 15 @blend screen texture_grain.png 30",
            "@curve R(0,0)(128,150)(255,255) @adjust shadowhighlight -40 60",
            "@adjust contrast 1.25 @adjust whitebalance 0.25 1",
            "@adjust hue -15 @curve RGB(0,0)(96,70)(160,190)(255,255)",
            "@adjust exposure -0.20 @adjust whitebalance -0.25 1",
            "@curve B(0,0)(128,150)(255,255) @vignette 0.1 0.9",
            "@adjust saturation 1.30 @adjust lut lut_warm.png",
            "@adjust brightness -0.10 @adjust lut lut_cool.png",
            "@curve G(0,0)(128,140)(255,255) @blend multiply texture_grain.png 25",
            "@adjust contrast 1.10 @blend screen texture_grain.png 30",
            "@adjust saturation 0.30",
            "@adjust exposure 0.20 @adjust whitebalance 0.25 1"
    };

    // Art mode: mainImage renders the full picture, previewImage the thumbnails
    public GPUImage mainImage;
    public GPUImage previewImage;

    /**
     * Built as kind 0, the 3x3 convolution form, starting from the identity kernel with 1 at the
     * centre until setKernel replaces it.
     */
    public ConvolutionFilter convolutionFilter = new ConvolutionFilter(0);
    public SketchFilter sketchFilter = new SketchFilter();
    /**
     * Starts with sharpness 0, the float default, which is the middle of the -4..4 range.
     */
    public SharpenFilter sharpnessFilter = new SharpenFilter();
    public SedFilter sedFilter = new SedFilter();
    /**
     * Starts with emboss intensity 1.
     */
    public EmbossFilter embossFilter = new EmbossFilter();
    /**
     * Starts at 10 colour levels.
     */
    public PosterizeFilter posterizeFilter = new PosterizeFilter();
    /**
     * Built as kind 1; shadows start at 0 and highlights at 1, the pair that leaves the picture as
     * it is.
     */
    public HighlightFilter hsFilter = new HighlightFilter(1);

    /**
     * Maps a 0..100 slider value linearly onto min..max.
     */
    public float scaleValue(int progress, float min, float max) {
        // Float arithmetic keeps fractions: progress 25 with min 0 and max 360 gives 0 + 360 * 25
        // / 100 = 90. Progress outside 0..100 is not clamped and lands outside min..max, and min
        // greater than max runs the mapping backwards.
        return min + (max - min) * progress / 100.0f;
    }

    /**
     * Puts a CGE config on the view with an intensity given in percent.
     */
    public void applyFilter(ImageGLSurfaceView view, String config, int intensity) {
        // Takes one whole config string, which may chain several @ steps.
        view.setFilterWithConfig(config);
        // Percent becomes a 0..1 fraction, so 75 gives 0.75; dividing by 100.0f keeps the int from
        // truncating to 0.
        view.setFilterIntensity(intensity / 100.0f);
    }
}
