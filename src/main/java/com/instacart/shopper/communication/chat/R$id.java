package com.instacart.shopper.communication.chat;

/**
 * Menu item view IDs for the chat menu. The class is static only.
 */
public final class R$id {
  public static int menu_chat = 2131364029;

  public static int menu_envstrip = 2131364031;

  private R$id() {
  }
}
