package com.instacart.shopper.batch.card;

public final class R {
    private R() {
    }

    public static final class string {
        /**
         * These are resource IDs, not text, and must be resolved through Resources before display.
         */
        public static int decline_batch_hidden_panel_text=0x7f130322;

        public static int hide_batch_hidden_panel_text=0x7f130547;

        private string() {
        }
    }
}
