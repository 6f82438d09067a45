/*
 * Clears the shown error by mapping a dismiss event to an Error result holding null; as a
 * stateless object it needs no view model.
 */
package com.instacart.shopper.picking.select.replacement.options

import io.reactivex.rxjava3.functions.Function

object DismissErrorFunction : Function<SelectReplacementOptionsEvent.DismissError, SelectReplacementOptionsResult> {

    override fun apply(event: SelectReplacementOptionsEvent.DismissError): SelectReplacementOptionsResult =
        SelectReplacementOptionsResult.Error(null)

}
