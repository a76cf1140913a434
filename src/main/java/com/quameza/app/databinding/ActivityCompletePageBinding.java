/*
 * Binds the activity_complete_page layout, whose root is a RelativeLayout, and exposes its
 * toolbar, its list and the root under a second name. bind looks up my_toolbar and then
 * recycler_view. It throws a NullPointerException naming the first one missing. rlCompletePage
 * needs no lookup because it is the root cast to RelativeLayout.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlerex.view.MyToolbar;
import com.sup.phone.cleaner.booster.app.R;

public final class ActivityCompletePageBinding implements ViewBinding {
    /**
     * The root given to bind, cast to RelativeLayout; rlCompletePage holds the same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MyToolbar myToolbar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlCompletePage;

    private ActivityCompletePageBinding(@NonNull RelativeLayout rootView,
            @NonNull MyToolbar myToolbar, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout rlCompletePage) {
        this.rootView = rootView;
        this.myToolbar = myToolbar;
        this.recyclerView = recyclerView;
        this.rlCompletePage = rlCompletePage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompletePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompletePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that a given parent only supplies LayoutParams; attachToParent
        // true requires a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.activity_complete_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompletePageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the most recent lookup, so if my_toolbar exists but recycler_view does
        // not, the exception names recycler_view.
        missingId: {
            id = R.id.my_toolbar;
            MyToolbar myToolbar = rootView.findViewById(id);
            if (myToolbar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // No lookup for this field: the root itself is used, and a root of any other type
            // throws ClassCastException.
            RelativeLayout rlCompletePage = (RelativeLayout) rootView;

            // The root is passed twice, once as the private root and once as the public
            // rlCompletePage.
            return new ActivityCompletePageBinding((RelativeLayout) rootView, myToolbar,
                    recyclerView, rlCompletePage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
