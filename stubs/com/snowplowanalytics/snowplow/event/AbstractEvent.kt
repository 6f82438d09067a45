// Stand-in for the Snowplow tracker's events (snowplow-android-tracker 2+ is not served by the
// registry).
package com.snowplowanalytics.snowplow.event

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

abstract class AbstractEvent {
    /** When the event happened, in epoch milliseconds; null leaves it to the tracker's clock. */
    var trueTimestamp: Long? = null
}

/** An event whose data is described by its own schema. */
class SelfDescribing(val eventData: SelfDescribingJson) : AbstractEvent()
