/*
 * Holds four int constants with consecutive values, 2131952749 to 2131952752, ordered by name.
 */
package cm.logic;

public final class R$style {
  public static final int mbridge_common_activity_style = 2131952749;
  
  public static final int mbridge_reward_theme = 2131952750;
  
  public static final int mbridge_transparent_common_activity_style = 2131952751;
  
  public static final int mbridge_transparent_theme = 2131952752;
}
