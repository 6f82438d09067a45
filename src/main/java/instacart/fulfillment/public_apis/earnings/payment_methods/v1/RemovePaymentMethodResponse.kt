/*
 * Represents the reply to a removal: the affected payment method id, a flag telling the caller to
 * refresh, and an optional toast text. The companion ADAPTER writes each field only when it
 * differs from its default: the id when non-empty, the flag only when true, and the toast whenever
 * it is non-null. The toast uses the string wrapper adapter, so null means absent, while an empty
 * string is still sent and decoded back as "" rather than null. Unrecognised tags are retained in
 * unknownFields and written back after the known fields.
 */
package instacart.fulfillment.public_apis.earnings.payment_methods.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class RemovePaymentMethodResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "paymentMethodId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val payment_method_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "refreshRequired",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val refresh_required: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "toastMessage",
    schemaIndex = 2,
  )
  val toast_message: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RemovePaymentMethodResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; use copy to produce variants.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Every parameter defaults to the current value, so callers name only the fields they change.
   */
  fun copy(
    payment_method_id: String = this.payment_method_id,
    refresh_required: Boolean = this.refresh_required,
    toast_message: String? = this.toast_message,
    unknownFields: ByteString = this.unknownFields,
  ): RemovePaymentMethodResponse = RemovePaymentMethodResponse(
      payment_method_id,
      refresh_required,
      toast_message,
      unknownFields
      )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RemovePaymentMethodResponse) return false
    // unknownFields takes part in equality, so otherwise identical responses with different
    // retained bytes differ.
    if (unknownFields != other.unknownFields) return false
    if (payment_method_id != other.payment_method_id) return false
    if (refresh_required != other.refresh_required) return false
    if (toast_message != other.toast_message) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode holds the cached result, and zero means it must be computed; a genuine hash
    // of zero is therefore recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + payment_method_id.hashCode()
      result = result * 37 + refresh_required.hashCode()
      // A null toast adds 0 before the final store.
      result = result * 37 + (toast_message?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """payment_method_id=${sanitize(payment_method_id)}"""
    result += """refresh_required=$refresh_required"""
    // The toast entry appears only when non-null; the id is passed through sanitize, while the
    // flag and toast are inserted directly.
    toast_message?.let { result += """toast_message=$it""" }
    return result.joinToString(prefix = "RemovePaymentMethodResponse{", separator = ", ", postfix =
        "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RemovePaymentMethodResponse> = object :
        ProtoAdapter<RemovePaymentMethodResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      RemovePaymentMethodResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.earnings.payment_methods.v1.RemovePaymentMethodResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/earnings/payment_methods/v1/payment_methods_screen_details.proto"
    ) {
      override fun encodedSize(value: RemovePaymentMethodResponse): Int {
        // Sizes must match encode exactly: refresh_required = true alone with all else default
        // gives 2 bytes, one key byte for tag 2 and one varint byte for true.
        var size = value.unknownFields.size
        if (value.payment_method_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.payment_method_id)
        if (value.refresh_required != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.refresh_required)
        // Any non-null toast, including "", is counted, because the wrapper marks presence rather
        // than content.
        if (value.toast_message != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3,
            value.toast_message)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RemovePaymentMethodResponse) {
        if (value.payment_method_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.payment_method_id)
        if (value.refresh_required != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.refresh_required)
        if (value.toast_message != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.toast_message)
        // Unknown bytes come last, after the fields in tag order 1, 2, 3.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: RemovePaymentMethodResponse) {
        // The reverse writer builds output from the end, so steps run in the opposite order,
        // unknown bytes then tags 3, 2 and 1, producing the same layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.toast_message != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.toast_message)
        if (value.refresh_required != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.refresh_required)
        if (value.payment_method_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.payment_method_id)
      }

      override fun decode(reader: ProtoReader): RemovePaymentMethodResponse {
        var payment_method_id: String = ""
        var refresh_required: Boolean = false
        var toast_message: String? = null
        // Locals start at the proto defaults, so any field missing from the input keeps its
        // default, and the toast stays null unless tag 3 appears.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> payment_method_id = ProtoAdapter.STRING.decode(reader)
            // A repeated tag overwrites the earlier value here, so the last occurrence wins.
            2 -> refresh_required = ProtoAdapter.BOOL.decode(reader)
            // Reads the wrapper message; an empty wrapper yields "" and not null.
            3 -> toast_message = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RemovePaymentMethodResponse(
          payment_method_id = payment_method_id,
          refresh_required = refresh_required,
          toast_message = toast_message,
          unknownFields = unknownFields
        )
      }

      // The toast is passed through the wrapper adapter's redact and the unknown bytes are
      // dropped; the id and flag are copied unchanged.
      override fun redact(value: RemovePaymentMethodResponse): RemovePaymentMethodResponse =
          value.copy(
        toast_message = value.toast_message?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
