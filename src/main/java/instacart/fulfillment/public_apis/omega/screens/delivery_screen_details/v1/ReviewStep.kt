/*
 * ReviewStep is an immutable proto3 message that pairs a review step kind with up to four optional
 * nested payload messages, and its companion ADAPTER converts it to and from protobuf bytes.
 * Encoding skips the default kind and any null payload, and it appends the retained unknown-field
 * bytes so that tags this class does not recognize survive a decode and re-encode. Decoding
 * collects each tag into locals and builds one instance at the end. The hash is computed lazily
 * and then cached in the Message base field.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1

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
 * Each payload is null when absent. review_step_type falls back to REVIEW_STEP_TYPE_UNKNOWN, which
 * is the proto3 identity value and is never written to the wire.
 */
public class ReviewStep(
  @WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.ReviewStepType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "reviewStepType",
    schemaIndex = 0
  )
  public val review_step_type: ReviewStepType = ReviewStepType.REVIEW_STEP_TYPE_UNKNOWN,
  @WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.MoveItemsData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "moveItemsData",
    schemaIndex = 1
  )
  public val move_items_data: MoveItemsData? = null,
  @WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.ItemScanData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "itemScanData",
    schemaIndex = 2
  )
  public val item_scan_data: ItemScanData? = null,
  @WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.SpecificItemScanData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "specificItemScanData",
    schemaIndex = 3
  )
  public val specific_item_scan_data: SpecificItemScanData? = null,
  @WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GatherBagsStepData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "gatherBagsStepData",
    schemaIndex = 4
  )
  public val gather_bags_step_data: GatherBagsStepData? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReviewStep, Nothing>(ADAPTER, unknownFields) {
  // Any argument left out keeps this instance's current value. redact relies on this to replace
  // only the payloads and the unknown fields.
  public fun copy(
    review_step_type: ReviewStepType = this.review_step_type,
    move_items_data: MoveItemsData? = this.move_items_data,
    item_scan_data: ItemScanData? = this.item_scan_data,
    specific_item_scan_data: SpecificItemScanData? = this.specific_item_scan_data,
    gather_bags_step_data: GatherBagsStepData? = this.gather_bags_step_data,
    unknownFields: ByteString = this.unknownFields
  ): ReviewStep = ReviewStep(review_step_type, move_items_data, item_scan_data, specific_item_scan_data, gather_bags_step_data, unknownFields)

  // Unknown fields take part in equality, so two messages with identical known fields but
  // different unrecognized tags are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReviewStep) return false
    if (unknownFields != other.unknownFields) return false
    if (review_step_type != other.review_step_type) return false
    if (move_items_data != other.move_items_data) return false
    if (item_scan_data != other.item_scan_data) return false
    if (specific_item_scan_data != other.specific_item_scan_data) return false
    if (gather_bags_step_data != other.gather_bags_step_data) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached hashCode is 0 until the first call. A message whose hash really comes out to 0 is
    // recomputed on every call, but it still returns the same value.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + review_step_type.hashCode()
      result = result * 37 + (move_items_data?.hashCode() ?: 0)
      result = result * 37 + (item_scan_data?.hashCode() ?: 0)
      result = result * 37 + (specific_item_scan_data?.hashCode() ?: 0)
      result = result * 37 + (gather_bags_step_data?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // The kind is always printed, and null payloads are left out. Unknown fields never appear in the
  // text.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """review_step_type=$review_step_type"""
    if (move_items_data != null) result += """move_items_data=$move_items_data"""
    if (item_scan_data != null) result += """item_scan_data=$item_scan_data"""
    if (specific_item_scan_data != null) result += """specific_item_scan_data=$specific_item_scan_data"""
    if (gather_bags_step_data != null) result += """gather_bags_step_data=$gather_bags_step_data"""
    return result.joinToString(prefix = "ReviewStep{", separator = ", ", postfix = "}")
  }

  // This always throws AssertionError. Build instances with the constructor or copy instead.
  @Deprecated(message = "Shouldn't be used in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    // LENGTH_DELIMITED is used because a ReviewStep is written as an embedded message, with its
    // byte length given before its body.
    @JvmField
    public val ADAPTER: ProtoAdapter<ReviewStep> = object : ProtoAdapter<ReviewStep>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReviewStep::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.ReviewStep", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
    ) {
      // This must apply exactly the same skip rules as encode, or the length prefix written by an
      // enclosing message will not match the bytes that follow. For example, a kind of
      // REVIEW_STEP_TYPE_MOVE_ITEMS with no payloads gives one key byte for tag 1 plus one varint
      // byte for value 1, so the size is 2.
      override fun encodedSize(value: ReviewStep): Int {
        var size = value.unknownFields.size
        if (value.review_step_type != ReviewStepType.REVIEW_STEP_TYPE_UNKNOWN) size +=
            ReviewStepType.ADAPTER.encodedSizeWithTag(1, value.review_step_type)
        if (value.move_items_data != null) size += MoveItemsData.ADAPTER.encodedSizeWithTag(2,
            value.move_items_data)
        if (value.item_scan_data != null) size += ItemScanData.ADAPTER.encodedSizeWithTag(3,
            value.item_scan_data)
        if (value.specific_item_scan_data != null) size +=
            SpecificItemScanData.ADAPTER.encodedSizeWithTag(4, value.specific_item_scan_data)
        if (value.gather_bags_step_data != null) size +=
            GatherBagsStepData.ADAPTER.encodedSizeWithTag(5, value.gather_bags_step_data)
        return size
      }

      // Known fields are written in ascending tag order, and the raw unknown-field bytes go last.
      override fun encode(writer: ProtoWriter, value: ReviewStep) {
        if (value.review_step_type != ReviewStepType.REVIEW_STEP_TYPE_UNKNOWN)
            ReviewStepType.ADAPTER.encodeWithTag(writer, 1, value.review_step_type)
        if (value.move_items_data != null) MoveItemsData.ADAPTER.encodeWithTag(writer, 2,
            value.move_items_data)
        if (value.item_scan_data != null) ItemScanData.ADAPTER.encodeWithTag(writer, 3,
            value.item_scan_data)
        if (value.specific_item_scan_data != null) SpecificItemScanData.ADAPTER.encodeWithTag(writer,
            4, value.specific_item_scan_data)
        if (value.gather_bags_step_data != null) GatherBagsStepData.ADAPTER.encodeWithTag(writer, 5,
            value.gather_bags_step_data)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order:
      // unknown bytes first, then tags 5 down to 1. The result is the same byte layout that the
      // forward encode produces.
      override fun encode(writer: ReverseProtoWriter, value: ReviewStep) {
        writer.writeBytes(value.unknownFields)
        if (value.gather_bags_step_data != null) GatherBagsStepData.ADAPTER.encodeWithTag(writer, 5,
            value.gather_bags_step_data)
        if (value.specific_item_scan_data != null) SpecificItemScanData.ADAPTER.encodeWithTag(writer,
            4, value.specific_item_scan_data)
        if (value.item_scan_data != null) ItemScanData.ADAPTER.encodeWithTag(writer, 3,
            value.item_scan_data)
        if (value.move_items_data != null) MoveItemsData.ADAPTER.encodeWithTag(writer, 2,
            value.move_items_data)
        if (value.review_step_type != ReviewStepType.REVIEW_STEP_TYPE_UNKNOWN)
            ReviewStepType.ADAPTER.encodeWithTag(writer, 1, value.review_step_type)
      }

      override fun decode(reader: ProtoReader): ReviewStep {
        // These locals start at the proto3 defaults, so any tag missing from the input leaves its
        // field at the default.
        var review_step_type: ReviewStepType = ReviewStepType.REVIEW_STEP_TYPE_UNKNOWN
        var move_items_data: MoveItemsData? = null
        var item_scan_data: ItemScanData? = null
        var specific_item_scan_data: SpecificItemScanData? = null
        var gather_bags_step_data: GatherBagsStepData? = null
        // forEachTag visits every field in the input and returns the bytes kept through
        // readUnknownField or addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number with no matching ReviewStepType constant, such as 9, raises
            // EnumConstantNotFoundException. The number is then kept as an unknown varint under
            // tag 1, so re-encoding still emits it, while review_step_type keeps its earlier
            // value.
            1 -> try {
              review_step_type = ReviewStepType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If the same tag appears more than once, the later value replaces the earlier one
            // rather than merging with it.
            2 -> move_items_data = MoveItemsData.ADAPTER.decode(reader)
            3 -> item_scan_data = ItemScanData.ADAPTER.decode(reader)
            4 -> specific_item_scan_data = SpecificItemScanData.ADAPTER.decode(reader)
            5 -> gather_bags_step_data = GatherBagsStepData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReviewStep(
          review_step_type = review_step_type,
          move_items_data = move_items_data,
          item_scan_data = item_scan_data,
          specific_item_scan_data = specific_item_scan_data,
          gather_bags_step_data = gather_bags_step_data,
          unknownFields = unknownFields
        )
      }

      // The kind is kept as it is, each present payload is redacted by its own adapter, and all
      // unknown fields are dropped.
      override fun redact(value: ReviewStep): ReviewStep = value.copy(
        move_items_data = value.move_items_data?.let(MoveItemsData.ADAPTER::redact),
        item_scan_data = value.item_scan_data?.let(ItemScanData.ADAPTER::redact),
        specific_item_scan_data = value.specific_item_scan_data?.let(SpecificItemScanData.ADAPTER::redact),
        gather_bags_step_data = value.gather_bags_step_data?.let(GatherBagsStepData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed serialVersionUID keeps the Java-serialized form stable for this class.
    private const val serialVersionUID: Long = 0L
  }
}
