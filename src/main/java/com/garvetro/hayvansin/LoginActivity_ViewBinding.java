/*
 * Connects LoginActivity to its layout: the constructor finds each of the three required views,
 * stores it in the activity's field and attaches a click listener that forwards to the matching
 * handler. unbind reverses all of this and can succeed only once per instance.
 */
package com.garvetro.hayvansin;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;
    /**
     * The views are kept here as well as in the activity fields, so unbind can still detach their
     * listeners after it has nulled the activity's references.
     */
    private View playButtonView;
    private View rateButtonView;
    private View whoamiView;

    public LoginActivity_ViewBinding(LoginActivity target, View view) {
        this.target = target;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so a missing view surfaces at bind time instead of as a later null field.
        View playView = Utils.findRequiredView(view, R.id.button_play, "field 'button_play' and method 'playButton'");
        target.button_play = Utils.castView(playView, R.id.button_play, "field 'button_play'", Button.class);
        this.playButtonView = playView;
        // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a fast
        // double tap calls playButton once.
        playView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.playButton();
            }
        });
        View rateView = Utils.findRequiredView(view, R.id.button_rate, "field 'button_rate' and method 'rateButton'");
        target.button_rate = Utils.castView(rateView, R.id.button_rate, "field 'button_rate'", Button.class);
        this.rateButtonView = rateView;
        rateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rateButton();
            }
        });
        View adsView = Utils.findRequiredView(view, R.id.adsView1, "field 'adsView1' and method 'clicked_whoami'");
        target.adsView1 = Utils.castView(adsView, R.id.adsView1, "field 'adsView1'", LinearLayout.class);
        this.whoamiView = adsView;
        adsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicked_whoami();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A null target means unbind already ran, so a second call is rejected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.button_play = null;
        target.button_rate = null;
        target.adsView1 = null;
        // Listeners are cleared so the views no longer hold the anonymous classes, which reference
        // the activity.
        playButtonView.setOnClickListener(null);
        playButtonView = null;
        rateButtonView.setOnClickListener(null);
        rateButtonView = null;
        whoamiView.setOnClickListener(null);
        whoamiView = null;
    }
}
