/*
 * Holds eleven int constants with gap-free values from 2131165663 to 2131165673, assigned in
 * sorted order of their names.
 */
package cm.logic;

public final class R$dimen {
  public static final int mbridge_video_common_alertview_bg_padding = 2131165663;
  
  /**
   * The five button names run height, margintop, radius, textsize, width in alphabetical order and
   * take 2131165664 through 2131165668; likewise contentview_maxwidth precedes
   * contentview_minwidth because "a" sorts before "i".
   */
  public static final int mbridge_video_common_alertview_button_height = 2131165664;
  
  public static final int mbridge_video_common_alertview_button_margintop = 2131165665;
  
  public static final int mbridge_video_common_alertview_button_radius = 2131165666;
  
  public static final int mbridge_video_common_alertview_button_textsize = 2131165667;
  
  public static final int mbridge_video_common_alertview_button_width = 2131165668;
  
  public static final int mbridge_video_common_alertview_content_margintop = 2131165669;
  
  public static final int mbridge_video_common_alertview_content_size = 2131165670;
  
  public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131165671;
  
  public static final int mbridge_video_common_alertview_contentview_minwidth = 2131165672;
  
  public static final int mbridge_video_common_alertview_title_size = 2131165673;
}
