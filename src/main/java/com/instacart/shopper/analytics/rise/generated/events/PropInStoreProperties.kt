/*
 * Holds the optional in-store picking details of one item as an analytics property and converts
 * them to the matching generated protobuf message. Every constructor value is nullable, and
 * equals, hashCode and toString all read the same twelve values. toString and toProtobuf also emit
 * three identifier fields that are fixed at null. Nested config and validation objects are copied
 * field by field into their proto types, and a missing picking flow type is sent as UNKNOWN rather
 * than left null.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.instacart.rise.core.events.BaseMessage
import com.instacart.rise.core.events.IBaseProp

/**
 * Immutable after construction; a null field means the value was not recorded, and that null
 * carries through to the proto for every field except the picking flow type.
 */
public class PropInStoreProperties(
  public val shoppingListTab: String?,
  public val orderedQuantity: Double?,
  public val orderedWeight: Double?,
  public val deliveredQuantity: Double?,
  public val deliveredWeight: Double?,
  public val costUnit: String?,
  public val requestUnit: String?,
  public val willTriggerPartialFlow: Boolean?,
  public val isReplacement: Boolean?,
  public val partialReplacementConfig: PropPartialReplacementConfig?,
  public val quantifyValidationDetails: PropQuantifyValidationDetails?,
  public val orderItemPickingFlowType: PropOrderItemPickingFlowType?,
) : BaseMessage(),
    IBaseProp {
  /**
   * Checks identity first, then type, then compares all twelve constructor values in declaration
   * order, stopping at the first mismatch.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PropInStoreProperties) return false

    // Doubles are compared as boxed objects (Double.equals), not numerically
    return this.shoppingListTab == other.shoppingListTab &&
        (this.orderedQuantity as Any?) == other.orderedQuantity &&
        (this.orderedWeight as Any?) == other.orderedWeight &&
        (this.deliveredQuantity as Any?) == other.deliveredQuantity &&
        (this.deliveredWeight as Any?) == other.deliveredWeight &&
        this.costUnit == other.costUnit &&
        this.requestUnit == other.requestUnit &&
        this.willTriggerPartialFlow == other.willTriggerPartialFlow &&
        this.isReplacement == other.isReplacement &&
        this.partialReplacementConfig == other.partialReplacementConfig &&
        this.quantifyValidationDetails == other.quantifyValidationDetails &&
        this.orderItemPickingFlowType == other.orderItemPickingFlowType
  }

  /**
   * Folds each value into a running total with the multiplier 31, counting null as 0 and letting
   * Int overflow wrap; Double.hashCode agrees with the boxed comparison in equals. If only
   * shoppingListTab is set, with hash h, there are fourteen multiplications after it, so the
   * result is h times 31 to the 14th power.
   */
  override fun hashCode(): Int {
    var result = shoppingListTab?.hashCode() ?: 0
    // itemId, parentOrderItemId and substituteId are always null
    result = 31 * result
    result = 31 * result
    result = 31 * result
    result = 31 * result + (orderedQuantity?.hashCode() ?: 0)
    result = 31 * result + (orderedWeight?.hashCode() ?: 0)
    result = 31 * result + (deliveredQuantity?.hashCode() ?: 0)
    result = 31 * result + (deliveredWeight?.hashCode() ?: 0)
    result = 31 * result + (costUnit?.hashCode() ?: 0)
    result = 31 * result + (requestUnit?.hashCode() ?: 0)
    result = 31 * result + (willTriggerPartialFlow?.hashCode() ?: 0)
    result = 31 * result + (isReplacement?.hashCode() ?: 0)
    result = 31 * result + (partialReplacementConfig?.hashCode() ?: 0)
    result = 31 * result + (quantifyValidationDetails?.hashCode() ?: 0)
    result = 31 * result + (orderItemPickingFlowType?.hashCode() ?: 0)
    return result
  }

  /**
   * Prints the three fixed identifier fields as null between shoppingListTab and orderedQuantity,
   * so the text shows fields the constructor does not take.
   */
  override fun toString(): String = "PropInStoreProperties(shoppingListTab=$shoppingListTab, itemId=null, parentOrderItemId=null, substituteId=null, orderedQuantity=$orderedQuantity, orderedWeight=$orderedWeight, deliveredQuantity=$deliveredQuantity, deliveredWeight=$deliveredWeight, costUnit=$costUnit, requestUnit=$requestUnit, willTriggerPartialFlow=$willTriggerPartialFlow, isReplacement=$isReplacement, partialReplacementConfig=$partialReplacementConfig, quantifyValidationDetails=$quantifyValidationDetails, orderItemPickingFlowType=$orderItemPickingFlowType)"

  /**
   * Maps each value to the proto field with the same meaning, and rebuilds nested objects only
   * when they are present. A null picking flow type falls back to UNKNOWN's proto value, so that
   * field is never null in the output.
   */
  override fun toProtobuf(): com.instacart.shopper.analytics.rise.generated.protos.PropInStoreProperties =
      com.instacart.shopper.analytics.rise.generated.protos.PropInStoreProperties(
    shopping_list_tab = this.shoppingListTab,
    item_id = null,
    parent_order_item_id = null,
    substitute_id = null,
    ordered_quantity = this.orderedQuantity,
    ordered_weight = this.orderedWeight,
    delivered_quantity = this.deliveredQuantity,
    delivered_weight = this.deliveredWeight,
    cost_unit = this.costUnit,
    request_unit = this.requestUnit,
    will_trigger_partial_flow = this.willTriggerPartialFlow,
    is_replacement = this.isReplacement,
    partial_replacement_config = this.partialReplacementConfig?.let {
      // Copies both threshold values unchanged into the proto type.
      com.instacart.shopper.analytics.rise.generated.protos.PropPartialReplacementConfig(
        weight_percentage_threshold = it.weightPercentageThreshold,
        quantity_delta_threshold = it.quantityDeltaThreshold,
      )
    },
    quantify_validation_details = this.quantifyValidationDetails?.let {
      // Copies all six validation values unchanged into the proto type.
      com.instacart.shopper.analytics.rise.generated.protos.PropQuantifyValidationDetails(
        quantify_validation_type = it.quantifyValidationType,
        quantify_threshold_type = it.quantifyThresholdType,
        quantify_threshold = it.quantifyThreshold,
        quantify_input = it.quantifyInput,
        weight_input = it.weightInput,
        quantify_validation_blocking = it.quantifyValidationBlocking,
      )
    },
    order_item_picking_flow_type = this.orderItemPickingFlowType?.toProtoEnum() ?:
        PropOrderItemPickingFlowType.UNKNOWN.toProtoEnum(),
  )
}
