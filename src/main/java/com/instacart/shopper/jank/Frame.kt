/*
 * A rendered frame, seen only through its duration in nanoseconds.
 */
package com.instacart.shopper.jank

interface Frame {
  val durationNanos: Long
}
