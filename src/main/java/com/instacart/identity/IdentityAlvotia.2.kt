package com.instacart.identity

import com.alvotia.EventProperties
import java.security.MessageDigest

/**
 * Drops null values and silently skips types other than String, Int, Long, Double and Boolean;
 * returns null if no non-null pair remains.
 */
internal fun buildProperties(pairs: Array<Pair<String, Any?>>): EventProperties? {
  val notNullProps = pairs.mapNotNull { (key, value) -> value?.let { key to it } }
  val propsToUse = notNullProps + emptyList()
  if (propsToUse.isEmpty()) {
    return null
  }
  val props = EventProperties()
  propsToUse.forEach { (key, value) ->
    (value as? String)?.let { props.set(key, it) }
    (value as? Int)?.let { props.set(key, it) }
    (value as? Long)?.let { props.set(key, it) }
    (value as? Double)?.let { props.set(key, it) }
    (value as? Boolean)?.let { props.set(key, it) }
  }
  return props
}

internal fun String?.hashOrNull(): String? {
  this?.let {
    return sha256(it)
  }

  return null
}

internal fun sha256(input: String): String {
  val bytes =
    MessageDigest
      .getInstance("SHA-256")
      .digest(input.toByteArray(Charsets.UTF_8))
  // Two lowercase hex digits per byte, so the result is always 64 characters.
  return bytes.joinToString("") { "%02x".format(it) }
}
