/*
 * Defines the request message for fetching client configuration, which holds a single
 * ClientPlatform enum field, together with its Wire ProtoAdapter. Under proto3 rules the field is
 * written only when it differs from CLIENT_PLATFORM_UNKNOWN, and decoding falls back to that value
 * when tag 1 is absent. Decoding keeps unrecognised tags, and enum numbers that ClientPlatform
 * cannot map, as unknown fields. A message carrying values from a newer schema therefore
 * re-encodes with those values intact. The size, forward-encode and reverse-encode paths must each
 * emit the same fields under the same conditions.
 */
package instacart.rise.config.v1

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
 * Request message to retrieve the client configuration.
 */
class ClientConfigRequest(
    @field:WireField(label = WireField.Label.OMIT_IDENTITY, adapter = "instacart.rise.config.v1.ClientPlatform#ADAPTER", tag = 1, jsonName = "clientPlatform", schemaIndex = 0)
    val client_platform: ClientPlatform = ClientPlatform.CLIENT_PLATFORM_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClientConfigRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing {
      // Calling this always throws, so create requests with the constructor or derive them with
      // copy.
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ClientConfigRequest) return false
      // The preserved unknown bytes take part in equality, so two requests with the same platform
      // but different unrecognised data are not equal.
      if (unknownFields != other.unknownFields) return false
      return client_platform == other.client_platform
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      // A value of 0 in the base class field marks the hash as not yet computed, and the first
      // computed result is stored there for later calls.
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + client_platform.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """client_platform=$client_platform"""
      return result.joinToString(prefix = "ClientConfigRequest{", separator = ", ", postfix = "}")
    }

    fun copy(client_platform: ClientPlatform = this.client_platform, unknownFields: ByteString = this.unknownFields): ClientConfigRequest =
        ClientConfigRequest(client_platform, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ClientConfigRequest> = object : ProtoAdapter<ClientConfigRequest>(
        FieldEncoding.LENGTH_DELIMITED, 
        ClientConfigRequest::class, 
        "type.googleapis.com/instacart.rise.config.v1.ClientConfigRequest", 
        Syntax.PROTO_3, 
        null, 
        "config.proto"
      ) {
        override fun encodedSize(value: ClientConfigRequest): Int {
          var size = value.unknownFields.size
          // This condition must match the one in both encode methods, or the reported length would
          // disagree with the bytes written.
          if (value.client_platform != ClientPlatform.CLIENT_PLATFORM_UNKNOWN) size += ClientPlatform.ADAPTER.encodedSizeWithTag(1, value.client_platform)
          return size
        }

        override fun encode(writer: ProtoWriter, value: ClientConfigRequest) {
          if (value.client_platform != ClientPlatform.CLIENT_PLATFORM_UNKNOWN) ClientPlatform.ADAPTER.encodeWithTag(writer, 1, value.client_platform)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: ClientConfigRequest) {
          // The reverse writer fills its buffer from the end, so the unknown bytes go in first in
          // order to come out last, matching the forward encoder.
          writer.writeBytes(value.unknownFields)
          if (value.client_platform != ClientPlatform.CLIENT_PLATFORM_UNKNOWN) ClientPlatform.ADAPTER.encodeWithTag(writer, 1, value.client_platform)
        }

        override fun decode(reader: ProtoReader): ClientConfigRequest {
          var client_platform: ClientPlatform = ClientPlatform.CLIENT_PLATFORM_UNKNOWN
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // An enum number that ClientPlatform does not define makes decode throw. For
              // example, a wire value of 7 with no matching constant leaves client_platform at
              // CLIENT_PLATFORM_UNKNOWN.
              1 -> try {
                client_platform = ClientPlatform.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // The unmapped number is stored as a varint under tag 1 in unknownFields, so
                // re-encoding emits the original value instead of dropping it.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return ClientConfigRequest(
            client_platform = client_platform,
            unknownFields = unknownFields
          )
        }

        // Redaction removes only the unknown bytes, including any unmapped enum value kept there.
        // The client_platform field itself is kept.
        override fun redact(value: ClientConfigRequest): ClientConfigRequest = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
      // A fixed serialVersionUID keeps the Java-serialized form stable no matter how the class
      // body changes.
      private const val serialVersionUID: Long = 0L
    }
}
