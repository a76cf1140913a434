/*
 * Holds 21 int constants with consecutive values from 2131886499 to 2131886519, assigned in sorted
 * order of their names. Being static final ints set from literals, they are built into classes
 * compiled against them.
 */
package cm.logic;

public final class R$string {
  public static final int mbridge_cm_feedback_btn_text = 2131886499;
  
  public static final int mbridge_cm_feedback_dialog_close_close = 2131886500;
  
  public static final int mbridge_cm_feedback_dialog_close_submit = 2131886501;
  
  /**
   * The four dialog_content names take 2131886502 to 2131886505 in spelling order: balck_screen,
   * cnr, other, stuck.
   */
  public static final int mbridge_cm_feedback_dialog_content_balck_screen = 2131886502;
  
  public static final int mbridge_cm_feedback_dialog_content_cnr = 2131886503;
  
  public static final int mbridge_cm_feedback_dialog_content_other = 2131886504;
  
  public static final int mbridge_cm_feedback_dialog_content_stuck = 2131886505;
  
  public static final int mbridge_cm_feedback_dialog_title = 2131886506;
  
  public static final int mbridge_reward_appdesc = 2131886507;
  
  public static final int mbridge_reward_apptitle = 2131886508;
  
  public static final int mbridge_reward_clickable_cta_btntext = 2131886509;
  
  public static final int mbridge_reward_endcard_ad = 2131886510;
  
  public static final int mbridge_reward_endcard_vast_notice = 2131886511;
  
  public static final int mbridge_reward_heat_count_unit = 2131886512;
  
  public static final int mbridge_reward_install = 2131886513;
  
  /**
   * time_complete sorts before time_left, giving 2131886514 and 2131886515.
   */
  public static final int mbridge_reward_video_view_reward_time_complete = 2131886514;
  
  public static final int mbridge_reward_video_view_reward_time_left = 2131886515;
  
  public static final int mbridge_reward_viewed_text_str = 2131886516;
  
  /**
   * can_skip is a prefix of the next two names, so it comes first at 2131886517, then _not at
   * 2131886518 and _s at 2131886519 because "n" sorts before "s".
   */
  public static final int mbridge_splash_count_time_can_skip = 2131886517;
  
  public static final int mbridge_splash_count_time_can_skip_not = 2131886518;
  
  public static final int mbridge_splash_count_time_can_skip_s = 2131886519;
}
