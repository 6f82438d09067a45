package com.instacart.telvaren.v2.schedule

/**
 * Events of the zone map screen.
 */
public sealed class ISZoneMapBaseEvent {
  /**
   * A zone in the list was tapped; id is that zone's id.
   */
  public data class ISZoneMapClickEvent(
    public val id: Long,
  ) : ISZoneMapBaseEvent()
}
