/*
 * Binds the same seven ids as BoostActivity's binding into DeepBoostActivity: value and unit
 * labels, recycler view, button, scan view, frame container and root constraint layout. A lookup
 * fails with an IllegalStateException naming the field when an id is absent or has the wrong view
 * type. unbind releases all seven references and may be called only once; a second call throws.
 */
package com.quameza.app.main.boost;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quameza.app.view.AlignTopTextView;
import com.quameza.app.view.ScanView;
import com.sup.phone.cleaner.booster.app.R;

import butterknife.internal.Utils;

public class DeepBoostActivity_ViewBinding implements Unbinder {
    public DeepBoostActivity target;

    @UiThread
    public DeepBoostActivity_ViewBinding(DeepBoostActivity target, View source) {
        this.target = target;

        // Each lookup is independent and reads only from source, so their order does not matter.
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        target.tvSymbolPercent = Utils.findRequiredViewAsType(source, R.id.tv_symbol_percent, "field 'tvSymbolPercent'", AlignTopTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
        target.scanView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'scanView'", ScanView.class);
        target.flItemContainer = Utils.findRequiredViewAsType(source, R.id.fl_item_container, "field 'flItemContainer'", FrameLayout.class);
        target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local before nulling the field lets the method mark itself unbound
        // and still clear the activity's views.
        DeepBoostActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvValue = null;
        target.tvSymbolPercent = null;
        target.recyclerView = null;
        target.button = null;
        target.scanView = null;
        target.flItemContainer = null;
        target.clRoot = null;
    }
}
