/*
 * Checks an edited item name and emits a NameUpdateResult with the new name and either a
 * blank-name error message or no suggestion.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.shopper.picking.item.add.impl.R
import com.instacart.shopper.picking.item.quantify.QuantifySuggestion
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal object NameUpdateMapper
  : Function<ItemAddEvent.NameChangeEvent, Observable<out ItemAddResult>> {
  override fun apply(
    event: ItemAddEvent.NameChangeEvent
  ): Observable<out ItemAddResult> {
    // isBlank also counts whitespace-only names such as "  " as empty, so they get the error.
    val suggestion = if (event.newName.isBlank()) {
      QuantifySuggestion.Simple(R.string.error_message_name_empty)
    } else {
      QuantifySuggestion.NoSuggestion
    }
    return Observable.just(ItemAddResult.NameUpdateResult(event.newName, suggestion))
  }
}
