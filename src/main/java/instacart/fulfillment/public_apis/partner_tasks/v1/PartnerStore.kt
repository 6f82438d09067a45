/*
 * Defines an immutable proto3 message for a store record, holding two numeric ids, a code string,
 * a type enum, an address and five optional direction sub-messages, together with a companion
 * adapter that reads and writes it in protobuf wire format. Decoding starts every field at its
 * proto3 default, overwrites it for each tag read, and keeps any unrecognized tag as raw bytes in
 * unknownFields. Both encoders skip any field still at its default and append or prepend the kept
 * unknown bytes. encodedSize must apply exactly the same skip rules, because a nested
 * PartnerStore's length prefix is taken from it.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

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

/**
 * Every field uses OMIT_IDENTITY, so a value equal to its default (0L, "",
 * PARTNER_STORE_TYPE_UNKNOWN, or null) is never written. For example, store_id = 0 adds no bytes
 * for tag 1 and decodes back as 0. After a round trip, a field set to its default therefore looks
 * the same as one never set. unknownFields carries bytes for tags this class does not know, so
 * they survive re-encoding.
 */
public class PartnerStore(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "storeId",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val store_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "storeCode",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val store_code: String = "",
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerStoreType#ADAPTER",
    jsonName = "storeType",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val store_type: PartnerStoreType = PartnerStoreType.PARTNER_STORE_TYPE_UNKNOWN,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerAddress#ADAPTER",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val address: PartnerAddress? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerDirections#ADAPTER",
    jsonName = "receiverDeskDirections",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val receiver_desk_directions: PartnerDirections? = null,
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerDirections#ADAPTER",
    jsonName = "backstockDirections",
    schemaIndex = 5,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val backstock_directions: PartnerDirections? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "warehouseLocationId",
    schemaIndex = 6,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val warehouse_location_id: Long = 0L,
  @field:WireField(
    tag = 8,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerDirections#ADAPTER",
    jsonName = "signInDirections",
    schemaIndex = 7,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val sign_in_directions: PartnerDirections? = null,
  @field:WireField(
    tag = 9,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerDirections#ADAPTER",
    jsonName = "signOutDirections",
    schemaIndex = 8,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val sign_out_directions: PartnerDirections? = null,
  @field:WireField(
    tag = 10,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerDirections#ADAPTER",
    jsonName = "cpgInventoryAreaDirections",
    schemaIndex = 9,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val cpg_inventory_area_directions: PartnerDirections? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PartnerStore, Nothing>(ADAPTER, unknownFields) {
  // Any argument left out keeps the current value, including unknownFields. Preserved unknown
  // bytes therefore carry into the copy unless replaced, as redact does with ByteString.EMPTY.
  public fun copy(
    store_id: Long = this.store_id,
    store_code: String = this.store_code,
    store_type: PartnerStoreType = this.store_type,
    address: PartnerAddress? = this.address,
    receiver_desk_directions: PartnerDirections? = this.receiver_desk_directions,
    backstock_directions: PartnerDirections? = this.backstock_directions,
    warehouse_location_id: Long = this.warehouse_location_id,
    sign_in_directions: PartnerDirections? = this.sign_in_directions,
    sign_out_directions: PartnerDirections? = this.sign_out_directions,
    cpg_inventory_area_directions: PartnerDirections? = this.cpg_inventory_area_directions,
    unknownFields: ByteString = this.unknownFields,
  ): PartnerStore = PartnerStore(store_id, store_code, store_type, address,
      receiver_desk_directions, backstock_directions, warehouse_location_id, sign_in_directions,
      sign_out_directions, cpg_inventory_area_directions, unknownFields)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws AssertionError, so copy is the only way to derive a changed instance. The HIDDEN
  // deprecation keeps Kotlin callers from seeing this override of Message's builder hook.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // After the identity shortcut and type check, unknownFields is compared first and then each
  // field in tag order. Sub-messages are compared through their own equals. Two stores with
  // identical known fields but different kept unknown bytes are unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PartnerStore) return false
    if (unknownFields != other.unknownFields) return false
    if (store_id != other.store_id) return false
    if (store_code != other.store_code) return false
    if (store_type != other.store_type) return false
    if (address != other.address) return false
    if (receiver_desk_directions != other.receiver_desk_directions) return false
    if (backstock_directions != other.backstock_directions) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    if (sign_in_directions != other.sign_in_directions) return false
    if (sign_out_directions != other.sign_out_directions) return false
    if (cpg_inventory_area_directions != other.cpg_inventory_area_directions) return false
    return true
  }

  override fun hashCode(): Int {
    // The cache lives in the inherited hashCode property, where 0 means not yet computed. A result
    // that really is 0 is recomputed on each call and yields the same value each time.
    var result = hashCode
    if (result == 0) {
      // Seeded with unknownFields and then folded field by field in tag order with multiplier 37.
      // A null sub-message adds 0, matching equals, which treats two nulls as equal.
      result = unknownFields.hashCode()
      result = result * 37 + store_id.hashCode()
      result = result * 37 + store_code.hashCode()
      result = result * 37 + store_type.hashCode()
      result = result * 37 + (address?.hashCode() ?: 0)
      result = result * 37 + (receiver_desk_directions?.hashCode() ?: 0)
      result = result * 37 + (backstock_directions?.hashCode() ?: 0)
      result = result * 37 + warehouse_location_id.hashCode()
      result = result * 37 + (sign_in_directions?.hashCode() ?: 0)
      result = result * 37 + (sign_out_directions?.hashCode() ?: 0)
      result = result * 37 + (cpg_inventory_area_directions?.hashCode() ?: 0)
      // Caching holds because every field of this class is a val and cannot change after
      // construction.
      hashCode = result
    }
    return result
  }

  // Scalar fields are always listed, even at their defaults. Null sub-messages are left out, and
  // unknownFields is never shown. Entries appear in tag order, joined by ", " inside
  // "PartnerStore{...}".
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """store_id=$store_id"""
    // store_code is passed through sanitize before being embedded, unlike the other fields.
    result += """store_code=${sanitize(store_code)}"""
    result += """store_type=$store_type"""
    if (address != null) result += """address=$address"""
    if (receiver_desk_directions != null) result += """receiver_desk_directions=$receiver_desk_directions"""
    if (backstock_directions != null) result += """backstock_directions=$backstock_directions"""
    result += """warehouse_location_id=$warehouse_location_id"""
    if (sign_in_directions != null) result += """sign_in_directions=$sign_in_directions"""
    if (sign_out_directions != null) result += """sign_out_directions=$sign_out_directions"""
    if (cpg_inventory_area_directions != null)
        result += """cpg_inventory_area_directions=$cpg_inventory_area_directions"""
    return result.joinToString(prefix = "PartnerStore{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * JvmField exposes ADAPTER to Java as a static field. The message is length-delimited, and the
     * type URL identifies it when it is packed into an Any.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<PartnerStore> = object : ProtoAdapter<PartnerStore>(
      FieldEncoding.LENGTH_DELIMITED, 
      PartnerStore::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.PartnerStore", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      // Reads tags until the end of the current message. For a field that appears more than once,
      // the last value wins, and a repeated sub-message replaces the earlier one rather than
      // merging with it.
      override fun decode(reader: ProtoReader): PartnerStore {
        // These starting values equal the constructor defaults, so any tag absent from the input
        // produces the same value as a freshly constructed PartnerStore.
        var store_id: Long = 0L
        var store_code: String = ""
        var store_type: PartnerStoreType = PartnerStoreType.PARTNER_STORE_TYPE_UNKNOWN
        var address: PartnerAddress? = null
        var receiver_desk_directions: PartnerDirections? = null
        var backstock_directions: PartnerDirections? = null
        var warehouse_location_id: Long = 0L
        var sign_in_directions: PartnerDirections? = null
        var sign_out_directions: PartnerDirections? = null
        var cpg_inventory_area_directions: PartnerDirections? = null
        // forEachTag returns the bytes collected by readUnknownField and addUnknownField during
        // the loop. These become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> store_id = ProtoAdapter.INT64.decode(reader)
            2 -> store_code = ProtoAdapter.STRING.decode(reader)
            // An enum number that PartnerStoreType does not define throws instead of returning a
            // value. The catch stores that number as a varint under tag 3 in unknownFields, so it
            // is written back out on encode. For example, an unknown number 99 leaves store_type
            // at its prior value (PARTNER_STORE_TYPE_UNKNOWN if tag 3 had not appeared before) and
            // keeps 99 as unknown bytes.
            3 -> try {
              store_type = PartnerStoreType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> address = PartnerAddress.ADAPTER.decode(reader)
            5 -> receiver_desk_directions = PartnerDirections.ADAPTER.decode(reader)
            6 -> backstock_directions = PartnerDirections.ADAPTER.decode(reader)
            7 -> warehouse_location_id = ProtoAdapter.INT64.decode(reader)
            8 -> sign_in_directions = PartnerDirections.ADAPTER.decode(reader)
            9 -> sign_out_directions = PartnerDirections.ADAPTER.decode(reader)
            10 -> cpg_inventory_area_directions = PartnerDirections.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PartnerStore(
          store_id = store_id,
          store_code = store_code,
          store_type = store_type,
          address = address,
          receiver_desk_directions = receiver_desk_directions,
          backstock_directions = backstock_directions,
          warehouse_location_id = warehouse_location_id,
          sign_in_directions = sign_in_directions,
          sign_out_directions = sign_out_directions,
          cpg_inventory_area_directions = cpg_inventory_area_directions,
          unknownFields = unknownFields
        )
      }

      // Starts from the raw length of the kept unknown bytes and adds each field's tag-plus-value
      // size, using the same default checks as both encoders. For example, a store with only
      // store_id = 1 adds one key byte and one varint byte, giving 2.
      override fun encodedSize(value: PartnerStore): Int {
        var size = value.unknownFields.size
        if (value.store_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.store_id)
        if (value.store_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.store_code)
        if (value.store_type != PartnerStoreType.PARTNER_STORE_TYPE_UNKNOWN) size +=
            PartnerStoreType.ADAPTER.encodedSizeWithTag(3, value.store_type)
        if (value.address != null) size += PartnerAddress.ADAPTER.encodedSizeWithTag(4,
            value.address)
        if (value.receiver_desk_directions != null) size +=
            PartnerDirections.ADAPTER.encodedSizeWithTag(5, value.receiver_desk_directions)
        if (value.backstock_directions != null) size +=
            PartnerDirections.ADAPTER.encodedSizeWithTag(6, value.backstock_directions)
        if (value.warehouse_location_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(7, value.warehouse_location_id)
        if (value.sign_in_directions != null) size +=
            PartnerDirections.ADAPTER.encodedSizeWithTag(8, value.sign_in_directions)
        if (value.sign_out_directions != null) size +=
            PartnerDirections.ADAPTER.encodedSizeWithTag(9, value.sign_out_directions)
        if (value.cpg_inventory_area_directions != null) size +=
            PartnerDirections.ADAPTER.encodedSizeWithTag(10, value.cpg_inventory_area_directions)
        return size
      }

      // Writes known fields in ascending tag order, then the kept unknown bytes last. Re-encoding
      // a decoded message therefore moves any unknown fields after the known ones.
      override fun encode(writer: ProtoWriter, value: PartnerStore) {
        if (value.store_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.store_id)
        if (value.store_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.store_code)
        if (value.store_type != PartnerStoreType.PARTNER_STORE_TYPE_UNKNOWN)
            PartnerStoreType.ADAPTER.encodeWithTag(writer, 3, value.store_type)
        if (value.address != null) PartnerAddress.ADAPTER.encodeWithTag(writer, 4, value.address)
        if (value.receiver_desk_directions != null)
            PartnerDirections.ADAPTER.encodeWithTag(writer, 5, value.receiver_desk_directions)
        if (value.backstock_directions != null)
            PartnerDirections.ADAPTER.encodeWithTag(writer, 6, value.backstock_directions)
        if (value.warehouse_location_id != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 7, value.warehouse_location_id)
        if (value.sign_in_directions != null)
            PartnerDirections.ADAPTER.encodeWithTag(writer, 8, value.sign_in_directions)
        if (value.sign_out_directions != null)
            PartnerDirections.ADAPTER.encodeWithTag(writer, 9, value.sign_out_directions)
        if (value.cpg_inventory_area_directions != null)
            PartnerDirections.ADAPTER.encodeWithTag(writer, 10,
            value.cpg_inventory_area_directions)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end backwards, so these calls run in the exact
      // opposite order of the forward encode: unknown bytes first, then tags 10 down to 1. The
      // finished bytes come out in the same layout as the forward writer's.
      override fun encode(writer: ReverseProtoWriter, value: PartnerStore) {
        writer.writeBytes(value.unknownFields)
        if (value.cpg_inventory_area_directions != null)
            PartnerDirections.ADAPTER.encodeWithTag(writer, 10,
            value.cpg_inventory_area_directions)
        if (value.sign_out_directions != null)
            PartnerDirections.ADAPTER.encodeWithTag(writer, 9, value.sign_out_directions)
        if (value.sign_in_directions != null)
            PartnerDirections.ADAPTER.encodeWithTag(writer, 8, value.sign_in_directions)
        if (value.warehouse_location_id != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 7, value.warehouse_location_id)
        if (value.backstock_directions != null)
            PartnerDirections.ADAPTER.encodeWithTag(writer, 6, value.backstock_directions)
        if (value.receiver_desk_directions != null)
            PartnerDirections.ADAPTER.encodeWithTag(writer, 5, value.receiver_desk_directions)
        if (value.address != null) PartnerAddress.ADAPTER.encodeWithTag(writer, 4, value.address)
        if (value.store_type != PartnerStoreType.PARTNER_STORE_TYPE_UNKNOWN)
            PartnerStoreType.ADAPTER.encodeWithTag(writer, 3, value.store_type)
        if (value.store_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.store_code)
        if (value.store_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.store_id)
      }

      // Returns a copy in which each present sub-message is replaced by its own adapter's
      // redaction and the unknown bytes are dropped. Null sub-messages stay null. store_id,
      // store_code, store_type and warehouse_location_id are kept unchanged, since none of their
      // annotations carries a redacted flag.
      override fun redact(value: PartnerStore): PartnerStore = value.copy(
        address = value.address?.let(PartnerAddress.ADAPTER::redact),
        receiver_desk_directions = value.receiver_desk_directions?.let(PartnerDirections.ADAPTER::redact),
        backstock_directions = value.backstock_directions?.let(PartnerDirections.ADAPTER::redact),
        sign_in_directions = value.sign_in_directions?.let(PartnerDirections.ADAPTER::redact),
        sign_out_directions = value.sign_out_directions?.let(PartnerDirections.ADAPTER::redact),
        cpg_inventory_area_directions = value.cpg_inventory_area_directions?.let(PartnerDirections.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Java serialization version id for this class, held constant at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
