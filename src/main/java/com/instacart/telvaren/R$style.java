package com.instacart.telvaren;

/**
 * Style and theme IDs. Call setTheme before setContentView, because views inflated earlier keep
 * the old theme. A style can also be passed as the defStyleRes argument of a view constructor or
 * through a ContextThemeWrapper.
 */
public final class R$style {
    public static int AvailabilityTotalHours = 2132017165;
    public static int DashboardMessageBottomSheetStyle = 2132017652;
    public static int EditTextStyle = 2132017656;
    public static int ISBtnBig = 2132017682;
    public static int ISBtnBig_NotRounded = 2132017683;
    public static int ISBtnLargeTxt = 2132017685;
    public static int ISBtnSwipe = 2132017686;
    /**
     * ISBtn_Transitional (2132017680) is lower than ISBtnBig (2132017682) even though it is listed
     * after it. The order of fields here says nothing about numeric order.
     */
    public static int ISBtn_Transitional = 2132017680;
    public static int ISDropdown = 2132017711;
    public static int ISDropdown_BorderNoSidesWhite = 2132017712;
    public static int ISForm = 2132017714;
    public static int ISForm_EditText = 2132017715;
    public static int ISForm_EditText_FullBorder = 2132017716;
    public static int ISForm_RadioBtn = 2132017717;
    public static int ISForm_RadioBtn_First = 2132017718;
    public static int ISForm_RadioBtn_Last = 2132017719;
    public static int ISForm_RadioGroup = 2132017720;
    public static int ISForm_Switch = 2132017721;
    public static int ISForm_TextInputEditText_OutlinedBox = 2132017722;
    public static int ISForm_TextInputLayout_Outline = 2132017723;
    public static int ISPill57 = 2132017734;
    public static int ISRecentlyFoundCloseButton = 2132017735;
    public static int ISScheduleRow = 2132017737;
    public static int ISScheduleRowDayTextview = 2132017738;
    public static int ISScheduleTabTM = 2132017739;
    public static int ISSelectedDateTabText = 2132017740;
    public static int ISSurveySubmitButton = 2132017749;
    public static int ISSurveyValueButton = 2132017750;
    public static int ISTextAppearance_Medium_Light = 2132017761;
    public static int ISTextAppearance_SurveyTitle = 2132017765;
    public static int ISTheme = 2132017776;
    public static int ISTheme_BottomSheetStyle = 2132017777;
    /**
     * The ISTheme_ entries are themes for setTheme or the activity theme. The _Dark, _Dialog and
     * _NoTitleBar variants are distinct IDs.
     */
    public static int ISTheme_Dark = 2132017779;
    public static int ISTheme_Dark_NoTitleBar = 2132017780;
    public static int ISTheme_Dialog_NoTitleBar = 2132017783;
    public static int ISTheme_NoTitleBar_Onboarding = 2132017788;
    public static int ISTheme_NoTitleBar_QuickHelp = 2132017791;
    public static int ISUnavailableDateTabText = 2132017805;
    public static int MarqetaButton = 2132017889;
    public static int MarqetaDialogSubtitle = 2132017890;
    public static int MarqetaDialogTitle = 2132017891;
    public static int MarqetaInfo = 2132017892;
    public static int MarqetaInfo_Card = 2132017893;
    public static int MarqetaInfo_Card_Name = 2132017894;
    public static int MarqetaInfo_Card_Number = 2132017895;
    public static int MarqetaInfo_Header = 2132017896;
    public static int MarqetaInfo_Header_Button = 2132017897;
    public static int MarqetaInfo_Header_Subtitle = 2132017898;
    public static int MarqetaInfo_Header_Title = 2132017899;
    public static int MarqetaInfo_Section = 2132017900;
    public static int MarqetaInfo_Section_Button = 2132017901;
    public static int MarqetaInfo_Section_Title = 2132017902;
    public static int MarqetaSubtitle = 2132017903;
    public static int MarqetaTitle = 2132017904;
    public static int SettingsButton = 2132018010;
    public static int SettingsCheckbox = 2132018011;
    public static int TMPTextBlueOutline = 2132018129;
    public static int TextStyleFormHeader = 2132018256;
    public static int TextStyleLightMedium = 2132018257;
    public static int TextStyleLightMediumSmall = 2132018258;
    public static int Theme_AppCompat_Translucent = 2132018281;
    public static int WeekSchedule = 2132018498;
    public static int WeekSchedule_Scheduled = 2132018499;
    public static int WeekSchedule_Scheduled_DescriptionTextAppearance = 2132018500;
    public static int WeekSchedule_Scheduled_HoursTextAppearance = 2132018501;
    public static int WeekendHoursTextStyle = 2132018502;
    public static int decimal_2_digits_edit_text = 2132018906;
    public static int is_estimateFooter_description = 2132018993;
    public static int is_estimateFooter_estimate = 2132018994;
    public static int is_estimateFooter_title = 2132018995;
    public static int is_recentlyFoundHeader_subText = 2132018996;
    public static int is_recentlyFoundHeader_text = 2132018997;
    public static int is_sameDayShoppingInfo_header = 2132018998;
    public static int is_sameDayShoppingInfo_text = 2132018999;
    public static int list_schedule_footer_textview = 2132019001;

    /**
     * Never instantiated; read the fields statically.
     */
    private R$style() {
    }
}
