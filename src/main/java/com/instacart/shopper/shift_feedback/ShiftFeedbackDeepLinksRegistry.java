/*
 * Passes the encoded deep link match table and host list unchanged to DeepLinkDispatch's
 * BaseRegistry for use in matching.
 */
package com.instacart.shopper.shift_feedback;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ShiftFeedbackDeepLinksRegistry extends BaseRegistry {
    public ShiftFeedbackDeepLinksRegistry(byte[] deeplinkArray, String[] deeplinkHosts) {
        super(deeplinkArray, deeplinkHosts);
    }
}
