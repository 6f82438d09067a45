/*
 * Holds one availability block in a mutable public field, with no behaviour of its own.
 */
package com.instacart.telvaren.v2.model.presenter;

import com.instacart.shopper.data.schedule.availability.ISAvailabilityBlock;

public final class ISAvailabilityBlockPresenter {
  public ISAvailabilityBlock mBlock;
}
