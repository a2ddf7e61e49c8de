/*
 * Shows the recharge result screen: a title bar plus one styled sentence in tvTxt. The bracketed
 * middle segment of that sentence can be tapped and opens a URL built from the channel id and the
 * user id.
 */
package com.live.lib.liveplus.activity

import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.live.lib.base.base.MChatActivity
import com.live.lib.base.http.ParamUtils
import com.live.lib.liveplus.R
import com.live.lib.liveplus.databinding.ActivityRechargeResultBinding
import session.UserSession
import ext.openUrl
import com.blankj.utilcode.util.ColorUtils
import viewbinding.ViewBindingDelegate

@Route(path = "/tourists/recharge_result")
class RechargeResultActivity : MChatActivity() {

  override fun getLayoutId(): Int = R.layout.activity_recharge_result

  private val binding: ActivityRechargeResultBinding by ViewBindingDelegate(ActivityRechargeResultBinding::class.java, this)

  override fun initView(savedInstanceState: Bundle?) {
    setupTitleBar(binding)
    // With SpanUtils, each setter after an append styles the text just appended, so the three
    // segments get their own size and colour. create() then writes the result into tvTxt.
    SpanUtils.with(binding.tvTxt)
        .apply {
          append("支付后，若30分钟后未到账，请点击")
          setFontSize(14, true)
          append("【联系客服】")
          setClickSpan(
              object : ClickableSpan() {
                override fun onClick(widget: View) {
                  // Both values must be usable. With an empty chid, or a userId of 0 or below,
                  // tapping the link does nothing.
                  if (ParamUtils.chid.isNotEmpty() && UserSession.userId > 0) {
                    val url =
                        "https://chat.example/?platform=${ParamUtils.chid}&uid=${UserSession.userId}"
                    this@RechargeResultActivity.openUrl(url)
                  }
                }
              }
          )
          setForegroundColor(ColorUtils.getColor(R.color.color_black))
          setFontSize(14, true)
          append(" 联系在线客服，发送支付截图凭证为你处理！")
          setForegroundColor(ColorUtils.getColor(R.color.color_ff666666))
          setFontSize(14, true)
        }
        .create()
  }

}
