package com.instacart.shopper.training.impl;

/**
 * Layout IDs for the training activities and list sections.
 */
public final class R$layout {
  private R$layout() {
  }

  public static int activity_food_safety_intro = 2131558471;

  public static int activity_training = 2131558548;

  public static int activity_training_info = 2131558549;

  public static int activity_training_status = 2131558550;

  public static int activity_training_status_confirmation = 2131558551;

  /**
   * activity_training_status_depr sits beside activity_training_status. The two IDs, 2131558552
   * and 2131558550, are distinct, so each layout must be inflated by its own ID.
   */
  public static int activity_training_status_depr = 2131558552;

  public static int training_section_checklist_item = 2131559304;

  public static int training_section_header = 2131559305;

  public static int training_status_section_card = 2131559306;
}
