/*
 * Carries a batch_id and an optional work_unit_id as an immutable proto3 request message that the
 * companion ADAPTER serializes and parses. batch_id follows proto3 identity rules: 0 is the
 * default and is never written, so a decoded 0 cannot be told apart from an absent field.
 * work_unit_id uses the Int64Value wrapper, so null (absent) stays distinct from 0. Unrecognized
 * tags are kept in unknownFields and written back out on encode, and equals and hashCode include
 * them.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class GetShoppingListStatusRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "workUnitId",
    schemaIndex = 1,
  )
  public val work_unit_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetShoppingListStatusRequest, Nothing>(ADAPTER, unknownFields) {
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetShoppingListStatusRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (work_unit_id != other.work_unit_id) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with factor 37 in declaration order; a null work_unit_id
      // contributes 0, which is the same contribution as a batch_id of 0.
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + (work_unit_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // batch_id is always printed, even when 0, while a null work_unit_id is omitted; for example,
    // batch_id 5 with no work unit prints "GetShoppingListStatusRequest{batch_id=5}".
    result += """batch_id=$batch_id"""
    if (work_unit_id != null) result += """work_unit_id=$work_unit_id"""
    return result.joinToString(prefix = "GetShoppingListStatusRequest{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    batch_id: Long = this.batch_id,
    work_unit_id: Long? = this.work_unit_id,
    unknownFields: ByteString = this.unknownFields,
  ): GetShoppingListStatusRequest = GetShoppingListStatusRequest(batch_id, work_unit_id,
      unknownFields)

  /**
   * This message type no longer uses the builder pattern to construct values. To construct a new
   * value, call the constructor directly and optionally use `GetShoppingListStatusRequest#copy` to
   * derive values from an existing object.
   */
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetShoppingListStatusRequest> = object :
        ProtoAdapter<GetShoppingListStatusRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetShoppingListStatusRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetShoppingListStatusRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/get_shopping_list_status.proto"
    ) {
      public override fun encodedSize(`value`: GetShoppingListStatusRequest): Int {
        var size = value.unknownFields.size
        // The 0 check mirrors encode; with batch_id 0, a null work_unit_id and no unknown fields,
        // the size is 0 and the message encodes to no bytes.
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        // A null work_unit_id adds nothing, but any non-null value, including 0, is written as a
        // nested wrapper message, so it always costs at least a tag and a length.
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.work_unit_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetShoppingListStatusRequest): Unit {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.work_unit_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetShoppingListStatusRequest):
          Unit {
        writer.writeBytes(value.unknownFields)
        // The fields are written in reverse of the forward encode (unknown bytes, then tag 2, then
        // tag 1) because the reverse writer prepends, which yields the same output order.
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.work_unit_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): GetShoppingListStatusRequest {
        var batch_id: Long = 0L
        var work_unit_id: Long? = null
        // Tags other than 1 and 2 are preserved as unknown bytes; a tag repeated in the input
        // keeps only its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> work_unit_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetShoppingListStatusRequest(
          batch_id = batch_id,
          work_unit_id = work_unit_id,
          unknownFields = unknownFields
        )
      }

      // batch_id is kept unchanged because copy is not given a new value for it; only the wrapped
      // work_unit_id goes through its adapter's redact, and all unknown fields are cleared.
      public override fun redact(`value`: GetShoppingListStatusRequest): GetShoppingListStatusRequest =
          value.copy(
        work_unit_id = value.work_unit_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
