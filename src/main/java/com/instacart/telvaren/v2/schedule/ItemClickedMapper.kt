/*
 * Wraps a clicked item in an item-click Content result, and the reducer then flips that item's
 * selection and style in the list.
 */
package com.instacart.telvaren.v2.schedule

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

private object ItemClickedMapper : Function<ISSelectWaitlistHoursItemClickEvent, ISLce<ISSelectWaitlistHoursResult>> {
    override fun apply(event: ISSelectWaitlistHoursItemClickEvent): ISLce<ISSelectWaitlistHoursResult> {
       return ISLce.Content(ISSelectWaitlistHoursItemClickResult(event.item))
    }

}
