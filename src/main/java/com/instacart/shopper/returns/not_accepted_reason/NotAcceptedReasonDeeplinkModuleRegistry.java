/*
 * Forwards its byte and string arrays unchanged to BaseRegistry; all matching behavior lives in
 * that superclass.
 */
package com.instacart.shopper.returns.not_accepted_reason;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class NotAcceptedReasonDeeplinkModuleRegistry extends BaseRegistry {
    public NotAcceptedReasonDeeplinkModuleRegistry(byte[] bytes, String[] strings) {
        super(bytes, strings);
    }
}
