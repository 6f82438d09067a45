package com.instacart.shopper.core.utils.android;

/**
 * Shared string IDs. Full day names, short day names and the is_schedule_*_short entries are
 * separate resources with separate IDs.
 */
public final class R$string {
  private R$string() {
  }

  public static int back = 0x7f130114;

  public static int chat_disabled_subtitle = 0x7f130224;

  public static int chat_disabled_title = 0x7f130225;

  public static int done = 0x7f130382;

  public static int dynamic_module_receipt_ocr = 0x7f1303b9;

  public static int formatted_time = 0x7f1304d8;

  public static int fri = 0x7f1304e6;

  public static int friday = 0x7f1304e7;

  public static int go_back = 0x7f1304f5;

  public static int got_it = 0x7f1304fd;

  public static int is_pause = 0x7f1308ca;

  public static int is_resume = 0x7f130924;

  /**
   * The IDs do not follow weekday order. Friday is 0x7f13094e and Monday is 0x7f130950, so one
   * day's ID cannot be worked out from another's.
   */
  public static int is_schedule_friday_short = 0x7f13094e;

  public static int is_schedule_monday_short = 0x7f130950;

  public static int is_schedule_saturday_short = 0x7f13095f;

  public static int is_schedule_sunday_short = 0x7f130960;

  public static int is_schedule_thursday_short = 0x7f130961;

  public static int is_schedule_tuesday_short = 0x7f130964;

  public static int is_schedule_wednesday_short = 0x7f13096b;

  public static int learn_more = 0x7f130a7b;

  public static int loading = 0x7f130aa3;

  public static int mon = 0x7f130bfa;

  public static int monday = 0x7f130bfb;

  public static int navigate = 0x7f130c49;

  public static int next = 0x7f130c54;

  public static int not_now = 0x7f130c73;

  public static int ok = 0x7f130c81;

  public static int okay = 0x7f130c82;

  public static int sat = 0x7f130ebf;

  public static int saturday = 0x7f130ec0;

  public static int sun = 0x7f1311fe;

  public static int sunday = 0x7f1311ff;

  public static int text_close = 0x7f13126c;

  public static int text_demo_functiondisabled = 0x7f13127e;

  public static int text_dismiss = 0x7f131280;

  public static int text_error_title = 0x7f131288;

  public static int text_help = 0x7f131295;

  public static int text_hey_excl = 0x7f131297;

  public static int text_no_map_app = 0x7f1312b9;

  public static int text_retake_photo = 0x7f1312eb;

  public static int text_try_again = 0x7f13132a;

  public static int text_unable_to_open_camera = 0x7f13132d;

  public static int text_use_photo = 0x7f131332;

  public static int thurs = 0x7f131347;

  public static int thursday = 0x7f131348;

  public static int tues = 0x7f1313ad;

  public static int tuesday = 0x7f1313ae;

  public static int wed = 0x7f13140c;

  public static int wednesday = 0x7f13140d;
}
