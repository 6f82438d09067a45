/*
 * Lists stores during onboarding and lets the applicant pick some before submitting. The fragment
 * owns the picked store ids and a relay. Row clicks built by IssStoreSelectorController push
 * StoreSelectorEvent values into the relay, and the fragment's subscriber updates the picks,
 * rebuilds the rows and toggles the submit button. onCreate sets up the relay and controller
 * before any view exists. onViewCreated then attaches the controller's adapter and wires the
 * button, which hands the picks to the onboarding activity.
 */
package com.telvaren.onboarding.ui.storeSelector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.instacart.design.view.setOnClick
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.NamedScreen
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.core.utils.android.intent.openNavigationInExternalMapApp
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.toast.ToastUtil
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.onboarding.R
import com.telvaren.onboarding.databinding.IsFragmentOnboardingIssStoreSelectorBinding
import com.telvaren.onboarding.model.ISIssStoreSelectorContent
import com.telvaren.onboarding.ui.ISBaseOnboardingFragment
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference

class ISOnboardingIssStoreSelectorFragment : ISBaseOnboardingFragment(), NamedScreen {
    override val layoutResId = R.layout.is_fragment_onboarding_iss_store_selector
    override val analyticsScreen = AnalyticsScreen.Applicant.Paperwork.IssStoreSelector
    override val nameForAnalytics: String
        get() = "applicant.paperwork.iss_store_selector"

    lateinit var relay: PublishRelay<StoreSelectorEvent>
    lateinit var controller: IssStoreSelectorController
    lateinit var issStoreSelectorContent: ISIssStoreSelectorContent

    /**
     * Picked store ids in the order they were picked; the list is passed to the controller on each
     * rebuild and submitted by the button.
     */
    private val selectedStores = mutableListOf<Int>()

    private var _binding: IsFragmentOnboardingIssStoreSelectorBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The relay is created and subscribed before the controller builds any rows, since every
        // row listener pushes into it.
        relay = PublishRelay.create()

        val subscriberContext = context
        relay.subscribe(
            { event ->
                when (event) {
                    is StoreSelectorEvent.SelectStoreAction -> {
                        // Adds the id, rebuilds every row so the checkboxes match the picks, and
                        // shows the button once at least one store is picked.
                        selectedStores.add(event.selectedStore)
                        controller.setData(
                            issStoreSelectorContent,
                            relay,
                            selectedStores
                        )
                        binding.storeSelectorCta.isVisible = selectedStores.isNotEmpty()
                    }
                    is StoreSelectorEvent.DeselectStoreAction -> {
                        // Removes the id by value, not by index; the button hides when the last
                        // picked store is deselected.
                        selectedStores.remove(event.selectedStore)
                        controller.setData(
                            issStoreSelectorContent,
                            relay,
                            selectedStores
                        )
                        binding.storeSelectorCta.isVisible = selectedStores.isNotEmpty()
                    }
                    is StoreSelectorEvent.ViewMapAction -> {
                        // If no map app can be opened, the message goes to an error dialog, which
                        // is shown only while an activity is still attached.
                        requireActivity().openNavigationInExternalMapApp(
                            event.lat,
                            event.lon
                        ) { message ->
                            activity?.showIDSError(
                                getString(CoreUiR.string.error_dialog_title),
                                message
                            )
                        }
                    }
                    is StoreSelectorEvent.ShowStoresLimitReachedToast -> {
                        ToastUtil.show(
                            requireActivity(),
                            getString(R.string.can_only_select_four_stores)
                        )
                    }
                }
            },
            { throwable ->
                // Log the error and let the host show it when it is an ErrorView
                val contextReference = WeakReference(subscriberContext)
                TimberLogger.w(throwable)
                val errorContext = contextReference.get()
                if (errorContext is ErrorView) {
                    ISErrorController.handleError(throwable, errorContext)
                }
            }
        ).addTo(disposables)

        // A missing or null value under this key throws here, before the controller is built.
        issStoreSelectorContent = requireArguments().getParcelableCompat(
            "iss_store_selector_content",
            ISIssStoreSelectorContent::class.java
        )!!

        controller = IssStoreSelectorController()
        controller.setData(issStoreSelectorContent,
            relay,
            selectedStores
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Binds to _customView rather than the returned view; the !! throws unless
        // super.onCreateView has set it.
        _binding =
            IsFragmentOnboardingIssStoreSelectorBinding.bind(_customView!!)
        return view
    }

    override fun onDestroyView() {
        // Detaches the adapter before dropping the binding, so the old RecyclerView and the
        // controller's adapter, which outlives the view, stop referencing each other.
        binding.storeSelectorRv.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.storeSelectorRv.adapter = controller.adapter
        binding.storeSelectorCta.apply {
            setButtonText(issStoreSelectorContent.ctaText)
            setOnClick {
                // The event is tracked as applicant.paperwork.iss_store_selector.submit before the
                // picks are passed on.
                analyticsApi.track("${nameForAnalytics}.submit")
                onboardingActivity.submitStoreSelection(selectedStores)
            }
            // Uses the same rule as the subscriber, so a recreated view that already has picks
            // shows the button.
            isVisible = selectedStores.isNotEmpty()
        }
    }
}
