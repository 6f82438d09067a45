/*
 * Defines an immutable proto3 message with four strings for an introductory modal: title,
 * description, primary action title, and an optional dismiss action title carried as a StringValue
 * wrapper. The companion ADAPTER does all the wire work. Its size and encode methods skip the
 * three plain strings when they are empty and the dismiss title when it is null. Decode starts
 * from those same defaults and overwrites them per tag. Tags it does not know are kept as raw
 * bytes in unknownFields and written back out on encode. equals, hashCode and toString cover every
 * field; new instances come from the constructor or copy, since newBuilder always throws.
 */
package instacart.fulfillment.public_apis.selfie_check.v1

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
 * DO NOT USE.
 */
@Deprecated(message = "Unused.")
public class SelfieCheckIntroductoryModal(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val description: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "primaryActionTitle",
    schemaIndex = 2
  )
  public val primary_action_title: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "dismissActionTitle",
    schemaIndex = 3
  )
  public val dismiss_action_title: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SelfieCheckIntroductoryModal, Nothing>(ADAPTER, unknownFields) {
  /**
   * Any argument left out keeps the current value, so copy(title = "x") keeps description, both
   * action titles and the retained unknown bytes.
   */
  public fun copy(
    title: String = this.title,
    description: String = this.description,
    primary_action_title: String = this.primary_action_title,
    dismiss_action_title: String? = this.dismiss_action_title,
    unknownFields: ByteString = this.unknownFields,
  ): SelfieCheckIntroductoryModal = SelfieCheckIntroductoryModal(title, description,
      primary_action_title, dismiss_action_title, unknownFields)

  /**
   * unknownFields is compared as well, so two messages with the same four fields but different
   * retained unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SelfieCheckIntroductoryModal) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (primary_action_title != other.primary_action_title) return false
    if (dismiss_action_title != other.dismiss_action_title) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode property, and 0 means not yet computed, so a
   * hash that really comes out as 0 is recomputed on every call; a null dismiss title contributes
   * 0 before the last multiply-add.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + primary_action_title.hashCode()
      result = result * 37 + (dismiss_action_title?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * The three non-null strings always appear, even when empty, and go through sanitize; the
   * dismiss title is listed only when non-null and is not sanitized.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """description=${sanitize(description)}"""
    result += """primary_action_title=${sanitize(primary_action_title)}"""
    if (dismiss_action_title != null) result += """dismiss_action_title=$dismiss_action_title"""
    return result.joinToString(prefix = "SelfieCheckIntroductoryModal{", separator = ", ",
        postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR
  )
  /**
   * The ERROR deprecation level stops Kotlin callers from compiling a call, and any other caller
   * gets an AssertionError; use copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    // JvmField exposes this as a plain static field to Java; the same adapter instance is handed
    // to the Message superclass by the constructor.
    @JvmField
    public val ADAPTER: ProtoAdapter<SelfieCheckIntroductoryModal> = object :
        ProtoAdapter<SelfieCheckIntroductoryModal>(
      FieldEncoding.LENGTH_DELIMITED, 
      SelfieCheckIntroductoryModal::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.selfie_check.v1.SelfieCheckIntroductoryModal", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/selfie_check/v1/selfie_check.proto"
    ) {
      // The conditions here must match those in both encode methods, or the computed size would
      // disagree with the bytes actually written.
      public override fun encodedSize(`value`: SelfieCheckIntroductoryModal): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
        if (value.primary_action_title != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.primary_action_title)
        // Any non-null value is counted, including an empty string, so an empty dismiss title
        // still produces a tag-4 entry and stays distinct from null after a round trip.
        if (value.dismiss_action_title != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.dismiss_action_title)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SelfieCheckIntroductoryModal): Unit {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        if (value.primary_action_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.primary_action_title)
        if (value.dismiss_action_title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4,
            value.dismiss_action_title)
        // Unknown fields are appended after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      // The steps run in the reverse order of the forward encode, unknown bytes first and then
      // tags 4 down to 1, because this writer fills its buffer from the end and the finished bytes
      // come out in the same order.
      public override fun encode(writer: ReverseProtoWriter, `value`: SelfieCheckIntroductoryModal):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.dismiss_action_title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4,
            value.dismiss_action_title)
        if (value.primary_action_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.primary_action_title)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      public override fun decode(reader: ProtoReader): SelfieCheckIntroductoryModal {
        var title: String = ""
        var description: String = ""
        var primary_action_title: String = ""
        var dismiss_action_title: String? = null
        // forEachTag reads until the end of the message and returns the bytes gathered by
        // readUnknownField; if a tag appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> description = ProtoAdapter.STRING.decode(reader)
            3 -> primary_action_title = ProtoAdapter.STRING.decode(reader)
            4 -> dismiss_action_title = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SelfieCheckIntroductoryModal(
          title = title,
          description = description,
          primary_action_title = primary_action_title,
          dismiss_action_title = dismiss_action_title,
          unknownFields = unknownFields
        )
      }

      // Title, description and primary action title are kept unchanged, the dismiss title is
      // passed through the StringValue adapter's redact when present, and retained unknown bytes
      // are dropped.
      public override fun redact(`value`: SelfieCheckIntroductoryModal): SelfieCheckIntroductoryModal
          = value.copy(
        dismiss_action_title = value.dismiss_action_title?.let{
            ProtoAdapter.STRING_VALUE.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
