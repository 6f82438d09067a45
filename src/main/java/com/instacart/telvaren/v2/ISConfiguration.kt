/*
 * Holds the app's settings and tokens in two private preference files and derives the server URLs
 * from the selected environment. envType is read once at construction through readEnvType, while
 * shopperApiUri, enterpriseShopperApiUri, applicantsApiUri and instacartHosts are recomputed from
 * it on every read. Each token is stored as four keys under one prefix by writeToken and rebuilt
 * by readToken, and getToken prefers the partner picker token over the shopper's own. A saved
 * environment or personal username takes effect only through a new instance or a call to
 * setPersonalApiUrls.
 */
package com.instacart.telvaren.v2

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.common.ShoppingConfiguration.EnvType
import com.instacart.shopper.data.auth.AccessToken
import io.reactivex.rxjava3.core.Single

/**
 * The app's settings store: the server environment and its URLs, the access tokens, and a few
 * values that outlive the process. Everything is kept in shared preferences.
 */
class ISConfiguration(context: Context) : ShoppingConfiguration {
    val prefs: SharedPreferences = context.getSharedPreferences("is_configuration", Context.MODE_PRIVATE)
    val marqetaPrefs: SharedPreferences = context.getSharedPreferences("marqeta_prefs", Context.MODE_PRIVATE)

    /**
     * Assigning envType changes the URLs at once but does not persist; saveEnvType writes the
     * name, which readEnvType picks up only when a new instance is built.
     */
    override var envType: EnvType = readEnvType()

    /**
     * Environments the server switcher offers, in the order shown.
     */
    val validEnvTypes: List<EnvType> = EnvType.values().toList()

    /**
     * Read from preferences once; assigning it changes only this instance's value, and it is used
     * only while envType is CUSTOM.
     */
    var customShopperApiUri: Uri? = prefs.getString("custom_shopper_api_url", null)?.let { Uri.parse(it) }

    /**
     * Cached at construction and refreshed only by setPersonalApiUrls.
     */
    private var personalApiUri: Uri? = personalUri()

    /**
     * STAGING_PERSONAL and CUSTOM fall back to fixed bases when no username or custom URL is
     * stored, so the getter never returns null.
     */
    override val shopperApiUri: Uri
        get() = when (envType) {
            EnvType.PROD -> Uri.parse("https://shoppers.example/")
            EnvType.STAGING -> Uri.parse("https://shoppers-staging.example/")
            EnvType.STAGING_PERSONAL -> personalApiUri ?: Uri.parse("https://shoppers-staging.example/")
            EnvType.DEV_QA -> Uri.parse("https://shoppers-qa.dev.example/")
            EnvType.DEV -> Uri.parse("https://shoppers.dev.example/")
            EnvType.CUSTOM -> customShopperApiUri ?: Uri.parse("https://shoppers.dev.example/")
        }

    override val enterpriseShopperApiUri: Uri
        get() = shopperApiUri.buildUpon().appendEncodedPath("enterprise/").build()

    override val applicantsApiUri: Uri
        get() = when (envType) {
            EnvType.PROD -> Uri.parse("https://applicants.example/")
            else -> Uri.parse("https://applicants.dev.example/")
        }

    override val cloudFrontIncidentOutageUri: Uri
        get() = Uri.parse("https://status.example/")

    override val serverOutageEndpointPath: String = "v1/server_outage"
    override val commandoEndpointPath: String = "v1/commando"
    override val sdkInt: Int get() = Build.VERSION.SDK_INT
    override val buildType: String? = "release"
    override val isDevEnvironment: Boolean get() = envType != EnvType.PROD

    /**
     * The hosts that get this app's access token on their requests.
     */
    val instacartHosts: Set<String>
        get() = listOfNotNull(shopperApiUri.host, enterpriseShopperApiUri.host, applicantsApiUri.host).toHashSet()

    /**
     * apply() updates the in-memory preferences at once, so a read right after a set returns the
     * new set.
     */
    override var appFeatures: Set<String>
        get() = prefs.getStringSet("app_features", emptySet()) ?: emptySet()
        set(value) = prefs.edit().putStringSet("app_features", value).apply()

    /**
     * Lives in the second preferences file, apart from the tokens and settings kept in prefs.
     */
    override var cachedPaymentCardToken: String?
        get() = marqetaPrefs.getString("tokenized_token", null)
        set(value) = marqetaPrefs.edit().putString("tokenized_token", value).apply()

