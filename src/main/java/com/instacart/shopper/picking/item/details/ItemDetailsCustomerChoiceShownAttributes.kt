package com.instacart.shopper.picking.item.details

/**
 * Extra event attributes for the shown replacement choices.
 */
internal class ItemDetailsCustomerChoiceShownAttributes(
    private val replacementAttributes: List<Pair<Long, List<String>>>
) : Function0<Map<String, Any>> {
    /**
     * All pairs go under the single "attributes" key, unflattened.
     */
    override fun invoke() = mapOf("attributes" to replacementAttributes)
}
