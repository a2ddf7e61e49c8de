/*
 * Starts the app from its manifest under Robolectric at a 360 by 640 dp size. For each launcher
 * activity in its package, it sets the activity up, lets the backend's answers arrive and prints
 * the visible view tree. It then draws the screen and its open dialogs into a PNG under target.
 * Only start runs; owner and printTree serve it.
 */
package start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import com.live.lib.base.http.ParamUtils
import java.io.File

/**
 * The program's start on this host (tools/start.sh; left out of the test run): the app from its
 * manifest, then its launchers, printing what each screen shows and drawing it, at a phone's size
 * once the backend's answers are in, to target/screen-<launcher>.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Prints the application class and the channel id and domain ParamUtils holds, so the
        // output shows what the run talks to.
        println("started ${app.javaClass.name}: chid=${ParamUtils.getChid()} domain=${ParamUtils.domain}")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        for (info in app.packageManager.queryIntentActivities(launcher, 0)) {
            val name = info.activityInfo.name
            // A launcher named in the manifest whose class cannot be loaded is reported and
            // skipped rather than failing the run.
            val type = runCatching { Class.forName(name) }.getOrNull()
            if (type == null) {
                println("launcher $name: not built yet")
                continue
            }
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(type as Class<android.app.Activity>).setup().get()
            // The backend answers on other threads; their results run on the main looper.
            val until = System.currentTimeMillis() + 3_000
            // The condition only looks at the clock, so this pumps the main looper for the full 3
            // seconds, well inside idleUntil's 10 second cap.
            testing.idleUntil { System.currentTimeMillis() >= until }
            println("launcher $name shows:")
            val screen = activity.window.decorView
            printTree(screen, "  ")
            // A view that was never laid out can be 0 wide or high, and createBitmap rejects a
            // zero size, so each side is at least 1.
            val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            screen.draw(canvas)
            // Dialogs the screen opened (its notices and ads) have windows of their own: drawn on top, centred.
            for (dialog in ShadowDialog.getShownDialogs().filter { it.isShowing && owner(it.context) == activity }) {
                val window = dialog.window!!.decorView
                println("  dialog ${dialog.javaClass.simpleName}:")
                printTree(window, "    ")
                canvas.drawColor(0x99000000.toInt())
                canvas.save()
                canvas.translate((bitmap.width - window.width) / 2f, (bitmap.height - window.height) / 2f)
                window.draw(canvas)
                canvas.restore()
            }
            // The file is named after the activity's simple class name, so a later run overwrites
            // it.
            val picture = File("target/screen-${type.simpleName}.png")
            picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("picture: $picture")
        }
    }

    /**
     * Walks from context through each ContextWrapper's baseContext to the first Activity, or gives
     * null if the chain ends without one.
     */
    private fun owner(context: android.content.Context) =
        generateSequence(context) { (it as? android.content.ContextWrapper)?.baseContext }.firstOrNull { it is android.app.Activity }

    private fun printTree(view: View, indent: String) {
        // A view that is not VISIBLE is skipped with all its children. A TextView's non-empty text
        // is printed in quotes after its class name, and each level of children is indented by two
        // more spaces.
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), "$indent  ")
    }
}
