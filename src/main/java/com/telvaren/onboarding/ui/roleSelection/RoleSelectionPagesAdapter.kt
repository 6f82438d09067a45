/*
 * Pager adapter with one page per RoleSelectionType, each titled from the type's tabTitleId. Each
 * page inflates the shared role page layout and tags its RoleSelectionView with the type's id. The
 * page view itself is the key that ViewPager uses. pagesInstantiatedEventRelay emits once the
 * update counter reaches the page count.
 */
package com.telvaren.onboarding.ui.roleSelection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.telvaren.onboarding.R
import com.jakewharton.rxrelay3.PublishRelay

class RoleSelectionPagesAdapter(private val context: Context) : PagerAdapter() {

    private val tabTitles = RoleSelectionType.values().map { it.tabTitleId }
    val pagesInstantiatedEventRelay: PublishRelay<Unit> = PublishRelay.create()
    private var instantiatedPages: Int = 0

    override fun getCount(): Int = tabTitles.size

    override fun getPageTitle(position: Int): CharSequence = context.getString(tabTitles[position])

    override fun isViewFromObject(
        view: View,
        `object`: Any,
    ): Boolean = view == `object`

    override fun instantiateItem(
        container: ViewGroup,
        position: Int,
    ): Any {
        val view = LayoutInflater.from(container.context).inflate(R.layout.role_selection_page_view, container, false) as ViewGroup
        val roleSelectionView = view.findViewById<RoleSelectionView>(R.id.role_selection_view)!!
        // A position with no matching type falls back to FSS.
        val type =
            RoleSelectionType.values().firstOrNull { it.position == position } ?: RoleSelectionType.FSS
        roleSelectionView.id = type.id
        container.addView(view)
        return view
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        `object`: Any,
    ) {
        container.removeView(`object` as View)
    }

    /**
     * Counts finishUpdate calls, not pages; with N types the relay fires on the Nth call and never
     * again, as the counter only grows.
     */
    override fun finishUpdate(container: ViewGroup) {
        super.finishUpdate(container)
        instantiatedPages++
        if (instantiatedPages == tabTitles.size) {
            pagesInstantiatedEventRelay.accept(Unit)
        }
    }
}
