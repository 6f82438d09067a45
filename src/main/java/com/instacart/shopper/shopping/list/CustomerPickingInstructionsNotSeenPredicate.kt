/*
 * Passes a view state only when the batch's seen educations lack the customer picking instructions
 * sheet entry.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.functions.Predicate

object CustomerPickingInstructionsNotSeenPredicate : Predicate<Any> {
    override fun test(state: Any): Boolean {
        val state = state as ShoppingListState
        // The batch must be non-null here; a null batch throws.
        return !state.batch!!.clientSettings.seenEducations.contains("customer_picking_instructions_sheet_education")
    }
}
