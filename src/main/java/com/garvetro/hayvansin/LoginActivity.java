/*
 * Start screen that sets up crash reporting, inflates its layout and binds its two buttons and
 * banner through ButterKnife. It then routes each click: play opens MainActivity, while rate and
 * the banner each pass a package name to AnimalGameKt.openMarketPage.
 */
package com.garvetro.hayvansin;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.animals.AnimalGameKt;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.button_play)
    Button button_play;

    @BindView(R.id.button_rate)
    Button button_rate;

    @BindView(R.id.adsView1)
    LinearLayout adsView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting is started before the layout is set, so failures during inflation and
        // binding are already reported.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; the typeface calls below need the bound fields to be non-null.
        ButterKnife.bind(this);
        button_play.setTypeface(App.typeface);
        button_rate.setTypeface(App.typeface);

        // The banner is hidden only when the string resource holds the literal word null; any
        // other text leaves it visible and clickable.
        if (getString(R.string.whichpoo).equals("null")){
            adsView1.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.button_play)
    public void playButton() {
        startActivity(new Intent(this, MainActivity.class));
    }

    @OnClick(R.id.button_rate)
    public void rateButton() {
        String appPackageName = getPackageName();
        AnimalGameKt.openMarketPage(this, appPackageName);

        LogUtils.e("appPackageName: ", appPackageName);
    }

    @OnClick(R.id.adsView1)
    public void clicked_whoami(){
        String appPackageName = "com.garvetro.whichpoo";
        AnimalGameKt.openMarketPage(this, appPackageName);
    }
}
