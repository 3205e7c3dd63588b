/*
 * Stand-in for the vendor's server (upgrade.downloader.example, account.downloader.example and
 * account.service.example; see StandInServer.kt), with its data in stubs/data/vendor.json. Sign-in is a
 * plain stand-in: the accounts of the data file, sessions and records kept in memory, and every account
 * unpaid (pro false, plan "Free", no paid plan exists here).
 *
 * Routes (JSON bodies as the app's request beans; envelope {code, msg, data} as ApiResponse, success 200):
 * - POST /getVersion {appName, currentVersion} (JSON or form): UpdateAppBean {status "200" when the data's
 *   latestVersion is newer, else "201"; "404" for an unknown app; targetVersion, mustUpdate (current below
 *   minimumVersion), apkUrl, updateInfo {language: release notes}}.
 * - POST /block: CheckRegionBean {block}: the region of the caller's address (regionsByAddress; a test may
 *   name the region with the system property standin.region) is in blockedRegions.
 * - POST /get_url_patterns: {code, msg, data {patterns[]}}.
 * - POST /check_url_download {appName, url}: {code, msg, data {valid}}: the URL against those patterns,
 *   answered after the system property standin.checkDelay (ms, none when unset), as a slow network would.
 * - POST /getAppBeiPayload: text: Base64 of the hex codes of JSON {code 200, data: the data's beiPayload}.
 * - POST /prod-api/external/externalLogin RequestLogin: AccountResultBean {code, msg, data
 *   AccountResultDataBean {token, paySuccess false, subscriptionLevel 0, userCenter, planName "Free",
 *   pro false, subscription false}}; a wrong password or unknown account: code 401 with msg, no data.
 *   A new sign-in ends the account's earlier session (one device an account).
 * - POST /prod-api/external/firstOpenDeviceRecord RequestLogDeviceRecord: UniversalBean {code 200, msg}.
 * - POST /prod-api/external/proFirstLoginRecord (header authorization "Bearer TOKEN"): {code 200} for a
 *   signed-in token, else {code 401}.
 * - GET /prod-api/external/checkDeviceLoginStatus/DEVICE (header Authorization "Bearer TOKEN"): HTTP 200
 *   with AccountResultBean: code 200 and the account's data when TOKEN is the session of DEVICE, else 401.
 * - GET /apk/FILE: the update package named by apkFile (a small zip naming the app and version).
 */
package standin

import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.json.JSONArray
import org.json.JSONObject

internal object Vendor {
    private val config by lazy { data("vendor.json") }
    private val patterns by lazy { config.getJSONArray("urlPatterns").let { a -> (0 until a.length()).map { a.getString(it) } } }

    private class Session(val username: String, val token: String, val deviceIdentifier: String)

    /** Signed-in sessions by username. */
    private val sessions = HashMap<String, Session>()

    /** What the records routes were sent, in order. */
    private val deviceRecords = ArrayList<JSONObject>()
    private val proFirstLoginRecords = ArrayList<JSONObject>()

    private const val API = "/prod-api/external/"

    fun answer(r: Request): Reply? = when {
        r.method == "POST" && r.path == "/getVersion" -> version(r.json())
        r.method == "POST" && r.path == "/block" -> block(r)
        r.method == "POST" && r.path == "/get_url_patterns" -> envelope(200, JSONObject().put("patterns", JSONArray(patterns)))
        r.method == "POST" && r.path == "/check_url_download" -> {
            System.getProperty("standin.checkDelay")?.toLongOrNull()?.let { Thread.sleep(it) }
            val url = r.json().optString("url")
            if (url.isEmpty()) envelope(400, null, "url is required")
            else envelope(200, JSONObject().put("valid", patterns.any { Regex(it).containsMatchIn(url) }))
        }
        r.method == "POST" && r.path == "/getAppBeiPayload" -> {
            val payload = JSONObject().put("code", 200).put("data", config.getString("beiPayload")).toString()
            Reply.text(Base64.getEncoder().encodeToString(payload.map { "%02x".format(it.code) }.joinToString("").toByteArray()))
        }
        r.method == "POST" && r.path == API + "externalLogin" -> login(r.json())
        r.method == "POST" && r.path == API + "firstOpenDeviceRecord" -> {
            val record = r.json()
            if (record.optString("deviceIdentifier").isEmpty()) envelope(400, null, "deviceIdentifier is required")
            else synchronized(this) { deviceRecords.add(record); envelope(200, null) }
        }
        r.method == "POST" && r.path == API + "proFirstLoginRecord" -> synchronized(this) {
            if (session(r.header("authorization")) == null) envelope(401, null, "Unauthorized")
            else { proFirstLoginRecords.add(r.json()); envelope(200, null) }
        }
        r.method == "GET" && r.path.startsWith(API + "checkDeviceLoginStatus/") -> synchronized(this) {
            val device = r.path.removePrefix(API + "checkDeviceLoginStatus/")
            val session = session(r.header("Authorization"))?.takeIf { it.deviceIdentifier == device }
            if (session == null) envelope(401, null, "Login expired, please sign in again")
            else envelope(200, accountData(session.token))
        }
        r.method == "GET" && r.path.startsWith("/apk/") -> apk(r.path.removePrefix("/apk/"))
        else -> null
    }

