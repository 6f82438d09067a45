package com.instacart.telvaren.inbox;

/**
 * Resource IDs for view lookups in the inbox screens; the fields are static but not final, so they
 * cannot serve as switch case labels.
 */
public final class R$id {
  public static int inbox_container=2131363231;

  public static int inbox_menu_help=2131363232;

  public static int inbox_message_compose=2131363233;

  public static int inbox_message_detail_body=2131363234;

  public static int inbox_message_detail_cta_button=2131363235;

  public static int inbox_message_detail_cta_button_container=2131363236;

  public static int inbox_message_detail_section_header=2131363237;

  public static int inbox_message_detail_topbar=2131363238;

  public static int inbox_message_summaries_topbar=2131363239;

  public static int task_action=2131364965;

  public static int task_description=2131364966;

  public static int task_divider=2131364967;

  public static int task_image=2131364968;

  public static int task_reminder=2131364969;

  public static int task_title=2131364970;

  public static int tasks_list=2131364971;

  public static int tasks_topbar=2131364972;

  private R$id() {}
}
