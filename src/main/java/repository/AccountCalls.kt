/*
 * Pairs each account request with a result block. The Call or Request class is a suspend function
 * value that asks AgentIncomeRepository one thing, and the matching Result class, built on
 * LiveDataPost, writes that answer into a given MutableLiveData. Nothing runs until a caller
 * invokes a block, so each pair can be passed around as values, and data flows from repository to
 * block to LiveData.
 */
package repository

import androidx.lifecycle.MutableLiveData
import com.simple.player.bean.BillboardBean
import com.simple.player.bean.ChildListBean
import com.simple.player.bean.LastVersionBean
import com.simple.player.bean.MediaCredentialBean
import com.simple.player.bean.MemberRecord
import com.simple.player.bean.PageBean
import com.simple.player.bean.TokenBean
import com.simple.player.bean.WithdrawBean
import com.simple.player.bean.WithdrawConfigBean
import com.simple.player.bean.WithdrawHistoryBean

// The account screens' request blocks (each asks the repository) and result blocks (each posts the
// answer into its LiveData). A trailing `Any?` argument (a continuation) is ignored.

/** Posts each answer into [liveData]. */
open class LiveDataPost<T>(private val liveData: MutableLiveData<T>) : suspend (T) -> Unit {
    /**
     * Sets value rather than posting, so LiveData requires this to be invoked on the main thread.
     */
    override suspend fun invoke(value: T) {
        // Each answer replaces the previous one; observers see only the latest.
        liveData.value = value
    }
}

/**
 * Sends phone and password as given; the answer is the login's TokenBean.
 */
class PasswordLoginCall(private val phone: String, private val password: String, private val repo: AgentIncomeRepository, c: Any?) : suspend () -> TokenBean {
    override suspend fun invoke() = repo.requestPasswordLogin(phone, password)
}
/**
 * Each result block is bound to one LiveData for its whole life.
 */
class PasswordLoginResult(data: MutableLiveData<TokenBean>, c: Any?) : LiveDataPost<TokenBean>(data)

/** Registers [phone] with [password], checked by the code of scene "REG"; answers the new login. */
class RegisterCall(
    private val phone: String, private val type: String, private val password: String, private val code: String,
    private val repo: AgentIncomeRepository, c: Any?,
) : suspend () -> TokenBean {
    /**
     * Passes its four strings in the repository's order: phone, type, password, code.
     */
    override suspend fun invoke() = repo.requestRegister(phone, type, password, code)
}
class RegisterResult(data: MutableLiveData<TokenBean>, c: Any?) : LiveDataPost<TokenBean>(data)

/** Sets the phone login's new [password], checked by the code of scene "RESET"; answers a message. */
class PhoneLoginCall(
    private val phone: String, private val type: String, private val password: String, private val code: String,
    private val repo: AgentIncomeRepository, c: Any?,
) : suspend () -> String {
    /**
     * Takes the same arguments as RegisterCall but goes to the password reset request.
     */
    override suspend fun invoke() = repo.requestResetPassword(phone, type, password, code)
}
/**
 * Posts the reset's String answer.
 */
class PhoneLoginResult(data: MutableLiveData<String>, c: Any?) : LiveDataPost<String>(data)

/** Checks a register code (scene "REG"); 0 when it matches. */
class VerifyCodeCall(private val phone: String, private val code: String, private val repo: AgentIncomeRepository, c: Any?) : suspend () -> Int {
    /**
     * The scene is fixed here, so callers give only phone and code.
     */
    override suspend fun invoke() = repo.requestVerifyCode(phone, code, "REG")
}
/**
 * Posts the Int answer unchanged.
 */
class VerifyCodeResult(data: MutableLiveData<Int>, c: Any?) : LiveDataPost<Int>(data)

/** Checks a password-reset code (scene "RESET"); 0 when it matches. */
class ForgetPasswordCall(private val phone: String, private val code: String, private val repo: AgentIncomeRepository, c: Any?) : suspend () -> Int {
    /**
     * The same request as VerifyCodeCall, differing only in the fixed scene.
     */
    override suspend fun invoke() = repo.requestVerifyCode(phone, code, "RESET")
}
class ForgetPasswordResult(data: MutableLiveData<Int>, c: Any?) : LiveDataPost<Int>(data)

