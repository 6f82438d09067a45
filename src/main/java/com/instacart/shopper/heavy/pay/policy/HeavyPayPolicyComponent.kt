/*
 * Declares what a host must provide for the activity's inject: the generated factory whose values
 * become the app component.
 */
package com.instacart.shopper.heavy.pay.policy

import com.instacart.telvaren.v2.DaggerISAppComponent

interface HeavyPayPolicyComponent {

    interface Parent {
        fun heavyPayPolicyComponent(): DaggerISAppComponent.HeavyPayPolicyComponent_a93e6566Factory
    }
}
