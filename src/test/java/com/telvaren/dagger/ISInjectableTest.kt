/*
 * Checks ISInjectable's create against a fake screen. create takes the component from the screen's
 * componentContext and passes it, together with the same saved-state bundle, to inject exactly
 * once. A context that does not implement HasComponent makes create throw ClassCastException
 * before inject runs, and an exception thrown by inject reaches the caller unchanged.
 */
package com.telvaren.dagger

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ISInjectableTest {

  /**
   * Hands out a plain string as the component, so the test can see which graph reached inject.
   */
  private class GraphContext(base: Context, private val graph: String) : ContextWrapper(base), HasComponent<String> {
    override fun component(): String = graph
  }

  private class Screen(
    private val context: Context,
    private val onInject: (Bundle?, String) -> Unit
  ) : ISInjectable<String> {
    override fun componentContext(): Context = context
    override fun inject(savedInstanceState: Bundle?, parent: String) = onInject(savedInstanceState, parent)
  }

  private val app: Context = RuntimeEnvironment.getApplication()

  @Test
  fun createInjectsTheGraphThatTheComponentContextHolds() {
    val injected = mutableListOf<Pair<Bundle?, String>>()
    val state = Bundle()

    Screen(GraphContext(app, "graph")) { bundle, parent -> injected += bundle to parent }.create(state)

    assertEquals(1, injected.size)
    assertSame(state, injected[0].first)
    assertEquals("graph", injected[0].second)
  }

  @Test
  fun createFailsWhenTheContextHoldsNoGraphOrInjectionFails() {
    var injectedWithoutGraph = false
    assertThrows(ClassCastException::class.java) {
      // The bare application context has no component, so create fails before it reaches inject.
      Screen(app) { _, _ -> injectedWithoutGraph = true }.create(null)
    }
    assertEquals(false, injectedWithoutGraph)

    val failure = IllegalStateException("binding missing")
    val thrown = assertThrows(IllegalStateException::class.java) {
      Screen(GraphContext(app, "graph")) { _, _ -> throw failure }.create(null)
    }
    // The very same exception instance arrives, not one wrapped by create.
    assertSame(failure, thrown)
  }
}
