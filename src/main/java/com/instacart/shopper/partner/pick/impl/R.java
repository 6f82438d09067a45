package com.instacart.shopper.partner.pick.impl;

public final class R {
  private R() {
  }

  public static final class color {
    public static int is_keypad_selector = 0x7f06019c;

    private color() {
    }
  }

  public static final class dimen {
    public static int is_partnerPickSignIn_pinMarginTop = 0x7f070243;

    public static int is_partnerPickSignIn_titleHeight = 0x7f070244;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int is_partnerpick_cursor = 0x7f0805aa;

    public static int is_partnerpick_search = 0x7f0805ab;

    public static int is_pin_circle = 0x7f0805af;

    private drawable() {
    }
  }

  public static final class id {
    public static int is_keypadEntry_icon = 0x7f0a0700;

    public static int is_keypadEntry_label = 0x7f0a0701;

    public static int is_partnerPickMetrics_associate_currentValue = 0x7f0a0721;

    public static int is_partnerPickMetrics_associate_row = 0x7f0a0722;

    public static int is_partnerPickMetrics_recycler = 0x7f0a0723;

    public static int is_partnerPickMetrics_store_arrow = 0x7f0a0724;

    public static int is_partnerPickMetrics_store_currentValue = 0x7f0a0725;

    public static int is_partnerPickMetrics_store_endPadding = 0x7f0a0726;

    public static int is_partnerPickMetrics_store_row = 0x7f0a0727;

    public static int is_partnerPickSignIn_forgotPin = 0x7f0a0728;

    public static int is_partnerPickSignIn_pin = 0x7f0a0729;

    public static int is_partnerPickSignIn_recycler = 0x7f0a072a;

    public static int is_partnerPickSignIn_title = 0x7f0a072b;

    public static int is_partnerPickSignIn_title_pin_container = 0x7f0a072c;

    public static int is_partnerPick_associateEdit_button = 0x7f0a072f;

    public static int is_partnerPick_associateEdit_progress = 0x7f0a0730;

    public static int is_partnerPick_associateEdit_recycler = 0x7f0a0731;

    public static int is_partnerPick_associateEdit_toolbar = 0x7f0a0732;

    public static int is_partnerPick_associateList_progress = 0x7f0a0733;

    public static int is_partnerPick_associateList_recycler = 0x7f0a0734;

    public static int is_partnerPick_associateList_toolbar = 0x7f0a0735;

    public static int is_partnerPick_metricsAssociate_container = 0x7f0a0736;

    public static int is_partnerPick_metricsAssociate_host = 0x7f0a0737;

    public static int is_partnerPick_metricsAssociate_progress = 0x7f0a0738;

    public static int is_partnerPick_metricsAssociate_recycler = 0x7f0a0739;

    public static int is_partnerPick_metricsAssociate_toolbar = 0x7f0a073a;

    public static int is_partnerPick_searchButton = 0x7f0a073b;

    public static int is_partnerPick_searchEdit = 0x7f0a073c;

    public static int is_partnerPick_signIn_container = 0x7f0a073d;

    public static int is_partnerPick_signIn_topBar = 0x7f0a073e;

    private id() {
    }
  }

  public static final class layout {
    public static int is_activity_partnerpick_associate_edit = 0x7f0d0208;

    public static int is_activity_partnerpick_associate_list = 0x7f0d0209;

    public static int is_activity_partnerpick_metrics_associate = 0x7f0d020a;

    public static int is_activity_partnerpick_signin = 0x7f0d020b;

    public static int is_fragment_partnerpick_metrics_associate = 0x7f0d021d;

    public static int is_fragment_partnerpick_metrics_associate_host = 0x7f0d021e;

    public static int is_fragment_partnerpick_metrics_store = 0x7f0d021f;

    public static int is_fragment_partnerpick_signin = 0x7f0d0220;

    public static int is_keypad_entry = 0x7f0d022e;

    public static int is_partner_pick_associate_metric = 0x7f0d0232;

