/*
 * Defines the proto3 reply to a PLU validation call as an immutable Wire message with an optional
 * Item, a PluValidationStatus, an optional label and any unrecognized bytes. Its companion ADAPTER
 * converts it to and from bytes. encodedSize and both encode methods skip fields left at their
 * empty value, decode walks the tags and rebuilds the object, and redact strips the unknown bytes.
 * equals, hashCode, toString, copy and the adapter each read the same four properties, so a new
 * field has to be added to all of them.
 */
package instacart.fulfillment.public_apis.picking.plu_validation.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.picking.shared.v1.Item
import okio.ByteString

class GetPluValidationResponse(
  plu_item: Item? = null,
  status: PluValidationStatus = PluValidationStatus.PLU_VALIDATION_STATUS_UNKNOWN,
  item_label: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetPluValidationResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 1 holds a nested Item. Null means the field was absent on the wire, and nothing is written
   * for it.
   */
  @WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shared.v1.Item#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pluItem",
    schemaIndex = 0,
  )
  val plu_item: Item? = plu_item

  @WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.plu_validation.v1.PluValidationStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val status: PluValidationStatus = status

  /**
   * Uses the StringValue wrapper adapter rather than plain STRING, so a null label (field absent)
   * stays distinct from an empty-string label.
   */
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "itemLabel",
    schemaIndex = 2,
  )
  val item_label: String? = item_label

  /**
   * Always throws; copy is the way to derive a changed instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetPluValidationResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (plu_item != other.plu_item) return false
    if (status != other.status) return false
    if (item_label != other.item_label) return false
    return true
  }

  public override fun hashCode(): Int {
    // Reuses the hash cached in the inherited hashCode field, where 0 means not yet computed. On
    // the first call each field is folded in by multiplying by 37 and adding that field's hash, or
    // 0 for null.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (plu_item?.hashCode() ?: 0)
      result = result * 37 + status.hashCode()
      result = result * 37 + (item_label?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (plu_item != null) result += """plu_item=$plu_item"""
    result += """status=$status"""
    if (item_label != null) result += """item_label=$item_label"""
    return result.joinToString(prefix = "GetPluValidationResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    plu_item: Item? = this.plu_item,
    status: PluValidationStatus = this.status,
    item_label: String? = this.item_label,
    unknownFields: ByteString = this.unknownFields,
  ): GetPluValidationResponse = GetPluValidationResponse(plu_item, status, item_label, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetPluValidationResponse> = object :
        ProtoAdapter<GetPluValidationResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetPluValidationResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.plu_validation.v1.GetPluValidationResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/plu_validation/v1/plu_validation.proto"
    ) {
      public override fun encodedSize(`value`: GetPluValidationResponse): Int {
        var size = value.unknownFields.size
        if (value.plu_item != null) size += Item.ADAPTER.encodedSizeWithTag(1, value.plu_item)
        // Status at the proto3 default UNKNOWN is not written. For example, SUCCESS adds 2 bytes:
        // one for the key (2 shl 3 or 0 = 16) and one for the varint 1.
        if (value.status != PluValidationStatus.PLU_VALIDATION_STATUS_UNKNOWN) size +=
            PluValidationStatus.ADAPTER.encodedSizeWithTag(2, value.status)
        if (value.item_label != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.item_label)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetPluValidationResponse): Unit {
        if (value.plu_item != null) Item.ADAPTER.encodeWithTag(writer, 1, value.plu_item)
        if (value.status != PluValidationStatus.PLU_VALIDATION_STATUS_UNKNOWN)
            PluValidationStatus.ADAPTER.encodeWithTag(writer, 2, value.status)
        if (value.item_label != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.item_label)
        // Unknown bytes kept from decoding are appended after the known fields, so they survive a
        // decode and re-encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in descending tag order
      // with the unknown bytes first. This yields the same byte layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetPluValidationResponse):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.item_label != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.item_label)
        if (value.status != PluValidationStatus.PLU_VALIDATION_STATUS_UNKNOWN)
            PluValidationStatus.ADAPTER.encodeWithTag(writer, 2, value.status)
        if (value.plu_item != null) Item.ADAPTER.encodeWithTag(writer, 1, value.plu_item)
      }

      public override fun decode(reader: ProtoReader): GetPluValidationResponse {
        var plu_item: Item? = null
        var status: PluValidationStatus = PluValidationStatus.PLU_VALIDATION_STATUS_UNKNOWN
        var item_label: String? = null
        // forEachTag reads until the message ends and returns the bytes gathered by
        // readUnknownField and addUnknownField. A repeated tag simply overwrites the earlier
        // value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> plu_item = Item.ADAPTER.decode(reader)
            // When the number has no constant, status stays at UNKNOWN. Re-encoding still emits
            // the original number from the unknown bytes.
            2 -> try {
              status = PluValidationStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unknown enum values are kept as unknown fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> item_label = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetPluValidationResponse(
          plu_item = plu_item,
          status = status,
          item_label = item_label,
          unknownFields = unknownFields
        )
      }

      // Status is copied unchanged, the item and label go through their own adapters' redact, and
      // all unknown bytes are dropped.
      public override fun redact(`value`: GetPluValidationResponse): GetPluValidationResponse =
          value.copy(
        plu_item = value.plu_item?.let(Item.ADAPTER::redact),
        item_label = value.item_label?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
