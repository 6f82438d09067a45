/*
 * Passes its byte data and URI host array straight to BaseRegistry, with no added members.
 */
package com.instacart.shopper.earnings.payment.methods;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class PaymentMethodsDeeplinkModuleRegistry extends BaseRegistry {
    public PaymentMethodsDeeplinkModuleRegistry(byte[] data, String[] uriHost) {
        super(data, uriHost);
    }
}
