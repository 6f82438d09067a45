/*
 * Builds the admin, debug and legal settings sections for a driver. Each section starts as a fixed
 * list of rows, goes through per-type visibility rules, and is then copied into the section's
 * ArrayList. The rules depend on the driver, the GDPR flag in shopperConfigs and the passkey
 * switch. Bug reporting also depends on a feature toggle and on driver and Instabug state, which
 * are read by blocking on observables. rowFilter offers the same rules as a standalone predicate,
 * and sectionFilter returns SectionFilter, which decides whether a whole section appears. No state
 * is kept between calls beyond the injected collaborators.
 */
package com.instacart.shopper.settings.impl

import android.content.res.Resources
import com.instacart.telvaren.v2.settings.SettingsUseCaseImpl
import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.auth.passkey.featureswitch.PasskeyFeatureSwitchImpl
import com.instacart.shopper.common.PreferenceBackedShopperConfig
import com.instacart.shopper.consent.support.ui.preferences.ConsentPreferencesRoute
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.PrivacyChoicesSource
import com.instacart.shopper.whisk.WhiskEligibilityCheckerImpl
import java.util.ArrayList

/**
 * The constructor properties are public vals. The row rules read passkeyFeatureSwitch,
 * shopperConfigs and bugReportingEligibilityChecker each time a row is checked, so a value that
 * changes between calls can change the result.
 */
