/*
 * Holds a proto3 toast message (text, optional duration, action, icon and analytics metadata) as
 * an immutable value and converts it to and from protobuf bytes through Wire adapters. Decoding
 * walks the tags once, fills one local per field, parks unrecognised tags in unknownFields and
 * builds the object at the end. Encoding writes fields 1 to 5 and then the unknown bytes. The
 * reverse writer emits them backwards so the resulting bytes match. The nested Meta and
 * ToastAction types follow the same pattern, and Toast delegates to their adapters for tags 5 and
 * 3.
 */
package instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import okio.ByteString
import java.time.Duration

/**
 * A default value is never written: an empty message and any null nested field are skipped on
 * encode, so decoding such bytes gives back the same defaults.
 */
class Toast(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val message: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DURATION",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val duration: Duration? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.Toast${'$'}ToastAction#ADAPTER",
    jsonName = "toastAction",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val toast_action: ToastAction? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val icon: IDSIcon? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.Toast${'$'}Meta#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val meta: Meta? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Toast, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers; the only way to change a field is copy.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so no builder instance can ever be obtained from this class.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared too, so two toasts with identical known fields but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Toast) return false
    if (unknownFields != other.unknownFields) return false
    if (message != other.message) return false
    if (duration != other.duration) return false
    if (toast_action != other.toast_action) return false
    if (icon != other.icon) return false
    if (meta != other.meta) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode slot, and 0 means not yet computed. Null
   * fields add 0. With only message set the result is ((((u*37+m)*37)*37)*37)*37, where u and m
   * are the hashes of unknownFields and message. A hash that happens to be 0 is recomputed on
   * every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + (duration?.hashCode() ?: 0)
      result = result * 37 + (toast_action?.hashCode() ?: 0)
      result = result * 37 + (icon?.hashCode() ?: 0)
      result = result * 37 + (meta?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * message is always printed and passed through sanitize, while null fields are left out.
   * Toast(message = "Hi") alone prints Toast{message=Hi}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """message=${sanitize(message)}"""
    if (duration != null) result += """duration=$duration"""
    if (toast_action != null) result += """toast_action=$toast_action"""
    if (icon != null) result += """icon=$icon"""
    if (meta != null) result += """meta=$meta"""
    return result.joinToString(prefix = "Toast{", separator = ", ", postfix = "}")
  }

  /**
   * unknownFields is carried over unless overridden, which is what lets redact clear only that
   * part.
   */
  fun copy(
    message: String = this.message,
    duration: Duration? = this.duration,
    toast_action: ToastAction? = this.toast_action,
    icon: IDSIcon? = this.icon,
    meta: Meta? = this.meta,
    unknownFields: ByteString = this.unknownFields,
  ): Toast = Toast(message, duration, toast_action, icon, meta, unknownFields)

  /**
   * A wrapper around one string-to-string map. Unlike the other types here it has no identity
   * label, because an empty map simply produces no entries.
   */
  class Meta(
    analytics_data: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Meta, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "analyticsData",
      schemaIndex = 0,
    )
    // A body property rather than a constructor val, so the stored map is whatever immutableCopyOf
    // returns for the argument, not the argument itself.
    val analytics_data: Map<String, String> =
        immutableCopyOf("analytics_data", analytics_data)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Map equality ignores entry order, so two Meta values built from the same pairs in different
    // order are equal.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Meta) return false
      if (unknownFields != other.unknownFields) return false
      if (analytics_data != other.analytics_data) return false
      return true
    }

    // Uses the same cached, zero-means-unset scheme as Toast.hashCode.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + analytics_data.hashCode()
        super.hashCode = result
      }
      return result
    }

    // An empty map prints as Meta{}.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (analytics_data.isNotEmpty()) result += """analytics_data=$analytics_data"""
      return result.joinToString(prefix = "Meta{", separator = ", ", postfix = "}")
    }

    fun copy(
      analytics_data: Map<String, String> = this.analytics_data,
      unknownFields: ByteString = this.unknownFields,
    ): Meta = Meta(analytics_data, unknownFields)

    companion object {
      // JvmField exposes the adapter as a static field for Java callers. The constructor arguments
      // give length-delimited wire encoding, the type URL, proto3 syntax and the source .proto
      // path.
      @JvmField
      val ADAPTER: ProtoAdapter<Meta> = object : ProtoAdapter<Meta>(
        FieldEncoding.LENGTH_DELIMITED, 
        Meta::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.Toast.Meta", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/lfw/empty_state_recommendations/v1/empty_state_recommendations.proto"
      ) {
        // Built lazily on first encode, size or decode, then reused. Each map entry travels as its
        // own tag-1 record with a string key and a string value.
        private val analytics_dataAdapter: ProtoAdapter<Map<String, String>> by lazy {
            ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
        }

        // The unknown bytes are counted as-is because encode appends them verbatim after the map
        // entries.
        override fun encodedSize(`value`: Meta): Int {
          var size = value.unknownFields.size
          size += analytics_dataAdapter.encodedSizeWithTag(1, value.analytics_data)
          return size
        }

        // Writes the map entries first and the unknown bytes last, which is the layout encodedSize
        // assumes.
        override fun encode(writer: ProtoWriter, `value`: Meta) {
          analytics_dataAdapter.encodeWithTag(writer, 1, value.analytics_data)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer back to front, so writing the unknown bytes first
        // places them last in the output, matching the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: Meta) {
          writer.writeBytes(value.unknownFields)
          analytics_dataAdapter.encodeWithTag(writer, 1, value.analytics_data)
        }

        // Each tag-1 record decodes to a single entry and is merged in with putAll. A key seen
        // twice keeps its later value: ("a","1") then ("a","2") yields a=2.
        override fun decode(reader: ProtoReader): Meta {
          val analytics_data = mutableMapOf<String, String>()
          // forEachTag returns the bytes that readUnknownField collected, so unrecognised tags
          // survive a decode and re-encode round trip.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> analytics_data.putAll(analytics_dataAdapter.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return Meta(
            analytics_data = analytics_data,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are dropped; the analytics map is kept unchanged.
        override fun redact(`value`: Meta): Meta = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Carries only a title string. An empty title is treated as the proto3 default and is not
   * written.
   */
  class ToastAction(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val title: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ToastAction, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ToastAction) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      return result.joinToString(prefix = "ToastAction{", separator = ", ", postfix = "}")
    }

    fun copy(
      title: String = this.title,
      unknownFields: ByteString = this.unknownFields,
    ): ToastAction = ToastAction(title, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ToastAction> = object : ProtoAdapter<ToastAction>(
        FieldEncoding.LENGTH_DELIMITED, 
        ToastAction::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.Toast.ToastAction", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/lfw/empty_state_recommendations/v1/empty_state_recommendations.proto"
      ) {
        override fun encodedSize(`value`: ToastAction): Int {
          var size = value.unknownFields.size
          // An empty title adds nothing, so a ToastAction with no title and no unknown bytes
          // encodes to zero bytes.
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: ToastAction) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          writer.writeBytes(value.unknownFields)
        }

        // Mirrors the forward order in reverse, as in Meta.
        override fun encode(writer: ReverseProtoWriter, `value`: ToastAction) {
          writer.writeBytes(value.unknownFields)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // title starts at "", so bytes without tag 1 decode to an empty title. If tag 1 repeats,
        // the last value wins.
        override fun decode(reader: ProtoReader): ToastAction {
          var title: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ToastAction(
            title = title,
            unknownFields = unknownFields
          )
        }

        // Drops the unknown bytes and keeps the title.
        override fun redact(`value`: ToastAction): ToastAction = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * The top-level adapter. Its size, encode and decode methods must agree on the same tag set and
   * skip rules, or encodedSize would not match the bytes written.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Toast> = object : ProtoAdapter<Toast>(
      FieldEncoding.LENGTH_DELIMITED, 
      Toast::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.Toast", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/empty_state_recommendations/v1/empty_state_recommendations.proto"
    ) {
      // Each present field adds its tag, length and payload size. A toast with only message "Hi"
      // and no unknown bytes totals 4: one tag byte, one length byte and two payload bytes.
      override fun encodedSize(`value`: Toast): Int {
        var size = value.unknownFields.size
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.message)
        if (value.duration != null) size += ProtoAdapter.DURATION.encodedSizeWithTag(2,
            value.duration)
        if (value.toast_action != null) size += ToastAction.ADAPTER.encodedSizeWithTag(3,
            value.toast_action)
        if (value.icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(4, value.icon)
        if (value.meta != null) size += Meta.ADAPTER.encodedSizeWithTag(5, value.meta)
        return size
      }

      // Fields go out in tag order 1 to 5 under the same skip rules as encodedSize, followed by
      // the unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: Toast) {
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message)
        if (value.duration != null) ProtoAdapter.DURATION.encodeWithTag(writer, 2, value.duration)
        if (value.toast_action != null) ToastAction.ADAPTER.encodeWithTag(writer, 3,
            value.toast_action)
        if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 4, value.icon)
        if (value.meta != null) Meta.ADAPTER.encodeWithTag(writer, 5, value.meta)
        writer.writeBytes(value.unknownFields)
      }

      // Writes the unknown bytes, then tags 5 down to 1. Because the buffer is filled from the
      // end, the bytes read in the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: Toast) {
        writer.writeBytes(value.unknownFields)
        if (value.meta != null) Meta.ADAPTER.encodeWithTag(writer, 5, value.meta)
        if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 4, value.icon)
        if (value.toast_action != null) ToastAction.ADAPTER.encodeWithTag(writer, 3,
            value.toast_action)
        if (value.duration != null) ProtoAdapter.DURATION.encodeWithTag(writer, 2, value.duration)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message)
      }

      // Locals start at the proto3 defaults, so absent tags yield "" or null. A repeated tag
      // replaces the earlier value outright, and nested messages are not merged.
      override fun decode(reader: ProtoReader): Toast {
        var message: String = ""
        var duration: Duration? = null
        var toast_action: ToastAction? = null
        var icon: IDSIcon? = null
        var meta: Meta? = null
        // Tags other than 1 to 5 are kept in unknownFields rather than discarded.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> message = ProtoAdapter.STRING.decode(reader)
            2 -> duration = ProtoAdapter.DURATION.decode(reader)
            3 -> toast_action = ToastAction.ADAPTER.decode(reader)
            4 -> icon = IDSIcon.ADAPTER.decode(reader)
            5 -> meta = Meta.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Toast(
          message = message,
          duration = duration,
          toast_action = toast_action,
          icon = icon,
          meta = meta,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses: each present nested value, including the duration, goes through its
      // own adapter's redact, and unknown bytes are cleared at every level. The message text is
      // kept unchanged.
      override fun redact(`value`: Toast): Toast =
        value.copy(
          duration = value.duration?.let(ProtoAdapter.DURATION::redact),
          toast_action = value.toast_action?.let(ToastAction.ADAPTER::redact),
          icon = value.icon?.let(IDSIcon.ADAPTER::redact),
          meta = value.meta?.let(Meta.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
    }

    /**
     * A fixed serialization version for the JVM.
     */
    private const val serialVersionUID: Long = 0L
  }
}
