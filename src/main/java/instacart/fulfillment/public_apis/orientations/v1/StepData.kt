/*
 * Holds one step's optional artwork and three text fields as an immutable proto3 message, and
 * converts it to and from the wire format through the ADAPTER in its companion object. Callers
 * build instances with the constructor or with copy. equals, hashCode and toString cover every
 * field plus the unrecognized bytes kept from decoding. The adapter's encodedSize and both encode
 * methods skip the same empty values, so the reported size matches the bytes written, and decode
 * restores skipped fields to their defaults.
 */
package instacart.fulfillment.public_apis.orientations.v1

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
 * Empty strings and a null artwork stand for absent fields: they are never written, and decoding a
 * message that lacks them yields these same defaults.
 */
class StepData(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.orientations.v1.Artwork#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val artwork: Artwork? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val title: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val description: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "buttonTitle",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val button_title: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StepData, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; derive changed instances through copy instead.
   */
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StepData) return false
    // Unknown fields count toward equality, so two messages with equal known fields but different
    // preserved extra bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (artwork != other.artwork) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (button_title != other.button_title) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a hash
    // that really is 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (artwork?.hashCode() ?: 0)
      result = result * 37 + title.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + button_title.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Artwork appears only when present, while the three strings always appear, even when empty.
    if (artwork != null) result += """artwork=$artwork"""
    result += """title=${sanitize(title)}"""
    result += """description=${sanitize(description)}"""
    result += """button_title=${sanitize(button_title)}"""
    return result.joinToString(prefix = "StepData{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so unknownFields carries over unless replaced.
   */
  fun copy(
    artwork: Artwork? = this.artwork,
    title: String = this.title,
    description: String = this.description,
    button_title: String = this.button_title,
    unknownFields: ByteString = this.unknownFields,
  ): StepData = StepData(artwork, title, description, button_title, unknownFields)

  companion object {
    // Makes ADAPTER a static field, so Java code reads StepData.ADAPTER directly.
    @JvmField
    val ADAPTER: ProtoAdapter<StepData> = object : ProtoAdapter<StepData>(
      FieldEncoding.LENGTH_DELIMITED, 
      StepData::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.orientations.v1.StepData",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/orientations/v1/orientation_presentation.proto"
    ) {
      // The result must equal the bytes encode writes. For title "Hi", tag 2 adds a one-byte key,
      // a one-byte length and two bytes of text, 4 bytes in all; an empty title adds 0.
      override fun encodedSize(value: StepData): Int {
        var size = value.unknownFields.size
        size += value.artwork?.let { Artwork.ADAPTER.encodedSizeWithTag(1, it) } ?: 0
        size += value.title.let { if (it != "") ProtoAdapter.STRING.encodedSizeWithTag(2, it) else 0 }
        size += value.description.let { if (it != "") ProtoAdapter.STRING.encodedSizeWithTag(3, it) else 0 }
        size += value.button_title.let { if (it != "") ProtoAdapter.STRING.encodedSizeWithTag(4, it) else 0 }
        return size
      }

      override fun encode(writer: ProtoWriter, value: StepData) {
        value.artwork?.let { Artwork.ADAPTER.encodeWithTag(writer, 1, it) }
        value.title.let { if (it != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, it) }
        value.description.let { if (it != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, it) }
        value.button_title.let { if (it != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, it) }
        // Unknown fields go last, after the known fields in tag order.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: StepData) {
        // The reverse writer fills its buffer from the end, so writing unknown fields first and
        // then tags 4 down to 1 yields the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        value.button_title.let { if (it != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, it) }
        value.description.let { if (it != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, it) }
        value.title.let { if (it != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, it) }
        value.artwork?.let { Artwork.ADAPTER.encodeWithTag(writer, 1, it) }
      }

      override fun decode(reader: ProtoReader): StepData {
        var artwork: Artwork? = null
        var title: String = ""
        var description: String = ""
        var button_title: String = ""
        // forEachTag hands every tag to this block and returns the bytes of those passed to
        // readUnknownField; if a tag repeats, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> artwork = Artwork.ADAPTER.decode(reader)
            2 -> title = ProtoAdapter.STRING.decode(reader)
            3 -> description = ProtoAdapter.STRING.decode(reader)
            4 -> button_title = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StepData(
          artwork = artwork,
          title = title,
          description = description,
          button_title = button_title,
          unknownFields = unknownFields
        )
      }

      // Artwork is redacted through its own adapter and unknown fields are dropped; the three
      // strings are kept unchanged.
      override fun redact(value: StepData): StepData = value.copy(
        artwork = value.artwork?.let(Artwork.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
    private const val serialVersionUID: Long = 0L
  }
}
