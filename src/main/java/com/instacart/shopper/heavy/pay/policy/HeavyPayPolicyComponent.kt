package com.instacart.shopper.heavy.pay.policy

import com.instacart.shopper.charts.formatter.SimpleListFormatter

interface HeavyPayPolicyComponent {

    /**
     * inject receives this as parent and reaches the app component through
     * heavyPayPolicyComponent().
     */
    interface Parent {
        fun heavyPayPolicyComponent(): SimpleListFormatter
    }
}
