/*
 * Records named timing spans. startTrace hands out an id at once and queues the start record, and
 * endTrace queues the end times. collectTraces later passes finished spans to a processor as
 * samples sorted by TraceRecordComparator. Map changes from startTrace, endTrace, cancelTrace and
 * collectTraces are queued on one executor, while removeTrace and drainTraces act on the map
 * directly in the caller's thread.
 */
package com.alvotia.internal

import android.os.SystemClock
import java.util.concurrent.atomic.AtomicInteger

object PerformanceTracer {
    private val dispatcher = SerialExecutor(TracerDispatchConfig, true)
    private val errorHandler = ErrorReporter
    private val timer = ContextHolder()
    private val activeTraces = mutableMapOf<Int, ActiveTrace>()
    private val idCounter = AtomicInteger(0)

    fun startTrace(traceName: String): Int {
        // The id is taken before the try block, so a caller still gets an id when queuing throws.
        // Ending or cancelling such an id then finds no trace.
        val id = idCounter.incrementAndGet()
        try {
            val now = System.currentTimeMillis()
            val startNs = UptimeMark(timer)
            dispatcher.execute { putTrace(id, traceName, now, startNs) }
        } catch (e: Throwable) {
            errorHandler.postError(e, false)
        }
        return id
    }

    fun endTrace(traceId: Int) {
        try {
            val endTime = System.currentTimeMillis()
            val endNs = SystemClock.uptimeMillis()
            dispatcher.execute { updateTrace(traceId, endNs, endTime) }
        } catch (e: Throwable) {
            errorHandler.postError(e, false)
        }
    }

    private fun putTrace(id: Int, name: String, time: Long, ns: UptimeMark) {
        activeTraces[id] = ActiveTrace(name, time, ns)
    }

    private fun updateTrace(id: Int, endNs: Long, endTime: Long) {
        activeTraces[id]?.let {
            // Subtracts the start mark's uptimeMillis from the SystemClock.uptimeMillis reading
            // taken in endTrace; for example, a start of 1000 and an end of 1250 give 250. An end
            // for an unknown or already drained id is ignored.
            it.duration = endNs - it.startMark.uptimeMillis
            it.endTime = endTime
        }
    }

    fun cancelTrace(traceId: Int) {
        dispatcher.execute { removeTrace(traceId) }
    }

    fun collectTraces(processor: EventBatchProcessor) {
        dispatcher.execute { drainTraces(processor) }
    }

    fun removeTrace(traceId: Int) {
        activeTraces.remove(traceId)
    }

    fun drainTraces(function: (Result<List<Sample>>) -> Unit) {
        // Only traces with an end time are reported. When none exist, the function is still
        // called, with an empty list.
        val finished = activeTraces.values.filter { it.endTime != null }
        if (finished.isEmpty()) {
            function(Result.success(emptyList()))
            return
        }
        // finished is a separate list built before this removal, so samples are still made from
        // every ended trace after entries leave the map.
        activeTraces.entries.removeAll { TraceRemovalPredicate(it) }

        val records = finished.map { trace ->
            Sample(
                trace.name,
                trace.startTime,
                trace.endTime,
                trace.duration
            )
        }
        val sorted = records.sortedWith(TraceRecordComparator())
        function(Result.success(sorted))
    }
}
