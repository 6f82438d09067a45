/*
 * Forwards its byte and string arrays unchanged to BaseRegistry; all matching behavior lives in
 * that superclass.
 */
package com.instacart.shopper.runner.order.retrieval;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class RunnerOrderRetrievalDeeplinkModuleRegistry extends BaseRegistry {
    public RunnerOrderRetrievalDeeplinkModuleRegistry(byte[] bytes, String[] strings) {
        super(bytes, strings);
    }
}
