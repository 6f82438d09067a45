/*
 * An event case that carries one list item, with value equality based on that item.
 */
package com.instacart.telvaren.v2.schedule

data class ISSelectWaitlistHoursItemClickEvent(
    val item: ISWaitlistHoursListItem
) : ISSelectWaitlistHoursEvent()
