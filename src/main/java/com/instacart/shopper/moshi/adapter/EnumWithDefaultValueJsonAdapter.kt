/*
 * Decodes enums that mark one constant with DefaultValue, so that an unknown string or a JSON null
 * yields that constant instead of failing. The companion factory finds the marked constant by
 * reflection and builds the adapter. The adapter maps each constant to its Json name or its own
 * name. Fallbacks are logged through the shared logger according to the constant's report type,
 * and THROW_ON_DEBUG throws when the shared context's app is debuggable.
 */
package com.instacart.shopper.moshi.adapter

import android.content.pm.ApplicationInfo
import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.log.TimberLogger
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * An enum whose default value is chosen in case of something unexpected or unknown value is present
 *
 * Requires for an enum constant to be annotated with [DefaultValue]
 */
class EnumWithDefaultValueJsonAdapter<E : Enum<*>>(
  c: Class<E>,
    val constants: Array<out Enum<*>>,
    val defaultValue: E,
    val reportTypeDefaultValueUsage: DefaultValueReportType
) : JsonAdapter<E>() {

  /**
   * names[i] belongs to constants[i], and enumConstants come in ordinal order, so both
   * selectString indices and ordinals index this array; a Json annotation on the constant's field
   * overrides its name.
   */
  val names: Array<String> = constants.map {
    val field = c.getDeclaredField(it.name)
    val annotation = field.getAnnotation(Json::class.java)
    annotation?.name ?: it.name
  }.toTypedArray()

  val options: JsonReader.Options = JsonReader.Options.of(*names)

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): E {
    // With names ["a","b"], the string "b" gives 1, while "z" or a null gives -1 and leaves the
    // token unread.
    val index = reader.selectString(options)
    if (index != -1) return constants[index] as E

    // The value is not one of the known names: consume it and
    // fall back to the default value.
    val path = reader.path
    val token = reader.peek()
    when (token) {
      JsonReader.Token.STRING -> {
        // Reading the unmatched string consumes it, so the reader can continue past it before the
        // default is returned.
        val value = reader.readJsonValue() as? String
        if (reportDefaultValueUsage(token)) {
          logDefaultValueUsage(path, value)
        }
      }
      JsonReader.Token.NULL -> {
        if (reportDefaultValueUsage(token)) {
          logDefaultValueUsage(path, null)
        }
        reader.skipValue()
      }
      else -> throw JsonDataException("Expected a string but was ${reader.peek()} at $path")
    }
    return defaultValue
  }

  fun logDefaultValueUsage(path: String, value: String?) {
    logger?.w(IllegalArgumentException("Value was $value at $path, fallback to default value: ${defaultValue.name}"), "")
    // Throwing needs a context whose app has FLAG_DEBUGGABLE plus the THROW_ON_DEBUG report type;
    // the warning is logged first either way.
    if (context != null && context!!.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0 &&
        reportTypeDefaultValueUsage == DefaultValueReportType.THROW_ON_DEBUG
    ) {
      throw JsonDataException("Expected one of ${names.contentToString()} but was $value at path $path)")
    }
  }

  /**
   * NOT_NULL, for example, reports an unknown "z" but stays silent on null, and NONE matches
   * neither array, so it never reports.
   */
  fun reportDefaultValueUsage(token: JsonReader.Token): Boolean = when (token) {
    JsonReader.Token.NULL -> arrayOf(DefaultValueReportType.THROW_ON_DEBUG, DefaultValueReportType.ALL, DefaultValueReportType.NULL)
    JsonReader.Token.STRING -> {
      arrayOf(
          DefaultValueReportType.THROW_ON_DEBUG,
          DefaultValueReportType.ALL,
          DefaultValueReportType.NOT_NULL
      )
    }
    else -> emptyArray()
  }.contains(reportTypeDefaultValueUsage)

  override fun toJson(writer: JsonWriter, value: E?) {
    if (value != null) {
      // The fallback constant writes its own name, not the unknown value that was read.
      writer.value(names[value.ordinal])
    } else {
      writer.nullValue()
    }
  }

  companion object Factory : JsonAdapter.Factory {

    /**
     * Shared by every adapter instance; while it is null, nothing is logged.
     */
    var logger: TimberLogger.Companion? = null

    /**
     * While null, THROW_ON_DEBUG never throws.
     */
    var context: ContextThemeWrapper? = null

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
      val rawType = Types.getRawType(type)
      @Suppress("UNCHECKED_CAST")
      val enumType = rawType as Class<Enum<*>>
      // The cast above is unchecked, so non-enum types get past it and are turned away here.
      if (!enumType.isEnum) {
        return null
      }
      val enumConstants = enumType.enumConstants
      val defaultValues = enumConstants.filter {
        val field = enumType.getDeclaredField(it.name)
        return@filter field.isAnnotationPresent(DefaultValue::class.java)
      }
      // With no marked constant, null lets other factories handle the enum; more than one is a
      // setup error.
      when (defaultValues.size) {
        0 -> return null
        1 -> {
          val defaultValue = defaultValues.single()
          val field = enumType.getDeclaredField(defaultValue.name)
          val defaultValueReportType = field.getAnnotation(DefaultValue::class.java).reportType
          return EnumWithDefaultValueJsonAdapter(enumType, enumConstants, defaultValue, defaultValueReportType)
        }
        else -> error("Found more than one default value for $enumType: $defaultValues")
      }
    }
  }
}
