/*
 * Builds the home screen inside a given activity. init sets the layout, paints the title with a
 * gradient and wires the five buttons. start fills the slider with an optional ad page and three
 * image slides. openScreen launches the image picker once the read permission that fits the
 * Android version is held. start looks up views from the layout that init sets, so init must run
 * first.
 */
package photo.ui;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.bitmaploader.BitmapLoader2;
import app.brush.ui.StartHomeHolder;
import config.AppConfig;
import editor.ui.Permissions;
import nativead.NativeAdFragment;
import pager.SlidePagerAdapter;
import permission.PermissionUtil;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.StartHomeActivity;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;

import photoBeautyPlus.makeup.camera.R;

public class HomeScreen extends StartHomeActivity implements StartHomeHolder.Listener {

    public WormDotsIndicator dotsIndicator;
    /**
     * The activity that all views and dialogs belong to; click handlers reach it through this
     * field.
     */
    public StartHomeActivity activity;
    public ViewPager viewPager;
    public TextView titleView;
  
    public HomeScreen(StartHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        activity.setContentView(R.layout.activity_home6);
        titleView = (TextView) activity.findViewById(R.id.tv_title_home);
        float f = (float) ((TextView) titleView).getTextSize();
        float measureText = ((TextView) titleView).getPaint().measureText("BeautyShop");

        // The gradient runs from the origin to (width of the fixed string, text size), so it spans
        // that string's width whatever the view shows. Null positions space the four colors
        // evenly, and MIRROR reflects the pattern past the end.
        LinearGradient linearGradient = new LinearGradient(0, 0, measureText, f, new int[]{Color.parseColor("#50AECA"), Color.parseColor("#8596ED"), Color.parseColor("#6350CA"), Color.parseColor("#BC85ED")}, null, Shader.TileMode.MIRROR);
        ((TextView) titleView).getPaint().setShader(linearGradient);
        View findViewById = activity.findViewById(R.id.btn_edit);
        View findViewById2 = activity.findViewById(R.id.btn_camera);
        View findViewById3 = activity.findViewById(R.id.btn_gallery);
        View findViewById4 = activity.findViewById(R.id.btn_policy);
        View findViewById5 = activity.findViewById(R.id.btn_more);

        // Edit and policy share ClickHandler, and camera and more share NavClickListener; the int
        // picks the action in each.
        findViewById.setOnClickListener(new ClickHandler(this, 0));
        findViewById2.setOnClickListener(new NavClickListener(this, 0));
        findViewById3.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.a.j_2(this, 15));
        findViewById4.setOnClickListener(new ClickHandler(this, 1));
        findViewById5.setOnClickListener(new NavClickListener(this, 1));
    }

    @Override
    public void start() {
        viewPager = (ViewPager) activity.findViewById(R.id.vpg_slider);
        dotsIndicator = (WormDotsIndicator) activity.findViewById(R.id.wdi_slider);
        ArrayList<Fragment> arrayList = new ArrayList<>();
        // With ads on, the ad page comes first, so the slides are pages 1 to 3 instead of 0 to 2.
        if (AppConfig.shouldShowAds()) {
            NativeAdFragment adFragment = NativeAdFragment.newInstance(R.layout.ads_home_6, "ads.json", R.layout.layout_admob_home_6, false);
            adFragment.autoLoad = false;
            arrayList.add(adFragment);
        }
        StartHomeHolder slide1 = new StartHomeHolder();
        slide1.listener = this;
        slide1.imageRes = R.drawable.pager_01;
        arrayList.add(slide1);
        StartHomeHolder slide2 = new StartHomeHolder();
        slide2.listener = this;
        slide2.imageRes = R.drawable.pager_02;
        arrayList.add(slide2);
        StartHomeHolder slide3 = new StartHomeHolder();
        slide3.listener = this;
        slide3.imageRes = R.drawable.pager_03;
        arrayList.add(slide3);
        SlidePagerAdapter fragmentPagerAdap = new SlidePagerAdapter(activity.getSupportFragmentManager());
        fragmentPagerAdap.fragments = arrayList;
        viewPager.setAdapter(fragmentPagerAdap);
        // Attached after the adapter is set, giving one dot per page: four with the ad page, three
        // without.
        dotsIndicator.setViewPager(viewPager);
    }

    /**
     * Launches the image picker for requestCode once the storage or media permission of this SDK
     * level is held; otherwise asks for it and leaves the launch to the matching Permissions slot.
     */
    public void openScreen(int requestCode, StartHomeActivity activity) {
        // API 33 and up use the media read permissions with request code 3, API 29 to 32 use the
        // read storage set with code 1, and older versions use the storage set with code 2.
        if (Build.VERSION.SDK_INT >= 33) {
            if (PermissionUtil.hasPermissions(activity, Permissions.mediaPermissions)) {
                BitmapLoader2.pickImage(activity, requestCode);
            } else {
                // The callback goes into a static slot before the request, so it is in place when
                // the result arrives; a new request replaces any earlier one.
                Permissions.mediaReadCallback = new Permissions.ReadMediaPermissionCallback(activity, requestCode, activity);
                ActivityCompat.requestPermissions(activity, Permissions.mediaPermissions, 3);
            }
        } else if (Build.VERSION.SDK_INT >= 29) {
            if (PermissionUtil.hasPermissions(activity, Permissions.readStoragePermissions)) {
                BitmapLoader2.pickImage(activity, requestCode);
            } else {
                Permissions.storageReadCallback = new Permissions.ReadStoragePermissionCallback(activity, requestCode, activity);
                ActivityCompat.requestPermissions(activity, Permissions.readStoragePermissions, 1);
            }
        } else {
            if (PermissionUtil.hasPermissions(activity, Permissions.storagePermissions)) {
                BitmapLoader2.pickImage(activity, requestCode);
            } else {
                Permissions.storageWriteCallback = new Permissions.WriteStoragePermissionCallback(activity, requestCode, activity);
                ActivityCompat.requestPermissions(activity, Permissions.storagePermissions, 2);
            }
        }
    }
}
