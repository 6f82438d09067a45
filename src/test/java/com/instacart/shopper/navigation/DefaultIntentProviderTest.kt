package com.instacart.shopper.navigation

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DefaultIntentProviderTest {

  /**
   * Its class name is what the route_class extra must carry.
   */
  private class TestRoute(
    scheme: String,
    queryParams: List<Pair<String, String>> = listOf(),
    extras: Map<String, Parcelable?> = emptyMap(),
  ) : Route(scheme = scheme, path = "orders", subPath = "details", queryParams = queryParams, extras = extras)

  /**
   * Theme 0 over the Robolectric application gives the provider a Context; its package name is
   * what the component check below compares against.
   */
  private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), 0)
  private val provider = DefaultIntentProvider(context)

  @Test
  fun appSchemeGivesAnInAppIntentCarryingTheRouteClassAndNonNullExtras() {
    val link = Uri.parse("https://example.com/a")
    /**
     * The null "missing" extra checks that null values are skipped rather than put on the intent.
     */
    val intent = provider.intentFor(
      TestRoute("telvaren://", extras = mapOf("link" to link, "missing" to null))
    )

    assertEquals(Uri.parse("telvaren://orders/details"), intent.data)
    assertNull(intent.action)
    assertEquals(TestRoute::class.java.name, intent.getStringExtra("route_class"))
    assertEquals(link, intent.getParcelableExtra<Uri>("link"))
    assertFalse(intent.hasExtra("missing"))
    // Where an activity resolves the URI, only one of this app's own is named.
    intent.component?.let { assertEquals(context.packageName, it.packageName) }
  }

  @Test
  fun otherSchemesGiveAViewIntentForTheRouteUri() {
    // The space in "a b" is encoded as "+", giving ?q=a+b in the URI.
    val intent = provider.intentFor(TestRoute("https://", queryParams = listOf("q" to "a b")))

    assertEquals(Intent.ACTION_VIEW, intent.action)
    assertEquals(Uri.parse("https://orders/details?q=a+b"), intent.data)
    assertNull(intent.getStringExtra("route_class"))
  }

  @Test
  fun blankQueryValuesAreDroppedFromTheRouteUri() {
    // Of three pairs only id=7 survives: a value of one space counts as blank, and the pair with
    // an empty key is dropped too.
    val route = TestRoute("telvaren://", queryParams = listOf("id" to "7", "note" to " ", "" to "x"))

    assertEquals("telvaren://orders/details?id=7", route.routeUri)
  }
}
