/*
 * Holds an online-status reply as an immutable proto3 message with two optional nested messages,
 * and converts it to and from wire bytes through the companion ADAPTER. Construction, copy,
 * equals, hashCode and toString all work on the same two fields plus unknownFields, which holds
 * raw bytes that decode collects and both encoders write back out. The adapter hands each nested
 * field to OnlineStatus.ADAPTER or OnlineConfiguration.ADAPTER, so sizing, encoding, decoding and
 * redaction all recurse into those types. encodedSize has to match what encode writes, because
 * Wire uses it for the length prefix when this message is nested.
 */
package instacart.fulfillment.public_apis.lfw.go_online.v1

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
 * Both fields default to null, which means absent on the wire; unknownFields keeps the bytes of
 * tags this class does not declare, so they survive a decode then encode round trip.
 */
public class GetOnlineStatusResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.OnlineStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "onlineStatus",
    schemaIndex = 0,
  )
  public val online_status: OnlineStatus? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.OnlineConfiguration#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "onlineConfig",
    schemaIndex = 1,
  )
  public val online_config: OnlineConfiguration? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetOnlineStatusResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws, so callers change values only through copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Builds a new instance; any argument left out keeps this object's value, unknownFields
   * included.
   */
  public fun copy(
    online_status: OnlineStatus? = this.online_status,
    online_config: OnlineConfiguration? = this.online_config,
    unknownFields: ByteString = this.unknownFields,
  ): GetOnlineStatusResponse = GetOnlineStatusResponse(online_status, online_config, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetOnlineStatusResponse) return false
    // Two responses with equal fields but different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (online_status != other.online_status) return false
    if (online_config != other.online_config) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode here is the cache field inherited from Message, where 0 means not yet computed, so
    // a hash that really works out to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Example: with unknown-bytes hash h, status hash s and a null config, the result is (h*37 +
      // s)*37 + 0.
      result = result * 37 + (online_status?.hashCode() ?: 0)
      result = result * 37 + (online_config?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, so a response with both fields null prints as
    // GetOnlineStatusResponse{}.
    if (online_status != null) result += """online_status=$online_status"""
    if (online_config != null) result += """online_config=$online_config"""
    return result.joinToString(prefix = "GetOnlineStatusResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetOnlineStatusResponse> = object :
        ProtoAdapter<GetOnlineStatusResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetOnlineStatusResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.go_online.v1.GetOnlineStatusResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online.proto"
    ) {
      public override fun encodedSize(`value`: GetOnlineStatusResponse): Int {
        var size = value.unknownFields.size
        if (value.online_status != null) size += OnlineStatus.ADAPTER.encodedSizeWithTag(1,
            value.online_status)
        if (value.online_config != null) size += OnlineConfiguration.ADAPTER.encodedSizeWithTag(2,
            value.online_config)
        return size
      }

      // The forward writer emits fields in tag order and appends the unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: GetOnlineStatusResponse) {
        if (value.online_status != null) OnlineStatus.ADAPTER.encodeWithTag(writer, 1,
            value.online_status)
        if (value.online_config != null) OnlineConfiguration.ADAPTER.encodeWithTag(writer, 2,
            value.online_config)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run opposite to the forward
      // encode and yield the same byte order: tag 1, then tag 2, then unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetOnlineStatusResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.online_config != null) OnlineConfiguration.ADAPTER.encodeWithTag(writer, 2,
            value.online_config)
        if (value.online_status != null) OnlineStatus.ADAPTER.encodeWithTag(writer, 1,
            value.online_status)
      }

      public override fun decode(reader: ProtoReader): GetOnlineStatusResponse {
        var online_status: OnlineStatus? = null
        var online_config: OnlineConfiguration? = null
        // forEachTag walks every field in the input and returns the bytes that readUnknownField
        // recorded; if a tag appears twice, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> online_status = OnlineStatus.ADAPTER.decode(reader)
            2 -> online_config = OnlineConfiguration.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetOnlineStatusResponse(
          online_status = online_status,
          online_config = online_config,
          unknownFields = unknownFields
        )
      }

      // Each nested message is redacted by its own adapter, null stays null, and the unknown bytes
      // are dropped.
      public override fun redact(`value`: GetOnlineStatusResponse): GetOnlineStatusResponse =
          value.copy(
        online_status = value.online_status?.let(OnlineStatus.ADAPTER::redact),
        online_config = value.online_config?.let(OnlineConfiguration.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
