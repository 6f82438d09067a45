/*
 * Defines a proto3 request pairing a check id with an optional nested Image, serialized through
 * Wire's ProtoAdapter. A check_id of 0 and a null image are omitted when encoding, and
 * encodedSize, forward encode and reverse encode apply the same conditions. Decoding fills fields
 * from their tags, keeps unrecognized tags in unknownFields, and delegates the nested image to
 * Image.ADAPTER.
 */
package instacart.fulfillment.public_apis.selfie_check.v1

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
 * check_id 0 is never written, so 0 and absent cannot be told apart; image uses null for absence,
 * so any non-null image is written and its presence survives a round trip.
 */
class UploadSelfieRequest(
	@field:WireField(
		tag = 1,
		adapter = "com.squareup.wire.ProtoAdapter#INT64",
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "checkId",
		schemaIndex = 0,
	)
	val check_id: Long = 0L,
	@field:WireField(
		tag = 2,
		adapter = "instacart.fulfillment.public_apis.selfie_check.v1.Image#ADAPTER",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 1,
	)
	val image: Image? = null,
	unknownFields: ByteString = ByteString.EMPTY,
) : Message<UploadSelfieRequest, Nothing>(ADAPTER, unknownFields) {
	@Deprecated("Builders are not available in Kotlin")
	override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	fun copy(
		check_id: Long = this.check_id,
		image: Image? = this.image,
		unknownFields: ByteString = this.unknownFields,
	): UploadSelfieRequest = UploadSelfieRequest(check_id, image, unknownFields)

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is UploadSelfieRequest) return false
		if (unknownFields != other.unknownFields) return false
		if (check_id != other.check_id) return false
		if (image != other.image) return false
		return true
	}

	override fun hashCode(): Int {
		var result = hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + check_id.hashCode()
			// A null image contributes 0 to the hash.
			result = result * 37 + (image?.hashCode() ?: 0)
			hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		result += """check_id=$check_id"""
		// check_id is always printed, while image appears only when present.
		if (image != null) result += """image=$image"""
		return result.joinToString(prefix = "UploadSelfieRequest{", separator = ", ", postfix = "}")
	}

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<UploadSelfieRequest> = object : ProtoAdapter<UploadSelfieRequest>(
			FieldEncoding.LENGTH_DELIMITED,
			UploadSelfieRequest::class,
			"type.googleapis.com/instacart.fulfillment.public_apis.selfie_check.v1.UploadSelfieRequest",
			Syntax.PROTO_3,
			null,
			"instacart/fulfillment/public_apis/selfie_check/v1/selfie_check.proto"
		) {
			override fun encodedSize(`value`: UploadSelfieRequest): Int {
				var size = value.unknownFields.size
				// INT64 is a plain varint: check_id 300 adds 3 bytes (one key byte and two varint
				// bytes), while any negative id takes a 10-byte varint plus the key, 11 in all.
				if (value.check_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.check_id)
				if (value.image != null) size += Image.ADAPTER.encodedSizeWithTag(2, value.image)
				return size
			}

			override fun encode(writer: ProtoWriter, `value`: UploadSelfieRequest) {
				if (value.check_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.check_id)
				if (value.image != null) Image.ADAPTER.encodeWithTag(writer, 2, value.image)
				writer.writeBytes(value.unknownFields)
			}

			// Steps run in reverse because the writer fills back to front, giving the same layout
			// as the forward encode.
			override fun encode(writer: ReverseProtoWriter, `value`: UploadSelfieRequest) {
				writer.writeBytes(value.unknownFields)
				if (value.image != null) Image.ADAPTER.encodeWithTag(writer, 2, value.image)
				if (value.check_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.check_id)
			}

			override fun decode(reader: ProtoReader): UploadSelfieRequest {
				var check_id: Long = 0L
				var image: Image? = null
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> check_id = ProtoAdapter.INT64.decode(reader)
						// A repeated tag 2 replaces the earlier image with the later one rather
						// than merging the two.
						2 -> image = Image.ADAPTER.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return UploadSelfieRequest(
					check_id = check_id,
					image = image,
					unknownFields = unknownFields
				)
			}

			// The nested image is passed through Image's own redact, and this message's unknown
			// bytes are cleared; check_id is kept as is.
			override fun redact(`value`: UploadSelfieRequest): UploadSelfieRequest = value.copy(
				image = value.image?.let(Image.ADAPTER::redact),
				unknownFields = ByteString.EMPTY
			)
		}

		private const val serialVersionUID: Long = 0L
	}
}
