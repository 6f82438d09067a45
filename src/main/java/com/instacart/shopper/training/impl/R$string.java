package com.instacart.shopper.training.impl;

/**
 * String IDs for the training, food safety and cooler bag flows.
 */
public final class R$string {
  private R$string() {
  }

  public static int big_bulky_sheet_close = 2131952022;

  public static int big_bulky_sheet_description = 2131952023;

  public static int big_bulky_sheet_title = 2131952024;

  public static int food_safety_evidenceUpload_intro_description = 2131952810;

  public static int food_safety_evidenceUpload_intro_title = 2131952811;

  /**
   * The dashboard and shoptab variants of the review button and description come in pairs, so a
   * caller picks one key per entry point.
   */
  public static int food_safety_evidenceUpload_review_buttonText_dashboard = 2131952812;

  public static int food_safety_evidenceUpload_review_buttonText_shoptab = 2131952813;

  public static int food_safety_evidenceUpload_review_description_dashboard = 2131952814;

  public static int food_safety_evidenceUpload_review_description_shoptab = 2131952815;

  public static int food_safety_evidenceUpload_review_title = 2131952816;

  public static int food_safety_evidenceUpload_sideView_description = 2131952817;

  public static int food_safety_evidenceUpload_sideView_title = 2131952818;

  public static int food_safety_evidenceUpload_topDownView_description = 2131952819;

  public static int food_safety_evidenceUpload_topDownView_title = 2131952820;

  public static int photo_preview = 2131955031;

  public static int text_take_photo = 2131956517;

  public static int training_checklist_successDescription = 2131956635;

  public static int training_checklist_successTitle = 2131956636;

  public static int training_checklist_title = 2131956637;

  /**
   * Cooler bag side and top-down strings mirror the food safety sideView and topDownView pairs.
   */
  public static int training_evidenceUpload_coolerBag_side_description = 2131956638;

  public static int training_evidenceUpload_coolerBag_side_title = 2131956639;

  public static int training_evidenceUpload_coolerBag_topDown_description = 2131956640;

  public static int training_evidenceUpload_coolerBag_topDown_title = 2131956641;
}
