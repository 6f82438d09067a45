/*
 * Records a session's times, label, status, details and items as a value object compared field by
 * field. Only status and details lack defaults, so every construction must pass both, though
 * details may be null.
 */
package com.alvotia.internal

class SessionRecord(
    val startTime: Long? = null,
    val endTime: Long? = null,
    val updateTime: Long? = null,
    val label: String? = null,
    val status: Int,
    val details: String?,
    val items: List<Any>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionRecord) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (updateTime != other.updateTime) return false
        if (label != other.label) return false
        if (status != other.status) return false
        if (details != other.details) return false
        if (items != other.items) return false
        return true
    }

    /**
     * Status is added as is, and the other fields are hashed with null counted as 0.
     * SessionRecord(status = 2, details = null) stays 0 through label, then becomes 2, 62 and
     * finally 1922.
     */
    override fun hashCode(): Int {
        var result = startTime?.hashCode() ?: 0
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (updateTime?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + status
        result = 31 * result + (details?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }
}
