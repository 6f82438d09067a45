/*
 * Pairs a title string with an optional chart from the shared package as a proto3 message and
 * converts it to and from bytes. The class keeps both values read-only and compares, hashes and
 * prints them field by field, together with any unknown bytes. The companion ADAPTER sizes,
 * writes, reads and redacts them. An empty title and a null chart are the defaults. Neither is
 * written, and reading bytes that lack them rebuilds the same defaults, so such a message
 * round-trips as equal.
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
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.lfw.shared.v1.Chart
import okio.ByteString

public class Section(
  title: String = "",
  chart: Chart? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Section, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  /**
   * Empty is the default, not null. An empty title is omitted from the bytes and restored as empty
   * on decode.
   */
  public val title: String = title

  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.lfw.shared.v1.Chart#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val chart: Chart? = chart

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    title: String = this.title,
    chart: Chart? = this.chart,
    unknownFields: ByteString = this.unknownFields,
  ): Section = Section(title, chart, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Section) return false
    // Unknown bytes take part in equality, so two sections with the same title and chart but
    // different unknown fields compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (chart != other.chart) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + (chart?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The title is passed through Wire's sanitize before printing and appears even when it is
    // empty.
    result += """title=${sanitize(title)}"""
    if (chart != null) result += """chart=$chart"""
    return result.joinToString(prefix = "Section{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Section> = object : ProtoAdapter<Section>(
      FieldEncoding.LENGTH_DELIMITED, 
      Section::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.Section", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/empty_state_recommendations/v1/empty_state_recommendations.proto"
    ) {
      public override fun encodedSize(`value`: Section): Int {
        var size = value.unknownFields.size
        // The string adapter counts the key, the length prefix and the UTF-8 bytes of the title.
        // An empty title adds nothing, matching both encode paths.
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.chart != null) size += Chart.ADAPTER.encodedSizeWithTag(2, value.chart)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Section) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.chart != null) Chart.ADAPTER.encodeWithTag(writer, 2, value.chart)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: Section) {
        writer.writeBytes(value.unknownFields)
        // Chart is written before title because the reverse writer prepends, so the finished bytes
        // still hold tag 1 before tag 2.
        if (value.chart != null) Chart.ADAPTER.encodeWithTag(writer, 2, value.chart)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      public override fun decode(reader: ProtoReader): Section {
        var title: String = ""
        var chart: Chart? = null
        // Fields may arrive in any order. Each known tag sets its variable, and a later duplicate
        // replaces the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> chart = Chart.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Section(
          title = title,
          chart = chart,
          unknownFields = unknownFields
        )
      }

      // The nested chart is redacted through its own adapter and the unknown bytes are dropped,
      // while the title is kept unchanged.
      public override fun redact(`value`: Section): Section = value.copy(
        chart = value.chart?.let(Chart.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
