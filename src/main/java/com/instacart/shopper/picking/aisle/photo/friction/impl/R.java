package com.instacart.shopper.picking.aisle.photo.friction.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable IDs for the aisle-photo friction screen. The private constructor prevents
     * instantiation.
     */
    public static final class drawable {
        /**
         * The field is static but not final, so it is not a constant expression and cannot be used as a
         * switch case label.
         */
        public static int aisle_photo_illustration = 0x7f0800b6;

        private drawable() {
        }
    }

    /**
     * String IDs for the aisle-photo friction screen. These are not final constants.
     */
    public static final class string {
        public static int aisle_photo_friction_description = 0x7f1300b3;

        public static int aisle_photo_friction_title = 0x7f1300b4;

        public static int take_photo = 0x7f131219;

        private string() {
        }
    }
}
