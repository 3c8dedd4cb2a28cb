/*
 * Checks how RequestProvider turns HTTP statuses and answer bodies into ApiException codes and
 * messages. A JDK HttpServer answers every path with the status and body last set in the
 * companion. errorOf sets both, runs getSystemInfo through transformData and hands back the
 * ApiException it throws, or null when the call succeeds.
 */
package com.pribezo.chebaobaoinstaller.manager

import com.pribezo.ksdk.network.ApiException
import com.sun.net.httpserver.HttpServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import java.net.InetSocketAddress

/** The app's Retrofit against a local responder that the proxy setting reaches in place of the app's host. */
class RequestProviderTest {
    companion object {
        private lateinit var server: HttpServer
        /**
         * The handler reads these on every request, so errorOf must set them before it makes each
         * call.
         */
        private var status = 200
        private var body = ""

        @BeforeClass
        @JvmStatic
        fun start() {
            // Port 0 takes a free port, and a backlog of 0 uses the system default.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/") { exchange ->
                val bytes = body.toByteArray()
                // The length is the byte count of the UTF-8 body, which differs from its character
                // count for the Chinese messages.
                exchange.sendResponseHeaders(status, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            server.start()
            System.setProperty("http.proxyHost", "127.0.0.1")
            System.setProperty("http.proxyPort", server.address.port.toString())
        }

        @AfterClass
        @JvmStatic
        fun stop() = server.stop(0)
    }

    private fun errorOf(code: Int, answer: String = "{}"): ApiException? {
        status = code
        body = answer
        return try {
            // Only ApiException is caught, so any other failure escapes and fails the test.
            RequestProvider.appRequest.getSystemInfo().transformData().blockingGet()
            null
        } catch (e: ApiException) {
            e
        }
    }

    @Test
    fun handlerMapsEachHttpStatusToItsMessage() {
        // Each entry holds an HTTP status, a body, then the expected code and message. A 400 whose
        // JSON has Message gives code 200 with that text, while a 400 with a "[]" body keeps code
        // 400.
        val expected = listOf(
            Triple(401, "{}", 401 to "登录已过期,请重新登录"),
            Triple(403, "{}", 403 to "没有访问权限"),
            Triple(404, "{}", 404 to "请求地址不存在"),
            Triple(400, """{"Message":"设备号不存在"}""", 200 to "设备号不存在"),
            Triple(400, "[]", 400 to "服务器内部错误"),
            Triple(503, "{}", 503 to "服务器升级中..."),
            Triple(502, "{}", 502 to "服务器内部错误 ")
        )
        for ((code, answer, result) in expected) {
            val e = errorOf(code, answer)!!
            assertEquals("status $code", result, e.code to e.message)
        }
    }

    @Test
    fun okAnswerPassesAndServerStatusBecomesApiException() {
        assertEquals(null, errorOf(200, """{"status":200,"INSTALL_GUIDE":"guide"}"""))
        // When the body's status is 200, the plain call decodes the fields, so INSTALL_GUIDE comes
        // back as "guide".
        assertEquals("guide", RequestProvider.appRequest.getSystemInfo().blockingGet().INSTALL_GUIDE)

        // HTTP 200 still fails when the JSON status is 500, and the body's status and msg become
        // the exception's code and message.
        val e = errorOf(200, """{"status":500,"msg":"手机号已注册"}""")!!
        assertEquals(500 to "手机号已注册", e.code to e.message)
    }
}
