/*
 * Shows a role-requirements confirmation screen built from a ConfirmRoleRequirementsContent
 * parcelable in the fragment arguments: an optional image, an optional banner row, a list driven
 * by ConfirmRoleRequirementsController, and a primary button. Screen events travel through one
 * PublishRelay created in onCreate. That relay is handed to the controller and is also fed by the
 * button's click listener. The single subscriber toggles the button's enabled state, tracks
 * analytics and completes the onboarding step, or opens a deep link. The relay must exist before
 * onViewCreated runs, and the subscription is added to disposables.
 */
package com.telvaren.onboarding.ui.roleSelectionV2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import coil.load
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.NamedScreen
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.navigation.Route
import com.telvaren.coreui.design.CoilImage
import com.telvaren.coreui.extensions.getDrawable
import com.telvaren.onboarding.R
import com.telvaren.onboarding.databinding.FragmentOnboardingConfirmRoleRequirementsBinding
import com.telvaren.onboarding.model.ConfirmRoleRequirementsContent
import com.telvaren.onboarding.ui.ISBaseOnboardingFragment
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference

internal class OnboardingConfirmRoleRequirementsFragment : ISBaseOnboardingFragment(), NamedScreen {

    private var _binding: FragmentOnboardingConfirmRoleRequirementsBinding? = null
    /**
     * Created in onCreate and shared by the controller and the primary button, so every screen
     * event reaches the one subscriber set up there.
     */
    lateinit var relay: PublishRelay<ConfirmRoleRequirementsEvent>

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.Applicant.Paperwork.RoleRequirementsConfirm

    internal override val nameForAnalytics: String = "applicant.paperwork.role_requirements_confirm"

    override val layoutResId: Int = R.layout.fragment_onboarding_confirm_role_requirements

    /**
     * Built once per fragment instance, so it outlives view recreation; it receives the content
     * and relay each time onViewCreated runs.
     */
    private val controller: ConfirmRoleRequirementsController = ConfirmRoleRequirementsController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        relay = PublishRelay.create()
        // Captured once at creation and read later by the error callback.
        val context = context

        relay.subscribe({
            // The RoleRequirementSelected branch dereferences _binding with !!, so such events
            // must arrive only while the view exists, between onCreateView and onDestroyView.
            when (it) {
                is ConfirmRoleRequirementsEvent.RoleRequirementSelected -> _binding!!.confirmRoleRequirementsPrimaryAction.isEnabled = it.isAllChecked
                is ConfirmRoleRequirementsEvent.ButtonClicked -> {
                    val action = it.action
                    // Tracks the chosen action under the next event name, then hands the same
                    // action to the activity to finish this step.
                    analytics.analyticsApi.track(ISAnalyticsDataBuilder("applicant.paperwork.role_requirements_confirm.next").apply {
                        properties["action"] = action
                    })
                    onboardingActivity.completeCurrentStep(action)
                }

                is ConfirmRoleRequirementsEvent.DeeplinkClicked -> startActivity(intentProvider.intentFor(Route.DeepLink(it.uri)))
            }
        }, {
            // Logs the error and lets the hosting context show it when it can display errors.
            val weakContext = WeakReference(context)
            TimberLogger.w(it)
            (weakContext.get() as? ErrorView)?.let { errorView ->
                ISErrorController.handleError(it, errorView)
            }
        }).addTo(disposables)
    }

    override fun onCreateView(
        factory: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attaching, since the fragment attaches the returned root itself.
        val binding = FragmentOnboardingConfirmRoleRequirementsBinding.inflate(factory, parent, false)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding because the fragment can outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing, the method returns before any view is filled, leaving no
        // adapter, no button text and no click listener.
        val content = requireArguments().getParcelableCompat(
            "roleRequirementsConfirmContent",
            ConfirmRoleRequirementsContent::class.java
        ) ?: return
        _binding!!.apply {
            controller.setData(content, relay)
            val imageUrl = content.imageUrl
            // Hides the image when the URL is null or blank; the load call still runs with that
            // value.
            confirmRoleRequirementsImage.isGone = !imageUrl.isNotBlankNorNull()
            confirmRoleRequirementsImage.load(imageUrl)
            val banner = content.banner
            // The banner row is configured and given its background only when banner content
            // exists.
            confirmRoleRequirementsBanner.isGone = banner == null
            if (banner != null) {
                confirmRoleRequirementsBanner.setConfiguration(
                    RowBuilder(
                        DesignR.style.ds_body_large_1,
                        DesignR.style.ds_body_large_2,
                        DesignR.style.ds_body_medium_2,
                        TextColor.PRIMARY
                    ).run {
                        leading(
                            labelA = label(text = banner.title, fontStyle = DesignR.attr.ds_font_brand_subtitle_large),
                            labelB = label(text = banner.description, fontStyle = DesignR.attr.ds_font_regular),
                            labelC = banner.callout?.let { label(
                                text = it,
                                textColor = TextColor.toTextColor(ResourceColor(DesignR.color.ds_brand_loyalty_regular))
                            ) },
                            option = Row.LeadingOption.Image(
                                CoilImage(
                                    uri = banner.iconResource.orEmpty()
                                )
                            )
                        )
                        build("")
                    }
                )

                confirmRoleRequirementsBanner.background =
                    getDrawable(R.drawable.role_requirements_banner_background, confirmRoleRequirementsBanner)
            }
            confirmRoleRequirementsList.adapter = controller.adapter
            confirmRoleRequirementsPrimaryAction.button.apply {
                setButtonText(content.primaryButton.text)
                setOnClickListener {
                    // A null action makes the click do nothing; otherwise the event goes through
                    // the relay to the subscriber set in onCreate.
                    content.primaryButton.action?.run {
                        relay.accept(ConfirmRoleRequirementsEvent.ButtonClicked(this))
                    }
                }
            }
        }
    }
}
