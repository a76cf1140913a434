/*
 * Adapts a Kotlin no-argument function so that invoking it opens the fragment's notification list;
 * it returns null because there is no result.
 */
package app.ui.main;

import com.quameza.app.main.MainFragment;

import kotlin.jvm.functions.Function0;

public final class MainFragmentCallback implements Function0 {
  public final MainFragment fragment;

  public MainFragmentCallback(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final Object invoke() {
    fragment.openNotificationList();
    return null;
  }
}
