/*
 * Domains a payload can name, encoded in protobuf as numbers 0 and 1.
 */
package com.instacart.monitoring.model.external.generated

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
enum class Domain {
  @ProtoNumber(0) DOMAIN_UNKNOWN,

  @ProtoNumber(1) DOMAIN_SHOPPER_APP,
}
