/*
 * Checks LiveRoomViewModel, LoginViewModel and their repository against the BackendServer: banners
 * by type, paged rooms, guest sign-in, SMS login, card login and how an unknown token is reported.
 * Calls post their answers or errors to LiveData, and await runs the main looper until each one
 * holds a value.
 */
package userprofile

import androidx.lifecycle.MutableLiveData
import com.live.lib.base.http.ParamUtils
import com.live.lib.base.model.UserBasicInfoBean
import liveroomrepository.CardLoginRequest
import liveroomrepository.CardLoginResult
import login.TempLoginObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import testing.Backend
import testing.await
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class LiveRoomTest {
    @get:Rule
    val backend = Backend()


    @Test
    fun bannersByTypeAndPagedRooms() {
        val vm = LiveRoomViewModel()
        vm.loadBanners("6")
        vm.loadBanners("1")
        vm.loadLivePage(1)
        vm.liveIndexCategory(1)
        // Banner type 6 fills bannersVipLive and type 1 fills bannersLive, so both loads can run
        // before either is read.
        assertEquals(listOf("会员专享"), await(vm.bannersVipLive).map { it.title })
        assertEquals(2, await(vm.bannersLive).size)
        assertEquals(3, await(vm.livePagingA).data.size)
        assertEquals(listOf("游戏陪玩", "读书夜话"), await(vm.livePagingC).data.map { it.name })
    }

    @Test
    fun guestThenSmsLoginThenProfile() {
        val vm = LiveRoomViewModel()
        vm.tempUser()
        // The guest answer is passed to TempLoginObserver by hand, which puts its token into
        // UserSession.
        TempLoginObserver.onChanged(await(vm.tempUserLive))
        assertTrue(UserSession.token.isNotEmpty())

        val login = LoginViewModel()
        val repository = login.repository
        val phone = mapOf("phone" to "13812345678", "gj" to "86")
        repository.request({ repository.apiService.sendSmsCode(ParamUtils.buildParam(phone)) }, { login.mVerifyCodeDataEvent.value = it })
        assertEquals(true, await(login.mVerifyCodeDataEvent))
        // A wrong code makes the request fail. The 400 error reaches the view model's
        // errorLiveData, not the success callback.
        repository.request({ repository.apiService.smsLogin(ParamUtils.buildParam(phone + mapOf("code" to "x", "type" to "2"))) }, {})
        assertEquals(400, await(login.errorLiveData).errorCode)
        val code = MutableLiveData<String>()
        // Reads the code the backend issued through its test/smsCode path, using the same phone
        // parameters.
        repository.request({ repository.apiService.post("test/smsCode", ParamUtils.buildParam(phone)).toBean<String>(String::class.java)!! }, { code.value = it })
        val login2 = mapOf("code" to await(code), "type" to "2")
        repository.request({ repository.apiService.smsLogin(ParamUtils.buildParam(phone + login2)) }, { login.loginTokenLiveData.value = it })
        val token = await(login.loginTokenLiveData)
        // The new account's name ends in the phone's last four digits.
        assertEquals("用户5678", token.name)
        UserSession.token = token.token

        val info = MutableLiveData<UserBasicInfoBean>()
        repository.getUserBasicInfo("", info)
        assertEquals("用户5678", await(info).name)
    }

    @Test
    fun cardLogin() {
        val vm = LiveRoomViewModel()
        // A known card number posts a user to qrUserLive; an unknown one posts a 404 error
        // instead.
        vm.repo.request(CardLoginRequest("CARD-1001", vm.repo, null), CardLoginResult(vm.qrUserLive, null), null)
        assertNotNull(await(vm.qrUserLive))
        vm.repo.request(CardLoginRequest("NO-CARD", vm.repo, null), CardLoginResult(vm.qrUserLive, null), null)
        assertEquals(404, await(vm.errorLiveData).errorCode)
    }

    @Test
    fun aStaleTokenIsReportedAsExpiry() {
        // A token the server does not know is reported as errorCode 4001.
        UserSession.token = "no-longer-known"
        val vm = LiveRoomViewModel()
        vm.giftList()
        assertEquals(4001, await(vm.errorLiveData).errorCode)
        val handled = MutableLiveData<Int>()
        val other = LiveRoomViewModel()
        // When the call is given its own onError, the error goes only there and errorLiveData
        // stays empty.
        other.loadLivePage(1, onError = { handled.value = it.errorCode })
        assertEquals(4001, await(handled))
        assertEquals(null, other.errorLiveData.value)
    }
}
