/*
 * Formats a stack frame as its simple class name and method name, so `com.a.Foo` and `bar` give
 * `Foo.bar`.
 */
package com.instacart.shopper.omega.transitioner

private val CallerTraceFormatter: (StackTraceElement) -> CharSequence
  get() = {
    it.run {
      "${className.substringAfterLast('.')}.$methodName"
    }
  }
