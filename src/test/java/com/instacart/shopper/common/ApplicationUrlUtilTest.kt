/*
 * Checks the two conversions in ApplicationUrlUtil between telvaren deep links and the #-prefixed
 * paths the app routes on, in both directions.
 */
package com.instacart.shopper.common

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApplicationUrlUtilTest {

  @Test
  fun deepLinkRoutesOnItsPathWithOrWithoutQuery() {
    val link = Uri.parse("telvaren://batches/42?source=push&x=1").toString()

    // The scheme and :// are replaced by #, and the query is dropped unless keepQuery is set.
    assertEquals("#batches/42", ApplicationUrlUtil.getPathForRouting(link, keepQuery = false))
    assertEquals("#batches/42?source=push&x=1", ApplicationUrlUtil.getPathForRouting(link, keepQuery = true))
    // An input that already starts with # keeps its path, including the leading slash, and only
    // loses the query.
    assertEquals("#/orders", ApplicationUrlUtil.getPathForRouting("#/orders?id=3", keepQuery = false))
    // Empty input gives an empty path rather than a lone #.
    assertEquals("", ApplicationUrlUtil.getPathForRouting("", keepQuery = false))
  }

  @Test
  fun routingPathsTurnBackIntoAppLinks() {
    // A # prefix, an existing scheme or no prefix all end in the same link, so the conversion does
    // not double the scheme.
    assertEquals("telvaren://batches", ApplicationUrlUtil.toTelvarenUrl("#batches"))
    assertEquals("telvaren://batches", ApplicationUrlUtil.toTelvarenUrl("telvaren://batches"))
    assertEquals("telvaren://batches", ApplicationUrlUtil.toTelvarenUrl("batches"))
  }
}
