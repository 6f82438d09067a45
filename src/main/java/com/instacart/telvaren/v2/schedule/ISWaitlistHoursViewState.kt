/*
 * Immutable snapshot of the waitlist hours screen; the title, subtitle, items and error may each
 * be null.
 */
package com.instacart.telvaren.v2.schedule

import com.instacart.shopper.core.errors.ISErrorContent

data class ISWaitlistHoursViewState(
    val showLoading: Boolean,
    val title: String?,
    val subtitle: String?,
    val items: List<ISWaitlistHoursListItem>?,
    val error: ISErrorContent?,
    val finish: Boolean
)
