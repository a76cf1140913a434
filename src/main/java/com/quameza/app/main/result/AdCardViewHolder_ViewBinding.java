/*
 * Fills the view holder's ad container field from its item view and clears it again on unbind.
 * Unbind works once per binding, because a second call finds target already null and throws.
 */
package com.quameza.app.main.result;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.sup.phone.cleaner.booster.app.R;

import butterknife.internal.Utils;

public class AdCardViewHolder_ViewBinding implements Unbinder {

    public AdCardViewHolder target;


    @UiThread
    public AdCardViewHolder_ViewBinding(AdCardViewHolder target, View source) {
        this.target = target;

        // Throws if the id is missing or if the view found there is not a CardView.
        target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.completepage_ad_container_fl, "field 'mFlAdContainer'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdCardViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mFlAdContainer = null;

    }
}
