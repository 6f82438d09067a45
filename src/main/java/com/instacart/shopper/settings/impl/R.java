package com.instacart.shopper.settings.impl;

public final class R {
    private R() {
    }

    /**
     * Holds a drawable resource id for settings. The private constructor blocks instances.
     */
    public static final class drawable {
        public static int ic_privacy_choices = 2131232028;

        private drawable() {
        }
    }

    /**
     * Holds view resource ids for the settings layouts. The private constructor blocks instances.
     */
    public static final class id {
        public static int btn_show_orientations_launch = 2131362180;

        public static int recyclerview = 2131364455;

        public static int rootLayout = 2131364520;

        public static int settings_recycler = 2131364740;

        public static int text_show_orientations_title = 2131365018;

        private id() {
        }
    }

    /**
     * Holds layout resource ids for settings. The private constructor blocks instances.
     */
    public static final class layout {
        public static int is_activity_settings = 2131558927;

        public static int view_bottomsheet_show_orientations = 2131559313;

        public static int view_item_show_orientation = 2131559319;

        private layout() {
        }
    }

    /**
     * Holds a plural string id. Resolve it with a quantity so Android picks the matching plural form.
     */
    public static final class plurals {
        public static int settings_debug_indicator = 2131820622;

        private plurals() {
        }
    }

    /**
     * Holds string resource ids for settings. The values are not contiguous, so do not derive one id
     * from its neighbour: is_settings_nukeBtn_msg is 2131954041, but the next field,
     * is_settings_setup_passkey, is 2131954043 rather than 2131954042. The private constructor blocks
     * instantiation.
     */
    public static final class string {
        public static int button_app_status = 2131952041;

        public static int is_custom_greeting = 2131953505;

        public static int is_set_custom_greeting = 2131954034;

        public static int is_settings_communityForumBtn = 2131954035;

        public static int is_settings_confirmNuke_buttonPrimary = 2131954036;

        public static int is_settings_confirmNuke_subtitle = 2131954037;

        public static int is_settings_confirmNuke_title = 2131954038;

        public static int is_settings_nukeBtn = 2131954039;

        public static int is_settings_nukeBtn_disabled = 2131954040;

        public static int is_settings_nukeBtn_msg = 2131954041;

        public static int is_settings_setup_passkey = 2131954043;

        public static int text_admin = 2131956286;

        public static int text_alcohol_permit = 2131956287;

        public static int text_bug_reporting = 2131956315;

        public static int text_changelog = 2131956325;

        public static int text_consent_preferences = 2131956333;

        public static int text_debug_tools = 2131956348;

        public static int text_launch_orientations = 2131956392;

        public static int text_legal = 2131956394;

        public static int text_logout = 2131956397;

        public static int text_network_proxy_responses = 2131956405;

        public static int text_privacy_choices = 2131956431;

        public static int text_privacy_policy = 2131956432;

        public static int text_rating_prompt = 2131956444;

        public static int text_show_orientations = 2131956500;

        public static int text_support = 2131956515;

        public static int text_switch_servers = 2131956516;

        public static int text_terms = 2131956520;

        public static int text_upload_logs = 2131956529;

        public static int text_version_type_format = 2131956538;

        public static int title_app = 2131956556;

        public static int title_section_defaults = 2131956585;

        public static int title_settings = 2131956587;

        private string() {
        }
    }
}
