/*
 * Defines an immutable proto3 message for one recommended store, with an optional nested message
 * for each of its point, postal address, route, service-hours info and navigate action. The
 * companion ADAPTER handles all conversion to and from bytes. encodedSize and both encode methods
 * write only the non-null fields, each under its tag. decode rebuilds an instance one tag at a
 * time, and redact passes each nested message to that message's own adapter. Bytes under tags the
 * decoder does not recognise are kept in unknownFields and written back on encode, so a
 * decode/encode round trip preserves them.
 */
package instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1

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
import instacart.fulfillment.public_apis.lfw.shared.v1.StorePoint
import instacart.fulfillment.public_apis.lfw.shared.v1.StoreRoute
import okio.ByteString

/**
 * All five fields default to null, and OMIT_IDENTITY means a null field is left out of the encoded
 * bytes entirely. Nothing is written for it, not even an empty nested message.
 */
public class StoreRecommendation(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.lfw.shared.v1.StorePoint#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val store: StorePoint? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.google.type.PostalAddress#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val address: PostalAddress? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.lfw.shared.v1.StoreRoute#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val route: StoreRoute? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.lfw.shared.v1.ServiceHoursInfo#ADAPTER",
    jsonName = "serviceHoursInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @Deprecated(message = "service_hours_info is deprecated")
  public val service_hours_info: ServiceHoursInfo? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.lfw.shared.v1.NavigateAction#ADAPTER",
    jsonName = "navigateAction",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val navigate_action: NavigateAction? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StoreRecommendation, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so new values must come from the constructor or from copy.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality checks each field and also unknownFields. Two messages with the same known fields but
   * different retained unknown bytes are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StoreRecommendation) return false
    if (unknownFields != other.unknownFields) return false
    if (store != other.store) return false
    if (address != other.address) return false
    if (route != other.route) return false
    if (service_hours_info != other.service_hours_info) return false
    if (navigate_action != other.navigate_action) return false
    return true
  }

  /**
   * The hash is cached in the base class field, with 0 meaning not yet computed. A message whose
   * hash really is 0 is recomputed on every call and gets the same result, because all fields are
   * vals. Each step multiplies by 37 and adds the next field's hash, and a null field adds 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (store?.hashCode() ?: 0)
      result = result * 37 + (address?.hashCode() ?: 0)
      result = result * 37 + (route?.hashCode() ?: 0)
      result = result * 37 + (service_hours_info?.hashCode() ?: 0)
      result = result * 37 + (navigate_action?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are skipped, so a message with nothing set prints as StoreRecommendation{}.
   * unknownFields is never printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (store != null) result += """store=$store"""
    if (address != null) result += """address=$address"""
    if (route != null) result += """route=$route"""
    if (service_hours_info != null) result += """service_hours_info=$service_hours_info"""
    if (navigate_action != null) result += """navigate_action=$navigate_action"""
    return result.joinToString(prefix = "StoreRecommendation{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this instance's value. Passing unknownFields = ByteString.EMPTY
   * drops the retained unknown bytes, which is what redact does.
   */
  public fun copy(
    store: StorePoint? = this.store,
    address: PostalAddress? = this.address,
    route: StoreRoute? = this.route,
    service_hours_info: ServiceHoursInfo? = this.service_hours_info,
    navigate_action: NavigateAction? = this.navigate_action,
    unknownFields: ByteString = this.unknownFields,
  ): StoreRecommendation = StoreRecommendation(store, address, route, service_hours_info,
      navigate_action, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StoreRecommendation> = object :
        ProtoAdapter<StoreRecommendation>(
      FieldEncoding.LENGTH_DELIMITED,
      StoreRecommendation::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.StoreRecommendation",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/lfw/empty_state_recommendations/v1/empty_state_recommendations.proto"
    ) {
      // This must match the byte count that encode produces. It starts from the raw length of
      // unknownFields because encode appends those bytes unchanged. For example, an instance with
      // only unknown bytes of length 7 reports 7.
      public override fun encodedSize(value: StoreRecommendation): Int {
        var size = value.unknownFields.size
        if (value.store != null) size += StorePoint.ADAPTER.encodedSizeWithTag(1, value.store)
        if (value.address != null) size += PostalAddress.ADAPTER.encodedSizeWithTag(2, value.address)
        if (value.route != null) size += StoreRoute.ADAPTER.encodedSizeWithTag(3, value.route)
        if (value.service_hours_info != null) size +=
            ServiceHoursInfo.ADAPTER.encodedSizeWithTag(4, value.service_hours_info)
        if (value.navigate_action != null) size +=
            NavigateAction.ADAPTER.encodedSizeWithTag(5, value.navigate_action)
        return size
      }

      // The forward writer emits fields in ascending tag order from 1 to 5, then appends
      // unknownFields last.
      public override fun encode(writer: ProtoWriter, value: StoreRecommendation) {
        if (value.store != null) StorePoint.ADAPTER.encodeWithTag(writer, 1, value.store)
        if (value.address != null) PostalAddress.ADAPTER.encodeWithTag(writer, 2, value.address)
        if (value.route != null) StoreRoute.ADAPTER.encodeWithTag(writer, 3, value.route)
        if (value.service_hours_info != null) ServiceHoursInfo.ADAPTER.encodeWithTag(writer, 4,
            value.service_hours_info)
        if (value.navigate_action != null) NavigateAction.ADAPTER.encodeWithTag(writer, 5,
            value.navigate_action)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order
      // to the forward encode. It writes unknownFields first, then tags 5 down to 1, which gives
      // the same final byte order.
      public override fun encode(writer: ReverseProtoWriter, value: StoreRecommendation) {
        writer.writeBytes(value.unknownFields)
        if (value.navigate_action != null) NavigateAction.ADAPTER.encodeWithTag(writer, 5,
            value.navigate_action)
        if (value.service_hours_info != null) ServiceHoursInfo.ADAPTER.encodeWithTag(writer, 4,
            value.service_hours_info)
        if (value.route != null) StoreRoute.ADAPTER.encodeWithTag(writer, 3, value.route)
        if (value.address != null) PostalAddress.ADAPTER.encodeWithTag(writer, 2, value.address)
        if (value.store != null) StorePoint.ADAPTER.encodeWithTag(writer, 1, value.store)
      }

      // Each field starts null and stays null if its tag never appears. If a tag occurs twice, the
      // second decoded value replaces the first; the two are not merged. forEachTag gathers the
      // bytes of every other tag and returns them as unknownFields.
      public override fun decode(reader: ProtoReader): StoreRecommendation {
        var store: StorePoint? = null
        var address: PostalAddress? = null
        var route: StoreRoute? = null
        var service_hours_info: ServiceHoursInfo? = null
        var navigate_action: NavigateAction? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> store = StorePoint.ADAPTER.decode(reader)
            2 -> address = PostalAddress.ADAPTER.decode(reader)
            3 -> route = StoreRoute.ADAPTER.decode(reader)
            4 -> service_hours_info = ServiceHoursInfo.ADAPTER.decode(reader)
            5 -> navigate_action = NavigateAction.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StoreRecommendation(
          store = store,
          address = address,
          route = route,
          service_hours_info = service_hours_info,
          navigate_action = navigate_action,
          unknownFields = unknownFields
        )
      }

      // Each non-null nested message is replaced by its own adapter's redacted form, and null
      // fields stay null. unknownFields is cleared because those bytes belong to no known field
      // that could be redacted.
      public override fun redact(value: StoreRecommendation): StoreRecommendation = value.copy(
        store = value.store?.let(StorePoint.ADAPTER::redact),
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
