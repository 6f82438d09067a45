/*
 * Models a proto3 dashboard message in Wire: four optional nested messages and a repeated list of
 * Content entries. The companion ADAPTER sizes, encodes, decodes and redacts instances, and
 * unknown bytes are kept through each round trip. Decoding gathers fields by tag into locals and
 * then calls the constructor. Encoding writes the known tags in ascending order, either directly
 * or mirrored through a reverse writer. Tag 4 is never matched as a known field, so its bytes land
 * in unknownFields.
 */
package instacart.fulfillment.public_apis.lfw.go_online.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

/**
 * The four nullable fields use OMIT_IDENTITY, so a null value is left out of the encoded bytes
 * entirely. Their tags are 1, 2, 3 and 5, while schemaIndex runs 0 to 3 without a gap.
 */
class GoOnlineDashboard(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.PrimaryButton#ADAPTER",
    jsonName = "primaryButton",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val primary_button: PrimaryButton? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.BlockingSheet#ADAPTER",
    jsonName = "blockingSheet",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val blocking_sheet: BlockingSheet? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.BlockingBanner#ADAPTER",
    jsonName = "blockingBanner",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val blocking_banner: BlockingBanner? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.BlockingInterstitials#ADAPTER",
    jsonName = "blockingInterstitials",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val blocking_interstitials: BlockingInterstitials? = null,
  content: List<Content> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GoOnlineDashboard, Nothing>(ADAPTER, unknownFields) {
  /**
   * Declared in the body rather than the constructor so the incoming list can be replaced by a
   * copy before it is stored.
   */
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.Content#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  /**
   * Later changes to the list the caller passed in do not show through this message.
   */
  val content: List<Content> = immutableCopyOf("content", content)

  /**
   * Always throws AssertionError, so copy is the only way to derive a changed instance.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Every field, unknownFields included, must match, so two messages that differ only in
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GoOnlineDashboard) return false
    if (unknownFields != other.unknownFields) return false
    if (primary_button != other.primary_button) return false
    if (blocking_sheet != other.blocking_sheet) return false
    if (blocking_banner != other.blocking_banner) return false
    if (blocking_interstitials != other.blocking_interstitials) return false
    if (content != other.content) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and 0 means "not yet computed". A
    // message whose real hash is 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field, so the result is u·37⁵ + p·37⁴ +
      // s·37³ + b·37² + i·37 + c. A null field contributes 0.
      result = result * 37 + (primary_button?.hashCode() ?: 0)
      result = result * 37 + (blocking_sheet?.hashCode() ?: 0)
      result = result * 37 + (blocking_banner?.hashCode() ?: 0)
      result = result * 37 + (blocking_interstitials?.hashCode() ?: 0)
      result = result * 37 + content.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null fields and an empty content list are skipped, and unknownFields is never printed, so an
   * empty message prints "GoOnlineDashboard{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (primary_button != null) result += """primary_button=$primary_button"""
    if (blocking_sheet != null) result += """blocking_sheet=$blocking_sheet"""
    if (blocking_banner != null) result += """blocking_banner=$blocking_banner"""
    if (blocking_interstitials != null) result += """blocking_interstitials=$blocking_interstitials"""
    if (content.isNotEmpty()) result += """content=$content"""
    return result.joinToString(prefix = "GoOnlineDashboard{", separator = ", ", postfix = "}")
  }

  /**
   * Passes through the constructor, so the content list is copied again and the cached hash starts
   * fresh at 0.
   */
  fun copy(
    primary_button: PrimaryButton? = this.primary_button,
    blocking_sheet: BlockingSheet? = this.blocking_sheet,
    blocking_banner: BlockingBanner? = this.blocking_banner,
    blocking_interstitials: BlockingInterstitials? = this.blocking_interstitials,
    content: List<Content> = this.content,
    unknownFields: ByteString = this.unknownFields,
  ): GoOnlineDashboard = GoOnlineDashboard(primary_button, blocking_sheet, blocking_banner, blocking_interstitials, content, unknownFields)

  companion object {
    // Length-delimited, proto3, with the type URL used when the message is packed into an Any.
    @JvmField
    val ADAPTER: ProtoAdapter<GoOnlineDashboard> = object : ProtoAdapter<GoOnlineDashboard>(
      FieldEncoding.LENGTH_DELIMITED, 
      GoOnlineDashboard::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.go_online.v1.GoOnlineDashboard", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online_dashboard.proto"
    ) {
      // Must count the same bytes that encode writes, or a length prefix will be wrong. An empty
      // content list adds nothing, and unknownFields counts at its raw byte length.
      override fun encodedSize(value: GoOnlineDashboard): Int {
        var size = value.unknownFields.size
        if (value.primary_button != null) size += PrimaryButton.ADAPTER.encodedSizeWithTag(1, value.primary_button)
        if (value.blocking_sheet != null) size += BlockingSheet.ADAPTER.encodedSizeWithTag(2, value.blocking_sheet)
        if (value.blocking_banner != null) size += BlockingBanner.ADAPTER.encodedSizeWithTag(3, value.blocking_banner)
        if (value.blocking_interstitials != null) size += BlockingInterstitials.ADAPTER.encodedSizeWithTag(5, value.blocking_interstitials)
        size += Content.ADAPTER.asRepeated().encodedSizeWithTag(6, value.content)
        return size
      }

      // Writes known tags in ascending order, then appends the preserved unknown bytes last.
      override fun encode(writer: ProtoWriter, value: GoOnlineDashboard) {
        if (value.primary_button != null) PrimaryButton.ADAPTER.encodeWithTag(writer, 1, value.primary_button)
        if (value.blocking_sheet != null) BlockingSheet.ADAPTER.encodeWithTag(writer, 2, value.blocking_sheet)
        if (value.blocking_banner != null) BlockingBanner.ADAPTER.encodeWithTag(writer, 3, value.blocking_banner)
        if (value.blocking_interstitials != null) BlockingInterstitials.ADAPTER.encodeWithTag(writer, 5, value.blocking_interstitials)
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.content)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds its output from the end backwards, so calls go in the opposite
      // order. The final bytes then match the forward encode: tag 1 first and unknownFields last.
      override fun encode(writer: ReverseProtoWriter, value: GoOnlineDashboard) {
        writer.writeBytes(value.unknownFields)
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.content)
        if (value.blocking_interstitials != null) BlockingInterstitials.ADAPTER.encodeWithTag(writer, 5, value.blocking_interstitials)
        if (value.blocking_banner != null) BlockingBanner.ADAPTER.encodeWithTag(writer, 3, value.blocking_banner)
        if (value.blocking_sheet != null) BlockingSheet.ADAPTER.encodeWithTag(writer, 2, value.blocking_sheet)
        if (value.primary_button != null) PrimaryButton.ADAPTER.encodeWithTag(writer, 1, value.primary_button)
      }

      // Starts from defaults, so any field absent from the input stays null or empty.
      override fun decode(reader: ProtoReader): GoOnlineDashboard {
        var primary_button: PrimaryButton? = null
        var blocking_sheet: BlockingSheet? = null
        var blocking_banner: BlockingBanner? = null
        var blocking_interstitials: BlockingInterstitials? = null
        val content = mutableListOf<Content>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated singular tag replaces the earlier value rather than merging with it, so
            // the last occurrence wins.
            1 -> primary_button = PrimaryButton.ADAPTER.decode(reader)
            2 -> blocking_sheet = BlockingSheet.ADAPTER.decode(reader)
            3 -> blocking_banner = BlockingBanner.ADAPTER.decode(reader)
            5 -> blocking_interstitials = BlockingInterstitials.ADAPTER.decode(reader)
            // Each tag-6 record appends one element, keeping wire order.
            6 -> content += Content.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GoOnlineDashboard(
          primary_button = primary_button,
          blocking_sheet = blocking_sheet,
          blocking_banner = blocking_banner,
          blocking_interstitials = blocking_interstitials,
          content = content,
          unknownFields = unknownFields
        )
      }

      // Redacts each present nested message and each content element through its own adapter,
      // recursively. Unknown fields are dropped, since their meaning cannot be checked.
      override fun redact(value: GoOnlineDashboard): GoOnlineDashboard = value.copy(
        primary_button = value.primary_button?.let(PrimaryButton.ADAPTER::redact),
        blocking_sheet = value.blocking_sheet?.let(BlockingSheet.ADAPTER::redact),
        blocking_banner = value.blocking_banner?.let(BlockingBanner.ADAPTER::redact),
        blocking_interstitials = value.blocking_interstitials?.let(BlockingInterstitials.ADAPTER::redact),
        content = value.content.redactElements(Content.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed at 0 so the serialized form of the class keeps a stable identity.
    private const val serialVersionUID: Long = 0L
  }
}
