package com.instacart.shopper.picking.item.replace.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable resource ids for the item replace screens. The private constructor keeps the class from
     * being instantiated.
     */
    public static final class drawable {
        public static int aisle_photo_illustration = 0x7f0800b6;

        public static int ic_item_tag_diet_not_available = 0x7f0804e8;

        private drawable() {
        }
    }

    /**
     * View ids for the share photo and photo preview layouts. ItemPhotoPreviewBinding.bind looks up
     * photo and trashCan by these values.
     */
    public static final class id {
        public static int add_photos = 0x7f0a0099;

        public static int divider = 0x7f0a0395;

        public static int first_image = 0x7f0a0491;

        public static int footer = 0x7f0a04ac;

        public static int guide = 0x7f0a0503;

        public static int header = 0x7f0a0513;

        public static int input = 0x7f0a05c6;

        public static int loading = 0x7f0a086a;

        public static int photo = 0x7f0a09e7;

        public static int second_image = 0x7f0a0b54;

        public static int send = 0x7f0a0b66;

        public static int skip = 0x7f0a0bd1;

        public static int third_image = 0x7f0a0ca4;

        public static int top_nav = 0x7f0a0d06;

        public static int trashCan = 0x7f0a0d43;

        private id() {
        }
    }

    /**
     * Layout ids: activity_share_photo for the share screen, item_photo_preview for each preview slot.
     */
    public static final class layout {
        public static int activity_share_photo = 0x7f0d0086;

        public static int item_photo_preview = 0x7f0d0259;

        private layout() {
        }
    }

    /**
     * String resource ids for the share photo flow. The fields hold plain ints, so reading one never
     * loads any text; resolve it through Resources. The class holds only static ids.
     */
    public static final class string {
        public static int aislePhoto_shareAPhoto = 0x7f1300b2;

        public static int customer = 0x7f1302f2;

        public static int sharePhoto_add = 0x7f130fad;

        public static int sharePhoto_cancel = 0x7f130fae;

        public static int sharePhoto_defaultMessage = 0x7f130faf;

        public static int sharePhoto_introSubtitle = 0x7f130fb0;

        public static int sharePhoto_introTitle = 0x7f130fb1;

        public static int sharePhoto_messageHint = 0x7f130fb2;

        public static int sharePhoto_nearbyItems = 0x7f130fb3;

        public static int sharePhoto_photos = 0x7f130fb4;

        public static int sharePhoto_photosIntro = 0x7f130fb5;

        public static int sharePhoto_retake = 0x7f130fb6;

        public static int sharePhoto_retakeDescription = 0x7f130fb7;

        public static int sharePhoto_send = 0x7f130fb8;

        public static int sharePhoto_sentToCustomer = 0x7f130fb9;

        public static int sharePhoto_skip = 0x7f130fba;

        public static int sharePhoto_takeAPhoto = 0x7f130fbb;

        public static int sharePhoto_title = 0x7f130fbc;

        private string() {
        }
    }
}
