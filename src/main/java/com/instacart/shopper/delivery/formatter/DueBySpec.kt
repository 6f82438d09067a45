package com.instacart.shopper.delivery.formatter

import java.util.Date

data class DueBySpec(
    val dueAt: Date?,
    val isCompleted: Boolean,
) {
    // Hash and text keep the slots of a badge label that is always null and its flag that is always false.
    override fun hashCode(): Int =
        ((dueAt?.hashCode() ?: 0) * 961 + false.hashCode()) * 31 + isCompleted.hashCode()

    override fun toString(): String =
        "DueBySpec(dueAt=$dueAt, badgeLabel=null, useBadgeLabel=false, isCompleted=$isCompleted)"
}
