/*
 * Holds int constants for other code to read by name; nothing here computes a value or changes
 * state. The 59 values run without gaps from 2131100272 to 2131100330 in sorted order of the field
 * names, so each value is one more than the one before it. Every field is a static final int set
 * from a literal, so Java treats it as a compile-time constant and builds its value into classes
 * compiled against it; a changed value reaches those classes only when they are recompiled.
 */
package cm.logic;

/**
 * Final, with only static fields, so no subclass can add entries and callers read the values
 * through the class name without an instance.
 */
public final class R$color {
  /**
   * Lowest value in the class; a name that extends another with a suffix sorts after it, so
   * mbridge_black_66 gets 2131100273 and mbridge_black_alpha_50 gets 2131100274.
   */
  public static final int mbridge_black = 2131100272;
  
  public static final int mbridge_black_66 = 2131100273;
  
  public static final int mbridge_black_alpha_50 = 2131100274;
  
  public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 2131100275;
  
  public static final int mbridge_cm_feedback_rb_text_color_color_list = 2131100276;
  
  /**
   * Names sort by character code, digits included, so mbridge_color_999999 at 2131100277 comes one
   * before mbridge_color_cc000000 at 2131100278.
   */
  public static final int mbridge_color_999999 = 2131100277;
  
  public static final int mbridge_color_cc000000 = 2131100278;
  
  public static final int mbridge_common_white = 2131100279;
  
  /**
   * In each cpb pair the plain name precedes its _dark variant, e.g. mbridge_cpb_blue 2131100280
   * then mbridge_cpb_blue_dark 2131100281.
   */
  public static final int mbridge_cpb_blue = 2131100280;
  
  public static final int mbridge_cpb_blue_dark = 2131100281;
  
  public static final int mbridge_cpb_green = 2131100282;
  
  public static final int mbridge_cpb_green_dark = 2131100283;
  
  public static final int mbridge_cpb_grey = 2131100284;
  
  public static final int mbridge_cpb_red = 2131100285;
  
  public static final int mbridge_cpb_red_dark = 2131100286;
  
  public static final int mbridge_cpb_white = 2131100287;
  
  public static final int mbridge_dd_grey = 2131100288;
  
  public static final int mbridge_ee_grey = 2131100289;
  
  public static final int mbridge_interstitial_black = 2131100290;
  
  public static final int mbridge_interstitial_white = 2131100291;
  
  public static final int mbridge_more_offer_list_bg = 2131100292;
  
  /**
   * The suffix _nor sorts before _pre, giving mbridge_nativex_cta_txt_nor 2131100293 and
   * mbridge_nativex_cta_txt_pre 2131100294.
   */
  public static final int mbridge_nativex_cta_txt_nor = 2131100293;
  
  public static final int mbridge_nativex_cta_txt_pre = 2131100294;
  
  public static final int mbridge_nativex_land_cta_bg_nor = 2131100295;
  
  public static final int mbridge_nativex_por_cta_bg_nor = 2131100296;
  
  public static final int mbridge_nativex_por_cta_bg_pre = 2131100297;
  
  /**
   * R$drawable declares a field with the same name at 2131231356; the two are distinct constants,
   * so the class qualifier decides which value a caller gets.
   */
  public static final int mbridge_nativex_sound_bg = 2131100298;
  
  public static final int mbridge_purple_200 = 2131100299;
  
  public static final int mbridge_purple_500 = 2131100300;
  
  public static final int mbridge_purple_700 = 2131100301;
  
  public static final int mbridge_reward_black = 2131100302;
  
  public static final int mbridge_reward_cta_bg = 2131100303;
  
  public static final int mbridge_reward_desc_textcolor = 2131100304;
  
  public static final int mbridge_reward_endcard_hor_bg = 2131100305;
  
  public static final int mbridge_reward_endcard_land_bg = 2131100306;
  
  public static final int mbridge_reward_endcard_line_bg = 2131100307;
  
  public static final int mbridge_reward_endcard_vast_bg = 2131100308;
  
  public static final int mbridge_reward_kiloo_background = 2131100309;
  
  public static final int mbridge_reward_layer_text_bg = 2131100310;
  
  public static final int mbridge_reward_minicard_bg = 2131100311;
  
  /**
   * The unsuffixed name sorts before its numbered variants, so the three take 2131100312,
   * 2131100313 and 2131100314 in that order.
   */
  public static final int mbridge_reward_six_black_transparent = 2131100312;
  
  public static final int mbridge_reward_six_black_transparent1 = 2131100313;
  
  public static final int mbridge_reward_six_black_transparent2 = 2131100314;
  
  public static final int mbridge_reward_title_textcolor = 2131100315;
  
  public static final int mbridge_reward_white = 2131100316;
  
  public static final int mbridge_splash_count_time_skip_text_color = 2131100317;
  
  public static final int mbridge_teal_200 = 2131100318;
  
  public static final int mbridge_teal_700 = 2131100319;
  
  /**
   * The ten alertview constants fill 2131100320 through 2131100329; for each button, _default
   * sorts before _pressed and _pressed before _textcolor.
   */
  public static final int mbridge_video_common_alertview_bg = 2131100320;
  
  public static final int mbridge_video_common_alertview_cancel_button_bg_default = 2131100321;
  
  public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 2131100322;
  
  public static final int mbridge_video_common_alertview_cancel_button_textcolor = 2131100323;
  
  public static final int mbridge_video_common_alertview_confirm_button_bg_default = 2131100324;
  
  public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 2131100325;
  
  public static final int mbridge_video_common_alertview_confirm_button_textcolor = 2131100326;
  
  public static final int mbridge_video_common_alertview_content_textcolor = 2131100327;
  
  public static final int mbridge_video_common_alertview_feedback_rb_bg = 2131100328;
  
  public static final int mbridge_video_common_alertview_title_textcolor = 2131100329;
  
  /**
   * Last and highest value; the R$dimen constants start at 2131165663, above it, so the two ranges
   * do not overlap.
   */
  public static final int mbridge_white = 2131100330;
}
