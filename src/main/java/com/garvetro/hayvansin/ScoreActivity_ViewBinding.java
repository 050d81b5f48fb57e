/*
 * Binds ScoreActivity's image and text fields to their required views when constructed, and clears
 * both in unbind, which rejects a second call by checking the stored target.
 */
package com.garvetro.hayvansin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ScoreActivity_ViewBinding implements Unbinder {
    private ScoreActivity target;

    public ScoreActivity_ViewBinding(ScoreActivity target, View view) {
        this.target = target;
        // findRequiredViewAsType both locates and casts the view, failing with the quoted field
        // name if the view is missing or of another type.
        target.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(view, R.id.text, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        ScoreActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.image = null;
        target.textView = null;
    }
}
