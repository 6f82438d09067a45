/*
 * Carries a request to set a maximum delivery distance preference as a proto3 message with a oneof
 * named "type". The oneof holds either an empty NoMaxDistanceSet marker or an Int32 distance. The
 * constructor allows at most one of the two to be non-null, and decode and copy both build through
 * that constructor, so they are held to the same rule. Unlike plain proto3 fields, the oneof
 * members are written whenever they are non-null, so a distance of 0 is sent and stays distinct
 * from "unset". Unrecognized tags are kept as unknownFields bytes and written back on encode.
 */
package instacart.fulfillment.public_apis.compliance.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import okio.ByteString

class UpdateComplianceMaxDeliveryDistancePreferenceRequest(
    @field:WireField(
        tag = 1,
        adapter =
                "instacart.fulfillment.public_apis.compliance.v1.UpdateComplianceMaxDeliveryDistancePreferenceRequest${'$'}NoMaxDistanceSet#ADAPTER",
        jsonName = "noMaxDistanceSet",
        oneofName = "type",
        schemaIndex = 0
    )
    val no_max_distance_set: NoMaxDistanceSet? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "maxDistanceValue",
        oneofName = "type",
        schemaIndex = 1
    )
    val max_distance_value: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateComplianceMaxDeliveryDistancePreferenceRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * countNonNull counts how many arguments are non-null. With both set it returns 2, and require
     * throws IllegalArgumentException; with neither or one set the object is built.
     */
    init {
        require(countNonNull(no_max_distance_set, max_distance_value) <= 1) {
            "At most one of no_max_distance_set, max_distance_value may be non-null"
        }
    }

    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UpdateComplianceMaxDeliveryDistancePreferenceRequest) return false
        // Nullable fields compare with Kotlin ==, so two requests with both members null are equal
        // if their unknownFields also match.
        if (unknownFields != other.unknownFields) return false
        if (no_max_distance_set != other.no_max_distance_set) return false
        if (max_distance_value != other.max_distance_value) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null member adds 0 to the hash, so an empty request hashes to
            // unknownFields.hashCode() alone.
            result = result * 37 + (no_max_distance_set?.hashCode() ?: 0)
            result = result * 37 + (max_distance_value?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null members appear, so an empty request prints as
        // "UpdateComplianceMaxDeliveryDistancePreferenceRequest{}".
        if (no_max_distance_set != null) result += """no_max_distance_set=$no_max_distance_set"""
        if (max_distance_value != null) result += """max_distance_value=$max_distance_value"""
        return result.joinToString(prefix =
                "UpdateComplianceMaxDeliveryDistancePreferenceRequest{", separator = ", ", postfix =
                "}")
    }

    /**
     * The result goes back through the constructor's require. For example, calling
     * copy(max_distance_value = 5) on a request whose no_max_distance_set is non-null throws; you
     * must also pass no_max_distance_set = null.
     */
    public fun copy(
        no_max_distance_set: NoMaxDistanceSet? = this.no_max_distance_set,
        max_distance_value: Int? = this.max_distance_value,
        unknownFields: ByteString = this.unknownFields
    ): UpdateComplianceMaxDeliveryDistancePreferenceRequest =
            UpdateComplianceMaxDeliveryDistancePreferenceRequest(no_max_distance_set, max_distance_value, unknownFields)

    /**
     * A message with no fields of its own: only its presence in tag 1 carries meaning. On the wire
     * it takes 2 bytes, the key and a zero length, plus any unknown bytes.
     */
    public class NoMaxDistanceSet(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<NoMaxDistanceSet, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
        public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is NoMaxDistanceSet) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        public override fun hashCode(): Int {
            // Unlike the outer message, this hash is not cached and is recomputed from
            // unknownFields on every call.
            var result = unknownFields.hashCode()
            return result
        }

        public override fun toString(): String {
            val result = mutableListOf<String>()
            // The list stays empty, so this always returns "NoMaxDistanceSet{}", even when
            // unknownFields holds bytes.
            return result.joinToString(prefix = "NoMaxDistanceSet{", separator = ", ", postfix = "}")
        }

        public fun copy(unknownFields: ByteString = this.unknownFields): NoMaxDistanceSet =
                NoMaxDistanceSet(unknownFields)

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<NoMaxDistanceSet> = object :
                    ProtoAdapter<NoMaxDistanceSet>(
                FieldEncoding.LENGTH_DELIMITED,
                NoMaxDistanceSet::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.compliance.v1.UpdateComplianceMaxDeliveryDistancePreferenceRequest.NoMaxDistanceSet",
                Syntax.PROTO_3,
                null,
                "instacart/fulfillment/public_apis/compliance/v1/max_delivery_distance_preference.proto"
            ) {
                // With no declared fields, the size is just the preserved unknown bytes, which is
                // 0 for a fresh marker.
                public override fun encodedSize(value: NoMaxDistanceSet): Int {
                    var size = value.unknownFields.size
                    return size
                }

                public override fun encode(writer: ProtoWriter, value: NoMaxDistanceSet): Unit {
                    writer.writeBytes(value.unknownFields)
                }

                public override fun encode(writer: ReverseProtoWriter, value: NoMaxDistanceSet):
                        Unit {
                    writer.writeBytes(value.unknownFields)
                }

                public override fun decode(reader: ProtoReader): NoMaxDistanceSet {
                    // Every tag is treated as unknown and kept, so arbitrary content inside tag 1
                    // is carried through unchanged.
                    val unknownFields = reader.forEachTag(reader::readUnknownField)
                    return NoMaxDistanceSet(
                        unknownFields = unknownFields
                    )
                }

                public override fun redact(value: NoMaxDistanceSet): NoMaxDistanceSet = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<UpdateComplianceMaxDeliveryDistancePreferenceRequest> =
                object : ProtoAdapter<UpdateComplianceMaxDeliveryDistancePreferenceRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            UpdateComplianceMaxDeliveryDistancePreferenceRequest::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.compliance.v1.UpdateComplianceMaxDeliveryDistancePreferenceRequest",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/compliance/v1/max_delivery_distance_preference.proto"
        ) {
            // A null member adds 0 here and writes nothing in encode, so only the set member
            // counts. For example, max_distance_value=50 costs 2 bytes (key 16, varint 50), while
            // a negative value costs 11 because int32 negatives are sign-extended to a 10-byte
            // varint.
            public override fun encodedSize(value: UpdateComplianceMaxDeliveryDistancePreferenceRequest): Int {
                var size = value.unknownFields.size
                size += NoMaxDistanceSet.ADAPTER.encodedSizeWithTag(1,
                        value.no_max_distance_set)
                size +=
                        ProtoAdapter.INT32.encodedSizeWithTag(2, value.max_distance_value)
                return size
            }

            public override fun encode(writer: ProtoWriter,
                    value: UpdateComplianceMaxDeliveryDistancePreferenceRequest): Unit {
                // The null member is skipped by encodeWithTag, so at most one of these two calls
                // writes bytes, given the constructor's rule.
                NoMaxDistanceSet.ADAPTER.encodeWithTag(writer, 1, value.no_max_distance_set)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.max_distance_value)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter,
                    value: UpdateComplianceMaxDeliveryDistancePreferenceRequest): Unit {
                // The steps run in reverse because the writer fills from the end; the resulting
                // bytes match the forward encode.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.max_distance_value)
                NoMaxDistanceSet.ADAPTER.encodeWithTag(writer, 1, value.no_max_distance_set)
            }

            public override fun decode(reader: ProtoReader):
                    UpdateComplianceMaxDeliveryDistancePreferenceRequest {
                var no_max_distance_set: NoMaxDistanceSet? = null
                var max_distance_value: Int? = null
                // A repeated tag keeps its last value. If a payload carries both tag 1 and tag 2,
                // both locals end up non-null and the constructor's require throws instead of one
                // value replacing the other.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> no_max_distance_set = NoMaxDistanceSet.ADAPTER.decode(reader)
                        2 -> max_distance_value = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UpdateComplianceMaxDeliveryDistancePreferenceRequest(
                    no_max_distance_set = no_max_distance_set,
                    max_distance_value = max_distance_value,
                    unknownFields = unknownFields
                )
            }

            // The nested marker is redacted through its own adapter, which clears its unknown
            // bytes. max_distance_value is kept as it is, and the outer unknownFields is emptied.
            public override fun redact(value: UpdateComplianceMaxDeliveryDistancePreferenceRequest):
                    UpdateComplianceMaxDeliveryDistancePreferenceRequest = value.copy(
                no_max_distance_set = value.no_max_distance_set?.let(NoMaxDistanceSet.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
