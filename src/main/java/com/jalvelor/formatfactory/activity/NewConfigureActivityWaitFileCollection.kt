/*
 * Feeds the repository's waiting-file flow into a WaitFileCollector; invoke suspends until that
 * flow completes.
 */
package com.jalvelor.formatfactory.activity

import com.ralvaro.commonlib.db.NewFileRepository
import kotlinx.coroutines.InternalCoroutinesApi

class NewConfigureActivityWaitFileCollection(
    private val repository: NewFileRepository,
    private val activity: NewConfigureActivity
) {

  @OptIn(InternalCoroutinesApi::class)
  suspend operator fun invoke() {
    repository.getWaitNew().collect(WaitFileCollector(activity))
  }
}
