/*
 * Finds the guide activity's animated layout and close view in the inflated source by id and
 * writes them into its fields; unbind nulls them again.
 */
package com.quameza.app.main.deepclean;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.quameza.app.view.AutoSwitchLayout;
import com.sup.phone.cleaner.booster.app.R;

public class DeepCleanGuideActivity_ViewBinding implements Unbinder {
    public DeepCleanGuideActivity target;

    public DeepCleanGuideActivity_ViewBinding(DeepCleanGuideActivity target, View source) {
        this.target = target;

        // Butter Knife's required lookup throws if the id is missing or the view has another type.
        target.mAutoSwitchLayout = Utils.findRequiredViewAsType(source, R.id.auto_switch, "field 'mAutoSwitchLayout'", AutoSwitchLayout.class);
        target.mViewClose = Utils.findRequiredView(source, R.id.view_guide_dialog, "field 'mViewClose'");
    }

    @Override
    public void unbind() {
        DeepCleanGuideActivity target = this.target;
        // Target is cleared on the first unbind, so a second call throws rather than passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAutoSwitchLayout = null;
        target.mViewClose = null;
    }
}
