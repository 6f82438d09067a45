package com.instabug.bug;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static int TAG_BTN_CLOSE = 0x7f0a0e33;
        public static int ib_bug_repro_step_delete = 0x7f0a0e2f;
        public static int ib_bug_repro_step_screenshot = 0x7f0a0e2e;
        public static int ib_bug_repro_step_sub_title = 0x7f0a0e2d;
        public static int ib_bug_repro_step_title = 0x7f0a0e2c;
        public static int instabug_btn_toolbar_left = 0x7f0a0e32;
        public static int instabug_btn_toolbar_right = 0x7f0a0e30;
        public static int instabug_fragment_container = 0x7f0a0e34;
        public static int instabug_lst_chats = 0x7f0a0e31;
        public static int step_preview = 0x7f0a0e2a;
        public static int step_preview_prgressbar = 0x7f0a0e2b;
    }

    public static final class layout {
        private layout() {
        }

        public static int ibg_bug_fragment_repro_step_preview = 0x7f0d03ef;
        public static int ibg_bug_repro_steps_item = 0x7f0d03f0;
        public static int instabug_fragment_chats = 0x7f0d03f1;
    }

    public static final class string {
        private string() {
        }

        public static int IBGFrustratingExperienceHint = 0x7f131447;
        public static int IBGPromptOptionsReportBug = 0x7f13144c;
        public static int IBGReportBugHint = 0x7f13144b;
        public static int IBGReproStepsListItemName = 0x7f131451;
        public static int IBGSuggestImprovementHint = 0x7f13144f;
        public static int feature_request_go_back = 0x7f131448;
        public static int frustrating_experience_header = 0x7f131446;
        public static int ibg_bug_visited_screen_delete_btn_content_description = 0x7f131452;
        public static int ibg_chats_conversations_close_content_description = 0x7f131454;
        public static int ibg_chats_conversations_screen_content_description = 0x7f131455;
        public static int ibg_core_ic_close_bug_report_content_description = 0x7f131449;
        public static int ibg_core_ic_close_frustrating_experience_content_description = 0x7f131444;
        public static int ibg_core_ic_close_suggest_improvement_content_description = 0x7f13144d;
        public static int ibg_frustrating_experience_send_content_description = 0x7f131445;
        public static int ibg_report_send_content_description = 0x7f13144a;
        public static int ibg_suggestion_send_content_description = 0x7f13144e;
        public static int instabug_str_conversations = 0x7f131453;
        public static int instabug_str_feedback_header = 0x7f131450;
    }
}
