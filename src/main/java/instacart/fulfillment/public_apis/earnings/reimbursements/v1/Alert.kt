/*
 * Holds an alert's title, description and call-to-action text as an immutable proto3 message of
 * three strings, encoded and decoded by the companion ADAPTER. An empty string is the proto3
 * default, so encoding skips it and decoding an absent tag gives "". As a result, an Alert with
 * all fields empty and no unknown fields encodes to zero bytes and decodes back to an equal
 * instance. Tags other than 1 to 3 are kept in unknownFields and written out again on encode.
 * hashCode caches its result in the base class field.
 */
package instacart.fulfillment.public_apis.earnings.reimbursements.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Alert(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  val description: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "ctaText",
    schemaIndex = 2,
  )
  @JvmField
  val cta_text: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Alert, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Calling this always throws AssertionError, so build changed instances with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    title: String = this.title,
    description: String = this.description,
    cta_text: String = this.cta_text,
    unknownFields: ByteString = this.unknownFields,
  ): Alert = Alert(title, description, cta_text, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Alert) return false
    // Unknown bytes count toward equality, so otherwise identical alerts decoded from different
    // payloads can differ.
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (cta_text != other.cta_text) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // 0 means not yet computed. A real hash of 0 is computed again on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + cta_text.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the null checks in a message with nested fields, every field is always listed here,
    // even when it is "". Each value first passes through the library's sanitize.
    result += """title=${sanitize(title)}"""
    result += """description=${sanitize(description)}"""
    result += """cta_text=${sanitize(cta_text)}"""
    return result.joinToString(prefix = "Alert{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Alert> = object : ProtoAdapter<Alert>(
      FieldEncoding.LENGTH_DELIMITED, 
      Alert::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.earnings.reimbursements.v1.Alert",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/earnings/reimbursements/v1/reimbursements.proto"
    ) {
      override fun encodedSize(value: Alert): Int {
        var size = value.unknownFields.size
        // A field equal to "" adds nothing. For example, Alert(title = "Hi") counts only the tag,
        // the length byte and the 2 bytes of "Hi", 4 bytes in all.
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.description != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
        if (value.cta_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.cta_text)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Alert) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        if (value.cta_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cta_text)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse tag order, after unknownFields, because ReverseProtoWriter
      // builds its output from the end.
      override fun encode(writer: ReverseProtoWriter, value: Alert) {
        writer.writeBytes(value.unknownFields)
        if (value.cta_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cta_text)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      override fun decode(reader: ProtoReader): Alert {
        // The locals start at "" so that any tag missing from the input decodes to the same value
        // the constructor uses by default.
        var title: String = ""
        var description: String = ""
        var cta_text: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value, so the last occurrence wins.
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> description = ProtoAdapter.STRING.decode(reader)
            3 -> cta_text = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Alert(
          title = title,
          description = description,
          cta_text = cta_text,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared. The three strings are returned unchanged.
      override fun redact(value: Alert): Alert = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
