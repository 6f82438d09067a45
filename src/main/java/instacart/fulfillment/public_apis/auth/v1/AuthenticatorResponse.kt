/*
 * Holds two proto3 string fields and converts them to and from protobuf bytes through the
 * companion ADAPTER, which handles sizing, encoding, decoding and redaction. The class adds value
 * equality, a cached hash, toString and copy. Empty strings are the proto3 default and are never
 * written, so a message decoded with those tags missing equals one built with defaults.
 * Unrecognised tags are kept in unknownFields and written back out.
 */
package instacart.fulfillment.public_apis.auth.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class AuthenticatorResponse(
		@field:WireField(
				tag = 1,
				adapter = "com.squareup.wire.ProtoAdapter#STRING",
				label = WireField.Label.OMIT_IDENTITY,
				jsonName = "attestationObject",
				schemaIndex = 0
		)
		val attestation_object: String = "",
		@field:WireField(
				tag = 2,
				adapter = "com.squareup.wire.ProtoAdapter#STRING",
				label = WireField.Label.OMIT_IDENTITY,
				jsonName = "clientDataJson",
				schemaIndex = 1
		)
		val client_data_json: String = "",
		unknownFields: ByteString = ByteString.EMPTY
) : Message<AuthenticatorResponse, Nothing>(ADAPTER, unknownFields) {
	/**
	 * Always throws; build instances with the constructor or copy instead.
	 */
	@Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
	override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is AuthenticatorResponse) return false
		if (unknownFields != other.unknownFields) return false
		if (attestation_object != other.attestation_object) return false
		if (client_data_json != other.client_data_json) return false
		return true
	}

	/**
	 * The hash is stored in the base class field, with 0 meaning not yet computed, so a value
	 * whose hash really is 0 is recomputed on every call. unknownFields take part, matching
	 * equals.
	 */
	override fun hashCode(): Int {
		var result = super.hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + attestation_object.hashCode()
			result = result * 37 + client_data_json.hashCode()
			super.hashCode = result
		}
		return result
	}

	/**
	 * Each string passes through sanitize before joining. unknownFields are left out, so two
	 * unequal values can print alike.
	 */
	override fun toString(): String {
		val result = mutableListOf<String>()
		result += """attestation_object=${sanitize(attestation_object)}"""
		result += """client_data_json=${sanitize(client_data_json)}"""
		return result.joinToString(
				prefix = "AuthenticatorResponse{", separator = ", ", postfix = "}")
	}

	fun copy(
			attestation_object: String = this.attestation_object,
			client_data_json: String = this.client_data_json,
			unknownFields: ByteString = this.unknownFields
	): AuthenticatorResponse = AuthenticatorResponse(attestation_object, client_data_json, unknownFields)

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<AuthenticatorResponse> = object :
				ProtoAdapter<AuthenticatorResponse>(
						FieldEncoding.LENGTH_DELIMITED,
						AuthenticatorResponse::class,
						"type.googleapis.com/instacart.fulfillment.public_apis.auth.v1.AuthenticatorResponse",
						Syntax.PROTO_3,
						null,
						"instacart/fulfillment/public_apis/auth/v1/authenticator_credentials.proto"
				) {
			// Must agree byte for byte with encode. For attestation_object "abc" the tag takes 1
			// byte, the length 1 and the text 3, giving 5 bytes, plus the raw length of
			// unknownFields.
			override fun encodedSize(value: AuthenticatorResponse): Int {
				var size = value.unknownFields.size
				if (value.attestation_object != "") size +=
						ProtoAdapter.STRING.encodedSizeWithTag(1, value.attestation_object)
				if (value.client_data_json != "") size +=
						ProtoAdapter.STRING.encodedSizeWithTag(2, value.client_data_json)
				return size
			}

			override fun encode(writer: ProtoWriter, `value`: AuthenticatorResponse) {
				if (value.attestation_object != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
						value.attestation_object)
				if (value.client_data_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
						value.client_data_json)
				writer.writeBytes(value.unknownFields)
			}

			// Writes back to front: unknownFields go in first and tag 1 last. The finished bytes
			// therefore read tag 1, tag 2, unknownFields, the same order as the forward encode.
			override fun encode(writer: ReverseProtoWriter, `value`: AuthenticatorResponse) {
				writer.writeBytes(value.unknownFields)
				if (value.client_data_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
						value.client_data_json)
				if (value.attestation_object != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
						value.attestation_object)
			}

			// Starts from the proto3 defaults, so an absent tag yields an empty string, and a
			// repeated tag keeps its later value. Any other tag is collected by forEachTag into
			// unknownFields.
			override fun decode(reader: ProtoReader): AuthenticatorResponse {
				var attestation_object: String = ""
				var client_data_json: String = ""
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> attestation_object = ProtoAdapter.STRING.decode(reader)
						2 -> client_data_json = ProtoAdapter.STRING.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return AuthenticatorResponse(
						attestation_object = attestation_object,
						client_data_json = client_data_json,
						unknownFields = unknownFields
				)
			}

			// Only unknownFields are dropped; both strings are kept as they are.
			override fun redact(`value`: AuthenticatorResponse): AuthenticatorResponse =
					value.copy(
					unknownFields = ByteString.EMPTY
			)
		}

		private const val serialVersionUID: Long = 0L
	}
}
