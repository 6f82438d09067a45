/*
 * Holds a proto3 request made of a reference id, a free-form status string and an SDK verification
 * status enum, together with the Wire ProtoAdapter that sizes, encodes, decodes and redacts it.
 * The encoders skip any field still at its default (an empty string or
 * SDK_VERIFICATION_STATUS_UNKNOWN), so on the wire a default value looks the same as an absent
 * field. Decoding starts each field at that default and overwrites it as tags arrive. Unrecognized
 * tags and unrecognized enum numbers are kept in unknownFields, so re-encoding writes them back
 * out.
 */
package instacart.fulfillment.public_apis.selfie_check.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class ProcessSelfieCheckResultRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "referenceId",
    schemaIndex = 0,
  )
  public val reference_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val status: String = "",
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.selfie_check.v1.ProcessSelfieCheckResultRequest${'$'}SDKVerificationStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sdkStatus",
    schemaIndex = 2,
  )
  public val sdk_status: SDKVerificationStatus = SDKVerificationStatus.SDK_VERIFICATION_STATUS_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProcessSelfieCheckResultRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Each constant's wire number is its value. fromValue maps a number back to its constant and
   * returns null for anything outside 0..3.
   */
  public enum class SDKVerificationStatus(
    override val `value`: Int,
  ) : WireEnum {
    SDK_VERIFICATION_STATUS_UNKNOWN(0),
    SDK_VERIFICATION_STATUS_DONE(1),
    SDK_VERIFICATION_STATUS_CANCELED(2),
    SDK_VERIFICATION_STATUS_ERROR(3),
    ;

    public companion object {
      /**
       * The third argument is the identity value. UNKNOWN (0) is the proto3 default, so the
       * message encoders treat it as "not set" and omit it.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<SDKVerificationStatus> = object :
          EnumAdapter<SDKVerificationStatus>(
          SDKVerificationStatus::class,
          Syntax.PROTO_3,
          SDK_VERIFICATION_STATUS_UNKNOWN
        ) {
        // When this returns null during decode, the adapter throws EnumConstantNotFoundException,
        // which the message decoder catches.
        protected override fun fromValue(`value`: Int): SDKVerificationStatus? =
            SDKVerificationStatus.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): SDKVerificationStatus? = when (value) {
        0 -> SDK_VERIFICATION_STATUS_UNKNOWN
        1 -> SDK_VERIFICATION_STATUS_DONE
        2 -> SDK_VERIFICATION_STATUS_CANCELED
        3 -> SDK_VERIFICATION_STATUS_ERROR
        else -> null
      }
    }
  }

  /**
   * Always throws AssertionError, so callers must use copy to derive a changed instance.
   */
  @Deprecated(message = "Builders are not available")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    reference_id: String = this.reference_id,
    status: String = this.status,
    sdk_status: SDKVerificationStatus = this.sdk_status,
    unknownFields: ByteString = this.unknownFields,
  ): ProcessSelfieCheckResultRequest =
      ProcessSelfieCheckResultRequest(reference_id, status, sdk_status, unknownFields)

  /**
   * unknownFields take part in equality. Two requests with identical known fields but different
   * preserved unknown bytes are therefore unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProcessSelfieCheckResultRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (reference_id != other.reference_id) return false
    if (status != other.status) return false
    if (sdk_status != other.sdk_status) return false
    return true
  }

  /**
   * A cached value of 0 means "not computed yet". Every property is a val, so the cache stays
   * valid. If the computed hash happens to be 0, it is recomputed on each call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + reference_id.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + sdk_status.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Strings pass through sanitize, the enum prints by its constant name, and unknownFields are
   * left out of the text.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """reference_id=${sanitize(reference_id)}"""
    result += """status=${sanitize(status)}"""
    result += """sdk_status=$sdk_status"""
    return result.joinToString(prefix = "ProcessSelfieCheckResultRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<ProcessSelfieCheckResultRequest> = object :
        ProtoAdapter<ProcessSelfieCheckResultRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProcessSelfieCheckResultRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.selfie_check.v1.ProcessSelfieCheckResultRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/selfie_check/v1/selfie_check.proto"
    ) {
      // Must skip exactly the same defaults as both encode methods, or the declared length would
      // not match the bytes written. Example: reference_id "ab" costs 1 key byte, 1 length byte
      // and 2 data bytes, so 4. sdk_status DONE costs 1 key byte and 1 varint byte, so 2. An
      // otherwise empty request with these two fields totals 6.
      public override fun encodedSize(value: ProcessSelfieCheckResultRequest): Int {
        var size = value.unknownFields.size
        if (value.reference_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.reference_id)
        if (value.status != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.status)
        if (value.sdk_status != ProcessSelfieCheckResultRequest.SDKVerificationStatus.SDK_VERIFICATION_STATUS_UNKNOWN) size += ProcessSelfieCheckResultRequest.SDKVerificationStatus.ADAPTER.encodedSizeWithTag(3, value.sdk_status)
        return size
      }

      // Known fields go out in ascending tag order, followed by the preserved unknown bytes.
      public override fun encode(writer: ProtoWriter, value: ProcessSelfieCheckResultRequest): Unit {
        if (value.reference_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reference_id)
        if (value.status != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.status)
        if (value.sdk_status != ProcessSelfieCheckResultRequest.SDKVerificationStatus.SDK_VERIFICATION_STATUS_UNKNOWN) ProcessSelfieCheckResultRequest.SDKVerificationStatus.ADAPTER.encodeWithTag(writer, 3, value.sdk_status)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the back, so these steps run in the reverse order
      // of the forward encoder to produce the same byte sequence.
      public override fun encode(writer: ReverseProtoWriter, value: ProcessSelfieCheckResultRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.sdk_status != ProcessSelfieCheckResultRequest.SDKVerificationStatus.SDK_VERIFICATION_STATUS_UNKNOWN) ProcessSelfieCheckResultRequest.SDKVerificationStatus.ADAPTER.encodeWithTag(writer, 3, value.sdk_status)
        if (value.status != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.status)
        if (value.reference_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reference_id)
      }

      // If a tag repeats, the last occurrence wins for that field.
      public override fun decode(reader: ProtoReader): ProcessSelfieCheckResultRequest {
        var reference_id: String = ""
        var status: String = ""
        var sdk_status: ProcessSelfieCheckResultRequest.SDKVerificationStatus =
            ProcessSelfieCheckResultRequest.SDKVerificationStatus.SDK_VERIFICATION_STATUS_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> reference_id = ProtoAdapter.STRING.decode(reader)
            2 -> status = ProtoAdapter.STRING.decode(reader)
            // An unrecognized number such as 7 is stored as a VARINT unknown field instead of
            // failing the decode. sdk_status then keeps its earlier value, which is UNKNOWN unless
            // a prior tag 3 set it.
            3 -> try {
              sdk_status = ProcessSelfieCheckResultRequest.SDKVerificationStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ProcessSelfieCheckResultRequest(
          reference_id = reference_id,
          status = status,
          sdk_status = sdk_status,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared. reference_id, status and sdk_status are returned
      // unchanged.
      public override fun redact(value: ProcessSelfieCheckResultRequest): ProcessSelfieCheckResultRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
