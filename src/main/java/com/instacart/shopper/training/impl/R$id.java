package com.instacart.shopper.training.impl;

/**
 * View IDs for the training screens. The prefixes group them by screen: confirmation_,
 * food_safety_intro_, is_compliance_status_, training_info_ and training_status_.
 */
public final class R$id {
  private R$id() {
  }

  public static int compliance_button = 2131362541;

  public static int compliance_scrollview = 2131362542;

  public static int confirmation_button = 2131362552;

  public static int confirmation_checkbox = 2131362553;

  public static int confirmation_description = 2131362555;

  public static int confirmation_title = 2131362556;

  public static int confirmation_topbar = 2131362557;

  public static int food_safety_intro_actions = 2131362981;

  public static int food_safety_intro_content = 2131362982;

  public static int food_safety_intro_image = 2131362983;

  public static int food_safety_intro_title = 2131362984;

  public static int food_safety_intro_toolbar = 2131362985;

  public static int food_safety_loading = 2131362986;

  public static int food_safety_non_loading_components = 2131362987;

  /**
   * is_action_quick_help is a menu item ID, which fits the quick_help menu in R$menu.
   */
  public static int is_action_quick_help = 2131363420;

  public static int is_compliance_status_description = 2131363489;

  public static int is_compliance_status_recycleView = 2131363490;

  public static int is_compliance_status_title = 2131363491;

  public static int is_compliance_status_toolbar = 2131363492;

  /**
   * toolbar is a generic ID, so any training layout using it resolves to the same number,
   * 2131365108.
   */
  public static int toolbar = 2131365108;

  public static int training_checklist_content = 2131365152;

  public static int training_content_scrollView = 2131365153;

  public static int training_headerSection_description = 2131365154;

  public static int training_headerSection_title = 2131365155;

  public static int training_info_actions_negative = 2131365156;

  public static int training_info_actions_positive = 2131365157;

  public static int training_info_content = 2131365158;

  public static int training_info_image = 2131365159;

  public static int training_info_title = 2131365160;

  public static int training_status_button = 2131365161;

  /**
   * The view ID training_status_card (2131365162) and the drawable of the same name (2131230939
   * range, 2131232886) are different resources.
   */
  public static int training_status_card = 2131365162;

  public static int training_status_card_action_icon = 2131365163;

  public static int training_status_card_description = 2131365164;

  public static int training_status_card_image = 2131365165;

  public static int training_status_card_status = 2131365166;

  public static int training_status_card_title = 2131365167;

  public static int training_status_description = 2131365168;

  public static int training_status_recycleView = 2131365169;

  public static int training_status_scrollview = 2131365170;

  public static int training_status_topbar = 2131365171;
}
