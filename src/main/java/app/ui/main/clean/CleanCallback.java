/*
 * A Kotlin no-argument function that performs the activity's button click when invoked, returning
 * null because there is no result.
 */
package app.ui.main.clean;

import com.quameza.app.main.clean.CleanActivity;

import kotlin.jvm.functions.Function0;

public final class CleanCallback implements Function0 {
  public final CleanActivity activity;

  public CleanCallback(CleanActivity activity) {
    this.activity = activity;
  }

  @Override public final Object invoke() {
    activity.performButtonClick();
    return null;
  }
}
