/*
 * Counter metric payload whose count serializes as protobuf field 1.
 */
package com.instacart.monitoring.model.external.generated

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class CounterMetricPayload(
  @ProtoNumber(1) val count: Int,
) {
  /**
   * The no-argument form records a count of 1.
   */
  constructor() : this(1)
}
