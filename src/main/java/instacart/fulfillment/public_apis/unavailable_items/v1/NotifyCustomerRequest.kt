/*
 * Models a proto3 request to tell a customer about an unavailable item: the item's id, whether its
 * backup choice was also unavailable, and a Status, whose nested enum and adapter map the status
 * to and from its wire integer. The companion ADAPTER sizes, writes, reads and redacts the
 * message, and it leaves out each field that holds its default (0, false, STATUS_UNKNOWN).
 * Decoding reads tags in any order into locals. Status numbers that Status does not know are kept
 * as unknown fields instead of failing the decode, so re-encoding writes them back.
 */
package instacart.fulfillment.public_apis.unavailable_items.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/**
 * A request to notify the customer about unavailable items in their order.
 */
public class NotifyCustomerRequest(
  /**
   * Identifier of the shopper order item
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "shopperOrderItemId",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val shopper_order_item_id: Long = 0L,
  /**
   * Whether the backup choice was unavailable.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "withBackupChoiceUnavailable",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val with_backup_choice_unavailable: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.unavailable_items.v1.NotifyCustomerRequest${'$'}" +
        "Status#ADAPTER",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val status: Status = Status.STATUS_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyCustomerRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; build with the constructor or change with copy instead.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifyCustomerRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (with_backup_choice_unavailable != other.with_backup_choice_unavailable) return false
    if (status != other.status) return false
    return true
  }

  /**
   * Cached in the base class after first use. Because 0 stands for not computed, a hash that lands
   * on 0 is worked out again each time.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + shopper_order_item_id.hashCode()
      result = result * 37 + with_backup_choice_unavailable.hashCode()
      result = result * 37 + status.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Every field is printed, defaults included, e.g. NotifyCustomerRequest{shopper_order_item_id=0,
   * with_backup_choice_unavailable=false, status=STATUS_UNKNOWN}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """shopper_order_item_id=$shopper_order_item_id"""
    result += """with_backup_choice_unavailable=$with_backup_choice_unavailable"""
    result += """status=$status"""
    return result.joinToString(prefix = "NotifyCustomerRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    shopper_order_item_id: Long = this.shopper_order_item_id,
    with_backup_choice_unavailable: Boolean = this.with_backup_choice_unavailable,
    status: Status = this.status,
    unknownFields: ByteString = this.unknownFields,
  ): NotifyCustomerRequest =
      NotifyCustomerRequest(shopper_order_item_id, with_backup_choice_unavailable, status,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NotifyCustomerRequest> = object :
        ProtoAdapter<NotifyCustomerRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotifyCustomerRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.unavailable_items.v1.NotifyCustomerRequest", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/unavailable_items/v1/unavailable_items.proto"
    ) {
      // Must agree with both encode overloads. For id 300 the field costs 3 bytes, one tag byte
      // plus a two-byte varint, while a negative id takes a ten-byte varint; true adds 2 bytes.
      public override fun encodedSize(`value`: NotifyCustomerRequest): Int {
        var size = value.unknownFields.size
        if (value.shopper_order_item_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(1, value.shopper_order_item_id)
        if (value.with_backup_choice_unavailable) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(2, value.with_backup_choice_unavailable)
        if (value.status != Status.STATUS_UNKNOWN) size +=
            Status.ADAPTER.encodedSizeWithTag(3, value.status)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: NotifyCustomerRequest): Unit {
        if (value.shopper_order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.shopper_order_item_id)
        if (value.with_backup_choice_unavailable) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.with_backup_choice_unavailable)
        if (value.status != Status.STATUS_UNKNOWN) Status.ADAPTER.encodeWithTag(writer, 3,
            value.status)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so fields are emitted from tag 3 down to tag 1
      // after the unknown bytes, which matches the forward layout.
      public override fun encode(writer: ReverseProtoWriter, `value`: NotifyCustomerRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.status != Status.STATUS_UNKNOWN) Status.ADAPTER.encodeWithTag(writer, 3,
            value.status)
        if (value.with_backup_choice_unavailable) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.with_backup_choice_unavailable)
        if (value.shopper_order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.shopper_order_item_id)
      }

      public override fun decode(reader: ProtoReader): NotifyCustomerRequest {
        var shopper_order_item_id: Long = 0L
        var with_backup_choice_unavailable: Boolean = false
        var status: Status = Status.STATUS_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> shopper_order_item_id = ProtoAdapter.INT64.decode(reader)
            2 -> with_backup_choice_unavailable = ProtoAdapter.BOOL.decode(reader)
            // An unrecognised number, say 7, leaves status at its prior value and is stored as a
            // varint under tag 3 in the unknown fields, so it survives a round trip.
            3 -> try {
              status = Status.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return NotifyCustomerRequest(
          shopper_order_item_id = shopper_order_item_id,
          with_backup_choice_unavailable = with_backup_choice_unavailable,
          status = status,
          unknownFields = unknownFields
        )
      }

      // No field here is redacted, so only the unknown fields are cleared.
      public override fun redact(`value`: NotifyCustomerRequest): NotifyCustomerRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * Wire values run from 0 to 3; 0 is the proto3 default and is never written by encode.
   */
  public enum class Status(
    public override val `value`: Int,
  ) : WireEnum {
    STATUS_UNKNOWN(0),
    STATUS_REPLACED(1),
    STATUS_TO_REFUND(2),
    STATUS_SHELF_PHOTO(3),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Status> = object : EnumAdapter<Status>(
        Status::class, 
        PROTO_3, 
        Status.STATUS_UNKNOWN
      ) {
        public override fun fromValue(`value`: Int): Status? = Status.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Status? = when (value) {
        0 -> STATUS_UNKNOWN
        1 -> STATUS_REPLACED
        2 -> STATUS_TO_REFUND
        3 -> STATUS_SHELF_PHOTO
        else -> null
      }
    }
  }
}
