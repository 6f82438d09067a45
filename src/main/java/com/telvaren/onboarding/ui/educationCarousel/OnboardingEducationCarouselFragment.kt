/*
 * Shows an education carousel built from a CarouselContent argument, and keeps its next button
 * disabled until the user reaches the last page. Each page is a ScreenSlidePagerFragment created
 * by the inner adapter, which also acts as the tab strategy so the tab strip follows the pager.
 * The page callback enables the button and logs each selected page. The button logs a tap and
 * calls completeCurrentStep. If the argument is missing, setup stops after the base view setup,
 * leaving the button text, listener and adapter unset.
 */
package com.telvaren.onboarding.ui.educationCarousel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.telvaren.onboarding.R
import com.telvaren.onboarding.databinding.FragmentOnboardingEducationCarouselBinding
import com.telvaren.onboarding.model.CarouselContent
import com.telvaren.onboarding.ui.ISBaseOnboardingFragment

class OnboardingEducationCarouselFragment : ISBaseOnboardingFragment() {

    override val layoutResId: Int = R.layout.fragment_onboarding_education_carousel

    override val nameForAnalytics = "applicant.paperwork.role_education"

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentOnboardingEducationCarouselBinding.bind(_customView!!)
        val carouselContent = requireArguments().getParcelableCompat(
            "carousel_content",
            CarouselContent::class.java
        ) ?: return
        binding.eduCarouselButton.setButtonText(carouselContent.buttonTitle)
        // The button starts disabled. Only the scroll callback below turns it on, and nothing
        // turns it off again.
        binding.eduCarouselButton.isEnabled = false
        binding.eduCarouselButton.setOnClickListener {
            analytics.analyticsApi.track(ISAnalyticsDataBuilder("applicant.paperwork.role_education.next"))
            completeCurrentStep()
        }
        val adapter = ScreenSlidePagerAdapter(requireActivity(), carouselContent)
        binding.eduCarouselPager.adapter = adapter

        TabLayoutMediator(binding.eduCarouselTabs, binding.eduCarouselPager, true, adapter).attach()

        binding.eduCarouselPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // The button is enabled once the last page is in view. With three items this needs
                // position 2. With no items the target is -1, so the button never enables.
                if (position == carouselContent.carouselItems.size - 1) {
                    binding.eduCarouselButton.isEnabled = true
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // This fires once per selected page.
                val builder = ISAnalyticsDataBuilder("applicant.paperwork.role_education.screen")
                // The position is zero-based, so the first page logs page_no 0.
                builder.properties["page_no"] = position
                analytics.analyticsApi.track(builder)
            }
        })
    }

    private inner class ScreenSlidePagerAdapter(activity: FragmentActivity, val carouselContent: CarouselContent) : FragmentStateAdapter(activity), TabLayoutMediator.TabConfigurationStrategy {

        override fun getItemCount(): Int = carouselContent.carouselItems.size

        override fun createFragment(position: Int): Fragment = ScreenSlidePagerFragment().apply {
            // Each page fragment gets its own item in its arguments, under the key it reads back.
            arguments = Bundle().apply { putParcelable("carousel_item", carouselContent.carouselItems[position]) }
        }

        /**
         * This is left empty, so the tabs get no text or icon.
         */
        override fun onConfigureTab(
            tab: TabLayout.Tab,
            position: Int
        ) {
        }

    }
}
