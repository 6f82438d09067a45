package com.instacart.shopper.batch.evaluation.impl;

public final class R {
    private R() {
    }

    public static final class animator {
        /**
         * These are animator resource IDs, so load them with an animator inflater, not a layout
         * inflater.
         */
        public static int sheet_divider_animation=0x7f020032;

        public static int top_header_animation=0x7f020036;

        private animator() {
        }
    }

    public static final class array {
        /**
         * This is an array resource ID, and it must be read through the Resources array getters.
         */
        public static int assignment_decline_survey_reasons=0x7f030001;

        private array() {
        }
    }

    public static final class color {
        /**
         * This is a color resource ID, not a color value, so resolve it before painting with it.
         */
        public static int map_route_color=0x7f06036b;

        private color() {
        }
    }

    public static final class dimen {
        /**
         * These are dimension resource IDs, not pixel sizes, so resolve them through Resources before
         * use.
         */
        public static int batch_list_height=0x7f07005a;

        public static int batch_list_sheet_peek_height=0x7f07005b;

        public static int ds_space_2pt=0x7f070189;

        public static int go_online_button_margin_blim=0x7f0701b7;

        public static int store_marker_size=0x7f0705bf;

        private dimen() {
        }
    }

    public static final class drawable {
        /**
         * These are drawable resource IDs, not drawables. Pass them to a Resources lookup or to a setter
         * that accepts an ID.
         */
        public static int bbn_card_background=0x7f0800cb;

        public static int orientation_batch_list_map_atw_orbits_busy_stores=0x7f080695;

        public static int orientation_batch_list_map_atw_orbits_highlight=0x7f080696;

        public static int orientation_batch_list_map_atw_orbits_highlight_others=0x7f080697;

        /**
         * The field name must match the resource name, so renaming only one side breaks the reference.
         */
        public static int orientation_batch_list_map_batch_choice_step_v2=0x7f080699;

        public static int orientation_batch_list_map_batch_list_step_v2=0x7f08069a;

        public static int orientation_batch_list_map_intro_step_v2=0x7f08069b;

        public static int orientation_go_online_batch_list_go_offline_step_v2=0x7f0806a8;

        public static int orientation_go_online_batch_list_go_online_step_v2=0x7f0806a9;

        public static int orientation_work_eval_hiding_batches_page_1=0x7f0806bf;

        public static int orientation_work_eval_hiding_batches_page_2=0x7f0806c0;

        public static int pill_background=0x7f0806ce;

        public static int pill_background_ripple=0x7f0806cf;

        private drawable() {
        }
    }

    public static final class id {
        /**
         * These are view IDs for findViewById-style lookups. Names like batch_reentry_content are
         * unrelated to the layout IDs in R$layout.
         */
        public static int batch_accept_layout_stub=0x7f0a012a;

        public static int batch_list_sheet=0x7f0a012f;

        public static int batch_list_view=0x7f0a0130;

        public static int batch_reentry_content=0x7f0a0131;

        public static int batch_reentry_cta=0x7f0a0132;

        public static int batch_reentry_loading=0x7f0a0133;

        public static int call_to_action_button=0x7f0a01a2;

        public static int cta_container=0x7f0a033b;

        public static int dynamic_tip_weather_animation=0x7f0a0404;

        public static int dynamic_tip_weather_animation_viewstub=0x7f0a0405;

        public static int expanding_sheet=0x7f0a046f;

        public static int expanding_sheet_background=0x7f0a0470;

        public static int lfw_dashboard=0x7f0a0817;

        public static int lfw_go_online_button_layout=0x7f0a081a;

        public static int lfw_map=0x7f0a081c;

        /**
         * map and lfw_map are distinct IDs, so a lookup with one never finds a view tagged with the
         * other.
         */
        public static int map=0x7f0a0893;

        public static int map_top_bar=0x7f0a0895;

        public static int mask=0x7f0a08a0;

        public static int refresh_layout=0x7f0a0a75;

        public static int selfie_check_view=0x7f0a0b64;

        public static int sheet_header_divider=0x7f0a0b8e;

        public static int title=0x7f0a0ccd;

        public static int toast_container=0x7f0a0cef;

        /**
         * The private constructor leaves the static fields as the only usable part.
         */
        private id() {
        }
    }

    public static final class layout {
        /**
         * These are layout resource IDs for an inflater, separate from the view IDs in R$id.
         */
        public static int batch_list_map_fragment=0x7f0d00b9;

        public static int batch_list_sheet_content_with_pull_to_refresh=0x7f0d00ba;

        public static int batch_reentry_fragment=0x7f0d00bb;

        public static int map_marker_tooltip=0x7f0d0289;

        public static int selfie_checks=0x7f0d032d;

        public static int standalone_batch_acceptance_activity=0x7f0d0345;

        public static int weather_animation_lottieview=0x7f0d03e8;

        private layout() {
        }
    }

    /**
     * These are string resource IDs for Resources.getString or similar lookups. They are static but
     * not final, so they are read at run time and cannot appear as switch case labels.
     */
    public static final class string {
        public static int add_on_batch_acceptance_cta_v2=0x7f130080;

        public static int assignment_boost_label=0x7f1300ed;

        public static int assignment_decline_survey_description=0x7f1300ee;

        public static int assignment_decline_survey_reason_other=0x7f1300ef;

