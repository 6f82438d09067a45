/*
 * Holds the result-screen details as an immutable value and converts it to and from the protobuf
 * wire format through the companion ADAPTER. Decoding reads tagged fields into locals and then
 * builds the message. Encoding writes each field under its tag, skipping proto3 defaults such as a
 * zero batch id or null references, and writes back unknown bytes so fields from newer schemas
 * survive a round trip. Both list properties are copied into immutable lists at construction, and
 * hashCode caches its result in the base class. Redaction drops unknown fields and passes each
 * nested message through its own adapter.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.result_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import instacart.fulfillment.public_apis.shared.design.v1.IDSButton
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * Tags run 1 to 7. batch_id uses OMIT_IDENTITY, so 0 is never written. central_image_url uses the
 * STRING_VALUE wrapper adapter, so null (absent) stays distinct from an empty string.
 */
public class GetScreenDetailsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long = 0L,
  order_delivery_ids: List<Long> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "centralImageUrl",
    schemaIndex = 2,
  )
  public val central_image_url: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val title: IDSText? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val description: IDSText? = null,
  instructions: List<Instruction> = emptyList(),
  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSButton#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "topButton",
    schemaIndex = 6,
  )
  public val top_button: IDSButton? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : com.squareup.wire.Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * PACKED means encode writes all ids as one length-delimited record under tag 2. Decode still
   * receives tag 2 once per element.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "orderDeliveryIds",
    schemaIndex = 1,
  )
  /**
   * immutableCopyOf copies the argument, so later changes to the caller's list never reach the
   * message. The name is used only in its error text.
   */
  public val order_delivery_ids: List<Long> = immutableCopyOf("order_delivery_ids",
      order_delivery_ids)

  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.result_screen_details.v1.Instruction#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 5,
  )
  /**
   * The list order is kept, and it is the order in which instructions are encoded under tag 6.
   */
  public val instructions: List<Instruction> = immutableCopyOf("instructions", instructions)

  /**
   * Omitted arguments keep their current values. Lists passed in go through the constructor and
   * are copied again.
   */
  public fun copy(
    batch_id: Long = this.batch_id,
    order_delivery_ids: List<Long> = this.order_delivery_ids,
    central_image_url: String? = this.central_image_url,
    title: IDSText? = this.title,
    description: IDSText? = this.description,
    instructions: List<Instruction> = this.instructions,
    top_button: IDSButton? = this.top_button,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsResponse = GetScreenDetailsResponse(batch_id, order_delivery_ids,
      central_image_url, title, description, instructions, top_button, unknownFields)

  /**
   * Unknown fields are compared first. Two messages with equal known fields but different unknown
   * bytes are therefore unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_ids != other.order_delivery_ids) return false
    if (central_image_url != other.central_image_url) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (instructions != other.instructions) return false
    if (top_button != other.top_button) return false
    return true
  }

  /**
   * A cached value of 0 means "not yet computed", so a message whose hash really is 0 recomputes
   * it on every call. The cache holds because every property is a val.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, and null nested fields add 0.
      // For example, unknown-field hash h with batch_id 5 gives h*37+5 here.
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_ids.hashCode()
      result = result * 37 + (central_image_url?.hashCode() ?: 0)
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (description?.hashCode() ?: 0)
      result = result * 37 + instructions.hashCode()
      result = result * 37 + (top_button?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * batch_id is always printed, even when 0. Other fields appear only when non-null or non-empty,
   * so a default message prints GetScreenDetailsResponse{batch_id=0}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    if (order_delivery_ids.isNotEmpty()) result +=
        """order_delivery_ids=$order_delivery_ids"""
    if (central_image_url != null) result += """central_image_url=$central_image_url"""
    if (title != null) result += """title=$title"""
    if (description != null) result += """description=$description"""
    if (instructions.isNotEmpty()) result += """instructions=$instructions"""
    if (top_button != null) result += """top_button=$top_button"""
    return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix =
        "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws. No builder exists for this message, so use copy or the constructor
   * instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    // The adapter reads and writes the message length-delimited with proto3 rules, and the type
    // URL names it when it is packed inside an Any.
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object :
        ProtoAdapter<GetScreenDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.result_screen_details.v1.GetScreenDetailsResponse",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout_self_resolution/v1/result_screen_details/v1/self_resolution_result_screen_details_service.proto"
    ) {
      // The size must match exactly what encode writes, so it uses the same skip conditions per
      // field, plus the raw unknown-field byte count.
      public override fun encodedSize(`value`: GetScreenDetailsResponse): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        // An empty list adds nothing here, and the same holds for instructions, so neither needs
        // an explicit emptiness check.
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.order_delivery_ids)
        if (value.central_image_url != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.central_image_url)
        if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(4, value.title)
        if (value.description != null) size += IDSText.ADAPTER.encodedSizeWithTag(5,
            value.description)
        size += Instruction.ADAPTER.asRepeated().encodedSizeWithTag(6, value.instructions)
        if (value.top_button != null) size +=
            IDSButton.ADAPTER.encodedSizeWithTag(7, value.top_button)
        return size
      }

      // Fields are written in ascending tag order, with unknown bytes appended last.
      public override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsResponse): Unit {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
        if (value.central_image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
            value.central_image_url)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 4, value.title)
        if (value.description != null) IDSText.ADAPTER.encodeWithTag(writer, 5, value.description)
        Instruction.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.instructions)
        if (value.top_button != null) IDSButton.ADAPTER.encodeWithTag(writer, 7, value.top_button)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer back to front. The steps are reversed here (unknown
      // bytes first, tag 1 last) so the final bytes match the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsResponse):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.top_button != null) IDSButton.ADAPTER.encodeWithTag(writer, 7, value.top_button)
        Instruction.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.instructions)
        if (value.description != null) IDSText.ADAPTER.encodeWithTag(writer, 5, value.description)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 4, value.title)
        if (value.central_image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
            value.central_image_url)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      // Locals start at the proto3 defaults, so a field absent from the input keeps its default.
      public override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
        var batch_id: Long = 0L
        // The list stays null until the first id arrives, so a message without ids allocates no
        // list here.
        var order_delivery_ids: MutableList<Long>? = null
        var central_image_url: String? = null
        var title: IDSText? = null
        var description: IDSText? = null
        val instructions = mutableListOf<Instruction>()
        var top_button: IDSButton? = null
        // Tags not handled below are kept by readUnknownField and returned as the unknownFields
        // bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a singular tag repeats, the last value read wins.
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> {
              if (order_delivery_ids == null) {
                // Pre-size the list from the remaining field length, one byte per element at least
                val minimumByteSize = 1
                // Each varint takes at least one byte, so the remaining field length bounds the
                // element count. A 10-byte packed run gives capacity 10 even if it holds only
                // three multi-byte ids. The coerce keeps a huge length from overflowing toInt.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                  .coerceAtMost(Int.MAX_VALUE.toLong())
                  .toInt()
                order_delivery_ids = ArrayList(initialCapacity)
              }
              // The non-null assertion holds because the branch above has just assigned the list
              // if it was null.
              order_delivery_ids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            3 -> central_image_url = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> title = IDSText.ADAPTER.decode(reader)
            5 -> description = IDSText.ADAPTER.decode(reader)
            // Each tag 6 occurrence appends one decoded instruction, preserving input order.
            6 -> instructions.add(Instruction.ADAPTER.decode(reader))
            7 -> top_button = IDSButton.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Absent ids become an empty list, matching the constructor default.
        return GetScreenDetailsResponse(
          batch_id = batch_id,
          order_delivery_ids = order_delivery_ids ?: listOf(),
          central_image_url = central_image_url,
          title = title,
          description = description,
          instructions = instructions,
          top_button = top_button,
          unknownFields = unknownFields
        )
      }

      // batch_id and order_delivery_ids are kept as they are. Nested messages are redacted by
      // their own adapters, and unknown bytes are discarded.
      public override fun redact(`value`: GetScreenDetailsResponse): GetScreenDetailsResponse =
          value.copy(
        central_image_url = value.central_image_url?.let { ProtoAdapter.STRING_VALUE.redact(it) },
        title = value.title?.let { IDSText.ADAPTER.redact(it) },
        description = value.description?.let { IDSText.ADAPTER.redact(it) },
        instructions = value.instructions.redactElements(Instruction.ADAPTER),
        top_button = value.top_button?.let { IDSButton.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    // The serialization id is fixed at 0.
    private const val serialVersionUID: Long = 0L
  }
}
