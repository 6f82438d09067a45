/*
 * Exercises InboxMessageDetailVM over the real InboxRepoImpl, with a stub InboxEndpoint that
 * serves whatever Single the test puts in `message` and records each id passed to markRead. A load
 * event flows from processInput through the repo to the endpoint and comes back as view states and
 * view effects, which the tests collect.
 */
package com.instacart.telvaren.inbox.detail

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.structured.StructuredEvent
import com.instacart.shopper.network.ISMeta
import com.instacart.shopper.network.ISResultData
import com.instacart.telvaren.inbox.service.InboxEndpoint
import com.instacart.telvaren.inbox.service.InboxRepoImpl
import com.instacart.telvaren.inbox.service.models.Message
import com.instacart.telvaren.inbox.service.models.Messages
import com.instacart.telvaren.inbox.service.models.Tasks
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class InboxMessageDetailVMTest {

  private val markedRead = mutableListOf<Long>()
  /**
   * Read each time the endpoint's message() is called, so each test assigns it before sending the
   * load event; left as never(), a load would stay pending.
   */
  private var message: Single<ISResultData<Message>> = Single.never()

  /**
   * Every call the tests don't exercise returns never(), so it neither emits nor fails.
   */
  private val endpoint = object : InboxEndpoint {
    override fun messages(pageNumber: Int, perPage: Int): Single<ISResultData<Messages>> = Single.never()
    override fun message(messageId: Long): Single<ISResultData<Message>> = message
    override fun markRead(messageId: Long): Completable = Completable.fromAction { markedRead += messageId }
    override fun nextTask(): Single<ISResultData<Tasks>> = Single.never()
    override fun allTasks(): Single<ISResultData<Tasks>> = Single.never()
  }

  private val analytics = object : AnalyticsApi {
    override fun track(event: AnalyticsEvent) = Unit
    override fun trackEvent(event: StructuredEvent) = Unit
  }

  /**
   * JUnit builds a new instance for each test, so the VM, markedRead and message start fresh every
   * time.
   */
  private val vm = InboxMessageDetailVM(
    RuntimeEnvironment.getApplication().resources,
    InboxRepoImpl(endpoint),
    InboxDetailAnalytics(analytics)
  )

  @Test
  fun loadingAMessageMarksItReadAndShowsItWithoutACtaWhenTheCtaTextIsMissing() {
    message = Single.just(
      ISResultData(
        Message(7L, Date(), "Welcome", "<p>Hi</p>", 1, ctaLink = "https://example.test", ctaText = null),
        meta = ISMeta(code = 200)
      )
    )
    // Subscribed before the event so that every state the load emits is recorded; the last one is
    // the settled state.
    val states = vm.viewState.test()

    vm.processInput(LoadMessageDetailEvent("7"))

    val state = states.values().last()
    // The string id "7" must reach markRead as the number 7.
    assertEquals(listOf(7L), markedRead)
    assertFalse(state.loading)
    assertEquals("Welcome", state.title)
    assertEquals("<p>Hi</p>", state.body)
    assertNull(state.cta)
  }

  @Test
  fun aFailedLoadEndsLoadingAndReportsTheError() {
    val failure = IOException("offline")
    message = Single.error(failure)
    val states = vm.viewState.test()
    val effects = vm.viewEffects.test()

    vm.processInput(LoadMessageDetailEvent("7"))

    val state = states.values().last()
    assertFalse(state.loading)
    assertNull(state.title)
    // The effect carries the same exception instance that the endpoint failed with.
    effects.assertValues(ErrorEffect(failure))
  }
}
