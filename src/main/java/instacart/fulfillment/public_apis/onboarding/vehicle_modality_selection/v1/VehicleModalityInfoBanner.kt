/*
 * Holds an info banner with a title, an optional subtitle and an optional icon, and converts it to
 * and from the protobuf wire format. The companion ADAPTER handles sizing, encoding, decoding and
 * redaction. It passes the icon to IDSIcon.ADAPTER and the two text fields to Wire's built-in
 * string adapters. The two text fields are encoded differently: an empty title is left off the
 * wire, while the subtitle uses a wrapper encoding that keeps null distinct from an empty string.
 * Unrecognized tags are kept in unknownFields during decoding and are written back after the known
 * fields.
 */
package instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1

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

/**
 * title is never null and defaults to "". subtitle and icon default to null, which means absent.
 */
public class VehicleModalityInfoBanner(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 1,
  )
  public val subtitle: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val icon: IDSIcon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<VehicleModalityInfoBanner, Nothing>(ADAPTER, unknownFields) {
  /**
   * This call always throws, so build instances with the constructor or with copy.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VehicleModalityInfoBanner) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (icon != other.icon) return false
    return true
  }

  override fun hashCode(): Int {
    // This uses the same lazy cache as Message. A computed hash of 0 is not remembered and is
    // recomputed on the next call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // title is non-null, so its hash is used directly. The nullable subtitle and icon fall back
      // to 0.
      result = result * 37 + title.hashCode()
      result = result * 37 + (subtitle?.hashCode() ?: 0)
      result = result * 37 + (icon?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The title always appears, even when empty, and passes through sanitize. The subtitle and
    // icon are shown only when non-null.
    result += """title=${sanitize(title)}"""
    if (subtitle != null) result += """subtitle=$subtitle"""
    if (icon != null) result += """icon=$icon"""
    return result.joinToString(prefix = "VehicleModalityInfoBanner{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    title: String = this.title,
    subtitle: String? = this.subtitle,
    icon: IDSIcon? = this.icon,
    unknownFields: ByteString = this.unknownFields,
  ): VehicleModalityInfoBanner = VehicleModalityInfoBanner(title, subtitle, icon, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<VehicleModalityInfoBanner> = object :
        ProtoAdapter<VehicleModalityInfoBanner>(
      FieldEncoding.LENGTH_DELIMITED, 
      VehicleModalityInfoBanner::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1.VehicleModalityInfoBanner", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/vehicle_modality_selection/v1/vehicle_modality_selection.proto"
    ) {
      override fun encodedSize(`value`: VehicleModalityInfoBanner): Int {
        var size = value.unknownFields.size
        // An empty title costs no bytes and decodes back to the default "". For example, a banner
        // with title "", no subtitle and no icon sizes to just its unknown bytes.
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        // A null subtitle adds 0 bytes. An empty subtitle still counts: it is written as tag 2
        // with a zero-length wrapper, which is 2 bytes, and decode returns it as "" rather than
        // null.
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.subtitle)
        size += IDSIcon.ADAPTER.encodedSizeWithTag(3, value.icon)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: VehicleModalityInfoBanner) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.subtitle)
        IDSIcon.ADAPTER.encodeWithTag(writer, 3, value.icon)
        writer.writeBytes(value.unknownFields)
      }

      // The fields are written in reverse tag order because this writer fills from the end. The
      // finished output therefore reads tags 1, 2, 3 and then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: VehicleModalityInfoBanner) {
        writer.writeBytes(value.unknownFields)
        IDSIcon.ADAPTER.encodeWithTag(writer, 3, value.icon)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.subtitle)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      override fun decode(reader: ProtoReader): VehicleModalityInfoBanner {
        var title: String = ""
        var subtitle: String? = null
        var icon: IDSIcon? = null
        // Any tag other than 1 to 3 is collected into the returned unknown bytes. If a known tag
        // repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            // Decoding tag 2 always yields a non-null string. Only the presence of the tag
            // distinguishes an empty subtitle from an absent one.
            2 -> subtitle = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> icon = IDSIcon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VehicleModalityInfoBanner(
          title = title,
          subtitle = subtitle,
          icon = icon,
          unknownFields = unknownFields
        )
      }

      // The title is not passed to copy, so it is kept unchanged. The subtitle and icon go through
      // their adapters' redact only when present, and the unknown bytes are dropped.
      override fun redact(`value`: VehicleModalityInfoBanner): VehicleModalityInfoBanner =
          value.copy(
        subtitle = value.subtitle?.let(ProtoAdapter.STRING_VALUE::redact),
        icon = value.icon?.let(IDSIcon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
