package com.instacart.shopper.receipt_ocr;

public final class R {
    private R() {
    }

    /**
     * Fields are non-final, so they cannot be switch case labels.
     */
    public static final class string {
        public static int ocr_camera_unavailable = 2131954811;

        private string() {
        }
    }
}
