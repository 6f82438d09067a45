/*
 * Carries the outcome of a device assignment as an immutable proto3 message: a result code, two
 * optional toast messages and an optional device-replacement warning. The companion ADAPTER turns
 * it into protobuf bytes and back. encodedSize, both encode methods and decode each handle the
 * same four tags. A new field therefore has to be added to all of them, and to equals, hashCode,
 * toString, copy and redact. Fields at their default (an UNKNOWN result or a null message) are
 * left off the wire. Tags this class does not know are kept in unknownFields and written back out
 * unchanged.
 */
package instacart.fulfillment.public_apis.orders.order_status.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class AssignDeviceResponse(
  result: AssignmentResult = AssignmentResult.ASSIGNMENT_RESULT_UNKNOWN,
  success_toast_message: ToastMessage? = null,
  failure_toast_message: ToastMessage? = null,
  warning_sheet: DeviceReplacementWarning? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AssignDeviceResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY skips the field on encode when it equals its identity value, here
   * ASSIGNMENT_RESULT_UNKNOWN, so a decoded message cannot tell an explicit UNKNOWN from an absent
   * tag 1.
   */
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.orders.order_status.v1.AssignmentResult#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val result: AssignmentResult = result

  @field:WireField(
    tag = 2,
    adapter =
        "instacart.fulfillment.public_apis.orders.order_status.v1.ToastMessage#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "successToastMessage",
    schemaIndex = 1
  )
  public val success_toast_message: ToastMessage? = success_toast_message

  @field:WireField(
    tag = 3,
    adapter =
        "instacart.fulfillment.public_apis.orders.order_status.v1.ToastMessage#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "failureToastMessage",
    schemaIndex = 2
  )
  public val failure_toast_message: ToastMessage? = failure_toast_message

  @field:WireField(
    tag = 4,
    adapter =
        "instacart.fulfillment.public_apis.orders.order_status.v1.DeviceReplacementWarning#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "warningSheet",
    schemaIndex = 3
  )
  public val warning_sheet: DeviceReplacementWarning? = warning_sheet

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; the HIDDEN level keeps this out of Kotlin source, where changed instances are
   * made with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields take part in equality, so two responses with the same known fields but different
   * preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AssignDeviceResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    if (success_toast_message != other.success_toast_message) return false
    if (failure_toast_message != other.failure_toast_message) return false
    if (warning_sheet != other.warning_sheet) return false
    return true
  }

  /**
   * The hash is cached in the base class field, with 0 meaning not yet computed, so a hash that
   * truly comes out as 0 is recomputed on each call; caching relies on every field here being a
   * val.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + this.result.hashCode()
      result = result * 37 + (success_toast_message?.hashCode() ?: 0)
      result = result * 37 + (failure_toast_message?.hashCode() ?: 0)
      result = result * 37 + (warning_sheet?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * result is always printed, even when UNKNOWN, while the nullable messages appear only when set,
   * e.g. AssignDeviceResponse{result=ASSIGNMENT_RESULT_SUCCESS}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """result=${this.result}"""
    if (success_toast_message != null) result +=
        """success_toast_message=${success_toast_message}"""
    if (failure_toast_message != null) result +=
        """failure_toast_message=${failure_toast_message}"""
    if (warning_sheet != null) result += """warning_sheet=${warning_sheet}"""
    return result.joinToString(prefix = "AssignDeviceResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    result: AssignmentResult = this.result,
    success_toast_message: ToastMessage? = this.success_toast_message,
    failure_toast_message: ToastMessage? = this.failure_toast_message,
    warning_sheet: DeviceReplacementWarning? = this.warning_sheet,
    unknownFields: ByteString = this.unknownFields,
  ): AssignDeviceResponse = AssignDeviceResponse(result, success_toast_message,
      failure_toast_message, warning_sheet, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AssignDeviceResponse> =
        object : ProtoAdapter<AssignDeviceResponse>(FieldEncoding.LENGTH_DELIMITED,
        AssignDeviceResponse::class,
        "type.googleapis.com/instacart.fulfillment.public_apis.orders.order_status.v1.AssignDeviceResponse",
        Syntax.PROTO_3,
        null,
        "instacart/fulfillment/public_apis/orders/order_status/v1/order_status.proto") {
      // Has to count exactly the bytes that encode writes, because a nested message's size becomes
      // its length prefix; each field is counted under the same condition that encode uses to
      // write it.
      override fun encodedSize(value: AssignDeviceResponse): Int {
        var size = value.unknownFields.size
        if (value.result != AssignmentResult.ASSIGNMENT_RESULT_UNKNOWN) size +=
            AssignmentResult.ADAPTER.encodedSizeWithTag(1, value.result)
        if (value.success_toast_message != null) size +=
            ToastMessage.ADAPTER.encodedSizeWithTag(2, value.success_toast_message)
        if (value.failure_toast_message != null) size +=
            ToastMessage.ADAPTER.encodedSizeWithTag(3, value.failure_toast_message)
        if (value.warning_sheet != null) size +=
            DeviceReplacementWarning.ADAPTER.encodedSizeWithTag(4, value.warning_sheet)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AssignDeviceResponse) {
        if (value.result != AssignmentResult.ASSIGNMENT_RESULT_UNKNOWN)
            AssignmentResult.ADAPTER.encodeWithTag(writer, 1, value.result)
        if (value.success_toast_message != null)
            ToastMessage.ADAPTER.encodeWithTag(writer, 2, value.success_toast_message)
        if (value.failure_toast_message != null)
            ToastMessage.ADAPTER.encodeWithTag(writer, 3, value.failure_toast_message)
        if (value.warning_sheet != null)
            DeviceReplacementWarning.ADAPTER.encodeWithTag(writer, 4, value.warning_sheet)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields go in descending tag order
      // with unknown fields first; the finished bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: AssignDeviceResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.warning_sheet != null)
            DeviceReplacementWarning.ADAPTER.encodeWithTag(writer, 4, value.warning_sheet)
        if (value.failure_toast_message != null)
            ToastMessage.ADAPTER.encodeWithTag(writer, 3, value.failure_toast_message)
        if (value.success_toast_message != null)
            ToastMessage.ADAPTER.encodeWithTag(writer, 2, value.success_toast_message)
        if (value.result != AssignmentResult.ASSIGNMENT_RESULT_UNKNOWN)
            AssignmentResult.ADAPTER.encodeWithTag(writer, 1, value.result)
      }

      // Every field starts at its default, so a tag missing from the input leaves UNKNOWN or null;
      // if a tag appears twice, the later value replaces the earlier one.
      override fun decode(reader: ProtoReader): AssignDeviceResponse {
        var result: AssignmentResult = AssignmentResult.ASSIGNMENT_RESULT_UNKNOWN
        var success_toast_message: ToastMessage? = null
        var failure_toast_message: ToastMessage? = null
        var warning_sheet: DeviceReplacementWarning? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 ->
              try {
                result = AssignmentResult.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            2 -> success_toast_message = ToastMessage.ADAPTER.decode(reader)
            3 -> failure_toast_message = ToastMessage.ADAPTER.decode(reader)
            4 -> warning_sheet = DeviceReplacementWarning.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AssignDeviceResponse(
          result = result,
          success_toast_message = success_toast_message,
          failure_toast_message = failure_toast_message,
          warning_sheet = warning_sheet,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted through their own adapters and unknown bytes are dropped;
      // result is kept as is.
      override fun redact(value: AssignDeviceResponse): AssignDeviceResponse = value.copy(
        success_toast_message = value.success_toast_message?.let(ToastMessage.ADAPTER::redact),
        failure_toast_message = value.failure_toast_message?.let(ToastMessage.ADAPTER::redact),
        warning_sheet = value.warning_sheet?.let(DeviceReplacementWarning.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
