/*
 * Comment is an immutable proto3 message with three optional nested fields (an IDSIcon icon, an
 * IDSText date_time and an IDSText text), plus unrecognised bytes. Its companion ADAPTER handles
 * sizing, forward and reverse encoding, decoding and redaction, following the same skip-if-null
 * rule throughout. Because every field is nullable, a Comment with no fields set and empty
 * unknownFields encodes to zero bytes. Unknown tags read while decoding are carried in
 * unknownFields and emitted again on encode.
 */
package instacart.fulfillment.public_apis.shopper_metrics.summaries.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * @param date_time Date and time a comment was left
 */
public class Comment(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val icon: IDSIcon? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "dateTime",
    schemaIndex = 1,
  )
  public val date_time: IDSText? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val text: IDSText? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Comment, Nothing>(ADAPTER, unknownFields) {
  /**
   * Throws unconditionally, so copy is the only way to get a modified Comment.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes are compared before the known fields, and any difference there makes two
   * comments unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Comment) return false
    if (unknownFields != other.unknownFields) return false
    if (icon != other.icon) return false
    if (date_time != other.date_time) return false
    if (text != other.text) return false
    return true
  }

  /**
   * The hash is memoised in super.hashCode, with 0 treated as not yet computed. Each null field
   * contributes 0, so Comment() hashes to the unknownFields hash multiplied by 37 three times.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (icon?.hashCode() ?: 0)
      result = result * 37 + (date_time?.hashCode() ?: 0)
      result = result * 37 + (text?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so Comment() prints as "Comment{}". The unknown bytes are
   * never included.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (icon != null) result += """icon=$icon"""
    if (date_time != null) result += """date_time=$date_time"""
    if (text != null) result += """text=$text"""
    return result.joinToString(prefix = "Comment{", separator = ", ", postfix = "}")
  }

  /**
   * Passing null for a field clears it; omitted arguments keep the current values, including
   * unknownFields.
   */
  public fun copy(
    icon: IDSIcon? = this.icon,
    date_time: IDSText? = this.date_time,
    text: IDSText? = this.text,
    unknownFields: ByteString = this.unknownFields,
  ): Comment = Comment(icon, date_time, text, unknownFields)

  public companion object {
    // All three fields are messages, so null is the default that every encode and size check tests
    // for.
    @JvmField
    public val ADAPTER: ProtoAdapter<Comment> = object : ProtoAdapter<Comment>(
      FieldEncoding.LENGTH_DELIMITED, 
      Comment::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.summaries.v1.Comment", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/summaries/v1/summaries.proto"
    ) {
      // The skip conditions mirror both encode methods, keeping the computed size equal to the
      // bytes actually written. For a default Comment this returns 0.
      public override fun encodedSize(`value`: Comment): Int {
        var size = value.unknownFields.size
        if (value.icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.icon)
        if (value.date_time != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.date_time)
        if (value.text != null) size += IDSText.ADAPTER.encodedSizeWithTag(3, value.text)
        return size
      }

      // Fields are written in tag order 1, 2, 3, followed by the preserved unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: Comment) {
        if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
        if (value.date_time != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.date_time)
        if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.text)
        writer.writeBytes(value.unknownFields)
      }

      // The steps are reversed because this writer prepends, which yields the same final order as
      // the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: Comment) {
        writer.writeBytes(value.unknownFields)
        if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.text)
        if (value.date_time != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.date_time)
        if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
      }

      // Any field whose tag never appears stays null, and a repeated tag keeps the last decoded
      // value.
      public override fun decode(reader: ProtoReader): Comment {
        var icon: IDSIcon? = null
        var date_time: IDSText? = null
        var text: IDSText? = null
        // Tags other than 1 to 3 are routed to readUnknownField, and their bytes come back as this
        // value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> icon = IDSIcon.ADAPTER.decode(reader)
            2 -> date_time = IDSText.ADAPTER.decode(reader)
            3 -> text = IDSText.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Comment(
          icon = icon,
          date_time = date_time,
          text = text,
          unknownFields = unknownFields
        )
      }

      // Each present nested value goes through its own adapter's redact, and unknownFields is
      // cleared since it cannot be checked for sensitive data.
      public override fun redact(`value`: Comment): Comment = value.copy(
        icon = value.icon?.let(IDSIcon.ADAPTER::redact),
        date_time = value.date_time?.let(IDSText.ADAPTER::redact),
        text = value.text?.let(IDSText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
