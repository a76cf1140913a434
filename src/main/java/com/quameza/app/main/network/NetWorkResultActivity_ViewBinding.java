/*
 * Binds the network result page: it looks up the score and count labels, the list, the first row,
 * the function button and the arrow icon by id. Clicks on the first row and the button go to the
 * activity's onViewClicked through debouncing listeners. The two clickable views are also kept
 * here so unbind can detach their listeners after nulling the activity's fields.
 */
package com.quameza.app.main.network;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sup.phone.cleaner.booster.app.R;

public class NetWorkResultActivity_ViewBinding implements Unbinder {
    public NetWorkResultActivity target;

    /**
     * Held only so unbind can remove the click listeners, since the activity's own fields are
     * nulled before that step.
     */
    public View rlFirstItemView;
    public View functionButtonView;

    public NetWorkResultActivity_ViewBinding(final NetWorkResultActivity target, View source) {
        this.target = target;

        target.mTvScoreValue = Utils.findRequiredViewAsType(source, R.id.tv_score_value, "field 'mTvScoreValue'", TextView.class);
        target.mTvNetworkText = Utils.findRequiredViewAsType(source, R.id.tv_network_text, "field 'mTvNetworkText'", TextView.class);
        View view;
        // The view is fetched once as a plain View and then cast, so the same instance serves both
        // the field and the click listener.
        view = Utils.findRequiredView(source, R.id.rl_first_item, "field 'mRlFirstItem' and method 'onViewClicked'");
        target.mRlFirstItem = Utils.castView(view, R.id.rl_first_item, "field 'mRlFirstItem'", RelativeLayout.class);
        rlFirstItemView = view;
        // Butter Knife's debouncing listener drops a further click until the current one's
        // main-thread post has run, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_function, "field 'mBtnFunction' and method 'onViewClicked'");
        target.mBtnFunction = Utils.castView(view, R.id.btn_function, "field 'mBtnFunction'", Button.class);
        functionButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvOpenRecycler = Utils.findRequiredViewAsType(source, R.id.iv_open_recycler, "field 'mIvOpenRecycler'", ImageView.class);
    }

    @Override
    public void unbind() {
        NetWorkResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvScoreValue = null;
        target.mTvNetworkText = null;
        target.mRlFirstItem = null;
        target.mRecyclerView = null;
        target.mBtnFunction = null;
        target.mIvOpenRecycler = null;

        // Clearing the listeners lets the views release the anonymous listeners, which hold the
        // activity as target.
        rlFirstItemView.setOnClickListener(null);
        rlFirstItemView = null;
        functionButtonView.setOnClickListener(null);
        functionButtonView = null;
    }
}
