/*
 * Holds a proto3 message with two text fields, title and description, and converts it to and from
 * the protobuf wire format through the Wire ProtoAdapter in its companion object. Instances are
 * immutable, and copy makes changed instances. equals, hashCode and toString all read the two
 * fields plus any unknown field bytes kept from decoding. Encode skips empty strings and decode
 * restores them as the empty default, so a missing field and an empty one look the same after a
 * round trip.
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
import okio.ByteString

/**
 * Both fields default to the empty string. unknownFields keeps the bytes of tags this class
 * doesn't recognize, so they survive a decode followed by an encode.
 */
class MetricNotAvailable(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val description: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MetricNotAvailable, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This is hidden from Kotlin callers and always throws, so changed instances must come from copy
   * instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MetricNotAvailable) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (description != other.description) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode works as a cache in which zero means not yet computed. A hash that really
    // comes out as zero is simply recomputed on every call, which is slower but still correct.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + description.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both strings are always printed, even when empty, so an empty message still shows title= and
    // description=.
    result += """title=${sanitize(title)}"""
    result += """description=${sanitize(description)}"""
    return result.joinToString(prefix = "MetricNotAvailable{", separator = ", ", postfix = "}")
  }

  fun copy(
    title: String = this.title,
    description: String = this.description,
    unknownFields: ByteString = this.unknownFields,
  ): MetricNotAvailable = MetricNotAvailable(title, description, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MetricNotAvailable> = object :
        ProtoAdapter<MetricNotAvailable>(
      FieldEncoding.LENGTH_DELIMITED, 
      MetricNotAvailable::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.MetricNotAvailable", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/metric_not_available.proto"
    ) {
      // The size must match what encode writes. For example, title "ab" with an empty description
      // gives one key byte, one length byte and two data bytes, so 4 plus the unknown bytes, and
      // the empty description adds nothing.
      override fun encodedSize(value: MetricNotAvailable): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.description != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MetricNotAvailable) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. Writing the unknown bytes first and the
      // tags in descending order therefore gives the same byte order as the forward encode: title,
      // then description, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: MetricNotAvailable) {
        writer.writeBytes(value.unknownFields)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      override fun decode(reader: ProtoReader): MetricNotAvailable {
        var title: String = ""
        var description: String = ""
        // If a tag appears more than once, the last value read wins. Unrecognized tags are
        // collected into the unknownFields bytes that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> description = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MetricNotAvailable(
          title = title,
          description = description,
          unknownFields = unknownFields
        )
      }

      // Neither field is marked as redacted, so only the unknown bytes are dropped and title and
      // description pass through unchanged.
      override fun redact(value: MetricNotAvailable): MetricNotAvailable =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
