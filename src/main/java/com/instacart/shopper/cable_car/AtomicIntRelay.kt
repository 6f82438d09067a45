/*
 * Holds an AtomicInteger and a BehaviorRelay of Int, both starting at zero and updated
 * independently.
 */
package com.instacart.shopper.cable_car

import com.jakewharton.rxrelay3.BehaviorRelay
import java.util.concurrent.atomic.AtomicInteger

class AtomicIntRelay {
  val value = AtomicInteger(0)
  val relay: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)
}
