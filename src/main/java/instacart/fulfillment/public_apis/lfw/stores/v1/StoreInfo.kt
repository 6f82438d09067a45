/*
 * Holds a protobuf message with four optional nested messages (address, route, service hours and
 * navigate action), each null when absent, plus the raw bytes of unknown fields. The companion
 * ADAPTER sizes, writes and reads these fields. Sizing and both encoders skip null fields, so an
 * absent field costs no bytes. decode starts every field at null and fills it only when its tag is
 * read. equals and hashCode include the unknown bytes, and redact rebuilds the message with every
 * present nested field redacted and the unknown bytes dropped.
 */
package instacart.fulfillment.public_apis.lfw.stores.v1

import com.google.type.PostalAddress
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.lfw.shared.v1.NavigateAction
import instacart.fulfillment.public_apis.lfw.shared.v1.ServiceHoursInfo
import instacart.fulfillment.public_apis.lfw.shared.v1.StoreRoute
import okio.ByteString

/**
 * The fields are declared as constructor properties, and OMIT_IDENTITY marks that a null field is
 * left out of the encoding.
 */
class StoreInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.google.type.PostalAddress#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val address: PostalAddress? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.lfw.shared.v1.StoreRoute#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val route: StoreRoute? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.lfw.shared.v1.ServiceHoursInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "serviceHoursInfo",
    schemaIndex = 2
  )
  val service_hours_info: ServiceHoursInfo? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.lfw.shared.v1.NavigateAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "navigateAction",
    schemaIndex = 3
  )
  val navigate_action: NavigateAction? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<StoreInfo, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * This newBuilder always throws an AssertionError and is hidden from Kotlin callers, so use copy
   * to derive changed instances.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * A null field equals only a null field, and differing unknown bytes alone make two messages
   * unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StoreInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (address != other.address) return false
    if (route != other.route) return false
    if (service_hours_info != other.service_hours_info) return false
    if (navigate_action != other.navigate_action) return false
    return true
  }

  /**
   * A null field adds 0. With all four fields null the result is h × 37⁴ = h × 1874161, where h is
   * the hash of unknownFields, and if that comes out 0 the cache never sticks and the hash is
   * recomputed.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (address?.hashCode() ?: 0)
      result = result * 37 + (route?.hashCode() ?: 0)
      result = result * 37 + (service_hours_info?.hashCode() ?: 0)
      result = result * 37 + (navigate_action?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so a message with every field null prints StoreInfo{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (address != null) result += """address=$address"""
    if (route != null) result += """route=$route"""
    if (service_hours_info != null) result += """service_hours_info=$service_hours_info"""
    if (navigate_action != null) result += """navigate_action=$navigate_action"""
    return result.joinToString(prefix = "StoreInfo{", separator = ", ", postfix = "}")
  }

  fun copy(
    address: PostalAddress? = this.address,
    route: StoreRoute? = this.route,
    service_hours_info: ServiceHoursInfo? = this.service_hours_info,
    navigate_action: NavigateAction? = this.navigate_action,
    unknownFields: ByteString = this.unknownFields
  ): StoreInfo = StoreInfo(address, route, service_hours_info, navigate_action, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StoreInfo> = object : ProtoAdapter<StoreInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      StoreInfo::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.stores.v1.StoreInfo", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/stores/v1/stores.proto"
    ) {
      // The null checks here must match those in both encode methods, or the computed size would
      // disagree with the bytes actually written.
      override fun encodedSize(value: StoreInfo): Int {
        var size = value.unknownFields.size
        if (value.address != null) size += PostalAddress.ADAPTER.encodedSizeWithTag(1,
            value.address)
        if (value.route != null) size += StoreRoute.ADAPTER.encodedSizeWithTag(2, value.route)
        if (value.service_hours_info != null) size +=
            ServiceHoursInfo.ADAPTER.encodedSizeWithTag(3, value.service_hours_info)
        if (value.navigate_action != null) size +=
            NavigateAction.ADAPTER.encodedSizeWithTag(4, value.navigate_action)
        return size
      }

      // Present fields go out in ascending tag order, followed by the unknown bytes.
      override fun encode(writer: ProtoWriter, value: StoreInfo) {
        if (value.address != null) PostalAddress.ADAPTER.encodeWithTag(writer, 1, value.address)
        if (value.route != null) StoreRoute.ADAPTER.encodeWithTag(writer, 2, value.route)
        if (value.service_hours_info != null)
            ServiceHoursInfo.ADAPTER.encodeWithTag(writer, 3, value.service_hours_info)
        if (value.navigate_action != null)
            NavigateAction.ADAPTER.encodeWithTag(writer, 4, value.navigate_action)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the end, so it writes the unknown bytes first and then tags
      // 4 to 1, giving the same final order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: StoreInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.navigate_action != null)
            NavigateAction.ADAPTER.encodeWithTag(writer, 4, value.navigate_action)
        if (value.service_hours_info != null)
            ServiceHoursInfo.ADAPTER.encodeWithTag(writer, 3, value.service_hours_info)
        if (value.route != null) StoreRoute.ADAPTER.encodeWithTag(writer, 2, value.route)
        if (value.address != null) PostalAddress.ADAPTER.encodeWithTag(writer, 1, value.address)
      }

      // If a tag occurs twice, the later decode replaces the earlier value outright, and the two
      // nested messages are not merged.
      override fun decode(reader: ProtoReader): StoreInfo {
        var address: PostalAddress? = null
        var route: StoreRoute? = null
        var service_hours_info: ServiceHoursInfo? = null
        var navigate_action: NavigateAction? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> address = PostalAddress.ADAPTER.decode(reader)
            2 -> route = StoreRoute.ADAPTER.decode(reader)
            3 -> service_hours_info = ServiceHoursInfo.ADAPTER.decode(reader)
            4 -> navigate_action = NavigateAction.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StoreInfo(
          address = address,
          route = route,
          service_hours_info = service_hours_info,
          navigate_action = navigate_action,
          unknownFields = unknownFields
        )
      }

      // The ?.let calls keep absent fields null and pass each present field to its own adapter's
      // redact.
      override fun redact(value: StoreInfo): StoreInfo = value.copy(
        address = value.address?.let(PostalAddress.ADAPTER::redact),
        route = value.route?.let(StoreRoute.ADAPTER::redact),
        service_hours_info = value.service_hours_info?.let(ServiceHoursInfo.ADAPTER::redact),
        navigate_action = value.navigate_action?.let(NavigateAction.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
