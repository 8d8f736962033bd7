/*
 * Responds to two kinds of events for one EffectFragment: a bitmap handed back by the GL surface
 * view, and a tap on an item in the bottom menu. A returned bitmap is wrapped in a runnable and
 * posted to the activity's UI thread. A tap on the item already stored in panelState only toggles
 * the support panel that is showing. A tap on a different item records it in panelState and
 * rebuilds the controls according to the fragment's selectedMode: motion-blur sliders for mode 1,
 * an amount panel plus posted work for modes 2 and 0, overlay modes for mode 5, and GPU art
 * filters for mode 4. All state lives in the fragment; this listener only holds a reference to it.
 */
package app.effect;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import app.collage.BottomMenuAdapter;
import filter.FilterCatalog;
import filters.CgaFilter;
import filters.ContrastFilter;
import filters.ConvolutionFilter;
import filters.GroupFilter;
import filters.KuwaharaFilter;
import filters.LookupBaseFilter;
import filters.LookupFilter;
import filters.NmsFilter;
import filters.SmoothToonFilter;
import filters.ToonFilter;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;

import java.util.LinkedList;
import java.util.Objects;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import tasks.FilterAddTask;

import org.wysaid.view.ImageGLSurfaceView;

import photoBeautyPlus.makeup.camera.R;

public final class EffectModeListener implements ImageGLSurfaceView.QueryResultBitmapCallback, BottomMenuAdapter.OnMenuItemClickListener {

    /**
     * Every callback reads and writes this fragment's views, listeners and state.
     */
    public final EffectFragment fragment;

    public EffectModeListener(EffectFragment f1) {
        this.fragment = f1;
    }

    @Override
    public void get(Bitmap bmp) {
        EffectFragment fragment = this.fragment;
        String[] effectNames_ = EffectFragment.effectNames;
        // Throws NullPointerException before any work if the constructor was given null.
        Objects.requireNonNull(fragment);
        Runnable r2 = new com.applovin.exoplayer2.b.a0_2(fragment, bmp, 23);
        Activity aty = fragment.getActivity();
        // If the fragment is detached, getActivity returns null and the runnable is never run.
        if (aty != null) aty.runOnUiThread(r2);
    }

