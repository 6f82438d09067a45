package com.instacart.shopper.split.install.impl;

/**
 * String ids for split install: one per install status, plus error, in-progress and percentage
 * labels. The private constructor means the class is never instantiated.
 */
public final class R$string {
  public static int error_while_installing_module = 0x7f130428;

  public static int install_status_canceled = 0x7f130651;

  public static int install_status_canceling = 0x7f130652;

  public static int install_status_downloaded = 0x7f130653;

  public static int install_status_downloading = 0x7f130654;

  public static int install_status_failed = 0x7f130655;

  public static int install_status_installed = 0x7f130656;

  public static int install_status_installing = 0x7f130657;

  public static int install_status_network_error = 0x7f130658;

  public static int install_status_pending = 0x7f130659;

  public static int install_status_requires_confirmation = 0x7f13065a;

  public static int installing_status = 0x7f13065b;

  public static int split_install_percentage_installed = 0x7f131047;

  private R$string() {
  }
}
