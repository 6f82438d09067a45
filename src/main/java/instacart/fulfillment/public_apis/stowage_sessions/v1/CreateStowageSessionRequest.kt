/*
 * Defines a proto3 message holding a single enum field, stow_type, of type
 * StowageSession.StowType, along with its binary adapter. The default STOW_TYPE_UNKNOWN is never
 * written, so a request built without a type encodes only its unknown bytes. On decode, a number
 * under tag 1 that the enum adapter cannot map is not lost. It is stored as an unknown varint
 * field and written back on encode, while stow_type keeps its prior value.
 */
package instacart.fulfillment.public_apis.stowage_sessions.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class CreateStowageSessionRequest(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.stowage_sessions.v1.StowageSession${'$'}StowType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "stowType",
    schemaIndex = 0,
  )
  @JvmField
  val stow_type: StowageSession.StowType = StowageSession.StowType.STOW_TYPE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateStowageSessionRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; use copy with a new stow_type instead.
   */
  @Deprecated("Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(stow_type: StowageSession.StowType = this.stow_type, unknownFields: ByteString =
      this.unknownFields): CreateStowageSessionRequest = CreateStowageSessionRequest(stow_type,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateStowageSessionRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (stow_type != other.stow_type) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // A cached hash of zero means not yet computed; the first call stores the result in the base
    // class for later calls.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + stow_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """stow_type=$stow_type"""
    return result.joinToString(prefix = "CreateStowageSessionRequest{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateStowageSessionRequest> = object :
        ProtoAdapter<CreateStowageSessionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateStowageSessionRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.stowage_sessions.v1.CreateStowageSessionRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/stowage_sessions/v1/stowage_sessions.proto"
    ) {
      public override fun encodedSize(value: CreateStowageSessionRequest): Int {
        var size = value.unknownFields.size
        // This size test must match the encode tests below, or a length prefix computed from this
        // size would disagree with the bytes actually written.
        if (value.stow_type != StowageSession.StowType.STOW_TYPE_UNKNOWN) size +=
            StowageSession.StowType.ADAPTER.encodedSizeWithTag(1, value.stow_type)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: CreateStowageSessionRequest) {
        if (value.stow_type != StowageSession.StowType.STOW_TYPE_UNKNOWN)
            StowageSession.StowType.ADAPTER.encodeWithTag(writer, 1, value.stow_type)
        writer.writeBytes(value.unknownFields)
      }

      // Writing the unknown bytes before the enum is correct for the reverse writer, which
      // prepends, so the result has the same order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: CreateStowageSessionRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.stow_type != StowageSession.StowType.STOW_TYPE_UNKNOWN)
            StowageSession.StowType.ADAPTER.encodeWithTag(writer, 1, value.stow_type)
      }

      public override fun decode(reader: ProtoReader): CreateStowageSessionRequest {
        // Stays STOW_TYPE_UNKNOWN when tag 1 is absent or holds only unmapped numbers.
        var stow_type: StowageSession.StowType = StowageSession.StowType.STOW_TYPE_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Example: suppose tag 1 carries 99 and 99 is no StowType constant. The adapter then
            // throws EnumConstantNotFoundException, and the catch records tag 1 with varint 99
            // among the unknown fields, so re-encoding this request emits it again.
            1 -> try {
              stow_type = StowageSession.StowType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateStowageSessionRequest(
          stow_type = stow_type,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown bytes, which also discards any unmapped stow type number
      // kept from decode.
      public override fun redact(value: CreateStowageSessionRequest): CreateStowageSessionRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
