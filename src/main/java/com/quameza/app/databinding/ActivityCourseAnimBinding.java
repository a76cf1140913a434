/*
 * Binds activity_course_anim, holding its ad FrameLayout, Lottie animation view and toolbar under
 * a ConstraintLayout root. bind checks fl_ad, lottie_scan and my_toolbar in that order. The first
 * absent id ends the search, and its resource name goes into a NullPointerException. If a layout
 * lacks several of the ids and fl_ad is among them, only fl_ad is reported.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlerex.view.MyToolbar;
import com.sup.phone.cleaner.booster.app.R;

public final class ActivityCourseAnimBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flAd;

    @NonNull
    public final LottieAnimationView lottieScan;

    @NonNull
    public final MyToolbar myToolbar;

    private ActivityCourseAnimBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flAd, @NonNull LottieAnimationView lottieScan,
            @NonNull MyToolbar myToolbar) {
        this.rootView = rootView;
        this.flAd = flAd;
        this.lottieScan = lottieScan;
        this.myToolbar = myToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCourseAnimBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes get no parent LayoutParams and the
        // view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseAnimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here in every case; when attachToParent is true the parent must be
        // non-null for the addView that follows.
        View root = inflater.inflate(R.layout.activity_course_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseAnimBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is stored before its lookup, so the statement after this block can name exactly
        // the view that was missing.
        missingId: {
            id = R.id.fl_ad;
            FrameLayout flAd = rootView.findViewById(id);
            if (flAd == null) {
                break missingId;
            }

            id = R.id.lottie_scan;
            // The found view is cast to LottieAnimationView on assignment; a view of another type
            // under lottie_scan throws ClassCastException.
            LottieAnimationView lottieScan = rootView.findViewById(id);
            if (lottieScan == null) {
                break missingId;
            }

            id = R.id.my_toolbar;
            MyToolbar myToolbar = rootView.findViewById(id);
            if (myToolbar == null) {
                break missingId;
            }

            // The root is cast here only after all three children are found, so a root of the
            // wrong type fails after the lookups rather than before them.
            return new ActivityCourseAnimBinding((ConstraintLayout) rootView, flAd, lottieScan,
                    myToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
