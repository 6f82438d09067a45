package com.instacart.design.icon;

/**
 * Type byte 08 marks drawables. Here the IDs rise in the same order as the names sort, so adding a
 * name can move the numbers of every later entry. Refer to the fields or resource names, never to
 * the raw ints. Drawables loaded from the same ID can share constant state, so call mutate()
 * before tinting or changing one instance if others must stay unchanged.
 */
public final class R$drawable {
  /**
   * Worked decode: 0x7f0802ed splits into package 0x7f, type 0x08 and entry 0x02ed, which is entry
   * 749.
   */
  public static int ds_action_copy = 0x7f0802ed;

  public static int ds_action_cut = 0x7f0802ee;

  public static int ds_action_download = 0x7f0802ef;

  public static int ds_action_share = 0x7f0802f0;

  public static int ds_action_upload = 0x7f0802f1;

  public static int ds_actions_add = 0x7f0802f2;

  public static int ds_actions_add_small = 0x7f0802f3;

  public static int ds_actions_close = 0x7f0802f4;

  public static int ds_actions_confirm = 0x7f0802f5;

  public static int ds_actions_edit = 0x7f0802f6;

  public static int ds_actions_more = 0x7f0802f7;

  public static int ds_actions_refresh = 0x7f0802f8;

  public static int ds_actions_refund = 0x7f0802f9;

  public static int ds_actions_replace = 0x7f0802fa;

  public static int ds_actions_search = 0x7f0802fb;

  public static int ds_actions_subtract = 0x7f0802fc;

  public static int ds_adjust_adjustment = 0x7f0802fd;

  public static int ds_adjust_append = 0x7f0802fe;

  public static int ds_adjust_clear = 0x7f0802ff;

  public static int ds_adjust_decrease = 0x7f080300;

  public static int ds_adjust_increase = 0x7f080301;

  public static int ds_adjust_remove = 0x7f080302;

  public static int ds_adjust_trash = 0x7f080303;

  public static int ds_arrow_down = 0x7f080306;

  public static int ds_arrow_left = 0x7f080307;

  public static int ds_arrow_right = 0x7f080308;

  public static int ds_arrow_up = 0x7f080309;

  public static int ds_cancel = 0x7f08030c;

  public static int ds_capture_barcode = 0x7f08030e;

  public static int ds_capture_flash_off = 0x7f08030f;

  public static int ds_capture_photo = 0x7f080310;

  public static int ds_capture_scan = 0x7f080312;

  /**
   * ds_checkbox, ds_checkbox_checked and ds_checkbox_unchecked are separate entries with their own
   * IDs. Swapping one for another changes which drawable loads, not just its state.
   */
  public static int ds_checkbox = 0x7f080314;

  /**
   * The two animation entries sort, and so number, between ds_checkbox (0x7f080314) and
   * ds_checkbox_checked (0x7f080317). Their IDs are 0x7f080315 and 0x7f080316.
   */
  public static int ds_checkbox_animation_checked_to_unchecked = 0x7f080315;

  public static int ds_checkbox_animation_unchecked_to_checked = 0x7f080316;

  public static int ds_checkbox_checked = 0x7f080317;

  public static int ds_checkbox_unchecked = 0x7f080318;

  public static int ds_chevron_down = 0x7f080319;

  public static int ds_chevron_left = 0x7f08031a;

  public static int ds_chevron_right = 0x7f08031b;

  public static int ds_chevron_up = 0x7f08031c;

  public static int ds_communications_call = 0x7f08031d;

  public static int ds_communications_chat = 0x7f08031e;

  public static int ds_communications_end_call = 0x7f08031f;

  public static int ds_communications_message = 0x7f080320;

  public static int ds_communications_notification = 0x7f080321;

  public static int ds_communications_send = 0x7f080322;

  public static int ds_country_australia = 0x7f080323;

  public static int ds_country_brazil = 0x7f080324;

