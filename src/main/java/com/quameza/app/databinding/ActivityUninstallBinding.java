/*
 * Collects the three required children of the activity_uninstall layout under a RelativeLayout
 * root. The inflate overloads build the tree and pass it to bind. bind looks up the progress bar,
 * recycler view and toolbar in that order and throws a NullPointerException naming the first id it
 * cannot find. A returned binding has all three fields non-null and unchangeable, and getRoot
 * returns the view bind received.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlerex.view.MyToolbar;
import com.sup.phone.cleaner.booster.app.R;

public final class ActivityUninstallBinding implements ViewBinding {
  /**
   * Private reference to the bound root; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyToolbar toolBar;

  private ActivityUninstallBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull MyToolbar toolBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; no parent is consulted for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView call does any attaching and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_uninstall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUninstallBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported when that view is missing.
    int id;
    // On a failed lookup, the break jumps to the throw with id still set to that lookup's id,
    // skipping construction.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      MyToolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // All three views were found; a root that is not a RelativeLayout makes this cast throw
      // ClassCastException.
      return new ActivityUninstallBinding((RelativeLayout) rootView, progressBar, recyclerView,
          toolBar);
    }
    // getResourceName converts the id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
