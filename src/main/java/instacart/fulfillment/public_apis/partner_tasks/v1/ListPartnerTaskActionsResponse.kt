/*
 * Holds an immutable proto3 response that carries an ordered list of PartnerTaskAction messages,
 * plus its companion ProtoAdapter. Each element is written as its own tag-1 record by
 * PartnerTaskAction.ADAPTER, and decoding adds records back in the order they appear on the wire.
 * Tags other than 1 are kept in unknownFields, re-emitted after the list, and compared in equals
 * and hashCode.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class ListPartnerTaskActionsResponse(
  task_actions: List<PartnerTaskAction> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ListPartnerTaskActionsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerTaskAction#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "taskActions",
    schemaIndex = 0
  )
  /**
   * The list is stored through immutableCopyOf rather than as the list passed in, and the field
   * name is handed over for its error reporting.
   */
  val task_actions: List<PartnerTaskAction> = immutableCopyOf("task_actions", task_actions)

  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Leaving task_actions out reuses the current list; passing a new list replaces the whole list
   * and does not append to it.
   */
  public fun copy(task_actions: List<PartnerTaskAction> = this.task_actions, unknownFields:
      ByteString = this.unknownFields): ListPartnerTaskActionsResponse =
      ListPartnerTaskActionsResponse(task_actions, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListPartnerTaskActionsResponse) return false
    if (unknownFields != other.unknownFields) return false
    // List equality depends on order, so the same actions in a different order make the responses
    // unequal.
    if (task_actions != other.task_actions) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode; a computed value of 0 is not cached and is recomputed
    // on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + task_actions.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list prints as just "ListPartnerTaskActionsResponse{}".
    if (task_actions.isNotEmpty()) result += """task_actions=$task_actions"""
    return result.joinToString(prefix = "ListPartnerTaskActionsResponse{", separator = ", ",
        postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListPartnerTaskActionsResponse> = object : ProtoAdapter<ListPartnerTaskActionsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListPartnerTaskActionsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.ListPartnerTaskActionsResponse",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      public override fun encodedSize(value: ListPartnerTaskActionsResponse): Int {
        var size = value.unknownFields.size
        // asRepeated sums one tagged, length-prefixed record per element, so an empty list adds 0
        // bytes.
        size += PartnerTaskAction.ADAPTER.asRepeated().encodedSizeWithTag(1, value.task_actions)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ListPartnerTaskActionsResponse): Unit {
        PartnerTaskAction.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.task_actions)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          value: ListPartnerTaskActionsResponse): Unit {
        writer.writeBytes(value.unknownFields)
        // The unknown bytes are written first because the reverse writer puts them after the list
        // in the final output.
        PartnerTaskAction.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.task_actions)
      }

      public override fun decode(reader: ProtoReader): ListPartnerTaskActionsResponse {
        val task_actions = mutableListOf<PartnerTaskAction>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A tag-1 record may show up anywhere among the other tags; each one becomes exactly
            // one element, appended in wire order.
            1 -> task_actions.add(PartnerTaskAction.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListPartnerTaskActionsResponse(
          task_actions = task_actions,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted by PartnerTaskAction.ADAPTER and the unknown bytes are dropped,
      // so nothing this class cannot see survives redaction.
      public override fun redact(value: ListPartnerTaskActionsResponse): ListPartnerTaskActionsResponse = value.copy(
        task_actions = value.task_actions.redactElements(PartnerTaskAction.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
