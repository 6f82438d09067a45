/*
 * Maps an error-acknowledged event straight to a Content result with the acknowledged marker,
 * which the reducer uses to clear the error.
 */
package com.instacart.telvaren.v2.schedule

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

private object ErrorAcknowledgedMapper : Function<ISSelectWaitlistHoursErrorAcknowledgedEvent, ISLce<ISSelectWaitlistHoursResult>> {
    override fun apply(event: ISSelectWaitlistHoursErrorAcknowledgedEvent): ISLce<ISSelectWaitlistHoursResult> {
        return ISLce.Content(ISSelectWaitlistHoursErrorAcknowledgedResult)
    }

}
