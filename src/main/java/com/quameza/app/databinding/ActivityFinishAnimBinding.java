/*
 * Binds activity_finish_anim, holding a Lottie animation view and a toolbar under a
 * ConstraintLayout root. bind looks up lottie_scan and then my_toolbar. If either is absent, it
 * throws a NullPointerException naming the first one missing. Otherwise it casts the root and
 * passes all three views to the private constructor.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlerex.view.MyToolbar;
import com.sup.phone.cleaner.booster.app.R;

public final class ActivityFinishAnimBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView lottieScan;

    @NonNull
    public final MyToolbar myToolbar;

    private ActivityFinishAnimBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView lottieScan, @NonNull MyToolbar myToolbar) {
        this.rootView = rootView;
        this.lottieScan = lottieScan;
        this.myToolbar = myToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFinishAnimBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller places the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFinishAnimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's LayoutParams; addView below does any
        // attaching, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_finish_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFinishAnimBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If lottie_scan is missing, id still holds it when the break lands, and my_toolbar is
        // never searched.
        missingId: {
            id = R.id.lottie_scan;
            LottieAnimationView lottieScan = rootView.findViewById(id);
            if (lottieScan == null) {
                break missingId;
            }

            id = R.id.my_toolbar;
            MyToolbar myToolbar = rootView.findViewById(id);
            if (myToolbar == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after both children are found; a root of
            // another type throws ClassCastException here.
            return new ActivityFinishAnimBinding((ConstraintLayout) rootView, lottieScan,
                    myToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
