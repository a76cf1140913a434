/*
 * Binds the activity_clean layout, giving direct fields for its button, ad containers, progress
 * bar, list, scan view, toolbar and the value, unit, percent and path text views. Both inflate
 * overloads end in bind. bind looks up thirteen child ids in a fixed order, stops at the first one
 * missing and throws a NullPointerException that names it. clRoot is not looked up: it is the root
 * view itself, so the field and getRoot give the same object. Every field is final and set only by
 * the private constructor that bind calls.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlerex.view.MyToolbar;
import com.quameza.app.view.AlignTopTextView;
import com.quameza.app.view.ScanView;
import com.sup.phone.cleaner.booster.app.R;

public final class ActivityCleanBinding implements ViewBinding {
    /**
     * The top-level view passed to bind; getRoot returns it, and clRoot refers to this same
     * object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    /**
     * Not a child view: bind fills it from the root itself, so changes made through clRoot or
     * getRoot act on one and the same layout.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final FrameLayout flAd;

    /**
     * bind assigns the found view to this declared type, so the view with id fl_item_container
     * must be a ConstraintLayout or the cast throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout flItemContainer;

    @NonNull
    public final LinearLayoutCompat linAd;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rlValues;

    @NonNull
    public final ScanView scanView;

    @NonNull
    public final MyToolbar toolBar;

    @NonNull
    public final TextView tvPath;

    @NonNull
    public final AlignTopTextView tvSymbolPercent;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final TextView tvValue;

    private ActivityCleanBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flAd,
            @NonNull ConstraintLayout flItemContainer, @NonNull LinearLayoutCompat linAd,
            @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout rlValues, @NonNull ScanView scanView,
            @NonNull MyToolbar toolBar, @NonNull TextView tvPath,
            @NonNull AlignTopTextView tvSymbolPercent, @NonNull TextView tvUnit,
            @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.button = button;
        this.clRoot = clRoot;
        this.flAd = flAd;
        this.flItemContainer = flItemContainer;
        this.linAd = linAd;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.rlValues = rlValues;
        this.scanView = scanView;
        this.toolBar = toolBar;
        this.tvPath = tvPath;
        this.tvSymbolPercent = tvSymbolPercent;
        this.tvUnit = tvUnit;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCleanBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's layout_ attributes are not resolved against any
        // parent at inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCleanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, letting the parent only supply LayoutParams; attaching happens
        // through addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_clean, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCleanBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup first stores its id, so when a break jumps past the return, id still names
        // the view that was absent.
        missingId: {
            id = R.id.button;
            Button button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            // Taken from the root by cast with no lookup. A root that is not a ConstraintLayout
            // throws ClassCastException here, before fl_ad or any later view is checked.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.fl_ad;
            // The result is cast to FrameLayout on assignment, so a view with this id of another
            // type fails with ClassCastException, not with the missing-view message.
            FrameLayout flAd = rootView.findViewById(id);
            if (flAd == null) {
                break missingId;
            }

            id = R.id.fl_item_container;
            ConstraintLayout flItemContainer = rootView.findViewById(id);
            if (flItemContainer == null) {
                break missingId;
            }

            id = R.id.lin_ad;
            LinearLayoutCompat linAd = rootView.findViewById(id);
            if (linAd == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_values;
            ConstraintLayout rlValues = rootView.findViewById(id);
            if (rlValues == null) {
                break missingId;
            }

            id = R.id.scan_view;
            ScanView scanView = rootView.findViewById(id);
            if (scanView == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            MyToolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_path;
            TextView tvPath = rootView.findViewById(id);
            if (tvPath == null) {
                break missingId;
            }

            id = R.id.tv_symbol_percent;
            AlignTopTextView tvSymbolPercent = rootView.findViewById(id);
            if (tvSymbolPercent == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = rootView.findViewById(id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = rootView.findViewById(id);
            if (tvValue == null) {
                break missingId;
            }

            // rootView is passed once as the root and again as clRoot, so both constructor slots
            // hold the same ConstraintLayout.
            return new ActivityCleanBinding((ConstraintLayout) rootView, button, clRoot, flAd,
                    flItemContainer, linAd, progress, recyclerView, rlValues, scanView, toolBar,
                    tvPath, tvSymbolPercent, tvUnit, tvValue);
        }
        // Reached only through a break. getResourceName gives a name of the form
        // package:type/entry, so if only lin_ad is absent the message ends in id/lin_ad.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
