/*
 * Stored commando record; primaryKey defaults to 0 and every other field defaults to null.
 */
package com.instacart.shopper.commando

import java.util.Date

data class CommandoEntity(
  val primaryKey: Int = 0,
  val timestampString: String? = null,
  val timestamp: Date? = null,
  val random: String? = null,
  val sig: String? = null
)
