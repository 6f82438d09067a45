/*
 * Holds an immutable camera-view message with five fields, and its companion ADAPTER moves it to
 * and from the protobuf wire format. Decoding reads each tag into local defaults and then builds
 * one instance. Encoding skips any field still at its default, so such fields cost no bytes. Tags
 * the reader does not know, and frame-type numbers outside the enum, are kept in unknownFields and
 * written back out. hashCode caches its result in the inherited Message field, and redact is built
 * on copy.
 */
package instacart.fulfillment.public_apis.shared.design.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Three parameters are plain constructor arguments copied into annotated body properties below, so
 * their WireField metadata sits on those properties rather than here.
 */
public class IDSCameraView(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSRow#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "headerInstructionsRow",
    schemaIndex = 0,
  )
  public val header_instructions_row: IDSRow? = null,
  capture_instructions: String? = null,
  @field:WireField(
    tag = 3,
    adapter =
        "instacart.fulfillment.public_apis.shared.design.v1.IDSCameraViewFrameType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "frameType",
    schemaIndex = 2,
  )
  public val frame_type: IDSCameraViewFrameType =
      IDSCameraViewFrameType.IDS_CAMERA_VIEW_FRAME_TYPE_UNKNOWN,
  submit_button_title: String = "",
  retake_button_title: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IDSCameraView, Nothing>(ADAPTER, unknownFields) {
  /**
   * This field has no OMIT_IDENTITY label and uses the wrapper string adapter, so null means
   * absent and an empty string is still a set value that gets encoded.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "captureInstructions",
    schemaIndex = 1,
  )
  public val capture_instructions: String? = capture_instructions

  /**
   * With OMIT_IDENTITY, an empty title is not written, and a decoded message without tag 4 reads
   * back as the empty string.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "submitButtonTitle",
    schemaIndex = 3,
  )
  public val submit_button_title: String = submit_button_title

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "retakeButtonTitle",
    schemaIndex = 4,
  )
  public val retake_button_title: String = retake_button_title

  /**
   * unknownFields carries over unless it is replaced, which lets redact clear it while keeping
   * every field it does not name.
   */
  public fun copy(
    header_instructions_row: IDSRow? = this.header_instructions_row,
    capture_instructions: String? = this.capture_instructions,
    frame_type: IDSCameraViewFrameType = this.frame_type,
    submit_button_title: String = this.submit_button_title,
    retake_button_title: String = this.retake_button_title,
    unknownFields: ByteString = this.unknownFields,
  ): IDSCameraView = IDSCameraView(header_instructions_row, capture_instructions, frame_type,
      submit_button_title, retake_button_title, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IDSCameraView) return false
    // Unknown bytes count toward equality, so two messages with the same known fields but
    // different unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (header_instructions_row != other.header_instructions_row) return false
    if (capture_instructions != other.capture_instructions) return false
    if (frame_type != other.frame_type) return false
    if (submit_button_title != other.submit_button_title) return false
    if (retake_button_title != other.retake_button_title) return false
    return true
  }

  override fun hashCode(): Int {
    // A stored 0 means no hash has been computed yet, so a message whose real hash is 0 recomputes
    // it on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field, so the field order here fixes the
      // value: with hashes u and h, the first two steps give u * 37 + h.
      result = result * 37 + (header_instructions_row?.hashCode() ?: 0)
      result = result * 37 + (capture_instructions?.hashCode() ?: 0)
      result = result * 37 + frame_type.hashCode()
      result = result * 37 + submit_button_title.hashCode()
      result = result * 37 + retake_button_title.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null optional fields are left out, while frame_type and both titles are always shown, the
    // titles through sanitize.
    if (header_instructions_row != null) result += """header_instructions_row=$header_instructions_row"""
    if (capture_instructions != null) result += """capture_instructions=$capture_instructions"""
    result += """frame_type=$frame_type"""
    result += """submit_button_title=${sanitize(submit_button_title)}"""
    result += """retake_button_title=${sanitize(retake_button_title)}"""
    return result.joinToString(prefix = "IDSCameraView{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Calling it always throws, and the HIDDEN level keeps it out of reach from Kotlin callers.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IDSCameraView> = object : ProtoAdapter<IDSCameraView>(
      FieldEncoding.LENGTH_DELIMITED, 
      IDSCameraView::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.IDSCameraView", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shared/design/v1/ids_camera_view.proto"
    ) {
      // Must count exactly what encode writes, so it uses the same default checks. For example,
      // submit_button_title "Go" adds 4 bytes: a one-byte key for tag 4, a one-byte length and two
      // characters.
      override fun encodedSize(value: IDSCameraView): Int {
        var size = value.unknownFields.size
        if (value.header_instructions_row != null) size += IDSRow.ADAPTER.encodedSizeWithTag(1,
            value.header_instructions_row)
        if (value.capture_instructions != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.capture_instructions)
        if (value.frame_type != IDSCameraViewFrameType.IDS_CAMERA_VIEW_FRAME_TYPE_UNKNOWN) size +=
            IDSCameraViewFrameType.ADAPTER.encodedSizeWithTag(3, value.frame_type)
        if (value.submit_button_title != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.submit_button_title)
        if (value.retake_button_title != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(5, value.retake_button_title)
        return size
      }

      // Writes known fields in ascending tag order and appends the preserved unknown bytes last.
      override fun encode(writer: ProtoWriter, value: IDSCameraView) {
        if (value.header_instructions_row != null) IDSRow.ADAPTER.encodeWithTag(writer, 1,
            value.header_instructions_row)
        if (value.capture_instructions != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.capture_instructions)
        if (value.frame_type != IDSCameraViewFrameType.IDS_CAMERA_VIEW_FRAME_TYPE_UNKNOWN)
            IDSCameraViewFrameType.ADAPTER.encodeWithTag(writer, 3, value.frame_type)
        if (value.submit_button_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.submit_button_title)
        if (value.retake_button_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.retake_button_title)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so fields go in descending order and unknown bytes
      // go first, giving the same final layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: IDSCameraView) {
        writer.writeBytes(value.unknownFields)
        if (value.retake_button_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.retake_button_title)
        if (value.submit_button_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.submit_button_title)
        if (value.frame_type != IDSCameraViewFrameType.IDS_CAMERA_VIEW_FRAME_TYPE_UNKNOWN)
            IDSCameraViewFrameType.ADAPTER.encodeWithTag(writer, 3, value.frame_type)
        if (value.capture_instructions != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.capture_instructions)
        if (value.header_instructions_row != null) IDSRow.ADAPTER.encodeWithTag(writer, 1,
            value.header_instructions_row)
      }

      override fun decode(reader: ProtoReader): IDSCameraView {
        var header_instructions_row: IDSRow? = null
        var capture_instructions: String? = null
        // Locals start at the same defaults the encoders skip, so absent tags decode to the values
        // that were never written.
        var frame_type: IDSCameraViewFrameType = IDSCameraViewFrameType.IDS_CAMERA_VIEW_FRAME_TYPE_UNKNOWN
        var submit_button_title: String = ""
        var retake_button_title: String = ""
        // forEachTag returns the unknown bytes gathered during the loop. A later occurrence of a
        // tag overwrites the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> header_instructions_row = IDSRow.ADAPTER.decode(reader)
            2 -> capture_instructions = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> try {
              frame_type = IDSCameraViewFrameType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> submit_button_title = ProtoAdapter.STRING.decode(reader)
            5 -> retake_button_title = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IDSCameraView(
          header_instructions_row = header_instructions_row,
          capture_instructions = capture_instructions,
          frame_type = frame_type,
          submit_button_title = submit_button_title,
          retake_button_title = retake_button_title,
          unknownFields = unknownFields
        )
      }

      // The nested row and capture text go through their adapters' redact, frame_type and both
      // titles are kept as they are, and unknown bytes are dropped.
      override fun redact(value: IDSCameraView): IDSCameraView = value.copy(
        header_instructions_row = value.header_instructions_row?.let(IDSRow.ADAPTER::redact),
        capture_instructions = value.capture_instructions?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
