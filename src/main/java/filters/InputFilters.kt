package filters

import android.text.InputFilter
import android.text.Spanned

/** At most [max] characters; [callback] runs each time typed or pasted text had to be cut. */
class MaxLengthFilter(max: Int) : InputFilter.LengthFilter(max) {
    var callback: Runnable? = null

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = super.filter(source, start, end, dest, dstart, dend)
        if (kept != null) callback?.run()
        return kept
    }
}

/** Drops the given [breaks] (e.g. '\n', '\r') from what is typed or pasted. */
class LineBreakFilter(private vararg val breaks: Char) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val part = source.subSequence(start, end)
        if (part.none { it in breaks }) return null
        return part.filterNot { it in breaks }
    }
}
