package com.instacart.telvaren.inbox;

/**
 * String resource IDs, resolved through a Context or Resources; the fields are non-final, so they
 * are usable only as runtime values.
 */
public final class R$string {
  public static int inbox=2131953114;

  public static int inbox_summary_error_subtitle=2131953115;

  public static int inbox_summary_error_title=2131953116;

  public static int inbox_summary_no_messages_subtitle=2131953117;

  public static int inbox_summary_no_messages_title=2131953118;

  public static int messages=2131954673;

  public static int task_summary_error_subtitle=2131956258;

  public static int task_summary_error_title=2131956259;

  public static int task_summary_no_messages_subtitle=2131956260;

  public static int task_summary_no_messages_title=2131956261;

  public static int tasks=2131956262;

  public static int today=2131956591;

  public static int view_all=2131956709;

  public static int yesterday=2131956794;

  private R$string() {}
}
