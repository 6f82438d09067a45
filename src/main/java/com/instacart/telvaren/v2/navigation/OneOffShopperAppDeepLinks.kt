/*
 * Builds the Intents that deep links resolve to, with one static factory per link, each marked
 * with ShopperDeepLink. Each factory takes a Context, plus the extras Bundle when the link carries
 * parameters. It copies selected values into named extras that the target activity must read under
 * the same keys. Every factory except termsAndConditions targets an activity class in the app. The
 * factories share no state, so they can be called in any order.
 */
package com.instacart.telvaren.v2.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable

import com.instacart.telvaren.R
import com.instacart.telvaren.v2.dashboard.ISHomeActivity
import com.instacart.telvaren.v2.dashboard.ISShoppersWebActivity
import com.instacart.telvaren.v2.help.ISStaticWebViewActivity
import com.instacart.telvaren.v2.help.TextBlobActivity
import com.instacart.telvaren.v2.image.ISImageViewActivity
import com.instacart.telvaren.v2.orientation.bottomsheet.ISOrientationBSActivity
import com.instacart.telvaren.v2.orientation.fullscreen.ISOrientationFSActivity
import com.instacart.telvaren.v2.training.TrainingWebActivity
import com.instacart.shopper.core.utils.android.ext.getBooleanValue
import com.instacart.shopper.core.utils.android.ext.toBundleBestEffort
import com.instacart.shopper.core.utils.android.ext.toMap
import com.instacart.shopper.ext.filterNotNullValues
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.navigation.getDeepLinkUri
import com.instacart.shopper.navigation.getQueryParamsMap
import com.instacart.shopper.orientation.OrientationIdentifier
import com.instacart.shopper.picking.training.bagginginstructions.BaggingInstructionsActivity

object OneOffShopperAppDeepLinks {

    @JvmStatic
    @ShopperDeepLink
    fun changeLog(context: Context): Intent {
        val intent = Intent(context, ISStaticWebViewActivity::class.java)
        // The page address is the production shopper URL resource with a fixed changelog path
        // appended.
        val url = context.getString(R.string.instacart_url_shopper_prod) + "/changelog/android/4.481.5"
        intent.putExtra("title", context.getString(com.instacart.shopper.settings.impl.R.string.text_changelog))
        intent.putExtra("html_external_url", url)
        return intent
    }

    @JvmStatic
    @ShopperDeepLink
    fun foodSafety(context: Context): Intent {
        val intent = Intent(context, TrainingWebActivity::class.java)
        intent.putExtra("title", context.getString(R.string.title_food_safety))
        // Both food safety links open the same activity with the same title and differ only in the
        // path extra.
        intent.putExtra("path", "/food_safeties/new")
        return intent
    }

    @JvmStatic
    @ShopperDeepLink
    fun foodSafetyBuyBag(context: Context): Intent {
        val intent = Intent(context, TrainingWebActivity::class.java)
        intent.putExtra("title", context.getString(R.string.title_food_safety))
        intent.putExtra("path", "/food_safeties/edit_address")
        return intent
    }

    @JvmStatic
    @ShopperDeepLink
    fun lfw(context: Context, extras: Bundle): Intent {
        val intent = Intent(context, ISHomeActivity::class.java)
        // CLEAR_TOP brings an existing ISHomeActivity in the task forward and closes the
        // activities above it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val goOnline = extras.getBooleanValue("request_go_online", false)
        // Going online wins: with both requests true, goOnline is true and goOffline is false, so
        // the two extras are never both true.
        val goOffline = extras.getBooleanValue("request_go_offline", false) && !goOnline
        intent.putExtra("extra-request_go_online", goOnline)
        intent.putExtra("extra-request_go_offline", goOffline)
        return intent
    }

    private fun getPathForWebView(flow: String?): String {
        // A null flow yields "/", and "earnings" yields "/earnings".
        return "/" + flow.orEmpty()
    }

    @JvmStatic
    @ShopperDeepLink
    fun profileSamplePhoto(context: Context): Intent {
        return Intent(context, ISImageViewActivity::class.java)

    }

