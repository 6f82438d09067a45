/*
 * Pairs a FilterStatus with the pill label and section header text shown for it, as a proto3
 * message with its own adapter. encodedSize and both encode overloads write only non-default
 * fields, and decode rebuilds the object and keeps unrecognized tags in unknownFields. status
 * needs extra care on decode. An enum number this code does not know is saved as an unknown varint
 * field instead of failing the whole message, so it is written back unchanged on re-encode.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_list.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class FilterConfig(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.FilterStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val status: FilterStatus = FilterStatus.FILTER_STATUS_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pillText",
    schemaIndex = 1,
  )
  @JvmField
  public val pill_text: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sectionHeaderText",
    schemaIndex = 2,
  )
  @JvmField
  public val section_header_text: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FilterConfig, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FilterConfig) return false
    // Equality and the cached hash both include unknownFields, so an unread tag makes otherwise
    // equal configs differ.
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (pill_text != other.pill_text) return false
    if (section_header_text != other.section_header_text) return false
    return true
  }

  override fun hashCode(): Int {
    // Caches the hash in the inherited super.hashCode field. A computed value of 0 looks like "not
    // cached" and is recomputed each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + pill_text.hashCode()
      result = result * 37 + section_header_text.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // status is always printed by constant name, even when it is FILTER_STATUS_UNKNOWN.
    result += """status=$status"""
    result += """pill_text=${sanitize(pill_text)}"""
    result += """section_header_text=${sanitize(section_header_text)}"""
    return result.joinToString(prefix = "FilterConfig{", separator = ", ", postfix = "}")
  }

  public fun copy(
    status: FilterStatus = this.status,
    pill_text: String = this.pill_text,
    section_header_text: String = this.section_header_text,
    unknownFields: ByteString = this.unknownFields,
  ): FilterConfig = FilterConfig(status, pill_text, section_header_text, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FilterConfig> = object : ProtoAdapter<FilterConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      FilterConfig::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.FilterConfig", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_list/v1/delivery_list.proto"
    ) {
      override fun encodedSize(`value`: FilterConfig): Int {
        var size = value.unknownFields.size
        // FILTER_STATUS_UNKNOWN is the zero value and is never written. Any other status costs one
        // tag byte plus a one-byte varint, so FILTER_STATUS_REATTEMPT (4) adds 2.
        if (value.status != FilterStatus.FILTER_STATUS_UNKNOWN)
            size += FilterStatus.ADAPTER.encodedSizeWithTag(1, value.status)
        if (value.pill_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.pill_text)
        if (value.section_header_text != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.section_header_text)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FilterConfig) {
        if (value.status != FilterStatus.FILTER_STATUS_UNKNOWN)
            FilterStatus.ADAPTER.encodeWithTag(writer, 1, value.status)
        if (value.pill_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pill_text)
        if (value.section_header_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.section_header_text)
        writer.writeBytes(value.unknownFields)
      }

      // Writes in the reverse order of the forward encode, because ReverseProtoWriter builds back
      // to front. The resulting bytes match: tag 1 first, unknown fields last.
      override fun encode(writer: ReverseProtoWriter, `value`: FilterConfig) {
        writer.writeBytes(value.unknownFields)
        if (value.section_header_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.section_header_text)
        if (value.pill_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pill_text)
        if (value.status != FilterStatus.FILTER_STATUS_UNKNOWN)
            FilterStatus.ADAPTER.encodeWithTag(writer, 1, value.status)
      }

      override fun decode(reader: ProtoReader): FilterConfig {
        var status: FilterStatus = FilterStatus.FILTER_STATUS_UNKNOWN
        var pill_text: String = ""
        var section_header_text: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the wire number has no FilterStatus constant, for example 7, the adapter throws.
            // The catch stores 7 as a varint under tag 1 in unknownFields. status then keeps its
            // prior value, which is FILTER_STATUS_UNKNOWN unless an earlier tag 1 already set it.
            1 -> try {
              status = FilterStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> pill_text = ProtoAdapter.STRING.decode(reader)
            3 -> section_header_text = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FilterConfig(
          status = status,
          pill_text = pill_text,
          section_header_text = section_header_text,
          unknownFields = unknownFields
        )
      }

      // Removes only the unknown fields and keeps status and both strings.
      override fun redact(`value`: FilterConfig): FilterConfig = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
