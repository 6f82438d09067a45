/*
 * Holds optional in-store item details: quantities, weights, units, flags, a nested replacement
 * config, validation details and a picking flow type. Every property defaults to null, so a caller
 * can set only the values it has. Equality and copy come from the data class over all twelve
 * properties. hashCode and toString are written out by hand, and toString also prints three id
 * entries that are always null.
 */
package com.instacart.shopper.analytics.structured

data class StructuredInStoreProperties(
  val shoppingListTab: String? = null,
  val orderedQuantity: Double? = null,
  val orderedWeight: Double? = null,
  val deliveredQuantity: Double? = null,
  val deliveredWeight: Double? = null,
  val costUnit: String? = null,
  val requestUnit: String? = null,
  val willTriggerPartialFlow: Boolean? = null,
  val isReplacement: Boolean? = null,
  val partialReplacementConfig: StructuredPartialReplacementConfig? = null,
  val quantifyValidationDetails: StructuredQuantifyValidationDetails? = null,
  val orderItemPickingFlowType: StructuredOrderItemPickingFlowType? = null,
) {
  /**
   * Folds the properties in the order they are declared. Each non-null hash is added, then the
   * running total is multiplied by 31, and Int overflow wraps silently. With every property null
   * the result is 0. With only orderItemPickingFlowType set, the result equals that enum's
   * identity hash, which is not stable across processes.
   */
  override fun hashCode(): Int {
    // itemId, parentOrderItemId and substituteId are always null and each contribute 0 (31^4 = 923521).
    var result = (shoppingListTab?.hashCode() ?: 0) * 923521
    result = (result + (orderedQuantity?.hashCode() ?: 0)) * 31
    result = (result + (orderedWeight?.hashCode() ?: 0)) * 31
    result = (result + (deliveredQuantity?.hashCode() ?: 0)) * 31
    result = (result + (deliveredWeight?.hashCode() ?: 0)) * 31
    result = (result + (costUnit?.hashCode() ?: 0)) * 31
    result = (result + (requestUnit?.hashCode() ?: 0)) * 31
    result = (result + (willTriggerPartialFlow?.hashCode() ?: 0)) * 31
    result = (result + (isReplacement?.hashCode() ?: 0)) * 31
    result = (result + (partialReplacementConfig?.hashCode() ?: 0)) * 31
    result = (result + (quantifyValidationDetails?.hashCode() ?: 0)) * 31
    return result + (orderItemPickingFlowType?.hashCode() ?: 0)
  }

  /**
   * Builds the text by concatenation, so null properties print as null. The itemId,
   * parentOrderItemId and substituteId entries are fixed text and are not read from any property.
   */
  override fun toString(): String =
    "StructuredInStoreProperties(shoppingListTab=" + shoppingListTab +
      ", itemId=null, parentOrderItemId=null, substituteId=null, orderedQuantity=" + orderedQuantity +
      ", orderedWeight=" + orderedWeight + ", deliveredQuantity=" + deliveredQuantity + ", deliveredWeight=" +
      deliveredWeight + ", costUnit=" + costUnit + ", requestUnit=" + requestUnit +
      ", willTriggerPartialFlow=" + willTriggerPartialFlow + ", isReplacement=" + isReplacement +
      ", partialReplacementConfig=" + partialReplacementConfig + ", quantifyValidationDetails=" +
      quantifyValidationDetails + ", orderItemPickingFlowType=" + orderItemPickingFlowType + ")"
}
