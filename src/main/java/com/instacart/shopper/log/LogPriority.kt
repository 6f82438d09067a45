/*
 * Pairs each priority with an integer level and a description; IGNORABLE's -1 sits below all
 * others.
 */
package com.instacart.shopper.log

enum class LogPriority(val level: Int, val description: String) {
  IGNORABLE(-1, "ignore"),
  VERBOSE(2, "verbose"),
  DEBUG(3, "debug"),
  INFO(4, "info"),
  WARNING(5, "warning"),
  ERROR(6, "error"),
  ASSERT(7, "assert"),
  CRITICAL(8, "critical"),
  CRASH(9, "crash");

  companion object
}
