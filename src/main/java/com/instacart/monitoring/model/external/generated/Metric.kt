/*
 * Holds one named metric for protobuf encoding, with string tags, a timestamp and optional
 * counter, gauge or timing payloads.
 */
package com.instacart.monitoring.model.external.generated

import kotlin.time.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Because recordedAt is contextual, the protobuf format needs a serializers module that supplies
 * an Instant serializer.
 */
@Serializable
data class Metric(
    @ProtoNumber(1) val name: String,
    @ProtoNumber(2) val counter: CounterMetricPayload? = null,
    @ProtoNumber(3) val gauge: GaugeMetricPayload? = null,
    @ProtoNumber(4) val timing: TimingMetricPayload? = null,
    @ProtoNumber(5) val tags: Map<String, String> = emptyMap(),
    @ProtoNumber(6) @Contextual val recordedAt: Instant,
)
