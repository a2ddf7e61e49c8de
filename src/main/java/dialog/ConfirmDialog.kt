/*
 * A two-button question dialog: callers set the title, message, button texts and listeners, then
 * show it, and initView copies them into the layout once. Fields changed after the view is built
 * do not reach the screen. The buttons only call the listeners and nothing here closes the dialog,
 * so a listener that should close it must dismiss it itself.
 */
package dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.base.BaseDialogFragment
import com.blankj.utilcode.util.SizeUtils
import com.example.game.R

/** A question with a cancel and a confirm button, [widthDp] x [heightDp] in size. */
class ConfirmDialog(widthDp: Int = 272, heightDp: Int = 180) : BaseDialogFragment() {
    var title = ""
    var cancelText = "取消"
    var confirmText = "确定"
    var negativeListener: () -> Unit = {}
    var positiveListener: () -> Unit = {}
    private var message = ""

    init {
        // Sizes are converted from dp to pixels once, at construction; at a density of 2 the
        // default 272 x 180 becomes 544 x 360.
        width = SizeUtils.dp2px(widthDp.toFloat())
        height = SizeUtils.dp2px(heightDp.toFloat())
    }

    fun setMessage(text: String) {
        message = text
    }

    fun setContent(text: String) = setMessage(text)

    fun setNegativeText(text: String) {
        cancelText = text
    }

    fun setPositiveText(text: String) {
        confirmText = text
    }

    override fun getLayoutId(): Int = R.layout.dialog_confirm

    override fun initView(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_title).apply {
            text = title
            isVisible = title.isNotEmpty()
        }
        view.findViewById<TextView>(R.id.tv_content).text = message
        view.findViewById<TextView>(R.id.tv_cancel).apply {
            text = cancelText
            setOnClickListener { negativeListener() }
        }
        view.findViewById<TextView>(R.id.tv_confirm).apply {
            text = confirmText
            setOnClickListener { positiveListener() }
        }
    }
}
