/*
 * Checks the generated Moshi adapter for the change-phone form step. Reading skips unknown keys
 * and maps snake_case keys onto the Kotlin properties. On bad input, every missing or null
 * required property is reported in one JsonDataException, with one problem per line of the
 * message.
 */
package com.instacart.shopper.login.phone_change.network

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneNumberChangeStepJsonTest {

  /**
   * The adapter is built directly from a plain Moshi instance, without extra adapters.
   */
  private val adapter = PhoneNumberChangeStep_ChangePhoneFormStepJsonAdapter(Moshi.Builder().build())

  @Test
  fun changePhoneFormStepIsRead() {
    // trimMargin removes the "|" margin so the JSON can span two lines, and the "unknown" key is
    // expected to be skipped.
    val step = adapter.fromJson(
      """{"current_step":"change_phone","title":"Change phone","unknown":1,
        |"data":{"banner":null,"form_fields":[]},"action":{"text":"Next"}}""".trimMargin()
    )!!

    assertEquals("change_phone", step.currentStep)
    assertEquals("Change phone", step.title)
    assertNull(step.data.banner)
    assertTrue(step.data.formFields.isEmpty())
    assertEquals("Next", step.action.text)
  }

  @Test
  fun everyMissingOrNullRequiredKeyIsReportedAtOnce() {
    try {
      adapter.fromJson("""{"current_step":null,"data":{"form_fields":[]},"action":null}""")
      fail("expected JsonDataException")
    } catch (e: JsonDataException) {
      // Here currentStep and action are present as null, and title is absent. banner is also
      // absent from data, yet no line names it.
      val lines = e.message!!.lines()
      // A present null is reported once as null, never again as missing.
      assertEquals(3, lines.size)
      assertTrue(lines[0], lines[0].startsWith("Non-null value 'currentStep'"))
      assertTrue(lines[1], lines[1].startsWith("Non-null value 'action'"))
      assertTrue(lines[2], lines[2].startsWith("Required value 'title'"))
    }
  }
}
