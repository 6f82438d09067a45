package com.instacart.shopper.first.party.delivery;

/**
 * String resource IDs for the contact-dispatch sheets. The private constructor prevents creating
 * instances of the holder.
 */
public final class R$string {
  public static int contact_dispatch_information_sheet_body = 2131952300;

  public static int contact_dispatch_information_sheet_title = 2131952301;

  public static int contact_dispatch_sheet_body = 2131952302;

  public static int contact_dispatch_sheet_primary_cta = 2131952303;

  public static int contact_dispatch_sheet_secondary_cta = 2131952304;

  public static int contact_dispatch_sheet_title = 2131952305;

  private R$string() {
  }
}
