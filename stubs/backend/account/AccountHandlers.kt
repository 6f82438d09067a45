/*
 * Stand-in for the app's backend (see ../Backend.kt): the handlers of area 1 (start, sign-in,
 * sign-up, onboarding, account, settings), answered from the shared state. Sign-in is a plain
 * stand-in: a code sent to a number or address is one this makes and keeps in State.codes for the
 * run to read (nothing is texted); the password is the seed's ("password"); a wrong code, password
 * or token is refused. The seed's "we" is the app features (/we), "driver" the shopper (/me.json).
 */
package backend.account

import backend.Area
import backend.Call
import backend.Reply
import backend.Router
import backend.State
import backend.data
import backend.json
import instacart.fulfillment.public_apis.privacy_preference_choices.v1.PrivacyPreferencesServiceApi
import instacart.fulfillment.public_apis.privacy_preference_choices.v1.UpdateOptOutPrivacyPreferenceRequest
import instacart.fulfillment.public_apis.privacy_preference_choices.v1.UpdateOptOutPrivacyPreferenceResponse
import instacart.fulfillment.public_apis.lfw.diagnostic.v1.DiagnosticToolServiceApi
import instacart.fulfillment.public_apis.lfw.diagnostic.v1.GetDeviceStatusConfigRequest
import instacart.fulfillment.public_apis.lfw.diagnostic.v1.GetDeviceStatusConfigResponse
import instacart.fulfillment.public_apis.lfw.diagnostic.v1.GetDiagnosticToolRequest
import instacart.fulfillment.public_apis.lfw.diagnostic.v1.GetDiagnosticToolResponse
import backend.RpcFailure
import com.squareup.wire.Message
import com.squareup.wire.WireJsonAdapterFactory
import instacart.fulfillment.public_apis.onboarding.shared.v1.AddToWalletAction
import instacart.fulfillment.public_apis.onboarding.shared.v1.OnboardingTransition
import instacart.fulfillment.public_apis.onboarding.shared.v1.SubmitVehicleModalityAction
import instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1.GetVehicleModalitySelectionRequest
import instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1.GetVehicleModalitySelectionResponse
import instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1.VehicleModalitySelectionServiceApi
import instacart.fulfillment.public_apis.onboarding.virtual_provisioning.v1.GetVirtualProvisioningRequest
import instacart.fulfillment.public_apis.onboarding.virtual_provisioning.v1.GetVirtualProvisioningResponse
import instacart.fulfillment.public_apis.onboarding.virtual_provisioning.v1.VirtualProvisioningServiceApi
import instacart.fulfillment.public_apis.onboarding.welcome_intro.v1.GetWelcomeIntroRequest
import instacart.fulfillment.public_apis.onboarding.welcome_intro.v1.GetWelcomeIntroResponse
import instacart.fulfillment.public_apis.onboarding.welcome_intro.v1.WelcomeIntroServiceApi
import java.security.SecureRandom

object AccountHandlers : Area {
    private val random = SecureRandom()

