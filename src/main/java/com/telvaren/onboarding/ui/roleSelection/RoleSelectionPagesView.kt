/*
 * Hosts a tabbed ViewPager of role pages and turns page changes into role events for the view
 * model. Inflation wires the adapter, tabs and page listener. When the adapter first reports that
 * its pages exist, each page gets the shared view model and its content, and the pager moves to
 * the default role. setVM must run before either of these reads the view model.
 */
package com.telvaren.onboarding.ui.roleSelection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.instacart.shopper.log.Codeowner_featuresonboarding
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.telvaren.onboarding.R
import com.telvaren.onboarding.databinding.RoleSelectionPagesViewBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class RoleSelectionPagesView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    val binding: RoleSelectionPagesViewBinding
    val pagesAdapter: RoleSelectionPagesAdapter = RoleSelectionPagesAdapter(context)
    val disposables = CompositeDisposable()
    /**
     * Must be set through setVM before a page is selected or the adapter's pages appear, because
     * both paths read it unguarded.
     */
    lateinit var viewModel: RoleSelectionPagesVM

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageScrollStateChanged(state: Int) {}

        // Index 0 maps to FSSChosen and every other index to ISSChosen, matching the positions in
        // RoleSelectionType.
        override fun onPageSelected(position: Int) {
            if (position == 0) {
                viewModel.processInput(RoleSelectionEvent.FSSChosen)
            } else {
                viewModel.processInput(RoleSelectionEvent.ISSChosen)
            }
        }
    }

    init {
        // The view is inflated with attachToRoot false and then added explicitly, so binding has a
        // value before any other member uses it.
        val view = LayoutInflater.from(context).inflate(R.layout.role_selection_pages_view, this, false)
        addView(view)
        binding = RoleSelectionPagesViewBinding.bind(view)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps a single registration, since onFinishInflate already added the
        // listener and the view may be attached more than once.
        binding.roleSelectionViewPager.removeOnPageChangeListener(pageChangeListener)
        binding.roleSelectionViewPager.addOnPageChangeListener(pageChangeListener)
    }

    override fun onDetachedFromWindow() {
        binding.roleSelectionViewPager.removeOnPageChangeListener(pageChangeListener)
        // This also disposes the page-instantiated subscription if it has not fired yet.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        with(binding) {
            roleSelectionViewPager.adapter = pagesAdapter
            roleSelectionViewPager.addOnPageChangeListener(pageChangeListener)

            roleSelectionTabs.setupWithViewPager(roleSelectionViewPager)

            // take(1) limits the page setup to the first emission.
            pagesAdapter.pagesInstantiatedEventRelay
                .take(1)
                .subscribe({
                    RoleSelectionType.values().forEach {
                        roleSelectionViewPager.findViewById<RoleSelectionView>(it.id).apply {
                            viewModel = this@RoleSelectionPagesView.viewModel
                            setRoleSelectionContent()
                        }
                    }

                    // A null default falls back to FSS. For example, null or "fss" gives page 0,
                    // while "iss" or any other string gives page 1.
                    val defaultRole = viewModel.content.defaultRole ?: RoleType.FSS.value
                    val defaultRolePageIndex = if (defaultRole == RoleType.FSS.value) 0 else 1
                    // A page change made here also reaches pageChangeListener, so the view model
                    // gets the matching chosen event.
                    roleSelectionViewPager.setCurrentItem(defaultRolePageIndex, true)
                }, {
                    // Use the onboarding team's logger when a code owner is set
                    val team = Codeowner_featuresonboarding.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.e(it)
                }).addTo(disposables)
        }
    }

    fun setVM(roleSelectionPagesVM: RoleSelectionPagesVM) {
        this.viewModel = roleSelectionPagesVM
    }
}