/** Has an SMS code of [scene] ("REG", "RESET", "LOGIN") sent to [phone]. */
class SendCodeCall(
    private val phone: String, private val type: String, private val scene: String,
    private val repo: AgentIncomeRepository, c: Any?,
) : suspend () -> String {
    /**
     * The scene is passed through as given, so one class serves every scene.
     */
    override suspend fun invoke() = repo.requestSendCode(phone, type, scene)
}
class SendCodeResult(data: MutableLiveData<String>, c: Any?) : LiveDataPost<String>(data)

/**
 * Takes no arguments; the Boolean answer comes straight from the logout request.
 */
class ExitLoginCall(private val repo: AgentIncomeRepository, c: Any?) : suspend () -> Boolean {
    override suspend fun invoke() = repo.requestLogout()
}
class ExitLoginResult(data: MutableLiveData<Boolean>, c: Any?) : LiveDataPost<Boolean>(data)

/**
 * Takes only the repository; the billboard request sends no caller data.
 */
class BillboardRequest(private val repo: AgentIncomeRepository, c: Any?) : suspend () -> BillboardBean {
    override suspend fun invoke() = repo.requestBillboard()
}
class BillboardResult(data: MutableLiveData<BillboardBean>, c: Any?) : LiveDataPost<BillboardBean>(data)

/**
 * Reaches the only repository call that passes no parameters at all.
 */
class LastVersionRequest(private val repo: AgentIncomeRepository, c: Any?) : suspend () -> LastVersionBean {
    override suspend fun invoke() = repo.requestLastVersion()
}
class LastVersionResult(data: MutableLiveData<LastVersionBean>, c: Any?) : LiveDataPost<LastVersionBean>(data)

/**
 * Asks for media credentials with no caller arguments.
 */
class GetMediaCredentialRequest(private val repo: AgentIncomeRepository, c: Any?) : suspend () -> MediaCredentialBean {
    override suspend fun invoke() = repo.requestMediaCredential()
}
/**
 * Posts the credentials the same way as the other result blocks.
 */
class MediaCredentialCollector(data: MutableLiveData<MediaCredentialBean>, c: Any?) : LiveDataPost<MediaCredentialBean>(data)


/**
 * Page number and size stay strings and are passed straight through.
 */
class FetchChildList(private val pageNum: String, private val pageSize: String, private val repo: AgentIncomeRepository, c: Any?) :
    suspend () -> PageBean<ChildListBean> {
    override suspend fun invoke() = repo.requestChildList(pageNum, pageSize)
}
class PostChildList(data: MutableLiveData<PageBean<ChildListBean>>, c: Any?) : LiveDataPost<PageBean<ChildListBean>>(data)

/**
 * Member records come back as a PageBean, one page per call.
 */
class VipHistoryRequestBlock(private val pageNum: String, private val pageSize: String, private val repo: AgentIncomeRepository, c: Any?) :
    suspend () -> PageBean<MemberRecord> {
    override suspend fun invoke() = repo.requestMemberRecords(pageNum, pageSize)
}
class VipHistoryResultBlock(data: MutableLiveData<PageBean<MemberRecord>>, c: Any?) : LiveDataPost<PageBean<MemberRecord>>(data)

/**
 * The answer is a whole list, not a page.
 */
class WithdrawConfigRequestBlock(private val repo: AgentIncomeRepository, c: Any?) : suspend () -> List<WithdrawConfigBean> {
    override suspend fun invoke() = repo.requestWithdrawConfigs()
}
class WithdrawConfigResultBlock(data: MutableLiveData<List<WithdrawConfigBean>>, c: Any?) : LiveDataPost<List<WithdrawConfigBean>>(data)

/**
 * Type and amount are strings, passed to the withdraw request unchanged.
 */
class WithdrawRequestBlock(private val withdrawType: String, private val amount: String, private val repo: AgentIncomeRepository, c: Any?) :
    suspend () -> WithdrawBean {
    override suspend fun invoke() = repo.requestWithdraw(withdrawType, amount)
}
class WithdrawResultBlock(data: MutableLiveData<WithdrawBean>, c: Any?) : LiveDataPost<WithdrawBean>(data)

/**
 * Paged like the other history requests, with numbers as strings.
 */
class WithdrawHistoryRequestBlock(private val pageNum: String, private val pageSize: String, private val repo: AgentIncomeRepository, c: Any?) :
    suspend () -> PageBean<WithdrawHistoryBean> {
    override suspend fun invoke() = repo.requestWithdrawHistory(pageNum, pageSize)
}
class WithdrawHistoryResultBlock(data: MutableLiveData<PageBean<WithdrawHistoryBean>>, c: Any?) :
    LiveDataPost<PageBean<WithdrawHistoryBean>>(data)
