package com.instacart.shopper.delivering.state.rpc.notdelivered

import com.instacart.telvaren.v2.DaggerISAppComponent

interface NotDeliveredReasonComponent {
    /**
     * Implemented by the worker's parent; inject reads the app component through the factory.
     */
    interface Parent {
        fun notDeliveredReasonModuleComponent(): DaggerISAppComponent.NotDeliveredReasonComponent_3c450034Factory
    }
}
