/*
 * Carries an optional batch_id and a PropReturnBatchIssueOption choice as a proto3 message,
 * serialised through the companion ADAPTER that is handed to the Message base. batch_id is a
 * wrapped Int64 under tag 1, where null means absent. The enum under tag 2 is never null and
 * defaults to PROP_RETURN_BATCH_ISSUE_OPTION_UNKNOWN, which counts as not set and is never
 * written. encodedSize, both encode paths and decode all follow that rule. Unrecognised tags and
 * enum numbers are kept in unknownFields, so a decode followed by an encode keeps them.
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

public class EventReturnsHelpGetHelpClickedV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.events.emission.fulfillment.v1.PropReturnBatchIssueOption#ADAPTER",
    jsonName = "returnBatchIssueOption",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val return_batch_issue_option: PropReturnBatchIssueOption =
      PropReturnBatchIssueOption.PROP_RETURN_BATCH_ISSUE_OPTION_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventReturnsHelpGetHelpClickedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * newBuilder always throws AssertionError, so build values with the constructor or with copy.
   */
  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventReturnsHelpGetHelpClickedV1) return false
    // Preserved unknown bytes are part of equality, not only the two declared fields.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (return_batch_issue_option != other.return_batch_issue_option) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the Message field hashCode; 0 means not yet computed, so a hash that
    // happens to be 0 is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + return_batch_issue_option.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    // Unlike batch_id, the enum is always printed, even when it holds the UNKNOWN default.
    result += """return_batch_issue_option=$return_batch_issue_option"""
    return result.joinToString(prefix = "EventReturnsHelpGetHelpClickedV1{", separator = ", ",
        postfix = "}")
  }

  /**
   * Any argument left out keeps its current value, including unknownFields, so copy(batch_id = 9)
   * keeps the enum and the preserved bytes.
   */
  public fun copy(batch_id: Long? = this.batch_id, return_batch_issue_option: PropReturnBatchIssueOption
      = this.return_batch_issue_option, unknownFields: ByteString = this.unknownFields):
      EventReturnsHelpGetHelpClickedV1 = EventReturnsHelpGetHelpClickedV1(batch_id,
      return_batch_issue_option, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventReturnsHelpGetHelpClickedV1> = object :
        ProtoAdapter<EventReturnsHelpGetHelpClickedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventReturnsHelpGetHelpClickedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventReturnsHelpGetHelpClickedV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_returns_help_dot_get_help_clicked_v1.proto"
    ) {
      public override fun encodedSize(`value`: EventReturnsHelpGetHelpClickedV1): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        // The UNKNOWN default adds no bytes because encode skips it too; encodedSize has to match
        // exactly what encode writes.
        if (value.return_batch_issue_option !=
            PropReturnBatchIssueOption.PROP_RETURN_BATCH_ISSUE_OPTION_UNKNOWN) {
          size += PropReturnBatchIssueOption.ADAPTER.encodedSizeWithTag(2,
              value.return_batch_issue_option)
        }
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: EventReturnsHelpGetHelpClickedV1) {
        // Fields go out in tag order, followed by the preserved unknown bytes.
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.return_batch_issue_option !=
            PropReturnBatchIssueOption.PROP_RETURN_BATCH_ISSUE_OPTION_UNKNOWN) {
          PropReturnBatchIssueOption.ADAPTER.encodeWithTag(writer, 2,
              value.return_batch_issue_option)
        }
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: EventReturnsHelpGetHelpClickedV1) {
        // The reverse writer works last-to-first: unknownFields, then tag 2, then tag 1. The
        // output therefore reads tag 1, tag 2, unknown bytes, the same as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.return_batch_issue_option !=
            PropReturnBatchIssueOption.PROP_RETURN_BATCH_ISSUE_OPTION_UNKNOWN) {
          PropReturnBatchIssueOption.ADAPTER.encodeWithTag(writer, 2,
              value.return_batch_issue_option)
        }
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): EventReturnsHelpGetHelpClickedV1 {
        var batch_id: Long? = null
        // Starting at UNKNOWN means a message without tag 2 decodes to the default.
        var return_batch_issue_option: PropReturnBatchIssueOption =
            PropReturnBatchIssueOption.PROP_RETURN_BATCH_ISSUE_OPTION_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            // An enum number that PropReturnBatchIssueOption does not recognise, say 42, throws
            // EnumConstantNotFoundException. The number is then stored as a VARINT unknown field
            // under tag 2, and the field keeps its earlier value, so re-encoding writes 42 back
            // out.
            2 -> try {
              return_batch_issue_option =
                  PropReturnBatchIssueOption.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return EventReturnsHelpGetHelpClickedV1(
          batch_id = batch_id,
          return_batch_issue_option = return_batch_issue_option,
          unknownFields = unknownFields
        )
      }

      // Redaction leaves the enum unchanged and passes a present batch_id through
      // INT64_VALUE.redact. It also drops unknownFields, including any enum numbers kept there.
      public override fun redact(`value`: EventReturnsHelpGetHelpClickedV1):
          EventReturnsHelpGetHelpClickedV1 = value.copy(
        batch_id = value.batch_id?.let { ProtoAdapter.INT64_VALUE.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    // Message is serializable, so the companion pins the serialization version.
    private const val serialVersionUID: Long = 0L
  }
}
