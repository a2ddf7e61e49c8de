/*
 * Pager and title-row helpers built on ViewPager2 and MagicIndicator. bindFragments fills the
 * pager with fragment pages. setupIndicator gives the indicator a CommonNavigator whose titles
 * switch the pager when tapped. bindIndicator forwards the pager's scroll and selection events
 * back to the indicator. Each link runs only one way, so a screen needs both setupIndicator and
 * bindIndicator for taps and swipes to stay in step.
 */
package indicator

import android.content.Context
import android.util.TypedValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.simple.player.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/** The pager shows [fragments], one page each, kept by [activity]. */
fun ViewPager2.bindFragments(activity: FragmentActivity, fragments: List<Fragment>) {
    adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount() = fragments.size
        // Pages are the list's own fragment instances, and the page count is the list size.
        override fun createFragment(position: Int) = fragments[position]
    }
}

/**
 * [titles] over the pager's pages in [indicator], a line under the current one (its width by
 * [indicatorMode], a LinePagerIndicator mode). A tapped title shows its page, scrolling there when
 * [anim]; the row keeps the current title at [scrollPivotX] of its width. Colours are resources'
 * colour values; by default dark selected, grey otherwise.
 */
fun ViewPager2.setupIndicator(
    context: Context,
    titles: List<String>,
    indicator: MagicIndicator,
    anim: Boolean = false,
    scrollPivotX: Float = 0.5f,
    textSize: Int = 16,
    normalColor: Int? = null,
    selectedColor: Int? = null,
    indicatorMode: Int = LinePagerIndicator.MODE_WRAP_CONTENT,
) {
    // Inside apply and the anonymous adapters, this names the navigator or the title view, so the
    // pager is captured here for the click listener.
    val pager = this
    indicator.setNavigator(CommonNavigator(context).apply {
        setScrollPivotX(scrollPivotX)
        setAdapter(object : CommonNavigatorAdapter() {
            // The title count comes from titles alone, not from the pager's adapter.
            override fun getCount() = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView = SimplePagerTitleView(context).apply {
                text = titles[index]
                setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                setNormalColor(normalColor ?: ColorUtils.getColor(R.color.color_ff999999))
                setSelectedColor(selectedColor ?: ColorUtils.getColor(R.color.color_ff232323))
                // With anim false, the pager jumps straight to the page.
                setOnClickListener { pager.setCurrentItem(index, anim) }
            }

            override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
                setMode(indicatorMode)
                setLineHeight(SizeUtils.dp2px(2f).toFloat())
                // The 16 dp width is used only when the mode asks for an exact width; in
                // wrap-content mode the line follows the title text.
                setLineWidth(SizeUtils.dp2px(16f).toFloat())
                setRoundRadius(SizeUtils.dp2px(1f).toFloat())
                setColors(ColorUtils.getColor(R.color.color_fffe2442))
            }
        })
    })
}

/** [indicator] follows the pager's scrolling and page changes. */
fun ViewPager2.bindIndicator(indicator: MagicIndicator) {
    // Each call adds another callback, and none is removed here.
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)

        override fun onPageSelected(position: Int) = indicator.onPageSelected(position)

        override fun onPageScrollStateChanged(state: Int) = indicator.onPageScrollStateChanged(state)
    })
}
