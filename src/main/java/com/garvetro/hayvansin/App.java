/*
 * Application class that runs one-time, process-wide setup in order when the app starts. It calls
 * the superclass first, then sets up utilities, logging and ads. It loads the title font last,
 * into a static field that screens read.
 */
package com.garvetro.hayvansin;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import app.animals.AnimalGameKt;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.gms.ads.MobileAds;

import base.BaseApplication;

public final class App extends BaseApplication {
    /** The title font that the old screens set on their buttons. */
    public static Typeface typeface;

    @Override
    public void onCreate() {
        // The superclass setup has to run before anything here uses this context.
        super.onCreate();
        AnimalGameKt.checkInput("App Started");
        Utils.init(this);
        // Turns off every LogUtils call in the app, including the ad logging in the activity and
        // listeners.
        LogUtils.getConfig().setLogSwitch(false);
        MobileAds.initialize(this);
        // A static field, so it holds null until onCreate has run.
        typeface = ResourcesCompat.getFont(this, R.font.titanone_regular);
    }
}
