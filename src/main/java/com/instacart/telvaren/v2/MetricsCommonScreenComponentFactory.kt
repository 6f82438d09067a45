package com.instacart.telvaren.v2

import com.instacart.shopper.ids.proto.iconSlot
import com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store.NotifyStoreData
import com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store.NotifyStoreVM

import instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.ParkingInfoField
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon

import io.reactivex.rxjava3.functions.Function

class MetricsCommonScreenComponentFactory(
        val iSAppComponentImpl: Any

) : Function<GetScreenDetailsResponse, NotifyStoreData> {
    override fun apply(getScreenDetailsResponse: GetScreenDetailsResponse): NotifyStoreData {
        // The constructor accepts Any, but apply needs a NotifyStoreVM here; anything else fails
        // with ClassCastException on the first apply, not at construction.
        val notifyStoreVM = iSAppComponentImpl as NotifyStoreVM
        val notifyStoreModelTransformer = notifyStoreVM.modelTransformer
        return NotifyStoreData(
                title = getScreenDetailsResponse.title,
                parkingInfoFields = getScreenDetailsResponse.parking_info_fields.map { parkingInfoField: ParkingInfoField ->
                    NotifyStoreData.ParkingInfoField(
                            id = parkingInfoField.id,
                            title = parkingInfoField.title,
                            iconSlot = parkingInfoField.icon?.let { idsIcon: IDSIcon ->
                                notifyStoreModelTransformer.idsTransformer.iconSlot(
                                        idsIcon
                                )
                            },
                            isOptional = parkingInfoField.is_optional,
                            // keyboard type code: 3 for numeric input, 0 for text or unknown
                            keyboardType = when (parkingInfoField.keyboard_type) {
                                // The when has no else branch, so adding a KeyboardType constant
                                // stops this from compiling until it is given a code. Unknown
                                // shares the text code 0.
                                ParkingInfoField.KeyboardType.KEYBOARD_TYPE_UNKNOWN, ParkingInfoField.KeyboardType.KEYBOARD_TYPE_TEXT -> 0
                                ParkingInfoField.KeyboardType.KEYBOARD_TYPE_NUMBER -> 3
                            }
                    )
                },
                subtitle = getScreenDetailsResponse.subtitle,
                footerButtonText = getScreenDetailsResponse.footer_button_text,
        )
    }

}
