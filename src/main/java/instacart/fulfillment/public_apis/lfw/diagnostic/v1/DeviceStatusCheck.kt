/*
 * Holds one device check's settings: which check, an optional string value and a delay in seconds,
 * plus any unrecognized fields kept as raw bytes. ADAPTER converts the message to and from
 * protobuf bytes. encode and encodedSize skip the same default-valued fields, so the computed size
 * matches the bytes written. decode rebuilds an instance through the constructor. Instances are
 * immutable, so changes go through copy, and equals and hashCode compare every field including
 * unknownFields.
 */
package instacart.fulfillment.public_apis.lfw.diagnostic.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Contains config for the individual component of device status.
 */
class DeviceStatusCheck(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.lfw.diagnostic.v1.DeviceCheck#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceCheck",
    schemaIndex = 0
  )
  val device_check: DeviceCheck = DeviceCheck.DEVICE_CHECK_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "deviceCheckValue",
    schemaIndex = 1
  )
  val device_check_value: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceCheckUnsatisfactoryDelaySeconds",
    schemaIndex = 2
  )
  val device_check_unsatisfactory_delay_seconds: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceStatusCheck, Nothing>(ADAPTER, unknownFields) {
  /**
   * Throws on every call; use copy to derive a changed instance.
   */
  @Deprecated("Builders are not available for this message")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new message that keeps each field not passed in. unknownFields carry over as well,
   * so re-encoding the copy still writes them.
   */
  fun copy(
    device_check: DeviceCheck = this.device_check,
    device_check_value: String? = this.device_check_value,
    device_check_unsatisfactory_delay_seconds: Int =
        this.device_check_unsatisfactory_delay_seconds,
    unknownFields: ByteString = this.unknownFields
  ): DeviceStatusCheck = DeviceStatusCheck(device_check, device_check_value,
      device_check_unsatisfactory_delay_seconds, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceStatusCheck) return false
    // Two messages differ when their unknown bytes differ, even if all three named fields match.
    if (unknownFields != other.unknownFields) return false
    if (device_check != other.device_check) return false
    if (device_check_value != other.device_check_value) return false
    if (device_check_unsatisfactory_delay_seconds !=
        other.device_check_unsatisfactory_delay_seconds) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a result
   * that happens to be 0 is recomputed on every call. Each step multiplies the running value by 37
   * before adding the next field's hash, and a null device_check_value adds 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + device_check.hashCode()
      result = result * 37 + (device_check_value?.hashCode() ?: 0)
      result = result * 37 +
          device_check_unsatisfactory_delay_seconds.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Always lists device_check and the delay but leaves out device_check_value when it is null. For
   * example: DeviceStatusCheck{device_check=DEVICE_CHECK_GPS_ACCURACY,
   * device_check_unsatisfactory_delay_seconds=0}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """device_check=$device_check"""
    if (device_check_value != null) result +=
        """device_check_value=$device_check_value"""
    result += """device_check_unsatisfactory_delay_seconds=$device_check_unsatisfactory_delay_seconds"""
    return result.joinToString(prefix = "DeviceStatusCheck{", separator = ", ", postfix = "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Encodes the message as length-delimited proto3 data under the type URL shown, covering tags
     * 1 to 3.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceStatusCheck> = object : ProtoAdapter<DeviceStatusCheck>(
      FieldEncoding.LENGTH_DELIMITED,
      DeviceStatusCheck::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.diagnostic.v1.DeviceStatusCheck",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/lfw/diagnostic/v1/diagnostic_tool.proto"
    ) {
      // Must count exactly the fields that encode writes, because this size becomes the length
      // prefix when the message is nested. For example, DEVICE_CHECK_UNKNOWN with a null value and
      // a 0 delay gives only the size of unknownFields.
      override fun encodedSize(value: DeviceStatusCheck): Int {
        var size = value.unknownFields.size
        if (value.device_check != DeviceCheck.DEVICE_CHECK_UNKNOWN) size +=
            DeviceCheck.ADAPTER.encodedSizeWithTag(1, value.device_check)
        if (value.device_check_value != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.device_check_value)
        if (value.device_check_unsatisfactory_delay_seconds != 0) size +=
            ProtoAdapter.INT32.encodedSizeWithTag(3,
            value.device_check_unsatisfactory_delay_seconds)
        return size
      }

      // Writes fields in tag order 1, 2, 3, then appends the retained unknown bytes unchanged.
      override fun encode(writer: ProtoWriter, value: DeviceStatusCheck) {
        if (value.device_check != DeviceCheck.DEVICE_CHECK_UNKNOWN)
            DeviceCheck.ADAPTER.encodeWithTag(writer, 1, value.device_check)
        if (value.device_check_value != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.device_check_value)
        if (value.device_check_unsatisfactory_delay_seconds != 0)
            ProtoAdapter.INT32.encodeWithTag(writer, 3,
            value.device_check_unsatisfactory_delay_seconds)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end, so the steps run in reverse: unknown bytes
      // first and tag 1 last. The result has the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: DeviceStatusCheck) {
        writer.writeBytes(value.unknownFields)
        if (value.device_check_unsatisfactory_delay_seconds != 0)
            ProtoAdapter.INT32.encodeWithTag(writer, 3,
            value.device_check_unsatisfactory_delay_seconds)
        if (value.device_check_value != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.device_check_value)
        if (value.device_check != DeviceCheck.DEVICE_CHECK_UNKNOWN)
            DeviceCheck.ADAPTER.encodeWithTag(writer, 1, value.device_check)
      }

      // Starts from the proto3 defaults, so a field absent from the input keeps its default. If a
      // tag repeats, the last value read wins.
      override fun decode(reader: ProtoReader): DeviceStatusCheck {
        var device_check: DeviceCheck = DeviceCheck.DEVICE_CHECK_UNKNOWN
        var device_check_value: String? = null
        var device_check_unsatisfactory_delay_seconds: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              device_check = DeviceCheck.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number with no constant, such as 5, is kept as an unknown varint field
              // under tag 1 so that it survives re-encoding. device_check keeps whatever value it
              // held before.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> device_check_value = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> device_check_unsatisfactory_delay_seconds = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceStatusCheck(
          device_check = device_check,
          device_check_value = device_check_value,
          device_check_unsatisfactory_delay_seconds = device_check_unsatisfactory_delay_seconds,
          unknownFields = unknownFields
        )
      }

      // Copies the message with the string value passed through the string wrapper adapter's
      // redact and all unknown fields dropped; device_check and the delay are kept as they are.
      override fun redact(value: DeviceStatusCheck): DeviceStatusCheck = value.copy(
        device_check_value = value.device_check_value?.let { ProtoAdapter.STRING_VALUE.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
