/*
 * Models a proto3 request that asks for unseen event info of a given type, with an optional
 * batch-completion context carrying a list of batch ids. Each message class pairs immutable fields
 * with a companion ADAPTER. The ADAPTER turns an instance into wire bytes (encodedSize, then one
 * of the encode methods) and turns bytes back into an instance (decode). The outer adapter hands
 * field 2 to BatchCompleteContext.ADAPTER for nested encoding, decoding and redaction. Bytes with
 * unrecognized tags are kept in unknownFields, so they survive a decode and re-encode round trip.
 */
package instacart.fulfillment.public_apis.event_info.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * event_info_type defaults to EVENT_INFO_TYPE_UNKNOWN, which the adapter never writes to the wire.
 * batch_context belongs to the event_info_context oneof, and null means that case is not set.
 */
public class GetUnseenEventInfoRequest(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.event_info.v1.EventInfoType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "eventInfoType",
    schemaIndex = 0
  )
  public val event_info_type: EventInfoType = EventInfoType.EVENT_INFO_TYPE_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.event_info.v1.GetUnseenEventInfoRequest${'$'}BatchCompleteContext#ADAPTER",
    oneofName = "event_info_context",
    jsonName = "batchContext",
    schemaIndex = 1
  )
  public val batch_context: BatchCompleteContext? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetUnseenEventInfoRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are unavailable here: newBuilder always throws AssertionError, so changed instances
   * must be made with copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetUnseenEventInfoRequest) return false
    // unknownFields take part in equality, so two requests with the same known fields but
    // different unrecognized bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (event_info_type != other.event_info_type) return false
    if (batch_context != other.batch_context) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is the cache slot inherited from Message, where 0 means not yet computed. A hash
    // that really works out to 0 is therefore recomputed on every call, which is harmless because
    // all fields are immutable.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Example: with unknownFields hash u, enum hash e and no context, the result is (u*37 +
      // e)*37 + 0.
      result = result * 37 + event_info_type.hashCode()
      result = result * 37 + (batch_context?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result.add("event_info_type=$event_info_type")
    // event_info_type is always printed, but batch_context appears only when it is set.
    if (batch_context != null) result.add("batch_context=$batch_context")
    return result.joinToString(prefix = "GetUnseenEventInfoRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    event_info_type: EventInfoType = this.event_info_type,
    batch_context: BatchCompleteContext? = this.batch_context,
    unknownFields: ByteString = this.unknownFields
  ): GetUnseenEventInfoRequest = GetUnseenEventInfoRequest(event_info_type, batch_context, unknownFields)

  /**
   * A nested message holding only a list of batch ids plus unrecognized bytes.
   */
  public class BatchCompleteContext(
    batch_ids: List<Long> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<BatchCompleteContext, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.PACKED,
      jsonName = "batchIds",
      schemaIndex = 0
    )
    // Going through immutableCopyOf means the message holds its own unmodifiable list rather than
    // the list the caller passed in.
    public val batch_ids: List<Long> = immutableCopyOf("batch_ids", batch_ids)

    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is BatchCompleteContext) return false
      if (unknownFields != other.unknownFields) return false
      if (batch_ids != other.batch_ids) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + batch_ids.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // An empty id list prints as BatchCompleteContext{}.
      if (batch_ids.isNotEmpty()) result.add("batch_ids=$batch_ids")
      return result.joinToString(prefix = "BatchCompleteContext{", separator = ", ", postfix = "}")
    }

    public fun copy(
      batch_ids: List<Long> = this.batch_ids,
      unknownFields: ByteString = this.unknownFields
    ): BatchCompleteContext = BatchCompleteContext(batch_ids, unknownFields)

    public companion object {
      private const val serialVersionUID: Long = 0L

      @JvmField
      public val ADAPTER: ProtoAdapter<BatchCompleteContext> = object :
          ProtoAdapter<BatchCompleteContext>(
        FieldEncoding.LENGTH_DELIMITED, 
        BatchCompleteContext::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.event_info.v1.GetUnseenEventInfoRequest.BatchCompleteContext", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/event_info/v1/event_info.proto"
      ) {
        override fun encodedSize(value: BatchCompleteContext): Int {
          var size = value.unknownFields.size
          // Packed encoding puts every id in one length-delimited record under tag 1, not one
          // tagged record per id.
          size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(1, value.batch_ids)
          return size
        }

        override fun encode(writer: ProtoWriter, value: BatchCompleteContext) {
          ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.batch_ids)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its output from back to front. unknownFields are written first
        // here so they still come after field 1 in the final bytes.
        override fun encode(writer: ReverseProtoWriter, value: BatchCompleteContext) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.batch_ids)
        }

        override fun decode(reader: ProtoReader): BatchCompleteContext {
          var batch_ids: MutableList<Long>? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> {
                if (batch_ids == null) {
                  // Presize from the remaining field bytes, capped at Int.MAX_VALUE.
                  val minLengthInBytes : Long = reader.nextFieldMinLengthInBytes() / (Long.SIZE_BYTES / Byte.SIZE_BITS)
                  // ArrayList takes an Int capacity, so a larger Long is clamped to Int.MAX_VALUE.
                  val limit : Int = if (minLengthInBytes > Int.MAX_VALUE.toLong())
                  {
                      Int.MAX_VALUE
                  } else {
                      minLengthInBytes.toInt()
                  }
                  batch_ids = ArrayList(limit)
                }
                // Each value read under tag 1 is appended in order. Because the list is created
                // only on the first such value, a message without field 1 decodes to emptyList().
                batch_ids!!.add(ProtoAdapter.INT64.decode(reader))
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return BatchCompleteContext(
            batch_ids = batch_ids ?: emptyList(),
            unknownFields = unknownFields
          )
        }

        // Redaction drops only the unrecognized bytes; the batch ids are kept.
        override fun redact(value: BatchCompleteContext): BatchCompleteContext = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetUnseenEventInfoRequest> = object :
        ProtoAdapter<GetUnseenEventInfoRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetUnseenEventInfoRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.event_info.v1.GetUnseenEventInfoRequest", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/event_info/v1/event_info.proto"
    ) {
      override fun encodedSize(value: GetUnseenEventInfoRequest): Int {
        var size = value.unknownFields.size
        // The identity value UNKNOWN adds no bytes; decode restores it as the default when tag 1
        // is absent.
        if (value.event_info_type != EventInfoType.EVENT_INFO_TYPE_UNKNOWN) size +=
            EventInfoType.ADAPTER.encodedSizeWithTag(1, value.event_info_type)
        // A null batch_context contributes 0 bytes here, and encodeWithTag likewise writes nothing
        // for it.
        size += BatchCompleteContext.ADAPTER.encodedSizeWithTag(2, value.batch_context)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetUnseenEventInfoRequest) {
        if (value.event_info_type != EventInfoType.EVENT_INFO_TYPE_UNKNOWN)
            EventInfoType.ADAPTER.encodeWithTag(writer, 1, value.event_info_type)
        BatchCompleteContext.ADAPTER.encodeWithTag(writer, 2, value.batch_context)
        // Unrecognized bytes are appended after the known fields, matching the size counted in
        // encodedSize.
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in the reverse of the forward encode so the resulting byte order is the
      // same.
      override fun encode(writer: ReverseProtoWriter, value: GetUnseenEventInfoRequest) {
        writer.writeBytes(value.unknownFields)
        BatchCompleteContext.ADAPTER.encodeWithTag(writer, 2, value.batch_context)
        if (value.event_info_type != EventInfoType.EVENT_INFO_TYPE_UNKNOWN)
            EventInfoType.ADAPTER.encodeWithTag(writer, 1, value.event_info_type)
      }

      override fun decode(reader: ProtoReader): GetUnseenEventInfoRequest {
        var event_info_type: EventInfoType = EventInfoType.EVENT_INFO_TYPE_UNKNOWN
        var batch_context: BatchCompleteContext? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              // If tag 1 appears more than once, the last readable value wins.
              event_info_type = EventInfoType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number this code does not know is kept as an unknown varint field, so
              // re-encoding preserves it. event_info_type keeps its earlier value, UNKNOWN by
              // default.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag 2 replaces the earlier context rather than merging with it.
            2 -> batch_context = BatchCompleteContext.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetUnseenEventInfoRequest(
          event_info_type = event_info_type,
          batch_context = batch_context,
          unknownFields = unknownFields
        )
      }

      // Redaction strips unknownFields at both levels by running batch_context through
      // BatchCompleteContext.ADAPTER.redact.
      override fun redact(value: GetUnseenEventInfoRequest): GetUnseenEventInfoRequest = value.copy(
        batch_context = value.batch_context?.let(BatchCompleteContext.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
