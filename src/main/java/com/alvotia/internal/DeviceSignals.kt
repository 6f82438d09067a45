/*
 * Holds ten collected signal lists and flags as a value object whose equality and hash cover every
 * field. Lists compare by content, so two instances built from equal lists are equal. pending is
 * the only field that cannot be null.
 */
package com.alvotia.internal

class DeviceSignals(
    val entries: ArrayList<Any>?,
    val events: ArrayList<Any>?,
    val tags: ArrayList<Any>?,
    val enabled: Boolean?,
    val pending: ArrayList<Any>,
    val labels: List<Any>?,
    val sources: List<Any>?,
    val filters: List<Any>?,
    val active: Boolean?,
    val extras: List<Any>?
) {
    /**
     * Fields are compared in declaration order, and the first difference returns false; a null
     * field equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceSignals) return false
        if (entries != other.entries) return false
        if (events != other.events) return false
        if (tags != other.tags) return false
        if (enabled != other.enabled) return false
        if (pending != other.pending) return false
        if (labels != other.labels) return false
        if (sources != other.sources) return false
        if (filters != other.filters) return false
        if (active != other.active) return false
        if (extras != other.extras) return false
        return true
    }

    /**
     * Folds each field with the 31 multiplier and counts a null field as 0, so equal instances
     * hash alike. With every nullable field null and an empty pending list (hash 1), the result
     * goes 1, 31, 961, 29791, 923521 and ends at 28629151. The ArrayList fields are mutable, so
     * changing one after the object is stored in a hash set or map changes its hash.
     */
    override fun hashCode(): Int {
        var result = entries?.hashCode() ?: 0
        result = 31 * result + (events?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (enabled?.hashCode() ?: 0)
        result = 31 * result + pending.hashCode()
        result = 31 * result + (labels?.hashCode() ?: 0)
        result = 31 * result + (sources?.hashCode() ?: 0)
        result = 31 * result + (filters?.hashCode() ?: 0)
        result = 31 * result + (active?.hashCode() ?: 0)
        result = 31 * result + (extras?.hashCode() ?: 0)
        return result
    }
}
