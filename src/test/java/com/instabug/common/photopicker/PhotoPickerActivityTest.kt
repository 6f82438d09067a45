/*
 * Runs PhotoPickerActivity under Robolectric, catches the picker request it starts, answers it
 * with one content URI, and checks that the activity finishes with that URI as an OK result.
 */
package com.instabug.common.photopicker

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The bug report's photo picker asks the system for one image and hands the picked one back to its caller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhotoPickerActivityTest {

    @Test
    fun handsThePickedPhotoBack() {
        val activity = Robolectric.buildActivity(PhotoPickerActivity::class.java).setup().get()
        val request = shadowOf(activity).nextStartedActivityForResult
        // Any of the three system ways to pick an image passes, so the activity may start
        // whichever one it chooses.
        assertTrue("asks the system picker, not ${request.intent.action}", request.intent.action in setOf("android.provider.action.PICK_IMAGES", Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_GET_CONTENT))

        val picked = Uri.parse("content://media/external/images/media/7")
        // receiveResult delivers the answer as if the picker had returned, and matches it to the
        // request by its intent.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(picked, shadowOf(activity).resultIntent.data)
    }
}
