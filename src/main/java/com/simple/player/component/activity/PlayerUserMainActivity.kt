/*
 * Profile page of another user, opened through ARouter with the avatar, nickname, user code and
 * follow state as extras under the @Autowired names. initView fills the header from them and sets
 * up two TopicVideoFragment tabs for the same user code in a ViewPager2 bound to a magic
 * indicator. initData observes errors, follow results and statistics, then requests the
 * statistics, which fill the follow, fan and like counters. Tapping follow calls loadUserCheck,
 * and each userCheckResult flips the local isFocus and redraws the button.
 */
package com.simple.player.component.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.base.MChatActivity
import com.live.lib.liveplus.R.color
import com.noober.background.drawable.DrawableCreator
import com.simple.player.R
import com.simple.player.databinding.ActivityPlayerUserMainBinding
import com.simple.player.http.ApiException
import delegate.ViewBindingDelegate
import ext.ViewUtils
import fragment.TopicVideoFragment
import coil.load
import com.blankj.utilcode.util.ColorUtils
import app.viewmodel.MainViewModel
import ext.onClick
import com.blankj.utilcode.util.SizeUtils

@Route(path = "/player/user_main")
class PlayerUserMainActivity : MChatActivity() {

    val binding by ViewBindingDelegate(ActivityPlayerUserMainBinding::class.java, this)

    /**
     * Set in initViewModel; initData and the click listener need it set first.
     */
    private lateinit var videoVm: MainViewModel
    /**
     * Filled in initView, where its order must match fragmentList: the posts tab first and the
     * likes tab second.
     */
    private val tabTitles: MutableList<String> = mutableListOf()

    /**
     * The extra key differs from the field name; callers must pass "avatorUrl".
     */
    @Autowired(name = "avatorUrl")
    @JvmField
    var avatarUrl = ""

    @Autowired(name = "nickName")
    @JvmField
    var nickName = ""

    @Autowired(name = "pubUser")
    @JvmField
    var pubUserCode = ""

    @Autowired(name = "isFocus")
    @JvmField
    var isFocus = false

    override fun getLayoutId(): Int {
        return R.layout.activity_player_user_main
    }

    override fun initView(bundle: Bundle?) {
        initTitleBar(binding)

        //头像
        binding.civCover.load(avatarUrl) { placeholder(R.drawable.ic_drawer_cover) }

        //名称
        binding.tvNameView.text = nickName

        //关注
        updateFollowButton(isFocus)

        val fragmentList: MutableList<Fragment> = mutableListOf()

        tabTitles.add("TA的发布")
        tabTitles.add("TA的点赞")

        // Both tabs use the same user code and differ only in the first argument, "5" or "6".
        val fragment1 = TopicVideoFragment.newInstance("5", pubUserCode)
        fragmentList.add(fragment1)

        val fragment2 = TopicVideoFragment.newInstance("6", pubUserCode)
        fragmentList.add(fragment2)

        ViewUtils.setupFragments(binding.vp2, this, fragmentList)

        utils.ColorUtils.initTabIndicator(
            binding.vp2,
            this,
            tabTitles, binding.magicIndicator,
            true, 1f,
            16, null, null, 0, 448
        )
        ViewUtils.bindMagicIndicator(binding.vp2, binding.magicIndicator)
    }

    override fun initViewModel() {
        // The !! throws at once if getViewModel returns null.
        videoVm = getViewModel(MainViewModel::class.java)!!
    }

    override fun initData() {
        videoVm.apply {
            // Inside apply, this means videoVm, so each observer names the activity explicitly as
            // its lifecycle owner.
            videoVm.errorLiveData.observe(this@PlayerUserMainActivity, Observer { throwable ->
                val error = (throwable as ApiException)
                hideLoading()
                ToastUtils.showShort(error.errorMessage)
            })

            videoVm.userCheckResult.observe(this@PlayerUserMainActivity, Observer { result ->
                isFocus = !isFocus
                updateFollowButton(isFocus)
            })

            videoVm.userStatistics.observe(this@PlayerUserMainActivity, Observer { item ->
                SpanUtils.with(binding.tvFollow).apply {
                    // A null count shows "0".
                    append("${item.focusCnt ?: "0"}")
                    setForegroundColor(ColorUtils.getColor(color.color_ff333333))
                    // The count is 18sp bold and dark, and the label on the next line is 14sp
                    // grey; each setter styles the text appended just before it.
                    setFontSize(18, true)
                    setBold()
                    append("\n关注")
                    setForegroundColor(ColorUtils.getColor(color.color_ff999999))
                    setFontSize(14, true)
                }.create()

                SpanUtils.with(binding.tvFans).apply {
                    append("${item.fansCnt ?: "0"}")
                    setForegroundColor(ColorUtils.getColor(color.color_ff333333))
                    setFontSize(18, true)
                    setBold()
                    append("\n粉丝")
                    setForegroundColor(ColorUtils.getColor(color.color_ff999999))
                    setFontSize(14, true)
                }.create()

                SpanUtils.with(binding.tvLikes).apply {
                    append("${item.thumbsCnt ?: "0"}")
                    setForegroundColor(ColorUtils.getColor(color.color_ff333333))
                    setFontSize(18, true)
                    setBold()
                    append("\n获赞")
                    setForegroundColor(ColorUtils.getColor(color.color_ff999999))
                    setFontSize(14, true)
                }.create()
            })

            val userCode = pubUserCode
            val repository = videoVm.repository
            val liveData = videoVm.userStatistics
            // The response is posted into userStatistics, where the observer above renders it.
            repository.request(
                { repository.getUserStatistics(userCode) },
                { liveData.postValue(it) }
            )
        }
    }

    override fun initListener() {
        val views = arrayOf<View>(binding.tvFocus)
        ViewUtils.setOnClickListeners(views) {
            // The button does not change on tap; it is redrawn only when userCheckResult arrives.
            videoVm.loadUserCheck(pubUserCode)
        }
    }

    /**
     * A value of true shows the grey "已关注" style; false or null shows the red "关注" style. The 4dp
     * corner radius is converted to pixels.
     */
    fun updateFollowButton(isFocusParam: Boolean?) {
        binding.tvFocus.background = DrawableCreator.Builder()
            .setSolidColor(if (isFocusParam == true) ColorUtils.getColor(color.color_ffd8d8d8) else ColorUtils.getColor(color.color_fffe2442))
            .setCornersRadius(SizeUtils.dp2px(4f).toFloat())
            .build()
        binding.tvFocus.text = if (isFocusParam == true) "已关注" else "关注"
    }
}
