package com.instacart.shopper.safety.emergency.services.impl;

/**
 * Layout resource IDs for the emergency contact and EULA activities.
 */
public final class R$layout {
  public static int activity_emergency_contact = 2131558466;

  public static int activity_eula_content = 2131558467;

  private R$layout() {
  }
}
