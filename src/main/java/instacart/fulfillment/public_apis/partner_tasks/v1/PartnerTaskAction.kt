/*
 * Holds one partner task action as an immutable proto3 message and converts it to and from
 * protobuf bytes through the companion ADAPTER. Decoding collects fields by tag and then builds
 * the message. Repeated tag 4 accumulates into results, and unrecognised tags are kept as raw
 * bytes in unknownFields. The two encode paths and encodedSize share the same skip rules:
 * task_action_id is skipped when it is 0, and nullable fields are skipped when null. Their byte
 * counts must therefore agree. equals, hashCode and toString all cover the same five fields, and
 * hashCode also covers the unknown bytes.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * The results parameter is not the stored property; it is turned into an immutable list below.
 * parent_task_action_id uses the INT64 wrapper adapter, so null (absent) stays distinct from 0.
 * task_action_id, by contrast, treats 0 as its omitted identity value.
 */
class PartnerTaskAction(
  /**
   * Identifier of this task action.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "taskActionId",
    schemaIndex = 0
  )
  val task_action_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val action: PartnerAction? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerFeature#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val feature: PartnerFeature? = null,
  results: List<PartnerActionResult> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "parentTaskActionId",
    schemaIndex = 4
  )
  val parent_task_action_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PartnerTaskAction, Nothing>(ADAPTER, unknownFields) {
  /**
   * The property is declared in the body so the constructor argument can pass through
   * immutableCopyOf first. Later changes to the caller's list then cannot alter the message.
   */
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerActionResult#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 3
  )
  val results: List<PartnerActionResult> = immutableCopyOf("results", results)

  @Deprecated(message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PartnerTaskAction) return false
    // Two messages with equal fields but different retained unknown bytes compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (task_action_id != other.task_action_id) return false
    if (action != other.action) return false
    if (feature != other.feature) return false
    if (results != other.results) return false
    if (parent_task_action_id != other.parent_task_action_id) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means not yet computed. A hash that works out to
    // exactly 0 is therefore recomputed on every call. Each field folds in as result * 37 +
    // fieldHash, starting from the unknown-fields hash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + task_action_id.hashCode()
      result = result * 37 + (action?.hashCode() ?: 0)
      result = result * 37 + (feature?.hashCode() ?: 0)
      result = result * 37 + results.hashCode()
      result = result * 37 + (parent_task_action_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // task_action_id is printed even when it is 0, while the other fields are printed only when
    // set. A default instance prints as PartnerTaskAction{task_action_id=0}.
    result += """task_action_id=$task_action_id"""
    if (action != null) result += """action=$action"""
    if (feature != null) result += """feature=$feature"""
    if (results.isNotEmpty()) result += """results=$results"""
    if (parent_task_action_id != null) result += """parent_task_action_id=$parent_task_action_id"""
    return result.joinToString(prefix = "PartnerTaskAction{", separator = ", ", postfix = "}")
  }

  /**
   * Goes through the primary constructor, so a supplied results list is copied into an immutable
   * list again.
   */
  fun copy(
    task_action_id: Long = this.task_action_id,
    action: PartnerAction? = this.action,
    feature: PartnerFeature? = this.feature,
    results: List<PartnerActionResult> = this.results,
    parent_task_action_id: Long? = this.parent_task_action_id,
    unknownFields: ByteString = this.unknownFields
  ): PartnerTaskAction = PartnerTaskAction(task_action_id, action, feature, results,
      parent_task_action_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PartnerTaskAction> = object : ProtoAdapter<PartnerTaskAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      PartnerTaskAction::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.PartnerTaskAction", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      // Must mirror encode's conditions exactly, or the announced length won't match the bytes
      // written. An instance with task_action_id 0, null nested fields, empty results and no
      // unknown bytes sizes to 0.
      override fun encodedSize(value: PartnerTaskAction): Int {
        var size = value.unknownFields.size
        if (value.task_action_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.task_action_id)
        if (value.action != null) size += PartnerAction.ADAPTER.encodedSizeWithTag(2, value.action)
        if (value.feature != null) size += PartnerFeature.ADAPTER.encodedSizeWithTag(3,
            value.feature)
        // A repeated adapter given an empty list adds nothing, so no emptiness check is needed
        // here.
        size += PartnerActionResult.ADAPTER.asRepeated().encodedSizeWithTag(4, value.results)
        if (value.parent_task_action_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(6, value.parent_task_action_id)
        return size
      }

      // Writes the fields in ascending tag order and appends the unknown bytes last.
      override fun encode(writer: ProtoWriter, value: PartnerTaskAction) {
        if (value.task_action_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.task_action_id)
        if (value.action != null) PartnerAction.ADAPTER.encodeWithTag(writer, 2, value.action)
        if (value.feature != null) PartnerFeature.ADAPTER.encodeWithTag(writer, 3, value.feature)
        PartnerActionResult.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.results)
        if (value.parent_task_action_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 6, value.parent_task_action_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: PartnerTaskAction) {
        // ReverseProtoWriter fills its output from the end backwards. Calls therefore run in the
        // opposite order to the forward encode, which puts the unknown bytes last in the output
        // and the tags in ascending order.
        writer.writeBytes(value.unknownFields)
        if (value.parent_task_action_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 6, value.parent_task_action_id)
        PartnerActionResult.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.results)
        if (value.feature != null) PartnerFeature.ADAPTER.encodeWithTag(writer, 3, value.feature)
        if (value.action != null) PartnerAction.ADAPTER.encodeWithTag(writer, 2, value.action)
        if (value.task_action_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.task_action_id)
      }

      override fun decode(reader: ProtoReader): PartnerTaskAction {
        // These starting values are what a field gets when its tag never appears in the input.
        var task_action_id: Long = 0L
        var action: PartnerAction? = null
        var feature: PartnerFeature? = null
        val results = mutableListOf<PartnerActionResult>()
        var parent_task_action_id: Long? = null
        // forEachTag returns the bytes gathered by readUnknownField. Tag 5 and any tag above 6
        // have no case, so they end up in unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag occurs more than once, the later value overwrites the earlier one for tags
            // 1, 2, 3 and 6.
            1 -> task_action_id = ProtoAdapter.INT64.decode(reader)
            2 -> action = PartnerAction.ADAPTER.decode(reader)
            3 -> feature = PartnerFeature.ADAPTER.decode(reader)
            // Each occurrence of tag 4 appends one element, in input order.
            4 -> results.add(PartnerActionResult.ADAPTER.decode(reader))
            6 -> parent_task_action_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PartnerTaskAction(
          task_action_id = task_action_id,
          action = action,
          feature = feature,
          results = results,
          parent_task_action_id = parent_task_action_id,
          unknownFields = unknownFields
        )
      }

      // Nested messages and each results element go through their own adapters' redact, and
      // parent_task_action_id is passed to INT64_VALUE's redact. unknownFields is emptied.
      // task_action_id is not passed to copy, so it keeps its value.
      override fun redact(value: PartnerTaskAction): PartnerTaskAction = value.copy(
        action = value.action?.let(PartnerAction.ADAPTER::redact),
        feature = value.feature?.let(PartnerFeature.ADAPTER::redact),
        results = value.results.redactElements(PartnerActionResult.ADAPTER),
        parent_task_action_id = value.parent_task_action_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
