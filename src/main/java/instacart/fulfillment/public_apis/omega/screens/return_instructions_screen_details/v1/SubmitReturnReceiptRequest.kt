/*
 * Defines a proto3 request message carrying a batch id and a list of Image receipts, along with
 * its ProtoAdapter. Encoding writes batch_id only when it is nonzero, then one tag-2 record per
 * Image in list order, delegating each element to Image.ADAPTER; decoding rebuilds the list by
 * appending each tag-2 record it meets. Unknown tags are kept and written back, redaction is
 * delegated to the Image adapter element by element, and equality covers the id, the list and the
 * unknown bytes.
 */
package instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

class SubmitReturnReceiptRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  val batch_id: Long = 0,
  return_receipts: List<Image> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubmitReturnReceiptRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.Image#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "returnReceipts",
    schemaIndex = 1,
  )
  /**
   * The constructor parameter is passed through immutableCopyOf under the field name, so the
   * property exposes a read-only list instead of the caller's list.
   */
  val return_receipts: List<Image> = immutableCopyOf("return_receipts", return_receipts)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubmitReturnReceiptRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    // List equality compares elements pairwise in order, so the same receipts in a different order
    // make the messages unequal.
    if (return_receipts != other.return_receipts) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + return_receipts.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    // Receipts are left out of the string when the list is empty, whereas batch_id is always
    // printed.
    if (return_receipts.isNotEmpty()) result += """return_receipts=$return_receipts"""
    return result.joinToString(prefix = "SubmitReturnReceiptRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    batch_id: Long = this.batch_id,
    return_receipts: List<Image> = this.return_receipts,
    unknownFields: ByteString = this.unknownFields,
  ): SubmitReturnReceiptRequest = SubmitReturnReceiptRequest(batch_id, return_receipts, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<SubmitReturnReceiptRequest> = object :
        ProtoAdapter<SubmitReturnReceiptRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubmitReturnReceiptRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.SubmitReturnReceiptRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/return_instructions_screen_details/v1/return_instructions_screen_details.proto"
    ) {
      override fun encodedSize(value: SubmitReturnReceiptRequest): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        // The repeated adapter sums one tag, length prefix and body for each Image, so an empty
        // list adds 0 and two images add two separate tag-2 records; this is why no emptiness
        // check is needed here.
        size += Image.ADAPTER.asRepeated().encodedSizeWithTag(2, value.return_receipts)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SubmitReturnReceiptRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        // For an empty list this writes nothing, which matches the size computed above.
        Image.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.return_receipts)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: SubmitReturnReceiptRequest) {
        writer.writeBytes(value.unknownFields)
        // Written before batch_id because the reverse writer fills from the end, so batch_id still
        // comes first in the final bytes.
        Image.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.return_receipts)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): SubmitReturnReceiptRequest {
        var batch_id: Long = 0L
        // Each tag-2 record appends one decoded Image, so the receipts keep the order in which
        // they appear on the wire.
        val return_receipts = mutableListOf<Image>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> return_receipts.add(Image.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SubmitReturnReceiptRequest(
          batch_id = batch_id,
          return_receipts = return_receipts,
          unknownFields = unknownFields
        )
      }

      // Each Image is redacted by Image.ADAPTER and the unknown bytes are dropped, while batch_id
      // is kept as it is.
      override fun redact(value: SubmitReturnReceiptRequest): SubmitReturnReceiptRequest = value.copy(
        return_receipts = value.return_receipts.redactElements(Image.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

  }
}
