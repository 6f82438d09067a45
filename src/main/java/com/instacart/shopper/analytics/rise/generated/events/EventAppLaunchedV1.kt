/*
 * Describes one app launch as an event with the id fulfillment.app.launched.v1, turning its
 * startup timing, reason, type, force-stop flag and optional deeplink into the generated protobuf
 * message through toProtobuf. Equality and hashing cover only these five properties and leave out
 * the occurredAt inherited from BaseEvent, so two launches with matching data but different times
 * compare equal.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.instacart.shopper.analytics.rise.generated.protos.EventAppLaunchedV1 as EventAppLaunchedV1Data

/**
 * startupWasForceStopped and deeplink may be null and stay null in the protobuf output.
 */
public class EventAppLaunchedV1(
    public val startupTimeToFirstFrameMillis: Long,
    public val startupReason: PropStartupReason,
    public val startupType: PropStartupType,
    public val startupWasForceStopped: Boolean?,
    public val deeplink: String?,
) : BaseEvent() {
    override val eventId: String = "fulfillment.app.launched.v1"

    /**
     * Arguments are named, so listing deeplink before startup_was_force_stopped, unlike the
     * constructor order, has no effect on which field gets which value.
     */
    override fun toProtobuf(): EventAppLaunchedV1Data {
        return EventAppLaunchedV1Data(
            startup_time_to_first_frame_millis = startupTimeToFirstFrameMillis,
            startup_reason = startupReason.toProtoEnum(),
            startup_type = startupType.toProtoEnum(),
            deeplink = deeplink,
            startup_was_force_stopped = startupWasForceStopped,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is EventAppLaunchedV1 &&
            startupTimeToFirstFrameMillis == other.startupTimeToFirstFrameMillis &&
            startupReason == other.startupReason &&
            startupType == other.startupType &&
            startupWasForceStopped == other.startupWasForceStopped &&
            deeplink == other.deeplink
    }

    /**
     * Each null property contributes 0 through Kotlin's nullable hashCode, so a null deeplink
     * lands in the same bucket as any deeplink whose hash is 0.
     */
    override fun hashCode(): Int {
        var result = startupTimeToFirstFrameMillis.hashCode()
        result = 31 * result + startupReason.hashCode()
        result = 31 * result + startupType.hashCode()
        result = 31 * result + startupWasForceStopped.hashCode()
        result = 31 * result + deeplink.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("EventAppLaunchedV1(")
        append("startupTimeToFirstFrameMillis=${this@EventAppLaunchedV1.startupTimeToFirstFrameMillis}, ")
        append("startupReason=${this@EventAppLaunchedV1.startupReason}, ")
        append("startupType=${this@EventAppLaunchedV1.startupType}, ")
        append("startupWasForceStopped=${this@EventAppLaunchedV1.startupWasForceStopped}, ")
        append("deeplink=${this@EventAppLaunchedV1.deeplink}")
        append(")")
    }
}
