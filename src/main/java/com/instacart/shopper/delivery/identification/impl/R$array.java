package com.instacart.shopper.delivery.identification.impl;

/**
 * Region array IDs, one per country, with consecutive values for Australia, Canada and USA.
 */
public final class R$array {
  public static int regions_australia = 2130903055;

  public static int regions_canada = 2130903056;

  public static int regions_usa = 2130903057;

  private R$array() {
  }
}
