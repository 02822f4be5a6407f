/*
 * Renders each emitted list of failed files into an ErrorListView: it hides the loading indicator,
 * shows the count in the title, then rebuilds the rows.
 */
package com.ralvaro.viewlib.widget.work

import com.ralvaro.commonlib.db.entity.ErrorFileModel
import com.ralvaro.commonlib.viewmodel.NewTaskListViewModel
import kotlinx.coroutines.flow.FlowCollector

class ErrorFilesCollector(private val view: ErrorListView, private val viewModel: NewTaskListViewModel) :
    FlowCollector<MutableList<ErrorFileModel>> {
    override suspend fun emit(value: MutableList<ErrorFileModel>) {
        view.onWorkFunctionListener?.onHideLoading()
        view.mTitle?.text = "失败任务（${value.size}）"

        // Clearing first stops rows from earlier emissions from piling up.
        view.mList.clear()
        view.mFileModelsList = value
        for (result in value) {
            viewModel.addModel(view.mList, result)
        }
        view.mTaskAdapter?.setList(view.mList)
    }
}
