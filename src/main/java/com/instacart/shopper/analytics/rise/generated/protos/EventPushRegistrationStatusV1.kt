/*
 * Holds seven optional on/off readings of a device's push notification settings and turns them
 * into protobuf bytes and back, using the Wire runtime. Each setting is a nullable Boolean written
 * through the BoolValue wrapper, so null, false and true stay distinct. ADAPTER in the companion
 * does all encoding, size counting, decoding and redaction, and the message's own equals,
 * hashCode, toString and copy all read the same seven fields plus unknownFields. Instances are
 * immutable; copy is the only way to derive a changed value. Bytes under tags this class doesn't
 * know are kept in unknownFields and written back out, so round trips don't lose them.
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
 * A Message representing the push notification settings of the device.
 */
public class EventPushRegistrationStatusV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "notificationSoundSettingEnabled",
    schemaIndex = 0,
  )
  public val notification_sound_setting_enabled: Boolean? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "notificationBadgeSettingEnabled",
    schemaIndex = 1,
  )
  public val notification_badge_setting_enabled: Boolean? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "notificationAlertSettingEnabled",
    schemaIndex = 2,
  )
  public val notification_alert_setting_enabled: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "notificationAlertStylePersistent",
    schemaIndex = 3,
  )
  public val notification_alert_style_persistent: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "notificationTimeSensitiveSettingEnabled",
    schemaIndex = 4,
  )
  public val notification_time_sensitive_setting_enabled: Boolean? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "notificationLockScreenSettingEnabled",
    schemaIndex = 5,
  )
  public val notification_lock_screen_setting_enabled: Boolean? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "notificationCenterSettingEnabled",
    schemaIndex = 6,
  )
  public val notification_center_setting_enabled: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventPushRegistrationStatusV1, Nothing>(ADAPTER, unknownFields) {
  // Always throws, so no builder exists here; use copy or the constructor with named arguments
  // instead.
  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two messages are equal only when every one of the seven fields and the retained unknown bytes
  // match, and null never equals false.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventPushRegistrationStatusV1) return false
    // Unknown bytes are compared first, so two messages with identical settings but different
    // unknown tag data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (notification_sound_setting_enabled != other.notification_sound_setting_enabled) return false
    if (notification_badge_setting_enabled != other.notification_badge_setting_enabled) return false
    if (notification_alert_setting_enabled != other.notification_alert_setting_enabled) return false
    if (notification_alert_style_persistent != other.notification_alert_style_persistent) return false
    if (notification_time_sensitive_setting_enabled !=
        other.notification_time_sensitive_setting_enabled) return false
    if (notification_lock_screen_setting_enabled !=
        other.notification_lock_screen_setting_enabled) return false
    if (notification_center_setting_enabled != other.notification_center_setting_enabled) return false
    return true
  }

  // Computes the hash once and caches it in the base class's hashCode slot, where 0 means not yet
  // computed; a message whose real hash is 0 is recomputed on every call.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    // Each step multiplies by 37 and adds the field's hash: 0 for null, and the boxed Boolean hash
    // for true or false, so field order matters to the result.
    result = result * 37 + notification_sound_setting_enabled.hashCode()
    result = result * 37 + notification_badge_setting_enabled.hashCode()
    result = result * 37 + notification_alert_setting_enabled.hashCode()
    result = result * 37 + notification_alert_style_persistent.hashCode()
    result = result * 37 + notification_time_sensitive_setting_enabled.hashCode()
    result = result * 37 + notification_lock_screen_setting_enabled.hashCode()
    result = result * 37 + notification_center_setting_enabled.hashCode()
    // Storing the result is safe to repeat because the message is immutable and every call
    // computes the same value.
    super.hashCode = result
    return result
  }

  // Lists only fields that are not null, so a message with all seven fields null prints as the
  // class name with empty braces; unknownFields are never printed.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (notification_sound_setting_enabled != null) result +=
        """notification_sound_setting_enabled=$notification_sound_setting_enabled"""
    if (notification_badge_setting_enabled != null) result +=
        """notification_badge_setting_enabled=$notification_badge_setting_enabled"""
    if (notification_alert_setting_enabled != null) result +=
        """notification_alert_setting_enabled=$notification_alert_setting_enabled"""
    if (notification_alert_style_persistent != null) result +=
        """notification_alert_style_persistent=$notification_alert_style_persistent"""
    if (notification_time_sensitive_setting_enabled != null) result +=
        """notification_time_sensitive_setting_enabled=$notification_time_sensitive_setting_enabled"""
    if (notification_lock_screen_setting_enabled != null) result +=
        """notification_lock_screen_setting_enabled=$notification_lock_screen_setting_enabled"""
    if (notification_center_setting_enabled != null) result +=
        """notification_center_setting_enabled=$notification_center_setting_enabled"""
    // For example, only sound set to true gives
    // EventPushRegistrationStatusV1{notification_sound_setting_enabled=true}.
    return result.joinToString(prefix = "EventPushRegistrationStatusV1{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to this message's value, so copy(notification_badge_setting_enabled =
  // false) changes that one field and keeps the other six and the unknown bytes.
  public fun copy(
    notification_sound_setting_enabled: Boolean? = this.notification_sound_setting_enabled,
    notification_badge_setting_enabled: Boolean? = this.notification_badge_setting_enabled,
    notification_alert_setting_enabled: Boolean? = this.notification_alert_setting_enabled,
    notification_alert_style_persistent: Boolean? = this.notification_alert_style_persistent,
    notification_time_sensitive_setting_enabled: Boolean? = this.notification_time_sensitive_setting_enabled,
    notification_lock_screen_setting_enabled: Boolean? = this.notification_lock_screen_setting_enabled,
    notification_center_setting_enabled: Boolean? = this.notification_center_setting_enabled,
    unknownFields: ByteString = this.unknownFields,
  ): EventPushRegistrationStatusV1 = EventPushRegistrationStatusV1(notification_sound_setting_enabled,
      notification_badge_setting_enabled, notification_alert_setting_enabled,
      notification_alert_style_persistent, notification_time_sensitive_setting_enabled,
      notification_lock_screen_setting_enabled, notification_center_setting_enabled, unknownFields)

  // The adapter is marked LENGTH_DELIMITED because the message nests inside others as a
  // length-prefixed block, and its null identity means no instance is treated as a default to
  // skip.
  public companion object {
    // @JvmField exposes ADAPTER as a plain static field to Java callers instead of through a
    // getter.
    @JvmField
    public val ADAPTER: ProtoAdapter<EventPushRegistrationStatusV1> = object : ProtoAdapter<EventPushRegistrationStatusV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventPushRegistrationStatusV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventPushRegistrationStatusV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_push_registration_dot_status_v1.proto"
    ) {
      // The sum must match exactly what encode writes, since writers use it for length prefixes. A
      // null field adds 0 bytes. A true field under tag 1 adds 4: one key byte, one length byte,
      // then the wrapper's inner key and value bytes.
      public override fun encodedSize(`value`: EventPushRegistrationStatusV1): Int {
        // Retained unknown bytes are written verbatim, so their raw length counts toward the
        // total.
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(1,
            value.notification_sound_setting_enabled)
        size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(2,
            value.notification_badge_setting_enabled)
        size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(3,
            value.notification_alert_setting_enabled)
        size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(4,
            value.notification_alert_style_persistent)
        size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(5,
            value.notification_time_sensitive_setting_enabled)
        size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(6,
            value.notification_lock_screen_setting_enabled)
        size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(7,
            value.notification_center_setting_enabled)
        return size
      }

      // Writes tags 1 to 7 in ascending order and skips any null field, so an all-null message
      // with no unknown bytes encodes to zero bytes.
      public override fun encode(writer: ProtoWriter, `value`: EventPushRegistrationStatusV1) {
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 1,
            value.notification_sound_setting_enabled)
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 2,
            value.notification_badge_setting_enabled)
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 3,
            value.notification_alert_setting_enabled)
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 4,
            value.notification_alert_style_persistent)
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 5,
            value.notification_time_sensitive_setting_enabled)
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 6,
            value.notification_lock_screen_setting_enabled)
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 7,
            value.notification_center_setting_enabled)
        // Unknown bytes go last, after the known tags, matching the order decode saw them relative
        // to known fields only loosely; readers accept tags in any order.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end backwards, so steps run in the opposite
      // order to the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: EventPushRegistrationStatusV1) {
        // Writing unknown bytes first and then tags 7 down to 1 yields the same final layout as
        // the forward encoder: tags 1 to 7 followed by unknown bytes.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 7,
            value.notification_center_setting_enabled)
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 6,
            value.notification_lock_screen_setting_enabled)
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 5,
            value.notification_time_sensitive_setting_enabled)
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 4,
            value.notification_alert_style_persistent)
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 3,
            value.notification_alert_setting_enabled)
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 2,
            value.notification_badge_setting_enabled)
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 1,
            value.notification_sound_setting_enabled)
      }

      // Every field starts as null, so a tag absent from the input stays null rather than becoming
      // false.
      public override fun decode(reader: ProtoReader): EventPushRegistrationStatusV1 {
        var notification_sound_setting_enabled: Boolean? = null
        var notification_badge_setting_enabled: Boolean? = null
        var notification_alert_setting_enabled: Boolean? = null
        var notification_alert_style_persistent: Boolean? = null
        var notification_time_sensitive_setting_enabled: Boolean? = null
        var notification_lock_screen_setting_enabled: Boolean? = null
        var notification_center_setting_enabled: Boolean? = null
        // forEachTag reads each tag until the message ends and returns whatever readUnknownField
        // collected. If a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> notification_sound_setting_enabled = ProtoAdapter.BOOL_VALUE.decode(reader)
            2 -> notification_badge_setting_enabled = ProtoAdapter.BOOL_VALUE.decode(reader)
            3 -> notification_alert_setting_enabled = ProtoAdapter.BOOL_VALUE.decode(reader)
            4 -> notification_alert_style_persistent = ProtoAdapter.BOOL_VALUE.decode(reader)
            5 -> notification_time_sensitive_setting_enabled = ProtoAdapter.BOOL_VALUE.decode(reader)
            6 -> notification_lock_screen_setting_enabled = ProtoAdapter.BOOL_VALUE.decode(reader)
            7 -> notification_center_setting_enabled = ProtoAdapter.BOOL_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Known fields and the collected unknown bytes go into one new immutable instance; nothing
        // is validated, and every combination of nulls is allowed.
        return EventPushRegistrationStatusV1(
          notification_sound_setting_enabled = notification_sound_setting_enabled,
          notification_badge_setting_enabled = notification_badge_setting_enabled,
          notification_alert_setting_enabled = notification_alert_setting_enabled,
          notification_alert_style_persistent = notification_alert_style_persistent,
          notification_time_sensitive_setting_enabled = notification_time_sensitive_setting_enabled,
          notification_lock_screen_setting_enabled = notification_lock_screen_setting_enabled,
          notification_center_setting_enabled = notification_center_setting_enabled,
          unknownFields = unknownFields
        )
      }

      // Null fields stay null because the let call is skipped for them. Non-null fields pass
      // through BOOL_VALUE.redact, and unknownFields is always emptied, so no unrecognized data
      // survives redaction.
      public override fun redact(`value`: EventPushRegistrationStatusV1): EventPushRegistrationStatusV1 = value.copy(
        notification_sound_setting_enabled = value.notification_sound_setting_enabled?.let(ProtoAdapter.BOOL_VALUE::redact),
        notification_badge_setting_enabled = value.notification_badge_setting_enabled?.let(ProtoAdapter.BOOL_VALUE::redact),
        notification_alert_setting_enabled = value.notification_alert_setting_enabled?.let(ProtoAdapter.BOOL_VALUE::redact),
        notification_alert_style_persistent = value.notification_alert_style_persistent?.let(ProtoAdapter.BOOL_VALUE::redact),
        notification_time_sensitive_setting_enabled =
            value.notification_time_sensitive_setting_enabled?.let(ProtoAdapter.BOOL_VALUE::redact),
        notification_lock_screen_setting_enabled =
            value.notification_lock_screen_setting_enabled?.let(ProtoAdapter.BOOL_VALUE::redact),
        notification_center_setting_enabled =
            value.notification_center_setting_enabled?.let(ProtoAdapter.BOOL_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version tag for Java serialization of this message class.
    private const val serialVersionUID: Long = 0L
  }
}
