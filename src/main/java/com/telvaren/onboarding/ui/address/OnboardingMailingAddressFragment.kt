/*
 * Shows the onboarding screen that tells the user a card will be mailed and lets them review their
 * mailing address. onCreate reads ProfileReviewData from the fragment arguments; onViewCreated
 * then fills the layout from its introScreen: the body text, an optional item list, an optional
 * image and the primary button. Tapping the button either follows a deep link or opens the
 * reorder-card flow with the form and confirm screen data. That flow's result code is passed to
 * the onboarding activity through activityAddressResult, which is registered when the fragment is
 * constructed.
 */
package com.telvaren.onboarding.ui.address

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.molecules.Button
import com.instacart.design.row.RowBuilder
import com.instacart.design.row.RowView
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.profile.address.ReviewAddressData
import com.instacart.shopper.profile.address.ScreenData
import com.telvaren.onboarding.R
import com.telvaren.onboarding.model.ProfileReviewData
import com.telvaren.onboarding.ui.ISBaseOnboardingFragment

internal class OnboardingMailingAddressFragment : ISBaseOnboardingFragment() {

    override val layoutResId: Int = R.layout.fragment_onboarding_mailing_address

    override val nameForAnalytics = "applicant.paperwork.address_review.landing"

    /**
     * Set in onCreate, which runs before onViewCreated reads it. It stays null when there are no
     * arguments or no "data" entry; every read is null-safe, so the screen then shows only the
     * default body text.
     */
    private var profileReviewData: ProfileReviewData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profileReviewData =
            arguments?.getParcelableCompat("data", ProfileReviewData::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if the base class has no inflated view at this point.
        val root = customView!!

        // Finds a required child view and fails the same way a generated view binding does.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

        // Each lookup throws with the missing view's resource name if the layout lacks that ID,
        // rather than failing later on a null view.
        val onboardingMailingAddressBody = requireChild<RowView>(R.id.onboarding_mailing_address_body)
        val onboardingMailingAddressImage = requireChild<ImageView>(R.id.onboarding_mailing_address_image)
        val onboardingMailingAddressItems =
            requireChild<SingleContextPoolEpoxyRecyclerView>(R.id.onboarding_mailing_address_items)
        val onboardingMailingAddressPrimaryCta = requireChild<Button>(R.id.onboarding_mailing_address_primary_cta)

        onboardingMailingAddressBody.setConfiguration(
            RowBuilder(
                leadingLabelStyle = com.instacart.design.R.style.ds_body_large_1,
                trailingLabelStyle = com.instacart.design.R.style.ds_body_large_2,
            ).apply {
                // Uses the server-provided intro message when present, otherwise the bundled
                // default string.
                leading(
                    label(
                        this@OnboardingMailingAddressFragment.profileReviewData?.introScreen?.message
                            ?: getString(R.string.is_we_are_mailing_you_card_body),
                        fontStyle = com.instacart.design.R.attr.ds_font_regular,
                    ),
                )
            }
                .build(""),
        )
        // When items is null the list is left untouched; an empty list still makes the recycler
        // visible but adds no models.
        profileReviewData?.introScreen?.items?.let { list ->
            onboardingMailingAddressItems.isVisible = true
            onboardingMailingAddressItems.withModels {
                // Each item is wrapped in a Compose-backed Epoxy model that renders
                // MailingAddressItemRow, with an id built from the item's hashCode.
                list.forEach { item ->
                    add(
                        ComposeEpoxyModel(item, false) { MailingAddressItemRow(it) }.id("section_items-${item.hashCode()}"),
                    )
                }
            }
        }
        profileReviewData?.introScreen?.imageUrl?.also { url ->
            onboardingMailingAddressImage.isVisible = true
            // Coil loads the URL asynchronously and sets the result on the ImageView when done;
            // the view is made visible before the load finishes.
            Coil.imageLoader(onboardingMailingAddressImage.context).enqueue(
                ImageRequest.Builder(onboardingMailingAddressImage.context)
                    .data(url)
                    .target(onboardingMailingAddressImage)
                    .build(),
            )
        }

        // Without a primaryCta the button keeps its layout text and gets no click listener.
        profileReviewData?.introScreen?.primaryCta?.also { primaryCta ->
            onboardingMailingAddressPrimaryCta.setButtonText(primaryCta.text)
            onboardingMailingAddressPrimaryCta.setOnClickListener {
                // A non-empty action sends the user to that deep link and records no analytics;
                // only the fallback branch tracks the continue tap and waits for a result.
                if (primaryCta.action.isNotEmptyNorNull()) {
                    startActivity(intentProvider.intentFor(Route.DeepLink(primaryCta.action!!)))
                } else {
                    analyticsApi.track(name = "applicant.paperwork.address_review.continue_tapped")
                    // The "data" extra maps formScreen to editScreenData and confirmScreen to
                    // confirmScreenData field by field, so a missing screen yields a ScreenData
                    // whose fields are all null.
                    activityAddressResult.launch(
                        intentProvider
                            .intentFor(Route.ReorderCard.Onboarding)
                            .putExtra(
                                "data",
                                profileReviewData?.let { data ->
                                    ReviewAddressData(
                                        editScreenData = ScreenData(
                                            title = data.formScreen?.title,
                                            body = data.formScreen?.message,
                                            image = data.formScreen?.imageUrl,
                                            primaryCtaText = data.formScreen?.primaryCta?.text,
                                            primaryCtaAction = data.formScreen?.primaryCta?.action,
                                            secondaryCtaText = data.formScreen?.secondaryCta?.text,
                                            secondaryCtaAction = data.formScreen?.secondaryCta?.action,
                                        ),
                                        confirmScreenData = ScreenData(
                                            title = data.confirmScreen?.title,
                                            body = data.confirmScreen?.message,
                                            image = data.confirmScreen?.imageUrl,
                                            primaryCtaText = data.confirmScreen?.primaryCta?.text,
                                            primaryCtaAction = data.confirmScreen?.primaryCta?.action,
                                            secondaryCtaText = data.confirmScreen?.secondaryCta?.text,
                                            secondaryCtaAction = data.confirmScreen?.secondaryCta?.action,
                                        ),
                                    )
                                },
                            ),
                    )
                }
            }
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts,
     * which registerForActivityResult requires. Only RESULT_OK counts as confirmed; a cancel or
     * any other code reports false.
     */
    private val activityAddressResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onboardingActivity.setConfirmedAddress(result.resultCode == Activity.RESULT_OK)
        }

    /**
     * Content slot that draws a network image in a 48 dp square. The corner radius passed to
     * RoundedCornersTransformation is 0f, so the corners stay square.
     */
    data class ItemImage(val url: String?) : ContentSlot {
        @Composable
        override fun BoxScope.Content() {
            ContentBox(
                NetworkImage(
                    url = url,
                    transformations = listOf(RoundedCornersTransformation(0f)),
                ),
                Modifier.size(48.dp),
            )
        }
    }
}
