package com.instacart.shopper.batch.evaluation.impl;

/**
 * These are string resource IDs for Resources.getString or similar lookups. They are static but
 * not final, so they are read at run time and cannot appear as switch case labels.
 */
public final class R$string {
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
  private R$string() {
  }
}
