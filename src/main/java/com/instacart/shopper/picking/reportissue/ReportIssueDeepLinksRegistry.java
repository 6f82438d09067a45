/*
 * Forwards its byte array and string array to DeepLinkDispatch's BaseRegistry without extra logic.
 */
package com.instacart.shopper.picking.reportissue;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ReportIssueDeepLinksRegistry extends BaseRegistry {

    public ReportIssueDeepLinksRegistry(byte[] bs, String[] ss) {
        super(bs, ss);
    }
}