    @JvmStatic
    @ShopperDeepLink
    fun home(context: Context, extras: Bundle): Intent {
        val newTask = extras.getBooleanValue("new_task", false)
        val intent = ISHomeActivity.newIntent(context, newTask)

        // message and toast_message are copied even when absent, which puts null extras on the
        // intent.
        intent.putExtra("dashboard_bottom_sheet_message", extras.getString("message"))
        intent.putExtra("dashboard_toast_message", extras.getString("toast_message"))

        // app_launch_string is read as a boolean only as a fallback, when the extras have no
        // app_launch key; otherwise nothing is added here.
        if (!extras.containsKey("app_launch") && extras.containsKey("app_launch_string")) {
            intent.putExtra("app_launch", extras.getBooleanValue("app_launch_string", false))
        }

        return intent
    }

    @JvmStatic
    @ShopperDeepLink
    fun promotions(context: Context, extras: Bundle): Intent {
        val intent = Intent(context, ISStaticWebViewActivity::class.java)
        // The target address comes from the url query parameter of the original link, or is an
        // empty string when that parameter is absent.
        val url = getQueryParamsMap(getDeepLinkUri(extras))["url"].orEmpty()
        intent.putExtra("html_external_url", url)
        intent.putExtra("title", "paperwork")
        return intent
    }

    @JvmStatic
    @ShopperDeepLink
    fun shoppers(context: Context, extras: Bundle): Intent {
        val intent = Intent(context, ISShoppersWebActivity::class.java)
        intent.putExtra("html_path", getPathForWebView(extras.getString("flow")))
        return intent
    }

    @JvmStatic
    @ShopperDeepLink
    fun storeStatusTab(context: Context): Intent {
        val intent = Intent(context, ISHomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("navigate_to_tab", R.id.navigation_active_orders)
        return intent
    }

    @JvmStatic
    @ShopperDeepLink
    fun textBlob(context: Context): Intent {
        return Intent(context, TextBlobActivity::class.java)
    }

    @JvmStatic
    @ShopperDeepLink
    fun typeformQuiz(context: Context, extras: Bundle): Intent {
        val intent = Intent(context, ISStaticWebViewActivity::class.java)
        intent.putExtra("title", context.getString(R.string.text_quiz))
        // Add any query strings to the URL.
        val queryParams = getDeepLinkUri(extras).toString().substringAfter('?', "")
        val url = "https://quizzes.example/to/" + extras.getString("id") + "?" + queryParams
        intent.putExtra("html_external_url", url)
        intent.putExtra("sanitize", false)
        return intent
    }

    @JvmStatic
    @ShopperDeepLink
    fun orientation(context: Context, extras: Bundle): Intent {
        val identifierString = extras.getString("id")
        // first throws NoSuchElementException when no known identifier matches the id extra.
        val identifier = OrientationIdentifier.list.first { it.identifier == identifierString }
        when (identifier.type) {
            OrientationIdentifier.Type.FullScreen -> {
                val intent = Intent(context, ISOrientationFSActivity::class.java)
                intent.putExtra("orientation_identifier", identifier as Parcelable)
                // The whole extras Bundle, minus null values, is forwarded as dynamic_content; the
                // bottom sheet branch does the same.
                intent.putExtra("dynamic_content", extras.toMap().filterNotNullValues().toBundleBestEffort())
                return intent
            }
            OrientationIdentifier.Type.BottomSheet -> {
                val intent = Intent(context, ISOrientationBSActivity::class.java)
                intent.putExtra("orientation_identifier", identifier as Parcelable)
                intent.putExtra("dynamic_content", extras.toMap().filterNotNullValues().toBundleBestEffort())
                return intent
            }
            else -> throw IllegalArgumentException("Unsupported orientation $identifier")
        }
    }

    @JvmStatic
    @ShopperDeepLink
    fun termsAndConditions(context: Context): Intent {
        val url = context.getString(R.string.is_terms_and_conditions_url)
        // This leaves the app: the terms URL is opened by whatever activity handles ACTION_VIEW
        // for it, not by an in-app class.
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    @JvmStatic
    @ShopperDeepLink
    fun baggingInstructions(context: Context): Intent {
        return Intent(context, BaggingInstructionsActivity::class.java)
    }
}
