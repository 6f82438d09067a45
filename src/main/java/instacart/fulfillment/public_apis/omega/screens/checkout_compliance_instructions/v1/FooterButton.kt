/*
 * Models a proto3 footer button message holding a title and an optional delay in seconds, along
 * with the ProtoAdapter that sizes, encodes, decodes and redacts it. The title uses implicit
 * presence, so an empty title is left off the wire and decodes back as empty. The delay is a
 * wrapped int64, so null means absent, while zero is still written. Bytes from unrecognised tags
 * are kept in unknownFields, so a decode followed by an encode carries them through. Instances are
 * immutable, and since newBuilder always throws, changes go through copy.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout_compliance_instructions.v1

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

public class FooterButton(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "delayInSeconds",
    schemaIndex = 1,
  )
  public val delay_in_seconds: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FooterButton, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so new values must come from the constructor or copy.
   */
  override public fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override public fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FooterButton) return false
    // Retained unknown bytes count toward equality, so two buttons with the same title and delay
    // but different unknownFields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (delay_in_seconds != other.delay_in_seconds) return false
    return true
  }

  override public fun hashCode(): Int {
    // The hash is cached in the base class, and zero means not yet computed, so a hash that really
    // works out to 0 is recomputed on every call, with the same result each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + (delay_in_seconds?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override public fun toString(): String {
    val result = mutableListOf<String>()
    // The title is always printed, even when empty, and is passed through sanitize; the delay is
    // printed only when present.
    result += """title=${sanitize(title)}"""
    if (delay_in_seconds != null) result += """delay_in_seconds=$delay_in_seconds"""
    return result.joinToString(prefix = "FooterButton{", separator = ", ", postfix = "}")
  }

  public fun copy(
    title: String = this.title,
    delay_in_seconds: Long? = this.delay_in_seconds,
    unknownFields: ByteString = this.unknownFields,
  ): FooterButton = FooterButton(title, delay_in_seconds, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FooterButton> = object : ProtoAdapter<FooterButton>(
      FieldEncoding.LENGTH_DELIMITED, 
      FooterButton::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout_compliance_instructions.v1.FooterButton", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout_compliance_instructions/v1/checkout_compliance_instructions.proto"
    ) {
      // This must agree byte for byte with encode, so it uses the same skip rules; for an empty
      // title and a null delay the size is just unknownFields.size.
      override fun encodedSize(value: FooterButton): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.delay_in_seconds != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.delay_in_seconds)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FooterButton) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.delay_in_seconds != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.delay_in_seconds)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields are written in the opposite
      // order (unknown bytes, then tag 2, then tag 1) to give the same byte layout as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: FooterButton) {
        writer.writeBytes(value.unknownFields)
        if (value.delay_in_seconds != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.delay_in_seconds)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      override fun decode(reader: ProtoReader): FooterButton {
        var title: String = ""
        var delay_in_seconds: Long? = null
        // Each tag read overwrites the local, so if a tag repeats the last value wins; unmatched
        // tags are collected into the returned unknownFields bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> delay_in_seconds = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FooterButton(
          title = title,
          delay_in_seconds = delay_in_seconds,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the title, runs the delay through the wrapper adapter's own redaction, and
      // drops unknown fields.
      override fun redact(value: FooterButton): FooterButton = value.copy(
        delay_in_seconds = value.delay_in_seconds?.let { ProtoAdapter.INT64_VALUE.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
