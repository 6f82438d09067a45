package com.instacart.rise.core.events

/**
 * A tracked Rise event; [eventId] picks its pipeline and names it in the event bundle.
 */
interface IBaseEvent : IBaseMessage {
  val eventId: String
}
