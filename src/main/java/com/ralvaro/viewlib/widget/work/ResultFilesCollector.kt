/*
 * Applies each page of result rows from the view model's flow to ResultListView's shared lists and
 * paging fields. Page 1 replaces the lists. A later page is appended only while isLoadMore is set;
 * otherwise paging resets to page 1 and a fresh query starts instead. When started from
 * getResultData, emit runs on Dispatchers.Default, so the UI steps are posted to the RecyclerView.
 */
package com.ralvaro.viewlib.widget.work

import com.ralvaro.commonlib.db.entity.ResultFileModel
import kotlinx.coroutines.flow.FlowCollector

class ResultFilesCollector(private val view: ResultListView) : FlowCollector<List<ResultFileModel>> {
    override suspend fun emit(value: List<ResultFileModel>) {
            if (view.mPage == 1) {
                view.mFileModelsList.clear()
                view.mList.clear()
            } else if (!view.isLoadMore) {
                view.mPage = 1
                view.mOffset = 0
                //下拉刷新，但是当结果到达时，在第2、3页时(即在preloading时)
                view.mRecyclerView?.post {
                    view.onWorkFunctionListener?.onShowLoading()
                }
                view.getResultData()
                return
            }
            view.mThumbsList.clear()
            view.mFileModelsList.addAll(value)
            val size: Int = value.size
            for (fileModel in value) {
                view.addModel(fileModel)
            }
            view.mRecyclerView?.post {
                view.onWorkFunctionListener?.onHideLoading()
                // Example: an empty page, or 7 rows on page 2, marks no more data, while 7 rows on
                // page 1 keeps load-more open.
                if (size == 0 || view.mPage > 1 && size < 10) {
                    view.setData()
                    view.mLayoutRefresh?.finishLoadMoreWithNoMoreData()
                } else {
                    view.isLoadMore = false
                    view.mLayoutRefresh?.finishLoadMore()
                    view.mLayoutRefresh?.resetNoMoreData()
                    view.setData()
                }
            }
        }
}
