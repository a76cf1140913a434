/*
 * Holds two int constants with consecutive values, 2130772005 and 2130772006.
 */
package cm.logic;

public final class R$anim {
  public static final int mbridge_reward_activity_open = 2130772005;
  
  public static final int mbridge_reward_activity_stay = 2130772006;
}
