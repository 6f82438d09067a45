/*
 * Wraps a timer row's nullable end time in an Optional, since RxJava streams cannot emit null;
 * observe shares the single INSTANCE.
 */
package com.instacart.shopper.dao.replacementtimer

import com.instacart.shopper.data.ReplacementTimerDbo
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

internal class ReplacementTimerEndAtMapper private constructor() : Function<ReplacementTimerDbo, Optional<Long>> {
    override fun apply(dbo: ReplacementTimerDbo): Optional<Long> =
        Optional.ofNullable(dbo.replacement_timer_end_at)

    companion object {
        val INSTANCE = ReplacementTimerEndAtMapper()
    }
}
