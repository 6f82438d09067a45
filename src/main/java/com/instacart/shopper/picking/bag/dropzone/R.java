package com.instacart.shopper.picking.bag.dropzone;

public final class R {
    private R() {
    }

    /**
     * String IDs for the drop zone. These are not final constants.
     */
    public static final class string {
        public static int drop_zone_complete_batch = 0x7f130385;

        private string() {
        }
    }
}
