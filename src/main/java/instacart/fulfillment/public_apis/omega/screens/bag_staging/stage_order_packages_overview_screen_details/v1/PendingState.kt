/*
 * An immutable proto3 message for a pending staging state, plus its ProtoAdapter that sizes,
 * encodes, decodes and redacts it. It holds an optional title, a rank identifier, a list of tote
 * badges and an optional button. Each field left at its identity value (null,
 * IDS_IDENTIFIER_UNKNOWN or an empty list) is left out of the encoded bytes. Tags the adapter does
 * not recognise are kept in unknownFields and written back out, so they survive a decode and
 * re-encode. encodedSize and both encode methods use the same skip rules, so the computed size
 * matches the bytes written.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.stage_order_packages_overview_screen_details.v1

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
import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Button
import instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier
import instacart.fulfillment.public_apis.totes.v1.ToteBadge
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import okio.ByteString

/**
 * Field 3 is a plain constructor parameter rather than a property so that the class body can store
 * it through immutableCopyOf; the other fields are stored as given.
 */
class PendingState(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "packagesCountTitle",
    schemaIndex = 0,
  )
  val packages_count_title: CompositeText? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchRank",
    schemaIndex = 1,
  )
  val batch_rank: IDSIdentifier = IDSIdentifier.IDS_IDENTIFIER_UNKNOWN,
  assigned_cart_positions: List<ToteBadge> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Button#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "actionButton",
    schemaIndex = 3,
  )
  val action_button: Button? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PendingState, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.totes.v1.ToteBadge#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "assignedCartPositions",
    schemaIndex = 2,
  )
  /**
   * Being REPEATED, this field has no identity check: an empty list writes no bytes and decodes
   * back to an empty list.
   */
  val assigned_cart_positions: List<ToteBadge> =
      immutableCopyOf("assigned_cart_positions", assigned_cart_positions)

  /**
   * Always throws, so callers change a value with copy instead.
   */
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields takes part in the comparison, so two states with equal known fields but
   * different preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PendingState) return false
    if (unknownFields != other.unknownFields) return false
    if (packages_count_title != other.packages_count_title) return false
    if (batch_rank != other.batch_rank) return false
    if (assigned_cart_positions != other.assigned_cart_positions) return false
    if (action_button != other.action_button) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means not yet computed, so a state
   * whose hash really is 0 recomputes it on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field's hash, and a null title or button
      // adds 0.
      result = result * 37 + (packages_count_title?.hashCode() ?: 0)
      result = result * 37 + batch_rank.hashCode()
      result = result * 37 + assigned_cart_positions.hashCode()
      result = result * 37 + (action_button?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * A default instance prints as PendingState{batch_rank=IDS_IDENTIFIER_UNKNOWN}, because
   * batch_rank is the only field printed even at its default.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (packages_count_title != null) result += """packages_count_title=$packages_count_title"""
    result += """batch_rank=$batch_rank"""
    if (assigned_cart_positions.isNotEmpty()) result += """assigned_cart_positions=$assigned_cart_positions"""
    if (action_button != null) result += """action_button=$action_button"""
    return result.joinToString(prefix = "PendingState{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this instance's value, including unknownFields, and the list
   * passes through immutableCopyOf again in the constructor.
   */
  public fun copy(
    packages_count_title: CompositeText? = this.packages_count_title,
    batch_rank: IDSIdentifier = this.batch_rank,
    assigned_cart_positions: List<ToteBadge> = this.assigned_cart_positions,
    action_button: Button? = this.action_button,
    unknownFields: ByteString = this.unknownFields
  ): PendingState = PendingState(packages_count_title, batch_rank, assigned_cart_positions,
      action_button, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PendingState> = object :
        ProtoAdapter<PendingState>(
      FieldEncoding.LENGTH_DELIMITED, 
      PendingState::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.stage_order_packages_overview_screen_details.v1.PendingState", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_staging/stage_order_packages_overview_screen_details/v1/stage_order_packages_overview_screen_details.proto"
    ) {
      // These skip conditions must match encode, since this size becomes the length prefix when
      // the message is nested.
      override fun encodedSize(value: PendingState): Int {
        var size = value.unknownFields.size
        if (value.packages_count_title != null) size += CompositeText.ADAPTER.encodedSizeWithTag(1,
            value.packages_count_title)
        if (value.batch_rank != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN) size +=
            IDSIdentifier.ADAPTER.encodedSizeWithTag(2, value.batch_rank)
        size += ToteBadge.ADAPTER.asRepeated().encodedSizeWithTag(3,
            value.assigned_cart_positions)
        if (value.action_button != null) size += Button.ADAPTER.encodedSizeWithTag(4,
            value.action_button)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PendingState) {
        if (value.packages_count_title != null) CompositeText.ADAPTER.encodeWithTag(writer, 1,
            value.packages_count_title)
        if (value.batch_rank != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN)
            IDSIdentifier.ADAPTER.encodeWithTag(writer, 2, value.batch_rank)
        ToteBadge.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.assigned_cart_positions)
        if (value.action_button != null) Button.ADAPTER.encodeWithTag(writer, 4,
            value.action_button)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end backwards, so fields go in descending tag
      // order and unknownFields go first; this produces the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: PendingState) {
        writer.writeBytes(value.unknownFields)
        if (value.action_button != null) Button.ADAPTER.encodeWithTag(writer, 4,
            value.action_button)
        ToteBadge.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.assigned_cart_positions)
        if (value.batch_rank != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN)
            IDSIdentifier.ADAPTER.encodeWithTag(writer, 2, value.batch_rank)
        if (value.packages_count_title != null) CompositeText.ADAPTER.encodeWithTag(writer, 1,
            value.packages_count_title)
      }

      // For a singular tag that appears more than once, the last occurrence wins; each occurrence
      // of tag 3 appends one badge.
      override fun decode(reader: ProtoReader): PendingState {
        var packages_count_title: CompositeText? = null
        var batch_rank: IDSIdentifier = IDSIdentifier.IDS_IDENTIFIER_UNKNOWN
        val assigned_cart_positions = mutableListOf<ToteBadge>()
        var action_button: Button? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> packages_count_title = CompositeText.ADAPTER.decode(reader)
            // An enum number this build does not know is kept as a varint unknown field instead of
            // failing the decode, and batch_rank stays IDS_IDENTIFIER_UNKNOWN.
            2 -> try {
              batch_rank = IDSIdentifier.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> assigned_cart_positions.add(ToteBadge.ADAPTER.decode(reader))
            4 -> action_button = Button.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The unknownFields value is the bytes that forEachTag collected from readUnknownField and
        // addUnknownField.
        return PendingState(
          packages_count_title = packages_count_title,
          batch_rank = batch_rank,
          assigned_cart_positions = assigned_cart_positions,
          action_button = action_button,
          unknownFields = unknownFields
        )
      }

      // Nested messages and list elements are redacted through their own adapters, unknown bytes
      // are dropped, and batch_rank is kept unchanged.
      override fun redact(value: PendingState): PendingState = value.copy(
        packages_count_title = value.packages_count_title?.let(CompositeText.ADAPTER::redact),
        assigned_cart_positions = value.assigned_cart_positions.redactElements(ToteBadge.ADAPTER),
        action_button = value.action_button?.let(Button.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
