package com.instacart.shopper.picking.bagstaging;

public final class R$raw {
  /**
   * None of these fields is final, so Java treats none of them as a compile-time constant.
   */
  public static int label_template_no_total_bags_count=0x7f120009;

  public static int label_template_split_order=0x7f12000a;

  public static int label_template_temperature_tagged=0x7f12000b;

  public static int label_template_temperature_tagged_4x4=0x7f12000c;

  public static int label_template_temperature_tagged_updated=0x7f12000d;

  public static int label_template_v2=0x7f12000e;

  private R$raw() {
  }
}
