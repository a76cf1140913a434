/*
 * Holds 39 int constants whose values run without gaps from 2131558627 to 2131558665 in sorted
 * order of their names. They are compile-time constants, so Java builds them into classes compiled
 * against them.
 */
package cm.logic;

public final class R$layout {
  /**
   * R$id declares a field with the same name at 2131362403; the two are distinct, so the class
   * qualifier decides which value a caller gets.
   */
  public static final int mbridge_bt_container = 2131558627;
  
  public static final int mbridge_cm_alertview = 2131558628;
  
  public static final int mbridge_cm_feedbackview = 2131558629;
  
  public static final int mbridge_cm_loading_layout = 2131558630;
  
  public static final int mbridge_interstitial_activity = 2131558631;
  
  public static final int mbridge_more_offer_activity = 2131558632;
  
  public static final int mbridge_nativex_fullbasescreen = 2131558633;
  
  public static final int mbridge_nativex_fullscreen_top = 2131558634;
  
  public static final int mbridge_nativex_mbmediaview = 2131558635;
  
  public static final int mbridge_nativex_playerview = 2131558636;
  
  /**
   * The order layout names take 2131558637 to 2131558639: item first, then list_landscape before
   * list_portrait.
   */
  public static final int mbridge_order_layout_item = 2131558637;
  
  public static final int mbridge_order_layout_list_landscape = 2131558638;
  
  public static final int mbridge_order_layout_list_portrait = 2131558639;
  
  public static final int mbridge_playercommon_player_view = 2131558640;
  
  public static final int mbridge_reward_activity_video_templete = 2131558641;
  
  public static final int mbridge_reward_activity_video_templete_transparent = 2131558642;
  
  public static final int mbridge_reward_clickable_cta = 2131558643;
  
  /**
   * landscape sorts before portrait, giving 2131558644 and 2131558645; the more_offer_item form
   * follows at 2131558646.
   */
  public static final int mbridge_reward_end_card_layout_landscape = 2131558644;
  
  public static final int mbridge_reward_end_card_layout_portrait = 2131558645;
  
  public static final int mbridge_reward_end_card_more_offer_item = 2131558646;
  
  public static final int mbridge_reward_endcard_h5 = 2131558647;
  
  public static final int mbridge_reward_endcard_native_half_landscape = 2131558648;
  
  public static final int mbridge_reward_endcard_native_half_portrait = 2131558649;
  
  public static final int mbridge_reward_endcard_native_hor = 2131558650;
  
  public static final int mbridge_reward_endcard_native_land = 2131558651;
  
  public static final int mbridge_reward_endcard_vast = 2131558652;
  
  /**
   * The unsuffixed layer_floor precedes its numbered forms 302, 802 and 904, and _bottom comes
   * last at 2131558657 because digits sort before letters.
   */
  public static final int mbridge_reward_layer_floor = 2131558653;
  
  public static final int mbridge_reward_layer_floor_302 = 2131558654;
  
  public static final int mbridge_reward_layer_floor_802 = 2131558655;
  
  public static final int mbridge_reward_layer_floor_904 = 2131558656;
  
  public static final int mbridge_reward_layer_floor_bottom = 2131558657;
  
  public static final int mbridge_reward_more_offer_view = 2131558658;
  
  public static final int mbridge_reward_videoend_cover = 2131558659;
  
  public static final int mbridge_reward_videoview_item = 2131558660;
  
  public static final int mbridge_reward_view_tag_item = 2131558661;
  
  public static final int mbridge_same_choice_one_layout_landscape = 2131558662;
  
  public static final int mbridge_same_choice_one_layout_portrait = 2131558663;
  
  public static final int mbridge_splash_landscape = 2131558664;
  
  /**
   * Last and highest value, one above its landscape counterpart at 2131558664.
   */
  public static final int mbridge_splash_portrait = 2131558665;
}
