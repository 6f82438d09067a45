/*
 * Defines a proto3 message holding a selfie-check vendor type and four string values, plus the
 * enum of vendor types, serialized through Wire's ProtoAdapter. Encoding skips any field still at
 * its default (UNKNOWN or empty string), and the same skip rules are applied in encodedSize,
 * forward encode and reverse encode so their outputs agree. Decoding starts every field at its
 * default, overwrites those whose tags appear, and keeps bytes of unrecognized tags in
 * unknownFields, which encoding writes back out. equals and hashCode include unknownFields.
 */
package instacart.fulfillment.public_apis.selfie_check.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Every property defaults to its proto3 default, and OMIT_IDENTITY means a default value is never
 * written to the wire, so a default and an absent field decode identically; unknownFields carries
 * raw bytes of tags this class does not recognize.
 */
class SelfieCheckVendorInfo(
	@field:WireField(
		tag = 1,
		adapter = "instacart.fulfillment.public_apis.selfie_check.v1.SelfieCheckVendorInfo${'$'}SelfieCheckVendorType#ADAPTER",
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "vendorType",
		schemaIndex = 0,
	)
	val vendor_type: SelfieCheckVendorType = SelfieCheckVendorType.SELFIE_CHECK_VENDOR_TYPE_UNKNOWN,
	@field:WireField(
		tag = 2,
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "inquiryId",
		schemaIndex = 1,
	)
	val inquiry_id: String = "",
	@field:WireField(
		tag = 3,
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "sessionToken",
		schemaIndex = 2,
	)
	val session_token: String = "",
	@field:WireField(
		tag = 4,
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "sessionUrl",
		schemaIndex = 3,
	)
	val session_url: String = "",
	@field:WireField(
		tag = 5,
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "referenceId",
		schemaIndex = 4,
	)
	val reference_id: String = "",
	unknownFields: ByteString = ByteString.EMPTY,
) : Message<SelfieCheckVendorInfo, Nothing>(ADAPTER, unknownFields) {
	/**
	 * Always throws AssertionError, so callers must use copy to derive modified instances.
	 */
	@Deprecated("Builders are not available in Kotlin")
	override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	/**
	 * unknownFields is carried over unless overridden, so a copied message re-encodes any
	 * preserved unrecognized bytes.
	 */
	fun copy(
		vendor_type: SelfieCheckVendorType = this.vendor_type,
		inquiry_id: String = this.inquiry_id,
		session_token: String = this.session_token,
		session_url: String = this.session_url,
		reference_id: String = this.reference_id,
		unknownFields: ByteString = this.unknownFields,
	): SelfieCheckVendorInfo = SelfieCheckVendorInfo(vendor_type, inquiry_id, session_token,
			session_url, reference_id, unknownFields)

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is SelfieCheckVendorInfo) return false
		// Unknown bytes take part in equality, so two messages with identical named fields but
		// different preserved unknown data are unequal.
		if (unknownFields != other.unknownFields) return false
		if (vendor_type != other.vendor_type) return false
		if (inquiry_id != other.inquiry_id) return false
		if (session_token != other.session_token) return false
		if (session_url != other.session_url) return false
		if (reference_id != other.reference_id) return false
		return true
	}

	override fun hashCode(): Int {
		// The hash is cached in Message's hashCode field with 0 meaning not yet computed, so a
		// hash that genuinely works out to 0 is recomputed on every call.
		var result = hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + vendor_type.hashCode()
			result = result * 37 + inquiry_id.hashCode()
			result = result * 37 + session_token.hashCode()
			result = result * 37 + session_url.hashCode()
			result = result * 37 + reference_id.hashCode()
			hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		result += """vendor_type=$vendor_type"""
		result += """inquiry_id=${sanitize(inquiry_id)}"""
		result += """session_token=${sanitize(session_token)}"""
		result += """session_url=${sanitize(session_url)}"""
		result += """reference_id=${sanitize(reference_id)}"""
		return result.joinToString(prefix = "SelfieCheckVendorInfo{", separator = ", ", postfix = "}")
	}

	/**
	 * Each constant carries its wire number; 0 is the proto3 default and is never encoded.
	 */
	enum class SelfieCheckVendorType(
		override val value: Int,
	) : WireEnum {
		SELFIE_CHECK_VENDOR_TYPE_UNKNOWN(0),
		NATIVE(1),
		PERSONA(2),
		GARSAVEX(3),
		;

		companion object {
			@JvmField
			val ADAPTER: ProtoAdapter<SelfieCheckVendorType> = object : EnumAdapter<SelfieCheckVendorType>(SelfieCheckVendorType::class, Syntax.PROTO_3, SELFIE_CHECK_VENDOR_TYPE_UNKNOWN) {
				override fun fromValue(`value`: Int): SelfieCheckVendorType? = SelfieCheckVendorType.fromValue(value)
			}

			@JvmStatic
			fun fromValue(`value`: Int): SelfieCheckVendorType? = when (value) {
				0 -> SELFIE_CHECK_VENDOR_TYPE_UNKNOWN
				1 -> NATIVE
				2 -> PERSONA
				3 -> GARSAVEX
				else -> null
			}
		}
	}

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<SelfieCheckVendorInfo> = object : ProtoAdapter<SelfieCheckVendorInfo>(
			FieldEncoding.LENGTH_DELIMITED,
			SelfieCheckVendorInfo::class,
			"type.googleapis.com/instacart.fulfillment.public_apis.selfie_check.v1.SelfieCheckVendorInfo",
			Syntax.PROTO_3,
			null,
			"instacart/fulfillment/public_apis/selfie_check/v1/selfie_check.proto"
		) {
			override fun encodedSize(`value`: SelfieCheckVendorInfo): Int {
				var size = value.unknownFields.size
				// These conditions must mirror encode exactly, or the length prefix written for
				// this message would not match its bytes. For example, inquiry_id "abc" adds 5:
				// one key byte, one length byte and three UTF-8 bytes.
				if (value.vendor_type != SelfieCheckVendorType.SELFIE_CHECK_VENDOR_TYPE_UNKNOWN) size += SelfieCheckVendorType.ADAPTER.encodedSizeWithTag(1, value.vendor_type)
				if (value.inquiry_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.inquiry_id)
				if (value.session_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.session_token)
				if (value.session_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.session_url)
				if (value.reference_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.reference_id)
				return size
			}

			override fun encode(writer: ProtoWriter, `value`: SelfieCheckVendorInfo) {
				// Known fields go out in ascending tag order, with preserved unknown bytes
				// appended last.
				if (value.vendor_type != SelfieCheckVendorType.SELFIE_CHECK_VENDOR_TYPE_UNKNOWN) SelfieCheckVendorType.ADAPTER.encodeWithTag(writer, 1, value.vendor_type)
				if (value.inquiry_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.inquiry_id)
				if (value.session_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.session_token)
				if (value.session_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.session_url)
				if (value.reference_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.reference_id)
				writer.writeBytes(value.unknownFields)
			}

			override fun encode(writer: ReverseProtoWriter, `value`: SelfieCheckVendorInfo) {
				// ReverseProtoWriter fills its buffer back to front, so the steps run in reverse
				// to produce the same byte layout as the forward encode: unknown bytes written
				// first end up last.
				writer.writeBytes(value.unknownFields)
				if (value.reference_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.reference_id)
				if (value.session_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.session_url)
				if (value.session_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.session_token)
				if (value.inquiry_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.inquiry_id)
				if (value.vendor_type != SelfieCheckVendorType.SELFIE_CHECK_VENDOR_TYPE_UNKNOWN) SelfieCheckVendorType.ADAPTER.encodeWithTag(writer, 1, value.vendor_type)
			}

			override fun decode(reader: ProtoReader): SelfieCheckVendorInfo {
				var vendor_type: SelfieCheckVendorType = SelfieCheckVendorType.SELFIE_CHECK_VENDOR_TYPE_UNKNOWN
				var inquiry_id: String = ""
				var session_token: String = ""
				var session_url: String = ""
				var reference_id: String = ""
				// forEachTag visits each field in the input and returns the bytes collected by
				// addUnknownField and readUnknownField; if a tag repeats, the later value
				// overwrites the earlier one.
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						// For an unrecognized number such as 7, vendor_type keeps its prior value
						// (UNKNOWN if this is the first occurrence), and 7 is stored as a varint
						// unknown field under tag 1, so re-encoding the message writes it back
						// unchanged.
						1 -> try {
							vendor_type = SelfieCheckVendorType.ADAPTER.decode(reader)
						} catch (e: ProtoAdapter.EnumConstantNotFoundException) {
							reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
						}
						2 -> inquiry_id = ProtoAdapter.STRING.decode(reader)
						3 -> session_token = ProtoAdapter.STRING.decode(reader)
						4 -> session_url = ProtoAdapter.STRING.decode(reader)
						5 -> reference_id = ProtoAdapter.STRING.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return SelfieCheckVendorInfo(
					vendor_type = vendor_type,
					inquiry_id = inquiry_id,
					session_token = session_token,
					session_url = session_url,
					reference_id = reference_id,
					unknownFields = unknownFields
				)
			}

			// Only unknownFields is dropped; no field here is marked redacted, so every value,
			// session_token included, survives redaction.
			override fun redact(`value`: SelfieCheckVendorInfo): SelfieCheckVendorInfo = value.copy(
				unknownFields = ByteString.EMPTY
			)
		}

		private const val serialVersionUID: Long = 0L
	}
}
