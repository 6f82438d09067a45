/*
 * Converts a PickingValidationRule message into the app's HydraValidationRule. Both enums are
 * translated constant by constant, and threshold, is_error and validation_message are copied
 * unchanged.
 */
@file:JvmName("HydraValidationRuleKt")

package com.instacart.shopper.data.orderitem

import instacart.fulfillment.public_apis.picking.shared.v1.PickingThresholdType
import instacart.fulfillment.public_apis.picking.shared.v1.PickingValidationRule
import instacart.fulfillment.public_apis.picking.shared.v1.PickingValidationType

/**
 * Each when is used as a value over an enum, so it must cover every constant. A constant added to
 * either picking enum stops compilation until a branch is added here. UNKNOWN maps to UNKNOWN
 * rather than failing.
 */
internal fun PickingValidationRule.toMobileType(
) = HydraValidationRule(
  validationType = when (validation_type) {
    PickingValidationType.PICKING_VALIDATION_TYPE_QUANTITY -> HydraValidationRule.ValidationType.VALIDATION_TYPE_QUANTITY
    PickingValidationType.PICKING_VALIDATION_TYPE_WEIGHT -> HydraValidationRule.ValidationType.VALIDATION_TYPE_WEIGHT
    PickingValidationType.PICKING_VALIDATION_TYPE_PRICE -> HydraValidationRule.ValidationType.VALIDATION_TYPE_PRICE
    PickingValidationType.PICKING_VALIDATION_TYPE_UNKNOWN -> HydraValidationRule.ValidationType.VALIDATION_TYPE_UNKNOWN
  },
  thresholdType = when (threshold_type) {
    PickingThresholdType.PICKING_THRESHOLD_TYPE_EQUAL -> HydraValidationRule.ThresholdType.THRESHOLD_TYPE_EQUAL
    PickingThresholdType.PICKING_THRESHOLD_TYPE_MIN -> HydraValidationRule.ThresholdType.THRESHOLD_TYPE_MIN
    PickingThresholdType.PICKING_THRESHOLD_TYPE_MAX -> HydraValidationRule.ThresholdType.THRESHOLD_TYPE_MAX
    PickingThresholdType.PICKING_THRESHOLD_TYPE_UNKNOWN -> HydraValidationRule.ThresholdType.THRESHOLD_TYPE_UNKNOWN
  },
  threshold = threshold,
  isError = is_error,
  validationMessage = validation_message
)
