/*
 * Turns a delivery analytics event into an external Rise event. The structured event's concrete
 * type picks a versioned Rise event and its fields are copied across. The shared common properties
 * are then converted and attached by envelope. The whole path runs in one function call, and
 * nothing is stored between calls.
 */
package com.instacart.shopper.analytics.rise.converters

import com.instacart.shopper.analytics.rise.generated.events.BaseEvent
import com.instacart.shopper.analytics.rise.generated.events.EventDeliveryAddressPhotoClickedV1
import com.instacart.shopper.analytics.rise.generated.events.EventDeliveryAddressPhotoReportedV1
import com.instacart.shopper.analytics.rise.generated.events.EventExternal
import com.instacart.shopper.analytics.rise.generated.events.PropDeliveryAddressPhotoSource
import com.instacart.shopper.analytics.rise.toRiseType
import com.instacart.shopper.analytics.structured.DeliveryEvent
import com.instacart.shopper.analytics.structured.StructuredCommonProperties
import com.instacart.shopper.analytics.structured.StructuredEventDeliveryAddressPhotoClicked
import com.instacart.shopper.analytics.structured.StructuredEventDeliveryAddressPhotoReported

fun toDeliveryRiseEvent(event: DeliveryEvent, properties: StructuredCommonProperties): EventExternal {
    // The when is an expression with no else branch, so every DeliveryEvent subtype must be
    // covered; a new subtype stops compilation until it gets a branch here.
    val riseEvent: BaseEvent =
        when (event) {
            is StructuredEventDeliveryAddressPhotoClicked -> {
                // The photo source enum is mapped value by value, so THUMBNAIL becomes
                // PropDeliveryAddressPhotoSource.THUMBNAIL and STEP becomes
                // PropDeliveryAddressPhotoSource.STEP.
                EventDeliveryAddressPhotoClickedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    deliveryAddressPhotoSource = when (event.source) {
                        StructuredEventDeliveryAddressPhotoClicked.Source.THUMBNAIL -> PropDeliveryAddressPhotoSource.THUMBNAIL
                        StructuredEventDeliveryAddressPhotoClicked.Source.STEP -> PropDeliveryAddressPhotoSource.STEP
                    }
                )
            }

            is StructuredEventDeliveryAddressPhotoReported -> {
                // selectedReasons is passed through unchanged. For the ids, a null customerId
                // becomes -1 and a present one is converted with toLong.
                EventDeliveryAddressPhotoReportedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    addressPhotoReportReasons = event.selectedReasons,
                    // Missing ids are reported as -1
                    customerId = event.customerId?.toLong() ?: -1,
                    addressId = event.addressId?.toLong() ?: -1
                )
            }
        }

    return riseEvent.envelope(properties.toRiseType())
}
