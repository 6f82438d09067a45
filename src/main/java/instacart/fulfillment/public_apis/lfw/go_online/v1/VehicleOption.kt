/*
 * VehicleOption is an immutable proto3 message carrying a vehicle id, an optional title and
 * subtitle text, an optional image and two flags, and its companion ADAPTER converts it to and
 * from the wire format. Encoding skips any field still at its default ("", null or false), and
 * decoding restores those same defaults, so a default value and an absent field read back
 * identically. Tags the decoder does not recognise are kept in unknownFields and written out again
 * on encode, so such data survives a decode–encode round trip. Equality and hashing include
 * unknownFields, and redact strips them.
 */
package instacart.fulfillment.public_apis.lfw.go_online.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.shared.design.v1.IDSImage
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

import okio.ByteString

/**
 * Every constructor parameter has a default, so VehicleOption() is the all-default message, which
 * encodes to zero bytes.
 */
public class VehicleOption(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "vehicleId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val vehicle_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val title: IDSText? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val subtitle: IDSText? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSImage#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val image: IDSImage? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isSelected",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val is_selected: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isEnabled",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val is_enabled: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<VehicleOption, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Kotlin callers build changed instances through the constructor or copy, so this builder hook
   * only throws.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VehicleOption) return false
    // Two messages with identical known fields but different preserved unknown bytes are not
    // equal.
    if (unknownFields != other.unknownFields) return false
    if (vehicle_id != other.vehicle_id) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (image != other.image) return false
    if (is_selected != other.is_selected) return false
    if (is_enabled != other.is_enabled) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base class caches the hash, and 0 means not yet computed; a hash that really is 0 is
    // therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field's hash, so the
      // same values in different fields give different results.
      result = result * 37 + vehicle_id.hashCode()
      // A null nested message adds 0.
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (subtitle?.hashCode() ?: 0)
      result = result * 37 + (image?.hashCode() ?: 0)
      result = result * 37 + is_selected.hashCode()
      result = result * 37 + is_enabled.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // vehicle_id passes through sanitize, null nested fields are left out and both flags are
    // always listed; unknownFields never appear in this text.
    result += """vehicle_id=${sanitize(vehicle_id)}"""
    if (title != null) result += """title=$title"""
    if (subtitle != null) result += """subtitle=$subtitle"""
    if (image != null) result += """image=$image"""
    result += """is_selected=$is_selected"""
    result += """is_enabled=$is_enabled"""
    return result.joinToString(prefix = "VehicleOption{", separator = ", ", postfix = "}")
  }

  /**
   * unknownFields are carried over unless replaced, so a copy re-encodes any unrecognised data the
   * original held.
   */
  public fun copy(
    vehicle_id: String = this.vehicle_id,
    title: IDSText? = this.title,
    subtitle: IDSText? = this.subtitle,
    image: IDSImage? = this.image,
    is_selected: Boolean = this.is_selected,
    is_enabled: Boolean = this.is_enabled,
    unknownFields: ByteString = this.unknownFields,
  ): VehicleOption = VehicleOption(vehicle_id, title, subtitle, image, is_selected, is_enabled,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<VehicleOption> = object : ProtoAdapter<VehicleOption>(
      FieldEncoding.LENGTH_DELIMITED, 
      VehicleOption::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.go_online.v1.VehicleOption", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online_dashboard.proto"
    ) {
      // This size must equal the byte count that encode writes, so it applies exactly the same
      // skip-if-default tests. For example, an option with only is_selected = true and no unknown
      // fields gives 2: one tag byte plus one value byte.
      public override fun encodedSize(`value`: VehicleOption): Int {
        var size = value.unknownFields.size
        if (value.vehicle_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.vehicle_id)
        if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.title)
        if (value.subtitle != null) size += IDSText.ADAPTER.encodedSizeWithTag(3, value.subtitle)
        if (value.image != null) size += IDSImage.ADAPTER.encodedSizeWithTag(4, value.image)
        if (value.is_selected != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5,
            value.is_selected)
        if (value.is_enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6,
            value.is_enabled)
        return size
      }

      // Fields are written in ascending tag order, and the preserved unknown bytes come last.
      public override fun encode(writer: ProtoWriter, `value`: VehicleOption) {
        if (value.vehicle_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vehicle_id)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.title)
        if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.subtitle)
        if (value.image != null) IDSImage.ADAPTER.encodeWithTag(writer, 4, value.image)
        if (value.is_selected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.is_selected)
        if (value.is_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_enabled)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end, so the calls run in reverse order:
      // unknown fields first, tag 1 last. The finished bytes then match the forward encoder's
      // output.
      public override fun encode(writer: ReverseProtoWriter, `value`: VehicleOption) {
        writer.writeBytes(value.unknownFields)
        if (value.is_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_enabled)
        if (value.is_selected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.is_selected)
        if (value.image != null) IDSImage.ADAPTER.encodeWithTag(writer, 4, value.image)
        if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.subtitle)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.title)
        if (value.vehicle_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vehicle_id)
      }

      // Locals start at the same defaults that encode skips, so any field missing from the input
      // decodes to its default.
      public override fun decode(reader: ProtoReader): VehicleOption {
        var vehicle_id: String = ""
        var title: IDSText? = null
        var subtitle: IDSText? = null
        var image: IDSImage? = null
        var is_selected: Boolean = false
        var is_enabled: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag occurs more than once, the later value replaces the earlier one, including
            // for the nested messages at tags 2 to 4.
            1 -> vehicle_id = ProtoAdapter.STRING.decode(reader)
            2 -> title = IDSText.ADAPTER.decode(reader)
            3 -> subtitle = IDSText.ADAPTER.decode(reader)
            4 -> image = IDSImage.ADAPTER.decode(reader)
            5 -> is_selected = ProtoAdapter.BOOL.decode(reader)
            6 -> is_enabled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VehicleOption(
          vehicle_id = vehicle_id,
          title = title,
          subtitle = subtitle,
          image = image,
          is_selected = is_selected,
          is_enabled = is_enabled,
          unknownFields = unknownFields
        )
      }

      // vehicle_id and both flags pass through unchanged, each nested message is replaced by its
      // own adapter's redacted form, and the preserved unknown bytes are discarded.
      public override fun redact(`value`: VehicleOption): VehicleOption = value.copy(
        title = value.title?.let(IDSText.ADAPTER::redact),
        subtitle = value.subtitle?.let(IDSText.ADAPTER::redact),
        image = value.image?.let(IDSImage.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed serialization version of 0 is declared for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
