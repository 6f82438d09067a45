package com.instacart.shopper.health.impl;

public final class R$layout {
  private R$layout() {
  }

  public static int activity_vaccine_evidence = 0x7f0d009c;

  public static int activity_vaccine_stipend = 0x7f0d009d;
}
