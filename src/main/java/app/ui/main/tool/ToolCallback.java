/*
 * Listener pair notified when a tool starts and when it stops.
 */
package app.ui.main.tool;

public interface ToolCallback {

  void onStart();

  void onStop();
}
