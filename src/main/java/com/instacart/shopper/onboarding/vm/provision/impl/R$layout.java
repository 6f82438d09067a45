package com.instacart.shopper.onboarding.vm.provision.impl;

/**
 * Layout ids for the intro screen; the private constructor forbids instances.
 */
public final class R$layout {
  public static int activity_vm_provision_intro = 2131558563;

  public static int vm_provision_intro_content = 2131559331;

  private R$layout() {
  }
}
