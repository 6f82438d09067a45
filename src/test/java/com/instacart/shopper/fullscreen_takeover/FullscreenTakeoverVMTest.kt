/*
 * Runs FullscreenTakeoverVM against a repository implemented in the test. It counts
 * checkFullscreenTakeover calls and answers each with a given Single, never emits for the intro
 * message, and completes analytics at once. Whether the screen fetches depends on the contents it
 * is loaded with. Complete contents are shown as given, while null or incomplete ones are replaced
 * by the fetch result or by its error. Button clicks map to effects according to the action's
 * link.
 */
package com.instacart.shopper.fullscreen_takeover

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The takeover screen's view model: which contents it shows, and where its buttons lead.
 */
@RunWith(RobolectricTestRunner::class)
class FullscreenTakeoverVMTest {

    /**
     * fetches counts calls to checkFullscreenTakeover and rises when the Single is requested, not
     * when it is subscribed.
     */
    private class Repo(private val response: Single<FullscreenTakeoverResponse>) : FullscreenMessageRepoApi {
        var fetches = 0

        override fun checkFullscreenTakeover(): Single<FullscreenTakeoverResponse> {
            fetches++
            return response
        }

        override fun getIntroMessageResponse(messageType: String?): Single<FullscreenInfoMessageResponse> = Single.never()

        override fun postAnalyticsEvent(eventMap: Map<String, String>): Completable = Completable.complete()
    }

    private val complete = TakeoverContents(
        id = "t1",
        title = "New pay",
        body = "Read about it",
        primaryAction = CTAAction(eventId = "e1", title = "OK", url = "shopper://home")
    )

    @Test
    fun completeContentsAreShownWithoutAFetch() {
        // This repository fails if asked, and fetches staying at 0 shows it was not asked.
        val repo = Repo(Single.error(IllegalStateException("not expected")))
        val vm = FullscreenTakeoverVM(repo)
        val states = vm.viewState.test()

        vm.processInput(FullscreenTakeoverEvent.ScreenLoadEvent(complete))

        assertEquals(0, repo.fetches)
        val last = states.values().last()
        assertSame(complete, last.takeoverContents)
        assertFalse(last.isLoading)
        assertNull(last.error)
    }

    @Test
    fun incompleteContentsAreFetchedAndAFailedFetchEndsLoadingWithTheError() {
        // Differs from the loaded contents only in its id, so the state can tell the two apart.
        val fetched = complete.copy(id = "t2")
        val vm = FullscreenTakeoverVM(Repo(Single.just(FullscreenTakeoverResponse(required = true, takeoverContents = fetched))))
        val states = vm.viewState.test()

        // Without a primary action the contents count as incomplete, which triggers the fetch.
        vm.processInput(FullscreenTakeoverEvent.ScreenLoadEvent(complete.copy(primaryAction = null)))
        assertEquals(fetched, states.values().last().takeoverContents)

        val failure = IllegalStateException("offline")
        val failing = FullscreenTakeoverVM(Repo(Single.error(failure)))
        val failingStates = failing.viewState.test()
        // Null contents also lead to a fetch, and here that fetch fails.
        failing.processInput(FullscreenTakeoverEvent.ScreenLoadEvent(null))
        val last = failingStates.values().last()
        assertFalse(last.isLoading)
        assertSame(failure, last.error)
    }

    @Test
    fun buttonWithALinkOpensItAndOneWithoutDismisses() {
        val vm = FullscreenTakeoverVM(Repo(Single.never()))
        val effects = vm.viewEffects.test()

        vm.processInput(FullscreenTakeoverEvent.CTAClickedEvent("t1", CTAAction(url = "shopper://earnings")))
        // A link made only of whitespace is treated like no link at all.
        vm.processInput(FullscreenTakeoverEvent.CTAClickedEvent("t1", CTAAction(url = " ")))
        vm.processInput(FullscreenTakeoverEvent.CTAClickedEvent("t1", null))

        // There is one effect per click, in click order.
        assertEquals(
            listOf(
                FullscreenTakeoverEffect.OpenDeepLinkEffect("shopper://earnings"),
                FullscreenTakeoverEffect.DismissScreenEffect,
                FullscreenTakeoverEffect.DismissScreenEffect,
            ),
            effects.values()
        )
    }
}
