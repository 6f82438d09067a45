/*
 * Defines a logging interface whose level-named shorthands all funnel into the one abstract log
 * method, so an implementation supplies only log and tag. Each shorthand has a throwable form and
 * a message-only form that passes a null throwable. Level priorities 2 to 7 match the same-named
 * LogPriority levels.
 */
package com.instacart.shopper.log

/**
 * Logging facade; each call is routed through [log] with a [Level], an optional throwable, an optional
 * message and any number of [LogAttribute]s.
 */
interface Logger {

  enum class Level(val priority: Int) {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARNING(5),
    ERROR(6),
    ASSERT(7);

    companion object {
      /**
       * Returns the entry with exactly that priority; a value with no match, such as 8 or -1,
       * makes first throw NoSuchElementException.
       */
      fun fromPriority(priority: Int) = entries.first { it.priority == priority }
    }
  }

  /**
   * Returns a Logger so a tag can be chained straight into a logging call, as in tag(x).d(...).
   */
  fun tag(tag: String?): Logger

  fun a(
      e: Throwable?,
      message: String? = null,
      vararg attributes: LogAttribute
  ) {
    log(Level.ASSERT, e, message, *attributes)
  }

  fun a(message: String, vararg attributes: LogAttribute) {
    a(null, message, *attributes)
  }

  fun d(
      e: Throwable?,
      message: String? = null,
      vararg attributes: LogAttribute
  ) {
    log(Level.DEBUG, e, message, *attributes)
  }

  fun d(message: String, vararg attributes: LogAttribute) {
    d(null, message, *attributes)
  }

  /**
   * Unlike the other throwable forms, e also defaults the throwable to null, so e() with no
   * arguments logs an ERROR with nothing attached.
   */
  fun e(
      e: Throwable? = null,
      message: String? = null,
      vararg attributes: LogAttribute
  ) {
    log(Level.ERROR, e, message, *attributes)
  }

  fun e(message: String, vararg attributes: LogAttribute) {
    e(null, message, *attributes)
  }

  fun i(
      e: Throwable?,
      message: String? = null,
      vararg attributes: LogAttribute
  ) {
    log(Level.INFO, e, message, *attributes)
  }

  fun i(message: String, vararg attributes: LogAttribute) {
    i(null, message, *attributes)
  }

  fun v(
      e: Throwable?,
      message: String? = null,
      vararg attributes: LogAttribute
  ) {
    log(Level.VERBOSE, e, message, *attributes)
  }

  fun v(message: String, vararg attributes: LogAttribute) {
    v(null, message, *attributes)
  }

  fun w(
      e: Throwable?,
      message: String? = null,
      vararg attributes: LogAttribute
  ) {
    log(Level.WARNING, e, message, *attributes)
  }

  fun w(message: String, vararg attributes: LogAttribute) {
    w(null, message, *attributes)
  }

  fun w(e: Throwable) {
    w(e, null)
  }

  fun log(
      level: Level,
      e: Throwable?,
      message: String? = null,
      vararg attributes: LogAttribute
  )

  fun log(level: Level, message: String, vararg attributes: LogAttribute) {
    log(level, null, message, *attributes)
  }
}
