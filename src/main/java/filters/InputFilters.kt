/*
 * Text field filters: a length cap that carries a callback slot, and a filter that strips chosen
 * characters from each edit.
 */
package filters

import android.text.InputFilter
import android.text.Spanned

/** At most [max] characters. */
class MaxLengthFilter(max: Int) : InputFilter.LengthFilter(max) {
    /** The owner's callback (a [app.player.glue.MultiCallback] that has no branch for a cut input). */
    var callback: Any? = null
}

/** Drops the given [breaks] (e.g. '\n', '\r') from what is typed or pasted. */
class LineBreakFilter(private vararg val breaks: Char) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val part = source.subSequence(start, end)
        // Returning null keeps the edit as typed. Otherwise the returned text, without the break
        // characters, replaces it, so a pasted a, line break, b becomes ab.
        if (part.none { it in breaks }) return null
        return part.filterNot { it in breaks }
    }
}
