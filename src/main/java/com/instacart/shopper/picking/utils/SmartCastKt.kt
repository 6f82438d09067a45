/*
 * Reads a value of any type as a Double or a Long, or gives null when it holds no readable number.
 */
@file:JvmName("SmartCastKt")

package com.instacart.shopper.picking.utils

/**
 * Types not matched above fall back to parsing their toString text.
 */
internal fun Any?.smartCastDoubleOrNull(): Double? = when (this) {
    is Double -> this
    is Int -> this.toDouble()
    is Long -> this.toDouble()
    is Float -> this.toDouble()
    is String -> this.toDoubleOrNull() ?: this.toLongOrNull()?.toDouble()
    is Number -> this.toDouble()
    null -> null
    else -> this.toString().toDoubleOrNull()
}

/**
 * Fractions truncate toward zero, so 2.9 and "2.9" both give 2.
 */
internal fun Any?.smartCastLongOrNull(): Long? = when (this) {
    is Long -> this
    is Int -> this.toLong()
    is Double -> this.toLong()
    is Float -> this.toLong()
    is String -> this.toLongOrNull() ?: this.toDoubleOrNull()?.toLong()
    is Number -> this.toLong()
    null -> null
    else -> this.toString().toLongOrNull()
}
