package com.instacart.shopper.log

/**
 * One named value. Strings, numbers and booleans are the usual values; a null value is kept and
 * logged as null.
 */
class LogValue(override val key: String, override val value: Any?) : LogAttribute() {

  /**
   * Always throws NullPointerException before any property is set.
   */
  constructor() : this(throw NullPointerException(), Unit)

  constructor(pair: Pair<String, Any?>) : this(pair.first, pair.second)

  constructor(key: String, value: Boolean) : this(key, value as Any?)

  /**
   * Key comes second here, unlike the other overloads.
   */
  constructor(value: Double, key: String) : this(key, value as Any?)

  constructor(key: String, value: Long) : this(key, value as Any?)

  constructor(key: String, value: Int) : this(key, value as Any?)
}
