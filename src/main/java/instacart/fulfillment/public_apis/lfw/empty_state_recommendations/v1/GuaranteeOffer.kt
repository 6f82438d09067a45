/*
 * Holds immutable proto3 message classes for a guarantee offer, read and written with the Wire
 * runtime. A GuaranteeOffer carries an id, an optional list of steps, two buttons and a hint. Each
 * Step pairs a StepState enum with a Component, which is a one-of holding either an arrival-by or
 * a wait-for-batch payload, and each payload has its own one-of State of stage messages. Every
 * class keeps the tags it does not recognize in unknownFields, compares by value, caches its hash
 * and exposes a companion ADAPTER that sizes, encodes (forward and reverse), decodes and redacts.
 * Encoding an offer walks these adapters down the nesting: StepsList, Step, Component, the
 * payload's State and the stage message.
 */
package instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1

import com.google.type.LatLng
import com.google.type.PostalAddress
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.lfw.shared.v1.NavigateAction
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * The top-level offer message. All five fields are labelled OMIT_IDENTITY, so a proto3 default (0
 * for id, null for the message fields) is left off the wire and reads back as that same default.
 * unknownFields holds any tags this schema does not define, so they survive a decode and re-encode
 * instead of being lost.
 */
class GuaranteeOffer(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer${'$'}StepsList#ADAPTER",
    jsonName = "stepList",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val step_list: StepsList? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.Button#ADAPTER",
    jsonName = "cancelButton",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val cancel_button: Button? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.Button#ADAPTER",
    jsonName = "acceptButton",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val accept_button: Button? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    jsonName = "bottomHint",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val bottom_hint: IDSText? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GuaranteeOffer, Nothing>(ADAPTER, unknownFields) {
  /**
   * The builder API is switched off in this build, so any call ends in an AssertionError. To
   * derive a changed instance, call copy with named arguments.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Value equality across every field and unknownFields. Two offers decoded from bytes that differ
   * only in unrecognized tags are therefore not equal. The identity check short-circuits, and null
   * or any other type is never equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GuaranteeOffer) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (step_list != other.step_list) return false
    if (cancel_button != other.cancel_button) return false
    if (accept_button != other.accept_button) return false
    if (bottom_hint != other.bottom_hint) return false
    return true
  }

  /**
   * The hash is computed once and stored in the base Message's hashCode slot, where 0 means "not
   * yet computed". Each field is folded in as result * 37 + fieldHash, with null fields adding 0,
   * and Int overflow wraps silently. A field mix whose hash really is 0 is recomputed on every
   * call, which is slower but still correct. The cache cannot go stale because every property is a
   * val.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + (step_list?.hashCode() ?: 0)
      result = result * 37 + (cancel_button?.hashCode() ?: 0)
      result = result * 37 + (accept_button?.hashCode() ?: 0)
      result = result * 37 + (bottom_hint?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * id is always printed because a Long is never absent, while each message field appears only
   * when non-null. For example, an offer with id 5 and only a bottom hint prints as
   * GuaranteeOffer{id=5, bottom_hint=...}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    if (step_list != null) result += """step_list=$step_list"""
    if (cancel_button != null) result += """cancel_button=$cancel_button"""
    if (accept_button != null) result += """accept_button=$accept_button"""
    if (bottom_hint != null) result += """bottom_hint=$bottom_hint"""
    return result.joinToString(prefix = "GuaranteeOffer{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new offer and leaves this one unchanged. Any argument that is left out keeps its
   * current value, unknownFields included, so pass ByteString.EMPTY explicitly to drop
   * carried-over unknown tags.
   */
  fun copy(
    id: Long = this.id,
    step_list: StepsList? = this.step_list,
    cancel_button: Button? = this.cancel_button,
    accept_button: Button? = this.accept_button,
    bottom_hint: IDSText? = this.bottom_hint,
    unknownFields: ByteString = this.unknownFields,
  ): GuaranteeOffer = GuaranteeOffer(id, step_list, cancel_button, accept_button, bottom_hint,
      unknownFields)

  /**
   * A wrapper message around a single repeated Step field. Because step_list on the offer is
   * nullable, "no list" (null) and "empty list" (a StepsList with no values) are separate states.
   * A non-null empty wrapper is still written as a zero-length tag-2 record, so that difference
   * survives a round trip.
   */
  class StepsList(
    values: List<Step> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<StepsList, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer${'$'}Step#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 0,
    )
    // Declared in the body rather than the constructor so the caller's list can be passed through
    // immutableCopyOf, with "values" naming the field in any error it raises. With the REPEATED
    // label, each element is written as its own tag-1 record in list order.
    val values: List<Step> = immutableCopyOf("values", values)

    // Disabled in the same way as the outer message's builder; use copy instead.
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // The lists are compared with List equality, so element order matters: [a, b] is not equal to
    // [b, a], even though both hold the same steps.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is StepsList) return false
      if (unknownFields != other.unknownFields) return false
      if (values != other.values) return false
      return true
    }

    // Cached like the outer hash. For an empty list the List contract gives values.hashCode() as
    // 1, so the result is unknownFields.hashCode() * 37 + 1.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + values.hashCode()
        super.hashCode = result
      }
      return result
    }

    // An empty list prints as StepsList{} because values is shown only when it has at least one
    // element.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (values.isNotEmpty()) result += """values=$values"""
      return result.joinToString(prefix = "StepsList{", separator = ", ", postfix = "}")
    }

    // A list passed here goes back through the constructor, so it is wrapped by immutableCopyOf
    // again, exactly like a list passed at construction.
    fun copy(values: List<Step> = this.values, unknownFields: ByteString = this.unknownFields):
        StepsList = StepsList(values, unknownFields)

    companion object {
      // Serializer for StepsList. The constructor arguments set length-delimited framing, the type
      // URL used when packing into google.protobuf.Any, proto3 syntax, no identity value (messages
      // have none) and the source .proto path. @JvmField exposes it to Java as a plain static
      // field.
      @JvmField
      val ADAPTER: ProtoAdapter<StepsList> = object : ProtoAdapter<StepsList>(
        FieldEncoding.LENGTH_DELIMITED, 
        StepsList::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer.StepsList", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/lfw/empty_state_recommendations/v1/empty_state_recommendations.proto"
      ) {
        // Must agree byte for byte with both encode overloads, because the forward ProtoWriter
        // path uses it to write the length prefix before a nested body. For each Step, asRepeated
        // adds its tag, length prefix and body, so an empty list adds 0.
        override fun encodedSize(value: StepsList): Int {
          var size = value.unknownFields.size
          size += Step.ADAPTER.asRepeated().encodedSizeWithTag(1, value.values)
          return size
        }

        // Known fields are written first, then the stored unknown bytes are appended unchanged, so
        // unrecognized tags come out after all known ones.
        override fun encode(writer: ProtoWriter, value: StepsList) {
          Step.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.values)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so the steps run opposite to the
        // forward overload: unknown bytes first, then the fields. The finished buffer therefore
        // has the same field order as the forward writer's output.
        override fun encode(writer: ReverseProtoWriter, value: StepsList) {
          writer.writeBytes(value.unknownFields)
          Step.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.values)
        }

        // Each tag-1 record decodes one Step and appends it, keeping the order on the wire. Any
        // other tag is captured by readUnknownField into the ByteString that forEachTag returns.
        // Input with no tag-1 records yields a StepsList holding an empty list.
        override fun decode(reader: ProtoReader): StepsList {
          var values = mutableListOf<Step>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> values.add(Step.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return StepsList(
            values = values,
            unknownFields = unknownFields
          )
        }

        // Each Step is redacted through its own adapter, and unknown fields are discarded because
        // their contents cannot be inspected.
        override fun redact(value: StepsList): StepsList = value.copy(
          values = value.values.redactElements(Step.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixed id for Java serialization of this message class.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * One entry in the offer's step list: a StepState (default STEP_STATE_UNKNOWN) and an optional
   * Component carrying the step's payload. The state and the component's type are independent
   * fields; nothing here checks that they match.
   */
  class Step(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer${'$'}Step${'$'}StepState#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val state: StepState = StepState.STEP_STATE_UNKNOWN,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer${'$'}Step${'$'}Component#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val component: Component? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Step, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builder disabled here too; derive changed steps with copy.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * state compares by enum constant, and component by its own equals. Unknown fields nested
     * inside the component therefore also affect equality.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Step) return false
      if (unknownFields != other.unknownFields) return false
      if (state != other.state) return false
      if (component != other.component) return false
      return true
    }

    /**
     * An enum's hashCode is its identity hash, so equal steps can hash differently across JVM
     * runs. The value is stable within one process, which is all the cache and hash-based
     * collections need, but it must not be persisted.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + state.hashCode()
        result = result * 37 + (component?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * state is always printed, even when it is STEP_STATE_UNKNOWN; component appears only when
     * set.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """state=$state"""
      if (component != null) result += """component=$component"""
      return result.joinToString(prefix = "Step{", separator = ", ", postfix = "}")
    }

    /**
     * Derives a changed step. unknownFields carries over unless it is replaced. A Component passed
     * in has already passed its own one-of check when it was built.
     */
    fun copy(
      state: StepState = this.state,
      component: Component? = this.component,
      unknownFields: ByteString = this.unknownFields,
    ): Step = Step(state, component, unknownFields)

    /**
     * A proto one-of named type: at most one of arrival_by and wait_for_batch may be set, and both
     * may be null when a step has no payload. The members have oneofName and no OMIT_IDENTITY
     * label, so a set member is written even if every field inside it is a default, and its
     * presence survives a round trip.
     */
    class Component(
      @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer${'$'}Step${'$'}ArrivalByComponent#ADAPTER",
        jsonName = "arrivalBy",
        oneofName = "type",
        schemaIndex = 0,
      )
      val arrival_by: ArrivalByComponent? = null,
      @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer${'$'}Step${'$'}WaitForBatchComponent#ADAPTER",
        jsonName = "waitForBatch",
        oneofName = "type",
        schemaIndex = 1,
      )
      val wait_for_batch: WaitForBatchComponent? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Component, Nothing>(ADAPTER, unknownFields) {
      // Checked at every construction, including inside decode and copy. For example,
      // Component(arrival_by = a, wait_for_batch = w) throws IllegalArgumentException with the
      // message below, while Component() and Component(arrival_by = a) are accepted.
      init {
        require(countNonNull(arrival_by, wait_for_batch) <= 1) {
          "At most one of arrival_by, wait_for_batch may be non-null"
        }
      }

      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      // Both members and unknownFields take part in the comparison. An empty Component() is
      // therefore equal to another empty Component() but not to one carrying an unrecognized
      // future member in unknownFields.
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Component) return false
        if (unknownFields != other.unknownFields) return false
        if (arrival_by != other.arrival_by) return false
        if (wait_for_batch != other.wait_for_batch) return false
        return true
      }

      // At most one member adds a non-zero term. For an empty component the result is
      // unknownFields.hashCode() * 37 * 37, since both members add 0.
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (arrival_by?.hashCode() ?: 0)
          result = result * 37 + (wait_for_batch?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      // With neither member set this prints Component{}. With one set, only that member's name and
      // value appear.
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (arrival_by != null) result += """arrival_by=$arrival_by"""
        if (wait_for_batch != null) result += """wait_for_batch=$wait_for_batch"""
        return result.joinToString(prefix = "Component{", separator = ", ", postfix = "}")
      }

      // Calling copy(wait_for_batch = w) on a component that has arrival_by set fails the init
      // check. Clear the other member in the same call, for example copy(arrival_by = null,
      // wait_for_batch = w).
      fun copy(
        arrival_by: ArrivalByComponent? = this.arrival_by,
        wait_for_batch: WaitForBatchComponent? = this.wait_for_batch,
        unknownFields: ByteString = this.unknownFields,
      ): Component = Component(arrival_by, wait_for_batch, unknownFields)

      companion object {
        // Serializer for the one-of wrapper. Like the others, it carries the type URL with the
        // full nesting path, so this State-free Component is distinct from any other Component
        // type.
        @JvmField
        val ADAPTER: ProtoAdapter<Component> = object : ProtoAdapter<Component>(
          FieldEncoding.LENGTH_DELIMITED, 
          Component::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer.Step.Component", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/lfw/empty_state_recommendations/v1/empty_state_recommendations.proto"
        ) {
          // Both members are summed without a check. The one-of invariant allows at most one to be
          // non-null, and a null member is passed straight to encodedSizeWithTag, which adds
          // nothing for it in Wire's ProtoAdapter. The total is the set member's tagged size plus
          // the unknown bytes.
          override fun encodedSize(value: Component): Int {
            var size = value.unknownFields.size
            size += ArrivalByComponent.ADAPTER.encodedSizeWithTag(1, value.arrival_by)
            size += WaitForBatchComponent.ADAPTER.encodedSizeWithTag(2, value.wait_for_batch)
            return size
          }

          // Tag 1 is written before tag 2, then the unknown bytes. Because of the init check, at
          // most one of the two calls has a value to write.
          override fun encode(writer: ProtoWriter, value: Component) {
            ArrivalByComponent.ADAPTER.encodeWithTag(writer, 1, value.arrival_by)
            WaitForBatchComponent.ADAPTER.encodeWithTag(writer, 2, value.wait_for_batch)
            writer.writeBytes(value.unknownFields)
          }

          // The tags run 2 then 1 because the reverse writer fills from the end; the resulting
          // bytes read tag 1 before tag 2, as in the forward overload.
          override fun encode(writer: ReverseProtoWriter, value: Component) {
            writer.writeBytes(value.unknownFields)
            WaitForBatchComponent.ADAPTER.encodeWithTag(writer, 2, value.wait_for_batch)
            ArrivalByComponent.ADAPTER.encodeWithTag(writer, 1, value.arrival_by)
          }

          // A repeated record for the same tag replaces the earlier value rather than merging with
          // it. If the input carries both tag 1 and tag 2, both locals end up set and the
          // constructor's require throws, so such input fails to decode instead of choosing one.
          override fun decode(reader: ProtoReader): Component {
            var arrival_by: ArrivalByComponent? = null
            var wait_for_batch: WaitForBatchComponent? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> arrival_by = ArrivalByComponent.ADAPTER.decode(reader)
                2 -> wait_for_batch = WaitForBatchComponent.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Component(
              arrival_by = arrival_by,
              wait_for_batch = wait_for_batch,
              unknownFields = unknownFields
            )
          }

          // Whichever member is present is redacted through its own adapter. The let calls keep an
          // absent member null, so the one-of check still holds on the copy.
          override fun redact(value: Component): Component = value.copy(
            arrival_by = value.arrival_by?.let(ArrivalByComponent.ADAPTER::redact),
            wait_for_batch = value.wait_for_batch?.let(WaitForBatchComponent.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        // Java serialization id for Component.
        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Payload for an arrival-by step: two int64 ids and an optional one-of State. The ids use
     * OMIT_IDENTITY, so an id of 0 and an unset id look the same on the wire and both decode as 0.
     */
    class ArrivalByComponent(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "warehouseLocationId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      val warehouse_location_id: Long = 0L,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "warehouseId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      val warehouse_id: Long = 0L,
      @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer${'$'}Step${'$'}ArrivalByComponent${'$'}State#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
      )
      val state: State? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ArrivalByComponent, Nothing>(ADAPTER, unknownFields) {
      /**
       * Builder disabled; use copy to change ids or state.
       */
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Both ids compare as primitive longs, and state by its own equals.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ArrivalByComponent) return false
        if (unknownFields != other.unknownFields) return false
        if (warehouse_location_id != other.warehouse_location_id) return false
        if (warehouse_id != other.warehouse_id) return false
        if (state != other.state) return false
        return true
      }

      /**
       * Long.hashCode XORs the upper and lower 32-bit halves. For example, 1L and 1L shl 32 both
       * hash to 1, so such ids collide in the hash but not in equals.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + warehouse_location_id.hashCode()
          result = result * 37 + warehouse_id.hashCode()
          result = result * 37 + (state?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * Both ids are always printed, 0 included, so a default component shows
       * warehouse_location_id=0, warehouse_id=0 and no state.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """warehouse_location_id=$warehouse_location_id"""
        result += """warehouse_id=$warehouse_id"""
        if (state != null) result += """state=$state"""
        return result.joinToString(prefix = "ArrivalByComponent{", separator = ", ", postfix = "}")
      }

      /**
       * Derives a changed component. The nested State is reused as is, not rebuilt, unless a new
       * one is passed.
       */
      fun copy(
        warehouse_location_id: Long = this.warehouse_location_id,
        warehouse_id: Long = this.warehouse_id,
        state: State? = this.state,
        unknownFields: ByteString = this.unknownFields,
      ): ArrivalByComponent = ArrivalByComponent(warehouse_location_id, warehouse_id, state,
          unknownFields)

      class State(
        @field:WireField(
          tag = 1,
          adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer${'$'}Step${'$'}ArrivalByComponent${'$'}ArrivalByTodoState#ADAPTER",
          jsonName = "arrivalByTodo",
          oneofName = "type",
          schemaIndex = 0,
        )
        val arrival_by_todo: ArrivalByTodoState? = null,
        @field:WireField(
          tag = 2,
          adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer${'$'}Step${'$'}ArrivalByComponent${'$'}ArrivalByActiveState#ADAPTER",
          jsonName = "arrivalByActive",
          oneofName = "type",
          schemaIndex = 1,
        )
        val arrival_by_active: ArrivalByActiveState? = null,
        @field:WireField(
          tag = 3,
          adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer${'$'}Step${'$'}ArrivalByComponent${'$'}ArrivalByCompletedState#ADAPTER",
          jsonName = "arrivalByCompleted",
          oneofName = "type",
          schemaIndex = 2,
        )
        val arrival_by_completed: ArrivalByCompletedState? = null,
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<State, Nothing>(ADAPTER, unknownFields) {
        // Example: State(arrival_by_todo = t) is accepted. State(arrival_by_todo = t,
        // arrival_by_completed = c) counts 2 non-null members and throws IllegalArgumentException
        // with the message below.
        init {
          require(countNonNull(arrival_by_todo, arrival_by_active, arrival_by_completed) <= 1) {
            "At most one of arrival_by_todo, arrival_by_active, arrival_by_completed may be non-null"
          }
        }

        // Builder disabled; use copy and clear the old stage in the same call.
        override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Equality covers all three stage members and unknownFields. Two States on the same stage
        // with different stage contents are not equal.
        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is State) return false
          if (unknownFields != other.unknownFields) return false
          if (arrival_by_todo != other.arrival_by_todo) return false
          if (arrival_by_active != other.arrival_by_active) return false
          if (arrival_by_completed != other.arrival_by_completed) return false
          return true
        }

        // Only the set member adds a non-zero term; each absent member still multiplies the
        // running value by 37.
        override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (arrival_by_todo?.hashCode() ?: 0)
            result = result * 37 + (arrival_by_active?.hashCode() ?: 0)
            result = result * 37 + (arrival_by_completed?.hashCode() ?: 0)
            super.hashCode = result
          }
          return result
        }

        // Shows only the member that is set, or State{} when none is.
        override fun toString(): String {
          val result = mutableListOf<String>()
          if (arrival_by_todo != null) result += """arrival_by_todo=$arrival_by_todo"""
          if (arrival_by_active != null) result += """arrival_by_active=$arrival_by_active"""
          if (arrival_by_completed != null) result +=
              """arrival_by_completed=$arrival_by_completed"""
          return result.joinToString(prefix = "State{", separator = ", ", postfix = "}")
        }

        fun copy(
          arrival_by_todo: ArrivalByTodoState? = this.arrival_by_todo,
          arrival_by_active: ArrivalByActiveState? = this.arrival_by_active,
          arrival_by_completed: ArrivalByCompletedState? = this.arrival_by_completed,
          unknownFields: ByteString = this.unknownFields,
        ): State = State(arrival_by_todo, arrival_by_active, arrival_by_completed, unknownFields)

        companion object {
          // Two nested classes share the simple name State. Their type URLs differ by the
          // enclosing component (ArrivalByComponent here), which is what tells them apart when
          // packed into google.protobuf.Any.
          @JvmField
          val ADAPTER: ProtoAdapter<State> = object : ProtoAdapter<State>(
            FieldEncoding.LENGTH_DELIMITED, 
            State::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer.Step.ArrivalByComponent.State", 
            PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/lfw/empty_state_recommendations/v1/empty_state_recommendations.proto"
          ) {
            // The sum over the three stages equals the tagged size of whichever one is set, plus
            // the unknown bytes. With no stage set and no unknown bytes the size is 0.
            override fun encodedSize(value: State): Int {
              var size = value.unknownFields.size
              size += ArrivalByTodoState.ADAPTER.encodedSizeWithTag(1, value.arrival_by_todo)
              size += ArrivalByActiveState.ADAPTER.encodedSizeWithTag(2, value.arrival_by_active)
              size += ArrivalByCompletedState.ADAPTER.encodedSizeWithTag(3,
                  value.arrival_by_completed)
              return size
            }

            // Tags 1, 2, 3 in order, then the unknown bytes; at most one stage call writes
            // anything.
            override fun encode(writer: ProtoWriter, value: State) {
              ArrivalByTodoState.ADAPTER.encodeWithTag(writer, 1, value.arrival_by_todo)
              ArrivalByActiveState.ADAPTER.encodeWithTag(writer, 2, value.arrival_by_active)
              ArrivalByCompletedState.ADAPTER.encodeWithTag(writer, 3, value.arrival_by_completed)
              writer.writeBytes(value.unknownFields)
            }

            // The tags run 3, 2, 1 so that the reverse-filled buffer reads 1, 2, 3, matching the
            // forward writer.
            override fun encode(writer: ReverseProtoWriter, value: State) {
              writer.writeBytes(value.unknownFields)
              ArrivalByCompletedState.ADAPTER.encodeWithTag(writer, 3, value.arrival_by_completed)
              ArrivalByActiveState.ADAPTER.encodeWithTag(writer, 2, value.arrival_by_active)
              ArrivalByTodoState.ADAPTER.encodeWithTag(writer, 1, value.arrival_by_todo)
            }

            // A later record for the same tag replaces the earlier one. Records for two different
            // stage tags both get assigned, and the constructor then rejects the result, so that
            // input cannot be decoded.
            override fun decode(reader: ProtoReader): State {
              var arrival_by_todo: ArrivalByTodoState? = null
              var arrival_by_active: ArrivalByActiveState? = null
              var arrival_by_completed: ArrivalByCompletedState? = null
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> arrival_by_todo = ArrivalByTodoState.ADAPTER.decode(reader)
                  2 -> arrival_by_active = ArrivalByActiveState.ADAPTER.decode(reader)
                  3 -> arrival_by_completed = ArrivalByCompletedState.ADAPTER.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return State(
                arrival_by_todo = arrival_by_todo,
                arrival_by_active = arrival_by_active,
                arrival_by_completed = arrival_by_completed,
                unknownFields = unknownFields
              )
            }

            // Each stage present is passed through its own adapter's redact, and unknown fields
            // are cleared.
            override fun redact(value: State): State = value.copy(
              arrival_by_todo = value.arrival_by_todo?.let(ArrivalByTodoState.ADAPTER::redact),
              arrival_by_active = value.arrival_by_active?.let(ArrivalByActiveState.ADAPTER::redact),
              arrival_by_completed = value.arrival_by_completed?.let(ArrivalByCompletedState.ADAPTER::redact),
              unknownFields = ByteString.EMPTY
            )
          }

          // Java serialization id for the arrival-by State.
          private const val serialVersionUID: Long = 0L
        }
      }

      class ArrivalByTodoState(
        @field:WireField(
          tag = 1,
          adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 0,
        )
        val title: IDSText? = null,
        @field:WireField(
          tag = 2,
          adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 1,
        )
        val description: IDSText? = null,
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<ArrivalByTodoState, Nothing>(ADAPTER, unknownFields) {
        /**
         * Builder disabled; use copy.
         */
        override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Title and description are compared by IDSText equality, so a missing title is not equal
         * to an empty IDSText title.
         */
        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is ArrivalByTodoState) return false
          if (unknownFields != other.unknownFields) return false
          if (title != other.title) return false
          if (description != other.description) return false
          return true
        }

        /**
         * Folds title then description; swapping the two texts changes the hash because of the
         * multiply by 37 between them.
         */
        override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (description?.hashCode() ?: 0)
            super.hashCode = result
          }
          return result
        }

        override fun toString(): String {
          val result = mutableListOf<String>()
          if (title != null) result += """title=$title"""
          if (description != null) result += """description=$description"""
          return result.joinToString(prefix = "ArrivalByTodoState{", separator = ", ", postfix =
              "}")
        }

        fun copy(
          title: IDSText? = this.title,
          description: IDSText? = this.description,
          unknownFields: ByteString = this.unknownFields,
        ): ArrivalByTodoState = ArrivalByTodoState(title, description, unknownFields)

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<ArrivalByTodoState> = object : ProtoAdapter<ArrivalByTodoState>(
            FieldEncoding.LENGTH_DELIMITED, 
            ArrivalByTodoState::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer.Step.ArrivalByComponent.ArrivalByTodoState", 
            PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/lfw/empty_state_recommendations/v1/empty_state_recommendations.proto"
          ) {
            // Two optional IDSText records plus unknown bytes. An absent text adds nothing, and a
            // present one adds its tag, length prefix and body.
            override fun encodedSize(value: ArrivalByTodoState): Int {
              var size = value.unknownFields.size
              size += IDSText.ADAPTER.encodedSizeWithTag(1, value.title)
              size += IDSText.ADAPTER.encodedSizeWithTag(2, value.description)
              return size
            }

            // Forward order: title (tag 1), description (tag 2), then the unknown bytes.
            override fun encode(writer: ProtoWriter, value: ArrivalByTodoState) {
              IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
              IDSText.ADAPTER.encodeWithTag(writer, 2, value.description)
              writer.writeBytes(value.unknownFields)
            }

            // Reverse order so the finished buffer still starts with tag 1.
            override fun encode(writer: ReverseProtoWriter, value: ArrivalByTodoState) {
              writer.writeBytes(value.unknownFields)
              IDSText.ADAPTER.encodeWithTag(writer, 2, value.description)
              IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
            }

            // Each text record replaces any earlier one with the same tag. Unrecognized tags are
            // kept, so a newer schema's extra fields survive a pass through this code.
            override fun decode(reader: ProtoReader): ArrivalByTodoState {
              var title: IDSText? = null
              var description: IDSText? = null
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> title = IDSText.ADAPTER.decode(reader)
                  2 -> description = IDSText.ADAPTER.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return ArrivalByTodoState(
                title = title,
                description = description,
                unknownFields = unknownFields
              )
            }

            // Both texts go through IDSText's redact, and unknown fields are dropped.
            override fun redact(value: ArrivalByTodoState): ArrivalByTodoState = value.copy(
              title = value.title?.let(IDSText.ADAPTER::redact),
              description = value.description?.let(IDSText.ADAPTER::redact),
              unknownFields = ByteString.EMPTY
            )
          }

          // Java serialization id for ArrivalByTodoState.
          private const val serialVersionUID: Long = 0L
        }
      }

      /**
       * Content for the active stage: two texts, a google.type.PostalAddress, a marker color enum,
       * a navigate action and a google.type.LatLng. guarantee_store_address is typed as LatLng, a
       * latitude/longitude pair, while the postal form sits in address. marker_color is non-null
       * and defaults to IDS_COLOR_UNKNOWN.
       */
      class ArrivalByActiveState(
        @field:WireField(
          tag = 1,
          adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 0,
        )
        val title: IDSText? = null,
        @field:WireField(
          tag = 2,
          adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 1,
        )
        val description: IDSText? = null,
        @field:WireField(
          tag = 3,
          adapter = "com.google.type.PostalAddress#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 2,
        )
        val address: PostalAddress? = null,
        @field:WireField(
          tag = 4,
          adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
          jsonName = "markerColor",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 3,
        )
        val marker_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
        @field:WireField(
          tag = 5,
          adapter = "instacart.fulfillment.public_apis.lfw.shared.v1.NavigateAction#ADAPTER",
          jsonName = "navigateAction",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 4,
        )
        val navigate_action: NavigateAction? = null,
        @field:WireField(
          tag = 6,
          adapter = "com.google.type.LatLng#ADAPTER",
          jsonName = "guaranteeStoreAddress",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 5,
        )
        val guarantee_store_address: LatLng? = null,
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<ArrivalByActiveState, Nothing>(ADAPTER, unknownFields) {
        // Builder disabled; use copy.
        override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Compares all six fields plus unknownFields. marker_color compares by enum constant, and
        // the message fields by their own equals.
        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is ArrivalByActiveState) return false
          if (unknownFields != other.unknownFields) return false
          if (title != other.title) return false
          if (description != other.description) return false
          if (address != other.address) return false
          if (marker_color != other.marker_color) return false
          if (navigate_action != other.navigate_action) return false
          if (guarantee_store_address != other.guarantee_store_address) return false
          return true
        }

        // marker_color is never null, so it contributes its enum hashCode directly with no null
        // fallback; like any enum hash, that value is identity-based and varies between runs.
        override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (description?.hashCode() ?: 0)
            result = result * 37 + (address?.hashCode() ?: 0)
            result = result * 37 + marker_color.hashCode()
            result = result * 37 + (navigate_action?.hashCode() ?: 0)
            result = result * 37 + (guarantee_store_address?.hashCode() ?: 0)
            super.hashCode = result
          }
          return result
        }

        // marker_color is printed even when it is IDS_COLOR_UNKNOWN, and the nullable fields are
        // skipped when absent.
        override fun toString(): String {
          val result = mutableListOf<String>()
          if (title != null) result += """title=$title"""
          if (description != null) result += """description=$description"""
          if (address != null) result += """address=$address"""
          result += """marker_color=$marker_color"""
          if (navigate_action != null) result += """navigate_action=$navigate_action"""
          if (guarantee_store_address != null) result +=
              """guarantee_store_address=$guarantee_store_address"""
          return result.joinToString(prefix = "ArrivalByActiveState{", separator = ", ", postfix =
              "}")
        }

        // Derives a changed active state. Setting marker_color back to IDS_COLOR_UNKNOWN means tag
        // 4 is no longer written.
        fun copy(
          title: IDSText? = this.title,
          description: IDSText? = this.description,
          address: PostalAddress? = this.address,
          marker_color: IDSColor = this.marker_color,
          navigate_action: NavigateAction? = this.navigate_action,
          guarantee_store_address: LatLng? = this.guarantee_store_address,
          unknownFields: ByteString = this.unknownFields,
        ): ArrivalByActiveState = ArrivalByActiveState(title, description, address, marker_color,
            navigate_action, guarantee_store_address, unknownFields)

        companion object {
          // Serializer for the active stage, combining this package's types with google.type
          // messages.
          @JvmField
          val ADAPTER: ProtoAdapter<ArrivalByActiveState> = object :
              ProtoAdapter<ArrivalByActiveState>(
            FieldEncoding.LENGTH_DELIMITED, 
            ArrivalByActiveState::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer.Step.ArrivalByComponent.ArrivalByActiveState", 
            PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/lfw/empty_state_recommendations/v1/empty_state_recommendations.proto"
          ) {
            // Must make the same skip decisions as both encode overloads. In particular, the color
            // check below must match theirs, or length prefixes would not fit the body.
            override fun encodedSize(value: ArrivalByActiveState): Int {
              var size = value.unknownFields.size
              size += IDSText.ADAPTER.encodedSizeWithTag(1, value.title)
              size += IDSText.ADAPTER.encodedSizeWithTag(2, value.description)
              size += PostalAddress.ADAPTER.encodedSizeWithTag(3, value.address)
              // IDS_COLOR_UNKNOWN is the enum's identity value and adds nothing. Any other color
              // adds its tag byte plus its varint.
              if (value.marker_color != IDSColor.IDS_COLOR_UNKNOWN) size +=
                  IDSColor.ADAPTER.encodedSizeWithTag(4, value.marker_color)
              size += NavigateAction.ADAPTER.encodedSizeWithTag(5, value.navigate_action)
              size += LatLng.ADAPTER.encodedSizeWithTag(6, value.guarantee_store_address)
              return size
            }

            // Tag order 1 to 6, then the unknown bytes. Nullable messages are handed to
            // encodeWithTag without a check.
            override fun encode(writer: ProtoWriter, value: ArrivalByActiveState) {
              IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
              IDSText.ADAPTER.encodeWithTag(writer, 2, value.description)
              PostalAddress.ADAPTER.encodeWithTag(writer, 3, value.address)
              // Skipping the default color is lossless, because input with no tag 4 decodes back
              // to IDS_COLOR_UNKNOWN.
              if (value.marker_color != IDSColor.IDS_COLOR_UNKNOWN)
                  IDSColor.ADAPTER.encodeWithTag(writer, 4, value.marker_color)
              NavigateAction.ADAPTER.encodeWithTag(writer, 5, value.navigate_action)
              LatLng.ADAPTER.encodeWithTag(writer, 6, value.guarantee_store_address)
              writer.writeBytes(value.unknownFields)
            }

            // The exact reverse of the forward sequence, with the color skip kept in the same
            // place.
            override fun encode(writer: ReverseProtoWriter, value: ArrivalByActiveState) {
              writer.writeBytes(value.unknownFields)
              LatLng.ADAPTER.encodeWithTag(writer, 6, value.guarantee_store_address)
              NavigateAction.ADAPTER.encodeWithTag(writer, 5, value.navigate_action)
              if (value.marker_color != IDSColor.IDS_COLOR_UNKNOWN)
                  IDSColor.ADAPTER.encodeWithTag(writer, 4, value.marker_color)
              PostalAddress.ADAPTER.encodeWithTag(writer, 3, value.address)
              IDSText.ADAPTER.encodeWithTag(writer, 2, value.description)
              IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
            }

            // The locals start at the constructor defaults, so any tag missing from the input
            // gives the same value a fresh instance would have.
            override fun decode(reader: ProtoReader): ArrivalByActiveState {
              var title: IDSText? = null
              var description: IDSText? = null
              var address: PostalAddress? = null
              var marker_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
              var navigate_action: NavigateAction? = null
              var guarantee_store_address: LatLng? = null
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> title = IDSText.ADAPTER.decode(reader)
                  2 -> description = IDSText.ADAPTER.decode(reader)
                  3 -> address = PostalAddress.ADAPTER.decode(reader)
                  // When IDSColor.ADAPTER throws EnumConstantNotFoundException for a number it
                  // does not recognize, the whole message does not fail. The number is stored as
                  // an unknown varint under tag 4, marker_color keeps IDS_COLOR_UNKNOWN, and
                  // re-encoding replays the saved number from unknownFields.
                  4 -> try {
                    marker_color = IDSColor.ADAPTER.decode(reader)
                  } catch (e: EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  5 -> navigate_action = NavigateAction.ADAPTER.decode(reader)
                  6 -> guarantee_store_address = LatLng.ADAPTER.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return ArrivalByActiveState(
                title = title,
                description = description,
                address = address,
                marker_color = marker_color,
                navigate_action = navigate_action,
                guarantee_store_address = guarantee_store_address,
                unknownFields = unknownFields
              )
            }

            // marker_color is kept because an enum has nothing to redact. Every nested message,
            // including both google.type values, goes through its own adapter.
            override fun redact(value: ArrivalByActiveState): ArrivalByActiveState = value.copy(
              title = value.title?.let(IDSText.ADAPTER::redact),
              description = value.description?.let(IDSText.ADAPTER::redact),
              address = value.address?.let(PostalAddress.ADAPTER::redact),
              navigate_action = value.navigate_action?.let(NavigateAction.ADAPTER::redact),
              guarantee_store_address = value.guarantee_store_address?.let(LatLng.ADAPTER::redact),
              unknownFields = ByteString.EMPTY
            )
          }

          // Java serialization id for ArrivalByActiveState.
          private const val serialVersionUID: Long = 0L
        }
      }

      /**
       * Content for the completed stage: an optional title, a marker color (default
       * IDS_COLOR_UNKNOWN) and an optional completed icon.
       */
      class ArrivalByCompletedState(
        @field:WireField(
          tag = 1,
          adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 0,
        )
        val title: IDSText? = null,
        @field:WireField(
          tag = 2,
          adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
          jsonName = "markerColor",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 1,
        )
        val marker_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
        @field:WireField(
          tag = 3,
          adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
          jsonName = "completedIcon",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 2,
        )
        val completed_icon: IDSIcon? = null,
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<ArrivalByCompletedState, Nothing>(ADAPTER, unknownFields) {
        /**
         * Builder disabled; use copy.
         */
        override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Field-by-field comparison including unknownFields, so a stored unrecognized color number
         * makes two otherwise equal instances differ.
         */
        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is ArrivalByCompletedState) return false
          if (unknownFields != other.unknownFields) return false
          if (title != other.title) return false
          if (marker_color != other.marker_color) return false
          if (completed_icon != other.completed_icon) return false
          return true
        }

        /**
         * Folds title, color and icon in declaration order, not in tag order; here the two orders
         * happen to match.
         */
        override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + marker_color.hashCode()
            result = result * 37 + (completed_icon?.hashCode() ?: 0)
            super.hashCode = result
          }
          return result
        }

        /**
         * The color is always shown; the title and icon only when present.
         */
        override fun toString(): String {
          val result = mutableListOf<String>()
          if (title != null) result += """title=$title"""
          result += """marker_color=$marker_color"""
          if (completed_icon != null) result += """completed_icon=$completed_icon"""
          return result.joinToString(prefix = "ArrivalByCompletedState{", separator = ", ", postfix =
              "}")
        }

        /**
         * Derives a changed completed state; the other fields and unknownFields carry over.
         */
        fun copy(
          title: IDSText? = this.title,
          marker_color: IDSColor = this.marker_color,
          completed_icon: IDSIcon? = this.completed_icon,
          unknownFields: ByteString = this.unknownFields,
        ): ArrivalByCompletedState = ArrivalByCompletedState(title, marker_color, completed_icon,
            unknownFields)

        companion object {
          // Serializer for the completed stage.
          @JvmField
          val ADAPTER: ProtoAdapter<ArrivalByCompletedState> = object :
              ProtoAdapter<ArrivalByCompletedState>(
            FieldEncoding.LENGTH_DELIMITED, 
            ArrivalByCompletedState::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer.Step.ArrivalByComponent.ArrivalByCompletedState", 
            PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/lfw/empty_state_recommendations/v1/empty_state_recommendations.proto"
          ) {
            // The color is sized only when it is not the default, mirroring the checks in both
            // encode overloads.
            override fun encodedSize(value: ArrivalByCompletedState): Int {
              var size = value.unknownFields.size
              size += IDSText.ADAPTER.encodedSizeWithTag(1, value.title)
              if (value.marker_color != IDSColor.IDS_COLOR_UNKNOWN) size +=
                  IDSColor.ADAPTER.encodedSizeWithTag(2, value.marker_color)
              size += IDSIcon.ADAPTER.encodedSizeWithTag(3, value.completed_icon)
              return size
            }

            // Forward order: title, color (only when non-default), icon, then the unknown bytes.
            override fun encode(writer: ProtoWriter, value: ArrivalByCompletedState) {
              IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
              if (value.marker_color != IDSColor.IDS_COLOR_UNKNOWN)
                  IDSColor.ADAPTER.encodeWithTag(writer, 2, value.marker_color)
              IDSIcon.ADAPTER.encodeWithTag(writer, 3, value.completed_icon)
              writer.writeBytes(value.unknownFields)
            }

            // Reverse order with the same color check, so both writers produce identical bytes.
            override fun encode(writer: ReverseProtoWriter, value: ArrivalByCompletedState) {
              writer.writeBytes(value.unknownFields)
              IDSIcon.ADAPTER.encodeWithTag(writer, 3, value.completed_icon)
              if (value.marker_color != IDSColor.IDS_COLOR_UNKNOWN)
                  IDSColor.ADAPTER.encodeWithTag(writer, 2, value.marker_color)
              IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
            }

            // The locals start at the constructor defaults; a missing tag 2 leaves the color at
            // IDS_COLOR_UNKNOWN.
            override fun decode(reader: ProtoReader): ArrivalByCompletedState {
              var title: IDSText? = null
              var marker_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
              var completed_icon: IDSIcon? = null
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> title = IDSText.ADAPTER.decode(reader)
                  // An unrecognized color number is kept as an unknown varint under tag 2 rather
                  // than failing the decode, and the field keeps its default.
                  2 -> try {
                    marker_color = IDSColor.ADAPTER.decode(reader)
                  } catch (e: EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  3 -> completed_icon = IDSIcon.ADAPTER.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return ArrivalByCompletedState(
                title = title,
                marker_color = marker_color,
                completed_icon = completed_icon,
                unknownFields = unknownFields
              )
            }

            // The title and icon are redacted through their adapters, the color is kept, and
            // unknown fields are dropped.
            override fun redact(value: ArrivalByCompletedState): ArrivalByCompletedState =
                value.copy(
              title = value.title?.let(IDSText.ADAPTER::redact),
              completed_icon = value.completed_icon?.let(IDSIcon.ADAPTER::redact),
              unknownFields = ByteString.EMPTY
            )
          }

          // Java serialization id for ArrivalByCompletedState.
          private const val serialVersionUID: Long = 0L
        }
      }

      companion object {
        /**
         * Serializer for the arrival-by payload; it delegates the nested State to State.ADAPTER.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ArrivalByComponent> = object : ProtoAdapter<ArrivalByComponent>(
          FieldEncoding.LENGTH_DELIMITED, 
          ArrivalByComponent::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer.Step.ArrivalByComponent", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/lfw/empty_state_recommendations/v1/empty_state_recommendations.proto"
        ) {
          // A zero id adds nothing. A non-zero id adds one tag byte plus its varint: for example,
          // 300 needs two varint bytes (three bytes in all), and any negative int64 always needs
          // ten varint bytes.
          override fun encodedSize(value: ArrivalByComponent): Int {
            var size = value.unknownFields.size
            if (value.warehouse_location_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
                value.warehouse_location_id)
            if (value.warehouse_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
                value.warehouse_id)
            size += State.ADAPTER.encodedSizeWithTag(3, value.state)
            return size
          }

          // Ids are written only when non-zero, then the state when present, then the unknown
          // bytes.
          override fun encode(writer: ProtoWriter, value: ArrivalByComponent) {
            if (value.warehouse_location_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                value.warehouse_location_id)
            if (value.warehouse_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                value.warehouse_id)
            State.ADAPTER.encodeWithTag(writer, 3, value.state)
            writer.writeBytes(value.unknownFields)
          }

          // Unknown bytes, state, then ids 2 and 1, back to front, so the output order matches the
          // forward writer.
          override fun encode(writer: ReverseProtoWriter, value: ArrivalByComponent) {
            writer.writeBytes(value.unknownFields)
            State.ADAPTER.encodeWithTag(writer, 3, value.state)
            if (value.warehouse_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                value.warehouse_id)
            if (value.warehouse_location_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                value.warehouse_location_id)
          }

          // A missing tag leaves the ids at 0 and state null, the same values the constructor
          // defaults give. A repeated id tag keeps the last value read.
          override fun decode(reader: ProtoReader): ArrivalByComponent {
            var warehouse_location_id: Long = 0L
            var warehouse_id: Long = 0L
            var state: State? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> warehouse_location_id = ProtoAdapter.INT64.decode(reader)
                2 -> warehouse_id = ProtoAdapter.INT64.decode(reader)
                3 -> state = State.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return ArrivalByComponent(
              warehouse_location_id = warehouse_location_id,
              warehouse_id = warehouse_id,
              state = state,
              unknownFields = unknownFields
            )
          }

          // Both ids are kept as they are; only the nested State is redacted, and unknown fields
          // are cleared.
          override fun redact(value: ArrivalByComponent): ArrivalByComponent = value.copy(
            state = value.state?.let(State.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Java serialization id for ArrivalByComponent.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Payload for a wait-for-batch step, shaped like ArrivalByComponent with two int64 ids and a
     * State. Its State is a separate nested class with a two-way one-of, and the component sits
     * under tag 2 of Component rather than tag 1.
     */
    class WaitForBatchComponent(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "warehouseLocationId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      val warehouse_location_id: Long = 0L,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "warehouseId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      val warehouse_id: Long = 0L,
      @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer${'$'}Step${'$'}WaitForBatchComponent${'$'}State#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
      )
      val state: State? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<WaitForBatchComponent, Nothing>(ADAPTER, unknownFields) {
      /**
       * Builder disabled; use copy.
       */
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Equality covers both ids, state and unknownFields.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WaitForBatchComponent) return false
        if (unknownFields != other.unknownFields) return false
        if (warehouse_location_id != other.warehouse_location_id) return false
        if (warehouse_id != other.warehouse_id) return false
        if (state != other.state) return false
        return true
      }

      /**
       * The same fold as ArrivalByComponent. A wait-for-batch component and an arrival-by
       * component with identical ids can share a hash, but equals keeps them apart by type.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + warehouse_location_id.hashCode()
          result = result * 37 + warehouse_id.hashCode()
          result = result * 37 + (state?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * Both ids are always printed, and state only when set.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """warehouse_location_id=$warehouse_location_id"""
        result += """warehouse_id=$warehouse_id"""
        if (state != null) result += """state=$state"""
        return result.joinToString(prefix = "WaitForBatchComponent{", separator = ", ", postfix =
            "}")
      }

      /**
       * Derives a changed component, reusing the current State unless a new one is passed.
       */
      fun copy(
        warehouse_location_id: Long = this.warehouse_location_id,
        warehouse_id: Long = this.warehouse_id,
        state: State? = this.state,
        unknownFields: ByteString = this.unknownFields,
      ): WaitForBatchComponent = WaitForBatchComponent(warehouse_location_id, warehouse_id, state,
          unknownFields)

      class State(
        @field:WireField(
          tag = 1,
          adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer${'$'}Step${'$'}WaitForBatchComponent${'$'}WaitForBatchTodoState#ADAPTER",
          jsonName = "waitForBatchTodo",
          oneofName = "type",
          schemaIndex = 0,
        )
        val wait_for_batch_todo: WaitForBatchTodoState? = null,
        @field:WireField(
          tag = 2,
          adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer${'$'}Step${'$'}WaitForBatchComponent${'$'}WaitForBatchActiveState#ADAPTER",
          jsonName = "waitForBatchActive",
          oneofName = "type",
          schemaIndex = 1,
        )
        val wait_for_batch_active: WaitForBatchActiveState? = null,
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<State, Nothing>(ADAPTER, unknownFields) {
        init {
          require(countNonNull(wait_for_batch_todo, wait_for_batch_active) <= 1) {
            "At most one of wait_for_batch_todo, wait_for_batch_active may be non-null"
          }
        }

        // Builder disabled; use copy.
        override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Compares both stage members and unknownFields.
        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is State) return false
          if (unknownFields != other.unknownFields) return false
          if (wait_for_batch_todo != other.wait_for_batch_todo) return false
          if (wait_for_batch_active != other.wait_for_batch_active) return false
          return true
        }

        // An absent member adds 0 after the multiply, so an empty State hashes to
        // unknownFields.hashCode() * 37 * 37.
        override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (wait_for_batch_todo?.hashCode() ?: 0)
            result = result * 37 + (wait_for_batch_active?.hashCode() ?: 0)
            super.hashCode = result
          }
          return result
        }

        // Prints only the set stage, or State{} when none is.
        override fun toString(): String {
          val result = mutableListOf<String>()
          if (wait_for_batch_todo != null) result += """wait_for_batch_todo=$wait_for_batch_todo"""
          if (wait_for_batch_active != null) result +=
              """wait_for_batch_active=$wait_for_batch_active"""
          return result.joinToString(prefix = "State{", separator = ", ", postfix = "}")
        }

        // Switching stages needs the old stage cleared in the same call, for example
        // copy(wait_for_batch_todo = null, wait_for_batch_active = a).
        fun copy(
          wait_for_batch_todo: WaitForBatchTodoState? = this.wait_for_batch_todo,
          wait_for_batch_active: WaitForBatchActiveState? = this.wait_for_batch_active,
          unknownFields: ByteString = this.unknownFields,
        ): State = State(wait_for_batch_todo, wait_for_batch_active, unknownFields)

        companion object {
          // Serializer whose type URL ends in WaitForBatchComponent.State, keeping it distinct
          // from the arrival-by State.
          @JvmField
          val ADAPTER: ProtoAdapter<State> = object : ProtoAdapter<State>(
            FieldEncoding.LENGTH_DELIMITED, 
            State::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer.Step.WaitForBatchComponent.State", 
            PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/lfw/empty_state_recommendations/v1/empty_state_recommendations.proto"
          ) {
            // The size is the tagged size of the single set stage plus the unknown bytes, or just
            // the unknown bytes when no stage is set.
            override fun encodedSize(value: State): Int {
              var size = value.unknownFields.size
              size += WaitForBatchTodoState.ADAPTER.encodedSizeWithTag(1, value.wait_for_batch_todo)
              size += WaitForBatchActiveState.ADAPTER.encodedSizeWithTag(2,
                  value.wait_for_batch_active)
              return size
            }

            // Tag 1 then tag 2, then the unknown bytes.
            override fun encode(writer: ProtoWriter, value: State) {
              WaitForBatchTodoState.ADAPTER.encodeWithTag(writer, 1, value.wait_for_batch_todo)
              WaitForBatchActiveState.ADAPTER.encodeWithTag(writer, 2, value.wait_for_batch_active)
              writer.writeBytes(value.unknownFields)
            }

            // Tag 2 before tag 1 because the reverse writer fills from the end.
            override fun encode(writer: ReverseProtoWriter, value: State) {
              writer.writeBytes(value.unknownFields)
              WaitForBatchActiveState.ADAPTER.encodeWithTag(writer, 2, value.wait_for_batch_active)
              WaitForBatchTodoState.ADAPTER.encodeWithTag(writer, 1, value.wait_for_batch_todo)
            }

            // If both stage tags appear in one input, the constructor throws after the loop, so
            // that input cannot be decoded; a repeated single tag keeps its last value.
            override fun decode(reader: ProtoReader): State {
              var wait_for_batch_todo: WaitForBatchTodoState? = null
              var wait_for_batch_active: WaitForBatchActiveState? = null
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> wait_for_batch_todo = WaitForBatchTodoState.ADAPTER.decode(reader)
                  2 -> wait_for_batch_active = WaitForBatchActiveState.ADAPTER.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return State(
                wait_for_batch_todo = wait_for_batch_todo,
                wait_for_batch_active = wait_for_batch_active,
                unknownFields = unknownFields
              )
            }

            // Each present stage goes through its own adapter's redact, and unknown fields are
            // cleared.
            override fun redact(value: State): State = value.copy(
              wait_for_batch_todo = value.wait_for_batch_todo?.let(WaitForBatchTodoState.ADAPTER::redact),
              wait_for_batch_active = value.wait_for_batch_active?.let(WaitForBatchActiveState.ADAPTER::redact),
              unknownFields = ByteString.EMPTY
            )
          }

          // Java serialization id for the wait-for-batch State.
          private const val serialVersionUID: Long = 0L
        }
      }

      class WaitForBatchTodoState(
        @field:WireField(
          tag = 1,
          adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 0,
        )
        val title: IDSText? = null,
        @field:WireField(
          tag = 2,
          adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 1,
        )
        val description: IDSText? = null,
        @field:WireField(
          tag = 3,
          adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer${'$'}Step${'$'}WaitForBatchComponent${'$'}NearbyStoreList#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 2,
        )
        val stores: NearbyStoreList? = null,
        @field:WireField(
          tag = 4,
          adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
          jsonName = "markerColor",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 3,
        )
        val marker_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<WaitForBatchTodoState, Nothing>(ADAPTER, unknownFields) {
        /**
         * Builder disabled; use copy.
         */
        override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * stores is compared through NearbyStoreList equality, which depends on element order.
         */
        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is WaitForBatchTodoState) return false
          if (unknownFields != other.unknownFields) return false
          if (title != other.title) return false
          if (description != other.description) return false
          if (stores != other.stores) return false
          if (marker_color != other.marker_color) return false
          return true
        }

        /**
         * Folds the fields in tag order 1 to 4; marker_color contributes directly because it is
         * non-null.
         */
        override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (description?.hashCode() ?: 0)
            result = result * 37 + (stores?.hashCode() ?: 0)
            result = result * 37 + marker_color.hashCode()
            super.hashCode = result
          }
          return result
        }

        /**
         * The color is always printed; the texts and stores only when present.
         */
        override fun toString(): String {
          val result = mutableListOf<String>()
          if (title != null) result += """title=$title"""
          if (description != null) result += """description=$description"""
          if (stores != null) result += """stores=$stores"""
          result += """marker_color=$marker_color"""
          return result.joinToString(prefix = "WaitForBatchTodoState{", separator = ", ", postfix =
              "}")
        }

        fun copy(
          title: IDSText? = this.title,
          description: IDSText? = this.description,
          stores: NearbyStoreList? = this.stores,
          marker_color: IDSColor = this.marker_color,
          unknownFields: ByteString = this.unknownFields,
        ): WaitForBatchTodoState = WaitForBatchTodoState(title, description, stores, marker_color,
            unknownFields)

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<WaitForBatchTodoState> = object :
              ProtoAdapter<WaitForBatchTodoState>(
            FieldEncoding.LENGTH_DELIMITED, 
            WaitForBatchTodoState::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer.Step.WaitForBatchComponent.WaitForBatchTodoState", 
            PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/lfw/empty_state_recommendations/v1/empty_state_recommendations.proto"
          ) {
            // The color is sized only when it is not IDS_COLOR_UNKNOWN, matching both encode
            // overloads. The store list is sized whenever it is non-null, even when it is empty.
            override fun encodedSize(value: WaitForBatchTodoState): Int {
              var size = value.unknownFields.size
              size += IDSText.ADAPTER.encodedSizeWithTag(1, value.title)
              size += IDSText.ADAPTER.encodedSizeWithTag(2, value.description)
              size += NearbyStoreList.ADAPTER.encodedSizeWithTag(3, value.stores)
              if (value.marker_color != IDSColor.IDS_COLOR_UNKNOWN) size +=
                  IDSColor.ADAPTER.encodedSizeWithTag(4, value.marker_color)
              return size
            }

            // Forward order: tags 1 to 3, the color (only when non-default), then the unknown
            // bytes.
            override fun encode(writer: ProtoWriter, value: WaitForBatchTodoState) {
              IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
              IDSText.ADAPTER.encodeWithTag(writer, 2, value.description)
              NearbyStoreList.ADAPTER.encodeWithTag(writer, 3, value.stores)
              if (value.marker_color != IDSColor.IDS_COLOR_UNKNOWN)
                  IDSColor.ADAPTER.encodeWithTag(writer, 4, value.marker_color)
              writer.writeBytes(value.unknownFields)
            }

            // Mirror of the forward order, with the same color check.
            override fun encode(writer: ReverseProtoWriter, value: WaitForBatchTodoState) {
              writer.writeBytes(value.unknownFields)
              if (value.marker_color != IDSColor.IDS_COLOR_UNKNOWN)
                  IDSColor.ADAPTER.encodeWithTag(writer, 4, value.marker_color)
              NearbyStoreList.ADAPTER.encodeWithTag(writer, 3, value.stores)
              IDSText.ADAPTER.encodeWithTag(writer, 2, value.description)
              IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
            }

            // The locals start at the constructor defaults, so a missing tag gives the value of a
            // fresh instance.
            override fun decode(reader: ProtoReader): WaitForBatchTodoState {
              var title: IDSText? = null
              var description: IDSText? = null
              var stores: NearbyStoreList? = null
              var marker_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> title = IDSText.ADAPTER.decode(reader)
                  2 -> description = IDSText.ADAPTER.decode(reader)
                  3 -> stores = NearbyStoreList.ADAPTER.decode(reader)
                  // An unrecognized color number is saved as an unknown varint under tag 4, and
                  // marker_color stays IDS_COLOR_UNKNOWN rather than the decode failing.
                  4 -> try {
                    marker_color = IDSColor.ADAPTER.decode(reader)
                  } catch (e: EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  else -> reader.readUnknownField(tag)
                }
              }
              return WaitForBatchTodoState(
                title = title,
                description = description,
                stores = stores,
                marker_color = marker_color,
                unknownFields = unknownFields
              )
            }

            // The texts and the store list are redacted through their adapters, the color is kept,
            // and unknown fields are dropped.
            override fun redact(value: WaitForBatchTodoState): WaitForBatchTodoState = value.copy(
              title = value.title?.let(IDSText.ADAPTER::redact),
              description = value.description?.let(IDSText.ADAPTER::redact),
              stores = value.stores?.let(NearbyStoreList.ADAPTER::redact),
              unknownFields = ByteString.EMPTY
            )
          }

          // Java serialization id for WaitForBatchTodoState.
          private const val serialVersionUID: Long = 0L
        }
      }

      class WaitForBatchActiveState(
        @field:WireField(
          tag = 1,
          adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 0,
        )
        val title: IDSText? = null,
        @field:WireField(
          tag = 2,
          adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 1,
        )
        val description: IDSText? = null,
        @field:WireField(
          tag = 3,
          adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer${'$'}Step${'$'}WaitForBatchComponent${'$'}NearbyStoreList#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 2,
        )
        val stores: NearbyStoreList? = null,
        @field:WireField(
          tag = 4,
          adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
          jsonName = "markerColor",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 3,
        )
        val marker_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<WaitForBatchActiveState, Nothing>(ADAPTER, unknownFields) {
        /**
         * Builder disabled; use copy.
         */
        override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is WaitForBatchActiveState) return false
          if (unknownFields != other.unknownFields) return false
          if (title != other.title) return false
          if (description != other.description) return false
          if (stores != other.stores) return false
          if (marker_color != other.marker_color) return false
          return true
        }

        override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (description?.hashCode() ?: 0)
            result = result * 37 + (stores?.hashCode() ?: 0)
            result = result * 37 + marker_color.hashCode()
            super.hashCode = result
          }
          return result
        }

        /**
         * The color is always printed; the other fields only when present.
         */
        override fun toString(): String {
          val result = mutableListOf<String>()
          if (title != null) result += """title=$title"""
          if (description != null) result += """description=$description"""
          if (stores != null) result += """stores=$stores"""
          result += """marker_color=$marker_color"""
          return result.joinToString(prefix = "WaitForBatchActiveState{", separator = ", ", postfix =
              "}")
        }

        /**
         * Derives a changed active state; unknownFields carries over unless replaced.
         */
        fun copy(
          title: IDSText? = this.title,
          description: IDSText? = this.description,
          stores: NearbyStoreList? = this.stores,
          marker_color: IDSColor = this.marker_color,
          unknownFields: ByteString = this.unknownFields,
        ): WaitForBatchActiveState = WaitForBatchActiveState(title, description, stores, marker_color,
            unknownFields)

        companion object {
          // Serializer for the wait-for-batch active stage.
          @JvmField
          val ADAPTER: ProtoAdapter<WaitForBatchActiveState> = object :
              ProtoAdapter<WaitForBatchActiveState>(
            FieldEncoding.LENGTH_DELIMITED, 
            WaitForBatchActiveState::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer.Step.WaitForBatchComponent.WaitForBatchActiveState", 
            PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/lfw/empty_state_recommendations/v1/empty_state_recommendations.proto"
          ) {
            override fun encodedSize(value: WaitForBatchActiveState): Int {
              var size = value.unknownFields.size
              size += IDSText.ADAPTER.encodedSizeWithTag(1, value.title)
              size += IDSText.ADAPTER.encodedSizeWithTag(2, value.description)
              size += NearbyStoreList.ADAPTER.encodedSizeWithTag(3, value.stores)
              if (value.marker_color != IDSColor.IDS_COLOR_UNKNOWN) size +=
                  IDSColor.ADAPTER.encodedSizeWithTag(4, value.marker_color)
              return size
            }

            // Forward order: tags 1 to 3, the color when non-default, then the unknown bytes.
            override fun encode(writer: ProtoWriter, value: WaitForBatchActiveState) {
              IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
              IDSText.ADAPTER.encodeWithTag(writer, 2, value.description)
              NearbyStoreList.ADAPTER.encodeWithTag(writer, 3, value.stores)
              if (value.marker_color != IDSColor.IDS_COLOR_UNKNOWN)
                  IDSColor.ADAPTER.encodeWithTag(writer, 4, value.marker_color)
              writer.writeBytes(value.unknownFields)
            }

            // Reverse order with the same color check, so both writers agree on the bytes.
            override fun encode(writer: ReverseProtoWriter, value: WaitForBatchActiveState) {
              writer.writeBytes(value.unknownFields)
              if (value.marker_color != IDSColor.IDS_COLOR_UNKNOWN)
                  IDSColor.ADAPTER.encodeWithTag(writer, 4, value.marker_color)
              NearbyStoreList.ADAPTER.encodeWithTag(writer, 3, value.stores)
              IDSText.ADAPTER.encodeWithTag(writer, 2, value.description)
              IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
            }

            // The locals start at the constructor defaults.
            override fun decode(reader: ProtoReader): WaitForBatchActiveState {
              var title: IDSText? = null
              var description: IDSText? = null
              var stores: NearbyStoreList? = null
              var marker_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> title = IDSText.ADAPTER.decode(reader)
                  2 -> description = IDSText.ADAPTER.decode(reader)
                  3 -> stores = NearbyStoreList.ADAPTER.decode(reader)
                  // An unknown color number is preserved under tag 4 as an unknown varint instead
                  // of aborting the decode.
                  4 -> try {
                    marker_color = IDSColor.ADAPTER.decode(reader)
                  } catch (e: EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  else -> reader.readUnknownField(tag)
                }
              }
              return WaitForBatchActiveState(
                title = title,
                description = description,
                stores = stores,
                marker_color = marker_color,
                unknownFields = unknownFields
              )
            }

            // The texts and the store list are redacted, the color is kept, and unknown fields are
            // dropped.
            override fun redact(value: WaitForBatchActiveState): WaitForBatchActiveState =
                value.copy(
              title = value.title?.let(IDSText.ADAPTER::redact),
              description = value.description?.let(IDSText.ADAPTER::redact),
              stores = value.stores?.let(NearbyStoreList.ADAPTER::redact),
              unknownFields = ByteString.EMPTY
            )
          }

          // Java serialization id for WaitForBatchActiveState.
          private const val serialVersionUID: Long = 0L
        }
      }

      /**
       * A wrapper around a single repeated NearbyStore field, used by both wait-for-batch stages
       * so their store list can be absent rather than empty.
       */
      class NearbyStoreList(
        values: List<NearbyStore> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<NearbyStoreList, Nothing>(ADAPTER, unknownFields) {
        @field:WireField(
          tag = 1,
          adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer${'$'}Step${'$'}WaitForBatchComponent${'$'}NearbyStore#ADAPTER",
          label = WireField.Label.REPEATED,
          schemaIndex = 0,
        )
        /**
         * Held in the body so the constructor's list can be passed through immutableCopyOf.
         * REPEATED writes each store as its own tag-1 record in list order.
         */
        val values: List<NearbyStore> = immutableCopyOf("values", values)

        /**
         * Builder disabled; use copy.
         */
        override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Order-sensitive list comparison plus unknownFields.
         */
        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is NearbyStoreList) return false
          if (unknownFields != other.unknownFields) return false
          if (values != other.values) return false
          return true
        }

        /**
         * For an empty list, values.hashCode() is 1 by the List contract, giving
         * unknownFields.hashCode() * 37 + 1.
         */
        override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + values.hashCode()
            super.hashCode = result
          }
          return result
        }

        /**
         * An empty list prints as NearbyStoreList{}.
         */
        override fun toString(): String {
          val result = mutableListOf<String>()
          if (values.isNotEmpty()) result += """values=$values"""
          return result.joinToString(prefix = "NearbyStoreList{", separator = ", ", postfix = "}")
        }

        /**
         * A list passed here is wrapped by immutableCopyOf again through the constructor.
         */
        fun copy(values: List<NearbyStore> = this.values, unknownFields: ByteString =
            this.unknownFields): NearbyStoreList = NearbyStoreList(values, unknownFields)

        companion object {
          // Serializer for the store list.
          @JvmField
          val ADAPTER: ProtoAdapter<NearbyStoreList> = object : ProtoAdapter<NearbyStoreList>(
            FieldEncoding.LENGTH_DELIMITED, 
            NearbyStoreList::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer.Step.WaitForBatchComponent.NearbyStoreList", 
            PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/lfw/empty_state_recommendations/v1/empty_state_recommendations.proto"
          ) {
            // Adds the tag, length prefix and body of each store; an empty list adds 0.
            override fun encodedSize(value: NearbyStoreList): Int {
              var size = value.unknownFields.size
              size += NearbyStore.ADAPTER.asRepeated().encodedSizeWithTag(1, value.values)
              return size
            }

            // Stores are written in list order, then the unknown bytes.
            override fun encode(writer: ProtoWriter, value: NearbyStoreList) {
              NearbyStore.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.values)
              writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes first because the reverse writer fills from the end; the asRepeated
            // call takes care of element order for this writer.
            override fun encode(writer: ReverseProtoWriter, value: NearbyStoreList) {
              writer.writeBytes(value.unknownFields)
              NearbyStore.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.values)
            }

            // Each tag-1 record appends one store in wire order; input without any yields an empty
            // list, not null.
            override fun decode(reader: ProtoReader): NearbyStoreList {
              var values = mutableListOf<NearbyStore>()
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> values.add(NearbyStore.ADAPTER.decode(reader))
                  else -> reader.readUnknownField(tag)
                }
              }
              return NearbyStoreList(
                values = values,
                unknownFields = unknownFields
              )
            }

            // Each store is redacted through NearbyStore.ADAPTER, and unknown fields are dropped.
            override fun redact(value: NearbyStoreList): NearbyStoreList = value.copy(
              values = value.values.redactElements(NearbyStore.ADAPTER),
              unknownFields = ByteString.EMPTY
            )
          }

          // Java serialization id for NearbyStoreList.
          private const val serialVersionUID: Long = 0L
        }
      }

      /**
       * One nearby store: two int64 ids, a plain proto3 string name defaulting to "" and logo_url
       * read and written through STRING_VALUE, the google.protobuf.StringValue wrapper. That
       * wrapper is why logo_url is nullable and has no OMIT_IDENTITY label.
       */
      class NearbyStore(
        @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#INT64",
          jsonName = "warehouseLocationId",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 0,
        )
        val warehouse_location_id: Long = 0L,
        @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#INT64",
          jsonName = "warehouseId",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 1,
        )
        val warehouse_id: Long = 0L,
        @field:WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 2,
        )
        val name: String = "",
        @field:WireField(
          tag = 4,
          adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
          jsonName = "logoUrl",
          schemaIndex = 3,
        )
        val logo_url: String? = null,
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<NearbyStore, Nothing>(ADAPTER, unknownFields) {
        /**
         * Builder disabled; use copy.
         */
        override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Compares ids, name and logo_url, where null and "" are different values for logo_url.
         */
        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is NearbyStore) return false
          if (unknownFields != other.unknownFields) return false
          if (warehouse_location_id != other.warehouse_location_id) return false
          if (warehouse_id != other.warehouse_id) return false
          if (name != other.name) return false
          if (logo_url != other.logo_url) return false
          return true
        }

        /**
         * Folds both ids, the name's String hash and logo_url's hash, or 0 when logo_url is null.
         */
        override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + warehouse_location_id.hashCode()
            result = result * 37 + warehouse_id.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + (logo_url?.hashCode() ?: 0)
            super.hashCode = result
          }
          return result
        }

        /**
         * name passes through sanitize before printing; logo_url is printed as is and only when
         * non-null.
         */
        override fun toString(): String {
          val result = mutableListOf<String>()
          result += """warehouse_location_id=$warehouse_location_id"""
          result += """warehouse_id=$warehouse_id"""
          result += """name=${sanitize(name)}"""
          if (logo_url != null) result += """logo_url=$logo_url"""
          return result.joinToString(prefix = "NearbyStore{", separator = ", ", postfix = "}")
        }

        /**
         * Derives a changed store. Setting logo_url to "" still gets written, while null removes
         * tag 4.
         */
        fun copy(
          warehouse_location_id: Long = this.warehouse_location_id,
          warehouse_id: Long = this.warehouse_id,
          name: String = this.name,
          logo_url: String? = this.logo_url,
          unknownFields: ByteString = this.unknownFields,
        ): NearbyStore = NearbyStore(warehouse_location_id, warehouse_id, name, logo_url,
            unknownFields)

        companion object {
          // Serializer for a single store.
          @JvmField
          val ADAPTER: ProtoAdapter<NearbyStore> = object : ProtoAdapter<NearbyStore>(
            FieldEncoding.LENGTH_DELIMITED, 
            NearbyStore::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer.Step.WaitForBatchComponent.NearbyStore", 
            PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/lfw/empty_state_recommendations/v1/empty_state_recommendations.proto"
          ) {
            // name is skipped only when it is exactly "". logo_url is sized whenever it is
            // non-null, so an empty logo_url still costs a tag and a wrapper record, unlike an
            // empty name.
            override fun encodedSize(value: NearbyStore): Int {
              var size = value.unknownFields.size
              if (value.warehouse_location_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
                  value.warehouse_location_id)
              if (value.warehouse_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
                  value.warehouse_id)
              // For example, a name of "ab" adds 1 tag byte, 1 length byte and 2 data bytes, 4
              // bytes in all.
              if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
              size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.logo_url)
              return size
            }

            // Ids and name are written only when they differ from their defaults; logo_url goes
            // through the wrapper adapter whenever present; then the unknown bytes.
            override fun encode(writer: ProtoWriter, value: NearbyStore) {
              if (value.warehouse_location_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                  value.warehouse_location_id)
              if (value.warehouse_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                  value.warehouse_id)
              if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
              // Unlike name, an empty logo_url is written, so a reader can tell "" from absent.
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.logo_url)
              writer.writeBytes(value.unknownFields)
            }

            // The fields run back to front (4, 3, 2, 1) after the unknown bytes, with the same
            // default skips as the forward writer.
            override fun encode(writer: ReverseProtoWriter, value: NearbyStore) {
              writer.writeBytes(value.unknownFields)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.logo_url)
              if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
              if (value.warehouse_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                  value.warehouse_id)
              if (value.warehouse_location_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                  value.warehouse_location_id)
            }

            // The locals start at the constructor defaults. A missing tag 4 leaves logo_url null,
            // while a present wrapper holding "" decodes as "".
            override fun decode(reader: ProtoReader): NearbyStore {
              var warehouse_location_id: Long = 0L
              var warehouse_id: Long = 0L
              var name: String = ""
              var logo_url: String? = null
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> warehouse_location_id = ProtoAdapter.INT64.decode(reader)
                  2 -> warehouse_id = ProtoAdapter.INT64.decode(reader)
                  3 -> name = ProtoAdapter.STRING.decode(reader)
                  4 -> logo_url = ProtoAdapter.STRING_VALUE.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return NearbyStore(
                warehouse_location_id = warehouse_location_id,
                warehouse_id = warehouse_id,
                name = name,
                logo_url = logo_url,
                unknownFields = unknownFields
              )
            }

            // The ids and name are kept; logo_url is passed to the STRING_VALUE adapter's redact,
            // and unknown fields are dropped.
            override fun redact(value: NearbyStore): NearbyStore = value.copy(
              logo_url = value.logo_url?.let(ProtoAdapter.STRING_VALUE::redact),
              unknownFields = ByteString.EMPTY
            )
          }

          // Java serialization id for NearbyStore.
          private const val serialVersionUID: Long = 0L
        }
      }

      companion object {
        /**
         * Serializer for the wait-for-batch payload, delegating the nested State to its own
         * adapter.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<WaitForBatchComponent> = object :
            ProtoAdapter<WaitForBatchComponent>(
          FieldEncoding.LENGTH_DELIMITED, 
          WaitForBatchComponent::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer.Step.WaitForBatchComponent", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/lfw/empty_state_recommendations/v1/empty_state_recommendations.proto"
        ) {
          // The same id rules as the arrival-by payload: a zero id adds nothing, and a non-zero
          // one adds a tag byte plus its varint.
          override fun encodedSize(value: WaitForBatchComponent): Int {
            var size = value.unknownFields.size
            if (value.warehouse_location_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
                value.warehouse_location_id)
            if (value.warehouse_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
                value.warehouse_id)
            size += State.ADAPTER.encodedSizeWithTag(3, value.state)
            return size
          }

          // Ids are written only when non-zero, then the state when present, then the unknown
          // bytes.
          override fun encode(writer: ProtoWriter, value: WaitForBatchComponent) {
            if (value.warehouse_location_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                value.warehouse_location_id)
            if (value.warehouse_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                value.warehouse_id)
            State.ADAPTER.encodeWithTag(writer, 3, value.state)
            writer.writeBytes(value.unknownFields)
          }

          // Unknown bytes, state, then ids 2 and 1, back to front.
          override fun encode(writer: ReverseProtoWriter, value: WaitForBatchComponent) {
            writer.writeBytes(value.unknownFields)
            State.ADAPTER.encodeWithTag(writer, 3, value.state)
            if (value.warehouse_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                value.warehouse_id)
            if (value.warehouse_location_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                value.warehouse_location_id)
          }

          // Missing tags leave the constructor defaults; a repeated tag keeps the last value read.
          override fun decode(reader: ProtoReader): WaitForBatchComponent {
            var warehouse_location_id: Long = 0L
            var warehouse_id: Long = 0L
            var state: State? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> warehouse_location_id = ProtoAdapter.INT64.decode(reader)
                2 -> warehouse_id = ProtoAdapter.INT64.decode(reader)
                3 -> state = State.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return WaitForBatchComponent(
              warehouse_location_id = warehouse_location_id,
              warehouse_id = warehouse_id,
              state = state,
              unknownFields = unknownFields
            )
          }

          // The ids are kept, the State is redacted, and unknown fields are cleared.
          override fun redact(value: WaitForBatchComponent): WaitForBatchComponent = value.copy(
            state = value.state?.let(State.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Java serialization id for WaitForBatchComponent.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Progress of a step as a proto3 enum. value is the integer on the wire, and 0 is the value an
     * unset field reads as.
     */
    enum class StepState(
      override val `value`: Int,
    ) : WireEnum {
      /**
       * Zero is the proto3 default. Step's adapter never writes it, so an unset state and an
       * explicit unknown state look the same on the wire.
       */
      STEP_STATE_UNKNOWN(0),
      STEP_STATE_TODO(1),
      STEP_STATE_ACTIVE(2),
      STEP_STATE_COMPLETED(3),
      ;

      companion object {
        /**
         * EnumAdapter writes the value as a varint. The third argument is the proto3 identity
         * value, and fromValue maps integers back to constants.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<StepState> = object : EnumAdapter<StepState>(
          StepState::class, 
          PROTO_3, 
          StepState.STEP_STATE_UNKNOWN
        ) {
          // Delegates to the static lookup. A null result makes EnumAdapter raise
          // EnumConstantNotFoundException, which Step.decode catches.
          override fun fromValue(`value`: Int): StepState? = StepState.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): StepState? = when (value) {
          0 -> STEP_STATE_UNKNOWN
          1 -> STEP_STATE_TODO
          2 -> STEP_STATE_ACTIVE
          3 -> STEP_STATE_COMPLETED
          else -> null
        }
      }
    }

    companion object {
      /**
       * Serializer for a step, combining the enum adapter and the Component adapter.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Step> = object : ProtoAdapter<Step>(
        FieldEncoding.LENGTH_DELIMITED, 
        Step::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer.Step", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/lfw/empty_state_recommendations/v1/empty_state_recommendations.proto"
      ) {
        // A non-default state adds a tag byte and a varint: for example, STEP_STATE_ACTIVE adds 2
        // bytes, one for tag 1 and one holding the value 2.
        override fun encodedSize(value: Step): Int {
          var size = value.unknownFields.size
          if (value.state != StepState.STEP_STATE_UNKNOWN) size +=
              StepState.ADAPTER.encodedSizeWithTag(1, value.state)
          size += Component.ADAPTER.encodedSizeWithTag(2, value.component)
          return size
        }

        // The state is written only when it is not STEP_STATE_UNKNOWN, then the component when
        // present, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: Step) {
          if (value.state != StepState.STEP_STATE_UNKNOWN) StepState.ADAPTER.encodeWithTag(writer, 1,
              value.state)
          Component.ADAPTER.encodeWithTag(writer, 2, value.component)
          writer.writeBytes(value.unknownFields)
        }

        // Unknown bytes, component, then state, back to front, with the same state skip.
        override fun encode(writer: ReverseProtoWriter, value: Step) {
          writer.writeBytes(value.unknownFields)
          Component.ADAPTER.encodeWithTag(writer, 2, value.component)
          if (value.state != StepState.STEP_STATE_UNKNOWN) StepState.ADAPTER.encodeWithTag(writer, 1,
              value.state)
        }

        // state starts at STEP_STATE_UNKNOWN, so a step with no tag 1 decodes to that value.
        override fun decode(reader: ProtoReader): Step {
          var state: StepState = StepState.STEP_STATE_UNKNOWN
          var component: Component? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // An unrecognized number, say 9, is caught and saved as an unknown varint under tag
              // 1, and state stays STEP_STATE_UNKNOWN. A later encode writes nothing for state
              // itself but replays the 9 from unknownFields.
              1 -> try {
                state = StepState.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> component = Component.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Step(
            state = state,
            component = component,
            unknownFields = unknownFields
          )
        }

        // state is kept as is; only the component is redacted, and unknown fields are cleared.
        override fun redact(value: Step): Step = value.copy(
          component = value.component?.let(Component.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Java serialization id for Step.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * Entry point for serializing an offer. Encoding or decoding through this adapter drives every
     * nested adapter in this file through the offer's fields.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GuaranteeOffer> = object : ProtoAdapter<GuaranteeOffer>(
      FieldEncoding.LENGTH_DELIMITED, 
      GuaranteeOffer::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GuaranteeOffer", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/empty_state_recommendations/v1/empty_state_recommendations.proto"
    ) {
      // A zero id adds nothing; each present message adds its tag, length prefix and body.
      override fun encodedSize(value: GuaranteeOffer): Int {
        var size = value.unknownFields.size
        if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        size += StepsList.ADAPTER.encodedSizeWithTag(2, value.step_list)
        size += Button.ADAPTER.encodedSizeWithTag(3, value.cancel_button)
        size += Button.ADAPTER.encodedSizeWithTag(4, value.accept_button)
        size += IDSText.ADAPTER.encodedSizeWithTag(5, value.bottom_hint)
        return size
      }

      // Fields go out in tag order 1 to 5, then the unknown bytes. cancel_button and accept_button
      // share Button.ADAPTER and differ only by tag, 3 or 4.
      override fun encode(writer: ProtoWriter, value: GuaranteeOffer) {
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        StepsList.ADAPTER.encodeWithTag(writer, 2, value.step_list)
        Button.ADAPTER.encodeWithTag(writer, 3, value.cancel_button)
        Button.ADAPTER.encodeWithTag(writer, 4, value.accept_button)
        IDSText.ADAPTER.encodeWithTag(writer, 5, value.bottom_hint)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse of the forward sequence, so both writers produce the same bytes for the same
      // offer.
      override fun encode(writer: ReverseProtoWriter, value: GuaranteeOffer) {
        writer.writeBytes(value.unknownFields)
        IDSText.ADAPTER.encodeWithTag(writer, 5, value.bottom_hint)
        Button.ADAPTER.encodeWithTag(writer, 4, value.accept_button)
        Button.ADAPTER.encodeWithTag(writer, 3, value.cancel_button)
        StepsList.ADAPTER.encodeWithTag(writer, 2, value.step_list)
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
      }

      // The locals start at the constructor defaults, so any field missing from the input keeps
      // them. A repeated tag replaces the earlier value, so two tag-3 records leave the second
      // cancel button.
      override fun decode(reader: ProtoReader): GuaranteeOffer {
        var id: Long = 0L
        var step_list: StepsList? = null
        var cancel_button: Button? = null
        var accept_button: Button? = null
        var bottom_hint: IDSText? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.INT64.decode(reader)
            2 -> step_list = StepsList.ADAPTER.decode(reader)
            3 -> cancel_button = Button.ADAPTER.decode(reader)
            4 -> accept_button = Button.ADAPTER.decode(reader)
            5 -> bottom_hint = IDSText.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GuaranteeOffer(
          id = id,
          step_list = step_list,
          cancel_button = cancel_button,
          accept_button = accept_button,
          bottom_hint = bottom_hint,
          unknownFields = unknownFields
        )
      }

      // id is kept, every message field is redacted through its adapter, and unknown fields are
      // cleared. The result can therefore differ from the input even when every field is
      // unchanged.
      override fun redact(value: GuaranteeOffer): GuaranteeOffer = value.copy(
        step_list = value.step_list?.let(StepsList.ADAPTER::redact),
        cancel_button = value.cancel_button?.let(Button.ADAPTER::redact),
        accept_button = value.accept_button?.let(Button.ADAPTER::redact),
        bottom_hint = value.bottom_hint?.let(IDSText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Java serialization id for GuaranteeOffer.
     */
    private const val serialVersionUID: Long = 0L
  }
}