        public static int assignment_decline_survey_reason_other_input_hint=0x7f1300f0;

        public static int assignment_decline_survey_reason_other_skip=0x7f1300f1;

        public static int assignment_decline_survey_reason_other_submit=0x7f1300f2;

        public static int assignment_decline_survey_reason_other_title=0x7f1300f3;

        public static int assignment_decline_survey_title=0x7f1300f4;

        public static int assignment_heavy_pay_label=0x7f1300f5;

        /**
         * There are three separate description IDs for no tip, tip only and with tip, and the caller
         * chooses which one to look up.
         */
        public static int assignment_sheet_description_no_tip=0x7f1300f6;

        public static int assignment_sheet_description_only_tip=0x7f1300f7;

        public static int assignment_sheet_description_with_tip=0x7f1300f8;

        public static int batch_acceptance_cta=0x7f13016e;

        public static int batch_info_button_default_tooltip_text=0x7f130171;

        /**
         * Orientation titles and subtitles are separate IDs, and a step's pair is tied together by name
         * only.
         */
        public static int batch_list_map_orientation_batch_choice_step_subtitle_v2=0x7f130172;

        public static int batch_list_map_orientation_batch_choice_step_title_v2=0x7f130173;

        public static int batch_list_map_orientation_batch_list_step_subtitle_v2=0x7f130174;

        public static int batch_list_map_orientation_batch_list_step_title=0x7f130175;

        public static int batch_list_map_orientation_intro_subtitle_v2=0x7f130176;

        public static int batch_list_map_orientation_intro_title=0x7f130177;

        public static int batch_missing_description=0x7f130178;

        public static int batch_missing_title=0x7f130179;

        /**
         * The reentry confirm, error message and error title are independent IDs, so each must be looked
         * up on its own.
         */
        public static int batch_reentry_cta_confirm=0x7f13017a;

        public static int batch_reentry_error_msg=0x7f13017b;

        public static int batch_reentry_error_title=0x7f13017c;

        public static int be_physical_card_description=0x7f130193;

        public static int be_physical_card_primary_btn=0x7f130194;

        public static int be_physical_card_title=0x7f130195;

        public static int content_description=0x7f1302b6;

        public static int eyebrow_error=0x7f13043d;

        public static int eyebrow_success=0x7f13043e;

        public static int eyebrow_warning=0x7f13043f;

        public static int hidden_batch_resurfaced_message=0x7f130545;

        public static int hidden_batch_swipe_tutorial=0x7f130546;

        public static int loading_state_subtitle=0x7f130aa5;

        public static int loading_state_title=0x7f130aa6;

        public static int orientation_batch_list_map_atw_orbits_busy_store_subtitle=0x7f130ca2;

        public static int orientation_batch_list_map_atw_orbits_busy_store_title=0x7f130ca3;

        public static int orientation_batch_list_map_atw_orbits_highlight_others_subtitle=0x7f130ca4;

        public static int orientation_batch_list_map_atw_orbits_highlight_others_title=0x7f130ca5;

        public static int orientation_batch_list_map_atw_orbits_highlight_subtitle=0x7f130ca6;

        public static int orientation_batch_list_map_atw_orbits_highlight_title=0x7f130ca7;

        public static int orientation_delivery_return2_policy_subtitle_page_1=0x7f130cbf;

        public static int orientation_delivery_return2_policy_title_page_1=0x7f130cc0;

        public static int orientation_go_online_batch_list_go_offline_subtitle_v2=0x7f130cc3;

        public static int orientation_go_online_batch_list_go_offline_title_v2=0x7f130cc4;

        public static int orientation_go_online_batch_list_go_online_subtitle_v2=0x7f130cc5;

        public static int orientation_go_online_batch_list_go_online_title_v2=0x7f130cc6;

        public static int orientation_work_eval_hiding_batches_subtitle_page_1=0x7f130cef;

        public static int orientation_work_eval_hiding_batches_subtitle_page_2=0x7f130cf0;

        public static int orientation_work_eval_hiding_batches_title_page_1=0x7f130cf1;

        public static int orientation_work_eval_hiding_batches_title_page_2=0x7f130cf2;

        public static int orientation_work_offer_expired_button_label=0x7f130cf3;

        public static int orientation_work_offer_expired_description=0x7f130cf4;

        public static int orientation_work_offer_expired_title=0x7f130cf5;

        public static int pushed_batch_missing_description=0x7f130dcb;

        /**
         * Locations and notifications each have their own action, description and title IDs, so there is
         * no shared entry between them.
         */
        public static int required_dependencies_enable_locations_action=0x7f130e60;

        public static int required_dependencies_enable_notifications_action=0x7f130e61;

        public static int required_dependencies_locations_disabled_description=0x7f130e62;

        public static int required_dependencies_locations_disabled_title=0x7f130e63;

        public static int required_dependencies_notifications_disabled_description=0x7f130e64;

        public static int required_dependencies_notifications_disabled_title=0x7f130e65;

        public static int sheet_title_icon_content_description=0x7f130fc1;

        public static int toast_text_virtual_batch_timer_expired=0x7f13136e;

        public static int view_on_map_cta=0x7f1313ec;

        /**
         * The private constructor leaves the static fields as the only usable part.
         */
        private string() {
        }
    }
}
