package com.instacart.shopper.remove.batch.impl;

/**
 * Holds this package's view IDs; the private constructor means the class is never instantiated.
 */
public final class R$id {
  public static int holder_model_ds_input = 2131363143;

  public static int holder_model_ds_row_view = 2131363144;

  public static int is_batchRemove_submitButton = 2131363452;

  public static int is_remove_batch_recycler_view = 2131363695;

  public static int is_submit_progress_bar = 2131363758;

  public static int is_toolbar = 2131363769;

  private R$id() {
  }
}
