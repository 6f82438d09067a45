/*
 * Models a message with no declared fields, whose only content is the unknown-field bytes it was
 * decoded with. Its companion ADAPTER sizes, writes, reads and redacts those bytes. Because every
 * tag read is kept as unknown, an instance round-trips whatever it was given, and an empty
 * instance encodes to zero bytes. Equality, hashing and copy all depend on the unknown-field bytes
 * alone.
 */
package instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class AssociateSignature(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AssociateSignature, Nothing>(ADAPTER, unknownFields) {
  /**
   * The Kotlin-only form exposes no builder, so this always throws; build instances with the
   * constructor or copy instead.
   */
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AssociateSignature) return false
    // Two instances are equal only when their unknown-field bytes match, since there are no other
    // fields to compare.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "AssociateSignature{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): AssociateSignature =
      AssociateSignature(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AssociateSignature> = object :
        ProtoAdapter<AssociateSignature>(
      FieldEncoding.LENGTH_DELIMITED, 
      AssociateSignature::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.AssociateSignature", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/return_instructions_screen_details/v1/return_instructions_screen_details.proto"
    ) {
      override fun encodedSize(`value`: AssociateSignature): Int {
        var size = 0
        // Size is just the preserved bytes, for example 0 for a freshly constructed instance.
        return size + `value`.unknownFields.size
      }

      override fun encode(writer: ProtoWriter, `value`: AssociateSignature) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: AssociateSignature) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AssociateSignature {
        // forEachTag reads until the message ends and returns the bytes of every tag passed to
        // readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          reader.readUnknownField(tag)
        }
        return AssociateSignature(
          unknownFields = unknownFields
        )
      }

      // Redaction drops the unknown bytes, leaving an empty message.
      override fun redact(`value`: AssociateSignature): AssociateSignature = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
