package com.instacart.shopper.communication.impl;

/**
 * String resource IDs for chat, communication and the chat intro. Each field holds a resource
 * identifier, not the text. Because the fields are not final, classes that use them read the value
 * at run time. A private constructor keeps this class a holder of static values only.
 */
public final class R$string {
  public static int button_send = 2131952058;

  public static int chatIntro_pill_title = 2131952161;

  public static int chatIntro_selected_pill = 2131952162;

  public static int chat_connect_order_banner = 2131952163;

  public static int chat_footer_customer_different_language = 2131952166;

  public static int chatlog_hint_input = 2131952167;

  public static int comm_cancel = 2131952225;

  public static int comm_input_hint = 2131952226;

  public static int comm_menu_help_cd = 2131952227;

  public static int fraud_chat_sheet_description = 2131952860;

  public static int fraud_chat_sheet_primary_button_label = 2131952861;

  public static int fraud_chat_sheet_title = 2131952862;

  public static int is_chatIntro_hint = 2131953431;

  public static int is_chatIntro_maxLength = 2131953432;

  public static int is_chatIntro_setIntro = 2131953433;

  public static int is_chatIntro_title = 2131953434;

  public static int is_chat_carousel_template_confirm_quantity = 2131953435;

  public static int is_chat_carousel_template_confirm_quantity_title = 2131953436;

  public static int is_chat_do_not_contact_1 = 2131953437;

  public static int is_chat_do_not_contact_2 = 2131953438;

  public static int is_chat_do_not_contact_generic_customer = 2131953439;

  public static int is_chat_read = 2131953440;

  public static int is_chat_send_failed = 2131953441;

  public static int is_chat_split_shopper_info_message = 2131953442;

  public static int is_custom_greeting = 2131953505;

  public static int is_done = 2131953535;

  public static int sc_chat_banner_sheet_description = 2131955455;

  public static int sc_chat_banner_sheet_title = 2131955456;

  public static int sc_translation_chat_banner = 2131955471;

  public static int text_chatmessages = 2131956329;

  public static int text_gallery_pick = 2131956368;

  public static int text_multiple_chats = 2131956402;

  public static int text_no_chatmessages = 2131956407;

  public static int text_now = 2131956413;

  public static int text_take_photo = 2131956517;

  public static int text_yesterday = 2131956544;

  public static int the_customer = 2131956550;

  public static int title_activity_messages = 2131956555;

  public static int today = 2131956591;

  private R$string() {
  }
}