  public static int ds_country_canada = 0x7f080325;

  public static int ds_country_france = 0x7f080326;

  public static int ds_country_germany = 0x7f080327;

  public static int ds_country_japan = 0x7f080328;

  public static int ds_country_united_kingdom = 0x7f080329;

  public static int ds_country_unknown = 0x7f08032a;

  public static int ds_country_usa = 0x7f08032b;

  public static int ds_devices_computer = 0x7f08032c;

  public static int ds_devices_phone = 0x7f08032d;

  public static int ds_devices_scale = 0x7f08032e;

  public static int ds_dot = 0x7f080330;

  public static int ds_dot_selected = 0x7f080331;

  public static int ds_ebt = 0x7f080332;

  /**
   * These three IDs are consecutive (0x7f080337, 0x7f080338, 0x7f080339) only because their names
   * sort next to each other. Use each field, not an offset from the first.
   */
  public static int ds_generic_loading_icon_1 = 0x7f080337;

  public static int ds_generic_loading_icon_2 = 0x7f080338;

  public static int ds_generic_loading_icon_3 = 0x7f080339;

  public static int ds_graph = 0x7f08033a;

  public static int ds_graph_medium = 0x7f08033b;

  public static int ds_graph_minimum = 0x7f08033c;

  public static int ds_graph_partial = 0x7f08033d;

  public static int ds_group = 0x7f08033e;

  public static int ds_guarantee = 0x7f08033f;

  public static int ds_identification_card = 0x7f080341;

  public static int ds_identifier_account = 0x7f080342;

  public static int ds_indicator_dot = 0x7f080343;

  public static int ds_instructions_ripple = 0x7f080346;

  public static int ds_internal_carrot = 0x7f080347;

  public static int ds_internal_loading_generic_background = 0x7f080348;

  public static int ds_item_tag_diet_aip = 0x7f08034c;

  public static int ds_item_tag_diet_alcohol = 0x7f08034d;

  public static int ds_item_tag_diet_alcohol_free = 0x7f08034e;

  public static int ds_item_tag_diet_caffeine = 0x7f08034f;

  public static int ds_item_tag_diet_caffeine_free = 0x7f080350;

  public static int ds_item_tag_diet_dairy = 0x7f080351;

  public static int ds_item_tag_diet_dairy_free = 0x7f080352;

  public static int ds_item_tag_diet_egg = 0x7f080353;

  public static int ds_item_tag_diet_egg_free = 0x7f080354;

  public static int ds_item_tag_diet_ewg_verified = 0x7f080355;

  public static int ds_item_tag_diet_fair_trade = 0x7f080356;

  public static int ds_item_tag_diet_fat = 0x7f080357;

  public static int ds_item_tag_diet_fat_free = 0x7f080358;

  public static int ds_item_tag_diet_fish = 0x7f080359;

  public static int ds_item_tag_diet_fish_free = 0x7f08035a;

  public static int ds_item_tag_diet_gluten = 0x7f08035b;

  public static int ds_item_tag_diet_gluten_free = 0x7f08035c;

  public static int ds_item_tag_diet_gmo_free = 0x7f08035d;

  public static int ds_item_tag_diet_halal = 0x7f08035e;

  public static int ds_item_tag_diet_keto = 0x7f08035f;

  public static int ds_item_tag_diet_kosher = 0x7f080360;

  public static int ds_item_tag_diet_low_cholesterol = 0x7f080361;

  public static int ds_item_tag_diet_low_glycemic = 0x7f080362;

  public static int ds_item_tag_diet_low_sodium = 0x7f080363;

  public static int ds_item_tag_diet_omegas = 0x7f080364;

  public static int ds_item_tag_diet_organic = 0x7f080365;

  public static int ds_item_tag_diet_paleo = 0x7f080366;

  public static int ds_item_tag_diet_peanut = 0x7f080367;

  public static int ds_item_tag_diet_peanut_free = 0x7f080368;

