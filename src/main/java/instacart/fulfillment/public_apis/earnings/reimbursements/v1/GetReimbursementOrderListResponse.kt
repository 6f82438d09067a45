/*
 * A proto3 message with three strings, a repeated list of OrderRow and an optional EmptyStateV2,
 * plus the ProtoAdapter that turns it into bytes and back. Decoding gathers each field into a
 * local, keeps unrecognized tags as unknownFields, then calls the constructor once. Encoding skips
 * fields at their default, hands nested rows and the empty state to their own adapters, and writes
 * the unknown bytes back so they survive a round trip. Instances are immutable: changes go through
 * copy, since newBuilder cannot be used.
 */
package instacart.fulfillment.public_apis.earnings.reimbursements.v1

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

/**
 * Fields labelled OMIT_IDENTITY are left off the wire when they equal their default (empty string
 * or null), so a decoded message cannot tell an absent field from an empty one; declaredName ties
 * header_ to the schema name header.
 */
class GetReimbursementOrderListResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "header",
    schemaIndex = 1,
  )
  val header_: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val footer: String = "",
  orders: List<OrderRow> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.earnings.reimbursements.v1.EmptyStateV2#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "emptyState",
    schemaIndex = 4,
  )
  val empty_state: EmptyStateV2? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetReimbursementOrderListResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.earnings.reimbursements.v1.OrderRow#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  /**
   * orders is declared in the body rather than as a constructor property, so the incoming list
   * passes through immutableCopyOf before it is stored; REPEATED means each element is written
   * under its own tag 4.
   */
  val orders: List<OrderRow> = immutableCopyOf("orders", orders)

  /**
   * Always throws AssertionError, and the return type Nothing tells callers it never returns.
   */
  @Deprecated("Shouldn't be used in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetReimbursementOrderListResponse) return false
    // Unknown bytes count toward equality, so messages with the same known fields but different
    // unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (header_ != other.header_) return false
    if (footer != other.footer) return false
    if (orders != other.orders) return false
    if (empty_state != other.empty_state) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in Message.hashCode; 0 means not computed yet.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + header_.hashCode()
      result = result * 37 + footer.hashCode()
      result = result * 37 + orders.hashCode()
      // Each field folds in as result * 37 + its hash, in declaration order, and a null
      // empty_state adds 0; a total that works out to 0 looks uncached and is recomputed on every
      // call.
      result = result * 37 + (empty_state?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = ArrayList<String>()
    result += "title=${sanitize(title)}"
    result += "header_=${sanitize(header_)}"
    result += "footer=${sanitize(footer)}"
    // Strings are always listed, even when empty, while orders and empty_state appear only when
    // non-empty or non-null.
    if (orders.isNotEmpty()) result += "orders=$orders"
    if (empty_state != null) result += "empty_state=$empty_state"
    return result.joinToString(prefix = "GetReimbursementOrderListResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value; the constructor runs again, so orders passes
   * through immutableCopyOf again.
   */
  fun copy(
    title: String = this.title,
    header_: String = this.header_,
    footer: String = this.footer,
    orders: List<OrderRow> = this.orders,
    empty_state: EmptyStateV2? = this.empty_state,
    unknownFields: ByteString = this.unknownFields,
  ): GetReimbursementOrderListResponse = GetReimbursementOrderListResponse(title, header_, footer,
      orders, empty_state, unknownFields)
  
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetReimbursementOrderListResponse> = object :
        ProtoAdapter<GetReimbursementOrderListResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetReimbursementOrderListResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementOrderListResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/earnings/reimbursements/v1/reimbursements.proto"
    ) {
      public override fun encodedSize(value: GetReimbursementOrderListResponse): Int {
        var size = value.unknownFields.size
        // A title of "Hi" adds 4 bytes: one tag byte, one length byte and two data bytes; an empty
        // title adds nothing, matching encode, which skips it.
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.header_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.header_)
        if (value.footer != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.footer)
        // No emptiness check is needed here: an empty list adds 0 bytes and encode writes nothing
        // for it.
        size += OrderRow.ADAPTER.asRepeated().encodedSizeWithTag(4, value.orders)
        if (value.empty_state != null) size +=
            EmptyStateV2.ADAPTER.encodedSizeWithTag(5, value.empty_state)
        return size
      }

      // Must write exactly the fields that encodedSize counts, under the same conditions, so that
      // length prefixes computed from the size stay correct.
      public override fun encode(writer: ProtoWriter, value: GetReimbursementOrderListResponse): Unit {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.header_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.header_)
        if (value.footer != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.footer)
        OrderRow.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.orders)
        if (value.empty_state != null) EmptyStateV2.ADAPTER.encodeWithTag(writer, 5,
            value.empty_state)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so the steps run opposite to
      // the forward encode, with unknown bytes first and tag 1 last, and the output bytes come out
      // in the same order.
      public override fun encode(writer: ReverseProtoWriter, value: GetReimbursementOrderListResponse): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.empty_state != null) EmptyStateV2.ADAPTER.encodeWithTag(writer, 5,
            value.empty_state)
        OrderRow.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.orders)
        if (value.footer != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.footer)
        if (value.header_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.header_)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      public override fun decode(reader: ProtoReader): GetReimbursementOrderListResponse {
        var title: String = ""
        var header_: String = ""
        var footer: String = ""
        val orders = mutableListOf<OrderRow>()
        var empty_state: EmptyStateV2? = null
        // forEachTag loops over every field in the input and returns the bytes that
        // readUnknownField collected for tags not handled below.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For tags 1, 2, 3 and 5 a later occurrence replaces an earlier one, so the last title
            // in the input wins and a second empty state does not merge with the first.
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> header_ = ProtoAdapter.STRING.decode(reader)
            3 -> footer = ProtoAdapter.STRING.decode(reader)
            // Each tag 4 occurrence appends one row, keeping input order.
            4 -> orders.add(OrderRow.ADAPTER.decode(reader))
            5 -> empty_state = EmptyStateV2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetReimbursementOrderListResponse(
          title = title,
          header_ = header_,
          footer = footer,
          orders = orders,
          empty_state = empty_state,
          unknownFields = unknownFields
        )
      }

      // Drops the unknown fields and runs each order row and the empty state through their
      // adapters' redact; title, header_ and footer are kept unchanged.
      public override fun redact(value: GetReimbursementOrderListResponse): GetReimbursementOrderListResponse = value.copy(
        orders = value.orders.redactElements(OrderRow.ADAPTER),
        empty_state = value.empty_state?.let(EmptyStateV2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
