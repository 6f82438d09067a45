package com.instacart.shopper.shopping.list

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Loading while either check is; then a failing item-change check wins over the unread-message
 * check, whose result is used otherwise.
 */
internal object ValidatePendingChangesCombiner :
    BiFunction<ISLce<ShoppingListValidationState>, ISLce<ShoppingListValidationState>, ISLce<ShoppingListValidationState>> {
    override fun apply(
        itemChanges: ISLce<ShoppingListValidationState>,
        unreadMessages: ISLce<ShoppingListValidationState>,
    ): ISLce<ShoppingListValidationState> = when {
        itemChanges is ISLce.Loading || unreadMessages is ISLce.Loading -> ISLce.Loading()
        itemChanges.content()?.success == false -> itemChanges
        else -> unreadMessages
    }
}
