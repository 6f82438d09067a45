/*
 * Defines a protobuf message of eleven optional client properties, seven strings and four flags,
 * together with the adapter that sizes, writes, reads and redacts it. Each field is carried as a
 * StringValue or BoolValue wrapper, so null means the field was absent rather than empty or false.
 * Decoding builds an instance through the constructor and keeps unrecognised tags in
 * unknownFields, so encoding can write them back out. The copy, equals, hashCode and toString
 * methods all work over the same eleven fields plus those unknown bytes.
 */
package instacart.events.emission.roulette.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Immutable message whose properties all default to null, so PropClientParams() is an empty
 * message. The jsonName values give the camelCase keys used in JSON, while the Kotlin names keep
 * the snake_case proto names. Tags 1 to 11 are the wire identity of each field, and changing one
 * breaks compatibility with data already written.
 */
public class PropClientParams(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "countryId",
    schemaIndex = 0
  )
  public val country_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    schemaIndex = 1
  )
  public val debug: Boolean? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "deviceId",
    schemaIndex = 2
  )
  public val device_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 3
  )
  public val id: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "isPartnerEmployee",
    schemaIndex = 4
  )
  public val is_partner_employee: Boolean? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "regionId",
    schemaIndex = 5
  )
  public val region_id: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "roleAdmin",
    schemaIndex = 6
  )
  public val role_admin: Boolean? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "roleBugReporter",
    schemaIndex = 7
  )
  public val role_bug_reporter: Boolean? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "warehouseId",
    schemaIndex = 8
  )
  public val warehouse_id: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "warehouseLocationId",
    schemaIndex = 9
  )
  public val warehouse_location_id: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "zoneId",
    schemaIndex = 10
  )
  public val zone_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PropClientParams, Nothing>(ADAPTER, unknownFields) {
  // Hidden from Kotlin callers, so newBuilder can't be referenced from Kotlin source and only
  // stays to satisfy the Message contract.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws AssertionError, because this class offers no builder; use the constructor or
  // copy instead.
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Each parameter defaults to the current value, so copy(debug = true) changes one field and
  // keeps the rest along with the unknown bytes. Passing null explicitly clears a field back to
  // absent.
  public fun copy(
    country_id: String? = this.country_id,
    debug: Boolean? = this.debug,
    device_id: String? = this.device_id,
    id: String? = this.id,
    is_partner_employee: Boolean? = this.is_partner_employee,
    region_id: String? = this.region_id,
    role_admin: Boolean? = this.role_admin,
    role_bug_reporter: Boolean? = this.role_bug_reporter,
    warehouse_id: String? = this.warehouse_id,
    warehouse_location_id: String? = this.warehouse_location_id,
    zone_id: String? = this.zone_id,
    unknownFields: ByteString = this.unknownFields
  ): PropClientParams = PropClientParams(country_id, debug, device_id, id, is_partner_employee,
      region_id, role_admin, role_bug_reporter, warehouse_id, warehouse_location_id, zone_id,
      unknownFields)

  // Two messages are equal only when all eleven fields and the raw unknownFields bytes match, so
  // otherwise identical messages that carried different unrecognised tags compare unequal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PropClientParams) return false
    // Comparing unknownFields first means messages that differ only in unrecognised data are
    // rejected before any field is checked.
    if (unknownFields != other.unknownFields) return false
    if (country_id != other.country_id) return false
    if (debug != other.debug) return false
    if (device_id != other.device_id) return false
    if (id != other.id) return false
    if (is_partner_employee != other.is_partner_employee) return false
    if (region_id != other.region_id) return false
    if (role_admin != other.role_admin) return false
    if (role_bug_reporter != other.role_bug_reporter) return false
    if (warehouse_id != other.warehouse_id) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    if (zone_id != other.zone_id) return false
    return true
  }

  // The hash is cached in the inherited hashCode field, where 0 means not yet computed, which is
  // sound because the message is immutable.
  public override fun hashCode(): Int {
    var result = hashCode
    // If the computed hash happens to be 0, it is recomputed on every call, because 0 can't be
    // told apart from not yet computed.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the field's hash, with absent fields adding 0 and Int
      // overflow simply wrapping. For example, with a starting value h and country_id null, this
      // step gives h*37.
      result = result * 37 + (country_id?.hashCode() ?: 0)
      result = result * 37 + (debug?.hashCode() ?: 0)
      result = result * 37 + (device_id?.hashCode() ?: 0)
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (is_partner_employee?.hashCode() ?: 0)
      result = result * 37 + (region_id?.hashCode() ?: 0)
      result = result * 37 + (role_admin?.hashCode() ?: 0)
      result = result * 37 + (role_bug_reporter?.hashCode() ?: 0)
      result = result * 37 + (warehouse_id?.hashCode() ?: 0)
      result = result * 37 + (warehouse_location_id?.hashCode() ?: 0)
      result = result * 37 + (zone_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Only present fields are listed and values are printed without quotes, so a message with
  // country_id "US" and debug true prints as PropClientParams{country_id=US, debug=true}. An empty
  // message prints as PropClientParams{}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (country_id != null) result += """country_id=$country_id"""
    if (debug != null) result += """debug=$debug"""
    if (device_id != null) result += """device_id=$device_id"""
    if (id != null) result += """id=$id"""
    if (is_partner_employee != null) result += """is_partner_employee=$is_partner_employee"""
    if (region_id != null) result += """region_id=$region_id"""
    if (role_admin != null) result += """role_admin=$role_admin"""
    if (role_bug_reporter != null) result += """role_bug_reporter=$role_bug_reporter"""
    if (warehouse_id != null) result += """warehouse_id=$warehouse_id"""
    if (warehouse_location_id != null) result += """warehouse_location_id=$warehouse_location_id"""
    if (zone_id != null) result += """zone_id=$zone_id"""
    return result.joinToString(prefix = "PropClientParams{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * Exposed as a static field, so Java code can read PropClientParams.ADAPTER directly.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<PropClientParams> = object :
        ProtoAdapter<PropClientParams>(
      FieldEncoding.LENGTH_DELIMITED, 
      PropClientParams::class, 
      "type.googleapis.com/instacart.events.emission.roulette.v1.PropClientParams", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/roulette/v1/prop_client_params.proto"
    ) {
      // The result is the byte length that encode(ProtoWriter) produces, and it is used when this
      // message must be length-prefixed inside another. Null fields add 0 and unknown bytes count
      // at their raw size. Any field added to encode has to be added here as well, or the length
      // prefix will disagree with the bytes written.
      public override fun encodedSize(`value`: PropClientParams): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.country_id)
        size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(2, value.debug)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.device_id)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.id)
        size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(5, value.is_partner_employee)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6, value.region_id)
        size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(7, value.role_admin)
        size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(8, value.role_bug_reporter)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(9, value.warehouse_id)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(10, value.warehouse_location_id)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(11, value.zone_id)
        return size
      }

      // Writes the fields in ascending tag order and skips nulls, then appends the unknown bytes
      // kept from decoding, so unrecognised data survives a read and write round trip.
      public override fun encode(writer: ProtoWriter, `value`: PropClientParams) {
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.country_id)
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 2, value.debug)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.device_id)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.id)
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 5, value.is_partner_employee)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.region_id)
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 7, value.role_admin)
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 8, value.role_bug_reporter)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9, value.warehouse_id)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 10, value.warehouse_location_id)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11, value.zone_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end backwards, so steps run in the opposite
      // order. The unknown bytes come first and then tags 11 down to 1, which yields the same byte
      // order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: PropClientParams) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11, value.zone_id)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 10, value.warehouse_location_id)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9, value.warehouse_id)
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 8, value.role_bug_reporter)
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 7, value.role_admin)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.region_id)
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 5, value.is_partner_employee)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.id)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.device_id)
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 2, value.debug)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.country_id)
      }

      // Fields start as null and are set only when their tag appears, so a field missing from the
      // input stays absent.
      public override fun decode(reader: ProtoReader): PropClientParams {
        var country_id: String? = null
        var debug: Boolean? = null
        var device_id: String? = null
        var id: String? = null
        var is_partner_employee: Boolean? = null
        var region_id: String? = null
        var role_admin: Boolean? = null
        var role_bug_reporter: Boolean? = null
        var warehouse_id: String? = null
        var warehouse_location_id: String? = null
        var zone_id: String? = null
        // forEachTag walks every tag until the message ends and returns the bytes gathered by
        // readUnknownField as the unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats, each decode overwrites the earlier value, so the last occurrence
            // wins.
            1 -> country_id = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> debug = ProtoAdapter.BOOL_VALUE.decode(reader)
            3 -> device_id = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> id = ProtoAdapter.STRING_VALUE.decode(reader)
            5 -> is_partner_employee = ProtoAdapter.BOOL_VALUE.decode(reader)
            6 -> region_id = ProtoAdapter.STRING_VALUE.decode(reader)
            7 -> role_admin = ProtoAdapter.BOOL_VALUE.decode(reader)
            8 -> role_bug_reporter = ProtoAdapter.BOOL_VALUE.decode(reader)
            9 -> warehouse_id = ProtoAdapter.STRING_VALUE.decode(reader)
            10 -> warehouse_location_id = ProtoAdapter.STRING_VALUE.decode(reader)
            11 -> zone_id = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Building the message through the constructor keeps decoded messages the same as ones
        // made in code, unknown bytes included.
        return PropClientParams(
          country_id = country_id,
          debug = debug,
          device_id = device_id,
          id = id,
          is_partner_employee = is_partner_employee,
          region_id = region_id,
          role_admin = role_admin,
          role_bug_reporter = role_bug_reporter,
          warehouse_id = warehouse_id,
          warehouse_location_id = warehouse_location_id,
          zone_id = zone_id,
          unknownFields = unknownFields
        )
      }

      // Passes each present field through its wrapper adapter's redact function, leaves absent
      // fields null, and drops all unknown bytes, since their meaning can't be checked.
      public override fun redact(`value`: PropClientParams): PropClientParams = value.copy(
        country_id = value.country_id?.let(ProtoAdapter.STRING_VALUE::redact),
        debug = value.debug?.let(ProtoAdapter.BOOL_VALUE::redact),
        device_id = value.device_id?.let(ProtoAdapter.STRING_VALUE::redact),
        id = value.id?.let(ProtoAdapter.STRING_VALUE::redact),
        is_partner_employee = value.is_partner_employee?.let(ProtoAdapter.BOOL_VALUE::redact),
        region_id = value.region_id?.let(ProtoAdapter.STRING_VALUE::redact),
        role_admin = value.role_admin?.let(ProtoAdapter.BOOL_VALUE::redact),
        role_bug_reporter = value.role_bug_reporter?.let(ProtoAdapter.BOOL_VALUE::redact),
        warehouse_id = value.warehouse_id?.let(ProtoAdapter.STRING_VALUE::redact),
        warehouse_location_id = value.warehouse_location_id?.let(ProtoAdapter.STRING_VALUE::redact),
        zone_id = value.zone_id?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
