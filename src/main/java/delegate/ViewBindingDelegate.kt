/*
 * A property delegate that finds an activity's view binding on first read. It calls the binding
 * class's static bind(View) by reflection and caches the result in binding. The activity must
 * already have set its content view.
 */
package delegate

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** An activity's binding, bound on first use to the layout the activity has set as content. */
class ViewBindingDelegate<T : ViewBinding>(
    private val type: Class<T>,
    private val activity: Activity,
) : ReadOnlyProperty<Any, T> {
    private var binding: T? = null

    /**
     * The first child of android.R.id.content is the root of the layout the activity set as
     * content. Later reads return the cached binding without searching again.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): T = binding ?: type
        .getMethod("bind", View::class.java)
        .invoke(null, activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        .let { type.cast(it)!! }
        .also { binding = it }
}
