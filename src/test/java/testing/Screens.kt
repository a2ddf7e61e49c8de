/*
 * Helpers for driving screens in Robolectric tests: tapping past click debouncing, waiting for
 * toasts, taking the activity the app starts next, opening the main screen on a tab, signing in as
 * a guest and answering the country picker. Each one waits by running the main looper through
 * until, awaitThat or idleUntil.
 */
package testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.simple.gallery.component.activity.GalleryMainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Taps [id] past the screens' 500 ms click debouncing and, given [toast], waits for that toast. */
fun Activity.tap(id: Int, toast: String? = null) {
    findViewById<View>(id).tap()
    if (toast == null) return
    until { lastToast() == toast }
    assertEquals(toast, lastToast())
}

/** Taps this view past the screens' 500 ms click debouncing. */
fun View.tap() {
    // Advances the looper's clock by 510 ms, just over the 500 ms debounce window, before the
    // click.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(510))
    performClick()
}

/** Waits for the app to start an activity, which has to be a [type], and builds and sets it up. */
fun <T : Activity> opened(type: Class<T>): T = openedController(type).get()

/** As [opened], giving the activity's controller (to re-create the screen, as a rotation does). */
fun <T : Activity> openedController(type: Class<T>): ActivityController<T> {
    // nextStartedActivity removes the intent it returns, so each started activity can be taken
    // only once, and the one taken must be of the expected class.
    val intent = awaitThat { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
    assertEquals(type.name, intent.component!!.className)
    return Robolectric.buildActivity(type, intent).setup()
}

/** Starts the main screen and taps its bottom tab [tab]: the screen and the tab's [type] fragment. */
fun <F : Fragment> mainTab(tab: Int, type: Class<F>): Pair<GalleryMainActivity, F> {
    val screen = Robolectric.buildActivity(GalleryMainActivity::class.java).setup().get()
    screen.findViewById<View>(tab).performClick()
    // single fails unless exactly one fragment of that type is attached after the tap.
    return screen to screen.supportFragmentManager.fragments.filterIsInstance(type).single()
}

/** Starts the launcher as a new user would (empty session): the app signs in as a guest, whose record this gives. */
fun Backend.guest(): com.google.gson.JsonObject {
    // With an empty token the main screen signs in as a guest. The wait ends once both a user id
    // and a token are set, and the server record is then found by that token.
    session.UserSession.token = ""
    Robolectric.buildActivity(GalleryMainActivity::class.java).setup()
    idleUntil { session.UserSession.userId > 0 && session.UserSession.token.isNotEmpty() }
    return server.user("token", session.UserSession.token)
}

/** Taps the zone view [id], checks the country picker opened with request 111, and answers China (+86). */
fun Activity.pickChina(id: Int) {
    tap(id)
    val picker = shadowOf(this).nextStartedActivityForResult
    assertEquals(111, picker.requestCode)
    // The result carries the country as JSON with code 86, which the screen receives as if the
    // picker had returned it.
    shadowOf(this).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("country", "{\"code\":86,\"name\":\"中国\"}"))
}
