/*
 * Takes a picture path from the launching intent, loads a scaled bitmap of it into the preview and
 * wires the preview tap plus the Share, Home and Back buttons. Share sends the picture through a
 * chooser as a content URI. Home goes through AdHelper.showAd with a CallbackRouter, and Back just
 * finishes the activity.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.applovin.impl.mediation.debugger.ui.a.j_2;

import java.io.File;

import app.ads.AdHelper;
import app.bitmaploader.BitmapLoader2;
import app.editor.CallbackRouter;
import photoBeautyPlus.makeup.camera.R;

/**
 * Shows a saved picture (extra "KEY_CHOOSE") with a full-screen preview, sharing, and a way home.
 */
public class ShareActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public static final int REQUEST_CODE = 0;

    public View rootView;
    public ImageView imageView;
    /**
     * Path from the intent; it may be a content: URI string or a plain file path.
     */
    public String imagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        rootView = findViewById(R.id.rootView);
        imageView = findViewById(R.id.imvShare);
        imagePath = getIntent().getStringExtra("KEY_CHOOSE");
        // With no path, or when loading returns null, the preview stays empty while the buttons
        // are still wired.
        if (imagePath != null) {
            Bitmap bitmap = BitmapLoader2.loadBitmap(this, imagePath, 0.0F, 1400);
            if (bitmap != null) imageView.setImageBitmap(bitmap);
        }
        imageView.setOnClickListener(new j_2(this, 8));
        findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareImage();
            }
        });
        findViewById(R.id.btnHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdHelper.showAd(ShareActivity.this, new CallbackRouter(ShareActivity.this, 3), false, false);
            }
        });
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void shareImage() {
        // content: strings are passed on as they are. Anything else is treated as a file and
        // turned into a content URI by the FileProvider with authority <package>.provider;
        // getUriForFile throws if no such provider is declared or the file lies outside its paths.
        Uri uri = imagePath.startsWith("content:") ? Uri.parse(imagePath)
                : FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imagePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read this one URI without holding storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Always shows a chooser, titled from R.string.share_using, even if only one app can take
        // the picture.
        startActivity(Intent.createChooser(intent, getString(R.string.share_using)));
    }
}
