/*
 * Hands a phone number, a street address or a coordinate pair to another app through implicit
 * intents. Each launcher catches ActivityNotFoundException, but each handles it differently: the
 * dialer logs an error, the address opener shows an alert, and navigation tries Google Maps first,
 * then any geo handler, then calls back to the caller. The Context receiver forms at the end only
 * forward to these functions.
 */
package com.instacart.shopper.core.utils.android.intent

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.instacart.design.alert.Alert
import com.instacart.design.alert.AlertBuilder
import com.instacart.design.atoms.Text
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.log.Codeowner_sharedshopper_core_utils_androidpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

@SuppressLint("WrongConstant")
fun launchPhoneDialer(context: Context, phoneNumber: String) {
    // FLAG_ACTIVITY_NEW_TASK lets the dial screen start from a non-Activity context such as an
    // application context.
    val intent = Intent(Intent.ACTION_DIAL)
        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .setData(Uri.parse("tel:$phoneNumber"))
    try {
        context.startActivity(intent)
    } catch (exception: ActivityNotFoundException) {
        val team: Team? = Codeowner_sharedshopper_core_utils_androidpublic.CODEOWNER
        // When CODEOWNER is set, teamTimberLoggers must hold that team, or the !! throws inside
        // this catch block.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.tag("launchPhoneDialer")
            .e(exception, "not able to launch the phone dialer")
    }
}

@SuppressLint("WrongConstant")
fun openExternalMapApp(context: Context, address: String?) {
    // A null address does nothing, and no alert is shown.
    if (address != null) {
        // The address is percent-encoded, so "1 Main St" becomes "geo:0,0?z=15&q=1%20Main%20St".
        val geoCoordinate = "geo:0,0?z=15&q=" + Uri.encode(address)
        try {
            val gmmIntentUri = Uri.parse(geoCoordinate)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(mapIntent)
        } catch (activityNotFound: ActivityNotFoundException) {
            // Without any app that handles geo: URIs, the user gets an alert with the message and
            // a single OK action.
            val message = context.getString(R.string.text_no_map_app)
            val builder: AlertBuilder = Alert.description(Text.value(message))
            builder.primaryAction(Text.fromResource(R.string.ok))
            builder.build()
                .show(context)
        }
    }
}

fun openNavigationInExternalMapApp(
    context: Context,
    latitude : Double,
    longitude: Double,
    showNoMapAppError: (msg: String) -> Unit
) {
    try {
        // For 37.5 and -122.1 the URI is "google.navigation:q=37.5,-122.1", which asks Google Maps
        // for turn-by-turn navigation.
        val navigationUri: Uri = Uri.parse("google.navigation:q=$latitude,$longitude")
        val navigationIntent = Intent(Intent.ACTION_VIEW, navigationUri)
        navigationIntent.setPackage("com.google.android.apps.maps")
        context.startActivity(navigationIntent)
    } catch (activityNotFound: ActivityNotFoundException) {
        // The fallback sends a plain geo URI with no package, so any installed map app can take
        // it.
        try {
            val mapUri: Uri = Uri.parse("geo:0,0?q=$latitude,$longitude")
            val mapIntent = Intent(Intent.ACTION_VIEW, mapUri)
            context.startActivity(mapIntent)
        } catch (anotherException: ActivityNotFoundException) {
            // This function shows no UI itself and passes the localized message to the caller's
            // callback.
            showNoMapAppError(context.getString(R.string.text_no_map_app))
        }
    }
}

// Receiver forms of the launchers above.

@JvmName("launchPhoneDialerFrom")
fun Context.launchPhoneDialer(phoneNumber: String) = launchPhoneDialer(this, phoneNumber)

/**
 * Each JvmName keeps the receiver form from clashing with the two-argument function, because both
 * compile to the same JVM signature.
 */
@JvmName("openExternalMapAppFrom")
fun Context.openExternalMapApp(address: String?) = openExternalMapApp(this, address)

@JvmName("openNavigationInExternalMapAppFrom")
fun Context.openNavigationInExternalMapApp(
    latitude: Double,
    longitude: Double,
    showNoMapAppError: (msg: String) -> Unit
) = openNavigationInExternalMapApp(this, latitude, longitude, showNoMapAppError)
