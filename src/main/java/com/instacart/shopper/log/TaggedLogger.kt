package com.instacart.shopper.log

class TaggedLogger(private val tag: String, private val delegate: Logger) : Logger {

  private var nextTag: String = tag

  override fun log(
      level: Logger.Level,
      e: Throwable?,
      message: String?,
      vararg attributes: LogAttribute,
  ) {
    delegate
      .tag(nextTag)
      .log(level, e, message, *attributes)
    // Reset after every call, so a tag set through tag() applies to one log only.
    nextTag = tag
  }

  // A null or blank tag falls back to the default tag for the next log.
  override fun tag(tag: String?): Logger {
    nextTag = if (tag.isNullOrBlank()) this.tag else tag
    return this
  }
}
