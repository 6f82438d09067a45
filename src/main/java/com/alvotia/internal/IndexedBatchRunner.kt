package com.alvotia.internal

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs steps one after another: after each step the next one is scheduled on [context]
 * with the delay found in [items] at the new index.
 *
 * Each invocation of [callback] receives the number of steps run so far and whether
 * the end of [items] was reached; no step runs once [cancelled] is set.
 */
internal class IndexedBatchRunner(
    private val context: Dispatcher,
    private val items: ArrayList<Long>,
    private val callback: (Int, Boolean) -> Unit
) {
    private var index = 0
    val cancelled = AtomicBoolean(false)
    val finished = AtomicBoolean(false)
    /**
     * index starts at 0, so the first run reports 1 and schedules items[1]. With 3 items the calls
     * are (1,false), (2,false), (3,true). cancelled is checked only when a step starts.
     */
    val nextStep: ScheduledTask =
        ScheduledTask {
            if (cancelled.get()) return@ScheduledTask
            val isLast = ((++index) >= items.size)
            callback.invoke(index, isLast)
            if (isLast) {
                finished.compareAndSet(false, true)
            } else {
                context.schedule(items[index], nextStep)
            }
        }
}
