package com.instacart.telvaren.v2.schedule

import androidx.recyclerview.widget.DiffUtil

/**
 * A waitlist hour row is the same row when it covers the same hour; its contents change with its
 * selection, styles and position.
 */
object DiffCallback : DiffUtil.ItemCallback<ISWaitlistHoursListItem>() {
    override fun areItemsTheSame(oldItem: ISWaitlistHoursListItem, newItem: ISWaitlistHoursListItem): Boolean =
        oldItem.startsAt == newItem.startsAt && oldItem.endsAt == newItem.endsAt

    override fun areContentsTheSame(oldItem: ISWaitlistHoursListItem, newItem: ISWaitlistHoursListItem): Boolean =
        oldItem == newItem
}
