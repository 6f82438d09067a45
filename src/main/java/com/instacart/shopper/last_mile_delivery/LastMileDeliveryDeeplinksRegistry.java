package com.instacart.shopper.last_mile_delivery;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class LastMileDeliveryDeeplinksRegistry extends BaseRegistry {
  public LastMileDeliveryDeeplinksRegistry() {
    super(
        Utils.readMatchIndexFromStrings(
            new String[] {
                ""
            }
        ),
        new String[] {
        }
        );
  }
}
