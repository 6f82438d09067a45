/*
 * Orders waitlisted hours by startsAt, nulls first; arguments of any other type throw
 * ClassCastException.
 */
package com.instacart.telvaren.v2.schedule

import com.instacart.shopper.data.batch.shift.ISWaitlistedHour
import java.util.Comparator

public class CreateWaitlistPickupHoursItemsComparator<T : Any?> : Comparator<T> {
  public override fun compare(a: T, b: T): Int {
    return compareValues((a as ISWaitlistedHour).startsAt, (b as ISWaitlistedHour).startsAt)
  }
}
