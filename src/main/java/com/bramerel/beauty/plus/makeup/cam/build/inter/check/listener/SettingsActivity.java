/*
 * Settings screen that connects the share, policy and rate rows to click handlers. It installs a
 * toolbar as the action bar, titled MENU and showing an up arrow. Tapping the up arrow finishes
 * the activity. The menu handling otherwise defers to the default behaviour.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.check.listener;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.applovin.impl.a.a.b.a.d_2;
import com.applovin.impl.a.a.b_2;
import com.applovin.impl.mediation.debugger.ui.a.j_2;

import photoBeautyPlus.makeup.camera.R;

public class SettingsActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        findViewById(R.id.rlt_setting_share).setOnClickListener(new b_2(this, 13));
        findViewById(R.id.rlt_setting_policy).setOnClickListener(new j_2(this,10));
        findViewById(R.id.rlt_setting_rate).setOnClickListener(new d_2(this, 11));

        Toolbar toolbar2 = findViewById(com.ironsource.sdk.mediation.R.id.toolbar);
        // The toolbar must become the support action bar before getSupportActionBar is read below,
        // otherwise the title and up arrow would not land on it.
        getDelegate().setSupportActionBar(toolbar2);

        ActionBar ab = getSupportActionBar();
        // If no action bar is available, the title and up arrow are skipped rather than failing.
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("MENU");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate. After finish the call still falls
        // through, so the method returns whatever super returns.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