    private fun envelope(code: Int, data: JSONObject?, msg: String = "success") =
        Reply.json(JSONObject().put("code", code).put("msg", msg).put("data", data ?: JSONObject.NULL))

    private fun apps() = config.getJSONObject("apps").let { apps -> apps.keys().asSequence().map { it to apps.getJSONObject(it) } }

    /** Compares dotted versions part by part (a missing or non-numeric part counts 0). */
    private fun compare(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        return (0 until maxOf(x.size, y.size)).map { (x.getOrNull(it) ?: 0).compareTo(y.getOrNull(it) ?: 0) }.firstOrNull { it != 0 } ?: 0
    }

    private fun version(body: JSONObject): Reply {
        val app = config.getJSONObject("apps").optJSONObject(body.optString("appName"))
            ?: return Reply.json(JSONObject().put("status", "404").put("targetVersion", "").put("mustUpdate", false)
                .put("apkUrl", "").put("updateInfo", JSONObject()))
        val current = body.optString("currentVersion")
        val latest = app.getString("latestVersion")
        return Reply.json(JSONObject()
            .put("status", if (compare(latest, current) > 0) "200" else "201")
            .put("targetVersion", latest)
            .put("mustUpdate", compare(current, app.getString("minimumVersion")) < 0)
            .put("apkUrl", app.getString("apkUrl"))
            .put("updateInfo", app.getJSONObject("releaseNotes")))
    }

    private fun block(r: Request): Reply {
        val region = System.getProperty("standin.region") ?: config.getJSONObject("regionsByAddress").optString(r.remoteAddress)
        val blocked = config.getJSONArray("blockedRegions")
        return Reply.json(JSONObject().put("block", (0 until blocked.length()).any { blocked.getString(it) == region }))
    }

    private fun accountData(token: String) = JSONObject()
        .put("token", token)
        .put("paySuccess", false)
        .put("subscriptionLevel", 0)
        .put("userCenter", config.getString("userCenter"))
        .put("planName", "Free")
        .put("pro", false)
        .put("subscription", false)

    private fun session(authorization: String?): Session? =
        authorization?.removePrefix("Bearer ")?.let { token -> sessions.values.firstOrNull { it.token == token } }

    private fun login(body: JSONObject): Reply {
        val username = body.optString("username")
        val accounts = config.getJSONArray("accounts")
        val known = (0 until accounts.length()).map { accounts.getJSONObject(it) }.any {
            it.getString("username").equals(username, ignoreCase = true) && it.getString("password") == body.optString("password")
        }
        if (!known) {
            return Reply.json(JSONObject().put("code", 401).put("msg", "Incorrect email or password").put("data", JSONObject.NULL))
        }
        val session = Session(username.lowercase(), UUID.randomUUID().toString(), body.optString("deviceIdentifier"))
        synchronized(this) { sessions[session.username] = session }
        return Reply.json(JSONObject().put("code", 200).put("msg", "success").put("data", accountData(session.token)))
    }

    private fun apk(name: String): Reply? {
        val (appName, app) = apps().firstOrNull { it.second.getString("apkFile") == name } ?: return null
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use {
            it.putNextEntry(ZipEntry("version.txt"))
            it.write("$appName ${app.getString("latestVersion")}\n".toByteArray())
            it.closeEntry()
        }
        return Reply(200, "application/vnd.android.package-archive", zip.toByteArray())
    }
}
