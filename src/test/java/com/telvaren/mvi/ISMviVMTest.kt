/*
 * Subclasses ISMviVM with a view model that turns each input string into its length, appends one
 * line to a list state per result, and emits an effect for each error. The tests check that
 * viewState starts from the empty initial list and folds results in input order. They also check
 * that an exception thrown while mapping one event becomes an Error result without ending the
 * streams.
 */
package com.telvaren.mvi

import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ISMviVMTest {

  /** Each event's length is a result; the event "boom" makes the result stream fail. */
  private class LengthVM : ISMviVM<String, Int, List<String>, String>(emptyList()) {
    override fun eventToResults(events: Observable<String>): Observable<ISLce<Int>> =
      events.map<ISLce<Int>> {
        // Throwing inside map is how this model makes a result stream fail.
        if (it == "boom") throw IllegalStateException("boom")
        ISLce.Content(it.length)
      }

    override fun resultsToEffects(results: Observable<ISLce<Int>>): Observable<String> =
      results.ofType(ISLce.Error::class.java).map { "failed: ${it.throwable?.message}" }

    override fun updateStateWithResult(state: List<String>, result: ISLce<Int>): List<String> =
      state + when (result) {
        is ISLce.Content -> "content ${result.contentPacket}"
        is ISLce.Error -> "error ${result.throwable?.message}"
        is ISLce.Loading -> "loading"
      }
  }

  @Test
  fun resultsFoldIntoStateInOrderFromTheInitialState() {
    val vm = LengthVM()
    val states = vm.viewState.test()

    vm.processInput("ab")
    vm.processInput("abcd")

    // The initial empty state comes first, then one state per input: "ab" adds content 2 and
    // "abcd" adds content 4.
    states.assertValues(emptyList(), listOf("content 2"), listOf("content 2", "content 4"))
  }

  @Test
  fun aFailingEventBecomesAnErrorResultAndLaterEventsStillArrive() {
    val vm = LengthVM()
    val states = vm.viewState.test()
    val effects = vm.viewEffects.test()

    vm.processInput("ab")
    vm.processInput("boom")
    vm.processInput("abc")

    assertEquals(listOf("content 2", "error boom", "content 3"), states.values().last())
    // Only the Error result becomes an effect; the two Content results produce none.
    effects.assertValues("failed: boom")
    states.assertNoErrors()
  }
}