    /**
     * True on the first read after install, false on every later one.
     */
    val isFirstRun: Single<Boolean>
        get() = Single.fromCallable {
            // fromCallable runs this body on each subscription, so two subscriptions after install
            // give true and then false.
            val first = prefs.getBoolean("first_run", true)
            if (first) {
                prefs.edit().putBoolean("first_run", false).apply()
            }
            first
        }

    /**
     * Uses the same four-key layout as the access and partner picker tokens.
     */
    var refreshToken: AccessToken?
        get() = readToken("refresh_token")
        set(value) = writeToken("refresh_token", value)

    /**
     * Setting it stores the shopper's own (parent) token.
     */
    var token: AccessToken?
        get() = getToken(isChild = true)
        set(value) = writeToken("access_token", value)

    val pin: String?
        get() = prefs.getString("partner_picker_pin", null)

    val minVersion: String?
        get() = prefs.getString("min_version", null)

    override fun setMinVersion(version: String) {
        prefs.edit().putString("min_version", version).apply()
    }

    /**
     * Returns -1 when no demo order id has been saved.
     */
    override fun readDemoOrderId(): Long = prefs.getLong("demo_order_id", -1L)

    override fun saveDemoOrderId(id: Long) {
        prefs.edit().putLong("demo_order_id", id).apply()
    }

    override fun communityForumUrl(): String = "https://community.example/"

    override fun readDeviceToken(): String = prefs.getString("device_token", "") ?: ""

    override fun saveDeviceToken(deviceToken: String) {
        prefs.edit().putString("device_token", deviceToken).apply()
    }

    fun saveEnvType(type: EnvType) {
        prefs.edit().putString("env_type", type.name).apply()
    }

    /**
     * Points the personal environment at the username saved under "personal_username".
     */
    fun setPersonalApiUrls() {
        // Saving "personal_username" alone does not change shopperApiUri; this call is what
        // rereads it.
        personalApiUri = personalUri()
    }

    /**
     * The partner picker's (child) token when one is stored and asked for, else the shopper's own.
     */
    fun getToken(isChild: Boolean): AccessToken? =
        (if (isChild) readToken("partner_picker_token") else null) ?: readToken("access_token")

    /**
     * Like the token getter, the partner picker token wins when one is stored.
     */
    fun readAccessToken(): AccessToken? = getToken(isChild = true)

    fun hasChildToken(): Boolean = readToken("partner_picker_token") != null

    /**
     * True if either the partner picker token or the shopper's own token is stored.
     */
    fun isLoggedIn(): Boolean = readAccessToken() != null

    /**
     * A URI without a host never gets the token; otherwise its host must match one derived from
     * the current environment.
     */
    fun needsAccessToken(uri: Uri): Boolean = uri.host != null && uri.host in instacartHosts

    fun setPartnerPickerCredentials(accessToken: AccessToken?, pin: String?) {
        // A null token removes all four partner picker keys, so hasChildToken turns false; the pin
        // is written with a separate editor.
        writeToken("partner_picker_token", accessToken)
        prefs.edit().putString("partner_picker_pin", pin).apply()
    }

    /**
     * A missing or unknown name falls back to PROD rather than throwing as EnvType.valueOf would.
     */
    private fun readEnvType(): EnvType =
        prefs.getString("env_type", null)?.let { name -> EnvType.values().firstOrNull { it.name == name } } ?: EnvType.PROD

    /**
     * The stored username becomes the start of the host name; with none stored the result is null
     * and the staging base is used.
     */
    private fun personalUri(): Uri? =
        prefs.getString("personal_username", null)?.let { Uri.parse("https://$it-api-web-shoppers-shoppers-dev.dev.example/") }

    private fun readToken(key: String): AccessToken? {
        // Only the token string decides presence; a missing created_at reads 0, a missing
        // expires_at reads Long.MAX_VALUE and a missing type reads empty.
        val token = prefs.getString("$key.token", null) ?: return null
        return AccessToken(
            prefs.getLong("$key.created_at", 0L),
            token,
            prefs.getLong("$key.expires_at", Long.MAX_VALUE),
            prefs.getString("$key.type", "") ?: ""
        )
    }

    private fun writeToken(key: String, value: AccessToken?) {
        val editor = prefs.edit()
        if (value == null) {
            // Null clears all four keys so readToken returns null; otherwise all four are put in
            // one editor and applied together.
            editor.remove("$key.token").remove("$key.created_at").remove("$key.expires_at").remove("$key.type")
        } else {
            editor.putString("$key.token", value.token)
                .putLong("$key.created_at", value.createdAtMillis)
                .putLong("$key.expires_at", value.expiresAtMillis)
                .putString("$key.type", value.type)
        }
        editor.apply()
    }
}
