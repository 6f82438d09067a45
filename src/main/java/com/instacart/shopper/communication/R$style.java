package com.instacart.shopper.communication;

/**
 * Style resource IDs. Underscores in field names stand where style names use dots.
 */
public final class R$style {
  public static int Carousel = 2132017646;

  public static int Carousel_Btn = 2132017647;

  public static int TMPButton = 2132018128;

  private R$style() {
  }
}
