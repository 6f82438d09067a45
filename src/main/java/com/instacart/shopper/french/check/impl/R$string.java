package com.instacart.shopper.french.check.impl;

/**
 * String resource IDs for the french-check screen. The holder cannot be instantiated.
 */
public final class R$string {
  public static int french_check_error = 2131952863;

  public static int french_check_legal = 2131952864;

  public static int french_check_negative = 2131952865;

  public static int french_check_positive = 2131952866;

  public static int french_check_submit = 2131952867;

  public static int french_check_text = 2131952868;

  public static int french_check_title = 2131952869;

  private R$string() {
  }
}
