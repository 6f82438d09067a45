package com.instacart.shopper.profile.impl;

/**
 * Dimension resource IDs. Pass them to a resource lookup to get a size; the int itself is not a
 * pixel value.
 */
public final class R$dimen {
  public static int fulfillment_item_image_corner = 2131165621;

  public static int fulfillment_item_image_size = 2131165622;

  public static int is_changeProfilePhoto_toolbarImageSize = 2131165720;

  public static int onboarding_button_height = 2131166583;

  public static int profile_avatar_size = 2131166598;

  public static int recycler_view_bottom_padding = 2131166603;

  private R$dimen() {
  }
}
