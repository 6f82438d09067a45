/*
 * Defines a proto3 message with three string fields and two optional nested messages, together
 * with the Wire ProtoAdapter that sizes, writes, reads and redacts it. Encoding skips empty
 * strings and nulls, so default values never reach the wire, and decoding restores those same
 * defaults for absent tags. Bytes under tags the decoder doesn't match are kept in unknownFields
 * and written back out, so a decode-then-encode round trip keeps them. The forward and reverse
 * encoders must emit the same fields in the same final order, and encodedSize must count exactly
 * what they write.
 */
package instacart.fulfillment.public_apis.selfie_check.v1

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
 * The content of the selfie check.
 */
public class SelfieCheckContent(
  /**
   * The title of the content.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val title: String = "",
  /**
   * The description of the content.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val description: String = "",
  /**
   * Content for the introductory modal, if applicable.
   */
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.selfie_check.v1.SelfieCheckIntroductoryModal#ADAPTER",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "introductoryModal",
  )
  @Deprecated(message = "introductory_modal is deprecated")
  public val introductory_modal: SelfieCheckIntroductoryModal? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val disclosure: String = "",
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.selfie_check.v1.IdentityVerificationData#ADAPTER",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "identityVerification",
  )
  public val identity_verification: IdentityVerificationData? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SelfieCheckContent, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builds a new instance in which every argument left out keeps this instance's value, including
   * unknownFields, so redact can replace only the fields it changes.
   */
  public fun copy(
    title: String = this.title,
    description: String = this.description,
    introductory_modal: SelfieCheckIntroductoryModal? = this.introductory_modal,
    disclosure: String = this.disclosure,
    identity_verification: IdentityVerificationData? = this.identity_verification,
    unknownFields: ByteString = this.unknownFields,
  ): SelfieCheckContent = SelfieCheckContent(title, description, introductory_modal, disclosure,
      identity_verification, unknownFields)

  /**
   * unknownFields are compared first, so two messages with equal declared fields but different
   * preserved unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SelfieCheckContent) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (introductory_modal != other.introductory_modal) return false
    if (disclosure != other.disclosure) return false
    if (identity_verification != other.identity_verification) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means not yet computed, so a
   * message whose hash really is 0 is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with a null nested message
      // adding 0; for example, if unknownFields hashes to 2 and title to 5, result is 2*37+5 = 79
      // before description is mixed in.
      result = result * 37 + title.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + (introductory_modal?.hashCode() ?: 0)
      result = result * 37 + disclosure.hashCode()
      result = result * 37 + (identity_verification?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * String fields always appear, even when empty, and pass through sanitize first; nested messages
   * appear only when non-null, and unknownFields are not printed.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """description=${sanitize(description)}"""
    if (introductory_modal != null)
        result += """introductory_modal=${introductory_modal}"""
    result += """disclosure=${sanitize(disclosure)}"""
    if (identity_verification != null) result +=
        """identity_verification=${identity_verification}"""
    return result.joinToString(prefix = "SelfieCheckContent{", separator = ", ", postfix = "}")
  }

  /**
   * Always throws, so callers change values through copy or the constructor rather than a builder.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SelfieCheckContent> = object :
        ProtoAdapter<SelfieCheckContent>(
      FieldEncoding.LENGTH_DELIMITED, 
      SelfieCheckContent::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.selfie_check.v1.SelfieCheckContent",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/selfie_check/v1/selfie_check.proto"
    ) {
      // Counts the unknownFields bytes plus each field the encoders would write, skipping the same
      // empty strings and nulls. For example, title "abc" adds 5 bytes: one tag byte, one length
      // byte and three content bytes.
      public override fun encodedSize(value: SelfieCheckContent): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.description)
        if (value.introductory_modal != null)
            size += SelfieCheckIntroductoryModal.ADAPTER.encodedSizeWithTag(3,
            value.introductory_modal)
        if (value.disclosure != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.disclosure)
        if (value.identity_verification != null)
            size += IdentityVerificationData.ADAPTER.encodedSizeWithTag(5,
            value.identity_verification)
        return size
      }

      // Writes the known fields in ascending tag order and appends unknownFields last, so they
      // follow the known fields in the output.
      public override fun encode(writer: ProtoWriter, value: SelfieCheckContent): Unit {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        if (value.introductory_modal != null)
            SelfieCheckIntroductoryModal.ADAPTER.encodeWithTag(writer, 3,
            value.introductory_modal)
        if (value.disclosure != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.disclosure)
        if (value.identity_verification != null)
            IdentityVerificationData.ADAPTER.encodeWithTag(writer, 5,
            value.identity_verification)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backward, so unknownFields are written
      // first and tags run from 5 down to 1; the finished bytes come out in the same order as the
      // forward encoder's.
      public override fun encode(writer: ReverseProtoWriter, value: SelfieCheckContent): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.identity_verification != null)
            IdentityVerificationData.ADAPTER.encodeWithTag(writer, 5,
            value.identity_verification)
        if (value.disclosure != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.disclosure)
        if (value.introductory_modal != null)
            SelfieCheckIntroductoryModal.ADAPTER.encodeWithTag(writer, 3,
            value.introductory_modal)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // Every local starts at its default, so an absent tag yields an empty string or null. If a
      // tag repeats, the later value replaces the earlier one, and this holds for nested messages
      // too, which are overwritten rather than merged.
      public override fun decode(reader: ProtoReader): SelfieCheckContent {
        var title: String = ""
        var description: String = ""
        var introductory_modal: SelfieCheckIntroductoryModal? = null
        var disclosure: String = ""
        var identity_verification: IdentityVerificationData? = null
        // forEachTag hands each tag to the block and gathers whatever readUnknownField records for
        // unmatched tags, returning those bytes as the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> description = ProtoAdapter.STRING.decode(reader)
            3 -> introductory_modal = SelfieCheckIntroductoryModal.ADAPTER.decode(reader)
            4 -> disclosure = ProtoAdapter.STRING.decode(reader)
            5 -> identity_verification = IdentityVerificationData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep each decoded value tied to its field, whatever the order of the
        // constructor's parameters.
        return SelfieCheckContent(
          title = title,
          description = description,
          introductory_modal = introductory_modal,
          disclosure = disclosure,
          identity_verification = identity_verification,
          unknownFields = unknownFields
        )
      }

      // Keeps the three strings unchanged, passes each non-null nested message to its own
      // adapter's redact, and clears unknownFields.
      public override fun redact(value: SelfieCheckContent): SelfieCheckContent =
          value.copy(
        introductory_modal = value.introductory_modal?.let(SelfieCheckIntroductoryModal.ADAPTER::redact),
        identity_verification = value.identity_verification?.let(IdentityVerificationData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
