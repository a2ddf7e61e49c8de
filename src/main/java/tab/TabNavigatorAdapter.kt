/*
 * Gives MagicIndicator's CommonNavigator one SimplePagerTitleView per title and a single line
 * indicator. The selected title is shown at full scale and all the others at minScale. A tap only
 * reports the index to listener; nothing here moves the pager.
 */
package tab

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import app.common.OnItemClickListener
import com.blankj.utilcode.util.SizeUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * [titles] at [textSize] sp, [normalColor]/[selectedColor] ("#RRGGBB"), an unselected title at
 * [minScale] of its size; a tapped title goes to [listener]; a line in [indicatorColor] under the current one.
 */
class TabNavigatorAdapter(
    private val titles: List<String>,
    private val textSize: Int,
    private val normalColor: String,
    private val selectedColor: String,
    private val minScale: Float,
    private val listener: OnItemClickListener,
    private val indicatorColor: Int,
) : CommonNavigatorAdapter() {
    override fun getCount() = titles.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView = object : SimplePagerTitleView(context) {
        override fun onSelected(index: Int, totalCount: Int) {
            super.onSelected(index, totalCount)
            // The scale is reset on selection so that a title shrunk while deselected returns to
            // full size.
            scaleX = 1f
            scaleY = 1f
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            super.onDeselected(index, totalCount)
            // With a minScale of 0.8, an unselected title is drawn at 80% of its width and height;
            // a minScale of 1f turns the effect off.
            scaleX = minScale
            scaleY = minScale
        }
    }.apply {
        text = titles[index]
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, such as a
        // colour missing its leading #.
        setNormalColor(Color.parseColor(normalColor))
        setSelectedColor(Color.parseColor(selectedColor))
        // index is captured separately for each view, so each title reports its own position.
        setOnClickListener { listener.onItemClick(index) }
    }

    override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
        setMode(LinePagerIndicator.MODE_WRAP_CONTENT)
        setLineHeight(SizeUtils.dp2px(2f).toFloat())
        setColors(indicatorColor)
    }
}
