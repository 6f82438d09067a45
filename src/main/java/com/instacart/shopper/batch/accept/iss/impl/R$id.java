package com.instacart.shopper.batch.accept.iss.impl;

/**
 * View IDs for the batch accept picking and runner layouts. The names mix camelCase and
 * snake_case, and they are the lookup keys, so use them exactly as declared.
 */
public final class R$id {
  private R$id() {
  }

  public static int is_batchAcceptPicking_primaryBtn = 2131363429;

  public static int is_batchAcceptPicking_recycler = 2131363430;

  public static int is_batchAcceptPicking_secondaryBtn = 2131363431;

  public static int is_batchAcceptPicking_topBar = 2131363432;

  public static int is_batchAcceptRunner_footerInterruption = 2131363433;

  public static int is_batchAcceptRunner_icon = 2131363434;

  public static int is_batchAcceptRunner_primaryBtn = 2131363435;

  public static int is_batchAcceptRunner_secondaryBtn = 2131363436;

  public static int is_batchAcceptRunner_serviceMessage = 2131363437;

  public static int is_batchAcceptRunner_space = 2131363438;

  public static int is_batchAcceptRunner_timer = 2131363439;

  public static int is_batchAcceptRunner_title = 2131363440;

  public static int is_batchAccept_warehouseLogo = 2131363441;

  public static int is_batch_accept_runner_order_details = 2131363453;
}
