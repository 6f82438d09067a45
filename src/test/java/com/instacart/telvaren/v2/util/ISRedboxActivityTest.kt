/*
 * Opens ISRedboxActivity under Robolectric with an error type, message and stack trace as intent
 * extras, and checks that each lands in its own text view. It also checks that ticking the ignore
 * box sets a flag held on the class, so a screen opened later starts ticked, and that the dismiss
 * button finishes the activity.
 */
package com.instacart.telvaren.v2.util

import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.instacart.telvaren.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ISRedboxActivityTest {

  /**
   * Each call builds a new activity through create, start and resume, so the two screens in the
   * test are separate instances that share only the class-level flag.
   */
  private fun open() = Robolectric.buildActivity(
    ISRedboxActivity::class.java,
    Intent(RuntimeEnvironment.getApplication(), ISRedboxActivity::class.java)
      .putExtra("error_type", "IllegalStateException")
      .putExtra("message", "bad state")
      .putExtra("stacktrace", "at Foo.bar"),
  ).setup().get()

  @Test
  fun showsTheErrorKeepsIgnoreSameAcrossScreensAndDismissCloses() {
    // The flag belongs to the class rather than to an instance, so it is cleared before the test
    // and again after it; otherwise a tick made here would carry into other tests.
    ISRedboxActivity.ignoreSame = false
    val first = open()
    assertEquals("IllegalStateException", first.findViewById<TextView>(R.id.error_type).text.toString())
    assertEquals("bad state", first.findViewById<TextView>(R.id.error_message).text.toString())
    assertEquals("at Foo.bar", first.findViewById<TextView>(R.id.stacktrace).text.toString())
    assertFalse(first.findViewById<CheckBox>(R.id.ignore_same).isChecked)

    first.findViewById<CheckBox>(R.id.ignore_same).performClick()
    assertTrue(ISRedboxActivity.ignoreSame)
    // A second screen that was never clicked still shows the box ticked, because its state comes
    // from the shared flag.
    assertTrue(open().findViewById<CheckBox>(R.id.ignore_same).isChecked)

    first.findViewById<android.view.View>(R.id.dismiss_button).performClick()
    assertTrue(first.isFinishing)
    ISRedboxActivity.ignoreSame = false
  }
}
