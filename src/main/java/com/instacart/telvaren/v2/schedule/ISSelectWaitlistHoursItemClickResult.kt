/*
 * A result case that carries one list item, with equality and hashing based on that item.
 */
package com.instacart.telvaren.v2.schedule

data class ISSelectWaitlistHoursItemClickResult(
    val item: ISWaitlistHoursListItem
) : ISSelectWaitlistHoursResult()
