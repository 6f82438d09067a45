/*
 * Holds one titled section of best-times data (two strings, a list of charts and an optional
 * empty-state message) and converts it to and from the protobuf wire format. The companion ADAPTER
 * does all of the encoding, sizing, decoding and redaction. The message class supplies value
 * equality, a cached hash, readable text and copy. Field tags 1 to 4 must stay the same in every
 * adapter method, and encodedSize must skip exactly the fields that encode skips.
 */
package instacart.fulfillment.public_apis.lfw.best_times.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.lfw.shared.v1.Chart

import okio.ByteString

public class BestTimesSection(
  title: String = "",
  info: String = "",
  charts: List<Chart> = emptyList(),
  empty_state: BestTimesEmptyState? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BestTimesSection, Nothing>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY means an empty title is never written, and decode yields "" when tag 1 is
   * absent, so an empty title and a missing one read back the same.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val title: String = title

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val info: String = info

  /**
   * Each chart is written as its own tag-3 record, and list order is kept on the wire.
   */
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.lfw.shared.v1.Chart#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  /**
   * Stored through immutableCopyOf, so later changes to the caller's list do not reach this
   * message.
   */
  public val charts: List<Chart> = immutableCopyOf("charts", charts)

  /**
   * Null means tag 4 is absent, and null is also what decode yields when the field never appears.
   */
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.lfw.best_times.v1.BestTimesEmptyState#ADAPTER",
    jsonName = "emptyState",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val empty_state: BestTimesEmptyState? = empty_state

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )
  /**
   * Always throws, so new values must come from the constructor or copy().
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BestTimesSection) return false
    // Unknown fields take part in equality, so two sections with the same known fields but
    // different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (info != other.info) return false
    if (charts != other.charts) return false
    if (empty_state != other.empty_state) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; a hash that
    // really is 0 is recomputed on each call but stays correct.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + info.hashCode()
      result = result * 37 + charts.hashCode()
      result = result * 37 + (empty_state?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """info=${sanitize(info)}"""
    // Empty charts and a null empty_state are left out of the text, but title and info always
    // appear, even when empty.
    if (charts.isNotEmpty()) result += """charts=$charts"""
    if (empty_state != null) result += """empty_state=$empty_state"""
    return result.joinToString(prefix = "BestTimesSection{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, including the unknown fields that were
   * preserved from decoding.
   */
  public fun copy(
    title: String = this.title,
    info: String = this.info,
    charts: List<Chart> = this.charts,
    empty_state: BestTimesEmptyState? = this.empty_state,
    unknownFields: ByteString = this.unknownFields,
  ): BestTimesSection = BestTimesSection(title, info, charts, empty_state, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BestTimesSection> = object : ProtoAdapter<BestTimesSection>(
      FieldEncoding.LENGTH_DELIMITED, 
      BestTimesSection::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.best_times.v1.BestTimesSection", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/best_times/v1/best_times.proto"
    ) {
      // Starts from the size of the preserved unknown bytes and adds each field only under the
      // same condition that encode uses, so the two never disagree.
      public override fun encodedSize(`value`: BestTimesSection): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.info != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.info)
        // An empty list adds 0 bytes.
        size += Chart.ADAPTER.asRepeated().encodedSizeWithTag(3, value.charts)
        
        if (value.empty_state != null) size +=
          BestTimesEmptyState.ADAPTER.encodedSizeWithTag(4, value.empty_state)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: BestTimesSection) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.info != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.info)
        Chart.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.charts)
        
        if (value.empty_state != null) BestTimesEmptyState.ADAPTER.encodeWithTag(writer, 4, value.empty_state)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing the fields in reverse tag
      // order still produces tag order with the unknown bytes last.
      public override fun encode(writer: ReverseProtoWriter, `value`: BestTimesSection) {
        writer.writeBytes(value.unknownFields)
        if (value.empty_state != null) BestTimesEmptyState.ADAPTER.encodeWithTag(writer, 4, value.empty_state)
        Chart.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.charts)
        if (value.info != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.info)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      public override fun decode(reader: ProtoReader): BestTimesSection {
        var title: String = ""
        var info: String = ""
        val charts = mutableListOf<Chart>()
        var empty_state: BestTimesEmptyState? = null
        // forEachTag loops until the message ends and returns the bytes of any tags that were
        // skipped as unknown, so fields from a newer schema survive a decode and re-encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats, the later value overwrites the earlier one.
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> info = ProtoAdapter.STRING.decode(reader)
            // Each tag-3 occurrence appends one chart.
            3 -> charts.add(Chart.ADAPTER.decode(reader))
            4 -> empty_state = BestTimesEmptyState.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BestTimesSection(
          title = title,
          info = info,
          charts = charts,
          empty_state = empty_state,
          unknownFields = unknownFields
        )
      }

      // Clears the unknown bytes, redacts each chart and the empty state through their own
      // adapters, and keeps title and info as they are.
      public override fun redact(`value`: BestTimesSection): BestTimesSection = value.copy(
        charts = value.charts.redactElements(Chart.ADAPTER),
        empty_state = value.empty_state?.let(BestTimesEmptyState.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
