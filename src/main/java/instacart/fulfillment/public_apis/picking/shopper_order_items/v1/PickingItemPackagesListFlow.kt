/*
 * Models one screen flow as a tree of immutable proto3 messages and converts it to and from the
 * protobuf wire format with the Wire runtime. The top message holds a View, three confirmation
 * sheets, an analytics event name and weight thresholds. View nests PickedAmountInformation, and
 * ValidationMessages and WeightThresholds are nested classes of the top message. Each message's
 * companion ADAPTER sizes, encodes, decodes and redacts it, delegating each child field to that
 * child's ADAPTER, so one call on the outer adapter handles the whole tree. Instances are never
 * changed after construction: copy builds a changed instance, and equals and hashCode fold in the
 * preserved unknown bytes.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.shared.design.v1.IDSButton
import instacart.fulfillment.public_apis.shared.design.v1.IDSConfirmationSheet
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

import okio.ByteString

/**
 * Top-level message. Each field's WireField annotation gives its tag number and the adapter used
 * for it; schemaIndex follows declaration order, and jsonName gives the camelCase JSON name where
 * the field name has an underscore. OMIT_IDENTITY means a field equal to its identity is left out
 * of the encoding: null for the message fields, the empty string for analytics_event_name. A
 * decoded default and an absent field are therefore indistinguishable. unknownFields holds the
 * bytes of tags this class does not know, so they survive a decode and re-encode.
 */