    @Override
    public void onItemSelected(int position) {
        EffectFragment e = this.fragment;
        boolean _same = e.panelState == position;
        if(_same){
            if (e.viewSupportShowing != null) {
                // INVISIBLE keeps the panel's layout space, so toggling does not shift the views
                // around it.
                if (e.viewSupportShowing.getVisibility()==View.VISIBLE) e.viewSupportShowing.setVisibility(View.INVISIBLE);
                else e.viewSupportShowing.setVisibility(View.VISIBLE);
            }
        }
        else e.panelState=position;

        if (!_same) {
            // Hides every support layout and clears editMode before a branch below shows its own
            // panel and may set editMode again.
            e.hideSupportLayouts();
            e.filterAdapter.editMode = false;

            // Each of positions 0 to 3 picks motion-blur view mode 3, 2, 1 or 0 and wires that
            // mode's sliders. Any other position configures nothing here but is still marked as
            // selected.
            if (e.selectedMode == 1) {
                switch (position) {
                    case 0:
                        // The blur listener writes its readout into tvCount1_1, the label shared
                        // by the one-slider panel.
                        e.blurListener.label = e.tvCount1_1;
                        e.showBlurControls();
                        e.motionBlurView.setModeView(3);
                        break;
                    case 1:
                        app.seekbar.ProgressLabelListener sharpListener = e.sharpnessListener;
                        sharpListener.label = e.tvCount2_1;
                        final app.seekbar.ProgressLabelListener sedListener = e.sedListener;
                        sedListener.label = e.tvCount2_2;
                        e.layoutSupport2.setVisibility(View.VISIBLE);
                        e.tv2_1.setText("Blur");
                        e.tv2_2.setText("Fade");
                        e.sk2_1.setOnSeekBarChangeListener(sharpListener); // blur value
                        e.sk2_2.setOnSeekBarChangeListener(sedListener); // fade

                        // Each default appears three times, as slider progress, label text and a
                        // value pushed to the view, so the readout matches the view before the
                        // user touches anything. Setting progress in code reports fromUser as
                        // false, and the seek listeners in this package act only on user changes,
                        // so the view values are set directly below.
                        e.sk2_1.setProgress(50);
                        e.sk2_2.setProgress(70);
                        e.tvCount2_1.setText("50");
                        e.tvCount2_2.setText("70");
                        e.motionBlurView.setValueBlurRadius(e.mapValue(50, 0F, 0.1F));
                        e.motionBlurView.setFadeFocal(e.mapValue(70, 0F, 255F));
                        e.motionBlurView.setModeView(2);
                        break;
                    case 2:
                        app.seekbar.ProgressLabelListener posterizeListener = e.posterizeListener;
                        posterizeListener.label = e.tvCount3_1;
                        app.seekbar.ProgressLabelListener groupedListener = e.groupedListener;
                        groupedListener.label = e.tvCount3_2;
                        app.seekbar.ProgressLabelListener embossListener = e.embossListener;
                        embossListener.label = e.tvCount3_3;
                        e.layoutSupport3.setVisibility(View.VISIBLE);
                        e.tv3_1.setText("Blur");
                        e.tv3_2.setText("Angel");
                        e.tv3_3.setText("Fade");
                        e.sk3_1.setOnSeekBarChangeListener(posterizeListener);
                        e.sk3_2.setOnSeekBarChangeListener(groupedListener);
                        e.sk3_3.setOnSeekBarChangeListener(embossListener);

                        e.sk3_1.setProgress(25);
                        e.sk3_2.setProgress(0);
                        e.sk3_3.setProgress(70);
                        e.tvCount3_1.setText("25");
                        e.tvCount3_2.setText("0");
                        e.tvCount3_3.setText("70");
                        // focalRatio is a plain field, so updateFocal is called afterwards to
                        // apply it.
                        e.motionBlurView.focalRatio = e.mapValue(25, 0F, 1F);
                        e.motionBlurView.updateFocal();
                        // The upper bound of the angle is half the view's current motion distance,
                        // so the same progress gives a different angle when that distance changes.
                        e.motionBlurView.setAngleMotion(e.mapValue(0, 0F, e.motionBlurView.getDistanceMotion() / 2F));
                        e.motionBlurView.setFadeFocal(e.mapValue(70, 0F, 255F));
                        e.motionBlurView.setModeView(1);
                        break;
                    case 3:
                        app.seekbar.ProgressLabelListener hsListener = e.hsListener;
                        hsListener.label = e.tvCount4_1;
                        app.seekbar.ProgressLabelListener lookupListener = e.lookupListener;
                        lookupListener.label = e.tvCount4_2;
                        app.seekbar.ProgressLabelListener cgaListener = e.cgaListener;
                        cgaListener.label = e.tvCount4_3;
                        app.seekbar.ProgressLabelListener kuwaharaListener = e.kuwaharaListener;
                        kuwaharaListener.label = e.tvCount4_4;
                        e.layoutSupport4.setVisibility(View.VISIBLE);
                        e.tv4_1.setText("Blur");
                        e.tv4_2.setText("Size");
                        e.tv4_3.setText("Hardness");
                        e.tv4_4.setText("Fade");
                        e.sk4_1.setOnSeekBarChangeListener(hsListener); // blur value
                        e.sk4_2.setOnSeekBarChangeListener(lookupListener); // size
                        e.sk4_3.setOnSeekBarChangeListener(cgaListener); // hardness
                        e.sk4_4.setOnSeekBarChangeListener(kuwaharaListener); // fade

                        e.sk4_1.setProgress(25);
                        e.sk4_2.setProgress(25);
                        e.sk4_3.setProgress(25);
                        e.sk4_4.setProgress(70);
                        e.tvCount4_1.setText("25");
                        e.tvCount4_2.setText("25");
                        e.tvCount4_3.setText("25");
                        e.tvCount4_4.setText("70");
                        e.motionBlurView.setBlurFocal(e.mapValue(25, 0F, 0.002F));
                        e.motionBlurView.setSizeFocal(e.mapValue(25, 1F, 300F));
                        e.motionBlurView.setHardness(e.mapValue(25, 0F, 100F));
                        e.motionBlurView.setFadeFocal(e.mapValue(70, 0F, 255F));
                        e.motionBlurView.setModeView(0);
                        break;


                }
                // The selection highlight is updated after the panel is ready.
                e.filterAdapter.setSelectedPosition(position);
            } else if (e.selectedMode == 2) {
                // Mode 2 opens the amount panel at 70. It then queues a runnable built from the
                // fragment and the position on the GL view, so that work runs after the view's
                // pending work.
                e.beautyAmountListener.label = e.tvCount1_1;
                e.showSeekPanel("Amount", e.beautyAmountListener, 70);
                e.mImageGLView.post(new com.applovin.impl.sdk.i0_2(e, position, 1));
                e.filterAdapter.setSelectedPosition(position);
            } else if (e.selectedMode == 0) {
                // Mode 0 follows the same pattern, starting the amount at 25.
                e.textureAmountListener.label = e.tvCount1_1;
                e.showSeekPanel("Amount", e.textureAmountListener, 25);
                e.mImageGLView.post(new com.applovin.impl.adview.d0_2(e, position, 2));
                e.filterAdapter.setSelectedPosition(position);
            } else if (e.selectedMode == 5) {
                // Mode 5 first restores the fragment's translate level, then matches
                // filterNames[position] against effectNames to pick an overlay mode. Names 0 to 6
                // map to modes 0 to 6, but names 7 to 17 map to modes 9 to 19, so modes 7 and 8
                // are never picked here. A name that matches none leaves the overlay mode
                // unchanged.
                e.overlayView.setTranslateValues(e.translateLevel);
                String name = EffectFragment.filterNames[position];
                if (name.equals(EffectFragment.effectNames[0])) {
                    e.overlayView.setMode(0);
                } else if (name.equals(EffectFragment.effectNames[1])) {
                    e.overlayView.setMode(1);
                } else if (name.equals(EffectFragment.effectNames[2])) {
                    e.overlayView.setMode(2);
                } else if (name.equals(EffectFragment.effectNames[3])) {
                    e.overlayView.setMode(3);
                } else if (name.equals(EffectFragment.effectNames[4])) {
                    e.overlayView.setMode(4);
                } else if (name.equals(EffectFragment.effectNames[5])) {
                    // Names 5 and 10 zero the translation and open the amount panel with their own
                    // starting value, 48 and 2.
                    e.overlayView.setTranslateValues(0);
                    e.glitchAmountListener.label = e.tvCount1_1;
                    e.showSeekPanel("Amount", e.glitchAmountListener, 48);
                    e.overlayView.setMode(5);
                } else if (name.equals(EffectFragment.effectNames[6])) {
                    e.overlayView.setMode(6);
                } else if (name.equals(EffectFragment.effectNames[7])) {
                    e.overlayView.setMode(9);
                } else if (name.equals(EffectFragment.effectNames[8])) {
                    e.overlayView.setMode(10);
                } else if (name.equals(EffectFragment.effectNames[9])) {
                    e.overlayView.setMode(11);
                } else if (name.equals(EffectFragment.effectNames[10])) {
                    e.overlayView.setTranslateValues(0);
                    e.glitchAmountListener.label = e.tvCount1_1;
                    e.showSeekPanel("Amount", e.glitchAmountListener, 2);
                    e.overlayView.setMode(12);
                } else if (name.equals(EffectFragment.effectNames[11])) {
                    e.overlayView.setMode(13);
                } else if (name.equals(EffectFragment.effectNames[12])) {
                    e.overlayView.setMode(14);
                } else if (name.equals(EffectFragment.effectNames[13])) {
                    e.overlayView.setMode(15);
                } else if (name.equals(EffectFragment.effectNames[14])) {
                    e.overlayView.setMode(16);
                } else if (name.equals(EffectFragment.effectNames[15])) {
                    e.overlayView.setMode(17);
                } else if (name.equals(EffectFragment.effectNames[16])) {
                    e.overlayView.setMode(18);
                } else if (name.equals(EffectFragment.effectNames[17])) {
                    e.overlayView.setMode(19);
                }


                // Position 4 and the two names that already opened a panel set editMode and show
                // no generic panel. Every other item gets the amount panel at 25.
                if (position == 4
                        || name.equals(EffectFragment.effectNames[10])
                        || name.equals(EffectFragment.effectNames[5])) {
                    e.filterAdapter.editMode = true;
                } else {
                    e.glitchAmountListener.label = e.tvCount1_1;
                    e.showSeekPanel("Amount", e.glitchAmountListener, 25);
                }

                e.filterAdapter.setSelectedPosition(position);
            } else if (e.selectedMode == 4) {
                // In mode 4 the title of the art item picks the filter, and labelText keeps that
                // title.
                final String curName = e.artItems.get(position).title;
                e.labelText = curName;

                // apply config
                FilterCatalog catalog = e.gpuFilters;
                ImageView imageView = e.gpuImage;
                // The lookup bitmap is decoded on every tap in this mode, even when the chosen
                // filter is not Lookup.
                Bitmap lkup = BitmapFactory.decodeResource(e.getResources(), R.drawable.lookup_amatorka);
                Objects.requireNonNull(catalog);

                // filters without an adjustable amount
                boolean fixedFilter = true;
                // Fixed filters are applied and previewed inside this labeled block. A name not
                // listed here breaks out with fixedFilter false, which leaves it to the adjustable
                // chain below.
                applyFixed:
                {
                    if (curName.equals("convolution")) {
                        // This is the Sobel kernel for horizontal gradients: the left column is
                        // weighted -1, -2, -1 and the right column 1, 2, 1.
                        catalog.convolutionFilter.setKernel(new float[]{-1.0F, 0.0F, 1.0F, -2.0F, 0.0F, 2.0F, -1.0F, 0.0F, 1.0F});
                        catalog.mainImage.setFilter(catalog.convolutionFilter);
                    } else if (curName.equals("Sketch")) {
                        catalog.mainImage.setFilter(catalog.sketchFilter);
                    } else {
                        // Each of these filters is built new on every tap instead of being taken
                        // from the catalog.
                        GPUImageFilter filter;
                        if (curName.equals("Grouped")) {
                            LinkedList<GPUImageFilter> list = new LinkedList<>();
                            list.add(new ContrastFilter());
                            list.add(new NmsFilter(0));
                            list.add(new CgaFilter(1));
                            // The three filters are wrapped in one GroupFilter in the order
                            // contrast, NMS, CGA.
                            filter = new GroupFilter(list);
                        } else if (curName.equals("Lookup")) {
                            LookupBaseFilter lookupFilter = new LookupFilter();
                            lookupFilter.setLookupBitmap(lkup);
                            filter = lookupFilter;
                        } else if (curName.equals("CGA")) {
                            filter = new CgaFilter(0);
                        } else if (curName.equals("Kuwahara")) {
                            filter = new KuwaharaFilter();
                        } else if (curName.equals("Toon")) {
                            filter = new ToonFilter();
                        } else if (curName.equals("Smooth Toon")) {
                            filter = new SmoothToonFilter();
                        } else if (curName.equals("Laplacian")) {
                            filter = new ConvolutionFilter(1);
                        } else if (curName.equals("NMS")) {
                            filter = new NmsFilter(1);
                        } else if (curName.equals("WPI")) {
                            filter = new NmsFilter();
                        } else {
                            fixedFilter = false;
                            break applyFixed;
                        }
                        // hand the new filter to the renderer
                        GPUImage image = catalog.mainImage;
                        // The new filter is assigned to the image, and its setup is queued with
                        // runOnDraw so it runs on the renderer's GL thread before the next frame
                        // is drawn.
                        image.filter = filter;
                        GPUImageRenderer renderer = image.renderer;
                        renderer.runOnDraw(new FilterAddTask(renderer, filter));
                    }
                    // The filtered bitmap from mainImage becomes the preview in the gpuImage view.
                    imageView.setImageBitmap(catalog.mainImage.getBitmapWithFilterApplied());
                }

                // Adjustable filters start at slider value 50, scaled into each filter's own
                // range: sharpness -4 to 4, line size 0 to 5, emboss 0 to 4, posterize 1 to 50
                // truncated to int, and shadows and highlights 0 to 1. These names never match a
                // fixed filter, so this chain runs only after the block above broke out.
                if (curName.equals("sharpness")) {
                    catalog.sharpnessFilter.setSharpness(catalog.scaleValue(50, -4.0F, 4.0F));
                    catalog.mainImage.setFilter(catalog.sharpnessFilter);
                    imageView.setImageBitmap(catalog.mainImage.getBitmapWithFilterApplied());
                } else if (curName.equals("SED")) {
                    catalog.sedFilter.setLineSize(catalog.scaleValue(50, 0.0F, 5.0F));
                    catalog.mainImage.setFilter(catalog.sedFilter);
                    imageView.setImageBitmap(catalog.mainImage.getBitmapWithFilterApplied());
                } else if (curName.equals("Emboss")) {
                    catalog.embossFilter.setIntensity(catalog.scaleValue(50, 0.0F, 4.0F));
                    catalog.mainImage.setFilter(catalog.embossFilter);
                    imageView.setImageBitmap(catalog.mainImage.getBitmapWithFilterApplied());
                } else if (curName.equals("Posterize")) {
                    catalog.posterizeFilter.setColorLevels((int) catalog.scaleValue(50, 1.0F, 50.0F));
                    catalog.mainImage.setFilter(catalog.posterizeFilter);
                    imageView.setImageBitmap(catalog.mainImage.getBitmapWithFilterApplied());
                } else if (curName.equals("HS")) {
                    catalog.hsFilter.setShadows(catalog.scaleValue(50, 0.0F, 1.0F));
                    catalog.hsFilter.setHighlights(catalog.scaleValue(50, 0.0F, 1.0F));
                    catalog.mainImage.setFilter(catalog.hsFilter);
                    imageView.setImageBitmap(catalog.mainImage.getBitmapWithFilterApplied());
                }

                // Fixed filters set editMode and get no slider. Adjustable names, and unknown
                // names that matched nothing, get the amount panel at 50.
                e.filterAdapter.editMode = fixedFilter;
                if (!e.filterAdapter.editMode) {
                    e.artAmountListener.label = e.tvCount1_1;
                    e.showSeekPanel("Amount", e.artAmountListener, 50);
                }

                e.filterAdapter.setSelectedPosition(position);
            }
        }
    }

}
