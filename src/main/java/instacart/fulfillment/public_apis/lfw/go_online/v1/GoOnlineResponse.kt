/*
 * Holds the reply to the GoOnline call as a proto3 message with two optional nested messages, a
 * status and a configuration. The companion ADAPTER converts it to and from protobuf bytes. decode
 * gathers tags into locals and then builds an immutable instance. encodedSize, both encode
 * variants and redact hand each nested value to that type's own ADAPTER. Bytes with unrecognised
 * tags are kept in unknownFields, so they survive a decode and re-encode, until redact drops them.
 * The hash is stored in the inherited hashCode field after the first call.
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
 * Null in either field means that field is absent on the wire, so nothing is written for it.
 * unknownFields holds raw bytes of tags this class has no property for.
 */
class GoOnlineResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.OnlineStatus#ADAPTER",
    jsonName = "onlineStatus",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val online_status: OnlineStatus? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.OnlineConfiguration#ADAPTER",
    jsonName = "onlineConfig",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val online_config: OnlineConfiguration? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GoOnlineResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Takes the place of a builder: each argument defaults to the current value, so
   * copy(online_config = null) clears just that field and keeps the rest, including unknownFields.
   */
  fun copy(
    online_status: OnlineStatus? = this.online_status,
    online_config: OnlineConfiguration? = this.online_config,
    unknownFields: ByteString = this.unknownFields,
  ): GoOnlineResponse = GoOnlineResponse(online_status, online_config, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GoOnlineResponse) return false
    // unknownFields is compared too, so two responses with equal fields but different leftover
    // bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (online_status != other.online_status) return false
    if (online_config != other.online_config) return false
    return true
  }

  /**
   * A stored 0 means the hash is not computed yet. A hash that really comes out as 0 is therefore
   * worked out again on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding, so the result depends on field order, and a null
      // field adds 0.
      result = result * 37 + (online_status?.hashCode() ?: 0)
      result = result * 37 + (online_config?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so a response with neither field set prints as "GoOnlineResponse{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (online_status != null) result += """online_status=$online_status"""
    if (online_config != null) result += """online_config=$online_config"""
    return result.joinToString(prefix = "GoOnlineResponse{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build",
    level = DeprecationLevel.ERROR,
  )
  /**
   * This always throws. Use copy to derive changed instances.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GoOnlineResponse> = object : ProtoAdapter<GoOnlineResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GoOnlineResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.go_online.v1.GoOnlineResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online.proto"
    ) {
      // The size is the sum of the unknown bytes and, for each non-null field, its tag, its length
      // prefix and the nested message's own encoded size.
      override fun encodedSize(value: GoOnlineResponse): Int {
        var size = value.unknownFields.size
        if (value.online_status != null) size += OnlineStatus.ADAPTER.encodedSizeWithTag(1, value.online_status)
        if (value.online_config != null) size += OnlineConfiguration.ADAPTER.encodedSizeWithTag(2, value.online_config)
        return size
      }

      // The forward writer emits fields in ascending tag order and then the unknown bytes.
      override fun encode(writer: ProtoWriter, value: GoOnlineResponse) {
        if (value.online_status != null) OnlineStatus.ADAPTER.encodeWithTag(writer, 1, value.online_status)
        if (value.online_config != null) OnlineConfiguration.ADAPTER.encodeWithTag(writer, 2, value.online_config)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the back, so it writes in the mirrored order and
      // still yields the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GoOnlineResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.online_config != null) OnlineConfiguration.ADAPTER.encodeWithTag(writer, 2, value.online_config)
        if (value.online_status != null) OnlineStatus.ADAPTER.encodeWithTag(writer, 1, value.online_status)
      }

      // A tag missing from the input leaves its field null. If a tag repeats, the later decoded
      // value replaces the earlier one.
      override fun decode(reader: ProtoReader): GoOnlineResponse {
        var online_status: OnlineStatus? = null
        var online_config: OnlineConfiguration? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> online_status = OnlineStatus.ADAPTER.decode(reader)
            2 -> online_config = OnlineConfiguration.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GoOnlineResponse(
          online_status = online_status,
          online_config = online_config,
          unknownFields = unknownFields
        )
      }

      // Each nested message is redacted through its own adapter. Unknown bytes are dropped,
      // because their contents cannot be checked.
      override fun redact(value: GoOnlineResponse): GoOnlineResponse = value.copy(
        online_status = value.online_status?.let(OnlineStatus.ADAPTER::redact),
        online_config = value.online_config?.let(OnlineConfiguration.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
