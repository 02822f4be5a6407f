/*
 * Fills ConfigureActivity's @Autowired fields from its launching intent when ARouter injects it.
 * Each field keeps its current value when its extra is missing, except selectFileList.
 */
package com.jalvelor.formatfactory.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import java.util.ArrayList

class `ConfigureActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ConfigureActivity
    // String extras are read only when the intent has an extras bundle; otherwise the field keeps
    // its default.
    substitute.currentOption = if (substitute.intent.extras == null) substitute.currentOption else substitute.intent.extras!!.getString("currentOption", substitute.currentOption)
    // A missing extra leaves selectFileList null.
    substitute.selectFileList = substitute.intent.getSerializableExtra("selectFileList") as ArrayList<String>?
    substitute.isSuccessView = substitute.intent.getBooleanExtra("isSuccessView", substitute.isSuccessView)
    substitute.pageSource = if (substitute.intent.extras == null) substitute.pageSource else substitute.intent.extras!!.getString("pageSource", substitute.pageSource)
  }
}
