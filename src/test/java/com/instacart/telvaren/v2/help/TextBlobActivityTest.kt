/*
 * Starts TextBlobActivity with title and body extras, checks that the body fills its text view,
 * and checks that the home menu item is handled and finishes the activity, as Back would.
 */
package com.instacart.telvaren.v2.help

import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.instacart.telvaren.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class TextBlobActivityTest {

  @Test
  fun showsTheBodyAndHomeActsAsBack() {
    val intent = Intent(RuntimeEnvironment.getApplication(), TextBlobActivity::class.java)
      .putExtra("title", "Terms")
      .putExtra("body", "Long terms text")
    // setup() drives the activity through create, start and resume, so its views exist before the
    // lookup.
    val activity = Robolectric.buildActivity(TextBlobActivity::class.java, intent).setup().get()

    assertEquals("Long terms text", activity.findViewById<TextView>(R.id.is_textBlob_text).text.toString())

    assertTrue(activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home)))
    assertTrue(activity.isFinishing)
  }
}
