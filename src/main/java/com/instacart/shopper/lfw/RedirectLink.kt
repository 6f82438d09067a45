/*
 * Inline value class that wraps a nullable link string as its own type.
 */
package com.instacart.shopper.lfw

@JvmInline
value class RedirectLink(val link: String?)
