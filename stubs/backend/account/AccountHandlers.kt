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
import java.security.SecureRandom

object AccountHandlers : Area {
    private val random = SecureRandom()

    override fun install(router: Router, state: State) {
        router.get("/we") { data(state.obj("we")) }
        router.get("/me.json") { if (signedIn(state)) data(state.obj("driver")) else refused("not signed in", 401) }

        router.post("/phone_auth/send_code") {
            val phone = bodyJson()["phone_number"]?.toString() ?: return@post refused("phone_number is missing", 422)
            val sid = "sid-${state.newId()}"
            state.codes[phone] = code()
            state.obj("auth_sessions")[sid] = phone
            data(mapOf("sid" to sid, "next_code_at_unix_seconds" to System.currentTimeMillis() / 1000 + 30))
        }
        router.post("/phone_auth/verify_code") {
            val body = bodyJson()
            val phone = body["phone_number"]?.toString()
            if (phone == null || state.obj("auth_sessions")[body["sid"]] != phone || state.codes[phone] != body["code"]) {
                return@post refused("That code is not valid", 403)
            }
            state.codes.remove(phone)
            data(mapOf("assertion" to assertion(state, phone)))
        }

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
        router.post("/oauth/revoke") {
            val token = bodyJson()["token"]
            state.list("tokens").remove(token)
            state.list("refresh_tokens").remove(token)
            Reply.empty(200)
        }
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
}