    override fun install(router: Router, state: State) {
        router.get("/we") { data(state.obj("we")) }
        // The signed-in shopper; an impersonating admin (X-Shopper-Impersonated) gets the seed's shopper of that id.
        router.get("/me.json") {
            val impersonated = header("X-Shopper-Impersonated")
            val shopper = if (impersonated == null) state["driver"] else state.find("shoppers", impersonated)
            if (!signedIn(state)) refused("not signed in", 401) else shopper?.let { data(it) } ?: Reply.notFound()
        }

        // The tracking choice: signed out it goes on the app features' logged-out choice, signed in on the shopper's.
        router.post("/privacy_preference_choices/update_opt_out_privacy_preference_for_unauth") {
            saveTrackingChoice(state.obj("we"), "logged_out_privacy_choices", bodyJson()["opted_out"] == true)
            Reply.empty(200)
        }
        router.rpc(PrivacyPreferencesServiceApi::class, "UpdateOptOutPrivacyPreference") { rq: UpdateOptOutPrivacyPreferenceRequest ->
            saveTrackingChoice(state.obj("driver"), "privacy_choices", rq.opted_out)
            UpdateOptOutPrivacyPreferenceResponse()
        }

        // A reset link goes to the seed shopper's email; another address has no account.
        router.post("/driver/passwords") {
            val email = bodyJson()["email"]?.toString()
            if (email == null || !email.equals(state.obj("driver")["email"]?.toString(), ignoreCase = true)) {
                return@post refused("No account uses that email", 422)
            }
            state.list("password_resets") += email
            Reply.empty(200)
        }

        // A new account: refused field by field where the seed's shopper already holds the email or phone; else kept in "accounts".
        router.post("/accounts") {
            val account = bodyJson()
            val driver = state.obj("driver")
            val taken = listOfNotNull(
                "email".takeIf { account["email"]?.toString().equals(driver["email"]?.toString(), ignoreCase = true) },
                "phone".takeIf { samePhone(account["phone"], driver["phone"]) },
            )
            if (taken.isNotEmpty()) return@post data(mapOf("validation_errors" to taken.map { mapOf("field" to it, "message" to "This $it is already in use") }))
            state.list("accounts") += account
            data(emptyMap<String, Any?>())
        }

        router.post("/phone_auth/send_code") { sendCode(state, bodyJson()["phone_number"]) }
        router.post("/phone_auth/verify_code") { verifyCode(state, bodyJson()["phone_number"]) }
        router.post("/email_auth/send_code") { sendCode(state, bodyJson()["email"]) }
        router.post("/email_auth/verify_code") { verifyCode(state, bodyJson()["email"]) }

        router.post("/oauth/token.json") {
            val params = bodyJson().mapValues { State.text(it.value) }.ifEmpty { form() }
            val granted = when (params["grant_type"]) {
                "assertion" -> state.list("assertions").remove(params["assertion"])
                "password" -> samePhone(params["username"], state.obj("driver")["phone"]) && params["password"] == state["password"]
                "refresh_token" -> params["refresh_token"] in state.list("refresh_tokens")
                else -> false
            }
            if (!granted) return@post json(mapOf("meta" to mapOf("error_message" to "The credentials are not valid")), 401)
            json(issueTokens(state))
        }
        // The flag service (the custom server serves it): the seed's "roulette" features, as the
        // client's Feature reads them; those the request names, where it names some.
        router.post("/v1/features") {
            val wanted = (bodyJson()["features"] as? List<*>)?.map { it.toString() }
            json(mapOf("features" to state.objects("roulette").filter { wanted == null || it["feature_name"] in wanted }
                .map { it + ("version" to (it["version"] as? Number)?.toInt()) }))
        }
        // The Account tab's links: the seed's sections (none: the app shows its own settings row).
        router.get("/driver/account_tab_sections") { data(mapOf("sections" to state.list("account_tab_sections"))) }
        // The shopper's zones screen (the seed's "zones_screen"): a save selects the zones it names, frozen ones stay as they are.
        router.get("/driver/zones") { state["zones_screen"]?.let { data(it) } ?: Reply.notFound() }
        router.post("/driver/zones") {
            val ids = (bodyJson()["zones"] as? List<*>).orEmpty()
            val screen = state.obj("zones_screen")
            screen.objects("regions").flatMap { it.objects("zones") }.filter { it["frozen"] != true }
                .forEach { zone -> zone["selected"] = ids.any { State.same(it, zone["id"]) } }
            data(screen)
        }
        // Identity checks before a change: a code for the medium's address (the shopper's phone for
        // sms, email for email), kept in State.codes under that address; the right code gives a
        // one-time token that a change of email or phone must carry.
        router.post("/driver_2fa_tokens") {
            val driver = state.obj("driver")
            val to = when (bodyJson()["medium"]) { "sms" -> driver["phone"]; "email" -> driver["email"]; else -> null }
                ?.toString() ?: return@post refused("Choose how to get the code", 422)
            val id = "2fa-${state.newId()}"
            state.codes[to] = code()
            state.obj("verification_requests")[id] = to
            data(mapOf("request_id" to id))
        }
        router.patch("/driver_2fa_tokens/redeem") {
            val body = bodyJson()
            val to = state.obj("verification_requests")[body["request_id"]]
            if (to == null || state.codes[to] != body["validation_code"]) return@patch refused("That code is not valid", 422)
            state.codes.remove(to)
            data(mapOf("access_token" to "verified-${state.newId()}".also { state.list("verification_tokens") += it }))
        }
        // The shopper's own fields as sent (an address, an email...); an email or phone only with a verification token.
        router.patch("/driver.json") {
            val changes = bodyJson().toMutableMap()
            val token = changes.remove("access_token")
            if (("email" in changes || "phone" in changes) && !state.list("verification_tokens").remove(token)) {
                return@patch refused("Verify it's you first", 403)
            }
            val driver = state.obj("driver")
            changes.forEach { (key, value) -> driver[key] = State.mutable(value) }
            data(driver)
        }
        // A new profile photo (the multipart part "avatar"): the shopper's latest, pending review.
        router.post("/driver/avatars") {
            if ("name=\"avatar\"" !in text) return@post refused("No photo was sent", 422)
            val photo = mutableMapOf<String, Any?>("workflow_state" to "pending", "image_url" to "https://shoppers.example/avatars/${state.newId()}.jpg")
            state.obj("driver")["latest_avatar"] = photo
            data(photo)
        }
        // The mailing address (the payment card's): the shopper's address; a save keeps the fields its query names.
        router.get("/driver/address") { data(state.obj("driver")["address"] ?: emptyMap<String, Any?>()) }
        router.post("/driver/address") {
            @Suppress("UNCHECKED_CAST")
            val address = state.obj("driver").getOrPut("address") { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>
            address.putAll(query)
            data(address)
        }
        // No suggestions: the seed holds none.
        router.post("/driver/address/validate") { data(mapOf("suggested_addresses" to state.list("address_suggestions"))) }
        // A new card, sent to the shopper's mailing address.
        router.post("/marqeta_cards/replace") {
            state.list("card_replacements") += State.mutable(state.obj("driver")["address"])
            data(emptyMap<String, Any?>())
        }
        // The diagnostic tool: the seed's device-status checks and the tool's tabs (empty where the seed holds none).
        router.rpc(DiagnosticToolServiceApi::class, "GetDeviceStatusConfig") { _: GetDeviceStatusConfigRequest ->
            state.proto(state["device_status_config"], GetDeviceStatusConfigResponse::class.java)
        }
        router.rpc(DiagnosticToolServiceApi::class, "GetDiagnosticTool") { _: GetDiagnosticToolRequest ->
            state.proto(state["diagnostic_tool"], GetDiagnosticToolResponse::class.java)
        }
        // Onboarding: the seed's sign-up steps in order; a posted step is kept and the next one answers.
        router.get("/sign_up/step") { signUpStep(state)?.let { data(it) } ?: Reply.notFound() }
        router.post("/sign_up/step") {
            val signUp = state.obj("sign_up")
            if (bodyJson()["step"] != signUpStep(state)?.get("current_step")) return@post refused("That step is not the current one", 422)
            state.list("sign_up_posts") += bodyJson()
            signUp["at"] = ((signUp["at"] as? Number)?.toInt() ?: 0) + 1
            signUpStep(state)?.let { data(it) } ?: Reply.notFound()
        }
        // Onboarding's server-driven sub-screens: the seed's "onboarding_screens" (a 404 where it holds none).
        router.rpc(VehicleModalitySelectionServiceApi::class, "GetVehicleModalitySelection") { _: GetVehicleModalitySelectionRequest ->
            onboardingScreen(state, "vehicle_modality_selection", GetVehicleModalitySelectionResponse::class.java)
        }
        router.rpc(WelcomeIntroServiceApi::class, "GetWelcomeIntro") { _: GetWelcomeIntroRequest ->
            onboardingScreen(state, "welcome_intro", GetWelcomeIntroResponse::class.java)
        }
        router.rpc(VirtualProvisioningServiceApi::class, "GetVirtualProvisioning") { _: GetVirtualProvisioningRequest ->
            onboardingScreen(state, "virtual_provisioning", GetVirtualProvisioningResponse::class.java)
        }
        router.patch("/sign_up/update_email") {
            val email = bodyJson()["email"]?.toString()?.takeIf { it.isNotBlank() } ?: return@patch refused("Enter an email", 422)
            state.obj("driver")["email"] = email
            Reply.empty(204)
        }
        // The rating prompt was seen: the shopper isn't offered it again.
        router.post("/driver/app_review_prompts") {
            state.obj("driver")["can_see_app_review_prompt"] = false
            Reply.empty(200)
        }
        router.post("/oauth/revoke") {
            val token = bodyJson()["token"]
            state.list("tokens").remove(token)
            state.list("refresh_tokens").remove(token)
            Reply.empty(200)
        }
    }

    /** The sign-up step the shopper is at. */
    private fun signUpStep(state: State): Map<String, Any?>? {
        val signUp = state.obj("sign_up")
        return signUp.objects("steps").getOrNull((signUp["at"] as? Number)?.toInt() ?: 0)
    }

    /** An onboarding sub-screen of the seed, its buttons' actions packed as Any ("@type" the action's message). */
    private fun <T : Message<*, *>> onboardingScreen(state: State, key: String, type: Class<T>): T {
        val tree = state.obj("onboarding_screens")[key] ?: throw RpcFailure(404, "not_found", "no $key screen")
        val actions = listOf(OnboardingTransition.ADAPTER, SubmitVehicleModalityAction.ADAPTER, AddToWalletAction.ADAPTER)
        return state.moshi.newBuilder().add(WireJsonAdapterFactory().plus(actions)).build().adapter(type).fromJsonValue(tree)!!
    }

    /** A tracking choice made: kept under [key], and the picker isn't offered again. */
    private fun saveTrackingChoice(holder: MutableMap<String, Any?>, key: String, optedOut: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val choices = holder.getOrPut(key) { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>
        choices["opted_out"] = optedOut
        holder.remove("privacy_choice_picker")
    }

    /** A code for a phone number or email address, kept for the run; the session id names the subject. */
    private fun Call.sendCode(state: State, subject: Any?): Reply {
        val to = subject?.toString()?.takeIf { it.isNotBlank() } ?: return refused("phone_number or email is missing", 422)
        val sid = "sid-${state.newId()}"
        state.codes[to] = code()
        state.obj("auth_sessions")[sid] = to
        return data(mapOf("sid" to sid, "next_code_at_unix_seconds" to System.currentTimeMillis() / 1000 + 30))
    }

    /** The code sent to the subject in this session gives an assertion (once); any other is refused. */
    private fun Call.verifyCode(state: State, subject: Any?): Reply {
        val body = bodyJson()
        val to = subject?.toString()
        if (to == null || state.obj("auth_sessions")[body["sid"]] != to || state.codes[to] != body["code"]) {
            return refused("That code is not valid", 403)
        }
        state.codes.remove(to)
        return data(mapOf("assertion" to assertion(state, to)))
    }

    /** A new access and refresh token, as /oauth/token.json answers; the backend knows them from then on. */
    fun issueTokens(state: State): Map<String, Any?> {
        val access = "access-${state.newId()}"
        val refresh = "refresh-${state.newId()}"
        state.list("tokens") += access
        state.list("refresh_tokens") += refresh
        return mapOf("access_token" to access, "refresh_token" to refresh, "expires_in" to 7 * 24 * 3600)
    }

    /** An assertion for a verified phone number or email address, which /oauth/token.json takes once. */
    fun assertion(state: State, subject: String): String =
        "assertion-${state.newId()}".also { state.list("assertions") += it }

    /** Whether the request carries a token this backend issued. */
    fun Call.signedIn(state: State): Boolean =
        header("Authorization")?.substringAfter(' ')?.let { it in state.list("tokens") } == true

    fun Call.refused(message: String, status: Int): Reply =
        json(mapOf("meta" to mapOf("error_message" to message)), status)

    /** A six-digit code. */
    fun code(): String = (100_000 + random.nextInt(900_000)).toString()

    /** Two phone numbers are one when their last ten digits are. */
    fun samePhone(a: Any?, b: Any?): Boolean {
        val x = a?.toString()?.filter(Char::isDigit)?.takeLast(10)
        return !x.isNullOrEmpty() && x == b?.toString()?.filter(Char::isDigit)?.takeLast(10)
    }

    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.objects(key: String): List<MutableMap<String, Any?>> =
        (this[key] as? List<*>).orEmpty().filterIsInstance<MutableMap<String, Any?>>()
}
