package com.live.lib.base.http

import com.live.lib.base.model.BasePagingBean
import com.live.lib.base.model.BillBean
import com.live.lib.base.model.PayProductInfoBean
import com.live.lib.base.model.RefreshVipInfoBean
import com.live.lib.base.model.UserWalletBean
import com.live.lib.base.model.VipInfoBean
import com.simple.player.bean.AgentBean
import com.simple.player.bean.AgentDataBean
import com.simple.player.bean.AgentIncomeBean
import com.simple.player.bean.AgentUserInfo
import com.simple.player.bean.BillboardBean
import com.simple.player.bean.CashUserInfo
import com.simple.player.bean.ChildListBean
import com.simple.player.bean.CoinUserInfoBean
import com.simple.player.bean.InviteHistoryBean
import com.simple.player.bean.InviteInfoBean
import com.simple.player.bean.LastVersionBean
import com.simple.player.bean.MediaCredentialBean
import com.simple.player.bean.MemberRecord
import com.simple.player.bean.MemberUserInfo
import com.simple.player.bean.MsgListBean
import com.simple.player.bean.OrderForWebBean
import com.simple.player.bean.PageBean
import com.simple.player.bean.RechargeHistoryBean
import com.simple.player.bean.RechargeProductBean
import com.simple.player.bean.SplashAdBean
import com.simple.player.bean.TaskListBean
import com.simple.player.bean.TokenBean
import com.simple.player.bean.UserInfoBean
import com.simple.player.bean.UserStatisticsBean
import com.simple.player.bean.WithdrawBean
import com.simple.player.bean.WithdrawConfigBean
import com.simple.player.bean.WithdrawHistoryBean
import com.simple.player.http.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The backend's calls; each takes the body made by [ParamUtils.buildParam]. */
interface ApiService {
    @POST
    suspend fun post(@Url path: String, @Body param: Map<String, String>): ApiResponse

    // videos

    // account, agent, wallet
    @POST("api/sms/send")
    suspend fun sendSmsCode(@Body param: Map<String, String>): String

    @POST("api/sms/verify")
    suspend fun verifySmsCode(@Body param: Map<String, String>): Int

    @POST("api/user/register")
    suspend fun register(@Body param: Map<String, String>): TokenBean

    @POST("api/user/resetPassword")
    suspend fun resetPassword(@Body param: Map<String, String>): String

    @POST("api/user/passwordLogin")
    suspend fun passwordLogin(@Body param: Map<String, String>): TokenBean

    @POST("api/user/smsLogin")
    suspend fun smsLogin(@Body param: Map<String, String>): TokenBean

    @POST("api/user/logout")
    suspend fun logout(@Body param: Map<String, String>): Boolean

    @POST("api/user/info")
    suspend fun getUserInfo(@Body param: Map<String, String>): UserInfoBean

    @POST("api/user/modify")
    suspend fun modifyUserInfo(@Body param: Map<String, String>): Boolean

    @POST("api/user/mediaCredential")
    suspend fun getMediaCredential(@Body param: Map<String, String>): MediaCredentialBean

    @POST("api/user/statistics")
    suspend fun getUserStatistics(@Body param: Map<String, String>): UserStatisticsBean

    @POST("api/member/userInfo")
    suspend fun getMemberUserInfo(@Body param: Map<String, String>): MemberUserInfo

    @POST("api/member/vipInfo")
    suspend fun getVipInfo(@Body param: Map<String, String>): RefreshVipInfoBean

    @POST("api/member/vipPlans")
    suspend fun getVipPlans(@Body param: Map<String, String>): VipInfoBean

    @POST("api/member/records")
    suspend fun getMemberRecords(@Body param: Map<String, String>): PageBean<MemberRecord>

    @POST("api/coin/userInfo")
    suspend fun getCoinUserInfo(@Body param: Map<String, String>): CoinUserInfoBean

    @POST("api/cash/userInfo")
    suspend fun getCashUserInfo(@Body param: Map<String, String>): CashUserInfo

    @POST("api/invite/info")
    suspend fun getInviteInfo(@Body param: Map<String, String>): InviteInfoBean

    @POST("api/invite/history")
    suspend fun getInviteHistory(@Body param: Map<String, String>): PageBean<InviteHistoryBean>

    @POST("api/invite/bind")
    suspend fun bindParent(@Body param: Map<String, String>): Boolean

    @POST("api/invite/checkBinding")
    suspend fun checkBinding(@Body param: Map<String, String>): Boolean

    @POST("api/agent/info")
    suspend fun getAgentInfo(@Body param: Map<String, String>): AgentBean

    @POST("api/agent/userInfo")
    suspend fun getAgentUserInfo(@Body param: Map<String, String>): AgentUserInfo

    @POST("api/agent/data")
    suspend fun getAgentData(@Body param: Map<String, String>): AgentDataBean

    @POST("api/agent/income")
    suspend fun getAgentIncome(@Body param: Map<String, String>): PageBean<AgentIncomeBean>

    @POST("api/agent/children")
    suspend fun getChildList(@Body param: Map<String, String>): PageBean<ChildListBean>

    @POST("api/withdraw/configs")
    suspend fun getWithdrawConfigs(@Body param: Map<String, String>): List<WithdrawConfigBean>

    @POST("api/withdraw/submit")
    suspend fun withdraw(@Body param: Map<String, String>): WithdrawBean

    @POST("api/withdraw/history")
    suspend fun getWithdrawHistory(@Body param: Map<String, String>): PageBean<WithdrawHistoryBean>

    @POST("api/recharge/products")
    suspend fun getRechargeProducts(@Body param: Map<String, String>): PageBean<RechargeProductBean>

    @POST("api/recharge/orderForWeb")
    suspend fun getOrderForWeb(@Body param: Map<String, String>): OrderForWebBean

    @POST("api/recharge/history")
    suspend fun getRechargeHistory(@Body param: Map<String, String>): PageBean<RechargeHistoryBean>

    @POST("api/wallet/info")
    suspend fun getWallet(@Body param: Map<String, String>): UserWalletBean

    @POST("api/wallet/payInfo")
    suspend fun getPayInfo(@Body param: Map<String, String>): PayProductInfoBean

    @POST("api/wallet/pay")
    suspend fun pay(@Body param: Map<String, String>): OrderForWebBean

    @POST("api/wallet/bills")
    suspend fun getBills(@Body param: Map<String, String>): BasePagingBean<BillBean>

    @POST("api/wallet/buyVideo")
    suspend fun buyVideo(@Body param: Map<String, String>): String

    @POST("api/message/list")
    suspend fun getMsgList(@Body param: Map<String, String>): PageBean<MsgListBean>

    @POST("api/message/read")
    suspend fun readMsg(@Body param: Map<String, String>): Boolean

    @POST("api/task/list")
    suspend fun getTaskList(@Body param: Map<String, String>): PageBean<TaskListBean>

    @POST("api/exchange/code")
    suspend fun exchangeCode(@Body param: Map<String, String>): Boolean

    @POST("api/ad/splash")
    suspend fun getSplashAds(@Body param: Map<String, String>): List<SplashAdBean>

    @POST("api/app/billboard")
    suspend fun getBillboard(@Body param: Map<String, String>): BillboardBean

    /** Sent unsigned and without a body (see HeaderInterceptor). */
    @POST("api/app/lastVersion")
    suspend fun getLastVersion(): LastVersionBean

    // live

    // gallery, games

    @POST("api/event/send")
    suspend fun sendEvent(@Body param: Map<String, String>): ApiResponse

    @POST("api/task/clear")
    suspend fun clearTask(@Body param: Map<String, String>): ApiResponse
}
