/*
 * Holds one scheduled availability day in a mutable public field, with no logic of its own.
 */
package com.instacart.telvaren.v2.model.presenter;

import com.instacart.shopper.data.schedule.availability.ISScheduledAvailabilityDay;

public final class ISScheduledAvailabilityDayPresenter {
  public ISScheduledAvailabilityDay mAvailabilityDay;
}
