/*
 * Handles taps on a BannerViewPager's pages by reading the tapped item back from the pager's
 * current data list and acting on it according to type. The type must match the kind of items the
 * pager was created with. Type 0 opens a game by id. Type 1 routes a BannerBean to an in-app web
 * view or an external link. Type 2 logs an analytics event and then follows the item's jump URL.
 * Every other type reports a click event through the host activity's lifecycleScope and then
 * follows the item's link. Each branch does nothing when the view is null or the list is empty.
 */
package app.adapter

import app.ext.jumpLink
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.route.ArouterNavigator
import com.alibaba.android.arouter.launcher.ARouter
import app.event.EventSendAction
import coroutine.tryCatch
import ext.openUrl
import com.live.lib.base.model.BannerBean
import com.live.lib.base.model.Game
import com.simple.gallery.bean.ListInfo
import com.simple.player.bean.BannersListBean
import com.simple.player.bean.EventBean
import com.simple.player.bean.SplashAdBean
import com.umeng.analytics.MobclickAgent
import com.zhpan.bannerview.BannerViewPager

class BannerClickListener(
    val pager: BannerViewPager<*>,
    val type: Int
) : BannerViewPager.OnPageClickListener {
    /**
     * position indexes pager.data directly, so it is assumed to be within the list the pager
     * holds.
     */
    override fun onPageClick(v: View?, position: Int) {
        when(type) {
            0 -> {
                if (v==null) return
                val datas = pager.data
                if (datas.isNullOrEmpty()) return
                (datas[position] as Game?)?.apply {
                    ArouterNavigator.openGame(game_id.toString())
                }
            }
            1 -> {
                if (v==null) return
                val datas = pager.data
                if (datas.isNullOrEmpty()) return
                (datas[position] as BannerBean?)?.apply {
                    // jumpType values other than "inner" and "outter" do nothing.
                    when (jumpType) {
                        "inner" -> {
                            ARouter.getInstance().build("/tourists/web_view")
                                .withString("title", title)
                                .withString("url", url)
                                .navigation()
                        }
                        "outter" -> {
                            v.context.jumpLink(url)
                        }
                    }
                }
            }
            2 -> {
                if (v==null) return
                val datas = pager.data
                if (datas.isNullOrEmpty()) return
                val banner = datas[position] as ListInfo
                // The analytics event records "click" with the banner's pid as text, before the
                // jump.
                MobclickAgent.onEvent(v.context, "click",banner.pid.toString())
                v.context.jumpLink(banner.jumpUrl)
            }
            3 -> {
                if (v==null) return
                val datas = pager.data
                if (datas.isNullOrEmpty()) return
                // The as? cast turns an item of another class into null, so the apply block is
                // skipped.
                val banner = datas[position] as? SplashAdBean
                // pager.context must be a FragmentActivity. The EventBean carries "click", "2" and
                // this ad's posCode and adertisingCode.
                banner?.apply {
                    (pager.context as FragmentActivity).lifecycleScope
                        .tryCatch(EventSendAction(EventBean("click","2",posCode,adertisingCode)))
                    v.context.jumpLink(jumpLink)
                }
            }
            else -> {
                if (v==null) return
                val datas = pager.data
                if (datas.isNullOrEmpty()) return
                val bean = datas[position] as BannersListBean
                // Sends the same click report as type 3, but follows linkUrl instead of jumpLink.
                bean.apply {
                    (pager.context as FragmentActivity).lifecycleScope
                        .tryCatch(EventSendAction(EventBean("click","2",posCode,adertisingCode)))
                    v.context.jumpLink(linkUrl)
                }
            }
        }
    }
}
