package com.instacart.shopper.selfie_checks;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int selfie_check_upload_id = 0x7f080918;
    }
}
