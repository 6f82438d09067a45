/*
 * Closed set of pickup-hours events, so a when over them can be exhaustive: end and cancel
 * confirmations carry a sick-leave flag, edit-down and changed-hours carry nothing, and the zone
 * variants carry a name or an id.
 */
package com.instacart.telvaren.v2.schedule

public sealed class ISPickupHoursBaseEvent {
  public data class ISEndShiftConfirmedEvent(
    public val isSickLeave: Boolean,
  ) : ISPickupHoursBaseEvent()

  public data class ISCancelShiftConfirmedEvent(
    public val isSickLeave: Boolean,
  ) : ISPickupHoursBaseEvent()

  public object ISEditDownShiftConfirmedEvent : ISPickupHoursBaseEvent()

  public object ISHasChangedShiftHoursEvent : ISPickupHoursBaseEvent()

  public data class ISHasChangedShiftHoursToOnDemandZoneEvent(
    public val name: String,
  ) : ISPickupHoursBaseEvent()

  public data class ISHasChangedShiftHoursZoneEvent(
    public val id: Long,
  ) : ISPickupHoursBaseEvent()
}
