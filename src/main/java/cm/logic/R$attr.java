/*
 * Holds six int constants whose values run without gaps from 2130969337 to 2130969342 in sorted
 * order of their names.
 */
package cm.logic;

public final class R$attr {
  public static final int mbridge_click = 2130969337;
  
  public static final int mbridge_data = 2130969338;
  
  public static final int mbridge_effect = 2130969339;
  
  public static final int mbridge_effect_strategy = 2130969340;
  
  public static final int mbridge_report = 2130969341;
  
  public static final int mbridge_strategy = 2130969342;
}