    public static int is_partner_pick_store_metric = 0x7f0d0233;

    public static int is_partnerpick_edit_divider = 0x7f0d0234;

    public static int is_partnerpick_list_search = 0x7f0d0235;

    public static int is_partnerpick_metrics_store_pills = 0x7f0d0236;

    private layout() {
    }
  }

  public static final class string {
    public static int is_associates = 0x7f1306b0;

    public static int is_back = 0x7f1306b1;

    public static int is_continue_anyway = 0x7f13074b;

    public static int is_edit_shopper = 0x7f13079b;

    public static int is_first_name = 0x7f1307a7;

    public static int is_forgot_your_pin = 0x7f1307a9;

    public static int is_last_30_days = 0x7f1307ef;

    public static int is_last_7_days = 0x7f1307f0;

    public static int is_last_name = 0x7f1307f1;

    public static int is_new_shopper = 0x7f13081f;

    public static int is_partnerPickAssociateEdit_confirmBackPress_title = 0x7f13089a;

    public static int is_partnerPickAssociateEdit_confirmRemoveShopper_title = 0x7f13089b;

    public static int is_partnerPickAssociateEdit_generatePin = 0x7f13089c;

    public static int is_partnerPickAssociateEdit_pinTaken = 0x7f13089d;

    public static int is_partnerPickAssociateEdit_removeShopper = 0x7f13089e;

    public static int is_partnerPickAssociateList_footer = 0x7f13089f;

    public static int is_partnerPickAssociateList_infoSubtitle = 0x7f1308a0;

    public static int is_partnerPickAssociateList_infoTitle = 0x7f1308a1;

    public static int is_partnerPickMetricsStore_associateSubheader = 0x7f1308b2;

    public static int is_partnerPickMetricsStore_loadError_subtitle = 0x7f1308b3;

    public static int is_partnerPickMetricsStore_loadError_title = 0x7f1308b4;

    public static int is_partnerPickMetricsStore_pillsSelectedLabel = 0x7f1308b5;

    public static int is_partnerPickMetricsStore_pillsTitle = 0x7f1308b6;

    public static int is_partnerPickMetricsStore_storeHeader = 0x7f1308b7;

    public static int is_partnerPickMetricsStore_viewAssociates = 0x7f1308b8;

    public static int is_partnerPickSignInSheet_buttonSecondary = 0x7f1308b9;

    public static int is_partnerPickSignInSheet_subtitleAlreadySignedIn = 0x7f1308ba;

    public static int is_partnerPickSignInSheet_subtitleAlreadyWorking = 0x7f1308bb;

    public static int is_partnerPickSignInSheet_subtitleBatchInProgress = 0x7f1308bc;

    public static int is_partnerPickSignInSheet_subtitleForgotPin = 0x7f1308bd;

    public static int is_partnerPickSignInSheet_subtitleInvalidPin = 0x7f1308be;

    public static int is_partnerPickSignInSheet_titleAlreadySignedIn = 0x7f1308bf;

    public static int is_partnerPickSignInSheet_titleAlreadyWorking = 0x7f1308c0;

    public static int is_partnerPickSignInSheet_titleBatchInProgress = 0x7f1308c1;

    public static int is_partnerPickSignInSheet_titleForgotPin = 0x7f1308c2;

    public static int is_partnerPickSignInSheet_titleInvalidPin = 0x7f1308c3;

    public static int is_partnerPickSignIn_title = 0x7f1308c5;

    public static int is_remove = 0x7f130910;

    public static int is_save = 0x7f13093e;

    public static int is_search = 0x7f13096d;

    public static int is_shopper_accounts = 0x7f13099d;

    public static int is_shopper_pin = 0x7f13099e;

    public static int is_team_average = 0x7f1309db;

    public static int is_template_required = 0x7f1309dc;

    public static int is_yesterday = 0x7f1309ff;

    public static int is_your_store_metrics = 0x7f130a02;

    public static int text_performance = 0x7f1312c4;

    private string() {
    }
  }
}
