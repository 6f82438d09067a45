/*
 * A protobuf message with one enum field, mode, plus any unrecognized bytes kept in unknownFields.
 * The class gives value equality, a cached hash, a text form and copy. The companion ADAPTER turns
 * instances into bytes and back. Its size and encode methods skip mode when it equals
 * REPLACEMENT_APPROVAL_MODE_UNKNOWN, so that value is never written. Decoding a message without
 * tag 1 therefore gives the same result as one built with the default.
 */
package instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.ReplacementApprovalMode.REPLACEMENT_APPROVAL_MODE_UNKNOWN
import okio.ByteString

public class ReplacementApprovalOptions(
  @field:WireField(
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.ReplacementApprovalMode#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    tag = 1,
    schemaIndex = 0,
  )
  public val mode: ReplacementApprovalMode = REPLACEMENT_APPROVAL_MODE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReplacementApprovalOptions, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so instances can't be changed through a builder; use copy to derive a changed
   * instance instead.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields takes part in equality, so two messages with the same mode but different
   * preserved bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReplacementApprovalOptions) return false
    if (unknownFields != other.unknownFields) return false
    if (mode != other.mode) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and 0 means "not yet computed". A
    // message whose real hash is 0 is recomputed on every call. The value is
    // unknownFields.hashCode() * 37 + mode.hashCode().
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + mode.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """mode=$mode"""
    return result.joinToString(prefix = "ReplacementApprovalOptions{", separator = ", ", postfix =
        "}")
  }

  /**
   * Unknown bytes carry over to the copy unless a new unknownFields is passed.
   */
  public fun copy(mode: ReplacementApprovalMode = this.mode,
      unknownFields: ByteString = this.unknownFields): ReplacementApprovalOptions =
      ReplacementApprovalOptions(mode, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReplacementApprovalOptions> = object :
        ProtoAdapter<ReplacementApprovalOptions>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReplacementApprovalOptions::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.ReplacementApprovalOptions",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/picking_screen_details/v1/picking_screen_details.proto"
    ) {
      // Must match exactly what encode writes, so it skips mode under the same default check; the
      // unknown bytes count at their raw size.
      override fun encodedSize(`value`: ReplacementApprovalOptions): Int {
        var size = value.unknownFields.size
        if (value.mode != REPLACEMENT_APPROVAL_MODE_UNKNOWN) size +=
            ReplacementApprovalMode.ADAPTER.encodedSizeWithTag(1, value.mode)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ReplacementApprovalOptions) {
        if (value.mode != REPLACEMENT_APPROVAL_MODE_UNKNOWN)
            ReplacementApprovalMode.ADAPTER.encodeWithTag(writer, 1, value.mode)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills the buffer from the end, so the calls run in opposite order to
      // the forward encode. Both produce the same byte sequence: mode, then unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: ReplacementApprovalOptions) {
        writer.writeBytes(value.unknownFields)
        if (value.mode != REPLACEMENT_APPROVAL_MODE_UNKNOWN)
            ReplacementApprovalMode.ADAPTER.encodeWithTag(writer, 1, value.mode)
      }

      override fun decode(reader: ProtoReader): ReplacementApprovalOptions {
        var mode: ReplacementApprovalMode = REPLACEMENT_APPROVAL_MODE_UNKNOWN
        // forEachTag collects whatever readUnknownField or addUnknownField record and returns
        // those bytes as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              mode = ReplacementApprovalMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ReplacementApprovalOptions(
          mode = mode,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown bytes; mode is kept as is.
      override fun redact(`value`: ReplacementApprovalOptions): ReplacementApprovalOptions =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
