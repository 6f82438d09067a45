/*
 * Holds a container name string under tag 1 and an optional IDSIcon message under tag 2, and
 * converts them to and from protobuf bytes through the ADAPTER in the companion object. Values
 * equal to the proto3 defaults are never written: an empty name or a null icon adds no bytes.
 * Decoding starts from those same defaults, so a missing field reads back as empty or null. Any
 * unrecognized tag is kept in unknownFields and written back on encode. Redaction keeps the name,
 * redacts only the icon and drops the unknown bytes.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import okio.ByteString

public class DisplayOptions(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "containerName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val container_name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val icon: IDSIcon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DisplayOptions, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps the current value, including the unknown bytes.
   */
  public fun copy(
    container_name: String = this.container_name,
    icon: IDSIcon? = this.icon,
    unknownFields: ByteString = this.unknownFields,
  ): DisplayOptions = DisplayOptions(container_name, icon, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DisplayOptions) return false
    // Unknown bytes take part in equality, so two messages with the same name and icon can still
    // be unequal.
    if (unknownFields != other.unknownFields) return false
    if (container_name != other.container_name) return false
    if (icon != other.icon) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value 0 means not yet computed, so the hash is built once, unless it happens to
    // work out to 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + container_name.hashCode()
      // A null icon contributes 0 to the hash.
      result = result * 37 + (icon?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The name is always printed, even when empty, and goes through sanitize. The icon appears
    // only when it is set.
    result += """container_name=${sanitize(container_name)}"""
    if (icon != null) result += """icon=$icon"""
    return result.joinToString(prefix = "DisplayOptions{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DisplayOptions> = object : ProtoAdapter<DisplayOptions>(
      FieldEncoding.LENGTH_DELIMITED, 
      DisplayOptions::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DisplayOptions", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
    ) {
      override fun encodedSize(value: DisplayOptions): Int {
        var size = value.unknownFields.size
        // An empty name is skipped. The name "abc" costs 5 bytes: one key byte for tag 1, one
        // length byte and three characters.
        if (value.container_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.container_name)
        // With a null icon the adapter reports 0 bytes, matching encodeWithTag below, which writes
        // nothing for null.
        size += IDSIcon.ADAPTER.encodedSizeWithTag(2, value.icon)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DisplayOptions) {
        if (value.container_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.container_name)
        IDSIcon.ADAPTER.encodeWithTag(writer, 2, value.icon)
        // Unknown bytes go last, after the known fields in tag order.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: DisplayOptions) {
        // The reverse writer fills output from the end backwards, so these steps are in reverse
        // order. The result matches the forward encode byte for byte.
        writer.writeBytes(value.unknownFields)
        IDSIcon.ADAPTER.encodeWithTag(writer, 2, value.icon)
        if (value.container_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.container_name)
      }

      override fun decode(reader: ProtoReader): DisplayOptions {
        // These defaults match the constructor's, so an absent field decodes to an empty name and
        // a null icon.
        var container_name: String = ""
        var icon: IDSIcon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, each read overwrites the last, so the final value
            // on the wire wins.
            1 -> container_name = ProtoAdapter.STRING.decode(reader)
            2 -> icon = IDSIcon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DisplayOptions(
          container_name = container_name,
          icon = icon,
          unknownFields = unknownFields
        )
      }

      // container_name is kept unchanged. Only the icon is passed through IDSIcon's redaction, and
      // the unknown bytes are cleared.
      override fun redact(value: DisplayOptions): DisplayOptions = value.copy(
        icon = value.icon?.let(IDSIcon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * This fixes the Java serialization version of the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
