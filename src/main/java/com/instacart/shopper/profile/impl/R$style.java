package com.instacart.shopper.profile.impl;

/**
 * Style and theme IDs. An underscore stands for a dot in the style name, so ISTextOnboarding_Large
 * is the style ISTextOnboarding.Large.
 */
public final class R$style {
  public static int ISTextOnboarding = 2132017770;

  public static int ISTextOnboarding_FormHeader = 2132017771;

  public static int ISTextOnboarding_Large = 2132017772;

  public static int ISTextOnboarding_Small = 2132017773;

  public static int ISTextOnboarding_Std = 2132017774;

  public static int ISTheme_NoTitleBar_Onboarding = 2132017788;

  public static int ISTheme_Translucent = 2132017795;

  public static int ISTheme_Translucent_NoTitleBar = 2132017796;

  public static int ShapeAppearanceOverlay_App_rounded = 2132018055;

  private R$style() {
  }
}
