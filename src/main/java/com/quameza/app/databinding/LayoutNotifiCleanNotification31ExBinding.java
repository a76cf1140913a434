/*
 * Binds the layout_notifi_clean_notification_31_ex layout to final typed references: eight image
 * views, three text views, and a LinearLayout root. inflate creates the tree and calls bind. bind
 * checks the icons in order, then the text views, and returns the instance only if every ID is
 * present. Otherwise it throws and names the first missing ID. linRoot is the root view itself,
 * not a separate child.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sup.phone.cleaner.booster.app.R;

public final class LayoutNotifiCleanNotification31ExBinding implements ViewBinding {
    /**
     * The LinearLayout root. The same object is also exposed as linRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * One field per icon ID, iv_icon0 through iv_icon7, bound in that order.
     */
    @NonNull
    public final ImageView ivIcon0;
    @NonNull
    public final ImageView ivIcon1;
    @NonNull
    public final ImageView ivIcon2;
    @NonNull
    public final ImageView ivIcon3;
    @NonNull
    public final ImageView ivIcon4;
    @NonNull
    public final ImageView ivIcon5;
    @NonNull
    public final ImageView ivIcon6;
    @NonNull
    public final ImageView ivIcon7;
    /**
     * Set to the root view itself in bind, so it never differs from getRoot().
     */
    @NonNull
    public final LinearLayout linRoot;
    @NonNull
    public final TextView tvClean;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvTitle;

    private LayoutNotifiCleanNotification31ExBinding(@NonNull LinearLayout rootView2, @NonNull ImageView ivIcon02, @NonNull ImageView ivIcon12, @NonNull ImageView ivIcon22, @NonNull ImageView ivIcon32, @NonNull ImageView ivIcon42, @NonNull ImageView ivIcon52, @NonNull ImageView ivIcon62, @NonNull ImageView ivIcon72, @NonNull LinearLayout linRoot2, @NonNull TextView tvClean2, @NonNull TextView tvCount2, @NonNull TextView tvTitle2) {
        this.rootView = rootView2;
        this.ivIcon0 = ivIcon02;
        this.ivIcon1 = ivIcon12;
        this.ivIcon2 = ivIcon22;
        this.ivIcon3 = ivIcon32;
        this.ivIcon4 = ivIcon42;
        this.ivIcon5 = ivIcon52;
        this.ivIcon6 = ivIcon62;
        this.ivIcon7 = ivIcon72;
        this.linRoot = linRoot2;
        this.tvClean = tvClean2;
        this.tvCount = tvCount2;
        this.tvTitle = tvTitle2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutNotifiCleanNotification31ExBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root's XML layout params
        // are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNotifiCleanNotification31ExBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false still lets the inflater create layout params
        // for the root that match parent's type.
        View root = inflater.inflate(R.layout.layout_notifi_clean_notification_31_ex, parent, false);
        // Calling with attachToParent true and a null parent throws a NullPointerException from
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNotifiCleanNotification31ExBinding bind(@NonNull View rootView2) {
        // Assigned on each failure branch to the first ID that was absent.
        int id;
        // Each findViewById result is cast to its declared type. A view of another class throws
        // ClassCastException here instead of producing the missing-view message.
        ImageView ivIcon02 = (ImageView) rootView2.findViewById(R.id.iv_icon0);
        if (ivIcon02 != null) {
            ImageView ivIcon12 = (ImageView) rootView2.findViewById(R.id.iv_icon1);
            if (ivIcon12 != null) {
                ImageView ivIcon22 = (ImageView) rootView2.findViewById(R.id.iv_icon2);
                if (ivIcon22 != null) {
                    ImageView ivIcon32 = (ImageView) rootView2.findViewById(R.id.iv_icon3);
                    if (ivIcon32 != null) {
                        ImageView ivIcon42 = (ImageView) rootView2.findViewById(R.id.iv_icon4);
                        if (ivIcon42 != null) {
                            ImageView ivIcon52 = (ImageView) rootView2.findViewById(R.id.iv_icon5);
                            if (ivIcon52 != null) {
                                ImageView ivIcon62 = (ImageView) rootView2.findViewById(R.id.iv_icon6);
                                if (ivIcon62 != null) {
                                    ImageView ivIcon72 = (ImageView) rootView2.findViewById(R.id.iv_icon7);
                                    if (ivIcon72 != null) {
                                        // The root cast runs only once the eight icons have been
                                        // found. A non-LinearLayout root fails here before any
                                        // text view is searched.
                                        LinearLayout linearLayout = (LinearLayout) rootView2;
                                        // The three text views are searched after the icons, in
                                        // the order tv_clean, tv_count, tv_title.
                                        TextView tvClean2 = (TextView) rootView2.findViewById(R.id.tv_clean);
                                        if (tvClean2 != null) {
                                            TextView tvCount2 = (TextView) rootView2.findViewById(R.id.tv_count);
                                            if (tvCount2 != null) {
                                                TextView tvTitle2 = (TextView) rootView2.findViewById(R.id.tv_title);
                                                if (tvTitle2 != null) {
                                                    // The same root reference fills both the rootView
                                                    // and linRoot parameters.
                                                    return new LayoutNotifiCleanNotification31ExBinding((LinearLayout) rootView2, ivIcon02, ivIcon12, ivIcon22, ivIcon32, ivIcon42, ivIcon52, ivIcon62, ivIcon72, linearLayout, tvClean2, tvCount2, tvTitle2);
                                                }
                                                id = R.id.tv_title;
                                            } else {
                                                id = R.id.tv_count;
                                            }
                                        } else {
                                            id = R.id.tv_clean;
                                        }
                                    } else {
                                        id = R.id.iv_icon7;
                                    }
                                } else {
                                    id = R.id.iv_icon6;
                                }
                            } else {
                                id = R.id.iv_icon5;
                            }
                        } else {
                            id = R.id.iv_icon4;
                        }
                    } else {
                        id = R.id.iv_icon3;
                    }
                } else {
                    id = R.id.iv_icon2;
                }
            } else {
                id = R.id.iv_icon1;
            }
        } else {
            id = R.id.iv_icon0;
        }
        // Example: if iv_icon0 through iv_icon4 are found and iv_icon5 is missing, id is
        // R.id.iv_icon5, and no later icon or text view is looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
