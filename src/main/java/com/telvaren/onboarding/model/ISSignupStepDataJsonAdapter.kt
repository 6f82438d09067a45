/*
 * Converts ISSignupStepData to and from a JSON object with twenty optional snake_case keys, each
 * handled by an adapter for its property type obtained from the Moshi instance at construction.
 * fromJson looks up each key's position in options, reads the value with that property's adapter,
 * and clears the matching bit in a mask so it can later tell which keys were absent. When every
 * key was seen, the primary constructor is called directly. Otherwise the default-arguments
 * constructor is found by reflection and given the mask, so absent properties take their declared
 * defaults. toJson writes all twenty keys in the same order through the same adapters.
 */
package com.telvaren.onboarding.model

import com.instacart.shopper.onboarding.walkthrough.WalkthroughData
import com.telvaren.onboarding.ui.handoff.HandoffContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Holds one child adapter per property type, all resolved once when this adapter is built, so
 * later reads and writes only delegate to them.
 */
class ISSignupStepDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ISSignupStepData>() {
    /**
     * Key table for reader.selectName: a name's position here is the when-branch index in fromJson
     * and the bit number cleared in mask0, so inserting or reordering a name means renumbering
     * both.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "url",
        "requires_auth_token",
        "message",
        "image_url",
        "role_selection_content",
        "select_role_content",
        "role_requirements_confirm_content",
        "waitlist_content",
        "message_cta_title",
        "message_cta_link",
        "iss_benefits",
        "iss_review_requirements_content",
        "toast_content",
        "iss_store_selector_content",
        "handoff_content",
        "carousel_content",
        "eligibility_data",
        "walkthrough_data",
        "identity_verification_data",
        "profile_review_data"
    )

    /**
     * One adapter serves all five string properties (url, message, image_url, message_cta_title,
     * message_cta_link); the name argument only labels the property for Moshi's messages.
     */
    @JvmField
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "url"
    )
    /**
     * Uses the boxed Boolean type, so a JSON null or an absent key leaves requiresAuthToken null
     * rather than false.
     */
    @JvmField
    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "requiresAuthToken"
    )
    @JvmField
    val nullableISRoleSelectionContentAdapter: JsonAdapter<ISRoleSelectionContent?> =
        moshi.adapter(ISRoleSelectionContent::class.java, emptySet(), "roleSelectionContent")
    /**
     * The JSON key select_role_content feeds the roleSelectionContentV2 property, and
     * role_requirements_confirm_content feeds confirmRoleRequirementsContent, so a search by key
     * name and one by property name find different spellings.
     */
    @JvmField
    val nullableRoleSelectionContentV2Adapter: JsonAdapter<RoleSelectionContentV2?> =
        moshi.adapter(RoleSelectionContentV2::class.java, emptySet(), "roleSelectionContentV2")
    @JvmField
    val nullableConfirmRoleRequirementsContentAdapter: JsonAdapter<ConfirmRoleRequirementsContent?> =
        moshi.adapter(ConfirmRoleRequirementsContent::class.java, emptySet(), "confirmRoleRequirementsContent")
    @JvmField
    val nullableISWaitlistContentAdapter: JsonAdapter<ISWaitlistContent?> = moshi.adapter(
        ISWaitlistContent::class.java, emptySet(), "waitlistContent"
    )
    @JvmField
    val nullableISInStoreBenefitsAdapter: JsonAdapter<ISInStoreBenefits?> = moshi.adapter(
        ISInStoreBenefits::class.java, emptySet(), "issBenefits"
    )
    @JvmField
    val nullableISReviewRequirementsContentAdapter: JsonAdapter<ISReviewRequirementsContent?> =
        moshi.adapter(
            ISReviewRequirementsContent::class.java,
            emptySet(),
            "issReviewRequirementsContent"
        )
    @JvmField
    val nullableToastContentAdapter: JsonAdapter<ToastContent?> = moshi.adapter(
        ToastContent::class.java, emptySet(), "toastContent"
    )
    @JvmField
    val nullableISIssStoreSelectorContentAdapter: JsonAdapter<ISIssStoreSelectorContent?> =
        moshi.adapter(
            ISIssStoreSelectorContent::class.java,
            emptySet(),
            "issStoreSelectorContent"
        )
    @JvmField
    val nullableHandoffContentAdapter: JsonAdapter<HandoffContent?> = moshi.adapter(
        HandoffContent::class.java, emptySet(), "handoffContent"
    )
    @JvmField
    val nullableCarouselContentAdapter: JsonAdapter<CarouselContent?> = moshi.adapter(
        CarouselContent::class.java, emptySet(), "carouselContent"
    )
    @JvmField
    val nullableEligibilityDataAdapter: JsonAdapter<EligibilityData?> = moshi.adapter(
        EligibilityData::class.java, emptySet(), "eligibilityData"
    )
    @JvmField
    val nullableWalkthroughDataAdapter: JsonAdapter<WalkthroughData?> = moshi.adapter(
        WalkthroughData::class.java, emptySet(), "walkthroughData"
    )
    @JvmField
    val nullableIdentityVerificationDataAdapter: JsonAdapter<IdentityVerificationData?> = moshi.adapter(
        IdentityVerificationData::class.java, emptySet(), "identifyVerificationData"
    )
    @JvmField
    val nullableProfileReviewDataAdapter: JsonAdapter<ProfileReviewData?> = moshi.adapter(
        ProfileReviewData::class.java, emptySet(), "profileReviewData"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ISSignupStepData)"
    /**
     * Reads one JSON object. Values under unknown keys are discarded, and a key that appears twice
     * keeps its last value. A key given as explicit null counts as present, so its property
     * becomes null rather than its default.
     */
    override fun fromJson(reader: JsonReader): ISSignupStepData {
        val errors: Set<String> = emptySet()
        var url: String? = null
        var requiresAuthToken: Boolean? = null
        var message: String? = null
        var imageUrl: String? = null
        var roleSelectionContent: ISRoleSelectionContent? = null
        var roleSelectionContentV2: RoleSelectionContentV2? = null
        var confirmRoleRequirementsContent: ConfirmRoleRequirementsContent? = null
        var waitlistContent: ISWaitlistContent? = null
        var messageCtaTitle: String? = null
        var messageCtaLink: String? = null
        var issBenefits: ISInStoreBenefits? = null
        var issReviewRequirementsContent: ISReviewRequirementsContent? = null
        var toastContent: ToastContent? = null
        var issStoreSelectorContent: ISIssStoreSelectorContent? = null
        var handoffContent: HandoffContent? = null
        var carouselContent: CarouselContent? = null
        var eligibilityData: EligibilityData? = null
        var walkthroughData: WalkthroughData? = null
        var identifyVerificationData: IdentityVerificationData? = null
        var profileReviewData: ProfileReviewData? = null
        // Bit i stays set while the key at options index i has not been read; starting at -1, with
        // all 32 bits set, marks every property absent. Bits 20 to 31 belong to no key and are
        // never cleared.
        var mask0 = -1
        // Throws if the next token is not an object, so an array or a bare string fails before any
        // field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // Gives the index of the current name in options, or -1 for a name not in the table,
            // in which case the name is not consumed.
            val selectName = reader.selectName(options)
            when (selectName) {
                -1 -> {
                    // Both calls are needed: skipName drops the unmatched key and skipValue drops
                    // its whole value, nested objects and arrays included, so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null yields null here and still clears the bit below, so url ends up
                    // null instead of taking its constructor default.
                    url = nullableStringAdapter.fromJson(reader)
                    // Each branch clears only its own bit: 0xfffffffe clears bit 0 (value 1); for
                    // index 2, message, 0xfffffffb clears bit 2 (value 4).
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    // A value that is not a boolean, such as a string, makes this adapter throw
                    // JsonDataException, which aborts the whole read.
                    requiresAuthToken = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    roleSelectionContent = nullableISRoleSelectionContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    // Index 5 clears bit 5: 0xffffffdf is the complement of 0x20, which is 32.
                    roleSelectionContentV2 = nullableRoleSelectionContentV2Adapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    confirmRoleRequirementsContent = nullableConfirmRoleRequirementsContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    waitlistContent = nullableISWaitlistContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    messageCtaTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    messageCtaLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    issBenefits = nullableISInStoreBenefitsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    issReviewRequirementsContent = nullableISReviewRequirementsContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    toastContent = nullableToastContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    issStoreSelectorContent = nullableISIssStoreSelectorContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    handoffContent = nullableHandoffContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    carouselContent = nullableCarouselContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    eligibilityData = nullableEligibilityDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    walkthroughData = nullableWalkthroughDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                18 -> {
                    identifyVerificationData = nullableIdentityVerificationDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }

                19 -> {
                    profileReviewData = nullableProfileReviewDataAdapter.fromJson(reader)
                    // Index 19 is the last key, so bit 19 (0x80000) is the highest bit ever
                    // cleared; 0xfff7ffff is its complement.
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
            }
        }

        reader.endObject()

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // 0xfff00000 is the mask with bits 0 to 19 all cleared, which is reached only when all
        // twenty keys were read at least once, so every argument is supplied and no default is
        // needed. For example, omitting only image_url leaves bit 3 set, giving 0xfff00008, and
        // control falls through to the reflective path.
        if (mask0 == 0xfff00000.toInt()) {
            return ISSignupStepData(
                url,
                requiresAuthToken,
                message,
                imageUrl,
                roleSelectionContent,
                roleSelectionContentV2,
                confirmRoleRequirementsContent,
                waitlistContent,
                messageCtaTitle,
                messageCtaLink,
                issBenefits,
                issReviewRequirementsContent,
                toastContent,
                issStoreSelectorContent,
                handoffContent,
                carouselContent,
                eligibilityData,
                walkthroughData,
                identifyVerificationData,
                profileReviewData
            )
        }

        // Fields missing from the JSON fall back to the constructor's default values
        val constructor = ISSignupStepData::class.java.getDeclaredConstructor(
            String::class.java,
            Boolean::class.javaObjectType,
            String::class.java,
            String::class.java,
            ISRoleSelectionContent::class.java,
            RoleSelectionContentV2::class.java,
            ConfirmRoleRequirementsContent::class.java,
            ISWaitlistContent::class.java,
            String::class.java,
            String::class.java,
            ISInStoreBenefits::class.java,
            ISReviewRequirementsContent::class.java,
            ToastContent::class.java,
            ISIssStoreSelectorContent::class.java,
            HandoffContent::class.java,
            CarouselContent::class.java,
            EligibilityData::class.java,
            WalkthroughData::class.java,
            IdentityVerificationData::class.java,
            ProfileReviewData::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        // Passes the twenty values, then mask0, so the constructor replaces each argument whose
        // bit is set with its declared default, then null for the marker parameter. Absent keys
        // still hold null here, but those values are ignored wherever their bit is set.
        return constructor.newInstance(
            url,
            requiresAuthToken,
            message,
            imageUrl,
            roleSelectionContent,
            roleSelectionContentV2,
            confirmRoleRequirementsContent,
            waitlistContent,
            messageCtaTitle,
            messageCtaLink,
            issBenefits,
            issReviewRequirementsContent,
            toastContent,
            issStoreSelectorContent,
            handoffContent,
            carouselContent,
            eligibilityData,
            walkthroughData,
            identifyVerificationData,
            profileReviewData,
            mask0,
            null
        )
    }

    /**
     * Writes every property under its JSON key, nulls included; whether a null is written or
     * dropped together with its key depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ISSignupStepData?) {
        // Rejects null rather than emitting a JSON null; a nullSafe() wrapper handles null before
        // this method is reached.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys follow the options order, so a read followed by a write produces this fixed order
        // whatever order the input used.
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("requires_auth_token")
        nullableBooleanAdapter.toJson(writer, value.requiresAuthToken)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("role_selection_content")
        nullableISRoleSelectionContentAdapter.toJson(writer, value.roleSelectionContent)
        writer.name("select_role_content")
        nullableRoleSelectionContentV2Adapter.toJson(writer, value.roleSelectionContentV2)
        writer.name("role_requirements_confirm_content")
        nullableConfirmRoleRequirementsContentAdapter.toJson(writer, value.confirmRoleRequirementsContent)
        writer.name("waitlist_content")
        nullableISWaitlistContentAdapter.toJson(writer, value.waitlistContent)
        writer.name("message_cta_title")
        nullableStringAdapter.toJson(writer, value.messageCtaTitle)
        writer.name("message_cta_link")
        nullableStringAdapter.toJson(writer, value.messageCtaLink)
        writer.name("iss_benefits")
        nullableISInStoreBenefitsAdapter.toJson(writer, value.issBenefits)
        writer.name("iss_review_requirements_content")
        nullableISReviewRequirementsContentAdapter.toJson(writer, value.issReviewRequirementsContent)
        writer.name("toast_content")
        nullableToastContentAdapter.toJson(writer, value.toastContent)
        writer.name("iss_store_selector_content")
        nullableISIssStoreSelectorContentAdapter.toJson(writer, value.issStoreSelectorContent)
        writer.name("handoff_content")
        nullableHandoffContentAdapter.toJson(writer, value.handoffContent)
        writer.name("carousel_content")
        nullableCarouselContentAdapter.toJson(writer, value.carouselContent)
        writer.name("eligibility_data")
        nullableEligibilityDataAdapter.toJson(writer, value.eligibilityData)
        writer.name("walkthrough_data")
        nullableWalkthroughDataAdapter.toJson(writer, value.walkthroughData)
        writer.name("identity_verification_data")
        nullableIdentityVerificationDataAdapter.toJson(writer, value.identifyVerificationData)
        writer.name("profile_review_data")
        nullableProfileReviewDataAdapter.toJson(writer, value.profileReviewData)
        writer.endObject()
    }
}
