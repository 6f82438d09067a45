package com.instacart.shopper.common

class ISOptional<T> (@JvmField val value: T?) {
  override fun hashCode(): Int {
    return if (value != null) value.hashCode() else 0
  }

  /**
   * Equal when wrapped values are equal, so two empty optionals are equal; hashCode agrees, using
   * 0 for null.
   */
  override fun equals(other: Any?): Boolean {
    return if (this === other) {
      true
    } else if (other !is ISOptional<*>) {
      false
    } else if (value != other.value) {
      false
    } else {
      true
    }
  }

  override fun toString(): String {
    return "ISOptional(value=${this.value})"
  }

  fun isEmpty(): Boolean {
    return value == null
  }

  /** Property form of [isEmpty], as many callers read it. */
  val isEmpty: Boolean
    @JvmName("isEmptyValue") get() = value == null

  /** Property form of [isPresent], as many callers read it. */
  val isPresent: Boolean
    @JvmName("isPresentValue") get() = value != null

  fun isPresent(): Boolean {
    return value != null
  }

  /**
   * Throws IllegalArgumentException when empty; check isPresent first.
   */
  fun value(): T {
    return requireNotNull(value)
  }

  /** The value, or null when empty. */
  fun orNull(): T? = value

  /**
   * function is skipped when empty; a null result also gives an empty optional.
   */
  fun <U : Any?> map(function: (T) -> U?): ISOptional<U> {
    return ISOptional(value?.let(function))
  }

  companion object {
    fun <T> empty(): ISOptional<T> = ISOptional(null)

    fun <T> of(value: T?): ISOptional<T> = ISOptional(value)
  }
}
