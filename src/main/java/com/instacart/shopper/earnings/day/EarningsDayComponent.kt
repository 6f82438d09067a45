/*
 * Gives a parent component one method that returns a generated factory type from
 * DaggerISAppComponent.
 */
package com.instacart.shopper.earnings.day

import com.instacart.telvaren.v2.DaggerISAppComponent

interface EarningsDayComponent {

    interface Parent {
        fun earningsDayComponent(): DaggerISAppComponent.EarningsDayComponent_628db3b5Factory
    }
}
