package com.instacart.shopper.onboarding.walkthrough.impl;

/**
 * Activity, message and sheet layouts; each has its own binding class.
 */
public final class R$layout {
  public static int walkthrough_activity = 2131559396;

  public static int walkthrough_message = 2131559397;

  public static int walkthrough_sheet = 2131559398;

  private R$layout() {
  }
}
