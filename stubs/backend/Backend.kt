/*
 * Stand-in for the app's backend server, which can't be had here: a small HTTP server on this
 * machine's loopback (the JDK's HttpServer and Gson) that answers every call of
 * com.ixmenia.network.ApiService. Settings, links, the referral plan, the web pages and the UPI
 * payee come from backend-data.json beside it; users, deposits and device tokens live in memory.
 * Every call takes a JSON body and answers {"success", "msg", "params"}.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class Backend(port: Int = 0) {
    class User(val user_id: String, val name: String, val mobile: String) {
        val status = "active"
        val referall_code = "IX$user_id"
        var wallet_amount = "0"
    }

    class Deposit(val user_id: String, val amount: String, val invoice_no: String, val order_no: String) {
        val created: String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
        var status = "pending"
        var utrno = ""
    }

    private val gson = Gson()
    private val data = javaClass.getResourceAsStream("/backend-data.json")!!.reader()
        .use { JsonParser.parseReader(it).asJsonObject }
    val users = mutableListOf<User>()
    val deposits = mutableListOf<Deposit>()
    val tokens = mutableMapOf<String, String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    init {
        server.createContext("/") { exchange ->
            val text = exchange.requestBody.reader().readText()
            val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
            val answer = synchronized(this) { answer(exchange.requestURI.path.trim('/'), body) }
            val bytes = gson.toJson(answer ?: fail("No such call")).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    /** Starts serving and returns the base URL for the app's ixmenia.api.url. */
    fun start(): String {
        server.start()
        return "http://127.0.0.1:${server.address.port}/"
    }

    fun stop() = server.stop(0)

    /** Changes the value of the setting with this key, as the backend's admin would. */
    fun setSetting(key: String, value: String) = synchronized(this) {
        settings().first { it["setting_key"].asString == key }.addProperty("setting_value", value)
    }

    private fun answer(call: String, body: JsonObject): Map<String, Any?>? {
        fun field(name: String) = body[name]?.asString ?: ""
        val user = users.firstOrNull { it.user_id == field("user_id") }
        return when (call) {
            "signup" -> signUp(field("name"), field("mobile"))
            "profile" -> if (user == null) fail("No such user") else ok(mapOf("userdata" to user))
            "referral" -> ok(mapOf("referral_setting" to data["referral_setting"]))
            "setting" -> settingsById(field("setting_id")).let {
                ok(mapOf("layout" to it.first()["setting_value"], "setting" to it))
            }
            "setting/marquee" -> ok(mapOf("setting" to settingsById(field("setting_id")).first()))
            "setting/popup" -> ok(mapOf("setting" to settingsById(field("setting_id"))))
            "extradetails" -> ok(mapOf(
                "app_share" to setting("App Share"),
                "app_chart" to setting("App Chart"),
                "app_update" to setting("App Update")
            ))
            "withdrawmethod" -> ok(mapOf("setting" to setting("Withdraw Method")))
            "paymentsetting" -> ok(mapOf("setting" to setting("Payment Setting")))
            "payment/add" -> if (user == null) fail("No such user") else addDeposit(user, field("amount"))
            "payment/verify" -> verify(user, field("invoice_no"), field("order_no"), field("utrno"))
            "payment/list" -> ok(deposits.filter { it.user_id == user?.user_id })
            "fcmtoken" -> {
                tokens[field("user_id")] = field("device_token")
                ok(null)
            }
            "page" -> data["pages"].asJsonObject[field("page_id")]?.let { ok(it) } ?: fail("No such page")
            else -> null
        }
    }

    private fun signUp(name: String, mobile: String): Map<String, Any?> {
        if (name.isEmpty() || mobile.isEmpty()) return fail("Name and mobile are required")
        val user = users.firstOrNull { it.mobile == mobile }
            ?: User((users.size + 1).toString(), name, mobile).also { users += it }
        return ok(mapOf("user_id" to user.user_id, "mobile" to user.mobile, "status" to user.status))
    }

    private fun addDeposit(user: User, amount: String): Map<String, Any?> {
        if ((amount.toIntOrNull() ?: 0) <= 0) return fail("Invalid amount")
        val number = deposits.size + 1
        val deposit = Deposit(user.user_id, amount, "INV%05d".format(number), "ORD%05d".format(number))
        deposits += deposit
        val payee = data["upi_payee"].asJsonObject
        val intent = "upi://pay?pa=${payee["pa"].asString}&pn=${payee["pn"].asString}" +
            "&am=$amount&tr=${deposit.order_no}&cu=INR"
        return ok(mapOf(
            "payment" to mapOf("intent" to intent),
            "returnvalue" to mapOf("invoice_no" to deposit.invoice_no, "order_no" to deposit.order_no)
        ))
    }

    /** Marks a pending deposit paid and adds its amount to the user's wallet. */
    private fun verify(user: User?, invoice: String, order: String, utr: String): Map<String, Any?> {
        val deposit = deposits.firstOrNull {
            it.user_id == user?.user_id && it.invoice_no == invoice && it.order_no == order && it.status == "pending"
        } ?: return fail("No pending deposit")
        deposit.status = "paid"
        deposit.utrno = utr
        user!!.wallet_amount = (user.wallet_amount.toInt() + deposit.amount.toInt()).toString()
        return ok(null, "Payment verified")
    }

    private fun settings() = data["settings"].asJsonArray.map { it.asJsonObject }

    private fun settingsById(id: String) = settings().filter { it["id"].asString == id }

    private fun setting(key: String) = settings().first { it["setting_key"].asString == key }

    private fun ok(params: Any?, msg: String = "Success") = mapOf("success" to true, "msg" to msg, "params" to params)

    private fun fail(msg: String) = mapOf("success" to false, "msg" to msg, "params" to null)
}
