/*
 * Runs the how-to-improve view model against its real repository and a fake lessons service, with
 * Dispatchers.Unconfined given to the repository. The fake answers one lesson with an action and
 * one with only a title, and throws once the shared failing flag is set. The test loads once, then
 * flips the flag and loads again, so the second load fails while the first load's lessons are
 * still in state.
 */
package com.instacart.shopper.metrics.how.to.improve

import com.instacart.shopper.metrics.DeeplinkAction
import instacart.fulfillment.public_apis.shared.navigation.v1.DeeplinkAction as ApiDeeplinkAction
import instacart.fulfillment.public_apis.shopper_metrics.lessons.v1.GetLessonsRequest
import instacart.fulfillment.public_apis.shopper_metrics.lessons.v1.GetLessonsResponse
import instacart.fulfillment.public_apis.shopper_metrics.lessons.v1.LessonsServiceApi
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The how-to-improve screen: lessons without an action are dropped, and a failed reload keeps the
 * lessons already shown and reports the error once.
 */
@RunWith(RobolectricTestRunner::class)
class HowToImproveVMTest {

  /**
   * Read by the fake on every call, so setting it between two ScreenLoad inputs makes only the
   * second load fail.
   */
  private var failing = false

  private val api = object : LessonsServiceApi {
    override suspend fun GetLessons(request: GetLessonsRequest): GetLessonsResponse {
      // The view model is expected to turn this into one Error effect and not to clear the lessons
      // it already has.
      if (failing) throw IllegalStateException("offline")
      // The second lesson has no action, so the repository's mapping must leave it out of the
      // loaded lessons.
      return GetLessonsResponse(
        title = "Improve your ratings",
        lessons = listOf(
          GetLessonsResponse.Lesson(
            title = "Bag with care",
            description = "Keep eggs on top",
            image_url = "https://example.test/eggs.png",
            duration = "2 min",
            action = ApiDeeplinkAction(deep_link = "telvaren://lessons/1", name = null),
          ),
          GetLessonsResponse.Lesson(title = "Coming soon"),
        ),
        action = ApiDeeplinkAction(deep_link = "telvaren://lessons", name = "See all"),
      )
    }
  }

  @Test
  fun keepsOnlyLessonsWithAnActionAndAFailedReloadKeepsThem() {
    val vm = HowToImproveVM(HowToImproveRepoImpl(api, Dispatchers.Unconfined))
    // Both observers subscribe before the first input, so they record every state and effect that
    // loading produces.
    val states = vm.viewState.test()
    val effects = vm.viewEffects.test()

    // The first load settles after two recorded states; only the last of them is checked below.
    vm.processInput(HowToImproveEvent.ScreenLoad())
    states.awaitCount(2)

    // The API action's null name comes out as an empty name, deep_link maps to deepLink, and
    // lessons is an ArrayList holding just the actioned lesson.
    val loaded = HowToImprove(
      title = "Improve your ratings",
      lessons = arrayListOf(
        HowToImprove.Lesson(
          title = "Bag with care",
          description = "Keep eggs on top",
          image_url = "https://example.test/eggs.png",
          duration = "2 min",
          action = DeeplinkAction(name = "", deepLink = "telvaren://lessons/1"),
        )
      ),
      action = DeeplinkAction(name = "See all", deepLink = "telvaren://lessons"),
    )
    assertEquals(HowToImproveState(howToImprove = loaded, isLoading = false), states.values().last())

    // Set before the second load, so its GetLessons call throws.
    failing = true
    vm.processInput(HowToImproveEvent.ScreenLoad())
    effects.awaitCount(1)
    // Four states in all: the two from the first load, then one with loading on and one with
    // loading off.
    states.awaitCount(4)

    assertEquals(listOf(HowToImproveEffect.Error()), effects.values())
    // The reload sets isLoading without dropping howToImprove, and the failure turns loading off
    // while the loaded lessons stay as they were.
    assertEquals(
      listOf(HowToImproveState(howToImprove = loaded, isLoading = true), HowToImproveState(howToImprove = loaded, isLoading = false)),
      states.values().drop(2)
    )
  }
}
