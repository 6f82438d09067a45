/*
 * Holds a proto3 response with an int64 shopper_id, a repeated list of ReturnCode messages and two
 * strings, plus the Wire ProtoAdapter that sizes, writes, reads and redacts it. Scalars equal to
 * their default, 0 or the empty string, are skipped on encode and come back as that default on
 * decode. The list is written as one tag 2 entry per element. ReturnCode.ADAPTER handles each
 * element, so nested encoding and redaction follow that adapter. Bytes under unrecognized tags are
 * kept in unknownFields and written out again.
 */
package instacart.fulfillment.public_apis.support_and_protect.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class SendReturnCodesToShopperResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "shopperId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val shopper_id: Long = 0L,
  return_codes: List<ReturnCode> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "warehouseName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val warehouse_name: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "marqetaPin",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val marqeta_pin: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SendReturnCodesToShopperResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.support_and_protect.v1.ReturnCode#ADAPTER",
    jsonName = "returnCodes",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * Declared in the body rather than as a constructor property, so the stored list is the result
   * of immutableCopyOf instead of the caller's list. The first argument names the field for that
   * helper.
   */
  val return_codes: List<ReturnCode> = immutableCopyOf("return_codes", return_codes)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws and is hidden from Kotlin callers, who use copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Passes return_codes back through the constructor, so the copied list goes through
   * immutableCopyOf again.
   */
  fun copy(
    shopper_id: Long = this.shopper_id,
    return_codes: List<ReturnCode> = this.return_codes,
    warehouse_name: String = this.warehouse_name,
    marqeta_pin: String = this.marqeta_pin,
    unknownFields: ByteString = this.unknownFields
  ): SendReturnCodesToShopperResponse = SendReturnCodesToShopperResponse(shopper_id, return_codes,
      warehouse_name, marqeta_pin, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SendReturnCodesToShopperResponse) return false
    // unknownFields are compared first. List equality goes element by element in order, so the
    // same codes in a different order make two responses unequal.
    if (unknownFields != other.unknownFields) return false
    if (shopper_id != other.shopper_id) return false
    if (return_codes != other.return_codes) return false
    if (warehouse_name != other.warehouse_name) return false
    if (marqeta_pin != other.marqeta_pin) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + shopper_id.hashCode()
      // Each step multiplies by 37 before adding, so field order changes the result. As in the
      // request, a cached value of 0 means not yet computed.
      result = result * 37 + return_codes.hashCode()
      result = result * 37 + warehouse_name.hashCode()
      result = result * 37 + marqeta_pin.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """shopper_id=$shopper_id"""
    // An empty list is left out, while zero and empty scalars are still printed.
    if (return_codes.isNotEmpty()) result += """return_codes=$return_codes"""
    // Both strings pass through Wire's sanitize before they are joined.
    result += """warehouse_name=${sanitize(warehouse_name)}"""
    result += """marqeta_pin=${sanitize(marqeta_pin)}"""
    return result.joinToString(prefix = "SendReturnCodesToShopperResponse{", separator = ", ",
        postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SendReturnCodesToShopperResponse> = object :
        ProtoAdapter<SendReturnCodesToShopperResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      SendReturnCodesToShopperResponse::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.support_and_protect.v1.SendReturnCodesToShopperResponse",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/support_and_protect/v1/checkout_code.proto"
    ) {
      override fun encodedSize(`value`: SendReturnCodesToShopperResponse): Int {
        var size = value.unknownFields.size
        if (value.shopper_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.shopper_id)
        // No emptiness check is needed here, because the repeated adapter sizes an empty list as
        // nothing and otherwise sums a tag and a length-prefixed body for each element.
        size += ReturnCode.ADAPTER.asRepeated().encodedSizeWithTag(2, value.return_codes)
        if (value.warehouse_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.warehouse_name)
        if (value.marqeta_pin != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.marqeta_pin)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SendReturnCodesToShopperResponse) {
        if (value.shopper_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.shopper_id)
        ReturnCode.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.return_codes)
        if (value.warehouse_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.warehouse_name)
        if (value.marqeta_pin != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.marqeta_pin)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse tag order, with unknownFields first, because the reverse
      // writer prepends; the finished bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: SendReturnCodesToShopperResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.marqeta_pin != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.marqeta_pin)
        if (value.warehouse_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.warehouse_name)
        ReturnCode.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.return_codes)
        if (value.shopper_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.shopper_id)
      }

      override fun decode(reader: ProtoReader): SendReturnCodesToShopperResponse {
        var shopper_id: Long = 0L
        val return_codes = mutableListOf<ReturnCode>()
        var warehouse_name: String = ""
        var marqeta_pin: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> shopper_id = ProtoAdapter.INT64.decode(reader)
            // Each tag 2 entry appends one decoded ReturnCode, so the list keeps wire order, while
            // repeated scalar tags overwrite and keep the last value.
            2 -> return_codes.add(ReturnCode.ADAPTER.decode(reader))
            3 -> warehouse_name = ProtoAdapter.STRING.decode(reader)
            4 -> marqeta_pin = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SendReturnCodesToShopperResponse(
          shopper_id = shopper_id,
          return_codes = return_codes,
          warehouse_name = warehouse_name,
          marqeta_pin = marqeta_pin,
          unknownFields = unknownFields
        )
      }

      // Each ReturnCode is redacted by its own adapter, and unknown bytes are dropped. The id and
      // both strings are kept unchanged.
      override fun redact(`value`: SendReturnCodesToShopperResponse): SendReturnCodesToShopperResponse = value.copy(
        return_codes = value.return_codes.redactElements(ReturnCode.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the Serializable Message base.
     */
    private const val serialVersionUID: Long = 0L
  }
}
