package com.simple.player.component.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The class name must follow this pattern for the router to find the injector for
 * SimplePlayActivity222.
 */
class `SimplePlayActivity222$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation<SerializationService>(
        SerializationService::class.java)
    val substitute = target as SimplePlayActivity222
    // The current field value is the fallback both for a missing key and, through ?:, for a null
    // extras bundle.
    substitute.videoId = substitute.getIntent().getExtras()?.getString("vid",
        substitute.videoId) ?: substitute.videoId
    substitute.tagId = substitute.getIntent().getExtras()?.getString("tId",
        substitute.tagId) ?: substitute.tagId
  }
}
