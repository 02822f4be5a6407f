/*
 * Copies launch extras from a NewConfigureActivity's intent into its fields when ARouter calls
 * inject. The string and boolean extras fall back to the field's current value when absent.
 * selectFileList is always overwritten and becomes null when that extra is missing.
 */
package com.jalvelor.formatfactory.activity

import android.net.Uri
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `NewConfigureActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException for any target that is not a NewConfigureActivity.
    val substitute = target as NewConfigureActivity
    // The getString default covers a missing key, and the elvis covers a null extras bundle.
    substitute.currentOption = substitute.intent.extras?.getString("currentOption", substitute.currentOption) ?: substitute.currentOption
    substitute.selectFileList = substitute.intent.getSerializableExtra("selectFileList") as java.util.ArrayList<String>?
    substitute.isSuccessView = substitute.intent.getBooleanExtra("isSuccessView", substitute.isSuccessView)
    substitute.pageSource = substitute.intent.extras?.getString("pageSource", substitute.pageSource) ?: substitute.pageSource
  }
}
