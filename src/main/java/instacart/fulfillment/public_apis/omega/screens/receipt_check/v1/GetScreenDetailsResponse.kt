/*
 * Defines an immutable proto3 response message with a flag, a location id, a list of nested
 * delivery messages and an optional nested camera configuration message. It also keeps any
 * unrecognized field bytes. The companion ADAPTER serializes and parses it, and hands each nested
 * message to that type's own ADAPTER. encodedSize and both encode methods must agree field by
 * field. equals, hashCode and copy cover all four fields plus unknownFields, and redact reaches
 * into the nested messages.
 */
package instacart.fulfillment.public_apis.omega.screens.receipt_check.v1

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

public class GetScreenDetailsResponse(
  customer_keeps_receipt: Boolean = false,
  warehouse_location_id: Long = 0L,
  order_deliveries: List<ReceiptCheckOrderDelivery> = emptyList(),
  camera_configurations: RealTimeOcrCameraConfiguration? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * A false value is never written, so an absent flag and an explicit false decode the same way.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "customerKeepsReceipt",
    schemaIndex = 0,
  )
  public val customer_keeps_receipt: Boolean = customer_keeps_receipt

  /**
   * A zero id is never written, so 0L also stands for absent.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "warehouseLocationId",
    schemaIndex = 1,
  )
  public val warehouse_location_id: Long = warehouse_location_id

  /**
   * REPEATED, not packed: each delivery is its own tag 3 record holding a length-prefixed nested
   * message, and list order is preserved on the wire.
   */
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.omega.screens.receipt_check.v1.ReceiptCheckOrderDelivery#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "orderDeliveries",
    schemaIndex = 2,
  )
  /**
   * immutableCopyOf gives the message its own read-only list, separate from the caller's.
   */
  public val order_deliveries: List<ReceiptCheckOrderDelivery> = immutableCopyOf("order_deliveries",
      order_deliveries)

  /**
   * The camera configurations for this screen.
   */
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.omega.screens.receipt_check.v1.RealTimeOcrCameraConfiguration#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cameraConfigurations",
    schemaIndex = 3,
  )
  /**
   * Unlike the scalar fields, null marks an absent value. A null is never written, and decoding
   * with no tag 4 yields null.
   */
  public val camera_configurations: RealTimeOcrCameraConfiguration? = camera_configurations

  /**
   * This always throws AssertionError, so modified instances must be made with copy.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
  AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unnamed parameters keep their current values. For example, copy(customer_keeps_receipt = true)
   * keeps the deliveries, the camera configuration and unknownFields.
   */
  public fun copy(
    customer_keeps_receipt: Boolean = this.customer_keeps_receipt,
    warehouse_location_id: Long = this.warehouse_location_id,
    order_deliveries: List<ReceiptCheckOrderDelivery> = this.order_deliveries,
    camera_configurations: RealTimeOcrCameraConfiguration? = this.camera_configurations,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsResponse = GetScreenDetailsResponse(customer_keeps_receipt,
      warehouse_location_id, order_deliveries, camera_configurations, unknownFields)

  /**
   * Nested messages are compared with their own equals, a null camera configuration never equals a
   * non-null one, and unknownFields must also match.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (customer_keeps_receipt != other.customer_keeps_receipt) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    if (order_deliveries != other.order_deliveries) return false
    if (camera_configurations != other.camera_configurations) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, where 0 means not yet computed. A null camera
   * configuration contributes 0 to the chain.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + customer_keeps_receipt.hashCode()
      result = result * 37 + warehouse_location_id.hashCode()
      result = result * 37 + order_deliveries.hashCode()
      result = result * 37 + (camera_configurations?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * The flag and id are always shown. The list appears only when non-empty, and the camera
   * configuration only when non-null. For example:
   * GetScreenDetailsResponse{customer_keeps_receipt=false, warehouse_location_id=3}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """customer_keeps_receipt=$customer_keeps_receipt"""
    result += """warehouse_location_id=$warehouse_location_id"""
    if (order_deliveries.isNotEmpty()) result += """order_deliveries=$order_deliveries"""
    if (camera_configurations != null) result +=
        """camera_configurations=$camera_configurations"""
    return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object :
        ProtoAdapter<GetScreenDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.receipt_check.v1.GetScreenDetailsResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/receipt_check/v1/receipt_check.proto"
    ) {
      // This must match encode exactly. Default scalars and a null configuration add nothing, and
      // each nested size includes its tag and length prefix.
      public override fun encodedSize(value: GetScreenDetailsResponse): Int {
        var size = value.unknownFields.size
        if (value.customer_keeps_receipt != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(1, value.customer_keeps_receipt)
        if (value.warehouse_location_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(2, value.warehouse_location_id)
        // An empty list adds nothing here.
        size += ReceiptCheckOrderDelivery.ADAPTER.asRepeated().encodedSizeWithTag(3,
            value.order_deliveries)
        if (value.camera_configurations != null) size +=
            RealTimeOcrCameraConfiguration.ADAPTER.encodedSizeWithTag(4,
            value.camera_configurations)
        return size
      }

      // Fields go out in ascending tag order, with the preserved unknown bytes last.
      public override fun encode(writer: ProtoWriter, value: GetScreenDetailsResponse): Unit {
        if (value.customer_keeps_receipt != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.customer_keeps_receipt)
        if (value.warehouse_location_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.warehouse_location_id)
        ReceiptCheckOrderDelivery.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.order_deliveries)
        if (value.camera_configurations != null)
            RealTimeOcrCameraConfiguration.ADAPTER.encodeWithTag(writer, 4,
            value.camera_configurations)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end, so the steps run in reverse tag order, starting
      // with the unknown bytes. The bytes produced match the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: GetScreenDetailsResponse): Unit
          {
        writer.writeBytes(value.unknownFields)
        if (value.camera_configurations != null)
            RealTimeOcrCameraConfiguration.ADAPTER.encodeWithTag(writer, 4,
            value.camera_configurations)
        ReceiptCheckOrderDelivery.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.order_deliveries)
        if (value.warehouse_location_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.warehouse_location_id)
        if (value.customer_keeps_receipt != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.customer_keeps_receipt)
      }

      // Scalars start at their defaults and the camera configuration starts at null. A field that
      // never appears therefore keeps that value.
      public override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
        var customer_keeps_receipt: Boolean = false
        var warehouse_location_id: Long = 0L
        val order_deliveries = mutableListOf<ReceiptCheckOrderDelivery>()
        var camera_configurations: RealTimeOcrCameraConfiguration? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> customer_keeps_receipt = ProtoAdapter.BOOL.decode(reader)
            2 -> warehouse_location_id = ProtoAdapter.INT64.decode(reader)
            // Each tag 3 record decodes one nested delivery and appends it, keeping wire order.
            3 -> order_deliveries.add(ReceiptCheckOrderDelivery.ADAPTER.decode(reader))
            // A later tag 4 record replaces any configuration decoded earlier.
            4 -> camera_configurations = RealTimeOcrCameraConfiguration.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScreenDetailsResponse(
          customer_keeps_receipt = customer_keeps_receipt,
          warehouse_location_id = warehouse_location_id,
          order_deliveries = order_deliveries,
          camera_configurations = camera_configurations,
          unknownFields = unknownFields
        )
      }

      // Each delivery and the camera configuration go through their own adapter's redact, and
      // unknownFields is emptied. The flag and location id are kept unchanged.
      public override fun redact(value: GetScreenDetailsResponse): GetScreenDetailsResponse =
          value.copy(
        order_deliveries = value.order_deliveries.redactElements(ReceiptCheckOrderDelivery.ADAPTER),
        camera_configurations = value.camera_configurations?.let(RealTimeOcrCameraConfiguration.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
