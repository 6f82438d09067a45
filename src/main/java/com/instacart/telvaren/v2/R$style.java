package com.instacart.telvaren.v2;

/**
 * Theme IDs for two capture workflows.
 */
public final class R$style {
  public static int FacialCaptureWorkflowTheme = 0x7f1401f9;

  public static int MiSnapWorkflowTheme = 0x7f140314;

  private R$style() {
  }
}
