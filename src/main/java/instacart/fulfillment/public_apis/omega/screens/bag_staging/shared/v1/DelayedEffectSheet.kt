/*
 * Models a proto3 message that pairs an int32 delay, counted in seconds, with an optional
 * IDSInformationSheet, and serializes it through the companion ADAPTER. The adapter skips a zero
 * delay and a null sheet on encode and restores those defaults on decode, so a missing tag and a
 * default value cannot be told apart. Unrecognized tags are captured in unknownFields and
 * re-emitted after the known fields. equals, hashCode and copy all include unknownFields, and
 * redact clears them.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.shared.design.v1.IDSInformationSheet
import okio.ByteString

class DelayedEffectSheet(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "delayInSeconds",
    schemaIndex = 0
  )
  val delay_in_seconds: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSInformationSheet#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val sheet: IDSInformationSheet? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DelayedEffectSheet, Nothing>(ADAPTER, unknownFields) {

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DelayedEffectSheet) return false
    // Unknown bytes take part in equality, so messages that differ only in unrecognized tags
    // compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (delay_in_seconds != other.delay_in_seconds) return false
    if (sheet != other.sheet) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 counts as not computed, so a true hash of 0 is rebuilt on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The delay is mixed in as a raw Int, and any overflow in the multiply-and-add wraps
      // silently, which only changes the hash value.
      result = result * 37 + delay_in_seconds
      result = result * 37 + (sheet?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The delay is always shown, even when it is 0, but a null sheet is omitted.
    result += """delay_in_seconds=$delay_in_seconds"""
    if (sheet != null) result += """sheet=$sheet"""
    return result.joinToString(prefix = "DelayedEffectSheet{", separator = ", ", postfix = "}")
  }

  /**
   * Named defaults make partial updates simple, for example copy(delay_in_seconds = 5) keeps the
   * current sheet and unknown bytes.
   */
  fun copy(
    delay_in_seconds: Int = this.delay_in_seconds,
    sheet: IDSInformationSheet? = this.sheet,
    unknownFields: ByteString = this.unknownFields
  ): DelayedEffectSheet = DelayedEffectSheet(delay_in_seconds, sheet, unknownFields)

  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DelayedEffectSheet> = object : ProtoAdapter<DelayedEffectSheet>(
      FieldEncoding.LENGTH_DELIMITED, 
      DelayedEffectSheet::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.DelayedEffectSheet", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_staging/shared/v1/navigation.proto"
    ) {
      override fun encodedSize(`value`: DelayedEffectSheet): Int {
        var size = value.unknownFields.size
        // INT32 encodes negatives as sign-extended varints, so a delay of 5 adds 2 bytes, while a
        // delay of -1 adds 11 bytes (one key byte plus ten varint bytes).
        if (value.delay_in_seconds != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.delay_in_seconds)
        if (value.sheet != null) size += IDSInformationSheet.ADAPTER.encodedSizeWithTag(2, value.sheet)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DelayedEffectSheet) {
        if (value.delay_in_seconds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.delay_in_seconds)
        // The sheet is written as a length-delimited nested message, and its size comes from
        // IDSInformationSheet.ADAPTER.
        if (value.sheet != null) IDSInformationSheet.ADAPTER.encodeWithTag(writer, 2, value.sheet)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: DelayedEffectSheet) {
        // The reverse writer is filled back-to-front, so fields are written in the opposite order
        // to the forward encode above, and both produce identical bytes.
        writer.writeBytes(value.unknownFields)
        if (value.sheet != null) IDSInformationSheet.ADAPTER.encodeWithTag(writer, 2, value.sheet)
        if (value.delay_in_seconds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.delay_in_seconds)
      }

      override fun decode(reader: ProtoReader): DelayedEffectSheet {
        var delay_in_seconds: Int = 0
        var sheet: IDSInformationSheet? = null
        // Absent tags leave delay at 0 and sheet at null, and a repeated tag overwrites the value
        // read before it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> delay_in_seconds = ProtoAdapter.INT32.decode(reader)
            2 -> sheet = IDSInformationSheet.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DelayedEffectSheet(
          delay_in_seconds = delay_in_seconds,
          sheet = sheet,
          unknownFields = unknownFields
        )
      }

      // The sheet is redacted by its own adapter and unknown bytes are dropped, but the delay
      // passes through untouched.
      override fun redact(`value`: DelayedEffectSheet): DelayedEffectSheet = value.copy(
        sheet = value.sheet?.let(IDSInformationSheet.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
