package com.instacart.shopper.batch.evaluation.impl;

public final class R$drawable {
  /**
   * These are drawable resource IDs, not drawables. Pass them to a Resources lookup or to a setter
   * that accepts an ID.
   */
  public static int bbn_card_background=0x7f0800cb;

  public static int orientation_batch_list_map_atw_orbits_busy_stores=0x7f080695;

  public static int orientation_batch_list_map_atw_orbits_highlight=0x7f080696;

  public static int orientation_batch_list_map_atw_orbits_highlight_others=0x7f080697;

  /**
   * The field name must match the resource name, so renaming only one side breaks the reference.
   */
  public static int orientation_batch_list_map_batch_choice_step_v2=0x7f080699;

  public static int orientation_batch_list_map_batch_list_step_v2=0x7f08069a;

  public static int orientation_batch_list_map_intro_step_v2=0x7f08069b;

  public static int orientation_go_online_batch_list_go_offline_step_v2=0x7f0806a8;

  public static int orientation_go_online_batch_list_go_online_step_v2=0x7f0806a9;

  public static int orientation_work_eval_hiding_batches_page_1=0x7f0806bf;

  public static int orientation_work_eval_hiding_batches_page_2=0x7f0806c0;

  public static int pill_background=0x7f0806ce;

  public static int pill_background_ripple=0x7f0806cf;

  private R$drawable() {
  }
}
