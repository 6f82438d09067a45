/*
 * Gauge metric payload whose double value serializes as protobuf field 1.
 */
package com.instacart.monitoring.model.external.generated

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class GaugeMetricPayload(
  @ProtoNumber(1) val value: Double,
) {
  /**
   * The no-argument form sets value to 42.0.
   */
  constructor() : this(42.0)
}
