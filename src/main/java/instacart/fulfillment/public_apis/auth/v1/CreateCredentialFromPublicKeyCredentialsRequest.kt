/*
 * Carries id, raw_id and type strings plus an optional nested AuthenticatorResponse, and converts
 * them to and from protobuf bytes through the companion ADAPTER. Strings follow proto3 rules and
 * are skipped when empty. response is skipped only when null, so a present but empty response is
 * still sent and decodes as non-null. Nested sizing, encoding, decoding and redaction are
 * delegated to AuthenticatorResponse.ADAPTER. Unrecognised tags survive a decode and re-encode in
 * unknownFields.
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

class CreateCredentialFromPublicKeyCredentialsRequest(
		@field:WireField(
				tag = 1,
				adapter = "com.squareup.wire.ProtoAdapter#STRING",
				label = WireField.Label.OMIT_IDENTITY,
				schemaIndex = 0
		)
		val id: String = "",
		@field:WireField(
				tag = 2,
				adapter = "com.squareup.wire.ProtoAdapter#STRING",
				label = WireField.Label.OMIT_IDENTITY,
				jsonName = "rawId",
				schemaIndex = 1
		)
		val raw_id: String = "",
		@field:WireField(
				tag = 3,
				adapter = "instacart.fulfillment.public_apis.auth.v1.AuthenticatorResponse#ADAPTER",
				label = WireField.Label.OMIT_IDENTITY,
				schemaIndex = 2
		)
		val response: AuthenticatorResponse? = null,
		@field:WireField(
				tag = 4,
				adapter = "com.squareup.wire.ProtoAdapter#STRING",
				label = WireField.Label.OMIT_IDENTITY,
				schemaIndex = 3
		)
		val type: String = "",
		unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateCredentialFromPublicKeyCredentialsRequest, Nothing>(ADAPTER, unknownFields) {
	@Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
	override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	/**
	 * Compares field by field. response uses AuthenticatorResponse.equals, so two nulls are equal
	 * and nested unknownFields matter.
	 */
	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is CreateCredentialFromPublicKeyCredentialsRequest) return false
		if (unknownFields != other.unknownFields) return false
		if (id != other.id) return false
		if (raw_id != other.raw_id) return false
		if (response != other.response) return false
		if (type != other.type) return false
		return true
	}

	/**
	 * Cached in the base class with 0 as the not-computed marker. A null response adds 0, the same
	 * as a nested hash of 0 would.
	 */
	override fun hashCode(): Int {
		var result = super.hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + id.hashCode()
			result = result * 37 + raw_id.hashCode()
			result = result * 37 + (response?.hashCode() ?: 0)
			result = result * 37 + type.hashCode()
			super.hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		result += """id=${sanitize(id)}"""
		result += """raw_id=${sanitize(raw_id)}"""
		// A null response is left out entirely rather than printed as null; a present one prints
		// with its own toString.
		if (response != null) result += """response=$response"""
		result += """type=${sanitize(type)}"""
		return result.joinToString(
				prefix = "CreateCredentialFromPublicKeyCredentialsRequest{", separator = ", ",
				postfix = "}")
	}

	fun copy(
			id: String = this.id,
			raw_id: String = this.raw_id,
			response: AuthenticatorResponse? = this.response,
			type: String = this.type,
			unknownFields: ByteString = this.unknownFields
	): CreateCredentialFromPublicKeyCredentialsRequest =
			CreateCredentialFromPublicKeyCredentialsRequest(id, raw_id, response, type, unknownFields)

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<CreateCredentialFromPublicKeyCredentialsRequest> = object :
				ProtoAdapter<CreateCredentialFromPublicKeyCredentialsRequest>(
						FieldEncoding.LENGTH_DELIMITED,
						CreateCredentialFromPublicKeyCredentialsRequest::class,
						"type.googleapis.com/instacart.fulfillment.public_apis.auth.v1.CreateCredentialFromPublicKeyCredentialsRequest",
						Syntax.PROTO_3,
						null,
						"instacart/fulfillment/public_apis/auth/v1/authenticator_credentials.proto"
				) {
			// The nested size includes a length prefix. For id "ab" and a response holding only
			// attestation_object "x", the inner message is 1+1+1 = 3 bytes. Field 3 adds a tag
			// byte and a length byte, giving 5, and id adds 1+1+2 = 4, for 9 in total.
			override fun encodedSize(value: CreateCredentialFromPublicKeyCredentialsRequest): Int {
				var size = value.unknownFields.size
				if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
				if (value.raw_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
						value.raw_id)
				if (value.response != null) size +=
						AuthenticatorResponse.ADAPTER.encodedSizeWithTag(3, value.response)
				if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.type)
				return size
			}

			// Writes tags 1 to 4 in order, then unknownFields. encodedSize must count exactly
			// these bytes, because the writer takes length prefixes for nested messages from it.
			override fun encode(writer: ProtoWriter,
			                    `value`: CreateCredentialFromPublicKeyCredentialsRequest) {
				if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
				if (value.raw_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.raw_id)
				if (value.response != null) AuthenticatorResponse.ADAPTER.encodeWithTag(writer, 3,
						value.response)
				if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.type)
				writer.writeBytes(value.unknownFields)
			}

			// Writes back to front: unknownFields first, then tags 4, 3, 2, 1, so the finished
			// bytes match the forward encode's order.
			override fun encode(writer: ReverseProtoWriter,
			                    `value`: CreateCredentialFromPublicKeyCredentialsRequest) {
				writer.writeBytes(value.unknownFields)
				if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.type)
				if (value.response != null) AuthenticatorResponse.ADAPTER.encodeWithTag(writer, 3,
						value.response)
				if (value.raw_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.raw_id)
				if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
			}

			override fun decode(reader: ProtoReader): CreateCredentialFromPublicKeyCredentialsRequest {
				var id: String = ""
				var raw_id: String = ""
				var response: AuthenticatorResponse? = null
				// Stays null until tag 3 arrives, so a missing response decodes as null rather
				// than as an empty message.
				var type: String = ""
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> id = ProtoAdapter.STRING.decode(reader)
						2 -> raw_id = ProtoAdapter.STRING.decode(reader)
						// A repeated tag 3 replaces the earlier response instead of merging into
						// it.
						3 -> response = AuthenticatorResponse.ADAPTER.decode(reader)
						4 -> type = ProtoAdapter.STRING.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return CreateCredentialFromPublicKeyCredentialsRequest(
						id = id,
						raw_id = raw_id,
						response = response,
						type = type,
						unknownFields = unknownFields
				)
			}

			// Redacts the nested response through its own adapter, which clears that message's
			// unknownFields, and clears this message's unknownFields too. The three strings are
			// kept.
			override fun redact(`value`: CreateCredentialFromPublicKeyCredentialsRequest):
					CreateCredentialFromPublicKeyCredentialsRequest = value.copy(
					response = value.response?.let(AuthenticatorResponse.ADAPTER::redact),
					unknownFields = ByteString.EMPTY
			)
		}

		private const val serialVersionUID: Long = 0L
	}
}
