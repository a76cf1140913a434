/*
 * A Kotlin no-argument function that triggers the activity's boost button click when invoked,
 * returning null because there is no result.
 */
package app.ui.main.boost;

import com.quameza.app.main.boost.DeepBoostActivity;

import kotlin.jvm.functions.Function0;

public final class DeepBoostCallback implements Function0 {
  public final DeepBoostActivity activity;

  public DeepBoostCallback(DeepBoostActivity activity) {
    this.activity = activity;
  }

  @Override public final Object invoke() {
    activity.clickBoostButton();
    return null;
  }
}
