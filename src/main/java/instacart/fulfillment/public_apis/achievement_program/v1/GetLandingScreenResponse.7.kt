/*
 * Models a landing-screen response as immutable protobuf messages, each paired with a Wire adapter
 * that converts it to and from wire bytes. The outer response holds one optional StatusComponent.
 * StatusComponent nests an Announcement, a repeated list of EligibilityRequirement entries and
 * several optional submessages whose types are declared elsewhere. Each adapter computes the
 * encoded size, writes fields forward or back to front, decodes tag by tag, and redacts, calling
 * the adapters of nested types as it descends. Proto3 default values are left off the wire, and
 * decoding starts from those same defaults. Unrecognized tags are kept in unknownFields, so
 * equality and re-encoding carry them along.
 */
package instacart.fulfillment.public_apis.achievement_program.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcons
import okio.ByteString

/**
 * Top-level message holding one optional StatusComponent. A null component writes no bytes and
 * decodes back as null.
 */
class GetLandingScreenResponse(
  val status_component: StatusComponent? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetLandingScreenResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not supported for this message, so the call always throws AssertionError. Use the
   * constructor or copy instead.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each argument defaults to the current value, so callers only name the fields they change. The
   * result is a new instance, and the receiver is left untouched.
   */
  fun copy(
    status_component: StatusComponent? = this.status_component,
    unknownFields: ByteString = this.unknownFields
  ): GetLandingScreenResponse = GetLandingScreenResponse(status_component, unknownFields)

  /**
   * Aggregates the screen's status data. Only announcement carries a field annotation here. Its
   * non-null default is an empty Announcement, unlike the nullable submessages, which default to
   * null.
   */
  class StatusComponent(
    @field:WireField(
      tag = 8,
      adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse\$StatusComponent\$Announcement#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 7,
    )
    val announcement: Announcement = Announcement(),
    val eligibility_requirements: List<EligibilityRequirement> =
        emptyList(),
    val available_balance: Money? = null,
    val previous_balance: String = "",
    val cta: CTA? = null,
    val pending_transactions: PendingTransactions? = null,
    val payouts: Payouts? = null,
    val eligibility_checks: EligibilityChecks? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<StatusComponent, Nothing>(ADAPTER, unknownFields) {
    // Always throws, like the other builder stubs in this document.
    @Deprecated("Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Identity is checked first as a shortcut. After that, unknownFields take part in equality, so
    // two components with identical known fields but different unrecognized bytes compare unequal.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is StatusComponent) return false
      return unknownFields == other.unknownFields
          && announcement == other.announcement
          && eligibility_requirements == other.eligibility_requirements
          && available_balance == other.available_balance
          && previous_balance == other.previous_balance
          && cta == other.cta
          && pending_transactions == other.pending_transactions
          && payouts == other.payouts
          && eligibility_checks == other.eligibility_checks
    }

    // The result is cached in the base class's hashCode slot, and 0 means not yet computed. If the
    // computed hash happens to be 0, it is recomputed on every call. The fields are combined in
    // declaration order with multiplier 37; for example, a start of 5 followed by a field hash of
    // 2 gives 5*37+2 = 187.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + announcement.hashCode()
        result = result * 37 + eligibility_requirements.hashCode()
        // Null nullable fields contribute 0, so the chain never dereferences null.
        result = result * 37 + (available_balance?.hashCode() ?: 0)
        result = result * 37 + previous_balance.hashCode()
        result = result * 37 + (cta?.hashCode() ?: 0)
        result = result * 37 + (pending_transactions?.hashCode() ?: 0)
        result = result * 37 + (payouts?.hashCode() ?: 0)
        result = result * 37 + (eligibility_checks?.hashCode() ?: 0)
        // Caching is safe to rely on only because every field is a val, so the inputs cannot
        // change after construction.
        super.hashCode = result
      }
      return result
    }

    // Lists every field, including defaults and nulls, in declaration order inside
    // StatusComponent{...}. String fields go through sanitize; the others use their own toString.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """announcement=$announcement"""
      result += """eligibility_requirements=$eligibility_requirements"""
      result += """available_balance=$available_balance"""
      result += """previous_balance=${sanitize(previous_balance)}"""
      result += """cta=$cta"""
      result += """pending_transactions=$pending_transactions"""
      result += """payouts=$payouts"""
      result += """eligibility_checks=$eligibility_checks"""
      return result.joinToString(prefix = "StatusComponent{", separator = ", ", postfix = "}")
    }

    // Passing unknownFields = ByteString.EMPTY here is how redact drops unrecognized data while
    // keeping everything else.
    fun copy(
      announcement: Announcement = this.announcement,
      eligibility_requirements: List<EligibilityRequirement> = this.eligibility_requirements,
      available_balance: Money? = this.available_balance,
      previous_balance: String = this.previous_balance,
      cta: CTA? = this.cta,
      pending_transactions: PendingTransactions? = this.pending_transactions,
      payouts: Payouts? = this.payouts,
      eligibility_checks: EligibilityChecks? = this.eligibility_checks,
      unknownFields: ByteString = this.unknownFields
    ): StatusComponent = StatusComponent(announcement, eligibility_requirements, available_balance,
        previous_balance, cta, pending_transactions, payouts, eligibility_checks, unknownFields)

    // Holds a text, an icon enum and a deeplink_url. All three use OMIT_IDENTITY, so an empty
    // string or IDS_ICONS_UNKNOWN is treated as absent and never written.
    class Announcement(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      val text: String = "",
      @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcons#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      val icon: IDSIcons = IDSIcons.IDS_ICONS_UNKNOWN,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "deeplinkUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
      )
      val deeplink_url: String = "",
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Announcement, Nothing>(ADAPTER, unknownFields) {
      @Deprecated("Builders are deprecated and only available in a javaInterop build")
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      // Same equality rule as StatusComponent: identity shortcut first, then all fields including
      // unknownFields.
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Announcement) return false
        return unknownFields == other.unknownFields
            && text == other.text
            && icon == other.icon
            && deeplink_url == other.deeplink_url
      }

      // Cached hash built from unknownFields, text, icon and deeplink_url, in that order, with
      // multiplier 37.
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + text.hashCode()
          result = result * 37 + icon.hashCode()
          result = result * 37 + deeplink_url.hashCode()
          super.hashCode = result
        }
        return result
      }

      // Produces, for example, Announcement{text=hi, icon=..., deeplink_url=} with every field
      // present even when empty.
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """text=${sanitize(text)}"""
        result += """icon=$icon"""
        result += """deeplink_url=${sanitize(deeplink_url)}"""
        return result.joinToString(prefix = "Announcement{", separator = ", ", postfix = "}")
      }

      // StatusComponent's redact does not call this directly; it goes through
      // Announcement.ADAPTER.redact, which uses this copy to clear unknownFields.
      fun copy(
        text: String = this.text,
        icon: IDSIcons = this.icon,
        deeplink_url: String = this.deeplink_url,
        unknownFields: ByteString = this.unknownFields
      ): Announcement = Announcement(text, icon, deeplink_url, unknownFields)

      companion object {
        // Shared adapter that the StatusComponent adapter calls for tag 8. It is declared as
        // length-delimited because the message is embedded as a byte block.
        @JvmField
        val ADAPTER: ProtoAdapter<Announcement> = object : ProtoAdapter<Announcement>(
          FieldEncoding.LENGTH_DELIMITED, 
          Announcement::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.StatusComponent.Announcement", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
        ) {
          // Must count exactly the fields that encode writes, or the length prefix written by an
          // enclosing message would disagree with the bytes that follow. For example, text "hi"
          // alone costs 1 tag byte + 1 length byte + 2 bytes = 4, plus the unknownFields size.
          override fun encodedSize(value: Announcement): Int {
            var size = value.unknownFields.size
            if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
            if (value.icon != IDSIcons.IDS_ICONS_UNKNOWN) size +=
              IDSIcons.ADAPTER.encodedSizeWithTag(2, value.icon)
            if (value.deeplink_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
                value.deeplink_url)
            return size
          }

          // Writes fields in ascending tag order and appends the preserved unknown bytes last.
          // Default values are skipped, matching encodedSize.
          override fun encode(writer: ProtoWriter, `value`: Announcement) {
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
            if (value.icon != IDSIcons.IDS_ICONS_UNKNOWN) IDSIcons.ADAPTER.encodeWithTag(writer, 2,
                value.icon)
            if (value.deeplink_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                value.deeplink_url)
            writer.writeBytes(value.unknownFields)
          }

          // The reverse writer fills its buffer back to front, so fields are emitted in the
          // opposite order: unknown bytes first, tag 1 last. This yields the same byte layout as
          // the forward encode.
          override fun encode(writer: ReverseProtoWriter, `value`: Announcement) {
            writer.writeBytes(value.unknownFields)
            if (value.deeplink_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                value.deeplink_url)
            if (value.icon != IDSIcons.IDS_ICONS_UNKNOWN) IDSIcons.ADAPTER.encodeWithTag(writer, 2,
                value.icon)
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
          }

          // Each local starts at the proto3 default, so a field missing from the input keeps its
          // default. A repeated tag overwrites the earlier value, so the last occurrence wins.
          override fun decode(reader: ProtoReader): Announcement {
            var text: String = ""
            var icon: IDSIcons = IDSIcons.IDS_ICONS_UNKNOWN
            var deeplink_url: String = ""
            // forEachTag loops over the tags in the message and returns the bytes collected by
            // readUnknownField and addUnknownField as the new unknownFields.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> text = ProtoAdapter.STRING.decode(reader)
                // A number outside the known IDSIcons constants raises
                // EnumConstantNotFoundException. In that case icon stays IDS_ICONS_UNKNOWN and the
                // raw number is kept as an unknown varint, so re-encoding still emits it, though
                // after the known fields.
                2 -> try {
                  icon = IDSIcons.ADAPTER.decode(reader)
                } catch (e: EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                3 -> deeplink_url = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Announcement(
              text = text,
              icon = icon,
              deeplink_url = deeplink_url,
              unknownFields = unknownFields
            )
          }

          // Strings and the icon are left as they are; only the unrecognized bytes are removed.
          override fun redact(`value`: Announcement): Announcement = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        // Fixed serialization version for the companion's containing message type.
        private const val serialVersionUID: Long = 0L
      }
    }

    // One row of eligibility data with leading and trailing strings and an Icons accessory on tag
    // 4. Tag 3 is not used by this adapter, so it falls to the unknown-field branch when decoding.
    class EligibilityRequirement(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      val leading: String = "",
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      val trailing: String = "",
      @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.achievement_program.v1.Icons#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
      )
      val accessory: Icons = Icons.ICONS_UNKNOWN,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<EligibilityRequirement, Nothing>(ADAPTER, unknownFields) {
      @Deprecated("Builders are deprecated and only available in a javaInterop build")
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * Compares unknownFields, leading, trailing and accessory. Any difference, including
       * unrecognized bytes, makes the rows unequal.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EligibilityRequirement) return false
        return unknownFields == other.unknownFields
            && leading == other.leading
            && trailing == other.trailing
            && accessory == other.accessory
      }

      /**
       * Cached like the other hashes. It starts from the unknownFields hash and folds in leading,
       * trailing and accessory with factor 37.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + leading.hashCode()
          result = result * 37 + trailing.hashCode()
          result = result * 37 + accessory.hashCode()
          super.hashCode = result
        }
        return result
      }

      /**
       * String fields are passed through sanitize; the enum is printed directly.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """leading=${sanitize(leading)}"""
        result += """trailing=${sanitize(trailing)}"""
        result += """accessory=$accessory"""
        return result.joinToString(prefix = "EligibilityRequirement{", separator = ", ", postfix =
            "}")
      }

      /**
       * Non-destructive update used by redact to blank only unknownFields.
       */
      fun copy(
        leading: String = this.leading,
        trailing: String = this.trailing,
        accessory: Icons = this.accessory,
        unknownFields: ByteString = this.unknownFields
      ): EligibilityRequirement = EligibilityRequirement(leading, trailing, accessory, unknownFields)

      companion object {
        // Used once per list element by the StatusComponent adapter under tag 1.
        @JvmField
        val ADAPTER: ProtoAdapter<EligibilityRequirement> = object :
            ProtoAdapter<EligibilityRequirement>(
          FieldEncoding.LENGTH_DELIMITED, 
          EligibilityRequirement::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.StatusComponent.EligibilityRequirement", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
        ) {
          // Mirrors encode's skip rules. ICONS_UNKNOWN and empty strings add nothing, so a row
          // with all defaults and no unknown bytes has size 0.
          override fun encodedSize(value: EligibilityRequirement): Int {
            var size = value.unknownFields.size
            if (value.leading != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.leading)
            if (value.trailing != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                value.trailing)
            if (value.accessory != Icons.ICONS_UNKNOWN) size += Icons.ADAPTER.encodedSizeWithTag(4,
                value.accessory)
            return size
          }

          // Tags 1, 2 and 4 are written in ascending order, followed by the unknown bytes.
          override fun encode(writer: ProtoWriter, `value`: EligibilityRequirement) {
            if (value.leading != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.leading)
            if (value.trailing != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.trailing)
            if (value.accessory != Icons.ICONS_UNKNOWN) Icons.ADAPTER.encodeWithTag(writer, 4,
                value.accessory)
            writer.writeBytes(value.unknownFields)
          }

          // Mirror image of the forward encode: unknown bytes, then tag 4, tag 2 and tag 1, giving
          // the same final layout.
          override fun encode(writer: ReverseProtoWriter, `value`: EligibilityRequirement) {
            writer.writeBytes(value.unknownFields)
            if (value.accessory != Icons.ICONS_UNKNOWN) Icons.ADAPTER.encodeWithTag(writer, 4,
                value.accessory)
            if (value.trailing != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.trailing)
            if (value.leading != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.leading)
          }

          // Unset tags keep their defaults. An unrecognized accessory number is handled the same
          // way as Announcement's icon.
          override fun decode(reader: ProtoReader): EligibilityRequirement {
            var leading: String = ""
            var trailing: String = ""
            var accessory: Icons = Icons.ICONS_UNKNOWN
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> leading = ProtoAdapter.STRING.decode(reader)
                2 -> trailing = ProtoAdapter.STRING.decode(reader)
                // On failure, accessory stays ICONS_UNKNOWN and the original number moves into
                // unknownFields under tag 4.
                4 -> try {
                  accessory = Icons.ADAPTER.decode(reader)
                } catch (e: EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                else -> reader.readUnknownField(tag)
              }
            }
            return EligibilityRequirement(
              leading = leading,
              trailing = trailing,
              accessory = accessory,
              unknownFields = unknownFields
            )
          }

          // Nothing inside this row is redacted besides unknownFields.
          override fun redact(`value`: EligibilityRequirement): EligibilityRequirement =
              value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      /**
       * Adapter for StatusComponent. It uses tags 1 through 5, 7, 8 and 9; any other tag,
       * including 6, is kept as an unknown field.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<StatusComponent> = object : ProtoAdapter<StatusComponent>(
        FieldEncoding.LENGTH_DELIMITED, 
        StatusComponent::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.StatusComponent", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
      ) {
        // Size and encode must skip the same fields. The announcement counts only when it differs
        // from a freshly built Announcement(), so an all-default announcement that still carries
        // unknown bytes is counted and written.
        override fun encodedSize(value: StatusComponent): Int {
          var size = value.unknownFields.size
          if (value.announcement != Announcement()) size +=
              Announcement.ADAPTER.encodedSizeWithTag(8, value.announcement)
          // This has no null check, but Wire's encodedSizeWithTag returns 0 for a null value, so a
          // missing balance adds nothing, matching encode's null check.
          size += Money.ADAPTER.encodedSizeWithTag(9, value.available_balance)
          // Each element is sized separately with its own tag-1 header because repeated messages
          // are written one record per element. An empty list adds 0.
          val __eligibilityRequirementsSize = value.eligibility_requirements.sumOf { 
                EligibilityRequirement.ADAPTER.encodedSizeWithTag(1,
                it) }
          size += __eligibilityRequirementsSize
          if (value.previous_balance != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.previous_balance)
          if (value.cta != null) size += CTA.ADAPTER.encodedSizeWithTag(3, value.cta)
          if (value.pending_transactions != null) size +=
              PendingTransactions.ADAPTER.encodedSizeWithTag(4, value.pending_transactions)
          if (value.payouts != null) size += Payouts.ADAPTER.encodedSizeWithTag(5, value.payouts)
          if (value.eligibility_checks != null) size +=
              EligibilityChecks.ADAPTER.encodedSizeWithTag(7, value.eligibility_checks)
          return size
        }

        // Writes tag 8, then tag 9, then tags 1 through 7 in ascending order, and appends
        // unknownFields last. Readers accept any field order, so this order only has to match the
        // reverse encode.
        override fun encode(writer: ProtoWriter, `value`: StatusComponent) {
          if (value.announcement != Announcement()) Announcement.ADAPTER.encodeWithTag(writer, 8,
              value.announcement)
          // Null submessages are omitted entirely; only non-null values produce a tagged record.
          if (value.available_balance != null)
              Money.ADAPTER.encodeWithTag(writer, 9, value.available_balance)
          // Each requirement becomes its own tag-1 record, and list order is preserved on the
          // wire.
          value.eligibility_requirements.forEach { EligibilityRequirement.ADAPTER.encodeWithTag(writer, 1,
              it) }
          if (value.previous_balance != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.previous_balance)
          if (value.cta != null) CTA.ADAPTER.encodeWithTag(writer, 3, value.cta)
          if (value.pending_transactions != null)
              PendingTransactions.ADAPTER.encodeWithTag(writer, 4, value.pending_transactions)
          if (value.payouts != null) Payouts.ADAPTER.encodeWithTag(writer, 5, value.payouts)
          if (value.eligibility_checks != null)
              EligibilityChecks.ADAPTER.encodeWithTag(writer, 7, value.eligibility_checks)
          writer.writeBytes(value.unknownFields)
        }

        // Emits the exact reverse of the forward sequence, so both writers produce identical
        // bytes.
        override fun encode(writer: ReverseProtoWriter, `value`: StatusComponent) {
          writer.writeBytes(value.unknownFields)
          if (value.eligibility_checks != null)
            EligibilityChecks.ADAPTER.encodeWithTag(writer, 7, value.eligibility_checks)
          if (value.payouts != null) Payouts.ADAPTER.encodeWithTag(writer, 5, value.payouts)
          if (value.pending_transactions != null)
            PendingTransactions.ADAPTER.encodeWithTag(writer, 4, value.pending_transactions)
          if (value.cta != null) CTA.ADAPTER.encodeWithTag(writer, 3, value.cta)
          if (value.previous_balance != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.previous_balance)
          // The list is reversed because the writer prepends, so the elements end up in their
          // original order in the output. For example, [A, B] is pushed as B then A and reads back
          // as A, B.
          value.eligibility_requirements.reversed().forEach {
              EligibilityRequirement.ADAPTER.encodeWithTag(writer, 1, it) }
          if (value.available_balance != null)
            Money.ADAPTER.encodeWithTag(writer, 9, value.available_balance)
          if (value.announcement != Announcement()) Announcement.ADAPTER.encodeWithTag(writer, 8,
              value.announcement)
        }

        // Starts from the constructor defaults, so a message with no fields decodes equal to
        // StatusComponent().
        override fun decode(reader: ProtoReader): StatusComponent {
          var announcement: Announcement = Announcement()
          // The list is mutable during decoding and is then handed to the constructor as the List
          // field.
          val eligibility_requirements = mutableListOf<EligibilityRequirement>()
          var available_balance: Money? = null
          var previous_balance: String = ""
          var cta: CTA? = null
          var pending_transactions: PendingTransactions? = null
          var payouts: Payouts? = null
          var eligibility_checks: EligibilityChecks? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A later tag-8 record replaces the earlier announcement; the two are not merged.
              8 -> announcement = Announcement.ADAPTER.decode(reader)
              // Every tag-1 record appends, so duplicates are kept in arrival order.
              1 -> eligibility_requirements.add(EligibilityRequirement.ADAPTER.decode(reader))
              9 -> available_balance = Money.ADAPTER.decode(reader)
              2 -> previous_balance = ProtoAdapter.STRING.decode(reader)
              3 -> cta = CTA.ADAPTER.decode(reader)
              4 -> pending_transactions = PendingTransactions.ADAPTER.decode(reader)
              5 -> payouts = Payouts.ADAPTER.decode(reader)
              7 -> eligibility_checks = EligibilityChecks.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return StatusComponent(
            announcement = announcement,
            eligibility_requirements = eligibility_requirements,
            available_balance = available_balance,
            previous_balance = previous_balance,
            cta = cta,
            pending_transactions = pending_transactions,
            payouts = payouts,
            eligibility_checks = eligibility_checks,
            unknownFields = unknownFields
          )
        }

        // Redacts recursively: each nested message goes through its own adapter's redact, nulls
        // stay null, and previous_balance is kept. The result has no unknownFields at any level
        // handled here.
        override fun redact(`value`: StatusComponent): StatusComponent = value.copy(
          announcement = Announcement.ADAPTER.redact(value.announcement),
          eligibility_requirements =
              value.eligibility_requirements.map(EligibilityRequirement.ADAPTER::redact),
          available_balance = value.available_balance?.let(Money.ADAPTER::redact),
          cta = value.cta?.let(CTA.ADAPTER::redact),
          pending_transactions =
              value.pending_transactions?.let(PendingTransactions.ADAPTER::redact),
          payouts = value.payouts?.let(Payouts.ADAPTER::redact),
          eligibility_checks = value.eligibility_checks?.let(EligibilityChecks.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * Entry adapter for the whole response. It only wraps the StatusComponent adapter under tag 1.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GetLandingScreenResponse> = object :
        ProtoAdapter<GetLandingScreenResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetLandingScreenResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
    ) {
      // When status_component is null, encodedSizeWithTag contributes 0, so the size is just the
      // unknown bytes.
      override fun encodedSize(value: GetLandingScreenResponse): Int {
        var size = value.unknownFields.size
        size += StatusComponent.ADAPTER.encodedSizeWithTag(1, value.status_component)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetLandingScreenResponse) {
        // Wire's encodeWithTag writes nothing for a null value, so no explicit null check is
        // needed here.
        StatusComponent.ADAPTER.encodeWithTag(writer, 1, value.status_component)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go in first because the reverse writer prepends, which places them after tag
      // 1 in the output.
      override fun encode(writer: ReverseProtoWriter, `value`: GetLandingScreenResponse) {
        writer.writeBytes(value.unknownFields)
        StatusComponent.ADAPTER.encodeWithTag(writer, 1, value.status_component)
      }

      // A missing tag 1 leaves status_component null. If tag 1 repeats, the last one wins.
      override fun decode(reader: ProtoReader): GetLandingScreenResponse {
        var status_component: StatusComponent? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status_component = StatusComponent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetLandingScreenResponse(
          status_component = status_component,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested component through its adapter and clears the response's own
      // unknownFields.
      override fun redact(`value`: GetLandingScreenResponse): GetLandingScreenResponse =
          value.copy(
        status_component = value.status_component?.let(StatusComponent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for GetLandingScreenResponse.
     */
    private const val serialVersionUID: Long = 0L
  }
}