class SettingsSectionCalculatorImpl(
    val res: Resources,
    val useCase: SettingsUseCaseImpl,
    val passkeyFeatureSwitch: PasskeyFeatureSwitchImpl,
    val shopperConfigs: PreferenceBackedShopperConfig,
    val bugReportingEligibilityChecker: WhiskEligibilityCheckerImpl
) {

    /**
     * Lists the rating prompt, orientations and log upload rows in that order. Whether the admin
     * section is shown at all is decided later by SectionFilter, which requires
     * driver.hasAdminRole().
     */
    fun adminSection(driver: ISDriver): SettingsSection.Admin {
        // The inline filter repeats the per-type rules of rowFilter. Any row type it does not name
        // falls to else and is kept.
        val rows = listOf(
            SettingsRow.Row.RatingPrompt(
                R.string.text_rating_prompt,
                SettingsScreenEvent.PromptForRating
            ),
            SettingsRow.Row.ShowOrientations(
                R.string.text_show_orientations,
                SettingsScreenEvent.ShowOrientations
            ),
            SettingsRow.Row.UploadLogs(
                R.string.text_upload_logs,
                SettingsScreenEvent.UploadClientLogs
            )
        ).filter { row: SettingsRow ->
            when (row) {
                is SettingsRow.Row.AlcoholPermit -> (driver.alcoholPermit?.licenseImage).isNotBlankNorNull()
                is SettingsRow.Row.ShopperTerms -> !driver.isCarrotworkAssociate
                is SettingsRow.Row.CustomGreeting -> !driver.isCarrotworkAssociate
                is SettingsRow.Row.CommunityForum -> !driver.isCarrotworkAssociate
                is SettingsRow.Row.BugReporting -> {
                    // A bug-reporting row is kept only when all three checks agree: the whisk
                    // toggle is on, the current driver is partner pick, and Instabug bug reporting
                    // is off.
                    val whiskEnabled = bugReportingEligibilityChecker.whiskRoulette.client
                        .evaluate(FeatureToggle("application_experience_project_whisk"))
                    // blockingFirst waits on the calling thread for the first emission. The driver
                    // checked here comes from driverProvider, not from the driver argument. If its
                    // value is null, isPartnerPick below becomes false.
                    val currentDriver = bugReportingEligibilityChecker.driverProvider.get()
                        .observeDriver().blockingFirst().value
                    val isPartnerPick = currentDriver?.isPartnerPick() == true
                    val instabugEnabled = bugReportingEligibilityChecker.instabugBugReportingRepo
                        .observeInstabugBugReportingEnabled().blockingFirst()
                    whiskEnabled && isPartnerPick && !instabugEnabled
                }
                is SettingsRow.WithLeftImage.PrivacyChoicesSelection -> (driver.privacyChoices?.eligible == true) || shopperConfigs.isGdpr == true
                is SettingsRow.Action.SetupPasskey -> passkeyFeatureSwitch.enabled
                else -> true
            }
        }
        // ArrayList(rows) copies the filtered rows in their listed order into the mutable list
        // type that SettingsSection requires.
        return SettingsSection.Admin(ArrayList(rows))
    }

    /**
     * Builds the safety tools and server switch rows. SectionFilter returns false for every
     * DebugTools section, so these rows are never shown whatever the filter keeps.
     */
    fun debugSection(driver: ISDriver): SettingsSection.DebugTools {
        val rows = listOf(
            SettingsRow.Row.SafetyTools(
                com.instacart.shopper.safety.toolkit.R.string.text_safety_tools,
                SettingsScreenEvent.ShowSafetyTools
            ),
            SettingsRow.Row.SwitchServer(
                R.string.text_switch_servers,
                SettingsScreenEvent.ShowAvailableServers
            )
        ).filter { row: SettingsRow ->
            when (row) {
                is SettingsRow.Row.AlcoholPermit -> (driver.alcoholPermit?.licenseImage).isNotBlankNorNull()
                is SettingsRow.Row.ShopperTerms -> !driver.isCarrotworkAssociate
                is SettingsRow.Row.CustomGreeting -> !driver.isCarrotworkAssociate
                is SettingsRow.Row.CommunityForum -> !driver.isCarrotworkAssociate
                is SettingsRow.Row.BugReporting -> {
                    val whiskEnabled = bugReportingEligibilityChecker.whiskRoulette.client
                        .evaluate(FeatureToggle("application_experience_project_whisk"))
                    val currentDriver = bugReportingEligibilityChecker.driverProvider.get()
                        .observeDriver().blockingFirst().value
                    val isPartnerPick = currentDriver?.isPartnerPick() == true
                    val instabugEnabled = bugReportingEligibilityChecker.instabugBugReportingRepo
                        .observeInstabugBugReportingEnabled().blockingFirst()
                    whiskEnabled && isPartnerPick && !instabugEnabled
                }
                is SettingsRow.WithLeftImage.PrivacyChoicesSelection -> (driver.privacyChoices?.eligible == true) || shopperConfigs.isGdpr == true
                is SettingsRow.Action.SetupPasskey -> passkeyFeatureSwitch.enabled
                else -> true
            }
        }
        // The rows are copied into a new ArrayList here, just as in adminSection.
        return SettingsSection.DebugTools(ArrayList(rows))
    }

    /**
     * Legal rows are listed in a fixed order: privacy policy, consent or privacy choices, terms,
     * alcohol permit, then software licenses. Each may be removed before or during filtering.
     */
    fun legalSection(driver: ISDriver): SettingsSection.Legal {
        // listOfNotNull drops optional rows whose builders return null, before the filter runs.
        val rows = listOfNotNull(
            driver.affiliationPrivacyPolicyUrl?.let {
                // Exists only when affiliationPrivacyPolicyUrl is non-null. The `!!` reads the
                // property a second time instead of using the let argument.
                SettingsRow.Row.PrivacyPolicy(
                    driver.affiliationPrivacyPolicyUrl!!
                )
            },
            if (shopperConfigs.isGdpr == true) {
                // GDPR takes precedence. When isGdpr is true, the consent preferences row is used
                // and the privacy choices branch is never reached.
                SettingsRow.Row.ConsentPreferences(
                    R.string.text_consent_preferences,
                    SettingsScreenEvent.Navigate(
                        ConsentPreferencesRoute(ConsentPreferencesRoute.Origin.Settings)
                    ),
                )
            } else if (driver.privacyChoices != null) {
                // Created whenever privacyChoices is non-null, but the filter keeps it only if
                // eligible is true. For example, with isGdpr false and eligible false, the row is
                // built here and then dropped.
                SettingsRow.WithLeftImage.PrivacyChoicesSelection(
                    R.string.text_privacy_choices,
                    R.drawable.ic_privacy_choices,
                    SettingsScreenEvent.Navigate(
                        Route.PrivacyChoicesRoute(PrivacyChoicesSource.APP_SETTINGS)
                    ),
                )
            } else {
                // With neither GDPR nor privacyChoices, this null is removed by listOfNotNull.
                null
            },

            SettingsRow.Row.ShopperTerms(
                R.string.text_terms,
                SettingsScreenEvent.ShowTerms
            ),
            SettingsRow.Row.AlcoholPermit(
                R.string.text_alcohol_permit,
                SettingsScreenEvent.ShowAlcoholPermit
            ),
            SettingsRow.Row.SoftwareLicenses(
                com.instacart.shopper.legal.licenses.R.string.license_attribution_title,
                SettingsScreenEvent.ShowLicenses
            )
        ).filter { row ->
            when (row) {
                is SettingsRow.Row.AlcoholPermit -> (driver.alcoholPermit?.licenseImage).isNotBlankNorNull()
                is SettingsRow.Row.ShopperTerms -> !driver.isCarrotworkAssociate
                is SettingsRow.Row.CustomGreeting -> !driver.isCarrotworkAssociate
                is SettingsRow.Row.CommunityForum -> !driver.isCarrotworkAssociate
                is SettingsRow.Row.BugReporting -> {
                    val whiskEnabled = bugReportingEligibilityChecker.whiskRoulette.client
                        .evaluate(FeatureToggle("application_experience_project_whisk"))
                    val currentDriver = bugReportingEligibilityChecker.driverProvider.get()
                        .observeDriver().blockingFirst().value
                    val isPartnerPick = currentDriver?.isPartnerPick() == true
                    val instabugEnabled = bugReportingEligibilityChecker.instabugBugReportingRepo
                        .observeInstabugBugReportingEnabled().blockingFirst()
                    whiskEnabled && isPartnerPick && !instabugEnabled
                }
                is SettingsRow.WithLeftImage.PrivacyChoicesSelection -> (driver.privacyChoices?.eligible == true) || shopperConfigs.isGdpr == true
                is SettingsRow.Action.SetupPasskey -> passkeyFeatureSwitch.enabled
                else -> true
            }
        }
        // Worked case: no policy URL, isGdpr false, null privacyChoices, a Carrotwork associate,
        // and a license image that fails isNotBlankNorNull. This leaves only the software licenses
        // row.
        return SettingsSection.Legal(ArrayList(rows))
    }

    /**
     * The row visibility rule the sections share: a row is dropped only when its type's rule
     * fails; any other row type is kept.
     */
    fun rowFilter(driver: ISDriver): (SettingsRow) -> Boolean = { row ->
        when (row) {
            is SettingsRow.Row.AlcoholPermit -> (driver.alcoholPermit?.licenseImage).isNotBlankNorNull()
            is SettingsRow.Row.ShopperTerms -> !driver.isCarrotworkAssociate
            is SettingsRow.Row.CustomGreeting -> !driver.isCarrotworkAssociate
            is SettingsRow.Row.CommunityForum -> !driver.isCarrotworkAssociate
            is SettingsRow.Row.BugReporting -> {
                // Inside rowFilter, these lookups run on every invocation for each bug-reporting
                // row. None of the results are cached across rows or calls.
                val whiskEnabled = bugReportingEligibilityChecker.whiskRoulette.client
                    .evaluate(FeatureToggle("application_experience_project_whisk"))
                val currentDriver = bugReportingEligibilityChecker.driverProvider.get()
                    .observeDriver().blockingFirst().value
                val isPartnerPick = currentDriver?.isPartnerPick() == true
                val instabugEnabled = bugReportingEligibilityChecker.instabugBugReportingRepo
                    .observeInstabugBugReportingEnabled().blockingFirst()
                // The result is true only if the toggle is enabled, the driver is partner pick,
                // and Instabug bug reporting is disabled. If any one fails, the row is hidden.
                whiskEnabled && isPartnerPick && !instabugEnabled
            }
            is SettingsRow.WithLeftImage.PrivacyChoicesSelection -> (driver.privacyChoices?.eligible == true) || shopperConfigs.isGdpr == true
            is SettingsRow.Action.SetupPasskey -> passkeyFeatureSwitch.enabled
            else -> true
        }
    }

    /** Which sections are shown for the driver; see SectionFilter. */
    fun sectionFilter(driver: ISDriver): (SettingsSection) -> Boolean = SectionFilter(driver, this)
}
