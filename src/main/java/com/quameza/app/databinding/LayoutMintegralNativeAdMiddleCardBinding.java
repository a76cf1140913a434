/*
 * Holds typed references to the children of the layout_mintegral_native_ad_middle_card layout, so
 * callers can fill them without repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each required child by ID and creates the instance, and it can also
 * be called directly on a tree inflated elsewhere. The private constructor sets every field once,
 * so an instance stays tied to the single tree it was bound to.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.widget.MBAdChoice;
import com.sup.phone.cleaner.booster.app.R;

public final class LayoutMintegralNativeAdMiddleCardBinding implements ViewBinding {
    /**
     * Top-level view, returned by getRoot. bind casts the view it receives to FrameLayout, so the
     * layout's root must be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView adBody;
    @NonNull
    public final MBAdChoice adChoices;
    @NonNull
    public final TextView adCta;
    @NonNull
    public final ImageView adIcon;
    @NonNull
    public final MBMediaView adMedia;
    @NonNull
    public final TextView adTitle;
    @NonNull
    public final FrameLayout flMedia;

    private LayoutMintegralNativeAdMiddleCardBinding(@NonNull FrameLayout rootView2, @NonNull TextView adBody2, @NonNull MBAdChoice adChoices2, @NonNull TextView adCta2, @NonNull ImageView adIcon2, @NonNull MBMediaView adMedia2, @NonNull TextView adTitle2, @NonNull FrameLayout flMedia2) {
        this.rootView = rootView2;
        this.adBody = adBody2;
        this.adChoices = adChoices2;
        this.adCta = adCta2;
        this.adIcon = adIcon2;
        this.adMedia = adMedia2;
        this.adTitle = adTitle2;
        this.flMedia = flMedia2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutMintegralNativeAdMiddleCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater builds no layout params for the root from its XML
        // attributes, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMintegralNativeAdMiddleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view afterwards. Passing parent
        // still lets the inflater create root layout params suited to that parent's type.
        View root = inflater.inflate(R.layout.layout_mintegral_native_ad_middle_card, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, because addView is
        // called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMintegralNativeAdMiddleCardBinding bind(@NonNull View rootView2) {
        // Holds the ID of the first child that was not found, and is used only to build the
        // exception message.
        int id;
        // Children are looked up in a fixed order, from ad_body through fl_media. The first null
        // ends the search, so a single call reports at most one missing ID. Each cast throws
        // ClassCastException if the view found has a different type.
        TextView adBody2 = (TextView) rootView2.findViewById(R.id.ad_body);
        if (adBody2 != null) {
            MBAdChoice adChoices2 = (MBAdChoice) rootView2.findViewById(R.id.ad_choices);
            if (adChoices2 != null) {
                TextView adCta2 = (TextView) rootView2.findViewById(R.id.ad_cta);
                if (adCta2 != null) {
                    ImageView adIcon2 = (ImageView) rootView2.findViewById(R.id.ad_icon);
                    if (adIcon2 != null) {
                        MBMediaView adMedia2 = (MBMediaView) rootView2.findViewById(R.id.ad_media);
                        if (adMedia2 != null) {
                            TextView adTitle2 = (TextView) rootView2.findViewById(R.id.ad_title);
                            if (adTitle2 != null) {
                                FrameLayout flMedia2 = (FrameLayout) rootView2.findViewById(R.id.fl_media);
                                if (flMedia2 != null) {
                                    // Reached only when all seven children exist.
                                    return new LayoutMintegralNativeAdMiddleCardBinding((FrameLayout) rootView2, adBody2, adChoices2, adCta2, adIcon2, adMedia2, adTitle2, flMedia2);
                                }
                                id = R.id.fl_media;
                            } else {
                                id = R.id.ad_title;
                            }
                        } else {
                            id = R.id.ad_media;
                        }
                    } else {
                        id = R.id.ad_icon;
                    }
                } else {
                    id = R.id.ad_cta;
                }
            } else {
                id = R.id.ad_choices;
            }
        } else {
            id = R.id.ad_body;
        }
        // Example: if ad_body and ad_choices are found but ad_cta is missing, id is R.id.ad_cta
        // and the message ends with that ID's full resource name, in the form package:id/ad_cta.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
