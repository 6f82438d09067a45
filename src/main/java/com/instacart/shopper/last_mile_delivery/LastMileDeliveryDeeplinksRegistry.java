package com.instacart.shopper.last_mile_delivery;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class LastMileDeliveryDeeplinksRegistry extends BaseRegistry {
  public LastMileDeliveryDeeplinksRegistry() {
    // Each line of the string is one route with tab-separated fields: the entry kind, the URI, the
    // handler class and its method. Utils.readMatchIndexFromStrings turns these lines into the
    // byte match index, and the second array is left empty.
    super(
        Utils.readMatchIndexFromStrings(
            new String[] {
                "method\ttelvaren://delivery/last_mile_delivery/arrival\tcom.instacart.shopper.last_mile_delivery.LastMileDeliveryDeeplinks\tlastMileArrival\n" +
                "method\ttelvaren://last_mile_delivery/runner_driver_notify_store\tcom.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store.NotifyStoreDeepLinks\tnotifyStore\n" +
                "method\ttelvaren://last_mile_delivery/runner_driver_wait_in_car\tcom.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.waitInCar.WaitInCarDeepLinks\twaitInCar\n" +
                "method\ttelvaren://last_mile_delivery/delivery_only_call_store\tcom.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore.CallStoreDeepLinks\tcallStore\n"
            }
        ),
        new String[] {
        }
        );
  }
}
