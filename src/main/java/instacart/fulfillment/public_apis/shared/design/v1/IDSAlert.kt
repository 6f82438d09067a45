/*
 * IDSAlert is an immutable proto3 message that carries three optional IDSText parts: a title, a
 * description and button text. Its companion ADAPTER sizes, encodes, decodes and redacts it, using
 * tags 1, 2 and 3 the same way in each method. Bytes that decoding does not recognize are kept in
 * unknownFields and written back out on encode. Each field is left out of the wire form when null,
 * and there is no one-of or enum handling, so any combination of fields is valid.
 */
package instacart.fulfillment.public_apis.shared.design.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class IDSAlert(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val title: IDSText? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  public val description: IDSText? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    jsonName = "buttonText",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  public val button_text: IDSText? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IDSAlert, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws an AssertionError; create modified instances with copy.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    title: IDSText? = this.title,
    description: IDSText? = this.description,
    button_text: IDSText? = this.button_text,
    unknownFields: ByteString = this.unknownFields,
  ): IDSAlert = IDSAlert(title, description, button_text, unknownFields)

  /**
   * unknownFields take part in equality, so two alerts with identical texts but different
   * unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IDSAlert) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (button_text != other.button_text) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, with 0 meaning uncomputed, so a hash that
   * really equals 0 is recomputed on each call. When all three texts are null, the result is
   * unknownFields.hashCode() multiplied by 37 three times, which is that hash times 50653.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (description?.hashCode() ?: 0)
      result = result * 37 + (button_text?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null parts are listed, so an alert with no fields prints IDSAlert{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (title != null) result += """title=$title"""
    if (description != null) result += """description=$description"""
    if (button_text != null) result += """button_text=$button_text"""
    return result.joinToString(prefix = "IDSAlert{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IDSAlert> = object : ProtoAdapter<IDSAlert>(
      FieldEncoding.LENGTH_DELIMITED,
      IDSAlert::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.IDSAlert",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/shared/design/v1/ids_alert.proto"
    ) {
      // This has to match encode byte for byte: each non-null text adds its tagged size, and null
      // ones add nothing.
      override fun encodedSize(value: IDSAlert): Int {
        var size = value.unknownFields.size
        if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.title)
        if (value.description != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.description)
        if (value.button_text != null) size += IDSText.ADAPTER.encodedSizeWithTag(3, value.button_text)
        return size
      }

      override fun encode(writer: ProtoWriter, value: IDSAlert) {
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
        if (value.description != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.description)
        if (value.button_text != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.button_text)
        writer.writeBytes(value.unknownFields)
      }

      // The calls run in the reverse of the encode(ProtoWriter) order because this writer
      // prepends; the finished bytes read tags 1, 2, 3, then the unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: IDSAlert) {
        writer.writeBytes(value.unknownFields)
        if (value.button_text != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.button_text)
        if (value.description != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.description)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
      }

      // Fields absent from the input stay null, and if a tag repeats, the later value replaces the
      // earlier one. Tags other than 1 to 3 are copied into unknownFields.
      override fun decode(reader: ProtoReader): IDSAlert {
        var tmp_title: IDSText? = null
        var tmp_description: IDSText? = null
        var tmp_button_text: IDSText? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> tmp_title = IDSText.ADAPTER.decode(reader)
            2 -> tmp_description = IDSText.ADAPTER.decode(reader)
            3 -> tmp_button_text = IDSText.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IDSAlert(
          title = tmp_title,
          description = tmp_description,
          button_text = tmp_button_text,
          unknownFields = unknownFields
        )
      }

      // Each non-null text is redacted by IDSText's adapter, and unknown bytes are discarded, so
      // unrecognized data does not survive redaction.
      override fun redact(value: IDSAlert): IDSAlert = value.copy(
        title = value.title?.let(IDSText.ADAPTER::redact),
        description = value.description?.let(IDSText.ADAPTER::redact),
        button_text = value.button_text?.let(IDSText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
