/*
 * Carries a timing metric's elapsed duration, as whole milliseconds in an Int, for protobuf
 * encoding.
 */
package com.instacart.monitoring.model.external.generated

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class TimingMetricPayload(
    @ProtoNumber(1) val elapsedMilliseconds: Int,
)
