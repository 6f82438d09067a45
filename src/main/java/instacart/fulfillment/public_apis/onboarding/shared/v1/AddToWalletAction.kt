/*
 * A proto3 message with no declared fields, so its only content is the unknown bytes kept from
 * decoding. Those bytes are written back unchanged on encode, which lets the data survive a
 * decode-encode round trip. Equality, hashing, size and both encode paths all reduce to those
 * bytes, and redaction empties them.
 */
package instacart.fulfillment.public_apis.onboarding.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3

public class AddToWalletAction(
    unknownFields: okio.ByteString = okio.ByteString.EMPTY,
) : Message<AddToWalletAction, Nothing>(ADAPTER, unknownFields) {
    public fun copy(unknownFields: okio.ByteString = this.unknownFields): AddToWalletAction =
            AddToWalletAction(unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AddToWalletAction) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The hash comes straight from the byte string each time and is not cached in the inherited
     * field.
     */
    public override fun hashCode(): Int = unknownFields.hashCode()

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // The result is always AddToWalletAction{}; unknown bytes are never shown.
        return result.joinToString(prefix = "AddToWalletAction{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<AddToWalletAction> = object :
                ProtoAdapter<AddToWalletAction>(
            FieldEncoding.LENGTH_DELIMITED,
            AddToWalletAction::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.shared.v1.AddToWalletAction",
            PROTO_3,
            null,
            "instacart/fulfillment/public_apis/onboarding/shared/v1/actions.proto"
        ) {
            public override fun encodedSize(`value`: AddToWalletAction): Int {
                // The size equals the unknown byte count, so a default instance encodes to zero
                // bytes.
                var size = value.unknownFields.size
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: AddToWalletAction) {
                writer.writeBytes(value.unknownFields)
            }

            // With a single chunk to write, the reverse path produces exactly the same bytes as
            // the forward one.
            public override fun encode(writer: ReverseProtoWriter, `value`: AddToWalletAction) {
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): AddToWalletAction {
                // Every tag goes to readUnknownField, so the whole body is kept as unknownFields.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return AddToWalletAction(
                  unknownFields = unknownFields
                )
            }

            // Clearing the unknown bytes leaves nothing, so the redacted result always equals
            // AddToWalletAction().
            public override fun redact(`value`: AddToWalletAction): AddToWalletAction =
                    value.copy(
              unknownFields = okio.ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
