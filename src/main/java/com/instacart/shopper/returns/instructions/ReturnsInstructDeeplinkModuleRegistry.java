/*
 * Forwards its byte and string arrays unchanged to BaseRegistry; all matching behavior lives in
 * that superclass.
 */
package com.instacart.shopper.returns.instructions;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ReturnsInstructDeeplinkModuleRegistry extends BaseRegistry {
    public ReturnsInstructDeeplinkModuleRegistry(byte[] bytes, String[] strings) {
        super(bytes, strings);
    }
}
