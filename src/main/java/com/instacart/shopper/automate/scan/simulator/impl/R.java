package com.instacart.shopper.automate.scan.simulator.impl;

public final class R {
    private R() {
    }

    /**
     * Static but not final, so these IDs cannot be switch case labels.
     */
    public static final class string {
        public static int barcode_input_hint = 0x7f13015f;

        public static int barcode_input_submit = 0x7f130160;

        private string() {
        }
    }
}
