/*
 * Wraps one optional icon from the shared design package as a proto3 message and converts it to
 * and from bytes. An instance holds only the icon and any unknown bytes. The companion ADAPTER
 * handles sizing, writing in forward and reverse order, decoding and redaction, and hands the
 * icon's own bytes to IDSIcon.ADAPTER at each step. With no icon set, the message encodes to its
 * unknown bytes alone, which is zero bytes for a fresh instance.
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
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import okio.ByteString

public class HelpAction(
  icon: IDSIcon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<HelpAction, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  /**
   * Null marks an absent icon. It is never written and decodes back as null.
   */
  public val icon: IDSIcon? = icon

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(icon: IDSIcon? = this.icon, unknownFields: ByteString = this.unknownFields):
      HelpAction = HelpAction(icon, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HelpAction) return false
    if (unknownFields != other.unknownFields) return false
    if (icon != other.icon) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is computed once and stored in the base Message, and later calls read the stored
    // value back.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (icon?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // With no icon the list stays empty, so this returns HelpAction{}.
    if (icon != null) result += """icon=$icon"""
    return result.joinToString(prefix = "HelpAction{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<HelpAction> = object : ProtoAdapter<HelpAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      HelpAction::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.HelpAction", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/empty_state_recommendations/v1/empty_state_recommendations.proto"
    ) {
      public override fun encodedSize(`value`: HelpAction): Int {
        var size = value.unknownFields.size
        // The icon adapter counts tag 1 with its key and length prefix. It counts it only when the
        // icon is present, matching both encode paths.
        if (value.icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.icon)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: HelpAction) {
        if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: HelpAction) {
        // Unknown bytes go first here because the reverse writer prepends, which leaves them last
        // in the output, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
      }

      public override fun decode(reader: ProtoReader): HelpAction {
        var icon: IDSIcon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The icon's bytes are read by its own adapter, and any other tag is kept as an
            // unknown field.
            1 -> icon = IDSIcon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HelpAction(
          icon = icon,
          unknownFields = unknownFields
        )
      }

      // Redaction passes the icon through its own adapter and drops the unknown bytes.
      public override fun redact(`value`: HelpAction): HelpAction = value.copy(
        icon = value.icon?.let(IDSIcon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
