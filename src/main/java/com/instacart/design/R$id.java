package com.instacart.design;

/**
 * View IDs for findViewById and view binding. findViewById returns null when the ID is absent from
 * the inflated hierarchy, so the lookup must run on the layout that declares the ID.
 */
public final class R$id {
    /**
     * Some names, such as Small and Standard, start with a capital letter. Field names are
     * case-sensitive, so references must match them exactly.
     */
    public static int Small = 2131361814;
    public static int Standard = 2131361815;
    public static int action_text_view = 2131361931;
    public static int action_view = 2131361932;
    public static int additional_service_availabilities = 2131361948;
    public static int alert_content = 2131361974;
    public static int attributes_view = 2131362010;
    public static int badges = 2131362050;
    public static int badges_view = 2131362051;
    public static int carousel_section_indicator = 2131362284;
    public static int cart_type_icon_view = 2131362290;
    public static int cart_type_view = 2131362291;
    public static int chevron_icon = 2131362394;
    public static int classicDefault = 2131362400;
    public static int classicSubsection = 2131362401;
    public static int description_view = 2131362681;
    public static int digits = 2131362695;
    public static int ds_appbar = 2131362754;
    public static int ds_body_large = 2131362756;
    public static int ds_body_medium = 2131362757;
    public static int ds_body_small = 2131362758;
    public static int ds_coachmark_text = 2131362759;
    public static int ds_collapsing_toolbar_header = 2131362760;
    public static int ds_collapsing_toolbar_layout = 2131362761;
    public static int ds_expanded_scrim = 2131362763;
    public static int ds_expanded_shim_invisible_title = 2131362764;
    public static int ds_input_edit_text = 2131362767;
    public static int ds_input_end_barrier = 2131362768;
    public static int ds_input_end_icon = 2131362769;
    public static int ds_input_end_text = 2131362770;
    public static int ds_input_error = 2131362771;
    public static int ds_input_prefix_text_view = 2131362772;
    public static int ds_input_start_chevron = 2131362773;
    public static int ds_input_start_icon = 2131362774;
    public static int ds_input_start_icon_layout = 2131362775;
    public static int ds_input_with_prefix_start_icon = 2131362776;
    public static int ds_label_medium = 2131362784;
    public static int ds_label_small = 2131362785;
    public static int ds_pill_down = 2131362787;
    public static int ds_pill_line_container = 2131362788;
    public static int ds_pill_line_container_parent = 2131362789;
    public static int ds_pill_selected_pill_name = 2131362790;
    public static int ds_pill_title = 2131362791;
    public static int ds_stepper_end_icon = 2131362798;
    public static int ds_stepper_start_icon = 2131362799;
    public static int ds_stepper_text = 2131362800;
    public static int ds_store_card_content = 2131362801;
    public static int ds_subtitle_large = 2131362803;
    public static int ds_subtitle_medium = 2131362804;
    public static int ds_subtitle_small = 2131362805;
    public static int ds_title_large = 2131362807;
    public static int ds_title_medium = 2131362808;
    public static int ds_toast_content = 2131362809;
    public static int ds_toast_state_tag = 2131362810;
    public static int ds_toast_view = 2131362811;
    public static int ds_toolbar = 2131362812;
    public static int ds_toolbar_divider = 2131362813;
    public static int ds_view_illustration = 2131362816;
    public static int expended_group = 2131362929;
    public static int extra_view = 2131362937;
    public static int flow_container_additional_service_availabilities = 2131362976;
    public static int flow_container_badges = 2131362977;
    public static int flow_container_service_availabilities = 2131362978;
    public static int header_background = 2131363092;
    public static int header_carousel = 2131363093;
    public static int header_collapsed_title = 2131363094;
    public static int header_cta = 2131363095;
    public static int header_expanded_subtitle = 2131363096;
    public static int header_expanded_title = 2131363097;
    public static int header_image = 2131363099;
    public static int header_nav_icon_background = 2131363101;
    public static int header_subtitle = 2131363102;
    public static int header_text_background = 2131363103;
    public static int header_text_background_bottom_barrier = 2131363104;
    public static int header_text_background_top_barrier = 2131363105;
    public static int header_text_gradient = 2131363106;
    public static int header_text_keyline = 2131363107;
    public static int header_title = 2131363108;
    public static int header_top_bar_bottom_guideline = 2131363109;
    public static int header_top_bar_top_guideline = 2131363110;
    public static int icon_view = 2131363205;
    public static int image_view = 2131363225;
    /**
     * item_1 to item_6 run 2131363799 to 2131363804 here. Reference each field by name rather than
     * computing IDs from item_1.
     */
    public static int item_1 = 2131363799;
    public static int item_2 = 2131363800;
    public static int item_3 = 2131363801;
    public static int item_4 = 2131363802;
    public static int item_5 = 2131363803;
    public static int item_6 = 2131363804;
    public static int label_view = 2131363848;
    public static int left_pill = 2131363859;
    public static int loading_extra_view = 2131363951;
    public static int loading_logo_background_view = 2131363952;
    public static int loading_logo_view = 2131363953;
    public static int loading_name_view = 2131363954;
    public static int loading_service_availability_view = 2131363956;
    public static int logo_background_view = 2131363971;
    public static int logo_view = 2131363973;
    public static int message_view = 2131364044;
    public static int name_view = 2131364119;
    public static int overflow = 2131364272;
    public static int primary_action_view = 2131364377;
    public static int quantity = 2131364429;
    public static int regular = 2131364470;
    public static int right_pill = 2131364516;
    public static int row_1 = 2131364524;
    public static int row_2 = 2131364525;
    public static int row_3 = 2131364526;
    public static int row_first_line = 2131364527;
    public static int row_icon = 2131364528;
    public static int row_image = 2131364529;
    public static int row_second_line = 2131364533;
    public static int row_third_line = 2131364535;
    public static int searchButton = 2131364669;
    public static int searchButtonEndIcon = 2131364670;
    public static int searchButtonStartIcon = 2131364671;
    public static int searchButtonText = 2131364672;
    public static int searchInput = 2131364673;
    public static int searchInputEditText = 2131364674;
    public static int searchInputEndIconButton = 2131364675;
    public static int searchInputStartIconButton = 2131364676;
    public static int searchMenu = 2131364677;
    public static int secondary_action_view = 2131364695;
    public static int secondary_divider = 2131364696;
    public static int service_availabilities = 2131364727;
    public static int service_availabilities_view = 2131364728;
    public static int tertiary_action_view = 2131364975;
    public static int tertiary_divider = 2131364976;
    public static int text = 2131364978;
    public static int text_view = 2131365019;
    /**
     * Each thumbnailN pairs with thumbnailN_selector, and the IDs interleave (2131365030,
     * 2131365031, ...). Keep the pairing by number when looking up a thumbnail and its selector.
     */
    public static int thumbnail1 = 2131365030;
    public static int thumbnail1_selector = 2131365031;
    public static int thumbnail2 = 2131365032;
    public static int thumbnail2_selector = 2131365033;
    public static int thumbnail3 = 2131365034;
    public static int thumbnail3_selector = 2131365035;
    public static int thumbnail4 = 2131365036;
    public static int thumbnail4_selector = 2131365037;
    /**
     * title, title2 and title_view are three unrelated IDs. R$attr.title is a different resource
     * type with another value.
     */
    public static int title = 2131365069;
    public static int title2 = 2131365070;
    public static int title_view = 2131365075;
    public static int topCenter = 2131365116;
    public static int topStart = 2131365121;
    public static int top_divider = 2131365124;
    public static int visionDefault = 2131365293;
    public static int visionModule = 2131365294;
    public static int visionNegativeSpace = 2131365295;
    public static int visionSmall = 2131365296;
    public static int visionSubsection = 2131365297;

    private R$id() {
    }
}
