/*
 * Shows the account card as a 300dp-wide centred dialog. initView fills it from UserSession and
 * starts building the QR code, and the click setup that runs afterwards wires up saving and a
 * switch to password login.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.BaseDialogFragment
import app.binding.IdCardDialogBinding
import app.click.DispatchingClickListener
import app.qrcode.QrCodeUtils
import app.route.ArouterNavigator
import app.scan.SaveViewPicture
import coil.load
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.simple.player.R
import coroutine.tryCatch
import session.UserSession

/** The account's identity card: its ID and name with a QR code of the ID, to be saved as a picture or left for a login. */
class IdCardDialog : BaseDialogFragment() {
    private lateinit var binding: IdCardDialogBinding

    init {
        width = SizeUtils.dp2px(300f)
        gravity = Gravity.CENTER
    }

    override fun getLayoutId() = R.layout.dialog_id_card

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding = IdCardDialogBinding.bind(view)
        val id = UserSession.userId.toString()
        binding.tvId.text = "ID：$id"
        binding.etAccount.setText(UserSession.name)
        // Both fields are disabled, so the card only displays the account.
        binding.etAccount.isEnabled = false
        binding.etPassword.isEnabled = false
        // The QR code is built from the ID at 160dp. On success Coil loads the bitmap, and on
        // failure the error message is shown as a toast.
        lifecycleScope.tryCatch({ QrCodeUtils.create(id, SizeUtils.dp2px(160f)) }, { binding.ivQr.load(it) }, { ToastUtils.showShort(it.message) })
    }

    override fun initClick() {
        binding.tvSavePic.setOnClickListener(DispatchingClickListener(this))
        binding.tvLogin.setOnClickListener {
            // Opens password login, then closes the card without saving.
            ArouterNavigator.openPasswordLogin(false)
            confirm(false)
        }
    }

    /** Closes the card, saving its picture to the album first when [save]. */
    fun confirm(save: Boolean) {
        // The save runs in the activity's scope, so it is not cancelled when dismiss tears down
        // the dialog.
        if (save) requireActivity().lifecycleScope.tryCatch(SaveViewPicture(binding.root), SaveViewPicture.saved, SaveViewPicture.failed)
        dismiss()
    }
}
