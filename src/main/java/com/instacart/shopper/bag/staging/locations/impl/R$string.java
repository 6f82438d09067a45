package com.instacart.shopper.bag.staging.locations.impl;

/**
 * The only string ID here, the title of the bag staging locations screen.
 */
public final class R$string {
  private R$string() {
  }

  public static int bag_staging_locations_screen_title = 2131951927;
}
