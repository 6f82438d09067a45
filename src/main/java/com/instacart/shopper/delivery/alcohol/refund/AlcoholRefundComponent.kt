/*
 * A Parent hands out this component, which fills AlcoholRefundActivity's @Inject fields.
 */
package com.instacart.shopper.delivery.alcohol.refund

interface AlcoholRefundComponent {

    interface Parent {
        fun alcoholRefundComponent(): AlcoholRefundComponent
    }

    fun inject(activity: AlcoholRefundActivity)
}
