/*
 * Binds the activity_widgets_manually layout: a ConstraintLayout root holding two ImageViews, a
 * MyToolbar and four TextViews, each kept as a final field. inflate creates the tree, optionally
 * adds it to a parent, and delegates to bind. bind searches for each view by id in declaration
 * order and either returns a fully populated instance or throws naming the first view it could not
 * find.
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

public final class ActivityWidgetsManuallyBinding implements ViewBinding {
  /**
   * Identical to the View given to bind, cast to ConstraintLayout; getRoot hands back this object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitle1;

  @NonNull
  public final ImageView ivTitle2;

  @NonNull
  public final MyToolbar toolBar;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Copies the eight references without validation, so only instances built through bind are
   * guaranteed to have every view present.
   */
  public ActivityWidgetsManuallyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitle1, @NonNull ImageView ivTitle2, @NonNull MyToolbar toolBar,
      @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.ivTitle1 = ivTitle1;
    this.ivTitle2 = ivTitle2;
    this.toolBar = toolBar;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetsManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout_ attributes produce no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetsManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the parent only supplies LayoutParams. The separate addView
    // call attaches the tree and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_widgets_manually, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetsManuallyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a break exits with the id of the first absent view. For
    // example, a missing tv_content1 leaves id as R.id.tv_content1, and tv_content2, tv_title1 and
    // tv_title2 are not searched.
    missingId: {
      id = R.id.iv_title1;
      ImageView ivTitle1 = rootView.findViewById(id);
      if (ivTitle1 == null) {
        break missingId;
      }

      id = R.id.iv_title2;
      ImageView ivTitle2 = rootView.findViewById(id);
      if (ivTitle2 == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // The lookup runs inside this root only, so the tool_bar id can appear in other layouts
      // without conflict. The found view must be a MyToolbar, or the assignment throws
      // ClassCastException.
      MyToolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ActivityWidgetsManuallyBinding((ConstraintLayout) rootView, ivTitle1, ivTitle2,
          toolBar, tvContent1, tvContent2, tvTitle1, tvTitle2);
    }
    // Only a break reaches this line. The resource name makes the exception message identify the
    // missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
