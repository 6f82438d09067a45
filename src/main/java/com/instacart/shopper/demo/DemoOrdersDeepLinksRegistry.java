/*
 * Registers the demo-orders deep links by passing the byte array and string array unchanged to the
 * BaseRegistry constructor.
 */
package com.instacart.shopper.demo;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class DemoOrdersDeepLinksRegistry extends BaseRegistry {
 public DemoOrdersDeepLinksRegistry(byte[] bs, String[] ss) {
    super(bs, ss);
 }
}
