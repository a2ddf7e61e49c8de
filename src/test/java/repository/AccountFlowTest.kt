/*
 * Drives AgentIncomeRepository's account, invite, wallet, message and recharge calls over HTTP
 * against the BackendServer that the Backend rule starts for each test, and checks the answers and
 * error messages. Repository calls run inside runBlocking, so each one finishes before the next
 * line runs. Most tests first register a fresh phone through register, which leaves its access
 * token in UserSession.token. Every later call is made as whoever that token names, so switching
 * users means overwriting the token. The test/smsCode and test/wallet paths read or set backend
 * state that the app's own calls cannot reach.
 */
package repository

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.repository.RequestLauncher
import com.live.lib.base.http.ParamUtils
import com.simple.player.http.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.viewmodel.MainViewModel
import org.junit.Rule
import org.junit.Test
import testing.Backend
import testing.await
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import recharge.RechargeViewModel
import session.UserSession

/** The account domain end to end: repository -> HTTP -> backend stand-in -> its state. */
@RunWith(RobolectricTestRunner::class)
class AccountFlowTest {
    @get:Rule
    val backend = Backend()
    /**
     * Dispatchers.Unconfined runs coroutines that the repository launches in this scope on the
     * caller's thread until they first suspend.
     */
    private val repo = AgentIncomeRepository(CoroutineScope(Dispatchers.Unconfined), RequestLauncher(MutableLiveData()))


    /**
     * Posts params, built by ParamUtils.buildParam, to one of the backend's test paths and decodes
     * the answer as a String. register and the tests use it to read the SMS code the backend last
     * issued, or to set a wallet balance.
     */
    private suspend fun test(path: String, vararg params: Pair<String, String>): String? =
        repo.apiService.post(path, ParamUtils.buildParam(mapOf(*params))).toBean<String>(String::class.java)

    /** Registers [phone] with [password] through its SMS code and signs in as it. */
    private suspend fun register(phone: String, password: String) {
        // The code must be sent before test/smsCode is asked for it. Verification answers 0 on
        // success, and the registration's complexToken becomes the session token, so later calls
        // in the test run as this new user.
        repo.requestSendCode(phone, "1", "REG")
        val code = test("test/smsCode", "phone" to phone, "scene" to "REG")!!
        assertEquals(0, repo.requestVerifyCode(phone, code, "REG"))
        UserSession.token = repo.requestRegister(phone, "1", password, code).complexToken!!.accessToken
    }

    /**
     * Runs block to its end and gives the ApiException's errorMessage, or "no error" if the block
     * returned. Any other exception still fails the test.
     */
    private fun failure(block: suspend () -> Any?): String = try {
        runBlocking { block() }
        "no error"
    } catch (e: ApiException) {
        e.errorMessage
    }

    @Test
    fun registerLoginAndResetPassword() = runBlocking {
        register("13800000001", "secret")
        assertTrue(repo.requestUserInfo().userName!!.isNotEmpty())
        // A code of all zeros is not the one the backend issued, so registering again with it is
        // refused with the message checked here.
        assertEquals("验证码错误", failure { repo.requestRegister("13800000001", "1", "x", "000000") })
        assertEquals("手机号或密码错误", failure { repo.requestPasswordLogin("13800000001", "wrong") })
        assertTrue(repo.requestLogout())
        // After logout the same token is no longer accepted, and the refusal's message starts with
        // the prefix checked here.
        assertTrue(failure { repo.requestUserInfo() }.startsWith("Token过期"))
        // The session is cleared so the password reset is sent without the logged-out token.
        UserSession.token = ""
        repo.requestSendCode("13800000001", "1", "RESET")
        val code = test("test/smsCode", "phone" to "13800000001", "scene" to "RESET")!!
        // The code was issued for the RESET scene, so verifying it under REG is refused: codes are
        // tied to the scene they were sent for.
        assertEquals("验证码错误", failure { repo.requestVerifyCode("13800000001", code, "REG") })
        repo.requestResetPassword("13800000001", "1", "newer", code)
        // Only the new password works now, and signing in with it gives a token for the member
        // call below.
        UserSession.token = repo.requestPasswordLogin("13800000001", "newer").complexToken!!.accessToken
        assertEquals(0, repo.requestMemberUserInfo().memberType)
    }

