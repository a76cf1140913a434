/*
 * Holds int constants for other code to read by name, with no logic or state. The 150 values rise
 * by one per field in sorted order of the names, from 2131231286 to 2131231435, and that range
 * lies between the R$dimen and R$id ranges. As static final ints set from literals, the values are
 * compile-time constants that Java builds into any class compiled against them, so a changed value
 * reaches those classes only after they are recompiled.
 */
package cm.logic;

/**
 * Final and holding only static fields, so callers reach each value through the class name and no
 * subclass can add entries.
 */
public final class R$drawable {
  /**
   * Lowest value; since the values have no gaps, any field equals 2131231286 plus its zero-based
   * position in name order, and the last, at position 149, is 2131231435.
   */
  public static final int mbridge_banner_close = 2131231286;
  
  public static final int mbridge_bottom_media_control = 2131231287;
  
  /**
   * The base name precedes its _cancel and _confirm variants, and each of those precedes its own
   * _nor and _pressed forms: 2131231288 for the base, then 2131231289 to 2131231291 for cancel and
   * 2131231292 to 2131231294 for confirm.
   */
  public static final int mbridge_cm_alertview_bg = 2131231288;
  
  public static final int mbridge_cm_alertview_cancel_bg = 2131231289;
  
  public static final int mbridge_cm_alertview_cancel_bg_nor = 2131231290;
  
  public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131231291;
  
  public static final int mbridge_cm_alertview_confirm_bg = 2131231292;
  
  public static final int mbridge_cm_alertview_confirm_bg_nor = 2131231293;
  
  public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131231294;
  
  /**
   * The backward, exits, forward and refresh groups share one order: the base name, then any
   * _disabled, then _nor, then _selected, e.g. backward runs 2131231295 to 2131231298 while exits,
   * with no _disabled, takes only 2131231302 to 2131231304.
   */
  public static final int mbridge_cm_backward = 2131231295;
  
  public static final int mbridge_cm_backward_disabled = 2131231296;
  
  public static final int mbridge_cm_backward_nor = 2131231297;
  
  public static final int mbridge_cm_backward_selected = 2131231298;
  
  public static final int mbridge_cm_btn_shake = 2131231299;
  
  public static final int mbridge_cm_circle_50black = 2131231300;
  
  public static final int mbridge_cm_end_animation = 2131231301;
  
  public static final int mbridge_cm_exits = 2131231302;
  
  public static final int mbridge_cm_exits_nor = 2131231303;
  
  public static final int mbridge_cm_exits_selected = 2131231304;
  
  public static final int mbridge_cm_feedback_btn_bg = 2131231305;
  
  /**
   * mbridge_cm_feedback_choice_btn_bg at 2131231306 precedes its _nor and _pressed forms at
   * 2131231307 and 2131231308.
   */
  public static final int mbridge_cm_feedback_choice_btn_bg = 2131231306;
  
  public static final int mbridge_cm_feedback_choice_btn_bg_nor = 2131231307;
  
  public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 2131231308;
  
  public static final int mbridge_cm_feedback_dialog_view_bg = 2131231309;
  
  public static final int mbridge_cm_feedback_dialog_view_btn_bg = 2131231310;
  
  public static final int mbridge_cm_forward = 2131231311;
  
  public static final int mbridge_cm_forward_disabled = 2131231312;
  
  public static final int mbridge_cm_forward_nor = 2131231313;
  
  public static final int mbridge_cm_forward_selected = 2131231314;
  
  public static final int mbridge_cm_head = 2131231315;
  
  public static final int mbridge_cm_highlight = 2131231316;
  
  public static final int mbridge_cm_progress = 2131231317;
  
  public static final int mbridge_cm_progress_drawable = 2131231318;
  
  public static final int mbridge_cm_progress_icon = 2131231319;
  
  public static final int mbridge_cm_refresh = 2131231320;
  
  public static final int mbridge_cm_refresh_nor = 2131231321;
  
  public static final int mbridge_cm_refresh_selected = 2131231322;
  
  public static final int mbridge_cm_tail = 2131231323;
  
  public static final int mbridge_demo_star_nor = 2131231324;
  
  public static final int mbridge_demo_star_sel = 2131231325;
  
  /**
   * Names sort by exact spelling: mbridge_download_message_dialog_star_sel at 2131231326 precedes
   * mbridge_download_message_dilaog_star_nor at 2131231327 because "dia" comes before "dil".
   */
  public static final int mbridge_download_message_dialog_star_sel = 2131231326;
  
  public static final int mbridge_download_message_dilaog_star_nor = 2131231327;
  
  public static final int mbridge_finger_media_control = 2131231328;
  
