/*
 * Holds what the row, label, radio and action classes in this package share: they read
 * idsTransformer for conversions and call events to report user actions.
 */
package com.instacart.shopper.delivery.vehicle.preferences

import com.instacart.shopper.compliance.common.ui.ComplianceCommonUiTransformerImpl
import com.instacart.shopper.ids.proto.IdsTransformerImpl

class DeliveryVehiclePreferencesTransformerImpl(
    val idsTransformer: IdsTransformerImpl,
    val complianceCommonUiTransformer: ComplianceCommonUiTransformerImpl,
    val events: (DeliveryVehiclePreferencesEvent) -> Unit
) : DeliveryVehiclePreferencesTransformer
