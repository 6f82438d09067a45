package com.instacart.telvaren.v2.schedule.availability

import com.instacart.shopper.data.availability.Availability
import com.instacart.shopper.data.availability.AvailabilityDay
import com.instacart.shopper.data.availability.TimeBlock
import com.instacart.shopper.data.schedule.availability.ISAvailabilityBlock
import com.instacart.shopper.ext.isSameDay

/**
 * Merges a block edited on the hour screen into the cached availability.
 */
object ISAvailabilityMapper {

    /**
     * The block is put in the day its start falls on. The cached block it replaces is the one
     * whose other end was not edited: the same end when the start was picked, the same start when
     * the end was picked. A block with no such match, or a day not yet cached, is added. Both of
     * the block's times must be set.
     */
    fun updateBlock(block: ISAvailabilityBlock, isStart: Boolean, availability: Availability): Availability {
        val edited = TimeBlock(block.startAt!!, block.endAt!!)
        val days = availability.days.toMutableList()
        when (val found = days.indexOfFirst { it.date.isSameDay(edited.startsAt) }) {
            -1 -> days.add(AvailabilityDay(edited.startsAt, listOf(edited)))
            else -> {
                val blocks = days[found].blocks.toMutableList()
                val replaced = blocks.indexOfFirst {
                    if (isStart) it.endsAt == edited.endsAt else it.startsAt == edited.startsAt
                }
                if (replaced == -1) blocks.add(edited) else blocks[replaced] = edited
                days[found] = days[found].copy(blocks = blocks)
            }
        }
        return availability.copy(days = days)
    }
}
