/*
 * Builds the create-account legal text as an AnnotatedString and turns taps on its links into
 * create-account events. value() appends the localized pieces in order. BrandAnnotatedString wraps
 * each link phrase in the brand color and a string annotation, whose tag names the link and whose
 * item is its URL. onAnnotatedStringClick maps the tag of the tapped range back to an event and
 * passes the URL along as the item. The privacy-choices sentence is added only for eligible states
 * or when a choices URL exists.
 */
package com.instacart.shopper.create.account

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.shopper.create.account.impl.R

data class ClickableText(
    val state: CreateAccountState,
    val eventConsumer: (CreateAccountEvent) -> Unit
) : RichTextSpec {

    @Composable
    override fun value(): AnnotatedString {
        return buildAnnotatedString {
            append(stringResource(R.string.is_create_account_tos_full_part_1))
            append(" ")
            // Spaces between the resource pieces and the links are appended here by hand, since
            // each piece is a separate string resource.
            BrandAnnotatedString(
                resource = R.string.is_create_account_tos,
                builder = this,
                tag = TERMS_OF_SERVICE_CLICK,
                url = state.selectedCountry.shopperTermsUrl
            )

            append(" ")
            append(stringResource(R.string.is_create_account_tos_full_part_2))
            append(" ")
            BrandAnnotatedString(
                resource = R.string.is_create_account_pp,
                builder = this,
                tag = PRIVACY_POLICY_CLICK,
                url = state.selectedCountry.privacyPolicyUrl
            )
            append(stringResource(R.string.is_create_account_tos_full_part_3))

            // Inside with, `this` is privacyChoicesData, so the builder must be named as
            // this@buildAnnotatedString.
            with(state.privacyChoicesData) {
                // Eligibility takes priority: an eligible state gets the in-app route tag with no
                // URL, even if privacyChoicesUrl is set. Otherwise the URL link is used when
                // present. With neither, no sentence is added.
                if (eligibleForPrivacyChoices) {
                    AddPrivacyChoicesText(
                        builder = this@buildAnnotatedString,
                        linkTag = PRIVACY_CHOICES_CLICK
                    )
                } else if (privacyChoicesUrl != null) {
                    AddPrivacyChoicesText(
                        builder = this@buildAnnotatedString,
                        linkTag = CPPA_PRIVACY_CHOICES_CLICK,
                        url = privacyChoicesUrl
                    )
                }
            }
        }
    }

    /**
     * A null url becomes an empty string because the annotation item must be non-null. The
     * PRIVACY_CHOICES_CLICK handler does not read the item.
     */
    @Composable
    fun AddPrivacyChoicesText(
        builder: AnnotatedString.Builder,
        linkTag: String,
        url: String? = null
    ) {
        with(builder) {
            append(stringResource(R.string.is_create_account_tos_cpra_choices_part_1))
            append(" ")
            BrandAnnotatedString(
                resource = R.string.is_create_account_tos_cpra_choices_part_2,
                builder = this,
                tag = linkTag,
                url = url ?: ""
            )
            append(" ")
            append(stringResource(R.string.is_create_account_tos_cpra_choices_part_3))
        }
    }

    @Composable
    fun BrandAnnotatedString(
        resource: Int,
        builder: AnnotatedString.Builder,
        tag: String,
        url: String
    ) {
        val text = stringResource(resource)
        with(builder) {
            // The color is resolved inside the composable, so it follows the current theme.
            withStyle(style = SpanStyle(color = ColorSpec.BrandPrimaryRegular.value())) {
                // pushStringAnnotation returns an index, and pop in finally closes the annotation
                // even if append throws. The annotation therefore covers only the link text.
                val annotationIndex = pushStringAnnotation(tag, url)
                try {
                    append(text)
                } finally {
                    pop(annotationIndex)
                }
            }
        }
    }

    /**
     * No inline placeholders are used, so there is nothing to supply.
     */
    override fun inlineContent(): Map<String, InlineTextContent> {
        return emptyMap()
    }

    override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? {
        // string.item is the URL attached when the text was built. Tags not listed here are
        // ignored.
        return { string ->
            when (string.tag) {
                TERMS_OF_SERVICE_CLICK -> eventConsumer(CreateAccountEvent.TermsAndConditionsClicked(string.item))
                PRIVACY_POLICY_CLICK -> eventConsumer(CreateAccountEvent.PrivacyPolicyClicked(string.item))
                CPPA_PRIVACY_CHOICES_CLICK -> eventConsumer(
                    CreateAccountEvent.NavigateToCPRAPrivacyChoicesClicked(
                        string.item
                    )
                )
                PRIVACY_CHOICES_CLICK -> eventConsumer(CreateAccountEvent.NavigateToPrivacyChoicesRoute())
            }
        }
    }

    companion object {
        /**
         * These tags are the only key that identifies which link was tapped, so each must stay
         * distinct. They are private, so only this class writes and reads them.
         */
        private const val TERMS_OF_SERVICE_CLICK = "1"
        private const val PRIVACY_POLICY_CLICK = "2"
        private const val CPPA_PRIVACY_CHOICES_CLICK = "3"
        private const val PRIVACY_CHOICES_CLICK = "4"
    }
}
