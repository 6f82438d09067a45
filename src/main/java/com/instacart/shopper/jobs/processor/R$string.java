package com.instacart.shopper.jobs.processor;

/**
 * Plain static ints, not constants, so switch labels cannot use them.
 */
public final class R$string {
  public static int workers_notification_channel_processor_description = 2131956782;

  public static int workers_notification_channel_processor_name = 2131956783;

  public static int workers_notification_name = 2131956784;

  private R$string() {}
}
