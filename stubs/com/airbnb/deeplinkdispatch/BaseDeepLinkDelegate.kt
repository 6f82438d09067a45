// Stand-in for DeepLinkDispatch 6's BaseDeepLinkDelegate (com.airbnb:deeplinkdispatch is not served by
// the registry at a version with this API). It turns a matched entry into the intent or back stack to
// start: an activity entry starts its class; a method entry calls the class's static method (or a
// Kotlin object's method) with (Context, Bundle) or (Context), which returns an Intent, a
// TaskStackBuilder or a DeepLinkMethodResult. The source intent's extras, the link's path and query
// parameters and the link itself (under "deep_link_uri") go along as extras.
package com.airbnb.deeplinkdispatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import java.lang.reflect.InvocationTargetException

open class BaseDeepLinkDelegate(val registries: List<BaseRegistry>) {

    fun createResult(activity: Activity, sourceIntent: Intent, deepLinkMatchResult: DeepLinkMatchResult?): DeepLinkResult {
        val uriString = sourceIntent.data?.toString()
        if (deepLinkMatchResult == null) {
            return DeepLinkResult(
                isSuccessful = false,
                uriString = uriString,
                error = "No registered entity to handle deep link: $uriString",
            )
        }
        val entry = deepLinkMatchResult.deeplinkEntry
        val extras = Bundle(sourceIntent.extras ?: Bundle())
        deepLinkMatchResult.parameterMap.values.forEach { params ->
            params.forEach { (name, value) -> extras.putString(name, value) }
        }
        // The link's query parameters go along too, after the path's (a repeated name: the last value).
        DeepLinkUri.parse(uriString, false)?.let { uri ->
            uri.queryParameterNames().forEach { name ->
                uri.queryParameterValues(name).forEach { value -> extras.putString(name, value) }
            }
        }
        extras.putString(DEEP_LINK_URI, uriString)
        return try {
            val handlerClass = Class.forName(entry.className)
            val methodResult = when (entry) {
                is DeepLinkEntry.MethodDeeplinkEntry -> {
                    // A Kotlin object's method that is not @JvmStatic is called on the object's INSTANCE.
                    val receiver = { method: java.lang.reflect.Method ->
                        if (java.lang.reflect.Modifier.isStatic(method.modifiers)) null
                        else handlerClass.getField("INSTANCE").get(null)
                    }
                    val returned = try {
                        val method = handlerClass.getMethod(entry.method, Context::class.java, Bundle::class.java)
                        method.invoke(receiver(method), activity, extras)
                    } catch (e: NoSuchMethodException) {
                        val method = handlerClass.getMethod(entry.method, Context::class.java)
                        method.invoke(receiver(method), activity)
                    }
                    when (returned) {
                        is Intent -> DeepLinkMethodResult(returned, null)
                        is TaskStackBuilder -> DeepLinkMethodResult(null, returned)
                        is DeepLinkMethodResult -> returned
                        else -> DeepLinkMethodResult(null, null)
                    }
                }
                else -> DeepLinkMethodResult(Intent(activity, handlerClass), null)
            }
            methodResult.intent?.putExtras(extras)
            // A link opened for a result hands the result on to the screen that asked (as the library does).
            if (activity.callingActivity != null) methodResult.intent?.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
            methodResult.taskStackBuilder?.let { stack ->
                for (i in 0 until stack.intentCount) {
                    stack.editIntentAt(i)?.putExtras(extras)
                }
            }
            DeepLinkResult(
                isSuccessful = methodResult.intent != null || methodResult.taskStackBuilder != null,
                uriString = uriString,
                deepLinkMatchResult = deepLinkMatchResult,
                methodResult = methodResult,
            )
        } catch (e: ClassNotFoundException) {
            DeepLinkResult(false, uriString, "Deep link to non-existent class: ${entry.className}", deepLinkMatchResult)
        } catch (e: NoSuchMethodException) {
            DeepLinkResult(false, uriString, "Deep link to non-existent method: ${e.message}", deepLinkMatchResult)
        } catch (e: NoSuchFieldException) {
            DeepLinkResult(false, uriString, "Deep link to non-static method: ${entry.className}", deepLinkMatchResult)
        } catch (e: IllegalAccessException) {
            DeepLinkResult(false, uriString, "Could not deep link to method: ${e.message}", deepLinkMatchResult)
        } catch (e: InvocationTargetException) {
            DeepLinkResult(false, uriString, "Could not deep link to method: ${e.targetException}", deepLinkMatchResult)
        }
    }

    private companion object {
        const val DEEP_LINK_URI = "deep_link_uri"
    }
}
