package com.instacart.shopper.bag.staging.locations.impl;

public final class R {
    private R() {
    }

    /**
     * The only string ID here, the title of the bag staging locations screen.
     */
    public static final class string {
        private string() {
        }

        public static int bag_staging_locations_screen_title = 2131951927;
    }
}
