/*
 * Contract for a tool that can be switched on or off and queried for its state.
 */
package app.ui.main.tool;

public interface ToolSwitch {

  void setEnabled(boolean enabled);

  boolean isEnabled();
}
