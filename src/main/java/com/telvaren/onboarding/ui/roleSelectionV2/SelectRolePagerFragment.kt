/*
 * Shows one role tab: the RoleContentDataV2 comes from the fragment arguments, an optional
 * waitlist message and header image are filled in directly, and the rest goes to a
 * SelectRoleController whose adapter backs the recycler view. Links tapped in that list open a web
 * view route through the injected IntentProvider, so inject must run before any link is clicked.
 * The view binding is valid only between onCreateView and onDestroyView.
 */
package com.telvaren.onboarding.ui.roleSelectionV2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import coil.load
import com.instacart.design.organisms.ServiceMessage
import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.shopper.BaseFragment
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.navigation.Route
import com.telvaren.onboarding.R
import com.telvaren.onboarding.databinding.ItemOnboardingSelectRoleBinding
import com.telvaren.onboarding.model.RoleContentDataV2

class SelectRolePagerFragment : BaseFragment<ApplicationParent>() {
    private var _binding: ItemOnboardingSelectRoleBinding? = null
    private var tabContent: RoleContentDataV2? = null

    lateinit var intentProvider: IntentProvider

    /**
     * Lazy, so one controller survives view recreation; context?. makes a tap after detach do
     * nothing.
     */
    private val controller by lazy {
        SelectRoleController(urlClickCallback = { url ->
            context?.startActivity(intentProvider.intentFor(Route.WebViewRoute(url)))
        })
    }

    override fun inject(savedInstanceState: Bundle?, component: ApplicationParent) {
        intentProvider = component.intentProvider()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = ItemOnboardingSelectRoleBinding.bind(
            inflater.inflate(
                R.layout.item_onboarding_select_role,
                container,
                false
            )
        )

        _binding = binding
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it keeps the destroyed views from being held by the fragment.
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(ROLE_CONTENT_KEY, tabContent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments win; when they lack the key, whatever tabContent already holds is kept.
        // requireArguments throws if no arguments were set.
        this.tabContent = BundleExt.getParcelableCompat(
            requireArguments(),
            ROLE_CONTENT_KEY,
            RoleContentDataV2::class.java
        ) ?: this.tabContent
        this.tabContent?.waitlistContent?.let { waitlistContent ->
            binding.waitlistMessage.apply {
                // Made visible only here; without waitlist content the layout's own visibility
                // stands.
                isVisible = true
                setConfiguration(ServiceMessage(
                    title = waitlistContent.title,
                    message = waitlistContent.description.toString(),
                ))
            }
        }
        this.tabContent?.imageUrl?.let { imageUrl ->
            binding.selectRoleImage.load(imageUrl)
        }
        binding.selectRoleContentRecyclerView.run {
            adapter = controller.adapter
        }
        // setData triggers buildModels; with no content the list stays empty.
        this.tabContent?.run { controller.setData(this) }
    }

    /**
     * Non-null assertion: throws if read before onCreateView or after onDestroyView.
     */
    private val binding: ItemOnboardingSelectRoleBinding
        get() = _binding!!

    companion object {
        private const val ROLE_CONTENT_KEY = "tab_content"
    }
}
