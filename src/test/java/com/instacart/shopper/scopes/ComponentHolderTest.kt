/*
 * Tests the shared registry of component graphs. replace adds a graph after removing any graph of
 * exactly the same class, so a subclass instance survives. Lookups by type return the most
 * recently added graph that is an instance of that type. When none matches, component gives null
 * and requireComponent throws NoSuchElementException.
 */
package com.instacart.shopper.scopes

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComponentHolderTest {

  /**
   * A small type chain, so the tests can show that lookups match subtypes as well as the exact
   * class.
   */
  private interface Parent

  private open class Graph : Parent

  private class ChildGraph : Graph()

  /**
   * The registry is shared static state, so it is emptied after each test to keep the tests
   * independent.
   */
  @After
  fun clear() {
    ComponentHolder.components.clear()
  }

  @Test
  fun replaceKeepsOneGraphPerClassAndLookupsFindTheLatestOfAType() {
    val first = Graph()
    val second = Graph()
    val child = ChildGraph()

    ComponentHolder.replace(first)
    ComponentHolder.replace(child)
    ComponentHolder.replace(second)

    // The second graph of the same class drops the first; the subclass stays.
    assertEquals(listOf<Any>(child, second), ComponentHolder.components.toList())
    assertSame(second, ComponentHolder.requireComponent(Parent::class.java))
    assertSame(child, ComponentHolder.component(ChildGraph::class.java))
  }

  @Test
  fun lookupsOfATypeNoGraphHasFindNothing() {
    ComponentHolder.replace(Graph())

    assertNull(ComponentHolder.component(String::class.java))
    assertThrows(NoSuchElementException::class.java) {
      ComponentHolder.requireComponent(String::class.java)
    }
  }
}
