package com.instacart.shopper.help_center.webview

import com.instacart.shopper.checkout.`BypassCheckoutApiImpl$pollIntention$2`

interface HelpWebViewComponent {
    /**
     * Implemented by the host; supplies the value through helpWebViewComponent().
     */
    interface Parent {
        fun helpWebViewComponent(): `BypassCheckoutApiImpl$pollIntention$2`
    }
}
