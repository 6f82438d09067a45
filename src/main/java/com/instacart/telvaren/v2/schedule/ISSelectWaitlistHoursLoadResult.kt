/*
 * A result case that wraps the ISWaitlistableHours type that getShiftWaitlistableHours returns.
 */
package com.instacart.telvaren.v2.schedule

import com.instacart.shopper.data.batch.shift.ISWaitlistableHours

data class ISSelectWaitlistHoursLoadResult(
    val waitlistableHours: ISWaitlistableHours
) : ISSelectWaitlistHoursResult()
