/*
 * Orders pickup-hour items by start, null starts first; other argument types fail the cast.
 */
package com.instacart.telvaren.v2.schedule

import java.util.Comparator

public class CreatePickupHoursItemsComparator<T : Any?> : Comparator<T> {
  public override fun compare(a: T, b: T): Int {
    return compareValues((a as ISPickupHoursItem).start, (b as ISPickupHoursItem).start)
  }
}
