/*
 * Declares the Parent contract that an activity's host must satisfy so inject can obtain this
 * screen's component factory.
 */
package com.instacart.shopper.staging.leave.certain.items.unbagged

import com.instacart.telvaren.v2.DaggerISAppComponent.LeaveCertainItemsUnbaggedComponent_b507aa8cFactory

interface LeaveCertainItemsUnbaggedComponent {
    interface Parent {
        fun leaveCertainItemsUnbaggedComponentFactory(): LeaveCertainItemsUnbaggedComponent_b507aa8cFactory
    }
}
