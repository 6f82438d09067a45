/*
 * Models one proto3 response message that carries an optional order delivery transition, two
 * flags, a repeated list of customer response actions and any unknown fields seen on the wire. The
 * companion ADAPTER handles all binary work: encodedSize, the forward and reverse encoders and
 * decode must agree on which fields are written. Fields at their default value are never encoded.
 * The list is copied into an immutable list at construction. hashCode caches its result in the
 * base Message so that later calls skip the recomputation.
 */
package instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1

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
import okio.ByteString

/**
 * Wire identity comes from the tags, not the declaration order: record_delivery_attempt uses tag 4
 * and the list declared after it uses tag 3. The list is a plain parameter so the body can store a
 * copy of it.
 */
class GetUnattendedOrderDeliveryTransitionResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.OrderDeliveryTransition#ADAPTER",
    jsonName = "orderDeliveryTransition",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val order_delivery_transition: OrderDeliveryTransition? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "allowUnattendedTransition",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val allow_unattended_transition: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "recordDeliveryAttempt",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val record_delivery_attempt: Boolean = false,
  customer_response_actions: List<CustomerResponseAction> = listOf(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetUnattendedOrderDeliveryTransitionResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.CustomerResponseAction#ADAPTER",
    jsonName = "customerResponseActions",
    schemaIndex = 3,
    label = WireField.Label.REPEATED,
  )
  /**
   * immutableCopyOf stores a separate read-only list, so later changes to the caller's list do not
   * reach this message or its cached hash.
   */
  val customer_response_actions: List<CustomerResponseAction> =
      immutableCopyOf("customer_response_actions", customer_response_actions)

  /**
   * Always throws, so callers must use copy to derive a changed message.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields take part in equality, so two messages with equal known fields but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetUnattendedOrderDeliveryTransitionResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (order_delivery_transition != other.order_delivery_transition) return false
    if (allow_unattended_transition != other.allow_unattended_transition) return false
    if (record_delivery_attempt != other.record_delivery_attempt) return false
    if (customer_response_actions != other.customer_response_actions) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero means the hash has not been computed yet. A message whose real hash is zero recomputes
    // it on every call, which still returns the same result.
    var result = super.hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    // Each step multiplies by 37 before adding the next field, and a null transition adds 0.
    result = result * 37 + (order_delivery_transition?.hashCode() ?: 0)
    result = result * 37 + allow_unattended_transition.hashCode()
    result = result * 37 + record_delivery_attempt.hashCode()
    result = result * 37 + customer_response_actions.hashCode()
    super.hashCode = result
    return result
  }

  /**
   * Booleans are always printed, but a null transition and an empty list are left out. A default
   * instance prints
   * GetUnattendedOrderDeliveryTransitionResponse{allow_unattended_transition=false,
   * record_delivery_attempt=false}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    order_delivery_transition?.let { result += """order_delivery_transition=$it""" }
    result += """allow_unattended_transition=$allow_unattended_transition"""
    result += """record_delivery_attempt=$record_delivery_attempt"""
    if (customer_response_actions.isNotEmpty()) result += """customer_response_actions=$customer_response_actions"""
    return result.joinToString(
      separator = ", ",
      prefix = "GetUnattendedOrderDeliveryTransitionResponse{",
      postfix = "}",
    )
  }

  /**
   * Each argument defaults to the current value. Any list passed here goes back through the
   * constructor and is copied again.
   */
  fun copy(
    order_delivery_transition: OrderDeliveryTransition? = this.order_delivery_transition,
    allow_unattended_transition: Boolean = this.allow_unattended_transition,
    record_delivery_attempt: Boolean = this.record_delivery_attempt,
    customer_response_actions: List<CustomerResponseAction> =
        this.customer_response_actions,
    unknownFields: ByteString = this.unknownFields,
  ) =
      GetUnattendedOrderDeliveryTransitionResponse(order_delivery_transition,
        allow_unattended_transition, record_delivery_attempt, customer_response_actions,
          unknownFields)

  companion object {
    // JvmField exposes the adapter to Java as a static field rather than through a getter.
    @JvmField
    val ADAPTER: ProtoAdapter<GetUnattendedOrderDeliveryTransitionResponse> =
        object :
          ProtoAdapter<GetUnattendedOrderDeliveryTransitionResponse>(
          FieldEncoding.LENGTH_DELIMITED,
          GetUnattendedOrderDeliveryTransitionResponse::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.GetUnattendedOrderDeliveryTransitionResponse",
          Syntax.PROTO_3,
          null, 
          "instacart/fulfillment/public_apis/delivery/order_delivery_transitions/v1/unattended_order_delivery_transitions.proto"
        ) {
          // The skip conditions here must match encode exactly, or the length prefix written for
          // this message will not match the bytes that follow it.
          override fun encodedSize(value: GetUnattendedOrderDeliveryTransitionResponse): Int {
            var size = value.unknownFields.size
            if (value.order_delivery_transition != null) size +=
                OrderDeliveryTransition.ADAPTER.encodedSizeWithTag(1,
                value.order_delivery_transition)
            // A false boolean is proto3's identity value, so it is skipped and adds nothing to the
            // size.
            if (value.allow_unattended_transition) size +=
                ProtoAdapter.BOOL.encodedSizeWithTag(2, value.allow_unattended_transition)
            if (value.record_delivery_attempt) size +=
                ProtoAdapter.BOOL.encodedSizeWithTag(4, value.record_delivery_attempt)
            // An empty list adds 0 bytes. Otherwise each element adds its own tag and
            // length-delimited payload.
            size += CustomerResponseAction.ADAPTER.asRepeated().encodedSizeWithTag(3,
                value.customer_response_actions)
            return size
          }

          // Writes tags in the order 1, 2, 4, 3 and then appends the preserved unknown bytes
          // unchanged.
          override fun encode(writer: ProtoWriter,
              value: GetUnattendedOrderDeliveryTransitionResponse) {
            if (value.order_delivery_transition != null)
                OrderDeliveryTransition.ADAPTER.encodeWithTag(writer, 1, value.order_delivery_transition)
            if (value.allow_unattended_transition)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.allow_unattended_transition)
            if (value.record_delivery_attempt)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.record_delivery_attempt)
            CustomerResponseAction.ADAPTER.asRepeated().encodeWithTag(writer, 3,
                value.customer_response_actions)
            writer.writeBytes(value.unknownFields)
          }

          // The reverse writer fills its buffer from the end, so fields go in opposite order
          // (unknown bytes first, tag 1 last). This yields the same byte order as the forward
          // encoder.
          override fun encode(writer: ReverseProtoWriter,
              value: GetUnattendedOrderDeliveryTransitionResponse) {
            writer.writeBytes(value.unknownFields)
            CustomerResponseAction.ADAPTER.asRepeated().encodeWithTag(writer, 3,
                value.customer_response_actions)
            if (value.record_delivery_attempt)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.record_delivery_attempt)
            if (value.allow_unattended_transition)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.allow_unattended_transition)
            if (value.order_delivery_transition != null)
                OrderDeliveryTransition.ADAPTER.encodeWithTag(writer, 1, value.order_delivery_transition)
          }

          // Each local starts at its proto3 default, so a tag missing from the input leaves that
          // default in the result.
          override fun decode(reader: ProtoReader): GetUnattendedOrderDeliveryTransitionResponse {
            var order_delivery_transition: OrderDeliveryTransition? = null
            var allow_unattended_transition: Boolean = false
            var record_delivery_attempt: Boolean = false
            val customer_response_actions = mutableListOf<CustomerResponseAction>()
            // forEachTag reads every tag and collects the bytes skipped by readUnknownField into
            // the ByteString it returns.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // A repeated tag 1 replaces the earlier value instead of merging with it. The same
                // last-wins rule applies to tags 2 and 4.
                1 -> order_delivery_transition =
                    OrderDeliveryTransition.ADAPTER.decode(reader)
                2 -> allow_unattended_transition = ProtoAdapter.BOOL.decode(reader)
                4 -> record_delivery_attempt = ProtoAdapter.BOOL.decode(reader)
                // Each occurrence of tag 3 appends one element, so three tag-3 records give a
                // three-element list.
                3 -> customer_response_actions.add(CustomerResponseAction.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            return GetUnattendedOrderDeliveryTransitionResponse(
              order_delivery_transition = order_delivery_transition,
              allow_unattended_transition = allow_unattended_transition,
              record_delivery_attempt = record_delivery_attempt,
              customer_response_actions = customer_response_actions,
              unknownFields = unknownFields
            )
          }

          // Keeps both booleans, redacts the nested transition and every list element through
          // their own adapters, and drops unknown bytes, since their content cannot be inspected.
          override fun redact(value: GetUnattendedOrderDeliveryTransitionResponse):
              GetUnattendedOrderDeliveryTransitionResponse = value.copy(
            order_delivery_transition = value.order_delivery_transition?.let(OrderDeliveryTransition.ADAPTER::redact),
            customer_response_actions = 
                value.customer_response_actions.redactElements(CustomerResponseAction.ADAPTER),
            unknownFields = ByteString.EMPTY
          )
        }

    // Fixed serialization version for this message class.
    private const val serialVersionUID: Long = 0L
  }
}
