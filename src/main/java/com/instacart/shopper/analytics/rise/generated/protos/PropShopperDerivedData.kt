/*
 * Defines an immutable proto3 message of optional shopper attributes (admin flag, zone, warehouse,
 * location, country and currency), a repeated list of role strings and one enum role, together
 * with the Wire ProtoAdapter that sizes, writes, reads and redacts it. Optional scalars use the
 * wrapper adapters (BOOL_VALUE, INT64_VALUE, STRING_VALUE), so null means the field was absent,
 * which is distinct from false, zero or an empty string. The class's equals, hashCode, toString
 * and copy all read the same nine values, unknownFields included. ADAPTER is handed to the Message
 * superclass, and encodedSize, both encode overloads and decode must agree on the same tag numbers
 * and skip conditions.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Tags 1 to 8 map to the constructor parameters in declaration order. Bytes for tags the adapter
 * does not know arrive in unknownFields and are written back unchanged on encode.
 */
class PropShopperDerivedData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "isAdmin",
    schemaIndex = 0,
  )
  val is_admin: Boolean? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "primaryZoneId",
    schemaIndex = 1,
  )
  val primary_zone_id: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "warehouseId",
    schemaIndex = 2,
  )
  val warehouse_id: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "warehouseLocationId",
    schemaIndex = 3,
  )
  val warehouse_location_id: Long? = null,
  roles: List<String> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "instacart.events.emission.fulfillment.v1.PropPartnerPickerRole#ADAPTER",
    jsonName = "partnerPickerRole",
    schemaIndex = 5,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val partner_picker_role: PropPartnerPickerRole =
      PropPartnerPickerRole.PROP_PARTNER_PICKER_ROLE_UNKNOWN,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "countryId",
    schemaIndex = 6,
  )
  val country_id: Long? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "currencyCode",
    schemaIndex = 7,
  )
  val currency_code: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PropShopperDerivedData, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  // Declared in the body rather than the constructor so the property can hold the result of
  // immutableCopyOf applied to the constructor parameter of the same name. The REPEATED label on
  // tag 5 means each string is a separate field occurrence on the wire.
  val roles: List<String> = immutableCopyOf("roles", roles)

  @Deprecated(
    message =
        "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Every call throws AssertionError, and HIDDEN deprecation keeps it out of Kotlin callers, so
  // derived values are built with copy instead.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields first, then each field. roles is compared as a list, so the same
  // strings in a different order make the messages unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PropShopperDerivedData) return false
    if (unknownFields != other.unknownFields) return false
    if (is_admin != other.is_admin) return false
    if (primary_zone_id != other.primary_zone_id) return false
    if (warehouse_id != other.warehouse_id) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    if (roles != other.roles) return false
    if (partner_picker_role != other.partner_picker_role) return false
    if (country_id != other.country_id) return false
    if (currency_code != other.currency_code) return false
    return true
  }

  // The result is cached in the superclass field, and 0 means not yet computed, so a message whose
  // real hash is 0 recomputes on every call. Each step multiplies by 37 and adds the next field's
  // hash, with a null field adding 0.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (is_admin?.hashCode() ?: 0)
      result = result * 37 + (primary_zone_id?.hashCode() ?: 0)
      result = result * 37 + (warehouse_id?.hashCode() ?: 0)
      result = result * 37 + (warehouse_location_id?.hashCode() ?: 0)
      result = result * 37 + roles.hashCode()
      result = result * 37 + partner_picker_role.hashCode()
      result = result * 37 + (country_id?.hashCode() ?: 0)
      result = result * 37 + (currency_code?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Null fields and an empty roles list are left out, but partner_picker_role always appears. A
  // message with only is_admin = true prints PropShopperDerivedData{is_admin=true,
  // partner_picker_role=PROP_PARTNER_PICKER_ROLE_UNKNOWN}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (is_admin != null) result += """is_admin=$is_admin"""
    if (primary_zone_id != null) result += """primary_zone_id=$primary_zone_id"""
    if (warehouse_id != null) result += """warehouse_id=$warehouse_id"""
    if (warehouse_location_id != null) result += """warehouse_location_id=$warehouse_location_id"""
    if (roles.isNotEmpty()) result += """roles=${sanitize(roles)}"""
    result += """partner_picker_role=$partner_picker_role"""
    if (country_id != null) result += """country_id=$country_id"""
    if (currency_code != null) result += """currency_code=$currency_code"""
    return result.joinToString(prefix = "PropShopperDerivedData{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value and goes through the primary constructor, so a
  // roles argument passes through immutableCopyOf again.
  fun copy(
    is_admin: Boolean? = this.is_admin,
    primary_zone_id: Long? = this.primary_zone_id,
    warehouse_id: Long? = this.warehouse_id,
    warehouse_location_id: Long? = this.warehouse_location_id,
    roles: List<String> = this.roles,
    partner_picker_role: PropPartnerPickerRole = this.partner_picker_role,
    country_id: Long? = this.country_id,
    currency_code: String? = this.currency_code,
    unknownFields: ByteString = this.unknownFields,
  ): PropShopperDerivedData = PropShopperDerivedData(is_admin, primary_zone_id, warehouse_id,
      warehouse_location_id, roles, partner_picker_role, country_id, currency_code, unknownFields)

  companion object {
    // Declares a length-delimited proto3 message with its type URL and .proto path. The Message
    // superclass and any code that serializes this type rely on this single shared instance.
    @JvmField
    public val ADAPTER: ProtoAdapter<PropShopperDerivedData> = object :
        ProtoAdapter<PropShopperDerivedData>(
      FieldEncoding.LENGTH_DELIMITED, 
      PropShopperDerivedData::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.PropShopperDerivedData", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/prop_shopper_derived_data.proto"
    ) {
      // Must count exactly what encode writes, or a writer that reserves the length first would
      // disagree with the bytes produced. Unknown bytes count at full size, and an empty roles
      // list contributes nothing.
      override fun encodedSize(`value`: PropShopperDerivedData): Int {
        var size = value.unknownFields.size
        if (value.is_admin != null) size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(1, value.is_admin)
        if (value.primary_zone_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.primary_zone_id)
        if (value.warehouse_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.warehouse_id)
        if (value.warehouse_location_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.warehouse_location_id)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.roles)
        // The enum is skipped when it holds PROP_PARTNER_PICKER_ROLE_UNKNOWN, matching the
        // OMIT_IDENTITY label. A decoder that does not see tag 6 therefore gets that same default
        // back.
        if (value.partner_picker_role != PropPartnerPickerRole.PROP_PARTNER_PICKER_ROLE_UNKNOWN) size += PropPartnerPickerRole.ADAPTER.encodedSizeWithTag(6, value.partner_picker_role)
        if (value.country_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(7, value.country_id)
        if (value.currency_code != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(8, value.currency_code)
        return size
      }

      // Writes known fields in ascending tag order, then appends the preserved unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: PropShopperDerivedData) {
        if (value.is_admin != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 1, value.is_admin)
        if (value.primary_zone_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.primary_zone_id)
        if (value.warehouse_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.warehouse_id)
        if (value.warehouse_location_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.warehouse_location_id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.roles)
        if (value.partner_picker_role != PropPartnerPickerRole.PROP_PARTNER_PICKER_ROLE_UNKNOWN) PropPartnerPickerRole.ADAPTER.encodeWithTag(writer, 6, value.partner_picker_role)
        if (value.country_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 7, value.country_id)
        if (value.currency_code != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8, value.currency_code)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer back to front, so the steps run in the exact reverse
      // of the forward encode. The finished bytes then come out in the same order: tags 1 to 8,
      // followed by the unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: PropShopperDerivedData) {
        writer.writeBytes(value.unknownFields)
        if (value.currency_code != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8, value.currency_code)
        if (value.country_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 7, value.country_id)
        if (value.partner_picker_role != PropPartnerPickerRole.PROP_PARTNER_PICKER_ROLE_UNKNOWN) PropPartnerPickerRole.ADAPTER.encodeWithTag(writer, 6, value.partner_picker_role)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.roles)
        if (value.warehouse_location_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.warehouse_location_id)
        if (value.warehouse_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.warehouse_id)
        if (value.primary_zone_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.primary_zone_id)
        if (value.is_admin != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 1, value.is_admin)
      }

      // Locals start at the same defaults as the constructor, so a tag missing from the input
      // leaves its field null, empty or UNKNOWN.
      override fun decode(reader: ProtoReader): PropShopperDerivedData {
        var is_admin: Boolean? = null
        var primary_zone_id: Long? = null
        var warehouse_id: Long? = null
        var warehouse_location_id: Long? = null
        val roles = mutableListOf<String>()
        var partner_picker_role: PropPartnerPickerRole = 
            PropPartnerPickerRole.PROP_PARTNER_PICKER_ROLE_UNKNOWN
        var country_id: Long? = null
        var currency_code: String? = null
        // forEachTag calls the lambda once per field occurrence and returns the bytes that
        // readUnknownField or addUnknownField stored. If a scalar tag repeats, the last value read
        // wins, while each tag 5 occurrence appends one string to roles.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> is_admin = ProtoAdapter.BOOL_VALUE.decode(reader)
            2 -> primary_zone_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> warehouse_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> warehouse_location_id = ProtoAdapter.INT64_VALUE.decode(reader)
            5 -> roles.add(ProtoAdapter.STRING.decode(reader))
            // An enum number with no matching constant is kept as an unknown varint under tag 6 so
            // it survives a re-encode. In that case partner_picker_role keeps whatever value it
            // held before this occurrence.
            6 -> try {
              partner_picker_role = PropPartnerPickerRole.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> country_id = ProtoAdapter.INT64_VALUE.decode(reader)
            8 -> currency_code = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // roles is passed as the mutable list built above, and the constructor stores it through
        // immutableCopyOf.
        return PropShopperDerivedData(
          is_admin = is_admin,
          primary_zone_id = primary_zone_id,
          warehouse_id = warehouse_id,
          warehouse_location_id = warehouse_location_id,
          roles = roles,
          partner_picker_role = partner_picker_role,
          country_id = country_id,
          currency_code = currency_code,
          unknownFields = unknownFields
        )
      }

      // Passes each non-null optional field through its adapter's redact, keeps roles and
      // partner_picker_role unchanged, and drops every unknown field so no unparsed data survives.
      override fun redact(`value`: PropShopperDerivedData): PropShopperDerivedData = value.copy(
        is_admin = value.is_admin?.let(ProtoAdapter.BOOL_VALUE::redact),
        primary_zone_id = value.primary_zone_id?.let(ProtoAdapter.INT64_VALUE::redact),
        warehouse_id = value.warehouse_id?.let(ProtoAdapter.INT64_VALUE::redact),
        warehouse_location_id = value.warehouse_location_id?.let(ProtoAdapter.INT64_VALUE::redact),
        country_id = value.country_id?.let(ProtoAdapter.INT64_VALUE::redact),
        currency_code = value.currency_code?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the serialization version of this class at 0.
    private const val serialVersionUID: Long = 0L
  }
}
