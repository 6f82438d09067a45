/*
 * Represents a proto3 message with no declared fields, so its only content is whatever
 * unrecognised bytes were read into unknownFields. The companion ADAPTER sizes and writes exactly
 * those bytes, and when decoding it hands every tag to readUnknownField. A Radio built with
 * defaults therefore encodes to zero bytes.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import okio.ByteString

class Radio(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Radio, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Radio) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike PreSignedUrlForPartUpload, the hash is not cached; it is recomputed from the unknown
   * bytes on each call.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints the same text for every instance, even when two instances differ in unknown bytes and
   * are therefore unequal.
   */
  public override fun toString(): String = "Radio{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): Radio = Radio(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Radio> = object : ProtoAdapter<Radio>(
      FieldEncoding.LENGTH_DELIMITED, 
      Radio::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.Radio", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      public override fun encodedSize(`value`: Radio): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Radio): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: Radio): Unit {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag, whatever its number, goes to readUnknownField, so no tag is treated as a known
      // field and all of them are kept.
      public override fun decode(reader: ProtoReader): Radio {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return Radio(
          unknownFields = unknownFields
        )
      }

      // The result holds nothing, so it equals Radio() and encodes to zero bytes.
      public override fun redact(`value`: Radio): Radio = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
