/*
 * Collects the root LinearLayout of layout activity_network_result together with eleven child
 * views: a Button, three ImageViews, two RelativeLayouts, a RecyclerView, a MyToolbar and three
 * TextViews. inflate creates the tree and forwards its root to bind. bind looks up every child by
 * id and throws on the first one it cannot find, so every field of a built instance is non-null.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quameza.app.view.MyToolbar;
import com.sup.phone.cleaner.booster.app.R;

public final class ActivityNetworkResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnFunction;

  @NonNull
  public final ImageView ivAppMenu;

  @NonNull
  public final ImageView ivNetwork;

  @NonNull
  public final ImageView ivOpenRecycler;

  /**
   * The field is typed RelativeLayout, so the view the layout declares under ll_score must be a
   * RelativeLayout or a subclass of it. Otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llScore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFirstItem;

  @NonNull
  public final MyToolbar toolBar;

  @NonNull
  public final TextView tvNetworkText;

  @NonNull
  public final TextView tvScoreValue;

  @NonNull
  public final TextView tvText;

  /**
   * Performs plain field assignment with no checks of its own; callers that skip bind must supply
   * non-null views themselves.
   */
  public ActivityNetworkResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFunction, @NonNull ImageView ivAppMenu, @NonNull ImageView ivNetwork,
      @NonNull ImageView ivOpenRecycler, @NonNull RelativeLayout llScore,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlFirstItem,
      @NonNull MyToolbar toolBar, @NonNull TextView tvNetworkText, @NonNull TextView tvScoreValue,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnFunction = btnFunction;
    this.ivAppMenu = ivAppMenu;
    this.ivNetwork = ivNetwork;
    this.ivOpenRecycler = ivOpenRecycler;
    this.llScore = llScore;
    this.recyclerView = recyclerView;
    this.rlFirstItem = rlFirstItem;
    this.toolBar = toolBar;
    this.tvNetworkText = tvNetworkText;
    this.tvScoreValue = tvScoreValue;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form: the root is inflated without a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout parameters but does not add the
    // root to the parent; the if below decides that.
    View root = inflater.inflate(R.layout.activity_network_result, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkResultBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order from btn_function to tv_text. The id recorded just before
    // each findViewById is what the error message reports when a break leaves this block.
    missingId: {
      id = R.id.btn_function;
      Button btnFunction = rootView.findViewById(id);
      if (btnFunction == null) {
        break missingId;
      }

      id = R.id.iv_app_menu;
      ImageView ivAppMenu = rootView.findViewById(id);
      if (ivAppMenu == null) {
        break missingId;
      }

      id = R.id.iv_network;
      ImageView ivNetwork = rootView.findViewById(id);
      if (ivNetwork == null) {
        break missingId;
      }

      id = R.id.iv_open_recycler;
      ImageView ivOpenRecycler = rootView.findViewById(id);
      if (ivOpenRecycler == null) {
        break missingId;
      }

      id = R.id.ll_score;
      RelativeLayout llScore = rootView.findViewById(id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The RecyclerView is found the same way as the other views; bind only checks that it is
      // present and does not configure it.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_first_item;
      RelativeLayout rlFirstItem = rootView.findViewById(id);
      if (rlFirstItem == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      MyToolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_network_text;
      TextView tvNetworkText = rootView.findViewById(id);
      if (tvNetworkText == null) {
        break missingId;
      }

      id = R.id.tv_score_value;
      TextView tvScoreValue = rootView.findViewById(id);
      if (tvScoreValue == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // All eleven children were found at this point. The root cast throws ClassCastException
      // unless the layout's root is a LinearLayout.
      return new ActivityNetworkResultBinding((LinearLayout) rootView, btnFunction, ivAppMenu,
          ivNetwork, ivOpenRecycler, llScore, recyclerView, rlFirstItem, toolBar, tvNetworkText,
          tvScoreValue, tvText);
    }
    // For example, if iv_network is missing, btn_function and iv_app_menu pass, id stays at
    // iv_network, and the message carries its full resource name. Nothing after it is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
