package com.instacart.shopper.automate.stow.impl;

/**
 * View IDs for the stow layouts. The binding classes hold fields for only some of them: the
 * divider and footer IDs have no binding field, so code that needs those views must look them up
 * by ID.
 */
public final class R$id {
  private R$id() {
  }

  public static int contentComposeView = 2131362578;

  public static int divider_2 = 2131362710;

  public static int divider_3 = 2131362711;

  public static int divider_4 = 2131362712;

  public static int location = 2131363961;

  public static int stow_another_item = 2131364895;

  public static int stow_complete_damaged = 2131364896;

  public static int stow_complete_footer = 2131364897;

  public static int stow_complete_item = 2131364898;

  public static int stow_complete_loading = 2131364899;

  public static int stow_complete_location_label = 2131364900;

  public static int stow_complete_nav = 2131364901;

  public static int stow_complete_stowed = 2131364902;

  public static int stow_details_footer = 2131364903;

  public static int stow_details_loading = 2131364904;

  public static int stow_details_nav = 2131364905;

  public static int stow_details_slider = 2131364906;

  public static int stow_done = 2131364907;
}
