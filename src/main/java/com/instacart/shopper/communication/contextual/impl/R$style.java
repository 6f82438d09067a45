package com.instacart.shopper.communication.contextual.impl;

/**
 * Style resource IDs. Underscores stand where style names use dots.
 */
public final class R$style {
  public static int Carousel_Edit = 2132017648;

  public static int Carousel_EditLayout = 2132017649;

  public static int CommunicationBottomSheet = 2132017650;

  public static int CommunicationBottomSheetStyle = 2132017651;

  private R$style() {
  }
}
