/*
 * Takes the picker's first result. An empty result, a missing path or a null view model uploads
 * nothing, and cancelling does nothing.
 */
package app.scan

import com.live.lib.liveplus.activity.TouristsModifyInfoActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

/** Uploads the picked (square) picture as the live-side user's new avatar. */
class AvatarPickCallback(private val activity: TouristsModifyInfoActivity) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: MutableList<LocalMedia>) {
        activity.viewModel?.uploadHeaderImg(result.firstOrNull()?.pickedPath ?: return)
    }

    override fun onCancel() {}
}
