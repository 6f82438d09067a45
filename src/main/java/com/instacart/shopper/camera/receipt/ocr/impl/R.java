package com.instacart.shopper.camera.receipt.ocr.impl;

public final class R {
    private R() {
    }

    /**
     * These are handles for camera OCR strings; each int is a lookup key that must be resolved through
     * getString before display.
     */
    public static final class string {
        public static int camera_ocr_adjust_content = 0x7f1301d6;

        public static int camera_ocr_confirm_all_photos = 0x7f1301d7;

        public static int camera_ocr_move_closer = 0x7f1301d8;

        public static int camera_ocr_move_further_away = 0x7f1301d9;

        public static int camera_ocr_receipt_left_edge = 0x7f1301da;

        public static int camera_ocr_receipt_right_edge = 0x7f1301db;

        public static int camera_ocr_take_photo_cd = 0x7f1301dc;

        public static int camera_ocr_turn_flash_off = 0x7f1301dd;

        public static int camera_ocr_turn_flash_on = 0x7f1301de;

        private string() {
        }
    }
}
