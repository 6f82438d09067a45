package com.instacart.telvaren.inbox;

public final class R$layout {
  public static int inbox_message_detail_activity=2131558873;

  public static int inbox_summary_container_activity=2131558874;

  public static int inbox_summary_fragment=2131558875;

  public static int task_card=2131559291;

  public static int tasks_activity=2131559292;

  /**
   * Private constructor: this class only holds static layout IDs.
   */
  private R$layout() {}
}
