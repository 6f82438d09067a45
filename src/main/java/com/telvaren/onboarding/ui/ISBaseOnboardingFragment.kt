/*
 * Provides a base fragment for onboarding steps hosted by an OnboardingActivity. onCreate pulls
 * its dependencies from the host's component. onCreateView wraps the subclass layout in a
 * full-size NestedScrollView. Two disposable groups have different lifetimes: uiDisposables are
 * cleared on pause and disposables on view destruction. The lifecycle methods are final and send
 * view_appear and view_disappear analytics under the subclass's nameForAnalytics.
 */
package com.telvaren.onboarding.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.widget.ISSafeNestedScrollListener
import com.instacart.shopper.api.analytics.ISAnalytics
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.auth.TokenStore
import com.instacart.shopper.navigation.IntentProvider
import com.telvaren.onboarding.DaggerOnboardingComponent.OnboardingComponentImpl
import com.telvaren.onboarding.data.ISOnboardingRepositoryImpl
import com.telvaren.onboarding.ui.handoff.HandoffSectionTranslator
import com.telvaren.onboarding.ui.roleSelectionV2.OnboardingEducationRoleSelectionAnalyticsImpl
import dagger.internal.Preconditions
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class ISBaseOnboardingFragment : Fragment() {

    lateinit var tokenStore: TokenStore

    lateinit var repository: ISOnboardingRepositoryImpl

    lateinit var analyticsApi: ISAnalyticsApi

    internal lateinit var analytics: OnboardingEducationRoleSelectionAnalyticsImpl

    internal lateinit var intentProvider: IntentProvider

    lateinit var handoffSectionTranslator: HandoffSectionTranslator

    /**
     * Fails with IllegalStateException if the fragment is hosted by any activity that does not
     * implement OnboardingActivity.
     */
    internal val onboardingActivity: OnboardingActivity
        get() = requireActivity() as? OnboardingActivity ?: error("Unexpected activity: ${activity?.javaClass?.simpleName}")

    /**
     * Cleared in onDestroyView; clear leaves the group reusable when the view is created again.
     */
    val disposables = CompositeDisposable()

    /**
     * Cleared in onPause, so subscriptions added here last only while the fragment is resumed.
     */
    val uiDisposables = CompositeDisposable()
    var _customView: View? = null

    /** The inflated step layout; set from onCreateView until onDestroyView. */
    val customView: View
        get() = _customView!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A host component of another type throws ClassCastException, so fields stay unset.
        val component = onboardingActivity.component as OnboardingComponentImpl
        val applicationParent = component.applicationParent
        tokenStore = Preconditions.checkNotNullFromComponent(applicationParent.tokenStore())
        repository = component.iSOnboardingRepository()
        analyticsApi = Preconditions.checkNotNullFromComponent(applicationParent.legacyAnalyticsApi())
        intentProvider = applicationParent.intentProvider()
        handoffSectionTranslator = HandoffSectionTranslator()
        analytics = OnboardingEducationRoleSelectionAnalyticsImpl(
            Preconditions.checkNotNullFromComponent(applicationParent.legacyAnalyticsApi())
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        onboardingActivity.log { "--- onCreateView $this" }
        // The fragment must be added into a container view; a null container throws here.
        val parent = container!!
        val contentView: View =
            LayoutInflater.from(parent.context).inflate(layoutResId, parent, false).also { _customView = it }
        return NestedScrollView(parent.context, null).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            overScrollMode = View.OVER_SCROLL_NEVER
            // The scroll listener is attached only when the fragment has an activity at this
            // point.
            activity?.let {
                setOnScrollChangeListener(ISSafeNestedScrollListener(it))
            }
            // Fill viewport stretches short step layouts to the full height.
            isFillViewport = true
            addView(contentView)
        }
    }

    override fun onDestroyView() {
        // Released before super so customView throws after the view is gone.
        _customView = null
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Final so subclasses cannot skip clearing the UI subscriptions.
     */
    final override fun onPause() {
        uiDisposables.clear()
        super.onPause()
    }

    abstract val layoutResId: Int

    internal abstract val nameForAnalytics: String

    open fun shouldGoBack(): Boolean = true

    /**
     * Every step reports nameForAnalytics plus .view_appear with type fragment, e.g. a name of
     * welcome gives welcome.view_appear.
     */
    final override fun onStart() {
        super.onStart()
        analyticsApi.track(
            ISAnalyticsDataBuilder("$nameForAnalytics.view_appear").apply {
                with(ISAnalytics.Prop("type") to "fragment")
            }
        )
    }

    final override fun onStop() {
        super.onStop()
        analyticsApi.track(
            ISAnalyticsDataBuilder("$nameForAnalytics.view_disappear").apply {
                with(ISAnalytics.Prop("type") to "fragment")
            }
        )
    }

    /**
     * Passes only a null guid; the host's defaults fill the transition and next step.
     */
    fun completeCurrentStep() {
        onboardingActivity.completeCurrentStep(null)
    }
}
