/*
 * BestDaysSection holds a title, an info string and an optional chart, and it converts to and from
 * the protobuf wire format through the ADAPTER in its companion object. The encode, size and
 * decode methods in that adapter must agree on tags 1 to 3, and each of them skips fields that
 * hold proto3 defaults (an empty string or a null chart). Tags that are not recognised survive a
 * round trip as unknownFields. Equality, hashing and redaction all work on the same three fields.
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
import instacart.fulfillment.public_apis.lfw.shared.v1.Chart
import okio.ByteString

/**
 * An empty string means the field is absent, and a null chart is different from an empty Chart,
 * which would still be encoded under tag 3.
 */
class BestDaysSection(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0) val title: String = "",
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1) val info: String = "",
  @field:WireField(tag = 3, adapter = "instacart.fulfillment.public_apis.lfw.shared.v1.Chart#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2) val chart: Chart? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BestDaysSection, Nothing>(ADAPTER, unknownFields) {
  fun copy(
    title: String = this.title,
    info: String = this.info,
    chart: Chart? = this.chart,
    unknownFields: ByteString = this.unknownFields,
  ): BestDaysSection = BestDaysSection(title, info, chart, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BestDaysSection) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (info != other.info) return false
    if (chart != other.chart) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the inherited field after the first call, which is possible because
    // every field is a val; 0 counts as not yet computed.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + info.hashCode()
      result = result * 37 + (chart?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The strings go through Wire's sanitize helper rather than being added raw, while the chart
    // uses its own toString.
    result += """title=${sanitize(title)}"""
    result += """info=${sanitize(info)}"""
    if (chart != null) result += """chart=$chart"""
    return result.joinToString(prefix = "BestDaysSection{", separator = ", ", postfix = "}")
  }

  @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BestDaysSection> = object : ProtoAdapter<BestDaysSection>(
      FieldEncoding.LENGTH_DELIMITED, 
      BestDaysSection::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.best_times.v1.BestDaysSection", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/best_times/v1/best_times.proto"
    ) {
      // For each written field this counts the tag, the length and the payload; for a title of
      // "ab" that is 1 + 1 + 2 = 4 bytes, and an empty title adds nothing, just as in encode.
      override fun encodedSize(value: BestDaysSection): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.info != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.info)
        if (value.chart != null) size += Chart.ADAPTER.encodedSizeWithTag(3, value.chart)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BestDaysSection) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.info != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.info)
        if (value.chart != null) Chart.ADAPTER.encodeWithTag(writer, 3, value.chart)
        writer.writeBytes(value.unknownFields)
      }

      // The fields are written from the last tag to the first because this writer prepends, so the
      // final bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: BestDaysSection) {
        writer.writeBytes(value.unknownFields)
        if (value.chart != null) Chart.ADAPTER.encodeWithTag(writer, 3, value.chart)
        if (value.info != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.info)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      override fun decode(reader: ProtoReader): BestDaysSection {
        var title: String = ""
        var info: String = ""
        var chart: Chart? = null
        // If a tag appears more than once, the assignment replaces the earlier value, so the last
        // occurrence wins, including for the chart.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> info = ProtoAdapter.STRING.decode(reader)
            3 -> chart = Chart.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BestDaysSection(
          title = title,
          info = info,
          chart = chart,
          unknownFields = unknownFields
        )
      }

      // Only the chart is redacted through its own adapter; title and info are copied unchanged,
      // and unknown fields are cleared.
      override fun redact(value: BestDaysSection): BestDaysSection = value.copy(
        chart = value.chart?.let(Chart.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // This fixes the serialization version of the class at 0.
    private const val serialVersionUID: Long = 0L
  }
}
