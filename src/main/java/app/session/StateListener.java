/*
 * Callback for state changes that takes a numeric type and an enabled flag.
 */
package app.session;

public interface StateListener {

  void onStateChanged(int type, boolean enable);
}
