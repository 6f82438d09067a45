/*
 * Models one proto3 message holding the text, wait interval and nested call-store data for a
 * wait-in-car screen, and pairs it with a ProtoAdapter that sizes, writes, reads and redacts it.
 * Decoding reads tags into local defaults, keeps unrecognised tags as raw bytes and builds an
 * immutable instance. Encoding writes only the fields that differ from their defaults and then
 * those saved bytes. encodedSize has to count exactly what encode writes, because an enclosing
 * message prefixes this one with that length. The hash is computed once and stored in the base
 * Message's hashCode field.
 */
package instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSInformationSheet
import okio.ByteString

/**
 * Every constructor default is the proto3 identity value, and OMIT_IDENTITY means a field equal to
 * it is not written, so an empty string and a never-set string read back the same after a round
 * trip. Nested messages are nullable, and null means absent.
 */
public class GetScreenDetailsResponse(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val title: String = "",
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val subtitle: String = "",
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "footerButtonText",
    schemaIndex = 2,
  )
  val footer_button_text: String = "",
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "callStoreButtonText",
    schemaIndex = 3,
  )
  val call_store_button_text: String = "",
  @WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSInformationSheet#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "callStoreInfoSheet",
    schemaIndex = 4,
  )
  val call_store_info_sheet: IDSInformationSheet? = null,
  @WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "driverWaitTimeIntervalSeconds",
    schemaIndex = 5,
  )
  val driver_wait_time_interval_seconds: Long = 0L,
  @WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1.CallStoreInstructions#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "callStoreInstructions",
    schemaIndex = 6,
  )
  val call_store_instructions: CallStoreInstructions? = null,
  @WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "callStoreCompletionButtonText",
    schemaIndex = 7,
  )
  val call_store_completion_button_text: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  // DeprecationLevel.ERROR makes any Kotlin call to newBuilder fail to compile, so changes go
  // through copy instead.
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  // Calls that still reach this from Java always throw AssertionError and never return a builder.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields first, then each declared field, so two messages with the same fields
  // but different unknown bytes are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (footer_button_text != other.footer_button_text) return false
    if (call_store_button_text != other.call_store_button_text) return false
    if (call_store_info_sheet != other.call_store_info_sheet) return false
    if (driver_wait_time_interval_seconds != other.driver_wait_time_interval_seconds) return false
    if (call_store_instructions != other.call_store_instructions) return false
    if (call_store_completion_button_text != other.call_store_completion_button_text) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the message's hashCode field once computed
    var result = super.hashCode
    // Zero stands for "not yet computed", so a message whose hash really is 0 is recomputed on
    // every call. The result is still correct.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field's hash, so the
      // field order matters. An absent nested message adds 0.
      result = result * 37 + title.hashCode()
      result = result * 37 + subtitle.hashCode()
      result = result * 37 + footer_button_text.hashCode()
      result = result * 37 + call_store_button_text.hashCode()
      result = result * 37 + (call_store_info_sheet?.hashCode() ?: 0)
      result = result * 37 + driver_wait_time_interval_seconds.hashCode()
      result = result * 37 + (call_store_instructions?.hashCode() ?: 0)
      result = result * 37 + call_store_completion_button_text.hashCode()
      super.hashCode = result
    }
    return result
  }

  // String fields go through sanitize, and the nested messages appear only when non-null. The wait
  // interval is always printed, even when it is 0, giving text like
  // GetScreenDetailsResponse{title=..., ..., driver_wait_time_interval_seconds=0, ...}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """subtitle=${sanitize(subtitle)}"""
    result += """footer_button_text=${sanitize(footer_button_text)}"""
    result += """call_store_button_text=${sanitize(call_store_button_text)}"""
    if (call_store_info_sheet != null) {
      result += """call_store_info_sheet=$call_store_info_sheet"""
    }
    result += """driver_wait_time_interval_seconds=$driver_wait_time_interval_seconds"""
    if (call_store_instructions != null) {
      result += """call_store_instructions=$call_store_instructions"""
    }
    result += """call_store_completion_button_text=${sanitize(call_store_completion_button_text)}"""
    return result.joinToString(prefix = """GetScreenDetailsResponse{""", separator = """, """,
        postfix = """}""")
  }

  // Any argument left out keeps the current value, and that includes unknownFields. redact relies
  // on this to replace only the nested messages and the unknown bytes.
  public fun copy(
    title: String = this.title,
    subtitle: String = this.subtitle,
    footer_button_text: String = this.footer_button_text,
    call_store_button_text: String = this.call_store_button_text,
    call_store_info_sheet: IDSInformationSheet? = this.call_store_info_sheet,
    driver_wait_time_interval_seconds: Long = this.driver_wait_time_interval_seconds,
    call_store_instructions: CallStoreInstructions? = this.call_store_instructions,
    call_store_completion_button_text: String = this.call_store_completion_button_text,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsResponse = GetScreenDetailsResponse(title, subtitle, footer_button_text,
      call_store_button_text, call_store_info_sheet, driver_wait_time_interval_seconds,
      call_store_instructions, call_store_completion_button_text, unknownFields)

  public companion object {
    // @JvmField exposes ADAPTER to Java as a plain static field. The "...#ADAPTER" strings in the
    // field annotations name the same member on each type.
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object :
        ProtoAdapter<GetScreenDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1.GetScreenDetailsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/runner_driver/wait_in_car/v1/wait_in_car.proto"
    ) {
      // Uses the same per-field conditions as both encode methods. For example, title "Hi" adds 4
      // bytes: one key byte, one length byte and two UTF-8 bytes. A wait interval of 30 adds 2
      // bytes, while a negative interval takes a 10-byte varint.
      public override fun encodedSize(`value`: GetScreenDetailsResponse): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
        if (value.footer_button_text != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.footer_button_text)
        if (value.call_store_button_text != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.call_store_button_text)
        if (value.call_store_info_sheet != null) size +=
            IDSInformationSheet.ADAPTER.encodedSizeWithTag(5, value.call_store_info_sheet)
        if (value.driver_wait_time_interval_seconds != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(6, value.driver_wait_time_interval_seconds)
        if (value.call_store_instructions != null) size +=
            CallStoreInstructions.ADAPTER.encodedSizeWithTag(7, value.call_store_instructions)
        if (value.call_store_completion_button_text != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(8, value.call_store_completion_button_text)
        return size
      }

      // Writes fields in ascending tag order and appends the preserved unknown bytes last, so a
      // decode followed by an encode keeps fields this class does not know.
      public override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsResponse): Unit {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
        if (value.footer_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.footer_button_text)
        if (value.call_store_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.call_store_button_text)
        if (value.call_store_info_sheet != null) IDSInformationSheet.ADAPTER.encodeWithTag(writer, 5,
            value.call_store_info_sheet)
        if (value.driver_wait_time_interval_seconds != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.driver_wait_time_interval_seconds)
        if (value.call_store_instructions != null)
            CallStoreInstructions.ADAPTER.encodeWithTag(writer, 7, value.call_store_instructions)
        if (value.call_store_completion_button_text != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.call_store_completion_button_text)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in exact reverse:
      // unknown bytes first, then tags 8 down to 1. This produces the same byte layout as the
      // forward encode. Reordering one method without mirroring it in the other would make the two
      // outputs differ.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsResponse):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.call_store_completion_button_text != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.call_store_completion_button_text)
        if (value.call_store_instructions != null)
            CallStoreInstructions.ADAPTER.encodeWithTag(writer, 7, value.call_store_instructions)
        if (value.driver_wait_time_interval_seconds != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.driver_wait_time_interval_seconds)
        if (value.call_store_info_sheet != null)
            IDSInformationSheet.ADAPTER.encodeWithTag(writer, 5, value.call_store_info_sheet)
        if (value.call_store_button_text != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.call_store_button_text)
        if (value.footer_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.footer_button_text)
        if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // Each local starts at the constructor default, so a tag missing from the input leaves that
      // field at its identity value.
      public override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
        var title: String = ""
        var subtitle: String = ""
        var footer_button_text: String = ""
        var call_store_button_text: String = ""
        var call_store_info_sheet: IDSInformationSheet? = null
        var driver_wait_time_interval_seconds: Long = 0L
        var call_store_instructions: CallStoreInstructions? = null
        var call_store_completion_button_text: String = ""
        // forEachTag calls the block once per tag read and returns the bytes gathered by
        // readUnknownField. If a tag repeats, the later value overwrites the earlier one, and this
        // holds for the two nested messages as well, which are replaced rather than merged.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> subtitle = ProtoAdapter.STRING.decode(reader)
            3 -> footer_button_text = ProtoAdapter.STRING.decode(reader)
            4 -> call_store_button_text = ProtoAdapter.STRING.decode(reader)
            5 -> call_store_info_sheet = IDSInformationSheet.ADAPTER.decode(reader)
            6 -> driver_wait_time_interval_seconds = ProtoAdapter.INT64.decode(reader)
            7 -> call_store_instructions = CallStoreInstructions.ADAPTER.decode(reader)
            8 -> call_store_completion_button_text = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The instance is built only after the whole input is consumed. This keeps the message
        // immutable, and the unknown bytes saved for encode go into it.
        return GetScreenDetailsResponse(
          title = title,
          subtitle = subtitle,
          footer_button_text = footer_button_text,
          call_store_button_text = call_store_button_text,
          call_store_info_sheet = call_store_info_sheet,
          driver_wait_time_interval_seconds = driver_wait_time_interval_seconds,
          call_store_instructions = call_store_instructions,
          call_store_completion_button_text = call_store_completion_button_text,
          unknownFields = unknownFields
        )
      }

      // Runs each present nested message through its own adapter's redact and drops all unknown
      // bytes. Null nested fields stay null through ?.let. The five string fields and the wait
      // interval are copied unchanged.
      public override fun redact(`value`: GetScreenDetailsResponse): GetScreenDetailsResponse =
          value.copy(
        call_store_info_sheet = value.call_store_info_sheet?.let(IDSInformationSheet.ADAPTER::redact),
        call_store_instructions =
            value.call_store_instructions?.let(CallStoreInstructions.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Pins the Java serialization version for this class to a fixed value, so serialized forms do
    // not depend on a computed default.
    private const val serialVersionUID: Long = 0L
  }
}
