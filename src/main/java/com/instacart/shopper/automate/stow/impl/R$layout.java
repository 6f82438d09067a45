package com.instacart.shopper.automate.stow.impl;

/**
 * Layout IDs. Each one matches a view binding by name: activity_stow_complete goes with
 * ActivityStowCompleteBinding and activity_stow_details with ActivityStowDetailsBinding.
 */
public final class R$layout {
  private R$layout() {
  }

  public static int activity_stow_complete = 2131558544;

  public static int activity_stow_details = 2131558545;
}
