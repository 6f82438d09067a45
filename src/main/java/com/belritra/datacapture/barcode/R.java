package com.belritra.datacapture.barcode;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int sc_button_status_active = 0x7f0808f9;
        public static int sc_button_status_disabled = 0x7f0808fa;
        public static int sc_button_status_enabled = 0x7f0808f8;
        public static int sc_ic_barcode_accepted = 0x7f0808fe;
        public static int sc_ic_barcode_dot = 0x7f0808fb;
        public static int sc_ic_barcode_not_in_list = 0x7f080900;
        public static int sc_ic_barcode_not_in_list_alt = 0x7f080901;
        public static int sc_ic_barcode_rejected = 0x7f0808ff;
        public static int sc_ic_barcode_scanned = 0x7f080902;
        public static int sc_ic_barcode_scanned_alt = 0x7f080903;
        public static int sc_ic_barcode_unscanned = 0x7f0808fc;
        public static int sc_ic_barcode_unscanned_alt = 0x7f0808fd;
        public static int sc_ic_barcode_unscanned_background = 0x7f080904;
        public static int sc_ic_barcode_unscanned_background_alt = 0x7f080905;
        public static int sc_ic_status_expired = 0x7f080906;
        public static int sc_ic_status_expiring_soon = 0x7f080907;
        public static int sc_ic_status_fragile = 0x7f080908;
        public static int sc_ic_status_low_stock = 0x7f080909;
        public static int sc_ic_status_none = 0x7f08090a;
        public static int sc_ic_status_not_available = 0x7f08090b;
        public static int sc_ic_status_quality_check = 0x7f08090c;
        public static int sc_ic_status_wrong = 0x7f08090d;
        public static int sc_spark_scan_expanded_capture_button_background = 0x7f08090e;
    }

    public static final class id {
        private id() {
        }

        public static int confirmButton = 0x7f0a0e36;
        public static int expanded_button_background = 0x7f0a0e3b;
        public static int rescanButton = 0x7f0a0e37;
        public static int sc_editor = 0x7f0a0e35;
        public static int sc_find_datacapture_view = 0x7f0a0e3e;
        public static int sc_find_exit_button_wrapper_view = 0x7f0a0e3c;
        public static int sc_find_shutter_button_container_view = 0x7f0a0e3d;
        public static int sc_grid = 0x7f0a0e3a;
        public static int sc_phone = 0x7f0a0e39;
        public static int sc_textview = 0x7f0a0e38;
    }

    public static final class layout {
        private layout() {
        }

        public static int sc_barcode_count_grid_splash = 0x7f0d03f3;
        public static int sc_barcode_count_grid_step_back_guidance = 0x7f0d03f4;
        public static int sc_barcode_spatial_grid_editor = 0x7f0d03f2;
    }

    public static final class string {
        private string() {
        }

        public static int sc_barcode_count_indicator_content_description_barcode_data = 0x7f131456;
        public static int sc_barcode_count_indicator_content_description_cluster_data = 0x7f13145d;
        public static int sc_barcode_count_list_status_not_in_list = 0x7f13145a;
        public static int sc_barcode_count_not_in_list_status_accepted = 0x7f131458;
        public static int sc_barcode_count_not_in_list_status_rejected = 0x7f131459;
        public static int sc_barcode_count_scan_status_filtered = 0x7f13145c;
        public static int sc_barcode_count_scan_status_scanned = 0x7f131457;
        public static int sc_barcode_count_scan_status_unscanned = 0x7f13145b;
        public static int sc_spark_scan_expanded_button = 0x7f13145e;
    }
}
