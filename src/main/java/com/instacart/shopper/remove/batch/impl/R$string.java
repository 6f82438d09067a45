package com.instacart.shopper.remove.batch.impl;

/**
 * Holds string resource IDs only; the private constructor keeps the class from being instantiated.
 */
public final class R$string {
  public static int is_batch_remove_add_details = 2131953392;

  public static int is_removeBatch_promptConfirm = 2131953937;

  public static int is_removeBatch_promptDescription = 2131953938;

  public static int is_removeBatch_promptDismiss = 2131953939;

  public static int is_removeBatch_promptTitle = 2131953940;

  public static int is_removeBatch_reason_acceptedByMistake = 2131953941;

  public static int is_removeBatch_submitText = 2131953942;

  public static int is_removeBatch_subtitle = 2131953943;

  public static int is_removeBatch_supportDialog_message = 2131953944;

  /**
   * Each _hideWithCauseReasons constant has an ID distinct from its plain counterpart, so the two
   * texts can be changed independently.
   */
  public static int is_removeBatch_supportDialog_message_hideWithCauseReasons = 2131953945;

  public static int is_removeBatch_supportDialog_negativeButton_text = 2131953946;

  public static int is_removeBatch_supportDialog_positiveButton_text = 2131953947;

  public static int is_removeBatch_supportDialog_positiveButton_text_hideWithCauseReasons = 2131953948;

  public static int is_removeBatch_supportDialog_title = 2131953949;

  public static int is_removeBatch_title = 2131953950;

  private R$string() {
  }
}