    @Test
    fun invitesAndAgentFigures() = runBlocking {
        register("13800000002", "a")
        val code = repo.requestInviteInfo().inviteCode!!
        assertEquals(false, repo.requestInviteInfo().hasParent)
        // Registering the second phone replaces the session token, so the bind calls below are
        // made as the second user. That user may not bind its own invite code but may bind the
        // first user's, and only once.
        register("13800000003", "b")
        assertEquals("不能绑定自己或下级", failure { repo.requestBindParent(repo.requestInviteInfo().inviteCode!!) })
        assertTrue(repo.requestBindParent(code))
        assertEquals(true, repo.requestInviteInfo().hasParent)
        assertEquals("已绑定上级", failure { repo.requestBindParent(code) })
        // Switching back to the first user: the single bind shows up once in its invite history,
        // once in its child list and once in its direct-invite count.
        UserSession.token = repo.requestPasswordLogin("13800000002", "a").complexToken!!.accessToken
        assertEquals(1, repo.requestInviteHistory("1", "10").records.size)
        assertEquals(1, repo.requestChildList("1", "10").records.size)
        assertEquals(1, repo.requestAgentData().directInviteCnt)
        assertEquals(1, repo.requestAgentUserInfo().level)
        assertEquals(6, repo.requestAgentInfo().degreeList!!.size)
    }

    @Test
    fun walletOrdersStayUnpaidAndWithdrawalsSpendTheBalance() = runBlocking {
        register("13800000004", "c")
        // A new wallet has nothing to withdraw; test/wallet then sets the balance to 100 directly
        // in the backend.
        assertEquals("提现金额不能大于可提余额", failure { repo.requestWithdraw("alipay", "10") })
        test("test/wallet", "phone" to "13800000004", "balance" to "100")
        assertEquals("提现方式不可用", failure { repo.requestWithdraw("usdt", "10") })
        assertEquals(true, repo.requestWithdraw("alipay", "30").isSuccess)
        // 100 less the 30 withdrawn leaves 70, reported as a two-decimal string.
        assertEquals("70.00", repo.requestCashUserInfo().balance)
        assertEquals(1, repo.requestWithdrawHistory("1", "10").records.size)
        val order = repo.getOrderForWeb("alipay", "2")
        assertTrue(order.jumpUrl.endsWith(order.orderNo!!))
        assertEquals(1, repo.requestRechargeHistory("1", "10").records.size)
        // The recharge order is recorded but never paid here, so the coin balance stays at 0.
        assertEquals(0, repo.requestCoinUserInfo().coins)
        assertEquals(1, repo.requestBills(1, "20").data.size)
        assertEquals(4, repo.getRechargeProducts("1", "100").records.size)
    }

    @Test
    fun messagesTasksAdsAndTheApp() = runBlocking {
        register("13800000005", "d")
        // A new user sees three messages; reading message 1 leaves two in the unread list.
        assertEquals(3, repo.requestMsgList("all", "1", "10").records.size)
        assertTrue(repo.requestReadMsg("1"))
        assertEquals(2, repo.requestMsgList("unread", "1", "10").records.size)
        assertEquals(2, repo.requestTaskList("1", "10", null, "1", null).records.size)
        assertEquals(1, repo.requestSplashAds("AD_POPUP").size)
        assertTrue(repo.requestBillboard().content!!.isNotEmpty())
        repo.requestLastVersion()
        Unit
    }

    @Test
    fun rechargeViewModelOrdersAndWallet() {
        runBlocking { register("13800000006", "e") }
        val vm = RechargeViewModel()
        vm.loadWallet()
        vm.pay(1, 101)
        val deadline = System.currentTimeMillis() + 10_000
        while ((vm.wallet.value == null || vm.payResult.value == null) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(0, vm.wallet.value!!.diamond)
        assertTrue(vm.payResult.value!!.jumpUrl.isNotEmpty())
        runBlocking { assertEquals(1, repo.requestMemberRecords("1", "10").records.size) }
    }

    @Test
    fun smsLoginThroughTheViewModelFillsTheSession() {
        val phone = "13800000006"
        val code = runBlocking {
            repo.requestSendCode(phone, "1", "LOGIN")
            test("test/smsCode", "phone" to phone, "scene" to "LOGIN")!!
        }
        val vm = MainViewModel()
        vm.smsLogin(phone, code)
        assertTrue(await(vm.userInfo).userName!!.isNotEmpty())
        assertTrue(UserSession.token.isNotEmpty())
    }
}
