package com.instacart.shopper.picking.item.scan.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable resource ids used by the item scan screens. The class is never instantiated.
     */
    public static final class drawable {
        public static int button_black_flat = 0x7f0800f4;

        public static int ocr_guidance = 0x7f080690;

        private drawable() {
        }
    }

    /**
     * String resource ids for item scanning: digital scale errors, barcode and OCR guidance, lookup
     * failures and replacement checks. lookupFailedTitle and lookupFailedMessage each have an _offline
     * variant; keep the two ids of a pair together when adding or renaming.
     */
    public static final class string {
        public static int default_incorrect_item_message = 0x7f130327;

        public static int digital_scales_force_mark_warning_description = 0x7f130366;

        public static int digital_scales_force_mark_warning_title = 0x7f130367;

        public static int digital_scales_plu_mismatch_sheet_description = 0x7f130368;

        public static int digital_scales_plu_mismatch_sheet_title = 0x7f130369;

        public static int digital_scales_trouble_with_scale_description = 0x7f13036b;

        public static int digital_scales_trouble_with_scale_primary = 0x7f13036c;

        public static int digital_scales_trouble_with_scale_secondary = 0x7f13036d;

        public static int digital_scales_trouble_with_scale_title = 0x7f13036e;

        public static int digital_scales_wrong_barcode_sheet_description = 0x7f13036f;

        public static int digital_scales_wrong_barcode_sheet_title = 0x7f130370;

        public static int fm_bypass_checkout_confirmation_sheet_cancel = 0x7f130495;

        public static int fm_bypass_checkout_confirmation_sheet_confirm = 0x7f130496;

        public static int fm_bypass_checkout_confirmation_sheet_description = 0x7f130497;

        public static int fm_bypass_checkout_confirmation_sheet_title = 0x7f130498;

        public static int fm_cant_scan_barcode = 0x7f130499;

        public static int fm_is_this_the_correct_item_subtitle = 0x7f13049d;

        public static int fm_is_this_the_correct_item_title = 0x7f13049e;

        public static int fm_item_is_correct = 0x7f13049f;

        public static int fm_item_must_be_scanned = 0x7f1304a0;

        public static int fm_item_must_be_scanned_description = 0x7f1304a1;

        public static int fm_try_again = 0x7f1304a5;

        public static int is_scan_itemAdd_lookupFailedMessage = 0x7f130941;

        public static int is_scan_itemAdd_lookupFailedMessage_offline = 0x7f130942;

        public static int is_scan_itemAdd_lookupFailedTitle = 0x7f130943;

        public static int is_scan_itemAdd_lookupFailedTitle_offline = 0x7f130944;

        public static int is_scan_replacement = 0x7f130945;

        public static int is_scan_unsupported_digital_scale_title = 0x7f130946;

        public static int is_search_for_item = 0x7f13096f;

        public static int is_settings_scanWrong = 0x7f13097a;

        public static int ocr_barcode = 0x7f130c7a;

        public static int ocr_guidance_title = 0x7f130c7c;

        public static int ocr_price = 0x7f130c7d;

        public static int ocr_weight = 0x7f130c7e;

        public static int plu_prefix = 0x7f130d9e;

        public static int replacement_validation_sheet_button = 0x7f130e43;

        public static int replacement_validation_sheet_continue = 0x7f130e44;

        public static int replacement_validation_sheet_title = 0x7f130e45;

        public static int scan_again = 0x7f130f11;

        public static int skip_barcode_scan = 0x7f130ff7;

        public static int title_scan_barcode = 0x7f131367;

        public static int title_scan_barcode_from_scale = 0x7f131368;

        /**
         * Private constructor, since the class holds only static ids.
         */
        private string() {
        }
    }
}