  public static int ds_item_tag_diet_probiotic = 0x7f080369;

  public static int ds_item_tag_diet_shellfish = 0x7f08036a;

  public static int ds_item_tag_diet_shellfish_free = 0x7f08036b;

  public static int ds_item_tag_diet_soy = 0x7f08036c;

  public static int ds_item_tag_diet_soy_free = 0x7f08036d;

  public static int ds_item_tag_diet_sugar = 0x7f08036e;

  public static int ds_item_tag_diet_sugar_free = 0x7f08036f;

  public static int ds_item_tag_diet_tree_nut = 0x7f080370;

  public static int ds_item_tag_diet_tree_nut_free = 0x7f080371;

  public static int ds_item_tag_diet_vegan = 0x7f080372;

  public static int ds_item_tag_diet_vegetarian = 0x7f080373;

  public static int ds_item_tag_diet_wheat = 0x7f080374;

  public static int ds_item_tag_diet_wheat_free = 0x7f080375;

  public static int ds_item_tag_diet_whole_30 = 0x7f080376;

  public static int ds_item_tag_prescription = 0x7f080377;

  /**
   * Sorting puts ds_item_toggle_background_no_transition right after ds_item_toggle_background,
   * giving it the next ID, 0x7f080379.
   */
  public static int ds_item_toggle_background = 0x7f080378;

  public static int ds_item_toggle_background_no_transition = 0x7f080379;

  public static int ds_item_toggle_checked = 0x7f08037a;

  public static int ds_item_toggle_checked_to_unchecked = 0x7f08037b;

  public static int ds_item_toggle_unchecked = 0x7f08037c;

  public static int ds_item_toggle_unchecked_to_checked = 0x7f08037d;

  public static int ds_list_add = 0x7f08037e;

  public static int ds_location = 0x7f080381;

  public static int ds_location_center = 0x7f080382;

  public static int ds_location_directions = 0x7f080383;

  public static int ds_location_home = 0x7f080384;

  public static int ds_location_map = 0x7f080385;

  public static int ds_location_marker = 0x7f080386;

  public static int ds_location_office = 0x7f080387;

  public static int ds_location_store = 0x7f080388;

  public static int ds_loyalty_card = 0x7f080389;

  public static int ds_meals = 0x7f08038a;

  public static int ds_media_app_store = 0x7f08038b;

  public static int ds_media_apple = 0x7f08038c;

  public static int ds_media_facebook = 0x7f08038d;

  public static int ds_media_google = 0x7f08038e;

  public static int ds_media_instacart = 0x7f08038f;

  public static int ds_media_instagram = 0x7f080390;

  public static int ds_media_pinterest = 0x7f080391;

  public static int ds_media_twitter = 0x7f080392;

  public static int ds_misc_menu = 0x7f080393;

  public static int ds_moon = 0x7f080395;

  public static int ds_organize_categories = 0x7f080397;

  public static int ds_organize_category = 0x7f080398;

  public static int ds_organize_filter = 0x7f080399;

  public static int ds_organize_list = 0x7f08039a;

  public static int ds_organize_sort = 0x7f08039b;

  public static int ds_pause = 0x7f08039e;

  public static int ds_pause_disabled = 0x7f08039f;

  public static int ds_payment_card = 0x7f0803a0;

  public static int ds_payment_gift = 0x7f0803a1;

  public static int ds_payment_money = 0x7f0803a2;

  public static int ds_payment_no_card = 0x7f0803a3;

  public static int ds_payment_promotion = 0x7f0803a4;

  public static int ds_payment_receipt = 0x7f0803a5;

  public static int ds_performance_boost = 0x7f0803a6;

  public static int ds_performance_dislike = 0x7f0803a7;

  public static int ds_performance_flag = 0x7f0803a8;

  public static int ds_performance_like = 0x7f0803a9;

  public static int ds_performance_personalization = 0x7f0803aa;

