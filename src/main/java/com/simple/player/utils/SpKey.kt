/*
 * Holds the string keys for stored values: player token, refresh token, member ID card,
 * message-notification state and search state.
 */
package com.simple.player.utils

import androidx.annotation.Keep

@Keep
class SpKey{
    companion object{
        const val PLAYER_TOKEN_KEY = "player_token_key"
        const val REFRESH_TOKEN_KEY = "refresh_token_key"
        const val ID_CARD_KEY = "id_card"//会员身份证
        const val MSG_STATE_KEY = "msg_state_key"//消息通知状态
        const val SEARCH_STATE_KEY = "search_state_key"
    }
}
