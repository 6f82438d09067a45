package com.instacart.shopper.picking.bagstaging;

/**
 * These fields are not final, so none is a compile-time constant. Each read goes through the field
 * at run time, and none can be used as a switch case label.
 */
public final class R$string {
  public static int bag_staging_freezer_label=0x7f13012a;
  public static int bag_staging_fridge_label=0x7f13012b;
  public static int bag_staging_help_printer_description=0x7f13012e;
  public static int bag_staging_help_printer_other_issue=0x7f13012f;
  public static int bag_staging_help_printer_paper_jammed=0x7f130130;
  public static int bag_staging_help_printer_wont_turn_on=0x7f130131;
  public static int bag_staging_help_printing_incorrectly=0x7f130132;
  public static int bag_staging_help_printing_out_of_labels=0x7f130133;
  public static int bag_staging_hot_box_label=0x7f130134;
  public static int bag_staging_locations_button_text=0x7f130136;
  public static int bag_staging_previously_staged_bags_locations_subtitle=0x7f13013e;
  public static int bag_staging_previously_staged_bags_locations_title=0x7f13013f;
  public static int bag_staging_reprint_labels_tip=0x7f130142;
  public static int bag_staging_shelf_label=0x7f130145;
  public static int bag_staging_text_add=0x7f130148;
  public static int bag_staging_text_add_bags=0x7f130149;
  public static int bag_staging_text_complete_batch=0x7f13014a;
  public static int bag_staging_text_confirm=0x7f13014b;
  public static int bag_staging_text_edit=0x7f13014c;
  public static int bag_staging_text_next=0x7f13014d;
  public static int finish_up_batch_tag=0x7f13048d;
  public static int report_printer_issue=0x7f130e5b;

  /**
   * The private constructor stops instances from being made. Only the static fields are meant for
   * use.
   */
  private R$string() {
  }
}
