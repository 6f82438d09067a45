/*
 * Builds Android Intents for help-center deep links by turning string extras from the incoming
 * Bundle into typed extras for the target activity. Every link except inAppSupport uses
 * extractData for the screen and grouping pair. The two safeGet overloads read one string key and
 * either fall back to a default or throw IllegalArgumentException. Only extractData catches that
 * exception, so a missing required key elsewhere propagates out of the link function.
 */
package com.instacart.shopper.help_center

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.instacart.shopper.core.utils.android.ext.getBooleanValue
import com.instacart.shopper.help_center.article.ISHelpArticleSource
import com.instacart.shopper.help_center.article.ISHelpCenterArticleActivity
import com.instacart.shopper.help_center.category.ISHelpCenterCategoryActivity
import com.instacart.shopper.help_center.screen.ISHelpCenterScreenActivity
import com.instacart.shopper.help_center.search.ISHelpCenterSearchActivity
import com.instacart.shopper.help_center.support.InAppSupportActivity
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.shopper.help_center.ISHelpCenterData

object HelpCenterDeepLinks {

    @ShopperDeepLink
    @JvmStatic
    fun article(
        context: Context,
        extras: Bundle
    ): Intent = Intent(context, ISHelpCenterArticleActivity::class.java).apply {
        putExtra("help_center_data", extractData(extras))
        // Throws when "article_id" is missing ("Expecting deeplink with {article_id}") or is not a
        // whole number; for example "12a" gives "Invalid article ID: 12a".
        putExtra("help_center.article.id", extractArticleId(extras))
        putExtra("help_center.article.source", extractSource(extras))
        // Optional here, unlike in category(); a missing "category" stores a null extra.
        putExtra("help_center.category.slug", extras.getString("category"))
    }

    @ShopperDeepLink
    @JvmStatic
    fun category(
        context: Context,
        extras: Bundle
    ): Intent = Intent(context, ISHelpCenterCategoryActivity::class.java).apply {
        putExtra("help_center_data", extractData(extras))
        // The identity mapping never returns null, so only a missing "category" throws.
        putExtra("help_center.category.slug", safeGet(extras, key = "category") { it })
    }

    private fun extractArticleId(extras: Bundle): Long = safeGet(extras, key = "article_id") { arg ->
        arg.toLongOrNull()
                ?: throw IllegalArgumentException("Invalid article ID: $arg")
    }

    private fun extractData(extras: Bundle): ISHelpCenterData = try {
        val screen = safeGet(extras, key = "screen") { arg -> arg }
        val grouping = extras.getString("grouping")

        // grouping falls back to the screen name; for example screen "earnings" with no grouping
        // gives grouping "earnings".
        ISHelpCenterData(screenName = screen, grouping = grouping ?: screen)
    } catch (e: IllegalArgumentException) {
        // Reached when "screen" is absent, so a link without it still opens the general help data.
        ISHelpCenterData(screenName = "general", grouping = "general")
    }

    private fun extractSource(extras: Bundle): ISHelpArticleSource {
        // A missing "source" and a value matching no ISHelpArticleSource.value both give DEEPLINK.
        return safeGet(extras, key = "source", default = ISHelpArticleSource.DEEPLINK) { value ->
            ISHelpArticleSource.values().find { it.value == value } ?: ISHelpArticleSource.DEEPLINK
        }
    }

    @ShopperDeepLink
    @JvmStatic
    fun inAppSupport(context: Context): Intent = Intent(context, InAppSupportActivity::class.java)

    /**
     * An absent key or a null result from map both yield default.
     */
    private inline fun <T> safeGet(
            extras: Bundle,
            key: String,
            default: T,
            map: (String) -> T?,
    ): T = extras.getString(key)?.let { map(it) ?: default } ?: default

    /**
     * Throws on an absent key, and also whenever map returns null.
     */
    private inline fun <T : Any?> safeGet(
        extras: Bundle,
        key: String,
        map: (String) -> T,
    ): T = extras.getString(key)?.let { map(it) } ?: throw IllegalArgumentException("Expecting deeplink with {$key}")

    @ShopperDeepLink
    @JvmStatic
    fun screen(
        context: Context,
        extras: Bundle,
    ): Intent {
        return Intent(context, ISHelpCenterScreenActivity::class.java).apply {
            putExtra("help_center_data", extractData(extras))
            // CLEAR_TOP closes the activities above an existing ISHelpCenterScreenActivity in the
            // task rather than stacking another one over them.
            if (extras.getBooleanValue("clear_top", false)) {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }


    @ShopperDeepLink
    @JvmStatic
    fun search(
        context: Context,
        extras: Bundle,
    ): Intent {
        return Intent(context, ISHelpCenterSearchActivity::class.java).apply {
            putExtra("help_center_data", extractData(extras))
            // The terms are comma-separated, so "pay,tips" gives two entries, while a missing
            // "terms" gives a single empty string.
            putExtra("help_center.search.popular_terms", extras.getString("terms", "").split(',')
                .toTypedArray())
        }
    }
}
