/*
 * Holds a proto3 message with a title, a subtitle, an optional change-zones call-to-action string
 * and two optional nested sections, and converts it to and from the protobuf wire format through
 * the Wire ProtoAdapter in its companion object. Encoding first sizes the message with
 * encodedSize, then one of the two encode methods writes the fields by tag. decode rebuilds an
 * instance from tags in any order and keeps unrecognized tags in unknownFields. Equality, hashing
 * and toString read the same five fields plus unknownFields, and copy and redact build new
 * instances instead of changing the original.
 */
package instacart.fulfillment.public_apis.lfw.best_times.v1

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
 * Empty strings for title and subtitle count as unset and are never written, whereas
 * change_zones_cta uses the StringValue wrapper adapter, so null means absent and an empty string
 * is still sent.
 */
class BestTimesData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val title: String = "",

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val subtitle: String = "",

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "changeZonesCta",
    schemaIndex = 2
  )
  val change_zones_cta: String? = null,

  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.lfw.best_times.v1.BestDaysSection#ADAPTER",
    jsonName = "bestDaysSection",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val best_days_section: BestDaysSection? = null,

  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.lfw.best_times.v1.BestTimesSection#ADAPTER",
    jsonName = "bestTimesSection",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val best_times_section: BestTimesSection? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BestTimesData, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared first, so two messages with equal known fields but different
   * retained unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BestTimesData) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (change_zones_cta != other.change_zones_cta) return false
    if (best_days_section != other.best_days_section) return false
    if (best_times_section != other.best_times_section) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * message whose hash really comes out as 0 is recomputed on every call. Each field is folded in
   * as result * 37 + fieldHash, and null fields add 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + subtitle.hashCode()
      result = result * 37 + (change_zones_cta?.hashCode() ?: 0)
      result = result * 37 + (best_days_section?.hashCode() ?: 0)
      result = result * 37 + (best_times_section?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Title and subtitle are always listed, even when empty, and both pass through sanitize. Null
   * optional fields are left out.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """subtitle=${sanitize(subtitle)}"""
    if (change_zones_cta != null) result += """change_zones_cta=$change_zones_cta"""
    if (best_days_section != null) result += """best_days_section=$best_days_section"""
    if (best_times_section != null) result += """best_times_section=$best_times_section"""
    return result.joinToString(prefix = "BestTimesData{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this instance's value, so copy(title = "x") changes just the title
   * and carries over the unknown fields.
   */
  fun copy(
    title: String = this.title,
    subtitle: String = this.subtitle,
    change_zones_cta: String? = this.change_zones_cta,
    best_days_section: BestDaysSection? = this.best_days_section,
    best_times_section: BestTimesSection? = this.best_times_section,
    unknownFields: ByteString = this.unknownFields,
  ): BestTimesData = BestTimesData(title, subtitle, change_zones_cta, best_days_section,
      best_times_section, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    // The adapter is declared length-delimited with proto3 syntax. The type URL identifies the
    // message when it is packed in an Any, and @JvmField exposes the adapter as a static field to
    // Java callers.
    @JvmField
    val ADAPTER: ProtoAdapter<BestTimesData> = object : ProtoAdapter<BestTimesData>(
      FieldEncoding.LENGTH_DELIMITED, 
      BestTimesData::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.best_times.v1.BestTimesData",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/best_times/v1/best_times.proto"
    ) {
      // The size must agree byte for byte with what encode writes: the unknown bytes plus each
      // field that passes the same checks. For example, a title of "Hi" adds 4 bytes (one tag
      // byte, one length byte and two characters), and an empty title adds none.
      override fun encodedSize(`value`: BestTimesData): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
        if (value.change_zones_cta != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.change_zones_cta)
        if (value.best_days_section != null) size +=
            BestDaysSection.ADAPTER.encodedSizeWithTag(4, value.best_days_section)
        if (value.best_times_section != null) size +=
            BestTimesSection.ADAPTER.encodedSizeWithTag(5, value.best_times_section)
        return size
      }

      // Fields are written in ascending tag order and the retained unknown bytes are appended
      // last, so a decode-then-encode round trip keeps fields this class does not recognize.
      override fun encode(writer: ProtoWriter, `value`: BestTimesData) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
        if (value.change_zones_cta != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
            value.change_zones_cta)
        if (value.best_days_section != null) BestDaysSection.ADAPTER.encodeWithTag(writer, 4,
            value.best_days_section)
        if (value.best_times_section != null) BestTimesSection.ADAPTER.encodeWithTag(writer, 5,
            value.best_times_section)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order
      // (unknown bytes first, tag 1 last) to produce the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: BestTimesData) {
        writer.writeBytes(value.unknownFields)
        if (value.best_times_section != null) BestTimesSection.ADAPTER.encodeWithTag(writer, 5,
            value.best_times_section)
        if (value.best_days_section != null) BestDaysSection.ADAPTER.encodeWithTag(writer, 4,
            value.best_days_section)
        if (value.change_zones_cta != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
            value.change_zones_cta)
        if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // Missing tags leave the defaults below, so empty input yields empty strings and null
      // fields. If a tag repeats, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): BestTimesData {
        var title: String = ""
        var subtitle: String = ""
        var change_zones_cta: String? = null
        var best_days_section: BestDaysSection? = null
        var best_times_section: BestTimesSection? = null
        // forEachTag returns the bytes of every tag handed to readUnknownField, and those bytes
        // become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> subtitle = ProtoAdapter.STRING.decode(reader)
            3 -> change_zones_cta = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> best_days_section = BestDaysSection.ADAPTER.decode(reader)
            5 -> best_times_section = BestTimesSection.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BestTimesData(
          title = title,
          subtitle = subtitle,
          change_zones_cta = change_zones_cta,
          best_days_section = best_days_section,
          best_times_section = best_times_section,
          unknownFields = unknownFields
        )
      }

      // Title and subtitle are kept unchanged, the optional string and both sections go through
      // their adapters' redact, and unknownFields is dropped entirely.
      override fun redact(`value`: BestTimesData): BestTimesData = value.copy(
        change_zones_cta = value.change_zones_cta?.let(ProtoAdapter.STRING_VALUE::redact),
        best_days_section = value.best_days_section?.let(BestDaysSection.ADAPTER::redact),
        best_times_section = value.best_times_section?.let(BestTimesSection.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
