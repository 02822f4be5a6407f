/*
 * Keeps the activity's lastModelId in step with the waiting-file flow: a null emission keeps the
 * old id, but the view model still receives it.
 */
package com.jalvelor.formatfactory.activity

import com.ralvaro.commonlib.db.entity.WaitFileModel
import kotlinx.coroutines.flow.FlowCollector

class WaitFileCollector(private val activity: NewConfigureActivity) : FlowCollector<WaitFileModel?> {
  override suspend fun emit(value: WaitFileModel?) {
    if (value != null) {
      activity.lastModelId = value.id
    }
    activity.newViewModel?.setLastModelId(activity.lastModelId)
  }
}
