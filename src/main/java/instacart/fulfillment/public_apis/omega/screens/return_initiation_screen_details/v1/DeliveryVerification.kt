/*
 * Holds an immutable proto3 message made of a list of verification kinds and one customer name
 * string. ADAPTER sizes, encodes (forward or reverse) and decodes it. While decoding, unrecognised
 * tags and enum numbers are kept in unknownFields, so re-encoding writes them back. equals,
 * hashCode and copy cover the same three values. Builders always throw, so changed instances come
 * from copy.
 */
package instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class DeliveryVerification(
    verifications: List<Verification> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "customerNameWithLastInitial",
        schemaIndex = 1
    )
    val customer_name_with_last_initial: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DeliveryVerification, Nothing>(ADAPTER, unknownFields) {
    /**
     * REPEATED with asRepeated in the adapter, so each element is written with its own tag 1
     * rather than packed.
     */
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1.DeliveryVerification\$Verification#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * Stores a copy of the constructor argument, so later changes to the caller's list do not
     * reach this message.
     */
    val verifications: List<Verification> = immutableCopyOf("verifications", verifications)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeliveryVerification) return false
        // unknownFields count too, so two messages with equal visible fields but different
        // retained bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (verifications != other.verifications) return false
        if (customer_name_with_last_initial != other.customer_name_with_last_initial) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, and 0 means not yet computed; a true result of 0 is
        // recomputed on every call. The value is ((unknownFields·37)+verifications)·37+name.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + verifications.hashCode()
            result = result * 37 + customer_name_with_last_initial.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, but the name always appears after passing through sanitize.
        if (verifications.isNotEmpty()) result += "verifications=$verifications"
        result += """customer_name_with_last_initial=${sanitize(customer_name_with_last_initial)}"""
        return result.joinToString(
            prefix = "DeliveryVerification{",
            separator = ", ",
            postfix = "}"
        )
    }

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR
    )
    /**
     * Always throws, so callers must use copy to derive changed instances.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Any argument left out keeps this instance's value, including unknownFields.
     */
    fun copy(
        verifications: List<Verification> = this.verifications,
        customer_name_with_last_initial: String = this.customer_name_with_last_initial,
        unknownFields: ByteString = this.unknownFields
    ): DeliveryVerification = DeliveryVerification(verifications, customer_name_with_last_initial, unknownFields)

    enum class Verification(override val value: Int) : WireEnum {
        VERIFICATION_UNKNOWN(0),
        VERIFICATION_DELIVERY_PHOTO(1),
        VERIFICATION_CUSTOMER_SIGNATURE(2);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Verification> = object : EnumAdapter<Verification>(
                Verification::class,
                Syntax.PROTO_3,
                VERIFICATION_UNKNOWN
            ) {
                override fun fromValue(value: Int): Verification? = Verification.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): Verification? = when (value) {
                0 -> VERIFICATION_UNKNOWN
                1 -> VERIFICATION_DELIVERY_PHOTO
                2 -> VERIFICATION_CUSTOMER_SIGNATURE
                else -> null
            }
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<DeliveryVerification> = object : ProtoAdapter<DeliveryVerification>(
            FieldEncoding.LENGTH_DELIMITED,
            DeliveryVerification::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1.DeliveryVerification",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/omega/screens/return_initiation_screen_details/v1/return_initiation_screen_details.proto"
        ) {
            // Must agree byte for byte with both encode overloads: an empty list adds 0, and an
            // empty name is skipped exactly as encode skips it.
            override fun encodedSize(value: DeliveryVerification): Int {
                var size = value.unknownFields.size
                size += Verification.ADAPTER.asRepeated().encodedSizeWithTag(1, value.verifications)
                // An empty string is the proto3 default and is not written, so decoding yields ""
                // again.
                if (value.customer_name_with_last_initial != "") size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(2, value.customer_name_with_last_initial)
                return size
            }

            // Writes tag 1, then tag 2, then the retained unknown bytes.
            override fun encode(writer: ProtoWriter, value: DeliveryVerification) {
                Verification.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.verifications)
                if (value.customer_name_with_last_initial != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    2,
                    value.customer_name_with_last_initial
                )
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so the steps run in the opposite
            // order to give the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: DeliveryVerification) {
                writer.writeBytes(value.unknownFields)
                if (value.customer_name_with_last_initial != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    2,
                    value.customer_name_with_last_initial
                )
                Verification.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.verifications)
            }

            override fun decode(reader: ProtoReader): DeliveryVerification {
                // These defaults stand whenever a tag is absent from the input.
                val verifications = mutableListOf<Verification>()
                var customer_name_with_last_initial = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // tryDecode appends the decoded constant to the list. An unrecognised
                        // number such as 7 is instead stored as a varint unknown field under tag
                        // 1, so decoding does not fail.
                        1 -> try {
                            Verification.ADAPTER.tryDecode(reader, verifications)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // If tag 2 appears more than once, the last value read wins.
                        2 -> customer_name_with_last_initial = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DeliveryVerification(verifications, customer_name_with_last_initial, unknownFields)
            }

            // Only unknownFields is cleared; no field is marked redacted, so both the list and the
            // name are kept.
            override fun redact(value: DeliveryVerification): DeliveryVerification = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
