/*
 * Signals that a source had no new data, names the source in the message, and bases equality and
 * hash on the source alone.
 */
package com.alvotia.internal

internal class NoNewDataException(

    val source: String

) : DataException("Data Exception: no new data available for $source") {

    /**
     * Two instances with the same source are equal even when their stack traces or causes differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoNewDataException) return false
        if (source != other.source) return false
        return true
    }

    override fun hashCode(): Int = source.hashCode()
}
