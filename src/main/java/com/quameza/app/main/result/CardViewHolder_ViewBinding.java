/*
 * Copies six child views of a result card, found by id in the source view, into the holder's
 * fields, and checks that each one is present and of the expected widget type. unbind nulls the
 * same six fields and works only once; after target is cleared, another call throws.
 */
package com.quameza.app.main.result;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.sup.phone.cleaner.booster.app.R;

import butterknife.internal.Utils;

public class CardViewHolder_ViewBinding implements Unbinder {

    public CardViewHolder target;


    @UiThread
    public CardViewHolder_ViewBinding(CardViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the view is missing or has another
        // type, so a layout change that drops or retypes one of these ids fails here at bind time.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.flIconContainer = Utils.findRequiredViewAsType(source, R.id.fl_icon_container, "field 'flIconContainer'", FrameLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvExecute = Utils.findRequiredViewAsType(source, R.id.tv_execute, "field 'tvExecute'", TextView.class);
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ivIcon = null;
        target.flIconContainer = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvExecute = null;
        target.mCardView = null;

    }
}
