/*
 * Defines an immutable protobuf message of device, app, session and shopper properties, together
 * with the Wire ProtoAdapter that measures, writes, reads and redacts it. The nullable scalar
 * fields travel as protobuf wrapper messages, so null means absent while a set zero or empty
 * string is still written. The five enum fields are left out whenever they hold their UNKNOWN
 * constant. Encoding runs through encodedSize plus one of two encoders, and all three must skip
 * exactly the same fields. Decode rebuilds an instance from local variables and keeps unrecognised
 * tags and unmatched enum numbers in unknownFields. The encoders write those bytes back, so they
 * survive a decode-encode round trip.
 */
package com.instacart.shopper.analytics.rise.generated.protos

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
 * Each constructor parameter maps to one proto field: tag is its wire number, schemaIndex its
 * position in the schema, and jsonName its camel-case JSON key, absent for timezone and locale
 * whose names have no underscore. Nullable fields default to null and are only encoded when set.
 * The five enum fields are non-null, default to their UNKNOWN constant and carry OMIT_IDENTITY,
 * which matches the adapter skipping them at that constant. shopper_derived_data is a nested
 * message, skipped when null. unknownFields holds raw bytes of fields this class does not model
 * and defaults to empty.
 */
public class CommonExternalProperties(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    schemaIndex = 0,
    jsonName = "shopperId",
  )
  public val shopper_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.events.emission.fulfillment.v1.PropShopperDerivedData#ADAPTER",
    jsonName = "shopperDerivedData",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val shopper_derived_data: PropShopperDerivedData? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    schemaIndex = 2,
    jsonName = "screenWidth",
  )
  public val screen_width: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    schemaIndex = 3,
    jsonName = "screenHeight",
  )
  public val screen_height: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 4,
    jsonName = "deviceId",
  )
  public val device_id: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 5,
    jsonName = "deviceManufacturer",
  )
  public val device_manufacturer: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 6,
    jsonName = "deviceModel",
  )
  public val device_model: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 7,
    jsonName = "osVersion",
  )
  public val os_version: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "instacart.events.emission.fulfillment.v1.PropNetworkConnectionType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
    jsonName = "networkConnectionType",
  )
  public val network_connection_type: PropNetworkConnectionType =
      PropNetworkConnectionType.PROP_NETWORK_CONNECTION_TYPE_UNKNOWN,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 9,
  )
  public val timezone: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 10,
    jsonName = "appVersion",
  )
  public val app_version: String? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 11,
    jsonName = "appBuildId",
  )
  public val app_build_id: String? = null,
  @field:WireField(
    tag = 13,
    adapter = "instacart.events.emission.fulfillment.v1.PropAppBuildConfiguration#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 12,
    jsonName = "appBuildConfiguration",
  )
  public val app_build_configuration: PropAppBuildConfiguration =
      PropAppBuildConfiguration.PROP_APP_BUILD_CONFIGURATION_UNKNOWN,
  @field:WireField(
    tag = 14,
    adapter = "instacart.events.emission.fulfillment.v1.PropAppPlatform#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 13,
    jsonName = "appPlatform",
  )
  public val app_platform: PropAppPlatform = PropAppPlatform.PROP_APP_PLATFORM_UNKNOWN,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 14,
    jsonName = "appTrack",
  )
  public val app_track: String? = null,
  @field:WireField(
    tag = 16,
    adapter = "instacart.events.emission.fulfillment.v1.PropApiEnvironment#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 15,
    jsonName = "apiEnvironment",
  )
  public val api_environment: PropApiEnvironment = PropApiEnvironment.PROP_API_ENVIRONMENT_UNKNOWN,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    schemaIndex = 16,
    jsonName = "batteryLevel",
  )
  public val battery_level: Double? = null,
  @field:WireField(
    tag = 18,
    adapter = "instacart.events.emission.fulfillment.v1.PropBatteryState#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 17,
    jsonName = "batteryState",
  )
  public val battery_state: PropBatteryState = PropBatteryState.PROP_BATTERY_STATE_UNKNOWN,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    schemaIndex = 18,
    jsonName = "isLowPowerModeEnabled",
  )
  public val is_low_power_mode_enabled: Boolean? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 19,
    jsonName = "visitToken",
  )
  public val visit_token: String? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 20,
    jsonName = "visitorToken",
  )
  public val visitor_token: String? = null,
  @field:WireField(
    tag = 22,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 21,
  )
  public val locale: String? = null,
  @field:WireField(
    tag = 23,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    schemaIndex = 22,
    jsonName = "appInForeground",
  )
  public val app_in_foreground: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CommonExternalProperties, Nothing>(ADAPTER, unknownFields) {
  // The Nothing type argument on Message means this class has no builder, and hidden deprecation
  // keeps newBuilder out of sight for Kotlin callers; copy is the way to derive a changed
  // instance.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws AssertionError, so any caller that still asks for a builder fails at run time
  // instead of getting one.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Returns a new instance in which every argument defaults to this instance's current value, so
  // naming one parameter changes only that field. unknownFields carries over too, so bytes kept
  // from a decode are re-emitted unless a caller passes ByteString.EMPTY, as redact does. Nothing
  // is validated here; setting an enum to its UNKNOWN constant simply makes it vanish from the
  // encoded form.
  public fun copy(
    shopper_id: Long? = this.shopper_id,
    shopper_derived_data: PropShopperDerivedData? = this.shopper_derived_data,
    screen_width: Long? = this.screen_width,
    screen_height: Long? = this.screen_height,
    device_id: String? = this.device_id,
    device_manufacturer: String? = this.device_manufacturer,
    device_model: String? = this.device_model,
    os_version: String? = this.os_version,
    network_connection_type: PropNetworkConnectionType = this.network_connection_type,
    timezone: String? = this.timezone,
    app_version: String? = this.app_version,
    app_build_id: String? = this.app_build_id,
    app_build_configuration: PropAppBuildConfiguration = this.app_build_configuration,
    app_platform: PropAppPlatform = this.app_platform,
    app_track: String? = this.app_track,
    api_environment: PropApiEnvironment = this.api_environment,
    battery_level: Double? = this.battery_level,
    battery_state: PropBatteryState = this.battery_state,
    is_low_power_mode_enabled: Boolean? = this.is_low_power_mode_enabled,
    visit_token: String? = this.visit_token,
    visitor_token: String? = this.visitor_token,
    locale: String? = this.locale,
    app_in_foreground: Boolean? = this.app_in_foreground,
    unknownFields: ByteString = this.unknownFields,
  ): CommonExternalProperties = CommonExternalProperties(shopper_id, shopper_derived_data,
      screen_width, screen_height, device_id, device_manufacturer, device_model, os_version,
      network_connection_type, timezone, app_version, app_build_id, app_build_configuration,
      app_platform, app_track, api_environment, battery_level, battery_state,
      is_low_power_mode_enabled, visit_token, visitor_token, locale, app_in_foreground, unknownFields)

  // Two instances are equal only when unknownFields and all 23 fields match. The reference check
  // short-circuits comparing an instance with itself, and the type check rejects null and other
  // message types. Because unknownFields takes part, a message decoded from bytes that carried an
  // extra tag never equals one built by hand with the same known values.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CommonExternalProperties) return false
    if (unknownFields != other.unknownFields) return false
    if (shopper_id != other.shopper_id) return false
    if (shopper_derived_data != other.shopper_derived_data) return false
    if (screen_width != other.screen_width) return false
    if (screen_height != other.screen_height) return false
    if (device_id != other.device_id) return false
    if (device_manufacturer != other.device_manufacturer) return false
    if (device_model != other.device_model) return false
    if (os_version != other.os_version) return false
    // Enum fields need no null handling here because they are non-null and fall back to their
    // UNKNOWN constant.
    if (network_connection_type != other.network_connection_type) return false
    if (timezone != other.timezone) return false
    if (app_version != other.app_version) return false
    if (app_build_id != other.app_build_id) return false
    if (app_build_configuration != other.app_build_configuration) return false
    if (app_platform != other.app_platform) return false
    if (app_track != other.app_track) return false
    if (api_environment != other.api_environment) return false
    if (battery_level != other.battery_level) return false
    if (battery_state != other.battery_state) return false
    if (is_low_power_mode_enabled != other.is_low_power_mode_enabled) return false
    if (visit_token != other.visit_token) return false
    if (visitor_token != other.visitor_token) return false
    if (locale != other.locale) return false
    if (app_in_foreground != other.app_in_foreground) return false
    return true
  }

  // Computes the hash once and caches it in the hashCode slot inherited from Message, where 0
  // means not yet computed. An instance whose hash genuinely comes out as 0 therefore repeats the
  // work on every call. The cache relies on every field being a val.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      // The fold starts from unknownFields, so extra bytes affect the hash just as they affect
      // equals. Each step multiplies by 37 and adds the next field's hash, a null adds 0, and Int
      // overflow wraps silently. For example, a running value of 2 with shopper_id null becomes
      // 2*37+0 = 74.
      result = unknownFields.hashCode()
      result = result * 37 + (shopper_id?.hashCode() ?: 0)
      result = result * 37 + (shopper_derived_data?.hashCode() ?: 0)
      result = result * 37 + (screen_width?.hashCode() ?: 0)
      result = result * 37 + (screen_height?.hashCode() ?: 0)
      result = result * 37 + (device_id?.hashCode() ?: 0)
      result = result * 37 + (device_manufacturer?.hashCode() ?: 0)
      result = result * 37 + (device_model?.hashCode() ?: 0)
      result = result * 37 + (os_version?.hashCode() ?: 0)
      // Enum fields add their hash directly. Enum hashes are identity based and can differ between
      // runs, so this value is only meaningful inside one process.
      result = result * 37 + network_connection_type.hashCode()
      result = result * 37 + (timezone?.hashCode() ?: 0)
      result = result * 37 + (app_version?.hashCode() ?: 0)
      result = result * 37 + (app_build_id?.hashCode() ?: 0)
      result = result * 37 + app_build_configuration.hashCode()
      result = result * 37 + app_platform.hashCode()
      result = result * 37 + (app_track?.hashCode() ?: 0)
      result = result * 37 + api_environment.hashCode()
      result = result * 37 + (battery_level?.hashCode() ?: 0)
      result = result * 37 + battery_state.hashCode()
      result = result * 37 + (is_low_power_mode_enabled?.hashCode() ?: 0)
      result = result * 37 + (visit_token?.hashCode() ?: 0)
      result = result * 37 + (visitor_token?.hashCode() ?: 0)
      result = result * 37 + (locale?.hashCode() ?: 0)
      result = result * 37 + (app_in_foreground?.hashCode() ?: 0)
      // Stored only after every field is folded in, so the cached value is never partial.
      super.hashCode = result
    }
    return result
  }

  // Builds a brace-wrapped, comma-separated list of name=value pairs in tag order. Nullable fields
  // appear only when set, while the five enum fields are always listed, so a default instance
  // prints exactly those five entries. unknownFields are never printed, and strings appear without
  // quotes.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (shopper_id != null) result += """shopper_id=$shopper_id"""
    if (shopper_derived_data != null) result += """shopper_derived_data=$shopper_derived_data"""
    if (screen_width != null) result += """screen_width=$screen_width"""
    if (screen_height != null) result += """screen_height=$screen_height"""
    if (device_id != null) result += """device_id=$device_id"""
    if (device_manufacturer != null) result +=
        """device_manufacturer=$device_manufacturer"""
    if (device_model != null) result += """device_model=$device_model"""
    if (os_version != null) result += """os_version=$os_version"""
    // There is no null check here because enum fields cannot be null, which is why they show up
    // even at their UNKNOWN default.
    result += """network_connection_type=$network_connection_type"""
    if (timezone != null) result += """timezone=$timezone"""
    if (app_version != null) result += """app_version=$app_version"""
    if (app_build_id != null) result += """app_build_id=$app_build_id"""
    result += """app_build_configuration=$app_build_configuration"""
    result += """app_platform=$app_platform"""
    if (app_track != null) result += """app_track=$app_track"""
    result += """api_environment=$api_environment"""
    if (battery_level != null) result += """battery_level=$battery_level"""
    result += """battery_state=$battery_state"""
    if (is_low_power_mode_enabled != null) result +=
        """is_low_power_mode_enabled=$is_low_power_mode_enabled"""
    if (visit_token != null) result += """visit_token=$visit_token"""
    if (visitor_token != null) result += """visitor_token=$visitor_token"""
    if (locale != null) result += """locale=$locale"""
    if (app_in_foreground != null) result += """app_in_foreground=$app_in_foreground"""
    // With shopper_id = 42 and everything else at its default, the output starts
    // CommonExternalProperties{shopper_id=42, network_connection_type= followed by that enum's
    // string form.
    return result.joinToString(prefix = "CommonExternalProperties{", separator = ", ", postfix = "}")
  }

  // Holds the shared ADAPTER, which the class header passes to the Message superclass, plus the
  // serialisation constant.
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CommonExternalProperties> = object :
        ProtoAdapter<CommonExternalProperties>(
      FieldEncoding.LENGTH_DELIMITED, 
      CommonExternalProperties::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.CommonExternalProperties", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/common_external.proto"
    ) {
      // Must return exactly the number of bytes encode writes, because the length prefix of an
      // enclosing message is taken from it; every condition below mirrors encode. Counting starts
      // from the raw unknownFields length, which encode appends verbatim. Example: shopper_id = 5
      // costs 4 bytes, made of 1 outer tag byte, 1 length byte and a 2-byte wrapper body (inner
      // tag plus varint 5).
      public override fun encodedSize(`value`: CommonExternalProperties): Int {
        var size = value.unknownFields.size
        if (value.shopper_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1,
            value.shopper_id)
        if (value.shopper_derived_data != null) size +=
            PropShopperDerivedData.ADAPTER.encodedSizeWithTag(2, value.shopper_derived_data)
        if (value.screen_width != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3,
            value.screen_width)
        if (value.screen_height != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4,
            value.screen_height)
        if (value.device_id != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5,
            value.device_id)
        if (value.device_manufacturer != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6, value.device_manufacturer)
        if (value.device_model != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(7,
            value.device_model)
        if (value.os_version != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(8,
            value.os_version)
        // An enum field counts only when it is not at its UNKNOWN constant, the same test encode
        // applies. If the two tests ever diverged, the declared length would not match the bytes
        // written.
        if (value.network_connection_type !=
            PropNetworkConnectionType.PROP_NETWORK_CONNECTION_TYPE_UNKNOWN) size +=
            PropNetworkConnectionType.ADAPTER.encodedSizeWithTag(9, value.network_connection_type)
        if (value.timezone != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(10,
            value.timezone)
        if (value.app_version != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(11,
            value.app_version)
        if (value.app_build_id != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(12,
            value.app_build_id)
        if (value.app_build_configuration !=
            PropAppBuildConfiguration.PROP_APP_BUILD_CONFIGURATION_UNKNOWN) size +=
            PropAppBuildConfiguration.ADAPTER.encodedSizeWithTag(13, value.app_build_configuration)
        if (value.app_platform != PropAppPlatform.PROP_APP_PLATFORM_UNKNOWN) size +=
            PropAppPlatform.ADAPTER.encodedSizeWithTag(14, value.app_platform)
        if (value.app_track != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(15,
            value.app_track)
        if (value.api_environment != PropApiEnvironment.PROP_API_ENVIRONMENT_UNKNOWN) size +=
            PropApiEnvironment.ADAPTER.encodedSizeWithTag(16, value.api_environment)
        // Tags above 15 need two key bytes. For a non-zero battery_level the wrapper body is 9
        // bytes (inner tag plus a fixed 8-byte double), so the field costs 2 + 1 + 9 = 12 bytes.
        if (value.battery_level != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(17,
            value.battery_level)
        if (value.battery_state != PropBatteryState.PROP_BATTERY_STATE_UNKNOWN) size +=
            PropBatteryState.ADAPTER.encodedSizeWithTag(18, value.battery_state)
        if (value.is_low_power_mode_enabled != null) size +=
            ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(19, value.is_low_power_mode_enabled)
        if (value.visit_token != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(20,
            value.visit_token)
        if (value.visitor_token != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(21,
            value.visitor_token)
        if (value.locale != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(22,
            value.locale)
        if (value.app_in_foreground != null) size +=
            ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(23, value.app_in_foreground)
        return size
      }

      // The forward writer emits fields in ascending tag order using the same skip rules as
      // encodedSize. unknownFields go last, so tags kept from a decode follow the known fields
      // rather than returning to their original position.
      public override fun encode(writer: ProtoWriter, `value`: CommonExternalProperties): Unit {
        if (value.shopper_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.shopper_id)
        if (value.shopper_derived_data != null) PropShopperDerivedData.ADAPTER.encodeWithTag(writer,
            2, value.shopper_derived_data)
        if (value.screen_width != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3,
            value.screen_width)
        if (value.screen_height != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4,
            value.screen_height)
        if (value.device_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
            value.device_id)
        if (value.device_manufacturer != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6,
            value.device_manufacturer)
        if (value.device_model != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7,
            value.device_model)
        if (value.os_version != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8,
            value.os_version)
        // An UNKNOWN enum is never written, so a reader of these bytes sees the field as absent
        // and decode falls back to the same UNKNOWN default.
        if (value.network_connection_type !=
            PropNetworkConnectionType.PROP_NETWORK_CONNECTION_TYPE_UNKNOWN)
            PropNetworkConnectionType.ADAPTER.encodeWithTag(writer, 9, value.network_connection_type)
        if (value.timezone != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 10,
            value.timezone)
        if (value.app_version != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11,
            value.app_version)
        if (value.app_build_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 12,
            value.app_build_id)
        if (value.app_build_configuration !=
            PropAppBuildConfiguration.PROP_APP_BUILD_CONFIGURATION_UNKNOWN)
            PropAppBuildConfiguration.ADAPTER.encodeWithTag(writer, 13, value.app_build_configuration)
        if (value.app_platform != PropAppPlatform.PROP_APP_PLATFORM_UNKNOWN)
            PropAppPlatform.ADAPTER.encodeWithTag(writer, 14, value.app_platform)
        if (value.app_track != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 15,
            value.app_track)
        if (value.api_environment != PropApiEnvironment.PROP_API_ENVIRONMENT_UNKNOWN)
            PropApiEnvironment.ADAPTER.encodeWithTag(writer, 16, value.api_environment)
        if (value.battery_level != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 17,
            value.battery_level)
        if (value.battery_state != PropBatteryState.PROP_BATTERY_STATE_UNKNOWN)
            PropBatteryState.ADAPTER.encodeWithTag(writer, 18, value.battery_state)
        if (value.is_low_power_mode_enabled != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer,
            19, value.is_low_power_mode_enabled)
        if (value.visit_token != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 20,
            value.visit_token)
        if (value.visitor_token != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 21,
            value.visitor_token)
        if (value.locale != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 22, value.locale)
        if (value.app_in_foreground != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 23,
            value.app_in_foreground)
        // Unknown bytes already contain their own tags and lengths, so they are copied verbatim
        // with nothing added.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go out in descending tag order
      // with unknownFields first, and the final bytes come out in the same order as the forward
      // encoder's. Any field added to the forward path must also appear here in the mirrored
      // position.
      public override fun encode(writer: ReverseProtoWriter, `value`: CommonExternalProperties):
          Unit {
        // Written first so that it ends up last in the output, matching the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.app_in_foreground != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 23,
            value.app_in_foreground)
        if (value.locale != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 22, value.locale)
        if (value.visitor_token != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 21,
            value.visitor_token)
        if (value.visit_token != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 20,
            value.visit_token)
        if (value.is_low_power_mode_enabled != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer,
            19, value.is_low_power_mode_enabled)
        if (value.battery_state != PropBatteryState.PROP_BATTERY_STATE_UNKNOWN)
            PropBatteryState.ADAPTER.encodeWithTag(writer, 18, value.battery_state)
        if (value.battery_level != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 17,
            value.battery_level)
        if (value.api_environment != PropApiEnvironment.PROP_API_ENVIRONMENT_UNKNOWN)
            PropApiEnvironment.ADAPTER.encodeWithTag(writer, 16, value.api_environment)
        if (value.app_track != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 15,
            value.app_track)
        if (value.app_platform != PropAppPlatform.PROP_APP_PLATFORM_UNKNOWN)
            PropAppPlatform.ADAPTER.encodeWithTag(writer, 14, value.app_platform)
        if (value.app_build_configuration !=
            PropAppBuildConfiguration.PROP_APP_BUILD_CONFIGURATION_UNKNOWN)
            PropAppBuildConfiguration.ADAPTER.encodeWithTag(writer, 13, value.app_build_configuration)
        if (value.app_build_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 12,
            value.app_build_id)
        if (value.app_version != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11,
            value.app_version)
        if (value.timezone != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 10,
            value.timezone)
        if (value.network_connection_type !=
            PropNetworkConnectionType.PROP_NETWORK_CONNECTION_TYPE_UNKNOWN)
            PropNetworkConnectionType.ADAPTER.encodeWithTag(writer, 9, value.network_connection_type)
        if (value.os_version != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8,
            value.os_version)
        if (value.device_model != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7,
            value.device_model)
        if (value.device_manufacturer != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6,
            value.device_manufacturer)
        if (value.device_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
            value.device_id)
        if (value.screen_height != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4,
            value.screen_height)
        if (value.screen_width != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3,
            value.screen_width)
        if (value.shopper_derived_data != null) PropShopperDerivedData.ADAPTER.encodeWithTag(writer,
            2, value.shopper_derived_data)
        // Tag 1 is written last and therefore leads the final byte sequence.
        if (value.shopper_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.shopper_id)
      }

      // Every field starts at the same default the constructor uses. A tag seen more than once
      // keeps its last value, including the nested message, which is replaced rather than merged.
      // A tag never seen keeps its default.
      public override fun decode(reader: ProtoReader): CommonExternalProperties {
        var shopper_id: Long? = null
        var shopper_derived_data: PropShopperDerivedData? = null
        var screen_width: Long? = null
        var screen_height: Long? = null
        var device_id: String? = null
        var device_manufacturer: String? = null
        var device_model: String? = null
        var os_version: String? = null
        var network_connection_type: PropNetworkConnectionType =
            PropNetworkConnectionType.PROP_NETWORK_CONNECTION_TYPE_UNKNOWN
        var timezone: String? = null
        var app_version: String? = null
        var app_build_id: String? = null
        var app_build_configuration: PropAppBuildConfiguration =
            PropAppBuildConfiguration.PROP_APP_BUILD_CONFIGURATION_UNKNOWN
        var app_platform: PropAppPlatform = PropAppPlatform.PROP_APP_PLATFORM_UNKNOWN
        var app_track: String? = null
        var api_environment: PropApiEnvironment =
            PropApiEnvironment.PROP_API_ENVIRONMENT_UNKNOWN
        var battery_level: Double? = null
        var battery_state: PropBatteryState = PropBatteryState.PROP_BATTERY_STATE_UNKNOWN
        var is_low_power_mode_enabled: Boolean? = null
        var visit_token: String? = null
        var visitor_token: String? = null
        var locale: String? = null
        var app_in_foreground: Boolean? = null
        // forEachTag drives the loop up to the message boundary and returns the collected unknown
        // bytes. Each branch must consume exactly its field's bytes, or the next tag would be read
        // from the middle of a value. Any tag not listed falls to readUnknownField, which keeps
        // its bytes for unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> shopper_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> shopper_derived_data = PropShopperDerivedData.ADAPTER.decode(reader)
            3 -> screen_width = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> screen_height = ProtoAdapter.INT64_VALUE.decode(reader)
            5 -> device_id = ProtoAdapter.STRING_VALUE.decode(reader)
            6 -> device_manufacturer = ProtoAdapter.STRING_VALUE.decode(reader)
            7 -> device_model = ProtoAdapter.STRING_VALUE.decode(reader)
            8 -> os_version = ProtoAdapter.STRING_VALUE.decode(reader)
            // An enum number with no matching constant throws instead of returning a value.
            // Catching the exception keeps the field at its earlier value (UNKNOWN unless an
            // earlier tag 9 set it), and the loop carries on.
            9 -> try {
              network_connection_type =
                  PropNetworkConnectionType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Stores the raw number under the same tag as a varint unknown field so that it is
              // re-emitted on encode. For example, tag 9 holding number 7 with no matching
              // constant leaves network_connection_type at UNKNOWN and adds a tag-9 varint 7 to
              // unknownFields. Both encoders then write it after the known fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            10 -> timezone = ProtoAdapter.STRING_VALUE.decode(reader)
            11 -> app_version = ProtoAdapter.STRING_VALUE.decode(reader)
            12 -> app_build_id = ProtoAdapter.STRING_VALUE.decode(reader)
            13 -> try {
              app_build_configuration =
                  PropAppBuildConfiguration.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            14 -> try {
              app_platform = PropAppPlatform.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            15 -> app_track = ProtoAdapter.STRING_VALUE.decode(reader)
            16 -> try {
              api_environment = PropApiEnvironment.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            17 -> battery_level = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            18 -> try {
              battery_state = PropBatteryState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            19 -> is_low_power_mode_enabled = ProtoAdapter.BOOL_VALUE.decode(reader)
            20 -> visit_token = ProtoAdapter.STRING_VALUE.decode(reader)
            21 -> visitor_token = ProtoAdapter.STRING_VALUE.decode(reader)
            22 -> locale = ProtoAdapter.STRING_VALUE.decode(reader)
            23 -> app_in_foreground = ProtoAdapter.BOOL_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments tie each local to its parameter, so a change in constructor order cannot
        // swap same-typed values such as screen_width and screen_height.
        return CommonExternalProperties(
          shopper_id = shopper_id,
          shopper_derived_data = shopper_derived_data,
          screen_width = screen_width,
          screen_height = screen_height,
          device_id = device_id,
          device_manufacturer = device_manufacturer,
          device_model = device_model,
          os_version = os_version,
          network_connection_type = network_connection_type,
          timezone = timezone,
          app_version = app_version,
          app_build_id = app_build_id,
          app_build_configuration = app_build_configuration,
          app_platform = app_platform,
          app_track = app_track,
          api_environment = api_environment,
          battery_level = battery_level,
          battery_state = battery_state,
          is_low_power_mode_enabled = is_low_power_mode_enabled,
          visit_token = visit_token,
          visitor_token = visitor_token,
          locale = locale,
          app_in_foreground = app_in_foreground,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which each set nullable field, the nested message included, passes
      // through its adapter's redact; nulls stay null through the safe call. Enum fields are not
      // listed, so copy keeps them unchanged. unknownFields is replaced with empty, so bytes this
      // class cannot interpret are dropped on redaction.
      public override fun redact(`value`: CommonExternalProperties): CommonExternalProperties =
          value.copy(
        shopper_id = value.shopper_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_derived_data = value.shopper_derived_data?.let(PropShopperDerivedData.ADAPTER::redact),
        screen_width = value.screen_width?.let(ProtoAdapter.INT64_VALUE::redact),
        screen_height = value.screen_height?.let(ProtoAdapter.INT64_VALUE::redact),
        device_id = value.device_id?.let(ProtoAdapter.STRING_VALUE::redact),
        device_manufacturer = value.device_manufacturer?.let(ProtoAdapter.STRING_VALUE::redact),
        device_model = value.device_model?.let(ProtoAdapter.STRING_VALUE::redact),
        os_version = value.os_version?.let(ProtoAdapter.STRING_VALUE::redact),
        timezone = value.timezone?.let(ProtoAdapter.STRING_VALUE::redact),
        app_version = value.app_version?.let(ProtoAdapter.STRING_VALUE::redact),
        app_build_id = value.app_build_id?.let(ProtoAdapter.STRING_VALUE::redact),
        app_track = value.app_track?.let(ProtoAdapter.STRING_VALUE::redact),
        battery_level = value.battery_level?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        is_low_power_mode_enabled =
            value.is_low_power_mode_enabled?.let(ProtoAdapter.BOOL_VALUE::redact),
        visit_token = value.visit_token?.let(ProtoAdapter.STRING_VALUE::redact),
        visitor_token = value.visitor_token?.let(ProtoAdapter.STRING_VALUE::redact),
        locale = value.locale?.let(ProtoAdapter.STRING_VALUE::redact),
        app_in_foreground = value.app_in_foreground?.let(ProtoAdapter.BOOL_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version number for Java serialisation of this message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
