/*
 * Binds the clean screen's views to fields on CleanActivity and routes the button's click to its
 * onViewClicked handler. unbind reverses this. The constructor looks up each view by id inside
 * source and stores it on the activity. It also keeps the button in this object so that unbind can
 * later detach the listener. unbind may run only once after construction: it clears target, so a
 * second call throws.
 */
package com.quameza.app.main.clean;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.app.view.AlignTopTextView;
import com.quameza.app.view.ScanView;
import com.sup.phone.cleaner.booster.app.R;

public class CleanActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views. It becomes null after unbind, and that null is how a
     * repeated unbind is detected.
     */
    public CleanActivity target;

    /**
     * Kept only so that unbind can remove the click listener. The activity's mButton field is
     * cleared separately.
     */
    public View viewButton;

    @UiThread
    public CleanActivity_ViewBinding(final CleanActivity activity, View source) {
        this.target = activity;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, so a layout mismatch fails here at bind time.
        activity.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
        activity.mTvSymbolDisk = Utils.findRequiredViewAsType(source, R.id.tv_symbol_percent, "field 'mTvSymbolDisk'", AlignTopTextView.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // One lookup serves both the mButton field and the listener, which is why the description
        // names both of them.
        view = Utils.findRequiredView(source, R.id.button, "field 'mButton' and method 'onViewClicked'");
        activity.mButton = Utils.castView(view, R.id.button, "field 'mButton'", Button.class);
        viewButton = view;
        // The debouncing listener ignores further clicks until the main thread has handled the one
        // already taken, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked();
            }
        });
        activity.mClRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
        activity.mScanView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'mScanView'", ScanView.class);
        activity.mTvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'mTvPath'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CleanActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a second call is caught by the null check above.
        this.target = null;

        activity.mTvValue = null;
        activity.mTvSymbolDisk = null;
        activity.mRecyclerView = null;
        activity.mButton = null;
        activity.mClRoot = null;
        activity.mScanView = null;
        activity.mTvPath = null;

        // The anonymous listener holds the activity, so detaching it drops that reference from the
        // button.
        this.viewButton.setOnClickListener(null);
        this.viewButton = null;
    }
}
