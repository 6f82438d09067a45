package com.telvaren.coreui;

/**
 * Drawable ids. A drawable loaded from one id may share state with other users of that id, so call
 * mutate() before changing it.
 */
public final class R$drawable {
  private R$drawable() {}

  public static int bg_elevation = 0x7f0800cd;

  public static int border_gray_full_bg_white_corner_rounded = 0x7f0800e4;

  public static int border_gray_no_sides_bg_white_selector = 0x7f0800e5;

  public static int button_bordered_disabled = 0x7f0800f5;

  public static int button_gray_bordered_normal = 0x7f0800f6;

  public static int button_gray_bordered_selector = 0x7f0800f7;

  public static int button_green_step_normal = 0x7f0800fb;

  public static int button_green_step_selector = 0x7f0800fc;

  public static int button_step_disabled = 0x7f0800fd;

  public static int button_white_rounded = 0x7f080102;

  public static int divider = 0x7f0802e7;

  public static int divider_horizontal_1px = 0x7f0802e8;

  public static int divider_spacing_large = 0x7f0802ea;

  public static int generic_click_normal = 0x7f080419;

  public static int ic_camera = 0x7f0804a9;

  public static int ic_check_green_24dp = 0x7f0804b6;

  public static int ic_checkmark_circle_green = 0x7f0804b8;

  public static int ic_chevron_down_grey_24dp = 0x7f0804bd;

  public static int ic_chevron_right = 0x7f0804be;

  public static int ic_chevron_right_grey_24dp = 0x7f0804bf;

  public static int ic_circle_background = 0x7f0804c0;

  public static int ic_close_black_24dp = 0x7f0804c3;

  public static int ic_error_triangle_red_24px = 0x7f0804d5;

  public static int ic_handoff_without_logo = 0x7f0804df;

  public static int ic_location_arrow = 0x7f0804ed;

  public static int ic_medium_chevron_right_pepper_30 = 0x7f0804f5;

  /**
   * Checked and unchecked radio drawables are adjacent ids, 0x7f080522 and 0x7f080523.
   */
  public static int ic_radio_button_checked_24px = 0x7f080522;

  public static int ic_radio_button_unchecked_24px = 0x7f080523;

  public static int ic_single_avocado = 0x7f08053b;

  public static int ic_warning_white = 0x7f08054b;

  public static int is_add = 0x7f080564;

  public static int is_back_black = 0x7f080572;

  public static int is_close_black = 0x7f080582;

  public static int is_coffee = 0x7f080583;

  public static int is_expand = 0x7f08058c;

  public static int is_flame = 0x7f08058d;

  public static int is_flame_2 = 0x7f08058e;

  public static int is_info_circle = 0x7f08059d;

  public static int is_thumbs_down = 0x7f0805cb;

  public static int is_thumbs_up = 0x7f0805cc;

  public static int is_toolbar_bg = 0x7f0805cf;

  public static int loading_rectangle = 0x7f0805df;

  public static int marker_pill_background = 0x7f080605;

  /**
   * Same name as R$color.peak; the 0x7f08 prefix versus 0x7f06 keeps the two ids distinct.
   */
  public static int peak = 0x7f0806c9;

  public static int percent_progress_bar_background = 0x7f0806ca;

  public static int pill = 0x7f0806cd;

  public static int round_brand_higlight_light_rectangle = 0x7f0806e5;

  /**
   * tm_checkbox_deselected, tm_checkbox_selected and tm_moon take 0x7f08086c–0x7f08086e, inside
   * the range of com.instacart.trailmix drawables, so both classes draw from one sequence.
   */
  public static int tm_checkbox_deselected = 0x7f08086c;

  public static int tm_checkbox_selected = 0x7f08086d;

  public static int tm_moon = 0x7f08086e;
}
