/*
 * Enumerates client platforms for protobuf encoding; each ProtoNumber sets the integer written on
 * the wire.
 */
package com.instacart.monitoring.model.external.generated

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
enum class Platform {
    @ProtoNumber(0) PLATFORM_UNKNOWN,
    @ProtoNumber(1) PLATFORM_IOS,
    @ProtoNumber(2) PLATFORM_ANDROID,
}
