/*
 * Runs the in-process BackendServer as a JUnit rule. Before each test it starts the server on a
 * port the system picks, points ParamUtils' domain at it and empties UserSession; after the test
 * it stops the server. The top-level helpers beside it wait for work that the app posts to the
 * main looper, polling every 10 ms for at most 10 seconds.
 */
package testing

import android.os.Looper
import androidx.lifecycle.LiveData
import backend.BackendServer
import com.live.lib.base.http.ParamUtils
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import session.UserSession

/** The backend stand-in in this process on a free port, with the app's domain setting pointed at it. */
class Backend : ExternalResource() {
    /**
     * Built with the app's own keys, so the bodies the app and the server encrypt for each other
     * match.
     */
    val server = BackendServer(ParamUtils.encryptKey, ParamUtils.appKey)

    private var port = 0

    override fun before() {
        // Port 0 asks for any free port; the port actually bound is kept for the URLs below.
        port = server.start(0)
        ParamUtils.setDomain("http://127.0.0.1:$port/")
        UserSession.token = ""
        UserSession.userId = 0
        UserSession.name = null
        // ARouter starts screens from the application it was first set up with, which under
        // Robolectric is an earlier test's: point it at this test's.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, org.robolectric.RuntimeEnvironment.getApplication())
    }

    override fun after() = server.stop()

    /** The SMS code last sent to [phone] for [scene], as the stand-in's test/smsCode path gives it. */
    fun smsCode(phone: String, scene: String): String {
        val body = java.net.URL("http://127.0.0.1:$port/test/smsCode?phone=$phone&scene=$scene").readText()
        val crypt = com.google.gson.JsonParser.parseString(body).asJsonObject.get("cryptBody").asString
        return com.google.gson.JsonParser.parseString(crypto.CryptUtils.decrypt(crypt, ParamUtils.encryptKey)).asString
    }
}

/** The text of the last toast shown (utilcode's ToastUtils puts it in a custom view). */
fun lastToast(): String? {
    // Idling first shows toasts still queued on the main looper. Text from the custom view's
    // message TextView wins over the shadow's plain toast text.
    shadowOf(Looper.getMainLooper()).idle()
    val toast = org.robolectric.shadows.ShadowToast.getLatestToast() ?: return null
    return (toast.view?.findViewById<android.widget.TextView>(android.R.id.message)?.text
        ?: org.robolectric.shadows.ShadowToast.getTextOfLatestToast())?.toString()
}

/** Runs the main looper until [done] holds (10 s at most). */
fun until(done: () -> Boolean) = idleUntil(done)

/** Runs the main looper until [data] holds a value (10 s at most), and gives it. */
fun <T> await(data: LiveData<T>): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (data.value == null && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    // Times out with an AssertionError if the LiveData still holds null, so a missing answer fails
    // the test instead of hanging.
    return data.value ?: throw AssertionError("no value")
}

/** Runs the main looper until [value] gives a value that is not null or false (10 s at most), and gives it. */
fun <T : Any> awaitThat(value: () -> T?): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        // false counts as no value yet, so a Boolean check waits until it turns true.
        value()?.takeIf { it != false }?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("no value")
}
