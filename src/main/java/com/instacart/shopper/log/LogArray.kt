package com.instacart.shopper.log

/**
 * A named list of plain values, logged as a JSON array.
 */
class LogArray(override val key: String, override val value: Array<out Any?>) : LogAttribute()
