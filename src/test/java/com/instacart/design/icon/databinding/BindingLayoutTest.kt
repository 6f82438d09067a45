/*
 * Inflates the generated view binding for the orientation page into a real parent and checks each
 * bound field against its id in the layout.
 */
package com.instacart.design.icon.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.instacart.design.icon.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A binding class inflates the layout of its name and finds there every view that it binds. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutTest {

  @Test
  fun orientationPageBindsEveryViewOfItsLayout() {
    val context = RuntimeEnvironment.getApplication()
    val parent = FrameLayout(context)
    // attachToParent is true, so the root is added to the parent and not only returned.
    val binding = DsInternalOrientationPageBinding.inflate(LayoutInflater.from(context), parent, true)

    assertSame(binding.root, parent.getChildAt(0))
    val bound = mapOf<Int, View>(
      R.id.orientation_container to binding.orientationContainer,
      R.id.orientation_description to binding.orientationDescription,
      R.id.orientation_link to binding.orientationLink,
      R.id.orientation_title to binding.orientationTitle,
    )
    // Each field must carry its expected id and be the same object the root finds by that id. A
    // field bound to a different view of the layout therefore fails.
    for ((id, view) in bound) {
      assertEquals(id, view.id)
      assertSame(view, binding.root.findViewById(id))
    }
  }
}
