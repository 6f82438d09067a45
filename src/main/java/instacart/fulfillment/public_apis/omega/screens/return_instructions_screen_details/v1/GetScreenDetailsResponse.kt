/*
 * Models a return-instructions screen response as proto3 messages: optional return item info, an
 * optional Design whose three members form one "type" choice, and an ordered list of instruction
 * steps under tag 20. Each class is an immutable value paired with a companion ProtoAdapter that
 * sizes, encodes, decodes and redacts it, handing nested values to their own types' adapters.
 * Decoding walks tags with forEachTag and keeps unrecognized fields as raw bytes. It then builds
 * objects through their constructors, so Design's at-most-one check runs on decoded data and on
 * copies alike.
 */
package instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * instruction_steps is a plain constructor parameter rather than a property; the stored property
 * is declared in the body, so callers may pass any List and the class keeps only what
 * immutableCopyOf returns. Tags 1 and 2 are OMIT_IDENTITY, so a null value is left out of the
 * encoded bytes.
 */
class GetScreenDetailsResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.ReturnItemInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "returnItemInfo",
    schemaIndex = 0,
  )
  val return_item_info: ReturnItemInfo? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.GetScreenDetailsResponse${'$'}Design#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val design: Design? = null,
  instruction_steps: List<ReturnInstructionStep> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 20 is repeated; its elements keep the order in which they were added or decoded.
   */
  @field:WireField(
    tag = 20,
    adapter = "instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.ReturnInstructionStep#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "instructionSteps",
    schemaIndex = 2,
  )
  /**
   * The property is not the list the caller passed but the result of immutableCopyOf on it, so
   * later changes to the caller's list go through whatever that call returns.
   */
  val instruction_steps: List<ReturnInstructionStep> = immutableCopyOf("instruction_steps", instruction_steps)

  /**
   * Design's three members share oneofName "type", so at most one is set and the chosen case is
   * whichever member is non-null; all null means no design type.
   */
  class Design(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.ReceiptCapture#ADAPTER",
      jsonName = "receiptCapture",
      oneofName = "type",
      schemaIndex = 0,
    )
    val receipt_capture: ReceiptCapture? = null,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.AssociateSignature#ADAPTER",
      jsonName = "associateSignature",
      oneofName = "type",
      schemaIndex = 1,
    )
    val associate_signature: AssociateSignature? = null,
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.BarcodeScan#ADAPTER",
      jsonName = "barcodeScan",
      oneofName = "type",
      schemaIndex = 2,
    )
    val barcode_scan: BarcodeScan? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Design, Nothing>(ADAPTER, unknownFields) {
    init {
      // countNonNull counts the set members; for example, receipt_capture plus barcode_scan gives
      // 2 and require throws IllegalArgumentException. This also runs for decode and copy, which
      // both build through this constructor.
      require(countNonNull(receipt_capture, associate_signature, barcode_scan) <= 1) {
        "At most one of receipt_capture, associate_signature, barcode_scan may be non-null"
      }
    }

    // Every call throws AssertionError; use copy to derive changed values.
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Design) return false
      // unknownFields is compared first, so two values with equal known fields but different
      // retained unknown bytes are not equal.
      if (unknownFields != other.unknownFields) return false
      if (receipt_capture != other.receipt_capture) return false
      if (associate_signature != other.associate_signature) return false
      if (barcode_scan != other.barcode_scan) return false
      return true
    }

    override fun hashCode(): Int {
      // A cached value of 0 means not yet computed, so a hash that really works out to 0 is
      // recomputed on every call.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Each step multiplies by 37 and adds the member's hash, with 0 for null; if only
        // barcode_scan is set with hash b and unknownFields hashes to u, the result is u*37*37*37
        // + b.
        result = result * 37 + (receipt_capture?.hashCode() ?: 0)
        result = result * 37 + (associate_signature?.hashCode() ?: 0)
        result = result * 37 + (barcode_scan?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Only set members appear, so a Design with just barcode_scan prints as
      // Design{barcode_scan=...} and an empty one as Design{}.
      if (receipt_capture != null) result += """receipt_capture=$receipt_capture"""
      if (associate_signature != null) result += """associate_signature=$associate_signature"""
      if (barcode_scan != null) result += """barcode_scan=$barcode_scan"""
      return result.joinToString(
          prefix = "Design{",
          separator = ", ",
          postfix = "}",
      )
    }

    // This builds through the constructor, so setting a second oneof member without clearing the
    // first fails the init check.
    fun copy(
      receipt_capture: ReceiptCapture? = this.receipt_capture,
      associate_signature: AssociateSignature? = this.associate_signature,
      barcode_scan: BarcodeScan? = this.barcode_scan,
      unknownFields: ByteString = this.unknownFields,
    ): Design = Design(receipt_capture, associate_signature, barcode_scan, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Design> = object : ProtoAdapter<Design>(
        FieldEncoding.LENGTH_DELIMITED, 
        Design::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.GetScreenDetailsResponse.Design", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/omega/screens/return_instructions_screen_details/v1/return_instructions_screen_details.proto"
      ) {
        // The size starts from the retained unknown bytes, then adds each member's tagged size.
        // Null members are passed straight through here and in encode, with no null check, unlike
        // the outer class.
        override fun encodedSize(`value`: Design): Int {
          var size = value.unknownFields.size
          size += ReceiptCapture.ADAPTER.encodedSizeWithTag(1, value.receipt_capture)
          size += AssociateSignature.ADAPTER.encodedSizeWithTag(2, value.associate_signature)
          size += BarcodeScan.ADAPTER.encodedSizeWithTag(3, value.barcode_scan)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Design) {
          ReceiptCapture.ADAPTER.encodeWithTag(writer, 1, value.receipt_capture)
          AssociateSignature.ADAPTER.encodeWithTag(writer, 2, value.associate_signature)
          BarcodeScan.ADAPTER.encodeWithTag(writer, 3, value.barcode_scan)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its output from the end, so steps run in the mirror order of
        // the forward encode; the bytes come out the same, with tags 1, 2, 3 first and unknown
        // bytes last.
        override fun encode(writer: ReverseProtoWriter, `value`: Design) {
          writer.writeBytes(value.unknownFields)
          BarcodeScan.ADAPTER.encodeWithTag(writer, 3, value.barcode_scan)
          AssociateSignature.ADAPTER.encodeWithTag(writer, 2, value.associate_signature)
          ReceiptCapture.ADAPTER.encodeWithTag(writer, 1, value.receipt_capture)
        }

        override fun decode(reader: ProtoReader): Design {
          var receipt_capture: ReceiptCapture? = null
          var associate_signature: AssociateSignature? = null
          var barcode_scan: BarcodeScan? = null
          // forEachTag collects every tag not handled in the when branches into the returned
          // unknownFields bytes.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Each tag sets only its own variable. If the input holds tags 1 and 3, both stay
              // set and the constructor below throws. A repeated tag 1 keeps only the last value
              // read.
              1 -> receipt_capture = ReceiptCapture.ADAPTER.decode(reader)
              2 -> associate_signature = AssociateSignature.ADAPTER.decode(reader)
              3 -> barcode_scan = BarcodeScan.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Design(
            receipt_capture = receipt_capture,
            associate_signature = associate_signature,
            barcode_scan = barcode_scan,
            unknownFields = unknownFields
          )
        }

        // Redaction applies each nested adapter's redact to set members and drops the unknown
        // bytes.
        override fun redact(`value`: Design): Design = value.copy(
          receipt_capture = value.receipt_capture?.let(ReceiptCapture.ADAPTER::redact),
          associate_signature = value.associate_signature?.let(AssociateSignature.ADAPTER::redact),
          barcode_scan = value.barcode_scan?.let(BarcodeScan.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixed serialization id for the Message's Java serialization.
      private const val serialVersionUID: Long = 0L
    }
  }

  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (return_item_info != other.return_item_info) return false
    if (design != other.design) return false
    if (instruction_steps != other.instruction_steps) return false
    return true
  }

  /**
   * This uses the same caching and multiply-by-37 scheme as Design.hashCode. instruction_steps is
   * never null, so its list hash is added directly, and an empty list still adds its hash rather
   * than 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (return_item_info?.hashCode() ?: 0)
      result = result * 37 + (design?.hashCode() ?: 0)
      result = result * 37 + instruction_steps.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (return_item_info != null) result += """return_item_info=$return_item_info"""
    if (design != null) result += """design=$design"""
    // An empty instruction_steps is left out, so a response with nothing set prints as
    // GetScreenDetailsResponse{}.
    if (instruction_steps.isNotEmpty()) result += """instruction_steps=$instruction_steps"""
    return result.joinToString(
        prefix = "GetScreenDetailsResponse{",
        separator = ", ",
        postfix = "}",
    )
  }

  /**
   * The passed instruction_steps goes through the constructor's immutableCopyOf again.
   */
  fun copy(
    return_item_info: ReturnItemInfo? = this.return_item_info,
    design: Design? = this.design,
    instruction_steps: List<ReturnInstructionStep> = this.instruction_steps,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsResponse =
      GetScreenDetailsResponse(return_item_info, design, instruction_steps, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object :
        ProtoAdapter<GetScreenDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.GetScreenDetailsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/return_instructions_screen_details/v1/return_instructions_screen_details.proto"
    ) {
      override fun encodedSize(`value`: GetScreenDetailsResponse): Int {
        var size = value.unknownFields.size
        // Unlike Design, both singular fields are checked for null before sizing, matching the
        // OMIT_IDENTITY label; an absent field adds 0 bytes.
        if (value.return_item_info != null) size += ReturnItemInfo.ADAPTER.encodedSizeWithTag(1, value.return_item_info)
        if (value.design != null) size += Design.ADAPTER.encodedSizeWithTag(2, value.design)
        // asRepeated sizes each step as its own tag-20 record; an empty list adds nothing.
        size += ReturnInstructionStep.ADAPTER.asRepeated().encodedSizeWithTag(20,
            value.instruction_steps)
        return size
      }

      // The write order (tag 1, tag 2, tag 20, then unknown bytes) matches encodedSize, so the
      // precomputed size equals the bytes written.
      override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsResponse) {
        if (value.return_item_info != null) ReturnItemInfo.ADAPTER.encodeWithTag(writer, 1, value.return_item_info)
        if (value.design != null) Design.ADAPTER.encodeWithTag(writer, 2, value.design)
        ReturnInstructionStep.ADAPTER.asRepeated().encodeWithTag(writer, 20,
            value.instruction_steps)
        writer.writeBytes(value.unknownFields)
      }

      // These are the forward encode's steps reversed, so the reverse writer produces the same
      // byte order.
      override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsResponse) {
        writer.writeBytes(value.unknownFields)
        ReturnInstructionStep.ADAPTER.asRepeated().encodeWithTag(writer, 20,
            value.instruction_steps)
        if (value.design != null) Design.ADAPTER.encodeWithTag(writer, 2, value.design)
        if (value.return_item_info != null) ReturnItemInfo.ADAPTER.encodeWithTag(writer, 1, value.return_item_info)
      }

      override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
        var return_item_info: ReturnItemInfo? = null
        var design: Design? = null
        val instruction_steps = mutableListOf<ReturnInstructionStep>()
        // Tags other than 1, 2 and 20 are read past and kept in unknownFields, so re-encoding the
        // result writes them back after the known fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 or 2 in the input keeps only the last decoded value.
            1 -> return_item_info = ReturnItemInfo.ADAPTER.decode(reader)
            2 -> design = Design.ADAPTER.decode(reader)
            // Each tag-20 record appends one step, so three records give a three-element list in
            // input order.
            20 -> instruction_steps.add(ReturnInstructionStep.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScreenDetailsResponse(
          return_item_info = return_item_info,
          design = design,
          instruction_steps = instruction_steps,
          unknownFields = unknownFields
        )
      }

      // Nested messages and every list element are redacted through their own adapters, and
      // retained unknown bytes are dropped.
      override fun redact(`value`: GetScreenDetailsResponse): GetScreenDetailsResponse =
          value.copy(
        return_item_info = value.return_item_info?.let(ReturnItemInfo.ADAPTER::redact),
        design = value.design?.let(Design.ADAPTER::redact),
        instruction_steps = value.instruction_steps.redactElements(ReturnInstructionStep.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization id, the same as in Design.
    private const val serialVersionUID: Long = 0L
  }
}
