/*
 * Holds direct references to the views of the activity_about layout, so callers reach the logo,
 * toolbar and the two text views without their own lookups. Both inflate overloads end in bind.
 * bind checks that each of the four child ids exists under the root before it builds the object.
 * The first id not found stops the search and is reported by resource name in a
 * NullPointerException. The fields are final and set once in the private constructor, so an
 * instance can only come from bind.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlerex.view.MyToolbar;
import com.sup.phone.cleaner.booster.app.R;

public final class ActivityAboutBinding implements ViewBinding {
    /**
     * The layout's top view, the same object bind received, cast to ConstraintLayout; getRoot
     * hands it back unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAppLogo;

    @NonNull
    public final MyToolbar toolBar;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvAppVersion;

    private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAppLogo,
            @NonNull MyToolbar toolBar, @NonNull TextView tvAppName,
            @NonNull TextView tvAppVersion) {
        this.rootView = rootView;
        this.ivAppLogo = ivAppLogo;
        this.toolBar = toolBar;
        this.tvAppName = tvAppName;
        this.tvAppVersion = tvAppVersion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the layout's root get no parent LayoutParams
        // at inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attaching is asked for. A given parent still
        // supplies LayoutParams for the root, and the explicit addView below does the attaching.
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so a break leaves it holding the id that was not found; if
        // only tool_bar is absent, the message names tool_bar rather than iv_app_logo.
        missingId: {
            id = R.id.iv_app_logo;
            ImageView ivAppLogo = rootView.findViewById(id);
            if (ivAppLogo == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            MyToolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            TextView tvAppName = rootView.findViewById(id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_app_version;
            TextView tvAppVersion = rootView.findViewById(id);
            if (tvAppVersion == null) {
                break missingId;
            }

            return new ActivityAboutBinding((ConstraintLayout) rootView, ivAppLogo, toolBar,
                    tvAppName, tvAppVersion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
