package com.instacart.shopper.security.impl;

/**
 * String resource ids in two prefix groups, codeSent and mediumSelect. Each group has its own
 * title and details entry. The private constructor blocks instantiation.
 */
public final class R$string {
  public static int verifyShopper_codeSent_details = 2131956694;

  public static int verifyShopper_codeSent_enterCode = 2131956695;

  public static int verifyShopper_codeSent_resendCode = 2131956696;

  public static int verifyShopper_codeSent_title = 2131956697;

  public static int verifyShopper_codeSent_verifyWithEmail = 2131956698;

  public static int verifyShopper_codeSent_verifyWithPhone = 2131956699;

  public static int verifyShopper_mediumSelect_action = 2131956700;

  public static int verifyShopper_mediumSelect_currentEmail = 2131956701;

  public static int verifyShopper_mediumSelect_currentPhone = 2131956702;

  public static int verifyShopper_mediumSelect_details = 2131956703;

  public static int verifyShopper_mediumSelect_title = 2131956704;

  private R$string() {
  }
}
