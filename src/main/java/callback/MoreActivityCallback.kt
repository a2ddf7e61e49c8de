/*
 * Passes the tags picked in the tag dialog unchanged to MoreActivity's onTagsPicked.
 */
package callback

import app.dialog.TagDialog
import com.simple.player.bean.Chlid
import com.simple.player.component.activity.MoreActivity

/** The tags picked in the tag dialog filter [activity]'s videos. */
class MoreActivityCallback(private val activity: MoreActivity) : TagDialog.OnTagSelectListener {
    override fun onTagsSelected(tags: List<Chlid>) = activity.onTagsPicked(tags)
}
