/*
 * Holds one selfie check result as an immutable proto3 message and converts it to and from the
 * wire format through its companion ADAPTER. The message has five fields: an id, a status, a check
 * type, content and vendor info. Encoding skips any field left at its default (0, the zero enum
 * constant, or null), so a decoded message gets those defaults back. Decoding keeps enum codes
 * this build does not know as unknown fields, and re-encoding writes those bytes back out.
 * Redaction clears unknown fields and passes the content and vendor info through their own redact
 * steps.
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
import okio.ByteString

/**
 * Every parameter defaults to its proto3 identity value, and OMIT_IDENTITY marks that those values
 * are left off the wire. check_id and status are still read and written even though they are
 * deprecated.
 */
class CheckDetails(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "checkId",
      schemaIndex = 0,
  )
  @Deprecated(message = "check_id is deprecated")
  val check_id: Long = 0L,
  @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.selfie_check.v1.CheckDetails${'$'}Status#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
  )
  @Deprecated(message = "status is deprecated")
  val status: Status = Status.STATUS_UNKNOWN,
  @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.selfie_check.v1.CheckDetails${'$'}SelfieCheckType#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
  )
  val type: SelfieCheckType = SelfieCheckType.TYPE_UNKNOWN,
  @field:WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.selfie_check.v1.SelfieCheckContent#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
  )
  val content: SelfieCheckContent? = null,
  @field:WireField(
      tag = 5,
      adapter = "instacart.fulfillment.public_apis.selfie_check.v1.SelfieCheckVendorInfo#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "vendorInfo",
      schemaIndex = 4,
  )
  val vendor_info: SelfieCheckVendorInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CheckDetails, Nothing>(ADAPTER, unknownFields) {
  // Always throws, so callers change a field with copy instead of a builder.
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Unknown fields count too, so two messages with equal known fields but different leftover bytes
  // are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CheckDetails) return false
    if (unknownFields != other.unknownFields) return false
    if (check_id != other.check_id) return false
    if (status != other.status) return false
    if (type != other.type) return false
    if (content != other.content) return false
    if (vendor_info != other.vendor_info) return false
    return true
  }

  // Zero in the cache means not yet computed, so a hash that really comes out as 0 is worked out
  // again on each call. Each step multiplies by 37 and adds the next field's hash, so field order
  // changes the value.
  override fun hashCode(): Int {
    // Cached in the base class once computed
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + check_id.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + (content?.hashCode() ?: 0)
      result = result * 37 + (vendor_info?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // check_id, status and type are printed even at their defaults, while content and vendor_info
  // show up only when present.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "check_id=$check_id"
    result += "status=$status"
    result += "type=$type"
    if (content != null) result += "content=$content"
    if (vendor_info != null) result += "vendor_info=$vendor_info"
    return result.joinToString(prefix = "CheckDetails{", separator = ", ", postfix = "}")
  }

  // Unknown fields carry over unless a new ByteString is passed, so a copy re-encodes any
  // unrecognised data.
  fun copy(
    check_id: Long = this.check_id,
    status: Status = this.status,
    type: SelfieCheckType = this.type,
    content: SelfieCheckContent? = this.content,
    vendor_info: SelfieCheckVendorInfo? = this.vendor_info,
    unknownFields: ByteString = this.unknownFields,
  ): CheckDetails = CheckDetails(check_id, status, type, content, vendor_info, unknownFields)

  /**
   * Status of the selfie check.
   */
  enum class Status(
    override val value: Int,
  ) : WireEnum {
    // The zero constant is the default, so a message with this status writes no tag 2.
    STATUS_UNKNOWN(0),
    PENDING(1),
    PROCESSING(2),
    IN_REVIEW(3),
    APPROVED(4),
    REJECTED(5),
    CANCELLED(6);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Status> = object : EnumAdapter<Status>(
          Status::class,
          Syntax.PROTO_3,
          STATUS_UNKNOWN
      ) {
        override fun fromValue(`value`: Int): Status? = Status.fromValue(value)
      }

      /**
       * Unknown codes give null, and decode below then stores the raw code as an unknown field.
       */
      @JvmStatic
      fun fromValue(`value`: Int): Status? = when (value) {
        0 -> STATUS_UNKNOWN
        1 -> PENDING
        2 -> PROCESSING
        3 -> IN_REVIEW
        4 -> APPROVED
        5 -> REJECTED
        6 -> CANCELLED
        else -> null
      }
    }
  }

  /**
   * The type of check the individual performed that created this CheckDetails object.
   */
  enum class SelfieCheckType(
    override val value: Int,
  ) : WireEnum {
    /**
     * As with Status, the zero constant is the default and is never written.
     */
    TYPE_UNKNOWN(0),
    AUTO(1),
    MANUAL(2),
    IDENTITY_VERIFICATION(3),
    DYNAMIC_TRIGGER(4);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<SelfieCheckType> = object : EnumAdapter<SelfieCheckType>(
          SelfieCheckType::class,
          Syntax.PROTO_3,
          TYPE_UNKNOWN
      ) {
        override fun fromValue(`value`: Int): SelfieCheckType? = SelfieCheckType.fromValue(value)
      }

      /**
       * Codes above 4 or below 0 give null here.
       */
      @JvmStatic
      fun fromValue(`value`: Int): SelfieCheckType? = when (value) {
        0 -> TYPE_UNKNOWN
        1 -> AUTO
        2 -> MANUAL
        3 -> IDENTITY_VERIFICATION
        4 -> DYNAMIC_TRIGGER
        else -> null
      }
    }
  }

  // Length-delimited because this is a nested message. The type URL names it when it is packed
  // inside an Any.
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CheckDetails> = object : ProtoAdapter<CheckDetails>(
        FieldEncoding.LENGTH_DELIMITED, 
        CheckDetails::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.selfie_check.v1.CheckDetails", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/selfie_check/v1/selfie_check.proto"
      ) {
      // Must use the same skip rules as encode, or the length prefix will not match the bytes
      // written. For example, with only check_id = 5 and no unknown fields, INT64 adds one key
      // byte and one varint byte, for 2 in all.
      override fun encodedSize(`value`: CheckDetails): Int {
        var size = value.unknownFields.size
        if (value.check_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.check_id)
        if (value.status != Status.STATUS_UNKNOWN) size += Status.ADAPTER.encodedSizeWithTag(2, value.status)
        if (value.type != SelfieCheckType.TYPE_UNKNOWN) size += SelfieCheckType.ADAPTER.encodedSizeWithTag(3, value.type)
        if (value.content != null) size += SelfieCheckContent.ADAPTER.encodedSizeWithTag(4, value.content)
        if (value.vendor_info != null) size += SelfieCheckVendorInfo.ADAPTER.encodedSizeWithTag(5, value.vendor_info)
        return size
      }

      // Writes known fields in tag order and appends the preserved unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: CheckDetails) {
        if (value.check_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.check_id)
        if (value.status != Status.STATUS_UNKNOWN) Status.ADAPTER.encodeWithTag(writer, 2, value.status)
        if (value.type != SelfieCheckType.TYPE_UNKNOWN) SelfieCheckType.ADAPTER.encodeWithTag(writer, 3, value.type)
        if (value.content != null) SelfieCheckContent.ADAPTER.encodeWithTag(writer, 4, value.content)
        if (value.vendor_info != null) SelfieCheckVendorInfo.ADAPTER.encodeWithTag(writer, 5, value.vendor_info)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills the buffer from the end, so the steps run backwards (unknown bytes
      // first, tag 1 last) to give the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: CheckDetails) {
        writer.writeBytes(value.unknownFields)
        if (value.vendor_info != null) SelfieCheckVendorInfo.ADAPTER.encodeWithTag(writer, 5, value.vendor_info)
        if (value.content != null) SelfieCheckContent.ADAPTER.encodeWithTag(writer, 4, value.content)
        if (value.type != SelfieCheckType.TYPE_UNKNOWN) SelfieCheckType.ADAPTER.encodeWithTag(writer, 3, value.type)
        if (value.status != Status.STATUS_UNKNOWN) Status.ADAPTER.encodeWithTag(writer, 2, value.status)
        if (value.check_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.check_id)
      }

      // Locals start at the defaults, so tags absent from the input leave those values. When a
      // scalar tag repeats, its last occurrence wins.
      override fun decode(reader: ProtoReader): CheckDetails {
        var check_id: Long = 0L
        var status: Status = Status.STATUS_UNKNOWN
        var type: SelfieCheckType = SelfieCheckType.TYPE_UNKNOWN
        var content: SelfieCheckContent? = null
        var vendor_info: SelfieCheckVendorInfo? = null
        // The token ties the reader's unknown-field buffer to this message until
        // endMessageAndGetUnknownFields is called.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> check_id = ProtoAdapter.INT64.decode(reader)
            // An unrecognised status code leaves status at its default. The code is kept as a
            // varint unknown field, so re-encoding does not lose it.
            2 -> try {
              status = Status.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same fallback as tag 2, for the check type.
            3 -> try {
              type = SelfieCheckType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each nested message is decoded by its own adapter from its length-delimited bytes.
            4 -> content = SelfieCheckContent.ADAPTER.decode(reader)
            5 -> vendor_info = SelfieCheckVendorInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Unknown fields gathered since beginMessage, including unrecognised enum codes, go into
        // the new message.
        return CheckDetails(
          check_id = check_id,
          status = status,
          type = type,
          content = content,
          vendor_info = vendor_info,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // The id, status and type are kept unchanged. Nested messages are passed through their own
      // redact, and unknown fields are dropped because their content cannot be inspected.
      override fun redact(`value`: CheckDetails): CheckDetails = value.copy(
        content = value.content?.let(SelfieCheckContent.ADAPTER::redact),
        vendor_info = value.vendor_info?.let(SelfieCheckVendorInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the serialization version at 0 for Java serialization of this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
