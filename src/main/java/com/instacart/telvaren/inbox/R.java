package com.instacart.telvaren.inbox;

public final class R {
    private R() {
    }

    /**
     * Resource IDs for view lookups in the inbox screens; the fields are static but not final, so they
     * cannot serve as switch case labels.
     */
    public static final class id {
        public static int inbox_container=2131363231;

        public static int inbox_menu_help=2131363232;

        public static int inbox_message_compose=2131363233;

        public static int inbox_message_detail_body=2131363234;

        public static int inbox_message_detail_cta_button=2131363235;

        public static int inbox_message_detail_cta_button_container=2131363236;

        public static int inbox_message_detail_section_header=2131363237;

        public static int inbox_message_detail_topbar=2131363238;

        public static int inbox_message_summaries_topbar=2131363239;

        public static int task_action=2131364965;

        public static int task_description=2131364966;

        public static int task_divider=2131364967;

        public static int task_image=2131364968;

        public static int task_reminder=2131364969;

        public static int task_title=2131364970;

        public static int tasks_list=2131364971;

        public static int tasks_topbar=2131364972;

        private id() {}
    }

    public static final class layout {
        public static int inbox_message_detail_activity=2131558873;

        public static int inbox_summary_container_activity=2131558874;

        public static int inbox_summary_fragment=2131558875;

        public static int task_card=2131559291;

        public static int tasks_activity=2131559292;

        /**
         * Private constructor: this class only holds static layout IDs.
         */
        private layout() {}
    }

    public static final class menu {
        /**
         * Not final, so not a compile-time constant for switch labels.
         */
        public static int inbox_menu=2131689477;

        private menu() {}
    }

    /**
     * String resource IDs, resolved through a Context or Resources; the fields are non-final, so they
     * are usable only as runtime values.
     */
    public static final class string {
        public static int inbox=2131953114;

        public static int inbox_summary_error_subtitle=2131953115;

        public static int inbox_summary_error_title=2131953116;

        public static int inbox_summary_no_messages_subtitle=2131953117;

        public static int inbox_summary_no_messages_title=2131953118;

        public static int messages=2131954673;

        public static int task_summary_error_subtitle=2131956258;

        public static int task_summary_error_title=2131956259;

        public static int task_summary_no_messages_subtitle=2131956260;

        public static int task_summary_no_messages_title=2131956261;

        public static int tasks=2131956262;

        public static int today=2131956591;

        public static int view_all=2131956709;

        public static int yesterday=2131956794;

        private string() {}
    }
}
