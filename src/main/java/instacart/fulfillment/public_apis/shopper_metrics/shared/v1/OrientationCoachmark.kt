/*
 * Holds a proto3 message with an orientation id, a text string and a coachmark position, plus the
 * Wire adapter that turns it into bytes and back. Values are immutable; copy makes new instances,
 * and equals, hashCode and toString cover the same three fields plus any unknown fields kept from
 * decoding. encodedSize, both encode methods and decode must agree on tags 1 to 3 and on skipping
 * defaults, so a new field needs matching changes in each.
 */
package instacart.fulfillment.public_apis.shopper_metrics.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSCoachmarkPosition
import okio.ByteString

/**
 * Each field defaults to its proto3 identity value, so decoding empty bytes gives a message equal
 * to OrientationCoachmark(); unknownFields keeps tags this schema lacks so they are written back
 * out.
 */
class OrientationCoachmark(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orientationId",
    schemaIndex = 0,
  )
  val orientation_id: String = "",
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val text: String = "",
  @WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSCoachmarkPosition#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val position: IDSCoachmarkPosition = IDSCoachmarkPosition.IDS_COACHMARK_POSITION_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OrientationCoachmark, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, because the Nothing type argument on Message leaves this class without a
   * builder; use copy or the constructor instead.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrientationCoachmark) return false
    if (unknownFields != other.unknownFields) return false
    if (orientation_id != other.orientation_id) return false
    if (text != other.text) return false
    if (position != other.position) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field with 0 meaning not yet computed, so a
   * message whose real hash is 0 recomputes it on each call; each step multiplies by 37 before
   * adding the next field.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + orientation_id.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + position.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """orientation_id=${sanitize(orientation_id)}"""
    result += """text=${sanitize(text)}"""
    result += """position=$position"""
    return result.joinToString(prefix = "OrientationCoachmark{", separator = ", ", postfix = "}")
  }

  fun copy(
    orientation_id: String = this.orientation_id,
    text: String = this.text,
    position: IDSCoachmarkPosition = this.position,
    unknownFields: ByteString = this.unknownFields,
  ): OrientationCoachmark = OrientationCoachmark(orientation_id, text, position, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OrientationCoachmark> = object :
        ProtoAdapter<OrientationCoachmark>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrientationCoachmark::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.OrientationCoachmark", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/content.proto"
    ) {
      // Must use the same skip rules as encode, or the length written for this message inside a
      // parent will not match its bytes; orientation_id "ab" alone costs one key byte, one length
      // byte and two text bytes, giving 4 plus unknownFields.size.
      override fun encodedSize(value: OrientationCoachmark): Int {
        var size = value.unknownFields.size
        if (value.orientation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.orientation_id)
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
        if (value.position != IDSCoachmarkPosition.IDS_COACHMARK_POSITION_UNKNOWN)
            size += IDSCoachmarkPosition.ADAPTER.encodedSizeWithTag(3, value.position)
        return size
      }

      override fun encode(writer: ProtoWriter, value: OrientationCoachmark) {
        if (value.orientation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.orientation_id)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
        if (value.position != IDSCoachmarkPosition.IDS_COACHMARK_POSITION_UNKNOWN)
            IDSCoachmarkPosition.ADAPTER.encodeWithTag(writer, 3, value.position)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end, so fields are written last to first here
      // to give the same byte order as the forward encode: tags 1, 2, 3, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: OrientationCoachmark) {
        writer.writeBytes(value.unknownFields)
        if (value.position != IDSCoachmarkPosition.IDS_COACHMARK_POSITION_UNKNOWN)
            IDSCoachmarkPosition.ADAPTER.encodeWithTag(writer, 3, value.position)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
        if (value.orientation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.orientation_id)
      }

      // Every field starts at its default, so an absent tag leaves the default; if a tag repeats,
      // the last value read wins.
      override fun decode(reader: ProtoReader): OrientationCoachmark {
        var orientation_id: String = ""
        var text: String = ""
        var position: IDSCoachmarkPosition = IDSCoachmarkPosition.IDS_COACHMARK_POSITION_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> orientation_id = ProtoAdapter.STRING.decode(reader)
            2 -> text = ProtoAdapter.STRING.decode(reader)
            3 -> try {
              position = IDSCoachmarkPosition.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return OrientationCoachmark(
          orientation_id = orientation_id,
          text = text,
          position = position,
          unknownFields = unknownFields
        )
      }

      // No field here is marked redacted, so redaction only drops unknown fields and keeps id,
      // text and position.
      override fun redact(value: OrientationCoachmark): OrientationCoachmark = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
