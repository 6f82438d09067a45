package com.instacart.shopper.communication.impl;

/**
 * View IDs for communication and chat intro screens. These fields are not final, so other classes
 * read each value at run time instead of keeping a copy. Only static fields exist here.
 */
public final class R$id {
  public static int cell_avatar_view_imageview = 2131362298;

  public static int cell_avatar_view_textview = 2131362299;

  public static int chatIntro_pills = 2131362378;

  public static int communication_chats = 2131362538;

  public static int communication_swiperefreshlayout = 2131362539;

  public static int is_chatIntro_button = 2131363478;

  public static int is_chatIntro_cellButton = 2131363479;

  public static int is_chatIntro_edit = 2131363480;

  public static int is_chatIntro_progressBar = 2131363481;

  public static int is_chatIntro_recycler = 2131363482;

  public static int is_chatIntro_warning = 2131363483;

  public static int list_communication_row_avatar_view = 2131363891;

  public static int list_communication_row_message_textview = 2131363892;

  public static int list_communication_row_role_textview = 2131363893;

  public static int list_communication_row_title_textview = 2131363894;

  public static int list_communication_row_unread_textview = 2131363895;

  public static int list_communication_row_when_textview = 2131363896;

  private R$id() {
  }
}
