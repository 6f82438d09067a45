package com.instacart.shopper.order.actions.hub

import com.instacart.shopper.lfw.`LfwGoOnlineRepoImpl$observeIsOnline$1`

interface OrderActionsHubComponent {

    interface Parent {
        /**
         * Supplies the component that the activity's inject builds from.
         */
        fun orderActionsHubComponentFactory(): `LfwGoOnlineRepoImpl$observeIsOnline$1`
    }
}
