/*
 * Carries the item issues for checkout interventions. The list is empty unless one is passed in.
 */
package com.instacart.shopper.checkout.interventions.common.usecase

data class CheckoutInterventionsServiceModel(
    val issues: List<ItemIssuesModel> = emptyList(),
)
