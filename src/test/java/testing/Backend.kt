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
    val server = BackendServer(ParamUtils.encryptKey, ParamUtils.appKey)

    override fun before() {
        ParamUtils.setDomain("http://127.0.0.1:${server.start(0)}/")
        UserSession.token = ""
    }

    override fun after() = server.stop()
}

/** Runs the main looper until [data] holds a value (10 s at most), and gives it. */
fun <T> await(data: LiveData<T>): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (data.value == null && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    return data.value ?: throw AssertionError("no value")
}

/** Runs the main looper until [value] gives a value that is not null or false (10 s at most), and gives it. */
fun <T : Any> awaitThat(value: () -> T?): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.takeIf { it != false }?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("no value")
}
