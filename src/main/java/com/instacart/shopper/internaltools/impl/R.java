package com.instacart.shopper.internaltools.impl;

public final class R {
    private R() {
    }

    public static final class drawable {
        /**
         * Static but not final, so the value is looked up at runtime.
         */
        public static int shopper_tools_notification = 2131232698;

        private drawable() {}
    }

    /**
     * Non-final statics are not constant expressions, so these ids cannot be used as switch case
     * labels.
     */
    public static final class id {
        public static int action_search = 2131361929;

        public static int appbar = 2131362001;

        public static int linearLayout = 2131363873;

        public static int responses_view = 2131364496;

        public static int toggle_cb = 2131365105;

        public static int toggle_label = 2131365106;

        public static int toggle_separator = 2131365107;

        public static int toolbar = 2131365108;

        private id() {}
    }

    public static final class layout {
        public static int developer_flag_item = 2131558684;

        public static int responses_proxy_activity = 2131559188;

        /**
         * The private constructor keeps this holder of layout ids from being instantiated.
         */
        private layout() {}
    }

    /**
     * Not a constant expression, so menu_search cannot appear as a switch case label.
     */
    public static final class menu {
        public static int menu_search = 2131689484;

        private menu() {}
    }

    /**
     * Holds only string resource ids. No field is final, so the values are read at runtime and cannot
     * serve as switch case labels or annotation element values.
     */
    public static final class string {
        public static int admin_section_title = 2131951765;

        public static int clear_roulette_overrides = 2131952184;

        public static int compote_playground = 2131952256;

        public static int copy_device_id = 2131952318;

        public static int crash_the_app = 2131952367;

        public static int developer_force_commando_mode_on = 2131952450;

        public static int developer_force_commando_mode_toast_format = 2131952451;

        public static int developer_force_datadog_logging = 2131952452;

        public static int developer_force_gateway_errors_on = 2131952453;

        public static int developer_force_gateway_errors_toast_format = 2131952454;

        public static int developer_launch_support_test = 2131952455;

        public static int developer_mark_all_items_found = 2131952456;

        public static int developer_section_title = 2131952457;

        public static int device_id_copied = 2131952458;

        public static int disable_location_check = 2131952497;

        public static int disable_request_caching = 2131952498;

        public static int enable_strict_mode_thread_policy = 2131952622;

        public static int enable_strict_mode_vm_policy = 2131952623;

        public static int enter_roulette_variant_hint = 2131952639;

        public static int fire_test_metrics = 2131952782;

        public static int impersonate = 2131953106;

        public static int internal_tools = 2131953272;

        public static int internal_tools_notification_title = 2131953273;

        public static int keep_device_awake = 2131954276;

        public static int launch_fst = 2131954288;

        public static int launch_onboarding = 2131954289;

        public static int launch_onboarding_subtitle = 2131954290;

        public static int proxy_response_search = 2131955138;

        public static int proxy_responses = 2131955139;

        public static int roulette_features = 2131955376;

        public static int roulette_overridden = 2131955377;

        public static int roulette_overrides_cleared_toast_message = 2131955378;

        public static int session_activities = 2131955624;

        public static int shopper_tools_channel_name = 2131955693;

        public static int shopper_tools_title = 2131955694;

        public static int simulate_red_box = 2131955702;

        public static int tester_section_title = 2131956280;

        public static int text_demo_stickyAlert = 2131956351;

        public static int text_enter_shopperid = 2131956358;

        public static int text_network_proxy_responses = 2131956405;

        public static int text_share_logs = 2131956482;

        public static int text_shopper_impersonated_excl = 2131956499;

        public static int text_stop_impersonating = 2131956507;

        public static int text_what_shopper_ques = 2131956541;

        /**
         * The private constructor stops instantiation from outside; the class has no instance members
         * anyway.
         */
        private string() {}
    }
}
