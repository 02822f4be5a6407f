/*
 * Shows a collapsible list of failed tasks. On construction it inflates the layout, lets the title
 * row toggle the list, sets up the adapter and starts a main-thread coroutine that collects the
 * view model's errorFiles flow through ErrorFilesCollector, which refills mList and
 * mFileModelsList. Item clicks show a status toast and send a tracking event. Close clicks delete
 * a file through the view model. onDestroyView stops the collection.
 */
package com.ralvaro.viewlib.widget.work

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.analytics.TaskItem
import app.callback2.OnWorkFunctionListener
import app.common2.AppUtils
import app.common2.DensityUtils
import app.common2.ToastUtil
import com.ralvaro.commonlib.db.entity.ErrorFileModel
import com.ralvaro.commonlib.viewmodel.NewTaskListViewModel
import com.ralvaro.commonlib.viewmodel.SensorViewModel
import com.ralvaro.viewlib.R
import com.ralvaro.viewlib.adapter.TaskAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ErrorListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    lifecycle: LifecycleOwner,
    newTaskListViewModel: NewTaskListViewModel,
    sensorViewModel: SensorViewModel
) : ConstraintLayout(context, attrs), TaskAdapter.OnItemImageClickListener {

    var mRecycledViewPool: RecyclerView.RecycledViewPool? = null
    var mTaskAdapter: TaskAdapter? = null
    /**
     * Failed-file models in the same order as mList, so one adapter position indexes both; each
     * emission replaces the whole list.
     */
    var mFileModelsList: MutableList<ErrorFileModel> = ArrayList()
    /**
     * Row items built by the view model from the failed files; each emission clears and refills
     * this list, and the click handlers read it.
     */
    val mList: MutableList<Any> = ArrayList()
    /**
     * Set by the host; it shows loading before a delete and hides it when the next emission
     * arrives.
     */
    var onWorkFunctionListener: OnWorkFunctionListener? = null

    /**
     * True while the list is expanded; each title click flips it.
     */
    private var isShow = true
    /**
     * Handle to the collection coroutine so onDestroyView can cancel it, since its scope is not
     * tied to the lifecycle.
     */
    private var mErrorJob: Job? = null
    private var mLifecycle: LifecycleOwner? = null
    private var mTaskListViewModel: NewTaskListViewModel? = null
    private var mView: View? = null
    private var mRecyclerView: RecyclerView? = null
    private var mArrow: ImageView? = null
    var mTitle: TextView? = null
    private var sensorViewModel: SensorViewModel? = null

    init {
        mLifecycle = lifecycle
        mTaskListViewModel = newTaskListViewModel
        this.sensorViewModel = sensorViewModel
        mView = LayoutInflater.from(context).inflate(R.layout.view_task_list, this, true)
        mTitle = mView?.findViewById(R.id.title)
        mArrow = mView?.findViewById(R.id.arrow)
        mRecyclerView = mView?.findViewById(R.id.recyclerView)

        // Collapsing rotates the arrow to -90 degrees and hides the list with GONE so it takes no
        // space.
        mView?.findViewById<ViewGroup>(R.id.cl_title)?.setOnClickListener {
            isShow = !isShow
            if (isShow) {
                mArrow?.rotation = 0f
                mRecyclerView?.visibility = VISIBLE
            } else {
                mArrow?.rotation = -90f
                mRecyclerView?.visibility = GONE
            }
        }

        setPadding(0, 0, 0, DensityUtils.dpToPx(context, 8f))
        // initAdapter runs before getData so the collector finds mTaskAdapter already set.
        initAdapter()
        getData()
        // The launched collection has not run yet, so mList is empty here and the title shows 0
        // until the first emission.
        mTitle?.text = "失败任务（${mList.size}）"
    }

    private fun getData() {
        // Collects on the main thread because the collector touches views; a null view model or
        // flow ends the coroutine with nothing shown.
        mErrorJob = CoroutineScope(Dispatchers.Main).launch {
            mTaskListViewModel?.let { model ->
                model.errorFiles?.collect(ErrorFilesCollector(this@ErrorListView, model))
            }
        }
    }

    private fun initAdapter() {
        mRecyclerView?.apply {
            if (mRecycledViewPool != null) {
                setRecycledViewPool(mRecycledViewPool)
            }
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            mTaskAdapter = TaskAdapter(context)
            mTaskAdapter?.setLayoutId(R.layout.item_new_work_task)
            // The adapter keeps a copy of mList; the collector clears and refills mList on each
            // emission and hands the adapter a new copy.
            mTaskAdapter?.setList(mList)
            mTaskAdapter?.setOnItemImageClickListener(this@ErrorListView)
            adapter = mTaskAdapter
            // Nested scrolling and change animations are both turned off for this list.
            isNestedScrollingEnabled = false
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    private fun showToast(message: String) {
        ToastUtil.showToast(
            context.applicationContext,
            message
        )
    }

    override fun onItemClick(position: Int) {
        // 处理正常点击
        if (position >= mList.size)return
        // The cast expects every item in mList to be a TaskItem.
        val data = mList[position] as TaskItem
        // Unknown labels fall back to the same text as the in-progress case.
        val message = when(data.statusLabel.get()){
            "待进行"-> "前置任务进行中，请耐心等待"
            "进行中"-> "任务正在执行中，请耐心等待"
            "失败"-> "转换失败"
            else -> "任务正在执行中，请耐心等待"
        }
        showToast(message)
        // 神策埋点
        sensorViewModel?.apply {
            // Sends the task type and status label (empty if null); params is cleared first so
            // keys from earlier events are not resent.
            setCurrentOption(data.taskTypeName?.get().toString())
            params.clear()
            params["var_task_state"] = data.statusLabel.get() ?: ""
            trackJsonObject("b_click_task_list_item")
        }
    }

    override fun onMoreClickListener(position: Int) {
    }

    override fun onCloseClickListener(position: Int) {
        // Indexes mFileModelsList with the adapter position, relying on it matching mList order.
        if (position >= mFileModelsList.size) {
            return
        }
        // Debounces quick repeated taps, keyed by the RecyclerView's hash code.
        if (AppUtils.isFastClick(mRecyclerView?.hashCode() ?: 0)) {
            return
        }
        onWorkFunctionListener?.onShowLoading()
        val errorFile = mFileModelsList[position]
        mList.removeAt(position)
        // The adapter is not notified here; the row leaves the screen when the flow emits again.
        mTaskListViewModel?.deleteErrorFile(errorFile)
    }

    /**
     * Call from the host's teardown so neither the coroutine nor the listener outlives the screen.
     */
    fun onDestroyView() {
        mErrorJob?.cancel()
        onWorkFunctionListener = null
    }
}
