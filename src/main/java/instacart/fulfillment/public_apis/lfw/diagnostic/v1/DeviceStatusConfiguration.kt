/*
 * Groups a list of device status checks with an optional success title and keeps unrecognized
 * fields as raw bytes. The checks are repeated field 1 and the title is field 2. ADAPTER encodes
 * each check through DeviceStatusCheck.ADAPTER, so this message's size and bytes depend on that
 * adapter staying consistent. Decoding appends checks in arrival order, then builds the message
 * through the constructor, which passes the list through immutableCopyOf.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Defines the device status checks and the success title.
 */
class DeviceStatusConfiguration(
  device_status_checks: List<DeviceStatusCheck> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "eyebrowSuccessTitle",
    schemaIndex = 1
  )
  val eyebrow_success_title: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceStatusConfiguration, Nothing>(ADAPTER, unknownFields) {
  /**
   * Throws on every call; derive changed instances with copy.
   */
  @Deprecated("Builders are not available for this message")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Declared in the body rather than the constructor so that the raw argument can pass through
   * immutableCopyOf, labelled with the field name, before it is stored.
   */
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.lfw.diagnostic.v1.DeviceStatusCheck#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "deviceStatusChecks",
    schemaIndex = 0
  )
  val device_status_checks: List<DeviceStatusCheck> =
      immutableCopyOf("device_status_checks", device_status_checks)

  /**
   * Hands the list back to the constructor, so it goes through immutableCopyOf again.
   */
  fun copy(
    device_status_checks: List<DeviceStatusCheck> = this.device_status_checks,
    eyebrow_success_title: String? = this.eyebrow_success_title,
    unknownFields: ByteString = this.unknownFields
  ): DeviceStatusConfiguration = DeviceStatusConfiguration(device_status_checks,
      eyebrow_success_title, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceStatusConfiguration) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares elements in order, so the same checks in a different order make two
    // messages unequal.
    if (device_status_checks != other.device_status_checks) return false
    if (eyebrow_success_title != other.eyebrow_success_title) return false
    return true
  }

  /**
   * Caches the value in the inherited hashCode field, where 0 means not yet computed. The list's
   * hash folds in each check's own hashCode.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + device_status_checks.hashCode()
      result = result * 37 + (eyebrow_success_title?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Omits the list when it is empty and the title when it is null, so a default instance prints as
   * DeviceStatusConfiguration{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (device_status_checks.isNotEmpty()) result +=
        """device_status_checks=$device_status_checks"""
    if (eyebrow_success_title != null) result +=
        """eyebrow_success_title=$eyebrow_success_title"""
    return result.joinToString(prefix = "DeviceStatusConfiguration{", separator = ", ", postfix =
        "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<DeviceStatusConfiguration> = object :
        ProtoAdapter<DeviceStatusConfiguration>(
      FieldEncoding.LENGTH_DELIMITED,
      DeviceStatusConfiguration::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.diagnostic.v1.DeviceStatusConfiguration",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/lfw/diagnostic/v1/diagnostic_tool.proto"
    ) {
      override fun encodedSize(value: DeviceStatusConfiguration): Int {
        var size = value.unknownFields.size
        // The repeated adapter adds one tagged, length-delimited record per check, so an empty
        // list adds 0 bytes.
        size += DeviceStatusCheck.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.device_status_checks)
        if (value.eyebrow_success_title != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.eyebrow_success_title)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeviceStatusConfiguration) {
        // Checks are written in list order, and decode relies on that order to rebuild the same
        // list.
        DeviceStatusCheck.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.device_status_checks)
        if (value.eyebrow_success_title != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.eyebrow_success_title)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in reverse for the back-to-front writer, with unknown bytes first and the title
      // before the checks, so the final bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: DeviceStatusConfiguration) {
        writer.writeBytes(value.unknownFields)
        if (value.eyebrow_success_title != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.eyebrow_success_title)
        DeviceStatusCheck.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.device_status_checks)
      }

      override fun decode(reader: ProtoReader): DeviceStatusConfiguration {
        val device_status_checks = mutableListOf<DeviceStatusCheck>()
        var eyebrow_success_title: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 record decodes one nested check and appends it, so the list keeps the
            // order in which the records arrive.
            1 -> device_status_checks.add(DeviceStatusCheck.ADAPTER.decode(reader))
            2 -> eyebrow_success_title = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceStatusConfiguration(
          device_status_checks = device_status_checks,
          eyebrow_success_title = eyebrow_success_title,
          unknownFields = unknownFields
        )
      }

      // Redacts each check with DeviceStatusCheck.ADAPTER, passes the title through the string
      // wrapper adapter's redact, and drops this message's unknown fields.
      override fun redact(value: DeviceStatusConfiguration): DeviceStatusConfiguration = value.copy(
        device_status_checks =
            value.device_status_checks.redactElements(DeviceStatusCheck.ADAPTER),
        eyebrow_success_title = value.eyebrow_success_title?.let { ProtoAdapter.STRING_VALUE.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
