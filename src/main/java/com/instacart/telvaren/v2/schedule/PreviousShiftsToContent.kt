/*
 * RxJava mapping function that wraps a list of shift days, unchanged and even when empty, in an
 * ISLce Content packet.
 */
package com.instacart.telvaren.v2.schedule

import com.instacart.shopper.data.batch.shift.ISShiftDay
import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.functions.Function

object PreviousShiftsToContent : Function<List<ISShiftDay>, ISLce<ISPreviousHoursApi.LcePacketPreviousHours>> {
    override fun apply(t: List<ISShiftDay>): ISLce<ISPreviousHoursApi.LcePacketPreviousHours> = ISLce.Content(ISPreviousHoursApi.LcePacketPreviousHours(t))
}
