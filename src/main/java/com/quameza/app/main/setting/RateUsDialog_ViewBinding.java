/*
 * Binds the rating dialog's star bar, close icon, confirm text and icon from the dialog's view
 * tree into its fields, and nulls all four on unbind; a second unbind throws.
 */
package com.quameza.app.main.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quameza.app.view.StarRatingBar;
import com.sup.phone.cleaner.booster.app.R;

import butterknife.internal.Utils;

public class RateUsDialog_ViewBinding implements Unbinder {

    public RateUsDialog target;


    @UiThread
    public RateUsDialog_ViewBinding(RateUsDialog target, View source) {
        this.target = target;

        // ratingBar must be the custom StarRatingBar, not a stock rating widget, or the typed
        // lookup throws.
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", StarRatingBar.class);
        target.mIvRateUsClose = Utils.findRequiredViewAsType(source, R.id.iv_rate_us_close, "field 'mIvRateUsClose'", ImageView.class);
        // The field named bTvRateUs is filled from the view whose id is tv_rate_us_confirm.
        target.bTvRateUs = Utils.findRequiredViewAsType(source, R.id.tv_rate_us_confirm, "field 'bTvRateUs'", TextView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RateUsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ratingBar = null;
        target.mIvRateUsClose = null;
        target.bTvRateUs = null;
        target.mIvIcon = null;

    }
}
