/*
 * Defines the immutable proto3 request that submits shopper feedback for one delivery: a delivery
 * id, a list of ShopperFeedback entries and any unrecognized wire bytes. The constructor stores an
 * immutable copy of the list, so later changes to the caller's list do not reach the message. The
 * companion ADAPTER writes the id only when it is non-zero and writes each feedback entry as its
 * own tag-2 record. On decode it appends entries in the order they arrive, and it redacts by
 * passing each element to ShopperFeedback.ADAPTER. equals and hashCode cover both fields and
 * unknownFields, and the hash is cached once it is computed.
 */
package instacart.fulfillment.public_apis.order_reconciliation.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

public class SubmitReconciliationShopperFeedbackRequest(
    order_delivery_id: Long = 0,
    shopper_feedback: List<ShopperFeedback> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubmitReconciliationShopperFeedbackRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * A value of 0 is omitted on the wire, so an absent tag 1 and an explicit 0 decode the same way.
   */
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "orderDeliveryId",
      schemaIndex = 0,
  )
  public val order_delivery_id: Long = order_delivery_id

  /**
   * Each element becomes a separate length-delimited tag-2 record, and an empty list writes
   * nothing at all.
   */
  @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.order_reconciliation.v1.ShopperFeedback#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "shopperFeedback",
      schemaIndex = 1,
  )
  /**
   * The stored list is an immutable copy, so the caller can change the list it passed in without
   * affecting this message.
   */
  public val shopper_feedback: List<ShopperFeedback> = immutableCopyOf("shopper_feedback", shopper_feedback)

  /**
   * Unspecified arguments keep the current values, unknownFields included, and the list passes
   * through the constructor's copy again.
   */
  public fun copy(
      order_delivery_id: Long = this.order_delivery_id,
      shopper_feedback: List<ShopperFeedback> = this.shopper_feedback,
      unknownFields: ByteString = this.unknownFields,
  ): SubmitReconciliationShopperFeedbackRequest = SubmitReconciliationShopperFeedbackRequest(order_delivery_id,
      shopper_feedback, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubmitReconciliationShopperFeedbackRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (order_delivery_id != other.order_delivery_id) return false
    // List equality is ordered and compares element by element, so the same feedback in a
    // different order makes two requests unequal.
    if (shopper_feedback != other.shopper_feedback) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // 0 marks the cached hash as not yet computed; the message is immutable, so recomputing always
    // yields the same value.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + shopper_feedback.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """order_delivery_id=$order_delivery_id"""
    // An empty list is left out of the string, while the id always prints; a default request
    // prints SubmitReconciliationShopperFeedbackRequest{order_delivery_id=0}.
    if (shopper_feedback.isNotEmpty()) result += """shopper_feedback=$shopper_feedback"""
    return result.joinToString(prefix = "SubmitReconciliationShopperFeedbackRequest{", separator = ", ", postfix = "}")
  }

  @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws. The HIDDEN deprecation keeps the method out of Kotlin callers' view, leaving
   * copy as the way to derive a changed request.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<SubmitReconciliationShopperFeedbackRequest> = object : ProtoAdapter<SubmitReconciliationShopperFeedbackRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubmitReconciliationShopperFeedbackRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.order_reconciliation.v1.SubmitReconciliationShopperFeedbackRequest",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/order_reconciliation/v1/order_reconciliation.proto"
    ) {
      public override fun encodedSize(`value`: SubmitReconciliationShopperFeedbackRequest): Int {
        var size = value.unknownFields.size
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.order_delivery_id)
        // No emptiness check is needed here, because the repeated adapter adds up each element's
        // tagged size and gives 0 for an empty list.
        size += ShopperFeedback.ADAPTER.asRepeated().encodedSizeWithTag(2, value.shopper_feedback)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SubmitReconciliationShopperFeedbackRequest) {
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.order_delivery_id)
        ShopperFeedback.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.shopper_feedback)
        writer.writeBytes(value.unknownFields)
      }

      // The fields are written in reverse (unknown bytes, then the list, then the id) because the
      // reverse writer prepends, and the result matches the forward encode byte for byte.
      public override fun encode(writer: ReverseProtoWriter, `value`: SubmitReconciliationShopperFeedbackRequest) {
        writer.writeBytes(value.unknownFields)
        ShopperFeedback.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.shopper_feedback)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.order_delivery_id)
      }

      public override fun decode(reader: ProtoReader): SubmitReconciliationShopperFeedbackRequest {
        var order_delivery_id: Long = 0
        // Each tag-2 record appends one entry in the order it arrives, so records accumulate and
        // do not overwrite. A repeated tag 1 keeps its last value.
        val shopper_feedback = mutableListOf<ShopperFeedback>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            2 -> shopper_feedback.add(ShopperFeedback.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list is handed to the constructor, which keeps an immutable copy rather than
        // the list itself.
        return SubmitReconciliationShopperFeedbackRequest(
          order_delivery_id = order_delivery_id,
          shopper_feedback = shopper_feedback,
          unknownFields = unknownFields
        )
      }

      // Which parts of each feedback entry are cleared is decided by ShopperFeedback.ADAPTER. The
      // delivery id is kept and the unrecognized bytes are dropped.
      @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
      public override fun redact(`value`: SubmitReconciliationShopperFeedbackRequest):
          SubmitReconciliationShopperFeedbackRequest = value.copy(
        shopper_feedback = value.shopper_feedback.redactElements(ShopperFeedback.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
