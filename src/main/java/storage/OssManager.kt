/*
 * Builds a COS transfer manager aimed at the backend domain in ParamUtils.domain. The domain's
 * scheme decides whether HTTPS is used, and its raw authority, port included, plus /cos becomes
 * the host format. One OssManager is shared through Holder.instance, but each read of servicer
 * creates a new client.
 */
package storage

import com.blankj.utilcode.util.Utils
import com.live.lib.base.http.ParamUtils
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import java.net.URI

/** The app's object storage (COS): objects go to the backend's domain, under cos/. */
class OssManager private constructor() {
    /** Made at each use, so uploads follow the domain setting as it is then. */
    val servicer: TransferManager
        get() {
            // URI throws URISyntaxException when the domain text is not a valid URI.
            val domain = URI(ParamUtils.domain)
            val config = CosXmlServiceConfig.Builder()
                .isHttps(domain.scheme == "https")
                .setHostFormat(domain.rawAuthority + "/cos")
                .builder()
            return TransferManager(CosXmlService(Utils.getApp(), config), TransferConfig.Builder().build())
        }

    object Holder {
        val instance = OssManager()
    }
}
