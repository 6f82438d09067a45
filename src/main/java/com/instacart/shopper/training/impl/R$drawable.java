package com.instacart.shopper.training.impl;

/**
 * Drawable IDs for the training, food safety and cooler bag screens.
 */
public final class R$drawable {
  private R$drawable() {
  }

  public static int big_bulky_sheet_illustration = 2131230939;

  public static int ic_food_safety_bag_review = 2131231959;

  public static int ic_food_safety_bag_side_view = 2131231960;

  public static int ic_food_safety_bag_top_down = 2131231961;

  public static int ic_food_safety_bags = 2131231962;

  public static int ic_lock = 2131231983;

  public static int img_alcohol_submission_success = 2131232093;

  public static int ready_for_shift_1 = 2131232471;

  public static int training_status_card = 2131232886;
}
