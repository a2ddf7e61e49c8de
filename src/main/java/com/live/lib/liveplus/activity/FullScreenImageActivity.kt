/*
 * Shows one image full screen, loaded either from a URL string or from a Uri passed through the
 * route. The isUrl flag chooses which source is used, and the other field is ignored.
 */
package com.live.lib.liveplus.activity

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import coil.load
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.live.lib.base.base.MChatActivity
import com.live.lib.liveplus.R
import com.live.lib.liveplus.databinding.ActivityFullScreenImageBinding
import delegate.ViewBindingDelegate
import app.click.DispatchingClickListener

@Route(path = "/tourists/full_screen_img")
class FullScreenImageActivity : MChatActivity() {
    val binding by ViewBindingDelegate(ActivityFullScreenImageBinding::class.java, this)

    /**
     * 加载图片url
     */
    @JvmField
    @Autowired(name = "url")
    var url: String? = null

    /**
     * 加载图片uri
     */
    @JvmField
    @Autowired(name = "uri")
    var uri: Uri? = null


    /**
     * 是否url，非则是uri
     */
    @JvmField
    @Autowired(name = "isUrl")
    var isUrl = true

    override fun getLayoutId(): Int {
        return R.layout.activity_full_screen_image
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTranslucentStatus(false)
        setupTitleBar(binding)

        binding.iv.setOnClickListener(DispatchingClickListener(this))
        // CENTER_INSIDE only shrinks images that are larger than the view; smaller images keep
        // their own size and are never cropped.
        binding.iv.scaleType = ImageView.ScaleType.CENTER_INSIDE
        // The URL path is taken when the isUrl extra is absent; a null url or uri is passed to
        // load unchanged.
        if (isUrl) {
            binding.iv.load(url)
        } else {
            binding.iv.load(uri)
        }
    }
}
