/*
 * Forwards a byte table and string array untouched to the deeplink-dispatch BaseRegistry
 * constructor and declares nothing else.
 */
package com.instacart.shopper.order.issues;

import com.airbnb.deeplinkdispatch.BaseRegistry;

/**
 * Deeplinks registrations
 */
public final class OrderIssuesDeeplinksRegistry extends BaseRegistry {
    public OrderIssuesDeeplinksRegistry(byte[] bytes, String[] strings) {
        super(bytes, strings);
    }
}
