/*
 * Defines a protobuf-serializable message that carries a batch of metrics with its send time,
 * client SDK version, domain and platform. Each field has a fixed wire tag from 1 to 5. Equality,
 * hashing and the string form all use these same five fields. `sentAt` is `@Contextual`, so the
 * format's serializers module must supply an `Instant` serializer.
 */
package com.instacart.monitoring.model.external.generated

import kotlin.time.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
class IngestRequest(
    @ProtoNumber(1) @Contextual val sentAt: Instant,
    @ProtoNumber(2) val metrics: List<Metric>,
    @ProtoNumber(3) val clientSdkVersion: String,
    @ProtoNumber(4) val domain: Domain,
    @ProtoNumber(5) val platform: Platform
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IngestRequest) return false

        if (sentAt != other.sentAt) return false
        // List equality compares elements pairwise in order, so this relies on `Metric`'s own
        // equality.
        if (metrics != other.metrics) return false
        if (clientSdkVersion != other.clientSdkVersion) return false
        if (domain != other.domain) return false
        return platform == other.platform
    }

    /**
     * Each field is folded in declaration order with multiplier 31, so objects that `equals`
     * treats as equal get the same hash.
     */
    override fun hashCode(): Int {
        var result = sentAt.hashCode()
        result = 31 * result + metrics.hashCode()
        result = 31 * result + clientSdkVersion.hashCode()
        result = 31 * result + domain.hashCode()
        result = 31 * result + platform.hashCode()
        return result
    }

    override fun toString() =
        "IngestRequest(sentAt=$sentAt, metrics=$metrics, clientSdkVersion=$clientSdkVersion, domain=$domain, platform=$platform)"


}
