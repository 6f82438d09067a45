package com.instacart.trailmix;

/**
 * View ids are compared with ==. Values here and in coreui R$id share the 0x7f0a prefix and never
 * repeat across the two classes, so one lookup cannot match both.
 */
public final class R$id {
  private R$id() {}

  public static int center = 0x7f0a023b;

  public static int edge = 0x7f0a0412;

  public static int end = 0x7f0a0429;

  public static int gone = 0x7f0a04ec;

  public static int invisible = 0x7f0a0655;

  public static int start = 0x7f0a0c02;

  public static int tm_barrier = 0x7f0a0cdf;

  public static int tm_divider_bottom = 0x7f0a0ce0;

  public static int tm_divider_top = 0x7f0a0ce1;

  public static int tm_end_image_1 = 0x7f0a0ce2;

  public static int tm_end_label_1 = 0x7f0a0ce3;

  public static int tm_end_label_2 = 0x7f0a0ce4;

  public static int tm_end_label_3 = 0x7f0a0ce5;

  public static int tm_notif_row = 0x7f0a0ce6;

  public static int tm_notif_top_of_the_sheet = 0x7f0a0ce7;

  public static int tm_row_container = 0x7f0a0ce8;

  public static int tm_start_image_1 = 0x7f0a0ce9;

  public static int tm_start_label_1 = 0x7f0a0cea;

  public static int tm_start_label_2 = 0x7f0a0ceb;

  public static int tm_start_label_3 = 0x7f0a0cec;

  public static int visible = 0x7f0a0dab;
}
