/*
 * Ties a dialog manager to a FragmentActivity's lifecycle and offers a server-switch picker. The
 * constructor registers the object as a lifecycle observer and injects analytics, configuration
 * and push-notification helpers from the application component. onCreate then builds the
 * ISDialogManagerImpl, onStop hides its progress dialog, and onDestroy drops it and unregisters.
 * showSwitchServersDialog lists the configuration's valid environment types through
 * showListDialog. On a pick it either switches at once or first asks for a custom URL or a
 * personal username, then posts a logout event that leads back to the login landing route.
 */
package com.instacart.telvaren.v2.view.dialog

import android.content.DialogInterface
import android.net.Uri
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.instacart.telvaren.R
import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.telvaren.v2.ISConfiguration
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.view.ISDialogManagerImpl
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.common.ShoppingConfiguration.EnvType
import com.instacart.shopper.dialog.ISDialogManagerLifecycleIFace
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.login.landing.LoginLandingRoute
import com.instacart.shopper.notification.PushNotificationEvent
import com.instacart.shopper.notification.PushNotificationHelper
import com.instacart.shopper.scopes.ComponentHolder
import com.telvaren.coreui.extensions.showEditDialog
import java.util.Locale
import javax.inject.Inject
import com.instacart.shopper.core.utils.android.R as CoreUtilsR
import com.instacart.shopper.settings.impl.R as SettingsR
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.fulfillment_utils.R as FulfillmentUtilsR

