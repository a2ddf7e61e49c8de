/*
 * A routed activity whose layout holds one container, into which it adds the fragment that page
 * returns. The subclass keeps this whole setup and swaps only that fragment.
 */
package com.simple.gallery.component.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.live.lib.base.base.MChatActivity
import com.simple.gallery.R
import androidx.fragment.app.Fragment
import com.example.game.component.fragment.GameCateFragment
import gallery.ui.GalleryHomeFragment

/** The gallery's page (its category tabs) on a screen of its own. */
@Route(path = "/gallery/home")
open class GalleryHomeActivity : MChatActivity() {
    override fun getLayoutId(): Int = R.layout.activity_gallery_host

    override fun initView(savedInstanceState: Bundle?) {
        // The fragment is added only on a fresh start: after recreation the manager restores the
        // earlier fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_container, page()).commit()
        }
    }

    open fun page(): Fragment = GalleryHomeFragment()
}

/** The gallery community (Me's entry "8") opens the game home. */
@Route(path = "/gallery/community")
class GalleryCommunityActivity : GalleryHomeActivity() {
    override fun page(): Fragment = GameCateFragment()
}
