/*
 * RxJava mapping function that turns any Throwable into an ISLce Error for the previous-hours
 * packet.
 */
package com.instacart.telvaren.v2.schedule

import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.functions.Function

object PreviousShiftsToError : Function<Throwable, ISLce<ISPreviousHoursApi.LcePacketPreviousHours>> {
    override fun apply(t: Throwable): ISLce<ISPreviousHoursApi.LcePacketPreviousHours> = ISLce.Error(error = t)
}
