/*
 * Dagger subcomponent that provides the service API UpdateBagJob needs; its Parent must be
 * available from ComponentHolder for the job's inject to work.
 */
package com.instacart.shopper.delivery.scan.updatebag

import dagger.Subcomponent

import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryScreenDetailsServiceApi

@Subcomponent
interface UpdateBagJobComponent {
    fun deliveryScreenDetailsServiceApi(): DeliveryScreenDetailsServiceApi

    interface Parent {
        fun updateBagJobComponent(): UpdateBagJobComponent
    }
}
