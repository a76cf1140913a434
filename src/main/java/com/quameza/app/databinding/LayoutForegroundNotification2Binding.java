/*
 * Holds typed references to the views of layout_foreground_notification2, a LinearLayout root with
 * eight icon slots and three text views. inflate builds the tree and passes its root to bind. bind
 * looks up each child in declaration order and throws on the first one it cannot find, so a
 * returned binding has every field set. getRoot and linRoot both expose the same LinearLayout.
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

public final class LayoutForegroundNotification2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * ivIcon0 through ivIcon7 are eight separate required views with ids iv_icon0 to iv_icon7. The
   * layout must contain all eight for bind to succeed.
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
   * Not a child view: bind assigns the root itself, so this is the same object as rootView.
   */
  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  public LayoutForegroundNotification2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon0, @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2,
      @NonNull ImageView ivIcon3, @NonNull ImageView ivIcon4, @NonNull ImageView ivIcon5,
      @NonNull ImageView ivIcon6, @NonNull ImageView ivIcon7, @NonNull LinearLayout linRoot,
      @NonNull TextView tvClean, @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon0 = ivIcon0;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivIcon5 = ivIcon5;
    this.ivIcon6 = ivIcon6;
    this.ivIcon7 = ivIcon7;
    this.linRoot = linRoot;
    this.tvClean = tvClean;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForegroundNotification2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForegroundNotification2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. The view is added explicitly
    // afterwards, and a true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.layout_foreground_notification2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForegroundNotification2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run in this fixed order, so when several views are missing the error reports the
    // first. For example, if iv_icon3 and tv_count are both absent, the message names iv_icon3.
    missingId: {
      id = R.id.iv_icon0;
      ImageView ivIcon0 = (ImageView) rootView.findViewById(id);
      if (ivIcon0 == null) {
        break missingId;
      }

      id = R.id.iv_icon1;
      ImageView ivIcon1 = (ImageView) rootView.findViewById(id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon2;
      ImageView ivIcon2 = (ImageView) rootView.findViewById(id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_icon3;
      ImageView ivIcon3 = (ImageView) rootView.findViewById(id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_icon4;
      ImageView ivIcon4 = (ImageView) rootView.findViewById(id);
      if (ivIcon4 == null) {
        break missingId;
      }

      id = R.id.iv_icon5;
      ImageView ivIcon5 = (ImageView) rootView.findViewById(id);
      if (ivIcon5 == null) {
        break missingId;
      }

      id = R.id.iv_icon6;
      ImageView ivIcon6 = (ImageView) rootView.findViewById(id);
      if (ivIcon6 == null) {
        break missingId;
      }

      id = R.id.iv_icon7;
      ImageView ivIcon7 = (ImageView) rootView.findViewById(id);
      if (ivIcon7 == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout linRoot = (LinearLayout) rootView;

      id = R.id.tv_clean;
      TextView tvClean = (TextView) rootView.findViewById(id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutForegroundNotification2Binding((LinearLayout) rootView, ivIcon0, ivIcon1,
          ivIcon2, ivIcon3, ivIcon4, ivIcon5, ivIcon6, ivIcon7, linRoot, tvClean, tvCount, tvTitle);
    }
    // Only a break out of the labelled block reaches here. The numeric id is converted to its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
