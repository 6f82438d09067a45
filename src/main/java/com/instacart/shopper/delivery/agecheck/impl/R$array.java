package com.instacart.shopper.delivery.agecheck.impl;

/**
 * Holds this module's array resource ID. The private constructor keeps the class from being
 * instantiated.
 */
public final class R$array {
  public static int age_check_rx_verification_relationship_array = 2130903040;

  private R$array() {
  }
}
