package com.alvotia.internal

class MetricsSnapshot(
    val firstSeen: Long?,
    val lastSeen: Long?,
    val totalCount: Long?,
    val samples: ArrayList<*>,
    val duration: Long?,
    val extras: ArrayList<*>
) {

    /**
     * Both lists compare element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetricsSnapshot) return false
        if (firstSeen != other.firstSeen) return false
        if (lastSeen != other.lastSeen) return false
        if (totalCount != other.totalCount) return false
        if (samples != other.samples) return false
        if (duration != other.duration) return false
        if (extras != other.extras) return false
        return true
    }

    /**
     * Built from the same six fields as equals. A null field hashes to 0. The hash changes if
     * samples or extras change.
     */
    override fun hashCode(): Int {
        var result = firstSeen.hashCode()
        result = result * 31 + lastSeen.hashCode()
        result = result * 31 + totalCount.hashCode()
        result = result * 31 + samples.hashCode()
        result = result * 31 + duration.hashCode()
        result = result * 31 + extras.hashCode()
        return result
    }
}
