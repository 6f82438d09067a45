/*
 * Hands its byte table and string array unchanged to the deeplink-dispatch BaseRegistry
 * constructor, adding no behavior.
 */
package com.instacart.shopper.order.issue.dispute.confirmation.screen;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class DisputeConfirmationDeeplinkRegistry extends BaseRegistry {
    public DisputeConfirmationDeeplinkRegistry(byte[] bytes, String[] strings) {
        super(bytes, strings);
    }
}
