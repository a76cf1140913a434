/*
 * Binds high_light_layout, whose LinearLayout root is stored twice, as rootView and as
 * linearHighLightGuide, next to an icon and a text view. Creation goes through inflate, then bind,
 * or straight to bind with an existing tree. bind looks up only the two children by id and throws
 * if either is absent.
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

public final class HighLightLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linearHighLightGuide;

  @NonNull
  public final TextView tvGuideText;

  public HighLightLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout linearHighLightGuide, @NonNull TextView tvGuideText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.linearHighLightGuide = linearHighLightGuide;
    this.tvGuideText = tvGuideText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighLightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means default layout params for the root, and the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighLightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.high_light_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighLightLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // No lookup is made here: the root itself serves as linearHighLightGuide, so both fields
      // reference the same LinearLayout and this entry can never be missing. A root that is not a
      // LinearLayout throws ClassCastException at this line, before tv_guide_text is checked.
      LinearLayout linearHighLightGuide = (LinearLayout) rootView;

      id = R.id.tv_guide_text;
      TextView tvGuideText = rootView.findViewById(id);
      if (tvGuideText == null) {
        break missingId;
      }

      return new HighLightLayoutBinding((LinearLayout) rootView, ivIcon, linearHighLightGuide,
          tvGuideText);
    }
    // Only iv_icon or tv_guide_text can reach this point, and the message names whichever was
    // looked up last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
