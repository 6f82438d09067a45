/*
 * Turns the launching intent's deep link into navigation: it parses the URI, takes the first
 * registry match, lets a route-matched switch rewrite it, and has the delegate build the result.
 * It then starts the result's task stack or intent and broadcasts the outcome locally. It logs the
 * referrer when the intent has data, hands the intent to each callback and finishes.
 */
package com.instacart.shopper.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.airbnb.deeplinkdispatch.DeepLinkMatchResult
import com.airbnb.deeplinkdispatch.DeepLinkResult
import com.airbnb.deeplinkdispatch.DeepLinkUri
import com.airbnb.deeplinkdispatch.UrlElement
import com.instacart.shopper.log.Codeowner_sharedshopper_navigationpublic
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.log.TimberLogger

/**
 * Subclasses supply the delegate holding registries, switches and the result builder, plus the
 * callbacks run after each deep link.
 */
public abstract class BaseDeeplinkActivity : Activity() {
  public abstract val deeplinkDelegate: DeeplinkDelegate
  public abstract val deeplinkCallbacks: Set<@JvmSuppressWildcards DeeplinkCallback>
  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val deeplinkDelegate = deeplinkDelegate
    // A missing intent throws IllegalStateException before any matching.
    val intent = checkNotNull(intent) { "${javaClass} was created without an intent." }
    val deeplinkUri = DeepLinkUri.parse(intent.data.toString(), false)
    // Stays null when parsing fails or no registry matches; registries are tried in order and the
    // first non-null match wins.
    val matchResult = deeplinkUri?.let { uri ->
      deeplinkDelegate.registries.firstNotNullOfOrNull { registry ->
        // Root, scheme, host and path segment elements matched against the registry's index
        val urlElements = listOf(
          UrlElement("r".toByteArray(), 1),
          UrlElement(uri.scheme().toByteArray(), 2),
          UrlElement(uri.encodedHost().toByteArray(), 4),
        ) + uri.encodedPathSegments().map { pathSegment -> UrlElement(pathSegment.toByteArray(), 8) }
        val matchIndex = registry.matchIndex
        // Searches the whole index, from offset 0 to its byte size.
        matchIndex.matchUri(uri, urlElements, emptyMap(), 0, 0, matchIndex.byteArray.size, emptyMap())
      }?.let { match ->
        val matchingSwitches = deeplinkDelegate.switches.filter {
          val stripSchemeAndSegments = match.deeplinkEntry.uriTemplate.substringAfter("://")
          val baseUrlAndQueryParams = stripSchemeAndSegments.substringBefore("?")
          baseUrlAndQueryParams == it.route
        }
        try {
          // The first of those switches whose shouldModify accepts the merged path and query
          // parameters rewrites the match; when none does, first throws NoSuchElementException and
          // the match is kept as is.
          matchingSwitches.first { dles -> dles.shouldModify(getParams(match, uri)) }.modify(match, uri)
        } catch (e: NoSuchElementException) {
          match
        }
      }
    }
    // A NullPointerException while building the result is logged with the uri and becomes an
    // unsuccessful result carrying its message, or an empty string.
    val deepLinkResult = try {
      deeplinkDelegate.delegate.createResult(this, intent, matchResult)
    } catch (npe: NullPointerException) {
      val team = Codeowner_sharedshopper_navigationpublic.CODEOWNER
      // The code owner's team logger is used when one is set, otherwise the shared TimberLogger.
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.tag("DeeplinkDelegate").w(npe, "Possible missing info", LogValue("uri", deeplinkUri.toString()))
      DeepLinkResult(isSuccessful = false, error = npe.message.orEmpty())
    }
    val error = deepLinkResult.error
    // Only non-blank errors are logged here.
    error.takeIf { it.isNotBlank() }?.run {
      val team = Codeowner_sharedshopper_navigationpublic.CODEOWNER
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.tag("DeeplinkDelegate").w("DeepLinkEntry Error: $this")
    }
    deepLinkResult.methodResult.let {
      // A task stack wins over a single intent; with neither, nothing is started but the broadcast
      // and callbacks still run.
      val taskStackBuilder = it.taskStackBuilder
      if (taskStackBuilder != null) {
        taskStackBuilder.startActivities()
      } else {
        val navigateIntent = it.intent
        if (navigateIntent != null) {
          startActivity(navigateIntent)
        }
      }
    }
    val routeType = intent.getStringExtra("route_class")
    val dataUri = intent.data
    val uriTemplate = deepLinkResult.deepLinkMatchResult?.deeplinkEntry?.uriTemplate
    val marketReferrer = intent.getStringExtra("market_referrer")
    val broadcastIntent = Intent().apply {
      action = "com.airbnb.deeplinkdispatch.DEEPLINK_ACTION"
      // Absent data or template are sent as empty strings rather than null.
      putExtra("com.airbnb.deeplinkdispatch.EXTRA_URI", dataUri?.toString() ?: "")
      putExtra("com.airbnb.deeplinkdispatch.EXTRA_URI_TEMPLATE", uriTemplate ?: "")
      putExtra("com.airbnb.deeplinkdispatch.EXTRA_SUCCESSFUL", deepLinkResult.isSuccessful)
      // Missing route_class or market_referrer extras are put as null values.
      putExtra("route_class", routeType)
      putExtra("market_referrer", marketReferrer)
      if (!deepLinkResult.isSuccessful) {
        // The error message extra is added only on failure.
        putExtra("com.airbnb.deeplinkdispatch.EXTRA_ERROR_MESSAGE", error)
      }
    }
    LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent)
    // Referrer logging happens only when the intent carries data; a null referrer is logged as
    // unknown.
    this.intent.data?.let { data ->
      val ref = referrer
      if (ref == null) {
        val team = Codeowner_sharedshopper_navigationpublic.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.tag("DeepLink Debug").i("unknown deep link referrer", LogValue("uri", data.toString()))
      } else {
        // Internal referrers are only logged for allow-listed links; blank referrers are never logged
        val isSkipped = if (ref.toString().isNotBlank()) {
          // Authority is checked first and host only when authority is null, e.g. a referrer with
          // authority com.instacart.shopper counts as internal and is skipped unless the uri
          // contains a LOG_ALLOW_LIST entry.
          val isInternal = ref.authority?.contains("com.instacart.shopper")
            ?: ref.host?.contains("com.instacart.shopper")
            ?: false
          (isInternal || INTERNAL_SOURCES.contains(ref.scheme)) &&
            LOG_ALLOW_LIST.firstOrNull { data.toString().contains(it) } == null
        } else {
          true
        }
        if (!isSkipped) {
          val team = Codeowner_sharedshopper_navigationpublic.CODEOWNER
          val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
          logger.tag("DeepLink Debug").i("referrer: $ref", LogValue("uri", data.toString()))
        }
      }
    }
    // Callbacks see the original intent only after navigation has started and the broadcast has
    // gone out.
    deeplinkCallbacks.forEach {
      it.callback(this.intent)
    }
    // Reached after both success and failure, so the activity only dispatches and never stays
    // open.
    finish()
  }

  /**
   * The match's path parameters for the uri, then its query parameters, the last value of a
   * repeated name winning, as DeepLinkEntrySwitch.modify merges them.
   */
  private fun getParams(match: DeepLinkMatchResult, uri: DeepLinkUri): Map<String, String> =
    match.parameterMap[uri].orEmpty() + uri.queryParameterNames().mapNotNull { name ->
      uri.queryParameterValues(name).lastOrNull()?.let { name to it }
    }
}
