package com.instacart.telvaren.v2;

/**
 * Launcher icon IDs: the icon plus its background and foreground layers.
 */
public final class R$mipmap {
  public static int ic_launcher = 0x7f100000;

  public static int ic_launcher_background = 0x7f100001;

  public static int ic_launcher_foreground = 0x7f100002;

  private R$mipmap() {
  }
}
