/*
 * Fills one reusable onboarding card with the content for one of two roles. The choice is made by
 * this view's own id: FSS is one id and ISS is the other. The view inflates its layout binding
 * once, when it is built. After that, the caller must assign viewModel and then call
 * setRoleSelectionContent. That call reads content, the three-letter country code and the message
 * from the view model, loads the role image, builds the title section and feature rows, and
 * switches which content container is shown. The action button sends a RoleChoiceClicked event
 * back through viewModel.processInput, so the data flows from the view model into the view and
 * back again on a click.
 */
package com.telvaren.onboarding.ui.roleSelection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest

import com.instacart.design.R.color
import com.instacart.design.R.style
import com.instacart.design.atoms.TextColor
import com.instacart.design.molecules.Section
import com.instacart.design.row.RowBuilder
import com.instacart.telvaren.R.string
import com.telvaren.onboarding.R
import com.telvaren.onboarding.databinding.ItemRoleSelectionBinding

/**
 * Only the two-argument constructor is declared, which is the one the layout inflater uses. That
 * makes the view meant to be declared in XML, where its id is also set, and that id later selects
 * the branch in setRoleSelectionContent.
 */
class RoleSelectionView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Assigned exactly once in init, so every later access sees the same inflated child views.
     */
    val binding: ItemRoleSelectionBinding

    /**
     * This must be assigned before setRoleSelectionContent runs, because the method reads it on
     * its first line. Reading a lateinit property that was never set throws
     * UninitializedPropertyAccessException. The click listeners also read it again each time the
     * button is pressed.
     */
    lateinit var viewModel: RoleSelectionPagesVM

    init {
        // The layout is inflated with attachToRoot set to false and then added with addView, so
        // the binding is bound to that inflated child and not to this LinearLayout. As a result,
        // binding.root is a child of this view.
        binding = LayoutInflater.from(context).inflate(R.layout.item_role_selection, this, false).also { addView(it) }
            .run(ItemRoleSelectionBinding::bind)
    }

    /**
     * Can be called again to refresh the card. Each call sets the visibility of both containers,
     * the button text and the listener again, so a reused view shows only the latest data.
     */
    fun setRoleSelectionContent() {
        // These three values are read once per call. The click lambdas capture this content
        // snapshot, so a later change to viewModel.content reaches the listener only after this
        // method is called again.
        val content = viewModel.content
        val isoCountryCode3Letter: String? = viewModel.countryIso3Code
        val errorMessage: String? = viewModel.message

        with(binding) {

            // Inside with(binding), id here is the view's own id. Any id other than the two
            // handled below matches no branch, so the call then changes nothing.
            when (id) {
                com.instacart.telvaren.R.id.fss_role_selection_view -> {
                    // The message is shown only when it is non-null. A null message leaves the
                    // message view's visibility and text as an earlier call left them.
                    errorMessage?.let {
                        isRoleSelectionMessage.visibility = View.VISIBLE
                        isRoleSelectionMessage.text = it
                    }
                    // Coil loads the image asynchronously. enqueue returns at once and the image
                    // appears in the target view later. The data is the FSS drawable resource id,
                    // not a URL.
                    val loader: ImageLoader = Coil.imageLoader(isRoleSelectionImage.context)
                    loader.enqueue(
                        ImageRequest.Builder(isRoleSelectionImage.context)
                            .data(RoleSelectionType.FSS.drawableResId)
                            .target(isRoleSelectionImage)
                            .build()
                    )
                    // Fallback title label: the waitlist string is used only when the label is
                    // null or empty and onWaitlist is exactly true. For example, label "" with
                    // onWaitlist true gives the waitlist text, and label "" with onWaitlist false
                    // stays "".
                    var titleLabel = content.fss?.label
                    if (titleLabel.isNullOrEmpty() && content.fss?.onWaitlist == true) {
                        titleLabel = context.resources.getString(string.is_on_waitlist)
                    }

                    // A subtitle is added only for a non-blank label. The check before used
                    // isNullOrEmpty while this one uses isNullOrBlank. So a label of "  " with
                    // onWaitlist true is not replaced by the waitlist text, yet it is still
                    // treated as blank here, and the section gets the title alone.
                    isRoleSelectionTitle.setSection(
                        if (!titleLabel.isNullOrBlank()) {
                            Section.fromTitleAndSubtitle(context.resources.getString(RoleSelectionType.FSS.contentTitleId), titleLabel)
                        } else {
                            Section.fromTitle(context.resources.getString(RoleSelectionType.FSS.contentTitleId))
                        }
                    )
                    // Subtitle is highlighted when the shopper is not on the waitlist
                    if (content.fss?.onWaitlist == false) {
                        // The subtitle TextView is looked up inside the section only after
                        // setSection has run. The colour is changed only when onWaitlist is
                        // exactly false. When fss is null, the comparison is null == false, which
                        // is false, so no colour is set. This method never restores the original
                        // colour on a later call.
                        isRoleSelectionTitle.findViewById<TextView>(com.instacart.design.icon.R.id.ds_section_subtitle)
                            .apply {
                                setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        color.ds_system_detrimental_regular
                                    )
                                )
                            }
                    }
                    // The title is made visible whichever Section variant was set.
                    isRoleSelectionTitle.visibility = View.VISIBLE
                    // Car Requirements
                    isFssCarRequirements.setConfiguration(
                        RowBuilder(
                            leadingLabelStyle = style.ds_body_large_1,
                            trailingLabelStyle = style.ds_body_large_2,
                            remainingLabelStyle = style.ds_body_medium_2,
                            trailingLabelColor = TextColor.PRIMARY,
                        ).apply {
                            // All six FSS rows are built with the same four style arguments and
                            // build(""). Each row differs only in its view and its pair of string
                            // resources passed to leading.
                            leading(
                                root.resources.getString(string.is_fss_requirements_label1),
                                root.resources.getString(string.is_fss_requirements_label2),
                            )
                        }.build("")
                    )
                    // Shop And Deliver
                    isFssShopAndDeliver.setConfiguration(
                        RowBuilder(
                            leadingLabelStyle = style.ds_body_large_1,
                            trailingLabelStyle = style.ds_body_large_2,
                            remainingLabelStyle = style.ds_body_medium_2,
                            trailingLabelColor = TextColor.PRIMARY,
                        ).apply {
                            leading(
                                root.resources.getString(string.is_fss_shop_deliver_label1),
                                root.resources.getString(string.is_fss_shop_deliver_label2),
                            )
                        }.build("")
                    )
                    // Be Your Own Boss
                    isFssBeYourOwnBoss.setConfiguration(
                        RowBuilder(
                            leadingLabelStyle = style.ds_body_large_1,
                            trailingLabelStyle = style.ds_body_large_2,
                            remainingLabelStyle = style.ds_body_medium_2,
                            trailingLabelColor = TextColor.PRIMARY,
                        ).apply {
                            leading(
                                root.resources.getString(string.is_fss_be_boss_label1),
                                root.resources.getString(string.is_fss_be_boss_label2),
                            )
                        }.build("")
                    )
                    // Start Earning
                    isFssStartEarning.setConfiguration(
                        RowBuilder(
                            leadingLabelStyle = style.ds_body_large_1,
                            trailingLabelStyle = style.ds_body_large_2,
                            remainingLabelStyle = style.ds_body_medium_2,
                            trailingLabelColor = TextColor.PRIMARY,
                        ).apply {
                            leading(
                                root.resources.getString(string.is_fss_start_earning_label1),
                                root.resources.getString(string.is_fss_start_earning_label2),
                            )
                        }.build("")
                    )
                    // Get Paid
                    isFssGetPaid.setConfiguration(
                        RowBuilder(
                            leadingLabelStyle = style.ds_body_large_1,
                            trailingLabelStyle = style.ds_body_large_2,
                            remainingLabelStyle = style.ds_body_medium_2,
                            trailingLabelColor = TextColor.PRIMARY,
                        ).apply {
                            leading(
                                root.resources.getString(string.is_fss_get_paid_label1),
                                root.resources.getString(string.is_fss_get_paid_label2),
                            )
                        }.build("")
                    )
                    // Earn Tips
                    isFssEarnTips.setConfiguration(
                        RowBuilder(
                            leadingLabelStyle = style.ds_body_large_1,
                            trailingLabelStyle = style.ds_body_large_2,
                            remainingLabelStyle = style.ds_body_medium_2,
                            trailingLabelColor = TextColor.PRIMARY,
                        ).apply {
                            leading(
                                root.resources.getString(string.is_fss_earn_tips_label1),
                                root.resources.getString(string.is_fss_earn_tips_label2),
                            )
                        }.build("")
                    )
                    // The two content containers are switched explicitly, FSS shown and ISS
                    // hidden, so a view that previously showed ISS content switches back cleanly.
                    isIssRoleSelectionContent.visibility = View.GONE
                    isFssRoleSelectionContent.visibility = View.VISIBLE
                    // The button is hidden when the text is null, empty or blank. setButtonText is
                    // still called with that value.
                    isRoleSelectionButton.isVisible = !content.fss?.button?.text.isNullOrBlank()
                    isRoleSelectionButton.setButtonText(content.fss?.button?.text)
                    // The action is read with !! at click time, not when the listener is set. So
                    // whenever the button is visible, content.fss.button.action must be non-null,
                    // or the click throws NullPointerException.
                    isRoleSelectionButton.setOnClickListener {
                        viewModel.processInput(
                            RoleSelectionEvent.RoleChoiceClicked(
                                content.fss?.button?.action!!
                            )
                        )
                    }
                }

                // This branch mirrors the FSS branch, using content.iss and RoleSelectionType.ISS.
                // It differs in two ways: the title is made visible before the subtitle is
                // recoloured, and some row strings depend on the country code.
                com.instacart.telvaren.R.id.iss_role_selection_view -> {
                    errorMessage?.let {
                        isRoleSelectionMessage.visibility = View.VISIBLE
                        isRoleSelectionMessage.text = it
                    }
                    // This is an asynchronous Coil load of the ISS drawable resource into the same
                    // image view that the FSS branch uses.
                    val loader: ImageLoader = Coil.imageLoader(isRoleSelectionImage.context)
                    loader.enqueue(
                        ImageRequest.Builder(isRoleSelectionImage.context)
                            .data(RoleSelectionType.ISS.drawableResId)
                            .target(isRoleSelectionImage)
                            .build()
                    )
                    // This uses the same fallback rule as FSS: a null or empty label with
                    // onWaitlist exactly true becomes the waitlist string, and a whitespace-only
                    // label stays unchanged.
                    var titleLabel = content.iss?.label
                    if (titleLabel.isNullOrEmpty() && content.iss?.onWaitlist == true) {
                        titleLabel = context.resources.getString(string.is_on_waitlist)
                    }

                    isRoleSelectionTitle.setSection(
                        if (!titleLabel.isNullOrBlank()) {
                            // The subtitle is used only when the label is not blank. Otherwise the
                            // section shows just the ISS content title.
                            Section.fromTitleAndSubtitle(context.resources.getString(RoleSelectionType.ISS.contentTitleId), titleLabel)
                        } else {
                            Section.fromTitle(context.resources.getString(RoleSelectionType.ISS.contentTitleId))
                        }
                    )

                    isRoleSelectionTitle.visibility = View.VISIBLE
                    // Subtitle is highlighted when the shopper is not on the waitlist
                    if (content.iss?.onWaitlist == false) {
                        // The colour is applied only when iss.onWaitlist is exactly false. A null
                        // iss or a null flag leaves the subtitle colour unchanged.
                        isRoleSelectionTitle.findViewById<TextView>(com.instacart.design.icon.R.id.ds_section_subtitle)
                            .apply {
                                setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        color.ds_system_detrimental_regular
                                    )
                                )
                            }
                    }
                    // Requirements
                    isIssRoleSelectionRequirements.setConfiguration(
                        RowBuilder(
                            leadingLabelStyle = style.ds_body_large_1,
                            trailingLabelStyle = style.ds_body_large_2,
                            remainingLabelStyle = style.ds_body_medium_2,
                            trailingLabelColor = TextColor.PRIMARY,
                        ).apply {
                            // The second leading value is wrapped in label(...) instead of being a
                            // plain string, because it is chosen by country. An iso3 code of "CAN"
                            // selects the Canadian requirements text. Any other code, including
                            // null, selects the general one. The comparison is case-sensitive, so
                            // "can" gets the general text.
                            leading(
                                root.resources.getString(string.is_requirements_label1),
                                label(root.resources.getString(if (isoCountryCode3Letter == "CAN") string.is_iss_canadian_requirements_label2 else string.is_iss_requirements_label2)),
                            )
                        }.build("")
                    )
                    // Shop Only
                    isIssShopOnly.setConfiguration(
                        RowBuilder(
                            leadingLabelStyle = style.ds_body_large_1,
                            trailingLabelStyle = style.ds_body_large_2,
                            remainingLabelStyle = style.ds_body_medium_2,
                            trailingLabelColor = TextColor.PRIMARY,
                        ).apply {
                            // The Shop Only, Be Part Of Team and Paid By Hour rows use fixed
                            // string pairs with the same styles as every other row.
                            leading(
                                root.resources.getString(string.is_iss_shop_only_label1),
                                root.resources.getString(string.is_iss_shop_only_label2),
                            )
                        }.build("")
                    )
                    // Be Part Of Team
                    isIssBePartOfTeam.setConfiguration(
                        RowBuilder(
                            leadingLabelStyle = style.ds_body_large_1,
                            trailingLabelStyle = style.ds_body_large_2,
                            remainingLabelStyle = style.ds_body_medium_2,
                            trailingLabelColor = TextColor.PRIMARY,
                        ).apply {
                            leading(
                                root.resources.getString(string.is_iss_be_part_label1),
                                root.resources.getString(string.is_iss_be_part_label2),
                            )
                        }.build("")
                    )
                    // Paid By Hour
                    isIssPaidByHour.setConfiguration(
                        RowBuilder(
                            leadingLabelStyle = style.ds_body_large_1,
                            trailingLabelStyle = style.ds_body_large_2,
                            remainingLabelStyle = style.ds_body_medium_2,
                            trailingLabelColor = TextColor.PRIMARY,
                        ).apply {
                            leading(
                                root.resources.getString(string.is_iss_get_paid_label1),
                                root.resources.getString(string.is_iss_get_paid_label2),
                            )
                        }.build("")
                    )
                    // Perks
                    isIssRoleSelectionPerksContent.setConfiguration(
                        RowBuilder(
                            leadingLabelStyle = style.ds_body_large_1,
                            trailingLabelStyle = style.ds_body_large_2,
                            remainingLabelStyle = style.ds_body_medium_2,
                            trailingLabelColor = TextColor.PRIMARY,
                        ).apply {
                            // This is the first of two configurations built for
                            // isIssRoleSelectionPerksContent, using the general perks strings
                            // without any country check.
                            leading(
                                root.resources.getString(string.is_iss_perks_label1),
                                root.resources.getString(string.is_iss_perks_label2),
                            )
                        }.build("")
                    )
                    // Perks List
                    isIssRoleSelectionPerksContent.setConfiguration(
                        RowBuilder(
                            leadingLabelStyle = style.ds_body_large_1,
                            trailingLabelStyle = style.ds_body_large_2,
                            remainingLabelStyle = style.ds_body_medium_2,
                            trailingLabelColor = TextColor.PRIMARY,
                        ).apply {
                            // Both perks labels switch to their Canadian variants together when
                            // the code is exactly "CAN". For any other value, including null, both
                            // keep the general perks strings.
                            leading(
                                label(root.resources.getString(if (isoCountryCode3Letter == "CAN") string.is_iss_canadian_perks_label1 else string.is_iss_perks_label1)),
                                label(root.resources.getString(if (isoCountryCode3Letter == "CAN") string.is_iss_canadian_perks_label2 else string.is_iss_perks_label2)),
                            )
                        }.build("")
                    )
                    // These visibilities are the reverse of the FSS branch: ISS content is shown
                    // and FSS content is hidden.
                    isIssRoleSelectionContent.visibility = View.VISIBLE
                    isFssRoleSelectionContent.visibility = View.GONE
                    // Visibility depends on the ISS button text being non-blank. The same text,
                    // even null, is then passed to setButtonText.
                    isRoleSelectionButton.isVisible = !content.iss?.button?.text.isNullOrBlank()
                    isRoleSelectionButton.setButtonText(content.iss?.button?.text)
                    // As in the FSS branch, iss.button.action is dereferenced with !! when the
                    // button is clicked, so it must be present whenever the button is visible.
                    isRoleSelectionButton.setOnClickListener {
                        viewModel.processInput(
                            RoleSelectionEvent.RoleChoiceClicked(
                                content.iss?.button?.action!!
                            )
                        )
                    }
                }
            }
        }
    }
}
