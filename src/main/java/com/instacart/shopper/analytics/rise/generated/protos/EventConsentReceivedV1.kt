/*
 * Holds one consent-received event as a Wire protobuf message: three optional string IDs, two
 * lists of 64-bit category IDs, an optional receipt version, an origin enum, and the bytes of any
 * fields the reader did not recognise. copy, equals, hashCode and toString each cover all seven
 * fields plus unknownFields. The companion ADAPTER handles all byte conversion. encodedSize and
 * the two encode methods write tags 1 to 7, and they must agree on which fields are skipped.
 * decode rebuilds a message from a ProtoReader and keeps unmatched tags as unknown bytes. redact
 * rebuilds through copy.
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
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString

/**
 * This event tracks proof of consent.
 */
@Suppress("RESERVED_MEMBER_INSIDE_DATA_CLASS")
class EventConsentReceivedV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "consentSubjectId",
    schemaIndex = 0,
  )
  public val consent_subject_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "consentDeviceId",
    schemaIndex = 1,
  )
  public val consent_device_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "consentSessionId",
    schemaIndex = 2,
  )
  public val consent_session_id: String? = null,
  consented_category_ids: List<Long> = emptyList(),
  rejected_category_ids: List<Long> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "consentReceiptVersion",
    schemaIndex = 5,
  )
  public val consent_receipt_version: Long? = null,
  @field:WireField(
    tag = 7,
    adapter = "instacart.events.emission.fulfillment.v1.PropConsentReceiptOrigin#ADAPTER",
    jsonName = "consentReceiptOrigin",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val consent_receipt_origin: PropConsentReceiptOrigin =
      PropConsentReceiptOrigin.PROP_CONSENT_RECEIPT_ORIGIN_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventConsentReceivedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 4, written as a packed int64 list. It is declared in the class body rather than the
   * constructor so that the constructor argument is stored through immutableCopyOf instead of
   * directly.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "consentedCategoryIds",
    label = WireField.Label.PACKED,
    schemaIndex = 3,
  )
  public val consented_category_ids: List<Long> =
      immutableCopyOf("consented_category_ids", consented_category_ids)

  /**
   * Tag 5, packed int64 list, stored the same way as consented_category_ids.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "rejectedCategoryIds",
    label = WireField.Label.PACKED,
    schemaIndex = 4,
  )
  public val rejected_category_ids: List<Long> =
      immutableCopyOf("rejected_category_ids", rejected_category_ids)

  /**
   * Every parameter defaults to this message's current value, so callers name only what changes.
   * The lists pass back through the constructor and immutableCopyOf. redact depends on this
   * method.
   */
  public fun copy(
    consent_subject_id: String? = this.consent_subject_id,
    consent_device_id: String? = this.consent_device_id,
    consent_session_id: String? = this.consent_session_id,
    consented_category_ids: List<Long> = this.consented_category_ids,
    rejected_category_ids: List<Long> = this.rejected_category_ids,
    consent_receipt_version: Long? = this.consent_receipt_version,
    consent_receipt_origin: PropConsentReceiptOrigin = this.consent_receipt_origin,
    unknownFields: ByteString = this.unknownFields,
  ): EventConsentReceivedV1 = EventConsentReceivedV1(
    consent_subject_id = consent_subject_id,
    consent_device_id = consent_device_id,
    consent_session_id = consent_session_id,
    consented_category_ids = consented_category_ids,
    rejected_category_ids = rejected_category_ids,
    consent_receipt_version = consent_receipt_version,
    consent_receipt_origin = consent_receipt_origin,
    unknownFields = unknownFields
  )

  /**
   * unknownFields takes part in equality, so two messages with identical known fields but
   * different unread bytes compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventConsentReceivedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (consent_subject_id != other.consent_subject_id) return false
    if (consent_device_id != other.consent_device_id) return false
    if (consent_session_id != other.consent_session_id) return false
    if (consented_category_ids != other.consented_category_ids) return false
    if (rejected_category_ids != other.rejected_category_ids) return false
    if (consent_receipt_version != other.consent_receipt_version) return false
    if (consent_receipt_origin != other.consent_receipt_origin) return false
    return true
  }

  /**
   * The result is cached in the hashCode property inherited from Message, with 0 meaning "not yet
   * computed". A message whose hash really is 0 is therefore recomputed on each call. Each field
   * folds in with multiplier 37, and a null field adds 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (consent_subject_id?.hashCode() ?: 0)
      result = result * 37 + (consent_device_id?.hashCode() ?: 0)
      result = result * 37 + (consent_session_id?.hashCode() ?: 0)
      result = result * 37 + consented_category_ids.hashCode()
      result = result * 37 + rejected_category_ids.hashCode()
      result = result * 37 + (consent_receipt_version?.hashCode() ?: 0)
      result = result * 37 + consent_receipt_origin.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null strings, a null version and empty lists are left out, but the origin is always printed.
   * unknownFields never appears in the output.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (consent_subject_id != null) result += """consent_subject_id=$consent_subject_id"""
    if (consent_device_id != null) result += """consent_device_id=$consent_device_id"""
    if (consent_session_id != null) result += """consent_session_id=$consent_session_id"""
    if (consented_category_ids.isNotEmpty()) result +=
        """consented_category_ids=$consented_category_ids"""
    if (rejected_category_ids.isNotEmpty()) result +=
        """rejected_category_ids=$rejected_category_ids"""
    if (consent_receipt_version != null) result +=
        """consent_receipt_version=$consent_receipt_version"""
    result += """consent_receipt_origin=$consent_receipt_origin"""
    return result.joinToString(prefix = "EventConsentReceivedV1{", separator = ", ", postfix = "}")
  }

  /**
   * Always throws, so this message can only be changed through copy.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    // A length-delimited proto3 adapter; every serialisation and parse of this type goes through
    // it.
    @JvmField
    public val ADAPTER: ProtoAdapter<EventConsentReceivedV1> = object :
        ProtoAdapter<EventConsentReceivedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventConsentReceivedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventConsentReceivedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_consent_dot_received_v1.proto"
    ) {
      // The sum must equal the number of bytes encode writes. Writers use it to size length
      // prefixes when this message is nested, so a mismatch would corrupt the output.
      override fun encodedSize(value: EventConsentReceivedV1): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.consent_subject_id)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.consent_device_id)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.consent_session_id)
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(4, value.consented_category_ids)
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(5, value.rejected_category_ids)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(6, value.consent_receipt_version)
        // The origin is counted only when it differs from PROP_CONSENT_RECEIPT_ORIGIN_UNKNOWN.
        // This matches the identical checks in both encode methods, which leave the proto3 default
        // value off the wire.
        if (value.consent_receipt_origin != PropConsentReceiptOrigin.PROP_CONSENT_RECEIPT_ORIGIN_UNKNOWN) size += PropConsentReceiptOrigin.ADAPTER.encodedSizeWithTag(7, value.consent_receipt_origin)
        return size
      }

      // Writes fields in ascending tag order and appends the unknown bytes last.
      override fun encode(writer: ProtoWriter, value: EventConsentReceivedV1) {
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.consent_subject_id)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.consent_device_id)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.consent_session_id)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 4, value.consented_category_ids)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 5, value.rejected_category_ids)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 6, value.consent_receipt_version)
        if (value.consent_receipt_origin != PropConsentReceiptOrigin.PROP_CONSENT_RECEIPT_ORIGIN_UNKNOWN) PropConsentReceiptOrigin.ADAPTER.encodeWithTag(writer, 7, value.consent_receipt_origin)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order
      // (unknown bytes first, tag 1 last). This yields the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: EventConsentReceivedV1) {
        writer.writeBytes(value.unknownFields)
        if (value.consent_receipt_origin != PropConsentReceiptOrigin.PROP_CONSENT_RECEIPT_ORIGIN_UNKNOWN) PropConsentReceiptOrigin.ADAPTER.encodeWithTag(writer, 7, value.consent_receipt_origin)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 6, value.consent_receipt_version)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 5, value.rejected_category_ids)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 4, value.consented_category_ids)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.consent_session_id)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.consent_device_id)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.consent_subject_id)
      }

      // Each local starts at the value an absent field means. forEachTag runs the block once per
      // field read and returns the bytes of the fields handed to readUnknownField or
      // addUnknownField. If a scalar tag appears twice, the later value overwrites the earlier
      // one.
      override fun decode(reader: ProtoReader): EventConsentReceivedV1 {
        var consent_subject_id: String? = null
        var consent_device_id: String? = null
        var consent_session_id: String? = null
        var consented_category_ids: MutableList<Long>? = null
        var rejected_category_ids: MutableList<Long>? = null
        var consent_receipt_version: Long? = null
        var consent_receipt_origin: PropConsentReceiptOrigin =
            PropConsentReceiptOrigin.PROP_CONSENT_RECEIPT_ORIGIN_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The wrapper adapters decode nullable values, which keeps "absent" (null) distinct
            // from an empty string or a zero.
            1 -> consent_subject_id = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> consent_device_id = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> consent_session_id = ProtoAdapter.STRING_VALUE.decode(reader)
            // Each pass through this branch appends one value, so values from several tag-4
            // records accumulate in one list.
            4 -> {
              // Presize the list from the minimum remaining length of the field.
              if (consented_category_ids == null) {
                // A varint takes at least one byte, so the remaining length of the field bounds
                // the element count. For example, 12 remaining bytes give a capacity of 12 even if
                // the values take 2 bytes each and only 6 arrive. The value is capped at
                // Int.MAX_VALUE before toInt so that a huge Long cannot wrap to a negative
                // capacity.
                val minimumByteSize = 1
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                  .coerceAtMost(Int.MAX_VALUE.toLong())
                  .toInt()
                consented_category_ids = ArrayList(initialCapacity)
              }
              consented_category_ids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            // Same handling as tag 4, applied to the rejected list.
            5 -> {
              if (rejected_category_ids == null) {
                val minimumByteSize = 1
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                  .coerceAtMost(Int.MAX_VALUE.toLong())
                  .toInt()
                rejected_category_ids = ArrayList(initialCapacity)
              }
              rejected_category_ids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            // Decoded through the wrapper adapter, like the string IDs, so an absent version stays
            // null.
            6 -> consent_receipt_version = ProtoAdapter.INT64_VALUE.decode(reader)
            // A number that PropConsentReceiptOrigin does not recognise is kept as an unknown
            // varint under tag 7, so re-encoding writes it back out. The origin field keeps its
            // previous value, which defaults to PROP_CONSENT_RECEIPT_ORIGIN_UNKNOWN.
            7 -> try { consent_receipt_origin = PropConsentReceiptOrigin.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            else -> reader.readUnknownField(tag)
          }
        }
        // A list tag that never appeared becomes an empty list rather than null, matching the
        // constructor defaults.
        return EventConsentReceivedV1(
          consent_subject_id = consent_subject_id,
          consent_device_id = consent_device_id,
          consent_session_id = consent_session_id,
          consented_category_ids = consented_category_ids ?: listOf(),
          rejected_category_ids = rejected_category_ids ?: listOf(),
          consent_receipt_version = consent_receipt_version,
          consent_receipt_origin = consent_receipt_origin,
          unknownFields = unknownFields
        )
      }

      // Only non-null IDs and the version are passed through their wrapper adapters' redact. The
      // category lists and the origin are kept unchanged, and unknownFields is cleared so that
      // unread bytes cannot carry data past redaction.
      override fun redact(value: EventConsentReceivedV1): EventConsentReceivedV1 = value.copy(
        consent_subject_id = value.consent_subject_id?.let(ProtoAdapter.STRING_VALUE::redact),
        consent_device_id = value.consent_device_id?.let(ProtoAdapter.STRING_VALUE::redact),
        consent_session_id = value.consent_session_id?.let(ProtoAdapter.STRING_VALUE::redact),
        consent_receipt_version = value.consent_receipt_version?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed Java serialization version number for this class.
    private const val serialVersionUID: Long = 0L
  }
}