  public static final int mbridge_icon_click_circle = 2131231329;
  
  public static final int mbridge_icon_click_hand = 2131231330;
  
  public static final int mbridge_icon_play_bg = 2131231331;
  
  public static final int mbridge_interstitial_close = 2131231332;
  
  public static final int mbridge_interstitial_over = 2131231333;
  
  public static final int mbridge_native_bg_loading_camera = 2131231334;
  
  public static final int mbridge_nativex_close = 2131231335;
  
  /**
   * The suffix land sorts before por and nor before pre, so these four names take 2131231336 to
   * 2131231339.
   */
  public static final int mbridge_nativex_cta_land_nor = 2131231336;
  
  public static final int mbridge_nativex_cta_land_pre = 2131231337;
  
  public static final int mbridge_nativex_cta_por_nor = 2131231338;
  
  public static final int mbridge_nativex_cta_por_pre = 2131231339;
  
  public static final int mbridge_nativex_full_land_close = 2131231340;
  
  public static final int mbridge_nativex_full_protial_close = 2131231341;
  
  public static final int mbridge_nativex_fullview_background = 2131231342;
  
  public static final int mbridge_nativex_pause = 2131231343;
  
  public static final int mbridge_nativex_play = 2131231344;
  
  public static final int mbridge_nativex_play_bg = 2131231345;
  
  public static final int mbridge_nativex_play_progress = 2131231346;
  
  /**
   * The eight numbered sound constants are consecutive, so mbridge_nativex_soundN equals
   * 2131231346 plus N; for example sound5 is 2131231351.
   */
  public static final int mbridge_nativex_sound1 = 2131231347;
  
  public static final int mbridge_nativex_sound2 = 2131231348;
  
  public static final int mbridge_nativex_sound3 = 2131231349;
  
  public static final int mbridge_nativex_sound4 = 2131231350;
  
  public static final int mbridge_nativex_sound5 = 2131231351;
  
  public static final int mbridge_nativex_sound6 = 2131231352;
  
  public static final int mbridge_nativex_sound7 = 2131231353;
  
  public static final int mbridge_nativex_sound8 = 2131231354;
  
  /**
   * These four follow the numbered entries because "_" has a higher character code than the
   * digits; they take 2131231355 to 2131231358.
   */
  public static final int mbridge_nativex_sound_animation = 2131231355;
  
  /**
   * R$color declares a field with the same name at 2131100298; the two constants differ, so the
   * class qualifier picks which one is meant.
   */
  public static final int mbridge_nativex_sound_bg = 2131231356;
  
  public static final int mbridge_nativex_sound_close = 2131231357;
  
  public static final int mbridge_nativex_sound_open = 2131231358;
  
  public static final int mbridge_order_layout_list_bg = 2131231359;
  
  public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131231360;
  
  public static final int mbridge_reward_close = 2131231361;
  
  public static final int mbridge_reward_close_ec = 2131231362;
  
  public static final int mbridge_reward_end_close_shape_oval = 2131231363;
  
  public static final int mbridge_reward_end_land_shape = 2131231364;
  
  public static final int mbridge_reward_end_pager_logo = 2131231365;
  
  public static final int mbridge_reward_end_shape_oval = 2131231366;
  
  public static final int mbridge_reward_flag_cn = 2131231367;
  
  public static final int mbridge_reward_flag_en = 2131231368;
  
  public static final int mbridge_reward_more_offer_default_bg = 2131231369;
  
  public static final int mbridge_reward_notice = 2131231370;
  
  public static final int mbridge_reward_popview_close = 2131231371;
  
  public static final int mbridge_reward_shape_choice = 2131231372;
  
  public static final int mbridge_reward_shape_choice_rl = 2131231373;
  
  public static final int mbridge_reward_shape_end_pager = 2131231374;
  
  public static final int mbridge_reward_shape_mf_selector = 2131231375;
  
  public static final int mbridge_reward_shape_mof_like_normal = 2131231376;
  
  public static final int mbridge_reward_shape_mof_like_pressed = 2131231377;
  
  public static final int mbridge_reward_shape_order = 2131231378;
  
  public static final int mbridge_reward_shape_order_history = 2131231379;
  
  public static final int mbridge_reward_shape_progress = 2131231380;
  
  public static final int mbridge_reward_shape_videoend_buttonbg = 2131231381;
  
  /**
   * close sorts before open, so the reward sound pair takes 2131231382 and 2131231383.
   */
  public static final int mbridge_reward_sound_close = 2131231382;
  
  public static final int mbridge_reward_sound_open = 2131231383;
  
  /**
   * The two_title names form _land and _por pairs, land first, filling 2131231384 to 2131231397
   * for seven base names.
   */
  public static final int mbridge_reward_two_title_arabia_land = 2131231384;
  
