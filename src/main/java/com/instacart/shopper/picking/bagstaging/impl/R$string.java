package com.instacart.shopper.picking.bagstaging.impl;

/**
 * This class and the R$string in the bagstaging package both use the bag_staging_ prefix, but they
 * hold different names. A name from one is absent from the other, so importing the wrong class
 * fails to compile.
 */
public final class R$string {
  public static int bag_staging_add_bag_locations_subtitle=0x7f130125;
  public static int bag_staging_add_bag_locations_title=0x7f130126;
  public static int bag_staging_bag_prep_action=0x7f130127;
  public static int bag_staging_batch_unassigned=0x7f130128;
  public static int bag_staging_card_title_bag_prep=0x7f130129;
  public static int bag_staging_grouping_subtitle=0x7f13012c;
  public static int bag_staging_grouping_title=0x7f13012d;
  public static int bag_staging_instructions_title=0x7f130135;
  public static int bag_staging_orientation_bag_location_subTitle=0x7f130138;
  public static int bag_staging_orientation_bag_location_title=0x7f130139;
  public static int bag_staging_orientation_mmb_subtitle=0x7f13013a;
  public static int bag_staging_orientation_mmb_title=0x7f13013b;
  public static int bag_staging_place_labels_subtitle=0x7f13013c;
  public static int bag_staging_place_labels_title=0x7f13013d;
  public static int bag_staging_print_labels_subtitle=0x7f130140;
  public static int bag_staging_print_labels_title=0x7f130141;
  public static int bag_staging_return_bags=0x7f130143;
  public static int bag_staging_return_bags_instruction=0x7f130144;
  public static int bag_staging_split_order=0x7f130146;
  public static int bag_staging_subTitle_text=0x7f130147;
  public static int bag_staging_title_bag_locations=0x7f13014f;
  public static int bag_staging_title_bag_locations_subtitle=0x7f130150;
  public static int bag_staging_title_bag_prep=0x7f130151;
  public static int bag_staging_title_label_print=0x7f130152;
  public static int bag_staging_title_label_print_subtitle=0x7f130153;
  public static int bag_staging_title_label_quantity=0x7f130154;
  public static int bag_staging_title_label_quantity_subtitle=0x7f130155;
  public static int bag_staging_title_locker_code=0x7f130156;
  public static int bag_staging_title_locker_code_subtitle=0x7f130157;
  public static int bag_staging_title_printerless=0x7f130158;
  public static int bag_staging_title_printerless_subtitle=0x7f130159;
  /**
   * The _v2 entry is a separate resource with its own ID. Choosing between the two picks different
   * text.
   */
  public static int bag_staging_title_temperature_label_quantity_subtitle=0x7f13015a;
  public static int bag_staging_title_temperature_label_quantity_subtitle_v2=0x7f13015b;
  public static int bag_staging_unassign=0x7f13015c;
  public static int button_learn_more=0x7f1301b5;
  public static int labels_needed_quantity_satisfaction_warning_description=0x7f130a6a;
  public static int labels_needed_quantity_satisfaction_warning_primary_text=0x7f130a6b;
  public static int labels_needed_quantity_satisfaction_warning_secondary_text=0x7f130a6c;
  public static int labels_needed_quantity_satisfaction_warning_title=0x7f130a6d;

  /**
   * The private constructor stops instances from being made. Only the static fields are used.
   */
  private R$string() {
  }
}
