/*
 * Gives typed access to the fifteen child views of the activity_widgets layout, whose root is a
 * ConstraintLayout: six ImageViews, eight TextViews and a MyToolbar. The inflate overloads build
 * the tree from the layout and pass it to bind. bind looks up every required view by id in a fixed
 * order and creates an instance only when all of them are present. Fields are final and assigned
 * once in the constructor, so an instance keeps pointing at the tree it was bound to.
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

public final class ActivityWidgetsBinding implements ViewBinding {
  /**
   * The same View passed to bind, cast to ConstraintLayout; getRoot returns this reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivManually;

  @NonNull
  public final ImageView ivWidget52;

  @NonNull
  public final ImageView ivWidgetBattery;

  @NonNull
  public final ImageView ivWidgetBoost;

  @NonNull
  public final ImageView ivWidgetClean;

  @NonNull
  public final ImageView ivWidgetCool;

  /**
   * Typed as MyToolbar, so the view with id tool_bar in the layout must be of that type for bind
   * to succeed.
   */
  @NonNull
  public final MyToolbar toolBar;

  @NonNull
  public final TextView tvAddWidget42;

  @NonNull
  public final TextView tvAddWidgetBattery;

  @NonNull
  public final TextView tvAddWidgetBoost;

  @NonNull
  public final TextView tvAddWidgetClean;

  @NonNull
  public final TextView tvAddWidgetCool;

  @NonNull
  public final TextView tvLearnMore;

  @NonNull
  public final TextView tvManuallyContent;

  @NonNull
  public final TextView tvManuallyTitle;

  /**
   * Takes all sixteen references as given and checks none of them. The NonNull annotations are
   * compile-time hints only, so callers that skip bind must pass real views.
   */
  public ActivityWidgetsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivManually,
      @NonNull ImageView ivWidget52, @NonNull ImageView ivWidgetBattery,
      @NonNull ImageView ivWidgetBoost, @NonNull ImageView ivWidgetClean,
      @NonNull ImageView ivWidgetCool, @NonNull MyToolbar toolBar, @NonNull TextView tvAddWidget42,
      @NonNull TextView tvAddWidgetBattery, @NonNull TextView tvAddWidgetBoost,
      @NonNull TextView tvAddWidgetClean, @NonNull TextView tvAddWidgetCool,
      @NonNull TextView tvLearnMore, @NonNull TextView tvManuallyContent,
      @NonNull TextView tvManuallyTitle) {
    this.rootView = rootView;
    this.ivManually = ivManually;
    this.ivWidget52 = ivWidget52;
    this.ivWidgetBattery = ivWidgetBattery;
    this.ivWidgetBoost = ivWidgetBoost;
    this.ivWidgetClean = ivWidgetClean;
    this.ivWidgetCool = ivWidgetCool;
    this.toolBar = toolBar;
    this.tvAddWidget42 = tvAddWidget42;
    this.tvAddWidgetBattery = tvAddWidgetBattery;
    this.tvAddWidgetBoost = tvAddWidgetBoost;
    this.tvAddWidgetClean = tvAddWidgetClean;
    this.tvAddWidgetCool = tvAddWidgetCool;
    this.tvLearnMore = tvLearnMore;
    this.tvManuallyContent = tvManuallyContent;
    this.tvManuallyTitle = tvManuallyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams and the result is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build matching LayoutParams without
    // attaching. Attachment is done by the explicit addView below, which throws if attachToParent
    // is true while parent is null.
    View root = inflater.inflate(R.layout.activity_widgets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so a break leaves it holding the first missing view's
    // id, and later lookups are skipped. For example, if iv_widget_boost is absent, the loop stops
    // there and the clean, cool, toolbar and text views are not searched.
    missingId: {
      id = R.id.iv_manually;
      ImageView ivManually = rootView.findViewById(id);
      if (ivManually == null) {
        break missingId;
      }

      // Field and id spellings differ here: ivWidget52 maps to iv_widget_5_2, and tvAddWidget42
      // maps to tv_add_widget_4_2. Renaming either side in the layout requires the matching change
      // in this class.
      id = R.id.iv_widget_5_2;
      ImageView ivWidget52 = rootView.findViewById(id);
      if (ivWidget52 == null) {
        break missingId;
      }

      id = R.id.iv_widget_battery;
      ImageView ivWidgetBattery = rootView.findViewById(id);
      if (ivWidgetBattery == null) {
        break missingId;
      }

      id = R.id.iv_widget_boost;
      ImageView ivWidgetBoost = rootView.findViewById(id);
      if (ivWidgetBoost == null) {
        break missingId;
      }

      id = R.id.iv_widget_clean;
      ImageView ivWidgetClean = rootView.findViewById(id);
      if (ivWidgetClean == null) {
        break missingId;
      }

      id = R.id.iv_widget_cool;
      ImageView ivWidgetCool = rootView.findViewById(id);
      if (ivWidgetCool == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // findViewById is generic, so a tool_bar view of another type fails with ClassCastException
      // at this assignment rather than taking the missing-view path.
      MyToolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_add_widget_4_2;
      TextView tvAddWidget42 = rootView.findViewById(id);
      if (tvAddWidget42 == null) {
        break missingId;
      }

      id = R.id.tv_add_widget_battery;
      TextView tvAddWidgetBattery = rootView.findViewById(id);
      if (tvAddWidgetBattery == null) {
        break missingId;
      }

      id = R.id.tv_add_widget_boost;
      TextView tvAddWidgetBoost = rootView.findViewById(id);
      if (tvAddWidgetBoost == null) {
        break missingId;
      }

      id = R.id.tv_add_widget_clean;
      TextView tvAddWidgetClean = rootView.findViewById(id);
      if (tvAddWidgetClean == null) {
        break missingId;
      }

      id = R.id.tv_add_widget_cool;
      TextView tvAddWidgetCool = rootView.findViewById(id);
      if (tvAddWidgetCool == null) {
        break missingId;
      }

      id = R.id.tv_learn_more;
      TextView tvLearnMore = rootView.findViewById(id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R.id.tv_manually_content;
      TextView tvManuallyContent = rootView.findViewById(id);
      if (tvManuallyContent == null) {
        break missingId;
      }

      id = R.id.tv_manually_title;
      TextView tvManuallyTitle = rootView.findViewById(id);
      if (tvManuallyTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all fifteen
      // children resolved.
      return new ActivityWidgetsBinding((ConstraintLayout) rootView, ivManually, ivWidget52,
          ivWidgetBattery, ivWidgetBoost, ivWidgetClean, ivWidgetCool, toolBar, tvAddWidget42,
          tvAddWidgetBattery, tvAddWidgetBoost, tvAddWidgetClean, tvAddWidgetCool, tvLearnMore,
          tvManuallyContent, tvManuallyTitle);
    }
    // Reached only by a break. It converts the numeric id to its resource name so the
    // NullPointerException message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
