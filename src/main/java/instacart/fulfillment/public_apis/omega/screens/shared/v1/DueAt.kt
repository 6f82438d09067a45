/*
 * DueAt is a protobuf message in which at most one of two forms is set: a plain string carried as
 * a StringValue wrapper, or a nested Conditional that holds an optional instant and two strings.
 * Both classes are immutable. Changes go through copy, because newBuilder always throws. equals,
 * hashCode and toString are built from the declared fields and the retained unknown bytes. Each
 * companion ADAPTER sizes, writes, reads and redacts its class, and DueAt's adapter hands tag 2 to
 * Conditional.ADAPTER.
 */
package instacart.fulfillment.public_apis.omega.screens.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import java.time.Instant
import okio.ByteString

/**
 * simple and conditional share the oneof "type". Both may be null, which means neither form is
 * set, and that is valid.
 */
class DueAt(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    oneofName = "type",
    schemaIndex = 0,
  )
  val simple: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.omega.screens.shared.v1.DueAt${'$'}Conditional#ADAPTER",
    oneofName = "type",
    schemaIndex = 1,
  )
  val conditional: Conditional? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DueAt, Nothing>(ADAPTER, unknownFields) {
  init {
    // This check runs on every construction path, including decode and copy. Passing both simple
    // and conditional as non-null makes require throw IllegalArgumentException.
    require(countNonNull(simple, conditional) <= 1) {
      "At most one of simple, conditional may be non-null"
    }
  }

  @Deprecated(message = "Builders are not available")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Arguments default to the current values. Setting conditional on an instance whose simple is
   * set fails the init check unless simple = null is passed as well.
   */
  fun copy(
    simple: String? = this.simple,
    conditional: Conditional? = this.conditional,
    unknownFields: ByteString = this.unknownFields
  ): DueAt = DueAt(simple, conditional, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DueAt) return false
    // Two messages with equal fields but different retained unknown bytes compare as unequal.
    if (unknownFields != other.unknownFields) return false
    if (simple != other.simple) return false
    if (conditional != other.conditional) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the hash, and 0 means it has not been computed yet. A hash that really
    // computes to 0 is recomputed on every call. A null field contributes 0 through Kotlin's
    // nullable hashCode.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode() *
          37 + simple.hashCode()
      result = result * 37 + conditional.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only set fields are listed, so an instance with neither field set prints as "DueAt{}".
    if (simple != null) result += """simple=$simple"""
    if (conditional != null) result += """conditional=$conditional"""
    return result.joinToString(prefix = "DueAt{", separator = ", ", postfix = "}")
  }

  /**
   * With OMIT_IDENTITY, a null due_at or an empty before_due or after_due is treated as unset and
   * is never written to the wire.
   */
  class Conditional(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "dueAt",
      schemaIndex = 0,
    )
    val due_at: Instant? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "beforeDue",
      schemaIndex = 1,
    )
    val before_due: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "afterDue",
      schemaIndex = 2,
    )
    val after_due: String = "",
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Conditional, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
      due_at: Instant? = this.due_at,
      before_due: String = this.before_due,
      after_due: String = this.after_due,
      unknownFields: ByteString = this.unknownFields
    ): Conditional = Conditional(due_at, before_due, after_due, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Conditional) return false
      if (unknownFields != other.unknownFields) return false
      if (due_at != other.due_at) return false
      if (before_due != other.before_due) return false
      if (after_due != other.after_due) return false
      return true
    }

    override fun hashCode(): Int {
      // The same lazy cache as in DueAt.hashCode: 0 triggers a recompute, and the result is then
      // stored.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode() *
            37 + due_at.hashCode()
        result = result * 37 + before_due.hashCode()
        result = result * 37 + after_due.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (due_at != null) result += """due_at=$due_at"""
      // Both strings are always printed through sanitize, even when they are empty, while due_at
      // appears only when it is non-null.
      result += """before_due=${sanitize(before_due)}"""
      result += """after_due=${sanitize(after_due)}"""
      return result.joinToString(prefix = "Conditional{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Conditional> = object :
          ProtoAdapter<Conditional>(
        FieldEncoding.LENGTH_DELIMITED, 
        Conditional::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.shared.v1.DueAt.Conditional", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/omega/screens/shared/v1/due_at.proto"
      ) {
        // The size must match what encode writes. The checks here skip exactly the same default
        // values as encode does.
        override fun encodedSize(value: Conditional): Int = {
          var size = value.unknownFields.size
          if (value.due_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(1, value.due_at)
          if (value.before_due != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.before_due)
          if (value.after_due != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.after_due)
          size
        }()

        // Fields are written in ascending tag order, and the retained unknown bytes come last.
        override fun encode(writer: ProtoWriter, value: Conditional) {
          if (value.due_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.due_at)
          if (value.before_due != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.before_due)
          if (value.after_due != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.after_due)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer back to front. Writing unknown bytes first and then
        // tags from 3 down to 1 yields the same byte order as the forward encode.
        override fun encode(writer: ReverseProtoWriter, value: Conditional) {
          writer.writeBytes(value.unknownFields)
          if (value.after_due != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.after_due)
          if (value.before_due != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.before_due)
          if (value.due_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.due_at)
        }

        override fun decode(reader: ProtoReader): Conditional {
          var due_at: Instant? = null
          var before_due: String = ""
          var after_due: String = ""
          // forEachTag returns the bytes of every unrecognized tag. If a known tag repeats, the
          // later value overwrites the earlier one.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> due_at = ProtoAdapter.INSTANT.decode(reader)
              2 -> before_due = ProtoAdapter.STRING.decode(reader)
              3 -> after_due = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Conditional(
            due_at = due_at,
            before_due = before_due,
            after_due = after_due,
            unknownFields = unknownFields
          )
        }

        // Only the instant is passed through redaction, while both strings are kept unchanged and
        // unknown fields are dropped.
        override fun redact(value: Conditional): Conditional = value.copy(
          due_at = value.due_at?.let(ProtoAdapter.INSTANT::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DueAt> = object :
        ProtoAdapter<DueAt>(
      FieldEncoding.LENGTH_DELIMITED, 
      DueAt::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.shared.v1.DueAt", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/shared/v1/due_at.proto"
    ) {
      // The wrapper and message adapters contribute 0 for a null value, so an unset field adds
      // nothing to the size. An empty simple still counts, because its wrapper is present.
      override fun encodedSize(value: DueAt): Int = {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.simple)
        size += Conditional.ADAPTER.encodedSizeWithTag(2, value.conditional)
        size
      }()

      // Null fields are skipped by encodeWithTag. Because of the init check, at most one of tag 1
      // and tag 2 is written.
      override fun encode(writer: ProtoWriter, value: DueAt) {
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.simple)
        Conditional.ADAPTER.encodeWithTag(writer, 2, value.conditional)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward encode in reverse: unknown bytes first, then tag 2, then tag 1.
      override fun encode(writer: ReverseProtoWriter, value: DueAt) {
        writer.writeBytes(value.unknownFields)
        Conditional.ADAPTER.encodeWithTag(writer, 2, value.conditional)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.simple)
      }

      override fun decode(reader: ProtoReader): DueAt {
        var simple: String? = null
        var conditional: Conditional? = null
        // Input that carries both tag 1 and tag 2 decodes both fields. The DueAt constructor below
        // then rejects the result through its require check.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> simple = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> conditional = Conditional.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DueAt(
          simple = simple,
          conditional = conditional,
          unknownFields = unknownFields
        )
      }

      // Each set branch goes through its own adapter's redact, so a Conditional keeps its strings
      // and loses only its instant and unknown bytes. The outer unknown fields are also cleared.
      override fun redact(value: DueAt): DueAt = value.copy(
        simple = value.simple?.let(ProtoAdapter.STRING_VALUE::redact),
        conditional = value.conditional?.let(Conditional.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
