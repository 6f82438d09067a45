/*
 * Converts CardButton to and from JSON objects, handing each field to an adapter taken from the
 * Moshi instance at construction. Reading walks the object once, records in a bit mask which of
 * the six keys were present, and collects null errors. It then builds the button through the plain
 * constructor, or through the reflective defaults constructor cached in constructorRef when some
 * keys were absent. Writing emits all six keys in a fixed order.
 */
package com.instacart.telvaren.v2.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * public data class CardButton(
 *   public val title: String? = null,
 *   public val style: String? = null,
 *   public val url: String? = null,
 *   public val params: Map<String, Any>? = null,
 *   public val confirmation: Confirmation? = null,
 *   @Json(name = "enabled")
 *   public val isEnabled: Boolean = true,
 * )
 * ```
 */
public class CardButtonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CardButton>() {
  public override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("CardButton").append(')') 
  }

  /**
   * Key order fixes the index that selectName returns, and that index matches both the when
   * branches in fromJson and the bit cleared in mask0. Reordering one of these requires reordering
   * the others.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "style",
      "url", "params", "confirmation", "enabled")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableMapOfNullableKNullableVAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "params")

  private val nullableConfirmationAdapter: JsonAdapter<Confirmation?> =
      moshi.adapter(Confirmation::class.java, emptySet(), "confirmation")

  /**
   * Although the property is non-null, fromJson still checks this adapter's result for null and
   * records an error instead of keeping the default.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isEnabled")

  @Volatile
  private var constructorRef: Constructor<CardButton>? = null

  public override fun fromJson(reader: JsonReader): CardButton {
    // Problems are collected while reading and reported together at the end.
    var errors: Set<String?> = emptySet()
    // These initial values only count for keys that are present, because parameters for absent
    // keys get their defaults through mask0.
    var title: String? = null
    var style: String? = null
    var url: String? = null
    var params: Map<String, Any>? = null
    var confirmation: Confirmation? = null
    var isEnabled: Boolean = true
    // All bits start set, and each key read clears its own bit. A bit still set afterwards marks a
    // parameter whose Kotlin default should apply.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not listed in options.
      when (reader.selectName(this.options)) {
        0 -> {
          title = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001).inv()
        }
        1 -> {
          style = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002).inv()
        }
        2 -> {
          url = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004).inv()
        }
        3 -> {
          params = this.nullableMapOfNullableKNullableVAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000008).inv()
        }
        4 -> {
          confirmation = this.nullableConfirmationAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000010).inv()
        }
        5 -> {
          // A JSON null for enabled is recorded as an error while isEnabled keeps true, and the
          // bit is still cleared. The error then aborts the read once the object has been
          // consumed.
          val enabled = this.booleanAdapter.fromJson(reader)
          if (enabled == null) {
            errors = errors + Util.unexpectedNull("isEnabled", "enabled", reader).message
          } else {
            isEnabled = enabled
          }
          mask0 = mask0 and (0x00000020).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next key, so extra
          // fields in the payload are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Errors are thrown only after endObject, so the whole object has already been consumed. Each
    // message goes on its own line.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The value ~0x3f means all six bits were cleared, so every key was present and no default is
    // needed. Example: JSON holding only title and enabled clears 0x01 and 0x20, which leaves
    // mask0 = ~0x21 and takes the else branch.
    return if (mask0 == (0x0000003f).inv()) {
      CardButton(
        title = title,
        style = style,
        url = url,
        params = params,
        confirmation = confirmation,
        isEnabled = isEnabled
      )
    } else {
      // Kotlin's defaults constructor takes the six fields in declaration order, then the int
      // mask, then a marker. These parameter types must match that order exactly.
      val localConstructor = this.constructorRef ?: CardButton::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, Map::class.java,
          Confirmation::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each parameter whose mask bit is set receives its declared default in place of the local
      // passed here. The trailing null fills the marker slot.
      localConstructor.newInstance(
          title,
          style,
          url,
          params,
          confirmation,
          isEnabled,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: CardButton?) {
    // Only non-null values are accepted; wrapping this adapter with nullSafe() is what allows null
    // to be written.
    if (`value` == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six keys are written, null values included. Whether null-valued keys appear in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("title")
    this.nullableStringAdapter.toJson(writer, `value`.title)
    writer.name("style")
    this.nullableStringAdapter.toJson(writer, `value`.style)
    writer.name("url")
    this.nullableStringAdapter.toJson(writer, `value`.url)
    writer.name("params")
    this.nullableMapOfNullableKNullableVAdapter.toJson(writer, `value`.params)
    writer.name("confirmation")
    this.nullableConfirmationAdapter.toJson(writer, `value`.confirmation)
    // The key is written as enabled, the same name options reads, so the output reads back through
    // this adapter.
    writer.name("enabled")
    this.booleanAdapter.toJson(writer, `value`.isEnabled)
    writer.endObject()
  }
}