class ISDialogManagerLifecycle(val activity: FragmentActivity)
    : ISDialogManagerLifecycleIFace {

    /**
     * Null before onCreate and after onDestroy, so callers reach it through ?. as this class does.
     */
    override var dialogManager: ISDialogManagerImpl? = null

    /**
     * Filled by inject in the init block; reading any of these lateinit fields before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var analyticsApi: ISAnalyticsApi
    @Inject lateinit var configuration: ISConfiguration
    @Inject lateinit var pushNotifications: PushNotificationHelper

    init {
        // A lifecycle observer added after the activity is already created is brought up to the
        // current state, so onCreate still runs and builds the dialog manager.
        activity.lifecycle.addObserver(this)

        ComponentHolder
            .requireComponent(ApplicationParent::class.java)
            .inject(this)
    }

    // Shows nothing unless the activity has at least been created.
    fun showListDialog(
        title: String,
        items: Array<String>,
        listener: DialogInterface.OnClickListener,
        onDismissListener: DialogInterface.OnDismissListener = DialogInterface.OnDismissListener { }
    ): AlertDialog? {
        // A destroyed activity also fails this check, and the null result lets callers like
        // showSwitchServersDialog ignore the return value.
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            return null
        }
        // show() builds and displays in one call; the cancel button has no listener of its own, so
        // it only dismisses, which still fires onDismissListener.
        return AlertDialog.Builder(activity)
            .setItems(items, listener)
            .setNegativeButton(FulfillmentUtilsR.string.button_cancel, null)
            .setOnDismissListener(onDismissListener)
            .setTitle(title)
            .show()
    }

    override fun onCreate(owner: LifecycleOwner) {
        dialogManager = ISDialogManagerImpl(activity)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dialogManager = null
        // Unregistering stops the activity's lifecycle from keeping a reference to this object
        // once the activity is gone.
        owner.lifecycle.removeObserver(this)
    }

    override fun onStop(owner: LifecycleOwner) {
        // Hiding on stop keeps a progress dialog from staying up while the activity is off screen.
        dialogManager?.hideProgressDialog()
    }

    override fun showSwitchServersDialog() {
        analyticsApi.track(ISAnalyticsDataBuilder("switch_servers.clicked"))
        // Read once so the current type can be marked: if it is the second valid type, only the
        // second row gets the "• " prefix before its display name.
        val existingEnvType = configuration.envType
        val validEnvTypes = configuration.validEnvTypes
        // Row positions match validEnvTypes indices, which is why the click handler can index that
        // list by which.
        showListDialog(activity.getString(SettingsR.string.text_switch_servers),
                       validEnvTypes.map { envType ->
                           if (envType == existingEnvType) "• ${envType.displayName}"
                           else envType.displayName
                       }.toTypedArray(),
                       DialogInterface.OnClickListener { _, which ->
                           val logoutAndRestartApp = {
                               pushNotifications.postEvent(PushNotificationEvent.Logout(
                                       manual = true,
                                       triggerRebirthRoute = LoginLandingRoute()))
                           }

                           TimberLogger.v("Switching to env type: ${validEnvTypes[which]}")

                           // which is the tapped row index, mapped straight back to its env type.
                           val env = validEnvTypes[which]
                           when (env) {
                               EnvType.CUSTOM -> {
                                   // The lambda wraps the dialog's EditText in a click listener
                                   // that runs only when the user confirms the edit dialog.
                                   val dialogView = showEditDialog(activity,
                                       activity.getString(R.string.text_custom),
                                       activity.getString(R.string.text_enter_custom_url)) { editText ->
                                       DialogInterface.OnClickListener { _, _ ->
                                           val inputUrl =
                                               editText.text.toString().takeIf { it.isNotBlank() }
                                           // Missing or unsupported schemes become https
                                           val validUrl = inputUrl?.let { nonNullUrl ->
                                               val baseUri = Uri.parse(nonNullUrl)
                                               if (baseUri.scheme != null) {
                                                   val validSchemes = arrayOf("http", "https")
                                                   if (!validSchemes.contains(baseUri.scheme)) {
                                                       baseUri.buildUpon()
                                                               .scheme("https").build().toString()
                                                   } else {
                                                       nonNullUrl
                                                   } ?: "https://${nonNullUrl}"
                                               } else {
                                                   "https://${nonNullUrl}"
                                               }
                                           }

                                           // validUrl is null only for blank input, which shows an
                                           // alert and leaves the configuration untouched.
                                           if (validUrl != null) {
                                               // The type is set in memory and saved, and the URI
                                               // is both held and written to prefs, all before
                                               // logoutAndRestartApp runs.
                                               configuration.apply {
                                                   envType = EnvType.CUSTOM
                                                   saveEnvType(EnvType.CUSTOM)
                                                   val apiUri = Uri.parse(String.format(Locale.US, "%s", validUrl))
                                                   customShopperApiUri = apiUri
                                                   prefs.edit().putString("custom_shopper_api_url", apiUri.toString()).apply()
                                               }
                                               logoutAndRestartApp()
                                           } else {
                                               dialogManager?.showAlert("Invalid URL", null, null, CoreUtilsR.string.ok)
                                           }
                                       }
                                   }
                                   // Pre-fills the input with a URL template for the user to edit;
                                   // if the dialog view or field is missing, nothing is set.
                                   dialogView?.findViewById<EditText>(CoreUiR.id.is_dialoginput_input)?.apply {
                                       setText("https://[name]-api-web-shoppers-shoppers-dev" +
                                                           ".dev.example/")
                                   }

                               }
                               EnvType.STAGING_PERSONAL -> {
                                   val dialogView = showEditDialog(activity,
                                       activity.getString(R.string.text_personal),
                                       activity.getString(R.string.text_enter_username)) { editText ->
                                       DialogInterface.OnClickListener { _, _ ->
                                           val inputValue = editText.text.toString()
                                           // Any input, blank included, is stored as the username,
                                           // and it is written to prefs before setPersonalApiUrls
                                           // is called.
                                           configuration.apply {
                                               envType = EnvType.STAGING_PERSONAL
                                               saveEnvType(EnvType.STAGING_PERSONAL)
                                               prefs.edit().putString("personal_username", inputValue).apply()
                                               configuration.setPersonalApiUrls()
                                               logoutAndRestartApp()
                                           }
                                       }
                                   }

                                   // Only a hint is set here, so the field starts empty.
                                   dialogView?.findViewById<EditText>(CoreUiR.id.is_dialoginput_input)
                                           ?.apply { hint = "name" }
                               }
                               else -> {
                                   // Other types need no input and switch by setting envType alone
                                   // before restarting.
                                   configuration.envType = env
                                   logoutAndRestartApp()
                               }
                           }
                       })
    }
}
