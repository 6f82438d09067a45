/*
 * Models an analytics event message with one optional 64-bit batch id under tag 1, and turns it
 * into protobuf bytes and back through the companion ADAPTER. encodedSize and both encode methods
 * write the id only when it is non-null, followed by any retained unknown bytes. decode rebuilds
 * an instance and keeps unrecognised tags, and redact returns a copy with the unknown bytes
 * removed. equals and hashCode both cover batch_id and unknownFields, so they stay consistent with
 * each other.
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
import okio.ByteString

/**
 * batch_id is nullable through the INT64_VALUE wrapper, so absent and zero stay distinct: an
 * absent field decodes as null, while a sent 0 decodes as 0.
 */
public class EventBatchAcceptanceAutoEvaluateNonLfwV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventBatchAcceptanceAutoEvaluateNonLfwV1, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws AssertionError and is hidden from Kotlin. copy is the way to derive an
   * altered instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBatchAcceptanceAutoEvaluateNonLfwV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The value is cached in the inherited hashCode field, with 0 meaning not yet computed. A null
    // batch_id adds 0, so a message without an id hashes to unknownFields.hashCode() * 37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An absent batch_id prints EventBatchAcceptanceAutoEvaluateNonLfwV1{} with nothing between
    // the braces.
    if (batch_id != null) result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "EventBatchAcceptanceAutoEvaluateNonLfwV1{", separator = ", ",
        postfix = "}")
  }

  public fun copy(
    batch_id: Long? = this.batch_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventBatchAcceptanceAutoEvaluateNonLfwV1 = EventBatchAcceptanceAutoEvaluateNonLfwV1(batch_id,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventBatchAcceptanceAutoEvaluateNonLfwV1> = object :
        ProtoAdapter<EventBatchAcceptanceAutoEvaluateNonLfwV1>(
      FieldEncoding.LENGTH_DELIMITED,
      EventBatchAcceptanceAutoEvaluateNonLfwV1::class,
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBatchAcceptanceAutoEvaluateNonLfwV1",
      Syntax.PROTO_3,
      null,
      "instacart/events/emission/fulfillment/v1/event_batch_acceptance_dot_auto_evaluate_non_lfw_v1.proto"
    ) {
      public override fun encodedSize(`value`: EventBatchAcceptanceAutoEvaluateNonLfwV1): Int {
        // Starts from the unknown byte count and adds the size of the tag and wrapped value only
        // for a non-null id, which matches what both encode methods emit.
        var size = value.unknownFields.size
        if (value.batch_id != null) size += INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: EventBatchAcceptanceAutoEvaluateNonLfwV1): Unit {
        if (value.batch_id != null) INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: EventBatchAcceptanceAutoEvaluateNonLfwV1): Unit {
        // The reverse writer prepends, so writing the unknown bytes first here still places them
        // after tag 1 in the final output, the same as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != null) INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): EventBatchAcceptanceAutoEvaluateNonLfwV1 {
        var batch_id: Long? = null
        // readUnknownField gathers tags other than 1 into the returned bytes. If tag 1 appears
        // more than once, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBatchAcceptanceAutoEvaluateNonLfwV1(
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // A present id passes through INT64_VALUE.redact and a null id stays null. unknownFields is
      // replaced with empty bytes.
      public override fun redact(`value`: EventBatchAcceptanceAutoEvaluateNonLfwV1): EventBatchAcceptanceAutoEvaluateNonLfwV1 = value.copy(
        batch_id = value.batch_id?.let(INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
