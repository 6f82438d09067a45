/*
 * Converts a proto nearby-store list into the model's NearbyStores, grouping the stores by
 * warehouse. The conversion lives in a static companion function, so it needs no adapter instance
 * and does not use idsTransformer.
 */
package com.instacart.shopper.guarantee.offer

import com.instacart.shopper.ids.proto.IdsTransformerImpl

import instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer

class GuaranteeOfferProtoModelAdapterImpl(val idsTransformer: IdsTransformerImpl) {
    companion object {
        @JvmStatic
        fun toNearbyStores(
            nearbyStoreList: GuaranteeOffer.Step.WaitForBatchComponent.NearbyStoreList?
        ): GuaranteeOfferModel.Step.StepWaitNearby.NearbyStores {
            // A null list or null values give an empty group list. Groups follow the order in
            // which each warehouse id first appears: stores at warehouses 7, 9, 7 give group 7
            // with two location ids and size 2, then group 9 with size 1.
            return GuaranteeOfferModel.Step.StepWaitNearby.NearbyStores(
                nearbyStoreList?.values?.groupBy { nearbyStore ->
                    nearbyStore.warehouse_id
                }?.map {
                    GuaranteeOfferModel.Step.StepWaitNearby.NearbyStores.NearbyStoresGroup(
                        warehouseId = it.key,
                        warehouseLocationIds = it.value.mapTo(ArrayList(it.value.size)) { store ->
                            store.warehouse_location_id
                        },
                        logoUrl = it.value.firstOrNull()?.logo_url ?: "",
                        size = it.value.size
                    )
                }.orEmpty()
            )
        }
    }
}
