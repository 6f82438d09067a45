/*
 * Joins two strings with a spaced slash, so "a" and "b" give "a / b", and can be passed wherever a
 * two-argument string function is expected.
 */
package com.instacart.shopper.util.batch

internal object OrderItemSummaryJoiner : (String, String) -> String {
  override fun invoke(first: String, second: String): String = "$first / $second"
}
