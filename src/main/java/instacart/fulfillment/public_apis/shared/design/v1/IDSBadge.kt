/*
 * Defines an immutable badge message and its proto3 wire codec. The badge holds an outlined flag,
 * a Type enum and an optional Spec, and the Spec carries at most one of the Counter, Notifier or
 * New variants. Each message class pairs with a companion ADAPTER that sizes, encodes (forward or
 * reverse), decodes and redacts it, and parent adapters call the nested ones: IDSBadge delegates
 * to Spec, which delegates to the variant adapters. Default values are left off the wire and
 * restored on decode, while unrecognized tags are kept as raw bytes in unknownFields and written
 * back out, so a decode then encode round trip keeps them.
 */
package instacart.fulfillment.public_apis.shared.design.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import okio.ByteString

/**
 * The badge carries outlined (tag 1), type (tag 2) and spec (tag 3). OMIT_IDENTITY means false and
 * TYPE_UNKNOWN are not written, so a missing field and a field explicitly set to its default
 * decode the same way. unknownFields holds the raw bytes of tags this class does not recognize.
 */
public class IDSBadge(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val outlined: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSBadge${'$'}Type#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val type: Type = Type.TYPE_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSBadge${'$'}Spec#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val spec: IDSBadge.Spec? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IDSBadge, Nothing>(ADAPTER, unknownFields) {
  /**
   * Fields are read-only, so changes are made by building a new instance. unknownFields is carried
   * over by default, so a copied badge re-encodes the same unrecognized bytes.
   */
  public fun copy(
    outlined: Boolean = this.outlined,
    type: Type = this.type,
    spec: IDSBadge.Spec? = this.spec,
    unknownFields: ByteString = this.unknownFields,
  ): IDSBadge = IDSBadge(outlined, type, spec, unknownFields)

  /**
   * unknownFields takes part in equality. Two badges with identical known fields but different
   * unrecognized bytes are therefore not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IDSBadge) return false
    if (unknownFields != other.unknownFields) return false
    if (outlined != other.outlined) return false
    if (type != other.type) return false
    if (spec != other.spec) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode slot, and 0 means "not yet computed". A hash
   * that really works out to 0 is recomputed on every call but stays correct, because the fields
   * are immutable.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with the multiplier 37, in the same order that equals compares
      // them.
      result = result * 37 + outlined.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + (spec?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * outlined and type are always printed, spec only when set, and unknown bytes never. A default
   * badge prints as IDSBadge{outlined=false, type=TYPE_UNKNOWN}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += "outlined=$outlined"
    result += "type=$type"
    if (spec != null) result += "spec=$spec"
    return result.joinToString(prefix = "IDSBadge{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws AssertionError; use copy to derive modified
   * instances.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * A variant holding one int32 count at tag 1. Zero is the default and is omitted on the wire.
   */
  public class Counter(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val count: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Counter, Nothing>(ADAPTER, unknownFields) {
    public fun copy(count: Int = this.count, unknownFields: ByteString = this.unknownFields):
        Counter = Counter(count, unknownFields)

    // Like the outer equals, this compares unknownFields as well as count.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Counter) return false
      if (unknownFields != other.unknownFields) return false
      if (count != other.count) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + count.hashCode()
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += "count=$count"
      return result.joinToString(prefix = "Counter{", separator = ", ", postfix = "}")
    }

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      // @JvmField exposes the adapter as a static field, so Java callers can read Counter.ADAPTER
      // without going through the companion.
      @JvmField
      public val ADAPTER: ProtoAdapter<Counter> = object : ProtoAdapter<Counter>(
        FieldEncoding.LENGTH_DELIMITED, 
        Counter::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.IDSBadge.Counter", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/shared/design/v1/ids_badge.proto"
      ) {
        // The size is the unknown bytes plus the tag and varint for a nonzero count. For count 5
        // that is 1 tag byte + 1 value byte = 2, and for 300 it is 1 + 2 = 3. A negative int32
        // takes a 10-byte varint under the protobuf standard.
        public override fun encodedSize(`value`: Counter): Int {
          var size = value.unknownFields.size
          if (value.count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.count)
          return size
        }

        // Writes the known field first, then the preserved unknown bytes, so they follow the known
        // fields in the output.
        public override fun encode(writer: ProtoWriter, `value`: Counter) {
          if (value.count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.count)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so steps run in the opposite order to
        // the forward encode. Writing the unknown bytes first is what places them last in the
        // final output.
        public override fun encode(writer: ReverseProtoWriter, `value`: Counter) {
          writer.writeBytes(value.unknownFields)
          if (value.count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.count)
        }

        // count starts at the default 0, so input without tag 1 yields 0. If tag 1 appears twice,
        // the last value wins. forEachTag returns the bytes gathered by readUnknownField for every
        // other tag.
        public override fun decode(reader: ProtoReader): Counter {
          var count: Int = 0
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> count = ProtoAdapter.INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Counter(
            count = count,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are cleared; count has no redaction marking, so it is kept.
        public override fun redact(`value`: Counter): Counter = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A variant with no declared fields. Within Spec, its presence alone is the information, and any
   * bytes it receives end up in unknownFields.
   */
  public class New(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<New, Nothing>(ADAPTER, unknownFields) {
    public fun copy(unknownFields: ByteString = this.unknownFields): New = New(unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is New) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * With no known fields the list stays empty, so this always returns New{} whatever unknown
     * bytes are held.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      return result.joinToString(prefix = "New{", separator = ", ", postfix = "}")
    }

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<New> = object : ProtoAdapter<New>(
        FieldEncoding.LENGTH_DELIMITED, 
        New::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.IDSBadge.New", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/shared/design/v1/ids_badge.proto"
      ) {
        // An empty New sizes to 0, and an encode of it writes nothing.
        public override fun encodedSize(`value`: New): Int {
          var size = value.unknownFields.size
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: New) {
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: New) {
          writer.writeBytes(value.unknownFields)
        }

        // There are no known tags, so every tag read is routed into the unknown bytes.
        public override fun decode(reader: ProtoReader): New {
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return New(
            unknownFields = unknownFields
          )
        }

        public override fun redact(`value`: New): New = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Same shape as New: no declared fields, and presence inside Spec is the signal.
   */
  public class Notifier(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Notifier, Nothing>(ADAPTER, unknownFields) {
    public fun copy(unknownFields: ByteString = this.unknownFields): Notifier =
        Notifier(unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Notifier) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Always returns Notifier{}, because unknown bytes are not listed.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      return result.joinToString(prefix = "Notifier{", separator = ", ", postfix = "}")
    }

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Notifier> = object : ProtoAdapter<Notifier>(
        FieldEncoding.LENGTH_DELIMITED, 
        Notifier::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.IDSBadge.Notifier", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/shared/design/v1/ids_badge.proto"
      ) {
        public override fun encodedSize(`value`: Notifier): Int {
          var size = value.unknownFields.size
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: Notifier) {
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: Notifier) {
          writer.writeBytes(value.unknownFields)
        }

        public override fun decode(reader: ProtoReader): Notifier {
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return Notifier(
            unknownFields = unknownFields
          )
        }

        public override fun redact(`value`: Notifier): Notifier = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * The three fields form the oneof named type. They lack OMIT_IDENTITY, so any non-null variant
   * is written even when it is empty: a New() still encodes as its tag plus a zero length.
   */
  public class Spec(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSBadge${'$'}Counter#ADAPTER",
      oneofName = "type",
      schemaIndex = 0,
    )
    public val counter: IDSBadge.Counter? = null,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSBadge${'$'}Notifier#ADAPTER",
      oneofName = "type",
      schemaIndex = 1,
    )
    public val notifier: IDSBadge.Notifier? = null,
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSBadge${'$'}New#ADAPTER",
      oneofName = "type",
      schemaIndex = 2,
    )
    public val new: IDSBadge.New? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Spec, Nothing>(ADAPTER, unknownFields) {
    /**
     * Rejects instances with two or more variants set, throwing IllegalArgumentException through
     * require. A Spec with no variant is allowed.
     */
    init {
      require(countNonNull(counter,
          notifier, new) <= 1) {
        "At most one of counter, notifier, new may be non-null"
      }
    }

    /**
     * copy goes through the constructor, so the oneof check runs again. To switch a Spec holding
     * counter over to notifier, also pass counter = null, or the copy throws.
     */
    public fun copy(
      counter: IDSBadge.Counter? = this.counter,
      notifier: IDSBadge.Notifier? = this.notifier,
      new: IDSBadge.New? = this.new,
      unknownFields: ByteString = this.unknownFields,
    ): Spec = Spec(counter, notifier, new, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Spec) return false
      if (unknownFields != other.unknownFields) return false
      if (counter != other.counter) return false
      if (notifier != other.notifier) return false
      if (new != other.new) return false
      return true
    }

    /**
     * Unset variants contribute 0 to the hash, matching how equals treats two nulls as equal.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (counter?.hashCode() ?: 0)
        result = result * 37 + (notifier?.hashCode() ?: 0)
        result = result * 37 + (new?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Only the one variant that is set is printed, so an empty Spec prints as Spec{}.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (counter != null) result += "counter=$counter"
      if (notifier != null) result += "notifier=$notifier"
      if (new != null) result += "new=$new"
      return result.joinToString(prefix = "Spec{", separator = ", ", postfix = "}")
    }

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Spec> = object : ProtoAdapter<Spec>(
        FieldEncoding.LENGTH_DELIMITED, 
        Spec::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.IDSBadge.Spec", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/shared/design/v1/ids_badge.proto"
      ) {
        // A null variant adds 0 to the size. Spec(new = New()) sizes to 1 tag byte + 1 length byte
        // + 0 body = 2.
        public override fun encodedSize(`value`: Spec): Int {
          var size = value.unknownFields.size
          size += IDSBadge.Counter.ADAPTER.encodedSizeWithTag(1, value.counter)
          size += IDSBadge.Notifier.ADAPTER.encodedSizeWithTag(2, value.notifier)
          size += IDSBadge.New.ADAPTER.encodedSizeWithTag(3, value.new)
          return size
        }

        // Null variants are skipped by encodeWithTag, so at most one nested message is written,
        // given the init check.
        public override fun encode(writer: ProtoWriter, `value`: Spec) {
          IDSBadge.Counter.ADAPTER.encodeWithTag(writer, 1, value.counter)
          IDSBadge.Notifier.ADAPTER.encodeWithTag(writer, 2, value.notifier)
          IDSBadge.New.ADAPTER.encodeWithTag(writer, 3, value.new)
          writer.writeBytes(value.unknownFields)
        }

        // These steps run in the reverse order of the forward encode, so the bytes come out as
        // tags 1, 2, 3 followed by the unknown bytes.
        public override fun encode(writer: ReverseProtoWriter, `value`: Spec) {
          writer.writeBytes(value.unknownFields)
          IDSBadge.New.ADAPTER.encodeWithTag(writer, 3, value.new)
          IDSBadge.Notifier.ADAPTER.encodeWithTag(writer, 2, value.notifier)
          IDSBadge.Counter.ADAPTER.encodeWithTag(writer, 1, value.counter)
        }

        // Each tag fills its own variable, and a repeated tag replaces the earlier value rather
        // than merging it. If input carries two different variant tags, two fields end up non-null
        // and the constructor's check throws.
        public override fun decode(reader: ProtoReader): Spec {
          var counter: IDSBadge.Counter? = null
          var notifier: IDSBadge.Notifier? = null
          var new: IDSBadge.New? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> counter = IDSBadge.Counter.ADAPTER.decode(reader)
              2 -> notifier = IDSBadge.Notifier.ADAPTER.decode(reader)
              3 -> new = IDSBadge.New.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Spec(
            counter = counter,
            notifier = notifier,
            new = new,
            unknownFields = unknownFields
          )
        }

        // Redaction recurses into whichever variant is set and drops this level's unknown bytes.
        // Each nested adapter clears its own unknown bytes in turn.
        public override fun redact(`value`: Spec): Spec = value.copy(
          counter = value.counter?.let(IDSBadge.Counter.ADAPTER::redact),
          notifier = value.notifier?.let(IDSBadge.Notifier.ADAPTER::redact),
          new = value.new?.let(IDSBadge.New.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * The numeric value is the number written on the wire, and TYPE_UNKNOWN (0) is the proto3
   * default.
   */
  public enum class Type(
    override val `value`: Int,
  ) : WireEnum {
    TYPE_UNKNOWN(0),
    TYPE_STANDARD(1),
    TYPE_CRITICAL(2),
    ;

    public companion object {
      /**
       * TYPE_UNKNOWN is passed as the identity value. Numbers with no constant make decode throw
       * EnumConstantNotFoundException, which the badge decoder catches.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class, 
        PROTO_3, 
        TYPE_UNKNOWN
      ) {
        // Delegates to the companion lookup, so the adapter and Java callers share one mapping.
        public override fun fromValue(`value`: Int): Type? = Type.fromValue(value)
      }

      /**
       * Maps 0, 1 and 2 to their constants and returns null for anything else. For example, 3
       * returns null.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): Type? = when (value) {
        0 -> TYPE_UNKNOWN
        1 -> TYPE_STANDARD
        2 -> TYPE_CRITICAL
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IDSBadge> = object : ProtoAdapter<IDSBadge>(
      FieldEncoding.LENGTH_DELIMITED, 
      IDSBadge::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.IDSBadge", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shared/design/v1/ids_badge.proto"
    ) {
      // Fields are sized only when non-default. For outlined=true, type=TYPE_STANDARD and no spec,
      // the size is 2 + 2 = 4. Adding Spec(new = New()) costs 1 tag byte + 1 length byte + 2 body
      // bytes, for 8 in total.
      public override fun encodedSize(`value`: IDSBadge): Int {
        var size = value.unknownFields.size
        if (value.outlined) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.outlined)
        if (value.type != IDSBadge.Type.TYPE_UNKNOWN) size +=
            IDSBadge.Type.ADAPTER.encodedSizeWithTag(2, value.type)
        size += IDSBadge.Spec.ADAPTER.encodedSizeWithTag(3, value.spec)
        return size
      }

      // Writes fields in tag order 1, 2, 3, then the unknown bytes. The default checks here must
      // match those in encodedSize so that the computed length agrees with the bytes actually
      // written.
      public override fun encode(writer: ProtoWriter, `value`: IDSBadge) {
        if (value.outlined) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.outlined)
        if (value.type != IDSBadge.Type.TYPE_UNKNOWN) IDSBadge.Type.ADAPTER.encodeWithTag(writer, 2,
            value.type)
        IDSBadge.Spec.ADAPTER.encodeWithTag(writer, 3, value.spec)
        writer.writeBytes(value.unknownFields)
      }

      // This mirrors the forward encode in reverse order, so both writers produce the same byte
      // sequence.
      public override fun encode(writer: ReverseProtoWriter, `value`: IDSBadge) {
        writer.writeBytes(value.unknownFields)
        IDSBadge.Spec.ADAPTER.encodeWithTag(writer, 3, value.spec)
        if (value.type != IDSBadge.Type.TYPE_UNKNOWN) IDSBadge.Type.ADAPTER.encodeWithTag(writer, 2,
            value.type)
        if (value.outlined) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.outlined)
      }

      // Each local starts at the value the constructor would default to, so tags missing from the
      // input leave defaults in place.
      public override fun decode(reader: ProtoReader): IDSBadge {
        var outlined: Boolean = false
        var type: IDSBadge.Type = IDSBadge.Type.TYPE_UNKNOWN
        var spec: IDSBadge.Spec? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> outlined = ProtoAdapter.BOOL.decode(reader)
            // If the number is not a known constant, for example 7, it is kept as an unknown
            // varint under tag 2 and type stays at its previous value. Re-encoding then writes the
            // 7 back from the unknown bytes, because TYPE_UNKNOWN itself is not emitted.
            2 -> try {
              type = IDSBadge.Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
            }
            3 -> spec = IDSBadge.Spec.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IDSBadge(
          outlined = outlined,
          type = type,
          spec = spec,
          unknownFields = unknownFields
        )
      }

      // outlined and type are kept as they are, spec is redacted recursively, and this level's
      // unknown bytes are cleared.
      public override fun redact(`value`: IDSBadge): IDSBadge = value.copy(
        spec = value.spec?.let(IDSBadge.Spec.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
