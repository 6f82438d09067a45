package com.instacart.shopper.communication.impl;

/**
 * Layout resource IDs for communication screens. The class holds only static, non-final fields and
 * cannot be instantiated.
 */
public final class R$layout {
  public static int cell_avatar_view = 2131558598;

  public static int fragment_communication = 2131558820;

  public static int is_activity_chat_intro = 2131558915;

  public static int is_view_chat_intro_cell = 2131558974;

  public static int list_communication_chat_empty = 2131559021;

  public static int list_communication_chat_row = 2131559022;

  public static int list_section_header = 2131559030;

  private R$layout() {
  }
}
