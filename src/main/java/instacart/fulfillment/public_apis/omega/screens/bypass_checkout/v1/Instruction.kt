/*
 * Defines an immutable proto3 message that holds a title, subtitle, image URL, primary button
 * title, instruction type and an optional detrimental button, serialized through Wire's
 * ProtoAdapter. Instances come from the constructor or copy, and ADAPTER sizes, writes (forward or
 * reverse), reads and redacts them. A field equal to its default (empty string,
 * INSTRUCTION_TYPE_UNKNOWN, null) is never written, so it decodes back to that same default.
 * Unrecognized tags are kept as raw bytes in unknownFields, which count in equality and hashing
 * and are written back out on encode.
 */
package instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * No field uses tag 5, so tag-5 data read by decode ends up in unknownFields and is not lost.
 */
public class Instruction(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val subtitle: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "imageUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val image_url: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "primaryButtonTitle",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val primary_button_title: String = "",
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.InstructionType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val type: InstructionType = InstructionType.INSTRUCTION_TYPE_UNKNOWN,
  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.DetrimentalButton#ADAPTER",
    jsonName = "detrimentalButton",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val detrimental_button: DetrimentalButton? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Instruction, Nothing>(ADAPTER, unknownFields) {
  // unknownFields are compared too, so two instances with identical visible fields but different
  // retained unknown bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Instruction) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (image_url != other.image_url) return false
    if (primary_button_title != other.primary_button_title) return false
    if (type != other.type) return false
    if (detrimental_button != other.detrimental_button) return false
    return true
  }

  // Caches the result in the inherited hashCode field, where 0 means not yet computed; a combined
  // hash that happens to be 0 is recomputed on every call. A null button contributes 0 before the
  // final multiply-add.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + subtitle.hashCode()
      result = result * 37 + image_url.hashCode()
      result = result * 37 + primary_button_title.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + (detrimental_button?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Strings go through sanitize before joining, and detrimental_button appears only when it is
  // non-null.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """subtitle=${sanitize(subtitle)}"""
    result += """image_url=${sanitize(image_url)}"""
    result += """primary_button_title=${sanitize(primary_button_title)}"""
    result += """type=$type"""
    if (detrimental_button != null) result += """detrimental_button=$detrimental_button"""
    return result.joinToString(prefix = "Instruction{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, so callers change values through copy instead.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Keeps the current unknownFields unless a new value is passed, so copying a decoded message
  // still re-encodes the bytes it did not recognize.
  public fun copy(
    title: String = this.title,
    subtitle: String = this.subtitle,
    image_url: String = this.image_url,
    primary_button_title: String = this.primary_button_title,
    type: InstructionType = this.type,
    detrimental_button: DetrimentalButton? = this.detrimental_button,
    unknownFields: ByteString = this.unknownFields,
  ): Instruction = Instruction(title, subtitle, image_url, primary_button_title, type,
      detrimental_button, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Instruction> = object : ProtoAdapter<Instruction>(
      FieldEncoding.LENGTH_DELIMITED, 
      Instruction::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.Instruction", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bypass_checkout/v1/bypass_checkout_service.proto"
    ) {
      // The skip conditions here must match both encode methods exactly; otherwise the length
      // prefix written for this message would disagree with the bytes that follow. For example, an
      // instance with all defaults and empty unknownFields has size 0.
      public override fun encodedSize(`value`: Instruction): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
        if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.image_url)
        if (value.primary_button_title != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.primary_button_title)
        if (value.type != InstructionType.INSTRUCTION_TYPE_UNKNOWN) size +=
            InstructionType.ADAPTER.encodedSizeWithTag(6, value.type)
        if (value.detrimental_button != null) size +=
            DetrimentalButton.ADAPTER.encodedSizeWithTag(7, value.detrimental_button)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Instruction) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image_url)
        if (value.primary_button_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.primary_button_title)
        if (value.type != InstructionType.INSTRUCTION_TYPE_UNKNOWN)
            InstructionType.ADAPTER.encodeWithTag(writer, 6, value.type)
        if (value.detrimental_button != null)
            DetrimentalButton.ADAPTER.encodeWithTag(writer, 7, value.detrimental_button)
        // Retained unknown bytes are written after every known field.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output back to front, so fields are written in the reverse
      // of forward encode order (unknownFields first, tag 1 last). The resulting bytes are ordered
      // the same as the forward writer's: tags 1 to 7, then unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: Instruction) {
        writer.writeBytes(value.unknownFields)
        if (value.detrimental_button != null)
            DetrimentalButton.ADAPTER.encodeWithTag(writer, 7, value.detrimental_button)
        if (value.type != InstructionType.INSTRUCTION_TYPE_UNKNOWN)
            InstructionType.ADAPTER.encodeWithTag(writer, 6, value.type)
        if (value.primary_button_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.primary_button_title)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image_url)
        if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // Locals start at the field defaults, so any tag missing from the input leaves its default.
      // A tag that appears more than once is reassigned, and the last value read is the one kept.
      public override fun decode(reader: ProtoReader): Instruction {
        var title: String = ""
        var subtitle: String = ""
        var image_url: String = ""
        var primary_button_title: String = ""
        var type: InstructionType = InstructionType.INSTRUCTION_TYPE_UNKNOWN
        var detrimental_button: DetrimentalButton? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> subtitle = ProtoAdapter.STRING.decode(reader)
            3 -> image_url = ProtoAdapter.STRING.decode(reader)
            4 -> primary_button_title = ProtoAdapter.STRING.decode(reader)
            // A number with no InstructionType constant, such as 5, throws
            // EnumConstantNotFoundException. It is then stored as a varint unknown field and type
            // keeps its earlier value, so encoding the message again still carries the number 5.
            6 -> try {
              type = InstructionType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A later tag 7 replaces an earlier button; the two are not merged.
            7 -> detrimental_button = DetrimentalButton.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Instruction(
          title = title,
          subtitle = subtitle,
          image_url = image_url,
          primary_button_title = primary_button_title,
          type = type,
          detrimental_button = detrimental_button,
          unknownFields = unknownFields
        )
      }

      // Redaction clears unknownFields and redacts the nested button through that button's
      // adapter, while all string fields and type are kept as they are.
      public override fun redact(`value`: Instruction): Instruction = value.copy(
        detrimental_button = value.detrimental_button?.let(DetrimentalButton.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
