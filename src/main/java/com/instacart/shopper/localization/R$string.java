package com.instacart.shopper.localization;

public final class R$string {
  public static int postal_code = 2131955108;

  public static int province = 2131955137;

  public static int state = 2131955787;

  public static int zip_code = 2131956801;

  private R$string() {
  }
}
