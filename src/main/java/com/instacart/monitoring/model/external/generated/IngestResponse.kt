/*
 * Defines a protobuf-serializable reply holding only an optional error message under wire tag 2.
 * Equality, hashing and the string form use that one field.
 */
package com.instacart.monitoring.model.external.generated

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
class IngestResponse(
    @ProtoNumber(2) val errorMessage: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IngestResponse) return false

        if (errorMessage != other.errorMessage) return false

        return true
    }

    override fun hashCode(): Int {
        // A null message hashes to 0, consistent with `equals` treating null-message responses as
        // equal.
        return errorMessage ?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "IngestResponse(errorMessage=$errorMessage)"
    }
}
