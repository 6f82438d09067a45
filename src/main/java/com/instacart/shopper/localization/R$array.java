package com.instacart.shopper.localization;

public final class R$array {
  public static int provinces_canada = 2130903054;

  public static int states_australia = 2130903061;

  public static int states_usa = 2130903062;

  private R$array() {
  }
}
