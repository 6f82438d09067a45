/*
 * Holds two optional Section values as an immutable proto3 message: a days section under tag 1 and
 * a times section under tag 2. The companion ADAPTER converts the message to and from protobuf
 * bytes. Size calculation and both encoders skip a null section, so an empty message encodes to
 * just its retained unknown-field bytes. Decoding keeps every unrecognized tag in unknownFields,
 * and the encoders write those bytes back out, so they survive a round trip. equals, hashCode and
 * toString all look at the same two sections, and equals and hashCode also include unknownFields.
 */
package instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class BestTimesToShopData(
  days_section: Section? = null,
  times_section: Section? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BestTimesToShopData, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.Section#ADAPTER",
    jsonName = "daysSection",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val days_section: Section? = days_section

  @WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.Section#ADAPTER",
    jsonName = "timesSection",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val times_section: Section? = times_section

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws. Callers change a message through copy instead, which builds a new instance from
   * the given values or the current ones.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    days_section: Section? = this.days_section,
    times_section: Section? = this.times_section,
    unknownFields: ByteString = this.unknownFields,
  ): BestTimesToShopData = BestTimesToShopData(days_section, times_section, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BestTimesToShopData) return false
    if (unknownFields != other.unknownFields) return false
    if (days_section != other.days_section) return false
    if (times_section != other.times_section) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed. For example, with an
    // unknownFields hash of 5 and both sections null, the result is (5*37+0)*37+0 = 6845, which is
    // stored for later calls. A hash that really comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (days_section?.hashCode() ?: 0)
      result = result * 37 + (times_section?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (days_section != null) result += """days_section=$days_section"""
    if (times_section != null) result += """times_section=$times_section"""
    return result.joinToString(prefix = "BestTimesToShopData{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BestTimesToShopData> = object :
        ProtoAdapter<BestTimesToShopData>(
      FieldEncoding.LENGTH_DELIMITED, 
      BestTimesToShopData::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.BestTimesToShopData", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/empty_state_recommendations/v1/empty_state_recommendations.proto"
    ) {
      // Must agree byte for byte with encode. Each present section adds its tag, length prefix and
      // body through encodedSizeWithTag, and unknownFields are counted at their raw size.
      override fun encodedSize(`value`: BestTimesToShopData): Int {
        var size = value.unknownFields.size
        if (value.days_section != null) size +=
            Section.ADAPTER.encodedSizeWithTag(1, value.days_section)
        if (value.times_section != null) size +=
            Section.ADAPTER.encodedSizeWithTag(2, value.times_section)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BestTimesToShopData) {
        if (value.days_section != null) Section.ADAPTER.encodeWithTag(writer, 1, value.days_section)
        if (value.times_section != null) Section.ADAPTER.encodeWithTag(writer, 2, value.times_section)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so steps run in the opposite order:
      // unknown bytes first, then tag 2, then tag 1. This yields the same byte layout as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: BestTimesToShopData) {
        writer.writeBytes(value.unknownFields)
        if (value.times_section != null) Section.ADAPTER.encodeWithTag(writer, 2, value.times_section)
        if (value.days_section != null) Section.ADAPTER.encodeWithTag(writer, 1, value.days_section)
      }

      override fun decode(reader: ProtoReader): BestTimesToShopData {
        var days_section: Section? = null
        var times_section: Section? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each later occurrence replaces the earlier value
            // here rather than merging with it. Tag 2 behaves the same way.
            1 -> days_section = Section.ADAPTER.decode(reader)
            2 -> times_section = Section.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BestTimesToShopData(
          days_section = days_section,
          times_section = times_section,
          unknownFields = unknownFields
        )
      }

      // Each present section is redacted with Section's own adapter, and unknownFields are dropped
      // entirely.
      override fun redact(`value`: BestTimesToShopData): BestTimesToShopData = value.copy(
        days_section = value.days_section?.let(Section.ADAPTER::redact),
        times_section = value.times_section?.let(Section.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
