/*
 * Collects navigation route paths as compile-time string constants inside the companion object of
 * a nested Player class, so callers refer to them as ARouterUrl.Player.URL_PLAY_…. Every path is
 * the shared prefix followed by one segment, and the @Keep annotations stop code shrinking from
 * removing or renaming the interface and class.
 */
package com.simple.player.utils

import androidx.annotation.Keep

@Keep
interface ARouterUrl {

    @Keep
    class Player {
        companion object {
            /**
             * Private, so only the constants below build on it; changing it moves every route at
             * once, e.g. "/player" plus "/qr_scan" gives "/player/qr_scan", and a destination
             * registered under the old string would no longer match.
             */
            private const val URL_PREFIX_PLAYER = "/player"

            /** 扫一扫 */
            const val URL_PLAY_QR_SCAN = "$URL_PREFIX_PLAYER/qr_scan"

            /**
             * Resolves to "/player/password_login".
             */
            const val URL_PLAY_PASSWORD_LOGIN = "$URL_PREFIX_PLAYER/password_login"

            /** 验证码登录 */
            const val URL_PLAY_SMG_LOGIN = "$URL_PREFIX_PLAYER/smg_login"

            /** 用户信息 */
            const val URL_PLAY_USER_MAIN = "$URL_PREFIX_PLAYER/user_main"

            /** 我的消息 */
            const val URL_PLAY_MSG = "$URL_PREFIX_PLAYER/msg"
            /**
             * Each of these resolves to the prefix plus the segment shown, e.g.
             * "/player/simple222"; paths must stay distinct, since two constants with the same
             * string would name one route.
             */
            const val URL_PLAY_SIMPLE = "$URL_PREFIX_PLAYER/simple"
            const val URL_PLAY_SIMPLE222 = "$URL_PREFIX_PLAYER/simple222"
            const val URL_PLAY_FF = "$URL_PREFIX_PLAYER/ff"
            /** 更多 */
            const val URL_PLAY_MORE = "$URL_PREFIX_PLAYER/more"

            /**
             * Resolves to "/player/more222", a separate path from "/player/more" above.
             */
            const val URL_PLAY_MORE222 = "$URL_PREFIX_PLAYER/more222"
            /** 搜索结果页 */
            const val URL_PLAY_SEARCH_RESULT = "$URL_PREFIX_PLAYER/search_result"

            /** 专题详情页*/
            const val URL_PLAY_TOPIC_DETAILS = "$URL_PREFIX_PLAYER/topic_details"

            /** 演员详情页 */
            const val URL_PLAY_ACTOR_DETAILS = "$URL_PREFIX_PLAYER/actor_details"
            /** 高清度 */
            const val URL_PLAY_HD = "$URL_PREFIX_PLAYER/hd"
            /** 充值 */
            const val URL_PLAY_RECHARGE = "${URL_PREFIX_PLAYER}/recharge"

            /** VIP开通 */
            const val URL_PLAY_VIP = "${URL_PREFIX_PLAYER}/vip"

            /** 邀请 */
            const val URL_PLAY_INVITE = "${URL_PREFIX_PLAYER}/invite"

            /** 下线 */
            const val URL_PLAY_SUBORDINATE = "${URL_PREFIX_PLAYER}/subordinate"

            /** 充值记录 */
            const val URL_PLAY_RECHARGE_HISTORY = "${URL_PREFIX_PLAYER}/recharge_history"

            /** vip记录 */
            const val URL_PLAY_VIP_HISTORY = "${URL_PREFIX_PLAYER}/vip_history"

            /** 购买记录 */
            const val URL_PLAY_BUY_HISTORY = "${URL_PREFIX_PLAYER}/buy_history"

            /** 邀请记录 */
            const val URL_PLAY_INVITE_HISTORY = "${URL_PREFIX_PLAYER}/invite_history"

            /** 修改信息 */
            const val URL_PLAY_MODIFY_INFO = "${URL_PREFIX_PLAYER}/modify_info"
            /**
             * The four agent routes share the "agent" stem but are separate paths, e.g.
             * "/player/agent_level" and "/player/agent_income".
             */
            const val URL_PLAY_AGENT = "${URL_PREFIX_PLAYER}/agent"
            const val URL_PLAY_AGENT_LEVEL = "${URL_PREFIX_PLAYER}/agent_level"
            const val URL_PLAY_AGENT_INCOME = "${URL_PREFIX_PLAYER}/agent_income"
            const val URL_PLAY_AGENT_DATA = "${URL_PREFIX_PLAYER}/agent_data"

            /** 提现 */
            const val URL_PLAY_WITHDRAW = "${URL_PREFIX_PLAYER}/withdraw"

            /** 提现记录 */
            const val URL_PLAY_WITHDRAW_HISTORY = "${URL_PREFIX_PLAYER}/withdraw_history"
        }
    }
}