class PickingItemPackagesListFlow(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemPackagesListFlow${'$'}View#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val view: View? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSConfirmationSheet#ADAPTER",
    jsonName = "validationWarningConfirmationSheet",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val validation_warning_confirmation_sheet: IDSConfirmationSheet? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "analyticsEventName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val analytics_event_name: String = "",
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSConfirmationSheet#ADAPTER",
    jsonName = "deletePackageConfirmationSheet",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val delete_package_confirmation_sheet: IDSConfirmationSheet? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSConfirmationSheet#ADAPTER",
    jsonName = "dismissFlowConfirmationSheet",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val dismiss_flow_confirmation_sheet: IDSConfirmationSheet? = null,
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemPackagesListFlow${'$'}WeightThresholds#ADAPTER",
    jsonName = "weightThresholds",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  val weight_thresholds: WeightThresholds? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PickingItemPackagesListFlow, Nothing>(ADAPTER, unknownFields) {
  // Screen content of the flow. Every field is optional and is omitted from the encoding when
  // null. Tag 4 validation_message is marked deprecated, but it is still sized, encoded, decoded,
  // compared, hashed and redacted like every other field. Tag 7 validation_messages is a separate
  // field, and nothing in this class links the two. title, subtitle and footer have no jsonName
  // because their names read the same in camelCase.
  class View(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val title: IDSText? = null,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val subtitle: IDSText? = null,
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemPackagesListFlow${'$'}View${'$'}PickedAmountInformation#ADAPTER",
      jsonName = "pickedAmountInformation",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
    )
    val picked_amount_information: PickedAmountInformation? = null,
    @Deprecated(message = "validation_message is deprecated")
    @field:WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      jsonName = "validationMessage",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3
    )
    val validation_message: IDSText? = null,
    @field:WireField(
      tag = 5,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSButton#ADAPTER",
      jsonName = "addPackagesButton",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4
    )
    val add_packages_button: IDSButton? = null,
    @field:WireField(
      tag = 6,
      adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ViewFooter#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5
    )
    val footer: ViewFooter? = null,
    @field:WireField(
      tag = 7,
      adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemPackagesListFlow${'$'}ValidationMessages#ADAPTER",
      jsonName = "validationMessages",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6
    )
    val validation_messages: ValidationMessages? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<View, Nothing>(ADAPTER, unknownFields) {
    // Builders are not supported here. Calling this always throws AssertionError, and the Nothing
    // return type tells the compiler the call never returns. Use copy to derive a changed
    // instance.
    @Deprecated(message = "Builders are only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Four optional CompositeText parts at tags 1 to 4, each omitted from the encoding when null.
    // Nothing in this class picks among them or requires any combination; which parts are set is
    // up to the code that builds the message.
    class PickedAmountInformation(
      @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
        jsonName = "rightAmountPicked",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
      )
      val right_amount_picked: CompositeText? = null,
      @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
        jsonName = "criticalValidationIssue",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
      )
      val critical_validation_issue: CompositeText? = null,
      @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
        jsonName = "nonCriticalValidationIssue",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
      )
      val non_critical_validation_issue: CompositeText? = null,
      @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
        jsonName = "noPackagesPicked",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
      )
      val no_packages_picked: CompositeText? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<PickedAmountInformation, Nothing>(ADAPTER, unknownFields) {
      // Always throws, like the other newBuilder overrides in this tree; copy is the supported way
      // to derive a variant.
      @Deprecated(message = "Builders are only available in a javaInterop build")
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      // Each parameter defaults to this instance's current value, so callers name only what
      // changes. For example, copy(no_packages_picked = null) keeps the other three parts and the
      // unknown bytes. The receiver is left untouched and a new instance is returned.
      fun copy(
        right_amount_picked: CompositeText? = this.right_amount_picked,
        critical_validation_issue: CompositeText? = this.critical_validation_issue,
        non_critical_validation_issue: CompositeText? = this.non_critical_validation_issue,
        no_packages_picked: CompositeText? = this.no_packages_picked,
        unknownFields: ByteString = this.unknownFields
      ): PickedAmountInformation = PickedAmountInformation(right_amount_picked,
          critical_validation_issue, non_critical_validation_issue, no_packages_picked,
          unknownFields)

      // Checks run in this order: identity, then type, then unknownFields, then each field in tag
      // order, and the first mismatch returns false. Nested CompositeText values are compared with
      // their own equals, so equality is deep. Two values that differ only in preserved unknown
      // bytes are not equal.
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PickedAmountInformation) return false
        if (unknownFields != other.unknownFields) return false
        if (right_amount_picked != other.right_amount_picked) return false
        if (critical_validation_issue != other.critical_validation_issue) return false
        if (non_critical_validation_issue != other.non_critical_validation_issue) return false
        if (no_packages_picked != other.no_packages_picked) return false
        return true
      }

      // The hash is computed once and cached in the inherited hashCode slot, with 0 meaning not
      // yet computed. It starts from the unknownFields hash and folds in each field as result * 37
      // + fieldHash, using 0 for null. Example: unknownFields hashes to 2 and only
      // right_amount_picked is set, with hash 5. That gives 2*37+5 = 79, then 79*37 = 2923,
      // 2923*37 = 108151 and 108151*37 = 4001587. Int arithmetic wraps on overflow. A result that
      // really is 0 is recomputed on every call and comes out the same.
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (right_amount_picked?.hashCode() ?: 0)
          result = result * 37 + (critical_validation_issue?.hashCode() ?: 0)
          result = result * 37 + (non_critical_validation_issue?.hashCode() ?: 0)
          result = result * 37 + (no_packages_picked?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      // Lists only the non-null fields, as name=value in tag order. With every part null the
      // output is PickedAmountInformation{}. unknownFields never appear in the text.
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (right_amount_picked != null) result +=
            """right_amount_picked=$right_amount_picked"""
        if (critical_validation_issue != null) result +=
            """critical_validation_issue=$critical_validation_issue"""
        if (non_critical_validation_issue != null) result +=
            """non_critical_validation_issue=$non_critical_validation_issue"""
        if (no_packages_picked != null) result +=
            """no_packages_picked=$no_packages_picked"""
        return result.joinToString(prefix = "PickedAmountInformation{", separator = ", ",
            postfix = "}")
      }

      // ADAPTER is the codec for this message and is also passed to the Message superclass
      // constructor. The constructor arguments set length-delimited field encoding, the type URL
      // that names the message when packed in an Any, proto3 syntax, no identity value and the
      // path of the source .proto file. @JvmField exposes it to Java as a static field.
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PickedAmountInformation> = object : ProtoAdapter<PickedAmountInformation>(
          FieldEncoding.LENGTH_DELIMITED, 
          PickedAmountInformation::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemPackagesListFlow.View.PickedAmountInformation", 
          Syntax.PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
        ) {
          // Must return exactly the number of bytes the encoders write, because a parent message
          // uses it to write the length prefix in front of this one. encodedSizeWithTag counts 0
          // for a null value, so absent parts add nothing. Each present part adds its tag, its
          // length prefix and its body. Preserved unknown bytes are counted as they are.
          override fun encodedSize(value: PickedAmountInformation): Int {
            var size = value.unknownFields.size
            size += CompositeText.ADAPTER.encodedSizeWithTag(1, value.right_amount_picked)
            size += CompositeText.ADAPTER.encodedSizeWithTag(2, value.critical_validation_issue)
            size += CompositeText.ADAPTER.encodedSizeWithTag(3,
                value.non_critical_validation_issue)
            size += CompositeText.ADAPTER.encodedSizeWithTag(4, value.no_packages_picked)
            return size
          }

          // The forward writer emits fields in ascending tag order and appends the unknown bytes
          // last. encodeWithTag writes nothing for a null value, which is how absent parts are
          // left out.
          override fun encode(writer: ProtoWriter, value: PickedAmountInformation) {
            CompositeText.ADAPTER.encodeWithTag(writer, 1, value.right_amount_picked)
            CompositeText.ADAPTER.encodeWithTag(writer, 2, value.critical_validation_issue)
            CompositeText.ADAPTER.encodeWithTag(writer, 3,
                value.non_critical_validation_issue)
            CompositeText.ADAPTER.encodeWithTag(writer, 4, value.no_packages_picked)
            writer.writeBytes(value.unknownFields)
          }

          // ReverseProtoWriter fills its buffer from the end toward the start, so these steps
          // mirror the forward encode: unknown bytes first, then tags 4 down to 1. The finished
          // bytes then match the forward encoding. A new field must be added at the mirrored
          // position here, in the forward encode and in encodedSize.
          override fun encode(writer: ReverseProtoWriter, value: PickedAmountInformation) {
            writer.writeBytes(value.unknownFields)
            CompositeText.ADAPTER.encodeWithTag(writer, 4, value.no_packages_picked)
            CompositeText.ADAPTER.encodeWithTag(writer, 3,
                value.non_critical_validation_issue)
            CompositeText.ADAPTER.encodeWithTag(writer, 2, value.critical_validation_issue)
            CompositeText.ADAPTER.encodeWithTag(writer, 1, value.right_amount_picked)
          }

          // Every field starts as null. forEachTag then walks the input: tags 1 to 4 decode a
          // nested CompositeText, any other tag goes to readUnknownField, and forEachTag returns
          // the captured unknown bytes. If a tag occurs twice, the later value replaces the
          // earlier one here. Tags never seen stay null, which matches what encode omits.
          override fun decode(reader: ProtoReader): PickedAmountInformation {
            var right_amount_picked: CompositeText? = null
            var critical_validation_issue: CompositeText? = null
            var non_critical_validation_issue: CompositeText? = null
            var no_packages_picked: CompositeText? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> right_amount_picked = CompositeText.ADAPTER.decode(reader)
                2 -> critical_validation_issue = CompositeText.ADAPTER.decode(reader)
                3 -> non_critical_validation_issue = CompositeText.ADAPTER.decode(reader)
                4 -> no_packages_picked = CompositeText.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return PickedAmountInformation(
              right_amount_picked = right_amount_picked,
              critical_validation_issue = critical_validation_issue,
              non_critical_validation_issue = non_critical_validation_issue,
              no_packages_picked = no_packages_picked,
              unknownFields = unknownFields
            )
          }

          // Returns a copy in which each present part is replaced by CompositeText.ADAPTER's
          // redacted form and the unknown bytes are dropped, so no unparsed content carries over.
          // Null parts stay null.
          override fun redact(value: PickedAmountInformation): PickedAmountInformation =
              value.copy(
            right_amount_picked = value.right_amount_picked?.let(CompositeText.ADAPTER::redact),
            critical_validation_issue = value.critical_validation_issue?.let(CompositeText.ADAPTER::redact),
            non_critical_validation_issue = value.non_critical_validation_issue?.let(CompositeText.ADAPTER::redact),
            no_packages_picked = value.no_packages_picked?.let(CompositeText.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }
      }
    }

    // Parameters default to the current values. For example, copy(validation_messages = null)
    // clears only tag 7 and keeps the other six fields and the unknown bytes.
    fun copy(
      title: IDSText? = this.title,
      subtitle: IDSText? = this.subtitle,
      picked_amount_information: PickedAmountInformation? = this.picked_amount_information,
      validation_message: IDSText? = this.validation_message,
      add_packages_button: IDSButton? = this.add_packages_button,
      footer: ViewFooter? = this.footer,
      validation_messages: ValidationMessages? = this.validation_messages,
      unknownFields: ByteString = this.unknownFields
    ): View = View(title, subtitle, picked_amount_information, validation_message,
        add_packages_button, footer, validation_messages, unknownFields)

    // Same order of checks as the nested messages. The deprecated validation_message still takes
    // part, so two Views that differ only there are unequal. Child messages are compared through
    // their own equals.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is View) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (subtitle != other.subtitle) return false
      if (picked_amount_information != other.picked_amount_information) return false
      if (validation_message != other.validation_message) return false
      if (add_packages_button != other.add_packages_button) return false
      if (footer != other.footer) return false
      if (validation_messages != other.validation_messages) return false
      return true
    }

    // Seven fields are folded in tag order with the multiplier 37, using 0 for null, and the
    // result is cached in the inherited slot. A nested message's hash comes from its own cached
    // hashCode, so changing how any child hashes also changes this result.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (title?.hashCode() ?: 0)
        result = result * 37 + (subtitle?.hashCode() ?: 0)
        result = result * 37 + (picked_amount_information?.hashCode() ?: 0)
        result = result * 37 + (validation_message?.hashCode() ?: 0)
        result = result * 37 + (add_packages_button?.hashCode() ?: 0)
        result = result * 37 + (footer?.hashCode() ?: 0)
        result = result * 37 + (validation_messages?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    // Nested messages are printed through their own toString, so the output nests, e.g.
    // View{title=..., picked_amount_information=PickedAmountInformation{...}}. Null fields and
    // unknown bytes are skipped, and an all-null View prints View{}.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (title != null) result += """title=$title"""
      if (subtitle != null) result += """subtitle=$subtitle"""
      if (picked_amount_information != null) result +=
          """picked_amount_information=$picked_amount_information"""
      if (validation_message != null) result += """validation_message=$validation_message"""
      if (add_packages_button != null) result += """add_packages_button=$add_packages_button"""
      if (footer != null) result += """footer=$footer"""
      if (validation_messages != null) result += """validation_messages=$validation_messages"""
      return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
    }

    // The type URL nests the View name under the outer message's name, which keeps it distinct
    // from any other message called View.
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<View> = object : ProtoAdapter<View>(
        FieldEncoding.LENGTH_DELIMITED, 
        View::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemPackagesListFlow.View", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
      ) {
        // Size is the sum of what each child adapter reports for its tag. A child's size already
        // includes its own nested fields and unknown bytes, so the total matches the bytes encode
        // writes for the whole subtree.
        override fun encodedSize(value: View): Int {
          var size = value.unknownFields.size
          size += IDSText.ADAPTER.encodedSizeWithTag(1, value.title)
          size += IDSText.ADAPTER.encodedSizeWithTag(2, value.subtitle)
          size += PickedAmountInformation.ADAPTER.encodedSizeWithTag(3,
              value.picked_amount_information)
          size += IDSText.ADAPTER.encodedSizeWithTag(4, value.validation_message)
          size += IDSButton.ADAPTER.encodedSizeWithTag(5, value.add_packages_button)
          size += ViewFooter.ADAPTER.encodedSizeWithTag(6, value.footer)
          size += ValidationMessages.ADAPTER.encodedSizeWithTag(7, value.validation_messages)
          return size
        }

        // Tags 1 to 7 are written in ascending order and the unknown bytes last; null fields
        // produce no bytes.
        override fun encode(writer: ProtoWriter, value: View) {
          IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
          IDSText.ADAPTER.encodeWithTag(writer, 2, value.subtitle)
          PickedAmountInformation.ADAPTER.encodeWithTag(writer, 3,
              value.picked_amount_information)
          IDSText.ADAPTER.encodeWithTag(writer, 4, value.validation_message)
          IDSButton.ADAPTER.encodeWithTag(writer, 5, value.add_packages_button)
          ViewFooter.ADAPTER.encodeWithTag(writer, 6, value.footer)
          ValidationMessages.ADAPTER.encodeWithTag(writer, 7, value.validation_messages)
          writer.writeBytes(value.unknownFields)
        }

        // Mirror of the forward encode for the back-to-front writer: unknown bytes first, then tag
        // 7 down to 1, so the final byte order is the same.
        override fun encode(writer: ReverseProtoWriter, value: View) {
          writer.writeBytes(value.unknownFields)
          ValidationMessages.ADAPTER.encodeWithTag(writer, 7, value.validation_messages)
          ViewFooter.ADAPTER.encodeWithTag(writer, 6, value.footer)
          IDSButton.ADAPTER.encodeWithTag(writer, 5, value.add_packages_button)
          IDSText.ADAPTER.encodeWithTag(writer, 4, value.validation_message)
          PickedAmountInformation.ADAPTER.encodeWithTag(writer, 3,
              value.picked_amount_information)
          IDSText.ADAPTER.encodeWithTag(writer, 2, value.subtitle)
          IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
        }

        // Each tag dispatches to the matching child adapter. Unrecognized tags are kept as unknown
        // bytes, and a repeated tag keeps only its last value. Fields absent from the input stay
        // null.
        override fun decode(reader: ProtoReader): View {
          var title: IDSText? = null
          var subtitle: IDSText? = null
          var picked_amount_information: PickedAmountInformation? = null
          var validation_message: IDSText? = null
          var add_packages_button: IDSButton? = null
          var footer: ViewFooter? = null
          var validation_messages: ValidationMessages? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = IDSText.ADAPTER.decode(reader)
              2 -> subtitle = IDSText.ADAPTER.decode(reader)
              3 -> picked_amount_information = PickedAmountInformation.ADAPTER.decode(reader)
              4 -> validation_message = IDSText.ADAPTER.decode(reader)
              5 -> add_packages_button = IDSButton.ADAPTER.decode(reader)
              6 -> footer = ViewFooter.ADAPTER.decode(reader)
              7 -> validation_messages = ValidationMessages.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return View(
            title = title,
            subtitle = subtitle,
            picked_amount_information = picked_amount_information,
            validation_message = validation_message,
            add_packages_button = add_packages_button,
            footer = footer,
            validation_messages = validation_messages,
            unknownFields = unknownFields
          )
        }

        // Each present child is redacted by its own adapter, so redaction reaches
        // PickedAmountInformation, ValidationMessages, ViewFooter and the design types. The
        // unknown bytes are cleared.
        override fun redact(value: View): View = value.copy(
          title = value.title?.let(IDSText.ADAPTER::redact),
          subtitle = value.subtitle?.let(IDSText.ADAPTER::redact),
          picked_amount_information = value.picked_amount_information?.let(PickedAmountInformation.ADAPTER::redact),
          validation_message = value.validation_message?.let(IDSText.ADAPTER::redact),
          add_packages_button = value.add_packages_button?.let(IDSButton.ADAPTER::redact),
          footer = value.footer?.let(ViewFooter.ADAPTER::redact),
          validation_messages = value.validation_messages?.let(ValidationMessages.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  // Holds one optional double. It uses the DOUBLE_VALUE adapter, the google.protobuf.DoubleValue
  // wrapper, and has no OMIT_IDENTITY label, so null means unset while 0.0 is still written as a
  // present wrapper. Decoding that wrapper gives back 0.0, not null. Nothing here checks the range
  // of the value.
  class WeightThresholds(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
      jsonName = "minPercentageThreshold",
      schemaIndex = 0
    )
    val min_percentage_threshold: Double? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<WeightThresholds, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; use copy instead.
     */
    @Deprecated(message = "Builders are only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Passing only min_percentage_threshold keeps the current unknown bytes. Passing null yields
     * an instance whose field is absent from the encoding.
     */
    fun copy(min_percentage_threshold: Double? = this.min_percentage_threshold,
        unknownFields: ByteString = this.unknownFields): WeightThresholds =
        WeightThresholds(min_percentage_threshold, unknownFields)

    /**
     * Compares unknownFields first and then the single double field. A null value equals only
     * another null.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is WeightThresholds) return false
      if (unknownFields != other.unknownFields) return false
      if (min_percentage_threshold != other.min_percentage_threshold) return false
      return true
    }

    /**
     * Computed once and cached. The result is the unknownFields hash times 37 plus the double's
     * hash, or plus 0 when the field is null. If unknownFields hashes to 3 and the field is null,
     * the result is 3*37 = 111.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (min_percentage_threshold?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Prints WeightThresholds{} when the field is null, otherwise the value in Kotlin's default
     * Double text form.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (min_percentage_threshold != null) result +=
          """min_percentage_threshold=$min_percentage_threshold"""
      return result.joinToString(prefix = "WeightThresholds{", separator = ", ", postfix = "}")
    }

    /**
     * Codec for WeightThresholds. It is registered under its own type URL and declares no identity
     * value, like the other messages here.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<WeightThresholds> = object : ProtoAdapter<WeightThresholds>(
        FieldEncoding.LENGTH_DELIMITED, 
        WeightThresholds::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemPackagesListFlow.WeightThresholds", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
      ) {
        // Adds the wrapper's tagged size for tag 1 only when the value is non-null. For 0.0 it
        // still counts the tag and a length prefix, because the wrapper message is written even
        // when empty.
        override fun encodedSize(value: WeightThresholds): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(1, value.min_percentage_threshold)
          return size
        }

        // Writes tag 1, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: WeightThresholds) {
          ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 1, value.min_percentage_threshold)
          writer.writeBytes(value.unknownFields)
        }

        // Reversed order for the back-to-front writer, which yields the same bytes as the forward
        // encode.
        override fun encode(writer: ReverseProtoWriter, value: WeightThresholds) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 1, value.min_percentage_threshold)
        }

        // The field stays null unless tag 1 is present; all other tags go to the unknown bytes.
        override fun decode(reader: ProtoReader): WeightThresholds {
          var min_percentage_threshold: Double? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> min_percentage_threshold = ProtoAdapter.DOUBLE_VALUE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return WeightThresholds(
            min_percentage_threshold = min_percentage_threshold,
            unknownFields = unknownFields
          )
        }

        // The value is passed through DOUBLE_VALUE's redact and the unknown bytes are cleared; a
        // null value stays null.
        override fun redact(value: WeightThresholds): WeightThresholds = value.copy(
          min_percentage_threshold = value.min_percentage_threshold?.let(ProtoAdapter.DOUBLE_VALUE::redact),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  // Three optional CompositeText messages: a default and a minimum-weight message for the
  // non-blocking case, and one blocking message. This class only carries them; which one is shown
  // and when is decided elsewhere.
  class ValidationMessages(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
      jsonName = "nonBlockingDefaultMessage",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val non_blocking_default_message: CompositeText? = null,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
      jsonName = "nonBlockingMinWeightMessage",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val non_blocking_min_weight_message: CompositeText? = null,
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
      jsonName = "blockingMessage",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
    )
    val blocking_message: CompositeText? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ValidationMessages, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; derive variants with copy.
     */
    @Deprecated(message = "Builders are only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unnamed parameters keep their current values, including the unknown bytes.
     */
    fun copy(
      non_blocking_default_message: CompositeText? = this.non_blocking_default_message,
      non_blocking_min_weight_message: CompositeText? = this.non_blocking_min_weight_message,
      blocking_message: CompositeText? = this.blocking_message,
      unknownFields: ByteString = this.unknownFields
    ): ValidationMessages = ValidationMessages(non_blocking_default_message,
        non_blocking_min_weight_message, blocking_message, unknownFields)

    /**
     * Compares unknownFields, then tags 1 to 3 in order, returning false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ValidationMessages) return false
      if (unknownFields != other.unknownFields) return false
      if (non_blocking_default_message != other.non_blocking_default_message) return false
      if (non_blocking_min_weight_message != other.non_blocking_min_weight_message) return false
      if (blocking_message != other.blocking_message) return false
      return true
    }

    /**
     * Folds three nullable fields into the unknownFields hash with the multiplier 37 and caches
     * the result, with 0 meaning not yet computed.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (non_blocking_default_message?.hashCode() ?: 0)
        result = result * 37 + (non_blocking_min_weight_message?.hashCode() ?: 0)
        result = result * 37 + (blocking_message?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Only non-null messages are listed, in tag order; with all three null the output is
     * ValidationMessages{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (non_blocking_default_message != null) result +=
          """non_blocking_default_message=$non_blocking_default_message"""
      if (non_blocking_min_weight_message != null) result +=
          """non_blocking_min_weight_message=$non_blocking_min_weight_message"""
      if (blocking_message != null) result += """blocking_message=$blocking_message"""
      return result.joinToString(prefix = "ValidationMessages{", separator = ", ", postfix = "}")
    }

    /**
     * Codec for ValidationMessages. It is used by View's adapter for tag 7 and by any direct
     * callers.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ValidationMessages> = object : ProtoAdapter<ValidationMessages>(
        FieldEncoding.LENGTH_DELIMITED, 
        ValidationMessages::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemPackagesListFlow.ValidationMessages", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
      ) {
        // encodedSize, both encoders and decode must cover the same three tags, or a parent's
        // length prefix will not match the bytes written.
        override fun encodedSize(value: ValidationMessages): Int {
          var size = value.unknownFields.size
          size += CompositeText.ADAPTER.encodedSizeWithTag(1, value.non_blocking_default_message)
          size += CompositeText.ADAPTER.encodedSizeWithTag(2,
              value.non_blocking_min_weight_message)
          size += CompositeText.ADAPTER.encodedSizeWithTag(3, value.blocking_message)
          return size
        }

        // Ascending tags, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: ValidationMessages) {
          CompositeText.ADAPTER.encodeWithTag(writer, 1, value.non_blocking_default_message)
          CompositeText.ADAPTER.encodeWithTag(writer, 2,
              value.non_blocking_min_weight_message)
          CompositeText.ADAPTER.encodeWithTag(writer, 3, value.blocking_message)
          writer.writeBytes(value.unknownFields)
        }

        // Mirror order: unknown bytes, then tags 3, 2 and 1.
        override fun encode(writer: ReverseProtoWriter, value: ValidationMessages) {
          writer.writeBytes(value.unknownFields)
          CompositeText.ADAPTER.encodeWithTag(writer, 3, value.blocking_message)
          CompositeText.ADAPTER.encodeWithTag(writer, 2,
              value.non_blocking_min_weight_message)
          CompositeText.ADAPTER.encodeWithTag(writer, 1, value.non_blocking_default_message)
        }

        // Unknown tags are kept, a repeated tag keeps its last value, and missing tags stay null.
        override fun decode(reader: ProtoReader): ValidationMessages {
          var non_blocking_default_message: CompositeText? = null
          var non_blocking_min_weight_message: CompositeText? = null
          var blocking_message: CompositeText? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> non_blocking_default_message = CompositeText.ADAPTER.decode(reader)
              2 -> non_blocking_min_weight_message = CompositeText.ADAPTER.decode(reader)
              3 -> blocking_message = CompositeText.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ValidationMessages(
            non_blocking_default_message = non_blocking_default_message,
            non_blocking_min_weight_message = non_blocking_min_weight_message,
            blocking_message = blocking_message,
            unknownFields = unknownFields
          )
        }

        // Each present message is replaced by its redacted form and the unknown bytes are cleared.
        override fun redact(value: ValidationMessages): ValidationMessages = value.copy(
          non_blocking_default_message = value.non_blocking_default_message?.let(CompositeText.ADAPTER::redact),
          non_blocking_min_weight_message = value.non_blocking_min_weight_message?.let(CompositeText.ADAPTER::redact),
          blocking_message = value.blocking_message?.let(CompositeText.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  // Always throws AssertionError; use copy.
  @Deprecated(message = "Builders are only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Every parameter defaults to the receiver's value, so copy(analytics_event_name = "x") changes
  // only the event name and keeps all sheets, the view, the thresholds and the unknown bytes.
  fun copy(
    view: View? = this.view,
    validation_warning_confirmation_sheet: IDSConfirmationSheet? =
        this.validation_warning_confirmation_sheet,
    analytics_event_name: String = this.analytics_event_name,
    delete_package_confirmation_sheet: IDSConfirmationSheet? =
        this.delete_package_confirmation_sheet,
    dismiss_flow_confirmation_sheet: IDSConfirmationSheet? =
        this.dismiss_flow_confirmation_sheet,
    weight_thresholds: WeightThresholds? = this.weight_thresholds,
    unknownFields: ByteString = this.unknownFields
  ): PickingItemPackagesListFlow = PickingItemPackagesListFlow(
      view, validation_warning_confirmation_sheet, analytics_event_name,
      delete_package_confirmation_sheet, dismiss_flow_confirmation_sheet, weight_thresholds,
      unknownFields)

  // Compares unknownFields first, then each field in tag order. analytics_event_name is a non-null
  // String compared by content, and the nested messages are compared deeply through their own
  // equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PickingItemPackagesListFlow) return false
    if (unknownFields != other.unknownFields) return false
    if (view != other.view) return false
    if (validation_warning_confirmation_sheet != other.validation_warning_confirmation_sheet)
        return false
    if (analytics_event_name != other.analytics_event_name) return false
    if (delete_package_confirmation_sheet != other.delete_package_confirmation_sheet) return false
    if (dismiss_flow_confirmation_sheet != other.dismiss_flow_confirmation_sheet) return false
    if (weight_thresholds != other.weight_thresholds) return false
    return true
  }

  // Same cached 37-multiplier scheme. analytics_event_name cannot be null, so its hash is folded
  // in directly without the null fallback the message fields use.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (view?.hashCode() ?: 0)
      result = result * 37 + (validation_warning_confirmation_sheet?.hashCode() ?: 0)
      result = result * 37 + analytics_event_name.hashCode()
      result = result * 37 + (delete_package_confirmation_sheet?.hashCode() ?: 0)
      result = result * 37 + (dismiss_flow_confirmation_sheet?.hashCode() ?: 0)
      result = result * 37 + (weight_thresholds?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Unlike the nullable fields, analytics_event_name is always listed, even when empty, so the
  // output never reads PickingItemPackagesListFlow{}. Its text goes through Wire's sanitize before
  // being joined; the message fields print through their own toString.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (view != null) result += """view=$view"""
    if (validation_warning_confirmation_sheet != null) result +=
        """validation_warning_confirmation_sheet=$validation_warning_confirmation_sheet"""
    result += """analytics_event_name=${sanitize(analytics_event_name)}"""
    if (delete_package_confirmation_sheet != null) result +=
        """delete_package_confirmation_sheet=$delete_package_confirmation_sheet"""
    if (dismiss_flow_confirmation_sheet != null) result +=
        """dismiss_flow_confirmation_sheet=$dismiss_flow_confirmation_sheet"""
    if (weight_thresholds != null) result += """weight_thresholds=$weight_thresholds"""
    return result.joinToString(prefix = "PickingItemPackagesListFlow{", separator = ", ",
        postfix = "}")
  }

  // Outer codec; calling encode or decode on it handles the whole message tree through the child
  // adapters.
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PickingItemPackagesListFlow> = object :
        ProtoAdapter<PickingItemPackagesListFlow>(
      FieldEncoding.LENGTH_DELIMITED, 
      PickingItemPackagesListFlow::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemPackagesListFlow", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // The analytics_event_name guard must match the one in both encoders, so an empty name adds
      // nothing to the size. A name such as "abc" adds 5 bytes: one key byte for tag 3 with
      // length-delimited type, one length byte and three bytes of text. The message fields add 0
      // when null.
      override fun encodedSize(value: PickingItemPackagesListFlow): Int {
        var size = value.unknownFields.size
        size += View.ADAPTER.encodedSizeWithTag(1, value.view)
        size += IDSConfirmationSheet.ADAPTER.encodedSizeWithTag(2,
            value.validation_warning_confirmation_sheet)
        if (value.analytics_event_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.analytics_event_name)
        size += IDSConfirmationSheet.ADAPTER.encodedSizeWithTag(4,
            value.delete_package_confirmation_sheet)
        size += IDSConfirmationSheet.ADAPTER.encodedSizeWithTag(5,
            value.dismiss_flow_confirmation_sheet)
        size += WeightThresholds.ADAPTER.encodedSizeWithTag(6, value.weight_thresholds)
        return size
      }

      // Ascending tag order, then the unknown bytes. The name is written only when non-empty, as
      // OMIT_IDENTITY requires.
      override fun encode(writer: ProtoWriter, value: PickingItemPackagesListFlow) {
        View.ADAPTER.encodeWithTag(writer, 1, value.view)
        IDSConfirmationSheet.ADAPTER.encodeWithTag(writer, 2,
            value.validation_warning_confirmation_sheet)
        if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.analytics_event_name)
        IDSConfirmationSheet.ADAPTER.encodeWithTag(writer, 4,
            value.delete_package_confirmation_sheet)
        IDSConfirmationSheet.ADAPTER.encodeWithTag(writer, 5,
            value.dismiss_flow_confirmation_sheet)
        WeightThresholds.ADAPTER.encodeWithTag(writer, 6, value.weight_thresholds)
        writer.writeBytes(value.unknownFields)
      }

      // Back-to-front mirror of the forward encode: unknown bytes, then tags 6 down to 1, with the
      // same empty-name guard at tag 3.
      override fun encode(writer: ReverseProtoWriter, value: PickingItemPackagesListFlow) {
        writer.writeBytes(value.unknownFields)
        WeightThresholds.ADAPTER.encodeWithTag(writer, 6, value.weight_thresholds)
        IDSConfirmationSheet.ADAPTER.encodeWithTag(writer, 5,
            value.dismiss_flow_confirmation_sheet)
        IDSConfirmationSheet.ADAPTER.encodeWithTag(writer, 4,
            value.delete_package_confirmation_sheet)
        if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.analytics_event_name)
        IDSConfirmationSheet.ADAPTER.encodeWithTag(writer, 2,
            value.validation_warning_confirmation_sheet)
        View.ADAPTER.encodeWithTag(writer, 1, value.view)
      }

      // analytics_event_name starts at its default, so an input without tag 3 yields the same
      // value encode would have omitted. The message fields start null, and unknown tags are kept
      // as bytes.
      override fun decode(reader: ProtoReader): PickingItemPackagesListFlow {
        var view: View? = null
        var validation_warning_confirmation_sheet: IDSConfirmationSheet? = null
        var analytics_event_name: String = ""
        var delete_package_confirmation_sheet: IDSConfirmationSheet? = null
        var dismiss_flow_confirmation_sheet: IDSConfirmationSheet? = null
        var weight_thresholds: WeightThresholds? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> view = View.ADAPTER.decode(reader)
            2 -> validation_warning_confirmation_sheet =
                IDSConfirmationSheet.ADAPTER.decode(reader)
            3 -> analytics_event_name = ProtoAdapter.STRING.decode(reader)
            4 -> delete_package_confirmation_sheet = IDSConfirmationSheet.ADAPTER.decode(reader)
            5 -> dismiss_flow_confirmation_sheet = IDSConfirmationSheet.ADAPTER.decode(reader)
            6 -> weight_thresholds = WeightThresholds.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PickingItemPackagesListFlow(
          view = view,
          validation_warning_confirmation_sheet = validation_warning_confirmation_sheet,
          analytics_event_name = analytics_event_name,
          delete_package_confirmation_sheet = delete_package_confirmation_sheet,
          dismiss_flow_confirmation_sheet = dismiss_flow_confirmation_sheet,
          weight_thresholds = weight_thresholds,
          unknownFields = unknownFields
        )
      }

      // Redacts the view, the three sheets and the thresholds through their adapters and clears
      // the unknown bytes. analytics_event_name is not passed to copy, so it keeps its value
      // unchanged.
      override fun redact(value: PickingItemPackagesListFlow): PickingItemPackagesListFlow =
          value.copy(
        view = value.view?.let(View.ADAPTER::redact),
        validation_warning_confirmation_sheet =
            value.validation_warning_confirmation_sheet?.let(IDSConfirmationSheet.ADAPTER::redact),
        delete_package_confirmation_sheet =
            value.delete_package_confirmation_sheet?.let(IDSConfirmationSheet.ADAPTER::redact),
        dismiss_flow_confirmation_sheet =
            value.dismiss_flow_confirmation_sheet?.let(IDSConfirmationSheet.ADAPTER::redact),
        weight_thresholds = value.weight_thresholds?.let(WeightThresholds.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
