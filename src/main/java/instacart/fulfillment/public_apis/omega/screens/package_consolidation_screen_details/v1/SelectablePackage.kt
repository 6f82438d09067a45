/*
 * Holds one package option as an immutable proto3 message: a text label, a 64-bit index and a
 * selection flag. The companion ADAPTER turns it into protobuf bytes and back. Fields equal to
 * their defaults (empty label, zero index, false) are left out on encode and come back as those
 * defaults on decode, so a default value and an absent field read back the same. Tags the decoder
 * does not know are kept in unknownFields and written out again on encode; equals, hashCode and
 * copy all carry them.
 */
package instacart.fulfillment.public_apis.omega.screens.package_consolidation_screen_details.v1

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
 * Each property maps to one protobuf tag (label 1, index 2, is_selected 3), and OMIT_IDENTITY
 * means a property at its default value is not written at all.
 */
class SelectablePackage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val label: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val index: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isSelected",
    schemaIndex = 2,
  )
  public val is_selected: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SelectablePackage, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws AssertionError, so use copy to get a changed instance.
   */
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SelectablePackage) return false
    // unknownFields are compared first, so two messages with the same three fields but different
    // kept unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (label != other.label) return false
    if (index != other.index) return false
    if (is_selected != other.is_selected) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash works out to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + label.hashCode()
      result = result * 37 + index.hashCode()
      result = result * 37 + is_selected.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only label goes through sanitize; index and the flag are printed as they are, and
    // unknownFields are not printed.
    result += """label=${sanitize(label)}"""
    result += """index=$index"""
    result += """is_selected=$is_selected"""
    return result.joinToString(prefix = "SelectablePackage{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, including unknownFields.
   */
  public fun copy(
    label: String = this.label,
    index: Long = this.index,
    is_selected: Boolean = this.is_selected,
    unknownFields: ByteString = this.unknownFields,
  ): SelectablePackage = SelectablePackage(label, index, is_selected, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SelectablePackage> = object :
        ProtoAdapter<SelectablePackage>(
      FieldEncoding.LENGTH_DELIMITED, 
      SelectablePackage::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.package_consolidation_screen_details.v1.SelectablePackage",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/package_consolidation_screen_details/v1/package_consolidation_screen_details.proto"
    ) {
      override fun encodedSize(`value`: SelectablePackage): Int {
        // The size starts from the kept unknown bytes, and each field adds its tag and value size
        // only when it is not at its default, the same rule encode uses; an all-default message
        // with no unknown bytes therefore has size 0 and encodes to nothing.
        var size = value.unknownFields.size
        if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.label)
        if (value.index != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.index)
        if (value.is_selected != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.is_selected)
        return size
      }

      // Non-default fields are written in ascending tag order, and the kept unknown bytes are
      // appended last.
      override fun encode(writer: ProtoWriter, `value`: SelectablePackage) {
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
        if (value.index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.index)
        if (value.is_selected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.is_selected)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run backwards (unknown
      // bytes, then tag 3 down to tag 1) to give the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: SelectablePackage) {
        writer.writeBytes(value.unknownFields)
        if (value.is_selected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_selected)
        if (value.index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.index)
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
      }

      override fun decode(reader: ProtoReader): SelectablePackage {
        // The locals start at the proto3 defaults, so any tag missing from the input decodes to
        // its default.
        var label: String = ""
        var index: Long = 0L
        var is_selected: Boolean = false
        // forEachTag calls the lambda once for each field in the input, so a repeated tag
        // overwrites the earlier value. Unrecognized tags are read by readUnknownField and
        // collected into the returned ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> label = ProtoAdapter.STRING.decode(reader)
            2 -> index = ProtoAdapter.INT64.decode(reader)
            3 -> is_selected = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SelectablePackage(
          label = label,
          index = index,
          is_selected = is_selected,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped here; label, index and is_selected pass through unchanged.
      override fun redact(`value`: SelectablePackage): SelectablePackage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
