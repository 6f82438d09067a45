/*
 * Holds a title string and an ordered list of tabs as a proto3 message and converts it to and from
 * protobuf bytes through the companion ADAPTER. Field 1 is the title, which is left out when
 * empty. Field 2 is written once per tab, and decoding appends each occurrence in order, so the
 * tab order survives a round trip. Tags other than 1 and 2 are kept as raw bytes in unknownFields
 * and written back after the known fields. redact keeps the title but redacts every tab and drops
 * the unknown bytes.
 */
package instacart.fulfillment.public_apis.lfw.diagnostic.v1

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
import okio.ByteString

class GetDiagnosticToolResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val title: String = "",
  tabs: List<DiagnosticToolTab> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetDiagnosticToolResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.lfw.diagnostic.v1.DiagnosticToolTab#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * The constructor argument is passed through immutableCopyOf before it is stored, and equals,
   * hashCode, toString and the adapter all read this property rather than the argument; the name
   * string labels the field for that call.
   */
  val tabs: List<DiagnosticToolTab> = immutableCopyOf("tabs", tabs)

  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build;" +
      " see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    title: String = this.title,
    tabs: List<DiagnosticToolTab> = this.tabs,
    unknownFields: ByteString = this.unknownFields,
  ): GetDiagnosticToolResponse = GetDiagnosticToolResponse(title, tabs, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetDiagnosticToolResponse) return false
    // Lists compare element by element in order, so the same tabs in a different order make the
    // messages unequal.
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (tabs != other.tabs) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + tabs.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The title is always printed, through sanitize, while tabs are printed only when the list is
    // non-empty, so a default message prints as GetDiagnosticToolResponse{title=}.
    result += """title=${sanitize(title)}"""
    if (tabs.isNotEmpty()) result += """tabs=$tabs"""
    return result.joinToString(prefix = "GetDiagnosticToolResponse{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetDiagnosticToolResponse> = object :
        ProtoAdapter<GetDiagnosticToolResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetDiagnosticToolResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.diagnostic.v1.GetDiagnosticToolResponse",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/diagnostic/v1/diagnostic_tool.proto"
    ) {
      public override fun encodedSize(`value`: GetDiagnosticToolResponse): Int {
        var size = value.unknownFields.size
        // Only a non-empty title counts toward the size, matching encode, which skips an empty
        // title.
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        // The repeated adapter sizes each tab as its own tag-2 record, so an empty list adds 0 and
        // two tabs add two tagged records.
        size += DiagnosticToolTab.ADAPTER.asRepeated().encodedSizeWithTag(2, value.tabs)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetDiagnosticToolResponse): Unit {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        DiagnosticToolTab.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.tabs)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetDiagnosticToolResponse):
          Unit {
        writer.writeBytes(value.unknownFields)
        // The reverse writer fills output from the end, so the tabs are written before the title
        // in order to follow it in the final bytes.
        DiagnosticToolTab.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.tabs)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      public override fun decode(reader: ProtoReader): GetDiagnosticToolResponse {
        var title: String = ""
        // Each tag-2 record found adds one tab in wire order; a repeated tag 1 leaves only the
        // last title.
        val tabs = mutableListOf<DiagnosticToolTab>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> tabs.add(DiagnosticToolTab.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetDiagnosticToolResponse(
          title = title,
          tabs = tabs,
          unknownFields = unknownFields
        )
      }

      // The title is copied unchanged, each tab is passed through its own redact, and the unknown
      // bytes are cleared.
      public override fun redact(`value`: GetDiagnosticToolResponse): GetDiagnosticToolResponse =
          value.copy(
        tabs = value.tabs.redactElements(DiagnosticToolTab.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
