/*
 * Renders a chat line on the live public screen. Each bind parses the row's json into a
 * LiveTxtItemEntity, and a null result leaves the row as it was. The sender's identity in
 * textMessageExtra picks the look: identities 0 and 2 show a gradient badge in tv_identity and
 * hide the level view, while any other value hides the badge and shows the level. setContentSpan
 * then writes the name and message into tv_content, and createBackground supplies the badge
 * drawable.
 */
package live.publicscreen

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.lib.base.model.LivePublicScreenProviderMultiEntity
import com.live.lib.base.model.LiveTxtItemEntity
import com.live.lib.base.view.CustomLevelView
import com.live.lib.liveplus.R
import com.noober.background.drawable.DrawableCreator
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils

@SuppressLint("ResourceType")
class TxtScreenProvider : BaseItemProvider<LivePublicScreenProviderMultiEntity>() {

    override val layoutId: Int get() {
        return R.layout.live_adapter_item_txt
    }

    override val itemViewType: Int get() {
        return LivePublicScreenProviderMultiEntity.TXT_TYPE
    }

    override fun convert(helper: BaseViewHolder, data: LivePublicScreenProviderMultiEntity) {
        GsonUtils.fromJson(data.json, LiveTxtItemEntity::class.java)?.run {
            val tvContent = helper.getView<TextView>(R.id.tv_content)
            val tvIdentity = helper.getView<TextView>(R.id.tv_identity)
            val customLevelView = helper.getView<CustomLevelView>(R.id.custom_level)
            // setGone hides the VIP icon only when isVip is exactly 0; any other value shows it.
            helper.setGone(R.id.iv_vip, isVip == 0)
            // Only 0 and 2 are special-cased; every other identity, including unexpected values,
            // falls through to the level-display branch.
            when (textMessageExtra.identity) {
                0 -> {
                    //主播
                    tvIdentity.run {
                        background = createBackground(
                            ColorUtils.getColor(R.color.color_ff6950fb),
                            ColorUtils.getColor(R.color.color_ffb83af3)
                        )
                        text = "主播"
                        visibility = View.VISIBLE
                    }
                    // INVISIBLE rather than GONE keeps the level view's slot in the layout while
                    // the badge is shown.
                    customLevelView.visibility = View.INVISIBLE
                    // The name and the message share one color here; only the else branch passes a
                    // different content color.
                    setContentSpan(
                        tvContent,
                        this,
                        ColorUtils.getColor(R.color.color_ff00fff7),
                        ColorUtils.getColor(R.color.color_ff00fff7)
                    )
                }

                2 -> {
                    tvIdentity.run {
                        background = createBackground(
                            ColorUtils.getColor(R.color.color_ff1481ff),
                            ColorUtils.getColor(R.color.color_ff07a2ff)
                        )
                        text = "房管"
                        visibility = View.VISIBLE
                    }
                    customLevelView.visibility = View.INVISIBLE
                    setContentSpan(
                        tvContent,
                        this,
                        ColorUtils.getColor(R.color.color_ff00ff7b), ColorUtils.getColor(R.color.color_ff00ff7b)
                    )
                }

                else -> {
                    tvIdentity.visibility = View.INVISIBLE
                    customLevelView.run {
                        // The level is read from textMessageExtra, not from the entity's top level
                        // as GiftScreenProvider does.
                        setData(textMessageExtra.level)
                        visibility = View.VISIBLE
                    }
                    setContentSpan(
                        tvContent,
                        this,
                        ColorUtils.getColor(R.color.color_ffffc700),
                        ColorUtils.getColor(R.color.color_white)
                    )
                }
            }
        }
    }

    /**
     * Angle 0 draws the gradient from startColor to endColor, with SizeUtils.dp2px(8f) as the corner
     * radius.
     */
    fun createBackground(@ColorInt startColor: Int, @ColorInt endColor: Int): Drawable {
        return DrawableCreator.Builder()
            .setGradientColor(startColor, endColor)
            .setCornersRadius(SizeUtils.dp2px(8f).toFloat())
            .setGradientAngle(0)
            .build()
    }

    fun setContentSpan(
        tv: TextView,
        entity: LiveTxtItemEntity,
        @ColorInt nameColor: Int,
        @ColorInt contentColor: Int
    ) {
        // each color applies to the segment appended just before it
        val utils = SpanUtils.with(tv)
        // The name is followed by a full-width colon, and this first segment takes nameColor.
        utils.append(entity.name.plus("："))
        utils.setForegroundColor(nameColor)
        utils.append(entity.content)
        // Branches are checked in order, so content containing both phrases gets the first style.
        // Either phrase overrides contentColor for every role and adds an underline: an ordinary
        // user's message containing "我要开通" shows in color_ff00fff7, underlined, instead of white.
        when {
            (entity.content.contains("我要开通")) -> {
                utils.setForegroundColor(ColorUtils.getColor(R.color.color_ff00fff7))
                utils.setUnderline()
            }

            (entity.content.contains("我也要约")) -> {
                utils.setForegroundColor(ColorUtils.getColor(R.color.color_ff00ff7b))
                utils.setUnderline()
            }

            else -> {
                utils.setForegroundColor(contentColor)
            }
        }
        // create() assembles the two segments and sets the result as tv's text.
        utils.create()
    }

}
