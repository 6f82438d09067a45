/*
 * Turns any stream error into a Result.Error paired with a fresh ScreenLoad event.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.functions.Function

object ScreenLoadErrorMapper : Function<Throwable, Result.Error> {
    override fun apply(error: Throwable): Result.Error {
        return Result.Error(error, Event.ScreenLoad())
    }
}