  public static final int mbridge_reward_two_title_arabia_por = 2131231385;
  
  public static final int mbridge_reward_two_title_en_land = 2131231386;
  
  public static final int mbridge_reward_two_title_en_por = 2131231387;
  
  public static final int mbridge_reward_two_title_france_land = 2131231388;
  
  public static final int mbridge_reward_two_title_france_por = 2131231389;
  
  public static final int mbridge_reward_two_title_germany_land = 2131231390;
  
  public static final int mbridge_reward_two_title_germany_por = 2131231391;
  
  public static final int mbridge_reward_two_title_japan_land = 2131231392;
  
  public static final int mbridge_reward_two_title_japan_por = 2131231393;
  
  public static final int mbridge_reward_two_title_korea_land = 2131231394;
  
  public static final int mbridge_reward_two_title_korea_por = 2131231395;
  
  public static final int mbridge_reward_two_title_russian_land = 2131231396;
  
  public static final int mbridge_reward_two_title_russian_por = 2131231397;
  
  /**
   * These two have no _land or _por suffix; mbridge_reward_two_title_zh at 2131231398 precedes its
   * longer _trad form at 2131231399.
   */
  public static final int mbridge_reward_two_title_zh = 2131231398;
  
  public static final int mbridge_reward_two_title_zh_trad = 2131231399;
  
  public static final int mbridge_reward_user = 2131231400;
  
  public static final int mbridge_reward_vast_end_close = 2131231401;
  
  public static final int mbridge_reward_vast_end_ok = 2131231402;
  
  public static final int mbridge_reward_video_icon = 2131231403;
  
  /**
   * video_progress_bg comes before video_progressbar_bg because "_" sorts before "b", giving
   * 2131231404 and 2131231405.
   */
  public static final int mbridge_reward_video_progress_bg = 2131231404;
  
  public static final int mbridge_reward_video_progressbar_bg = 2131231405;
  
  public static final int mbridge_reward_video_time_count_num_bg = 2131231406;
  
  public static final int mbridge_shape_btn = 2131231407;
  
  public static final int mbridge_shape_corners_bg = 2131231408;
  
  public static final int mbridge_shape_line = 2131231409;
  
  public static final int mbridge_shape_splash_circle_14 = 2131231410;
  
  public static final int mbridge_shape_splash_corners_14 = 2131231411;
  
  public static final int mbridge_shape_splash_rightbottom_corners_10 = 2131231412;
  
  public static final int mbridge_slide_hand = 2131231413;
  
  public static final int mbridge_slide_rightarrow = 2131231414;
  
  /**
   * Suffix _en sorts before _zh, so the corner pair takes 2131231415 and 2131231416; the
   * splash_pop_ad pair further down follows the base-before-suffix order at 2131231429 and
   * 2131231430.
   */
  public static final int mbridge_splash_ad_right_bottom_corner_en = 2131231415;
  
  public static final int mbridge_splash_ad_right_bottom_corner_zh = 2131231416;
  
  public static final int mbridge_splash_adchoice = 2131231417;
  
  public static final int mbridge_splash_btn_arrow_right = 2131231418;
  
  public static final int mbridge_splash_btn_circle = 2131231419;
  
  public static final int mbridge_splash_btn_finger = 2131231420;
  
  public static final int mbridge_splash_btn_go = 2131231421;
  
  public static final int mbridge_splash_btn_light = 2131231422;
  
  /**
   * mbridge_splash_button_bg_gray at 2131231423 precedes its _55 form at 2131231424, which
   * precedes _green at 2131231425.
   */
  public static final int mbridge_splash_button_bg_gray = 2131231423;
  
  public static final int mbridge_splash_button_bg_gray_55 = 2131231424;
  
  public static final int mbridge_splash_button_bg_green = 2131231425;
  
  public static final int mbridge_splash_close_bg = 2131231426;
  
  public static final int mbridge_splash_m_circle = 2131231427;
  
  public static final int mbridge_splash_notice = 2131231428;
  
  public static final int mbridge_splash_pop_ad = 2131231429;
  
  public static final int mbridge_splash_pop_ad_en = 2131231430;
  
  public static final int mbridge_splash_popview_close = 2131231431;
  
  public static final int mbridge_splash_popview_default = 2131231432;
  
  /**
   * Last three values; the highest, 2131231435, stays below the lowest R$id value, 2131362395, so
   * the ranges do not overlap.
   */
  public static final int mbridge_video_common_full_star = 2131231433;
  
  public static final int mbridge_video_common_full_while_star = 2131231434;
  
  public static final int mbridge_video_common_half_star = 2131231435;
}
