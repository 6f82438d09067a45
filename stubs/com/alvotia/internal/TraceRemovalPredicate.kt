// Stands in for the device-signal SDK's TraceRemovalPredicate: picks the traces that have ended.
package com.alvotia.internal

object TraceRemovalPredicate : (Map.Entry<Int, ActiveTrace>) -> Boolean {
    override fun invoke(entry: Map.Entry<Int, ActiveTrace>): Boolean = entry.value.endTime != null
}
