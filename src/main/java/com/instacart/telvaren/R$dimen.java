package com.instacart.telvaren;

/**
 * Dimension IDs. getDimension returns float pixels, and getDimensionPixelOffset truncates to an
 * int. getDimensionPixelSize rounds and keeps any non-zero size at least one pixel. All three
 * already apply screen density, so do not multiply by density again.
 */
public final class R$dimen {
    public static int activity_horizontal_margin = 2131165270;
    public static int activity_vertical_margin = 2131165271;
    public static int height_edittext = 2131165625;
    public static int height_edittext_input = 2131165626;
    public static int height_radio = 2131165627;
    public static int height_switch = 2131165628;
    /**
     * Grabber height and width are separate entries. Changing one does not resize the other.
     */
    public static int is_bottomSheet_grabberHeight = 2131165705;
    public static int is_bottomSheet_grabberWidth = 2131165706;
    public static int is_cashout_toast = 2131165719;
    public static int is_chip_horizontal_padding = 2131165721;
    public static int is_chip_radius = 2131165722;
    public static int is_chip_vertical_padding = 2131165723;
    public static int is_chip_waitlist_icon_size = 2131165724;
    public static int is_divider_1px = 2131165737;
    public static int is_divider_margin = 2131165738;
    public static int is_listShift_minHeight = 2131165745;
    public static int is_margin_8 = 2131165746;
    public static int is_marqeta_step_closed_size = 2131165747;
    public static int is_marqeta_step_number_size = 2131165748;
    public static int is_orientation_listInfoText = 2131165752;
    public static int is_orientation_quizIcon = 2131165753;
    /**
     * Icon heights and widths come in separate _height and _width entries. Keep each pair together
     * when sizing a view.
     */
    public static int is_orientation_readyForShift_gridIcon_height = 2131165754;
    public static int is_orientation_readyForShift_gridIcon_width = 2131165755;
    public static int is_orientation_wantMoreHours_listInfoIcon_height = 2131165756;
    public static int is_orientation_wantMoreHours_listInfoIcon_width = 2131165757;
    public static int is_padding_vertical_form = 2131165761;
    public static int is_peakLevel_maxHeight = 2131165765;
    public static int is_photoPopup_previewSize = 2131165766;
    public static int is_rounded_square_size = 2131165772;
    public static int is_schedule_button_width = 2131165775;
    public static int is_survey_buttonSize = 2131165803;
    public static int is_text_xlarge_dp = 2131165814;
    public static int is_text_xxlarge_dp = 2131165817;
    public static int is_text_xxxlarge_dp = 2131165820;
    public static int is_waitlist_cell_drawable_padding = 2131165835;
    public static int is_waitlist_cell_min_height = 2131165836;
    public static int is_waitlist_prompt_icon_size = 2131165837;
    public static int marqeta_card_icon_size = 2131166254;
    public static int marqeta_dialog_header_height = 2131166255;
    public static int marqeta_dialog_title_top_margin = 2131166256;
    public static int marqeta_find_area_button_top = 2131166257;
    public static int marqeta_find_area_image_height = 2131166258;
    public static int marqeta_find_area_image_width = 2131166259;
    public static int marqeta_info_button_size = 2131166260;
    public static int marqeta_info_header_title_text_size = 2131166261;
    public static int marqeta_list_item_divider_height = 2131166262;
    public static int role_spinner_icon_padding = 2131166604;
    public static int warehouse_small_map_marker_size = 2131166826;

    /**
     * Never instantiated; read the fields statically.
     */
    private R$dimen() {
    }
}
