/*
 * Builds each listed design view directly through its two-argument constructor and checks that it
 * ends up with at least one child, which is what inflating its layout leaves behind. The views are
 * created under a themed context so that the theme attributes their layouts read are present.
 */
package com.instacart.design

import android.view.ContextThemeWrapper
import android.view.ViewGroup
import com.instacart.design.molecules.SectionView
import com.instacart.design.organisms.FooterButton
import com.instacart.design.organisms.SearchBar
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.design.organisms.orientations.Orientations
import com.instacart.design.row.RowView
import com.instacart.design.selectors.PillsContainer
import com.instacart.shopper.ids.compose.ShopperComposeView
import com.instacart.shopper.ids.shopper.sheet.expanding.ExpandingSheetView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The design views open on their layouts under the app's theme, finding every child they look up. */
@RunWith(RobolectricTestRunner::class)
class DesignViewsInflateTest {

    /**
     * The application is wrapped in the app theme, because theme attributes referenced by the
     * layouts would otherwise be missing.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.telvaren.coreui.R.style.ISTheme_NoTitleBar
    )
    /**
     * An empty attribute set, so each view runs with its defaults.
     */
    private val attrs = Robolectric.buildAttributeSet().build()

    @Test
    fun eachViewInflatesItsLayout() {
        val views: List<ViewGroup> = listOf(
            TopNavigationLayout(context, attrs),
            FooterButton(context, attrs),
            SearchBar(context, attrs),
            PillsContainer(context, attrs),
            SectionView(context, attrs),
            Orientations(context, attrs),
            RowView(context, attrs),
            ShopperComposeView(context, attrs),
            ExpandingSheetView(context, attrs),
        )
        // The class name is the failure message, so a failing run names the view that has no
        // children.
        views.forEach { assertTrue(it.javaClass.simpleName, it.childCount > 0) }
    }
}
