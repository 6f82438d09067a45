/*
 * Calls confirm with a null view state, a full one and one without a subtitle, counting how often
 * the action runs. With data, confirm shows a sheet that the tests reach through ShadowDialog,
 * reading its title and description views and tapping its design buttons. Each tap is followed by
 * 300 ms of main looper time, because the close and the action run after a delay.
 */
package com.instacart.shopper.dialog

import android.view.View
import android.widget.TextView
import com.instacart.design.atoms.Text
import com.instacart.design.icon.R
import com.instacart.design.molecules.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A confirmation runs its action at once without data, else only once the user confirms its sheet. */
@RunWith(RobolectricTestRunner::class)
class ConfirmTest {

    /**
     * The application context is passed straight to confirm, and the sheet is still shown and
     * found as the latest dialog.
     */
    private val context = RuntimeEnvironment.getApplication()

    /** The design button takes its clicks on the button view it holds. */
    private fun Button.tap() = getChildAt(0).performClick()

    @Test
    fun withoutDataTheActionRunsAtOnceAndNoSheetShows() {
        var confirmed = 0
        confirm(null, context) { confirmed++ }

        assertEquals(1, confirmed)
        // No dialog was created, so the latest dialog is null.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun theSheetRunsTheActionOnlyWhenConfirmedAndItsTitleStandsAboveTheSubtitle() {
        var confirmed = 0
        confirm(
            ConfirmDialogViewState(
                title = Text.fromResource(android.R.string.dialog_alert_title),
                subtitle = Text.value("Remove the item?"),
                confirmCopy = Text.fromResource(android.R.string.ok),
            ),
            context,
        ) { confirmed++ }

        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        // With a subtitle present, the title view is visible and holds the title.
        val title = sheet.findViewById<TextView>(R.id.title_view)
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals(context.getString(android.R.string.dialog_alert_title), title.text.toString())
        assertEquals("Remove the item?", sheet.findViewById<TextView>(R.id.description_view).text.toString())
        assertEquals(0, confirmed)

        sheet.findViewById<Button>(R.id.primary_action_view).tap()
        // The sheet closes first and the action runs with it, after a short delay.
        assertEquals(0, confirmed)
        // Advancing the main looper 300 ms lets the delayed close and action run.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals(1, confirmed)
        assertFalse(sheet.isShowing)
    }

    @Test
    fun withoutASubtitleTheTitleBecomesTheDescriptionAndCancellingDoesNotConfirm() {
        var confirmed = 0
        confirm(
            ConfirmDialogViewState(
                title = Text.fromResource(android.R.string.dialog_alert_title),
                confirmCopy = Text.fromResource(android.R.string.ok),
            ),
            context,
        ) { confirmed++ }

        val sheet = ShadowDialog.getLatestDialog()
        // Without a subtitle, the title view is hidden and the title moves into the description
        // view.
        assertEquals(View.GONE, sheet.findViewById<TextView>(R.id.title_view).visibility)
        assertEquals(
            context.getString(android.R.string.dialog_alert_title),
            sheet.findViewById<TextView>(R.id.description_view).text.toString()
        )

        // The secondary button closes the sheet without running the action.
        sheet.findViewById<Button>(R.id.secondary_action_view).tap()
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertFalse(sheet.isShowing)
        assertEquals(0, confirmed)
    }
}
