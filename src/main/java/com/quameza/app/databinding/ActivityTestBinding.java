/*
 * Holds direct references to the seven buttons of the activity_test layout, whose root is a
 * LinearLayout, so callers can use them without repeated lookups. Either inflate overload builds
 * the view tree and hands it to bind. bind resolves every button by id and returns a new instance,
 * and it can also be called on a tree inflated elsewhere. All fields are final and are set once in
 * the constructor.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sup.phone.cleaner.booster.app.R;

public final class ActivityTestBinding implements ViewBinding {
  /**
   * The same View object that was passed to bind, cast to LinearLayout; getRoot returns exactly
   * this reference.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btBattery;

  @NonNull
  public final Button btBoost;

  @NonNull
  public final Button btCharge;

  @NonNull
  public final Button btClean;

  @NonNull
  public final Button btCool;

  @NonNull
  public final Button btInstall;

  @NonNull
  public final Button btNetwork;

  /**
   * Stores its arguments as given with no checks; the NonNull annotations are not enforced at run
   * time, so code that bypasses bind must supply real views itself.
   */
  public ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button btBattery,
      @NonNull Button btBoost, @NonNull Button btCharge, @NonNull Button btClean,
      @NonNull Button btCool, @NonNull Button btInstall, @NonNull Button btNetwork) {
    this.rootView = rootView;
    this.btBattery = btBattery;
    this.btBoost = btBoost;
    this.btCharge = btCharge;
    this.btClean = btClean;
    this.btCool = btCool;
    this.btInstall = btInstall;
    this.btNetwork = btNetwork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no parent LayoutParams, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build LayoutParams
    // and attaching happens separately below. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before calling findViewById, so leaving the block at the first null keeps
    // that view's id and skips the remaining lookups. For example, if bt_boost is absent, id
    // equals R.id.bt_boost on exit, and bt_charge through bt_network are never searched.
    missingId: {
      id = R.id.bt_battery;
      Button btBattery = rootView.findViewById(id);
      if (btBattery == null) {
        break missingId;
      }

      id = R.id.bt_boost;
      Button btBoost = rootView.findViewById(id);
      if (btBoost == null) {
        break missingId;
      }

      id = R.id.bt_charge;
      Button btCharge = rootView.findViewById(id);
      if (btCharge == null) {
        break missingId;
      }

      id = R.id.bt_clean;
      Button btClean = rootView.findViewById(id);
      if (btClean == null) {
        break missingId;
      }

      id = R.id.bt_cool;
      Button btCool = rootView.findViewById(id);
      if (btCool == null) {
        break missingId;
      }

      id = R.id.bt_install;
      Button btInstall = rootView.findViewById(id);
      if (btInstall == null) {
        break missingId;
      }

      id = R.id.bt_network;
      Button btNetwork = rootView.findViewById(id);
      if (btNetwork == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout, even when all seven
      // buttons were found.
      return new ActivityTestBinding((LinearLayout) rootView, btBattery, btBoost, btCharge, btClean,
          btCool, btInstall, btNetwork);
    }
    // Reached only through a break, and turns the numeric id into its resource name for the
    // message. The label and this local can share the name missingId because Java keeps labels in
    // a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