  public static int ds_performance_personalization_outline = 0x7f0803ab;

  public static int ds_performance_rating = 0x7f0803ac;

  public static int ds_performance_save = 0x7f0803ad;

  public static int ds_performance_speed = 0x7f0803ae;

  public static int ds_play_store = 0x7f0803b9;

  public static int ds_playback_fullscreen = 0x7f0803ba;

  public static int ds_playback_play = 0x7f0803bb;

  public static int ds_playback_sound_high = 0x7f0803bc;

  public static int ds_playback_sound_low = 0x7f0803bd;

  public static int ds_playback_sound_off = 0x7f0803be;

  public static int ds_plus_badge_cashew = 0x7f0803bf;

  public static int ds_plus_badge_plum = 0x7f0803c0;

  public static int ds_plus_badge_white = 0x7f0803c1;

  public static int ds_quick_action_icon_background = 0x7f0803c2;

  public static int ds_quick_action_ripple = 0x7f0803c3;

  public static int ds_safety_toolkit = 0x7f0803c9;

  public static int ds_schedule_date = 0x7f0803ca;

  public static int ds_schedule_date_recurring = 0x7f0803cb;

  public static int ds_schedule_time = 0x7f0803cc;

  public static int ds_section_action_icon_round_background = 0x7f0803cd;

  public static int ds_security_faceid = 0x7f0803ce;

  public static int ds_security_hide = 0x7f0803cf;

  public static int ds_security_key = 0x7f0803d0;

  public static int ds_security_lock = 0x7f0803d1;

  public static int ds_security_touchid = 0x7f0803d2;

  public static int ds_security_unlock = 0x7f0803d3;

  public static int ds_security_view = 0x7f0803d4;

  public static int ds_service_delivery = 0x7f0803d8;

  public static int ds_service_pickup = 0x7f0803d9;

  public static int ds_services_contact_support = 0x7f0803da;

  public static int ds_services_emergency = 0x7f0803db;

  public static int ds_services_help = 0x7f0803dc;

  public static int ds_services_information = 0x7f0803dd;

  public static int ds_services_insight = 0x7f0803de;

  public static int ds_settings_accessibility = 0x7f0803df;

  public static int ds_settings_bug = 0x7f0803e0;

  public static int ds_settings_legal = 0x7f0803e1;

  public static int ds_settings_technical = 0x7f0803e2;

  public static int ds_sheet_background = 0x7f0803e3;

  public static int ds_signin_log_in = 0x7f0803e4;

  public static int ds_signin_log_out = 0x7f0803e5;

  public static int ds_sparkle = 0x7f0803e6;

  public static int ds_status_approved = 0x7f0803e9;

  public static int ds_status_issue = 0x7f0803ea;

  public static int ds_status_trending = 0x7f0803eb;

  public static int ds_switch_ripple = 0x7f0803f0;

  public static int ds_temperature_ambient = 0x7f0803f1;

  public static int ds_temperature_cool = 0x7f0803f2;

  public static int ds_temperature_frozen = 0x7f0803f3;

  public static int ds_temperature_warm = 0x7f0803f4;

  public static int ds_time_fast = 0x7f0803f5;

  public static int ds_transit_car = 0x7f0803fa;

  public static int ds_transit_door = 0x7f0803fb;

  public static int ds_transit_park = 0x7f0803fc;

  public static int ds_transit_truck = 0x7f0803fd;

  public static int ds_transit_walking = 0x7f0803fe;

  public static int ds_units_bag = 0x7f0803ff;

  public static int ds_units_cart = 0x7f080401;

  public static int ds_units_item = 0x7f080402;

  public static int ds_units_order = 0x7f080403;

  public static int ds_units_order_issue = 0x7f080404;

  public static int ds_units_recipes = 0x7f080405;

  public static int ds_units_ticket = 0x7f080406;

  private R$drawable() {
  }
}
