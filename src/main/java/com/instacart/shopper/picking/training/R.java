package com.instacart.shopper.picking.training;

public final class R {
    private R() {
    }

    /**
     * Drawable resource IDs. Load them through ContextCompat.getDrawable, not as raw ints.
     */
    public static final class drawable {
        private drawable() {
        }

        public static int orientation_confirm_refund = 2131232416;

        public static int orientation_confirm_replacement = 2131232417;
    }

    /**
     * String resource IDs. Resolve them with getString, since each int is an identifier, not text.
     */
    public static final class string {
        private string() {
        }

        public static int orientation_confirmRefund_description = 2131954871;

        public static int orientation_confirmRefund_title = 2131954872;

        public static int orientation_confirmReplacement_description = 2131954873;

        public static int orientation_confirmReplacement_title = 2131954874;

        public static int picking_item_location_sheet_title = 2131955063;
    }
}
