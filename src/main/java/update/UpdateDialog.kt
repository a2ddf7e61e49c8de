/*
 * A fixed-width, centred dialog built on BaseDialogFragment. initView binds and fills the layout,
 * and initClick wires the close and update buttons. initClick must run after initView, because
 * binding is lateinit.
 */
package update

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import app.base.BaseDialogFragment
import app.binding.VersionUpdateDialogBinding
import com.blankj.utilcode.util.SizeUtils
import com.live.lib.base.model.UpdateData
import com.simple.player.R
import ext.onClick
import ext.openUrl

/** Tells of a newer version: its name and notes; update opens its download, close dismisses. */
class UpdateDialog(private val data: UpdateData?) : BaseDialogFragment() {
    private lateinit var binding: VersionUpdateDialogBinding

    init {
        // Back presses and outside taps do not close it; only the two buttons do.
        isCancelable = false
        width = SizeUtils.dp2px(300f)
        gravity = Gravity.CENTER
    }

    override fun getLayoutId() = R.layout.dialog_version_update

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding = VersionUpdateDialogBinding.bind(view)
        // Tries the name first, then the code, then empty: a null name with code 12 gives "V12",
        // and null data gives "V".
        binding.tvVersion.text = "V${data?.versionName ?: data?.versionCode ?: ""}"
        binding.tvContent.text = data?.content
        binding.clProgressLayout.isVisible = false
    }

    override fun initClick() {
        onClick(binding.ivClose, binding.tvUpdate) {
            when (it) {
                binding.ivClose -> dismiss()
                binding.tvUpdate -> {
                    // The URL is passed even when it is null, and the dialog then closes.
                    requireContext().openUrl(data?.downloadUrl)
                    dismiss()
                }
            }
        }
    }
}
