package com.instacart.shopper.log

/**
 * A named group of attributes, logged as a nested JSON object.
 */
class LogData(override val key: String, vararg attributes: LogAttribute) : LogAttribute() {

  override val value: Array<out LogAttribute> = attributes
}

/**
 * Builds a [LogData] from attributes already gathered in an array.
 */
fun LogData(key: String, value: Array<out LogAttribute>): LogData = LogData(key, *value)
