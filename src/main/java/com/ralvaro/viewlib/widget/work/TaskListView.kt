/*
 * A collapsible task list widget that merges two flows of file tasks from NewTaskListViewModel
 * into one RecyclerView. getData starts two coroutines on the main thread, one for running tasks
 * and one for waiting tasks. Each emission stores its list in mListMap and calls setData. setData
 * rebuilds the combined model list and the adapter's display list, then either resets the adapter
 * or rebinds single rows. Row callbacks from TaskAdapter cancel or remove tasks and show a status
 * toast. onDestroyView must be called to stop both collectors.
 */
package com.ralvaro.viewlib.widget.work

import android.content.Context
import android.text.TextUtils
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
import com.ralvaro.commonlib.db.entity.BaseFileModel
import app.callback2.OnWorkFunctionListener
import app.common2.DensityUtils
import app.common2.ToastUtil
import com.ralvaro.commonlib.db.entity.NewFileModel
import com.ralvaro.commonlib.db.entity.WaitFileModel
import com.ralvaro.commonlib.model.file.EditorUtil
import com.ralvaro.commonlib.utils.TaskResultUtils
import com.ralvaro.commonlib.viewmodel.NewTaskListViewModel
import com.ralvaro.commonlib.viewmodel.SensorViewModel
import com.ralvaro.viewlib.R
import com.ralvaro.viewlib.adapter.TaskAdapter
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 *@描述 : 任务列表
 */
class TaskListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    lifecycle: LifecycleOwner,
    newTaskListViewModel: NewTaskListViewModel,
    sensorViewModel: SensorViewModel
) : ConstraintLayout(context, attrs), TaskAdapter.OnItemImageClickListener {

    var mRecycledViewPool: RecyclerView.RecycledViewPool? = null

    private var onWorkFunctionListener: OnWorkFunctionListener? = null

    private var mTaskListViewModel: NewTaskListViewModel? = null
    private var mLifecycle: LifecycleOwner? = null
    private var sensorViewModel: SensorViewModel? = null

    private var mView: View? = null
    private var mTitle: TextView? = null
    private var mArrow: ImageView? = null
    private var mRecyclerView: RecyclerView? = null
    private var mTaskAdapter: TaskAdapter? = null

    /**
     * Holds the latest snapshot of each flow under the keys "doingFiles" and "waitFiles", so
     * either collector can rebuild the full list.
     */
    private var mListMap: MutableMap<String, MutableList<BaseFileModel>> = mutableMapOf()

    //展示数据集合
    private var mFileModelsList: MutableList<Any> = mutableListOf()
    /**
     * Display items built from mFileModelsList by the view model. Removals in onCloseClickListener
     * take the same position out of both lists.
     */
    private var mList = mutableListOf<Any>()
    /**
     * The list starts expanded. Each tap on the header flips this flag.
     */
    private var isShow = true//是否展示
    private var isFirst = true
    /**
     * Starts true, so the first refresh resets the whole adapter. Every emission of waiting tasks
     * sets it true again, because inserting or removing rows shifts positions.
     */
    private var isWaitChange = true

    /**
     * These jobs run in standalone CoroutineScopes that are not tied to any lifecycle. Only
     * onDestroyView cancels them.
     */
    private var mDoingJob: Job? = null
    private var mWaitJob: Job? = null

    init {
        mTaskListViewModel = newTaskListViewModel
        mLifecycle = lifecycle
        this.sensorViewModel = sensorViewModel
        mView = LayoutInflater.from(context).inflate(R.layout.view_task_list, this, true)
        mTitle = mView?.findViewById(R.id.title)
        mArrow = mView?.findViewById(R.id.arrow)
        mRecyclerView = mView?.findViewById(R.id.recyclerView)
        val clTitle = mView?.findViewById<ViewGroup>(R.id.cl_title)
        // Collapsing hides the list and turns the arrow to -90 degrees. Expanding restores
        // visibility and sets the rotation back to 0.
        clTitle?.setOnClickListener {
            isShow = !isShow
            if (isShow) {
                mRecyclerView?.visibility = View.VISIBLE
                mArrow?.rotation = 0f
            } else {
                mRecyclerView?.visibility = View.GONE
                mArrow?.rotation = -90f
            }
        }
        //设置底部内边距
        setPadding(0, 0, 0, DensityUtils.dp2px(context, 8F))
        initAdapter()
        getData()
    }

    /**
     * Sets the title to the current count, which is 0 at construction. It then subscribes to both
     * flows, and each emission triggers a full rebuild through setData.
     */
    private fun getData() {
        mTitle?.text = "任务列表（" + mList.size + "）"
        mDoingJob = CoroutineScope(Dispatchers.Main).launch {
            mTaskListViewModel?.doingFiles?.collect(object : FlowCollector<MutableList<NewFileModel>> {
                override suspend fun emit(value: MutableList<NewFileModel>) {
                    // toMutableList copies the emitted list, so clearing and rebuilding here never
                    // changes the view model's list.
                    mListMap["doingFiles"] = value.toMutableList()
                    setData()

                }
            })
        }
        mWaitJob = CoroutineScope(Dispatchers.Main).launch {
            mTaskListViewModel?.waitFiles?.collect(object : FlowCollector<MutableList<WaitFileModel>> {
                override suspend fun emit(value: MutableList<WaitFileModel>) {
                    isWaitChange = true
                    mListMap["waitFiles"] = value.toMutableList()
                    setData()
                }
            })
        }
    }

    /**
     * Builds the vertical list and binds the adapter to mList itself, so later changes reach the
     * adapter through setList or update.
     */
    private fun initAdapter() {
        mRecyclerView?.apply {
            if (mRecycledViewPool != null) {
                mRecyclerView?.setRecycledViewPool(mRecycledViewPool)
            }
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            mTaskAdapter = TaskAdapter(context)
            mTaskAdapter?.setLayoutId(R.layout.item_new_work_task)
            mTaskAdapter?.setList(mList)
            mTaskAdapter?.setOnItemImageClickListener(this@TaskListView)
            adapter = mTaskAdapter
            // Nested scrolling is turned off so an enclosing scroll container handles the
            // scrolling. Change animations are turned off so rows rebound by update() are not
            // cross-faded.
            setNestedScrollingEnabled(false)
            (getItemAnimator() as? SimpleItemAnimator)?.setSupportsChangeAnimations(
                false
            )
        }
    }

    /**
     * Nothing happens until the running-task flow has emitted at least once. A waiting-task
     * emission before that is stored and shown later.
     */
    @Synchronized
    private fun setData() {
        mFileModelsList.clear()
        mList.clear()
        mListMap["doingFiles"]?.let {
            mFileModelsList.addAll(it)
            mListMap["waitFiles"]?.let { it1 ->
                mFileModelsList.addAll(it1)
            }
            // Running tasks come first, then waiting ones. For example, 2 running and 3 waiting
            // give model positions 0–1 and 2–4, and the title shows 5.
            mTaskListViewModel?.let { model ->
                mFileModelsList.forEach {
                    if (it is NewFileModel) {
                        model.addModel(mList, it)
                    }
                    if (it is WaitFileModel) {
                        model.addModel(mList, it)
                    }
                }
            }
            mTitle?.text = "任务列表（" + mFileModelsList.size + "）"
            onWorkFunctionListener?.onTaskChange(mFileModelsList.isEmpty())
            // Only an emission of running tasks alone, with a non-empty list, reaches the per-row
            // branch.
            if (isWaitChange) {
                isWaitChange = false
                mTaskAdapter?.setList(mList)
            } else {
                if (mFileModelsList.size == 0) {
                    mTaskAdapter?.setList(mList)
                } else {
                    // Each running model is rebound using the display item at the same index,
                    // which keeps scroll position and avoids a full reset.
                    mFileModelsList.forEachIndexed { index, data ->
                        if (data is NewFileModel) {
                            mTaskAdapter?.update(index, mList[index])
                        }
                    }
                }
            }
            // Closes the loading shown by onCloseClickListener once the next emission has been
            // applied.
            onWorkFunctionListener?.onHideLoading()

        }

    }

    private fun showToast(message: String) {
        ToastUtil.showToast(context.applicationContext, message)
    }

    /**
     * A running task with session id 0, or one missing from the executor map, returns here and the
     * row stays. Other running tasks are cancelled before removal.
     */
    override fun onCloseClickListener(position: Int) {
        if (position >= mList.size) {
            return
        }
        val data = mFileModelsList[position]
        if (data is NewFileModel) {
            if (data.fileState == "DOING") {
                if (data.taskSessionId == 0L) {
                    return
                }
                val model = TaskResultUtils.getInstance()?.mExeMap?.get(data.taskSessionId)
                if (model == null) {
                    return
                }
                //结束当前
                EditorUtil.cancelSessionById(data.taskSessionId)
            }
            //显示替换的loading
            onWorkFunctionListener?.onShowLoading()
            //删除成功文件
            data.outputFilePath?.let {
                // Any NewFileModel, running or finished, has its output file deleted when one
                // exists at that path.
                if (!TextUtils.isEmpty(it)) {
                    val file = File(it)
                    if (file.exists()) {
                        file.delete()
                    }
                }
            }
        }
        // The row is removed locally at once rather than waiting for the flows to emit again.
        mFileModelsList.removeAt(position)
        mList.removeAt(position)
        mTaskAdapter?.setList(mList)
        // For waiting tasks, the position passed to removeTaskAt is the one in the combined list,
        // running tasks included.
        if (data is WaitFileModel) {
            //删除等待文件前 将正在执行任务列表的也删除了
            TaskResultUtils.getInstance()?.removeTaskAt(position)
            mTaskListViewModel?.deleteWaitFile(data)
        }
    }

    override fun onMoreClickListener(position: Int) {

    }

    /**
     * Cancels both collectors and drops the listener, so later emissions cannot update this view
     * or call back into the host.
     */
    fun onDestroyView() {
        mDoingJob?.cancel()
        mWaitJob?.cancel()
        onWorkFunctionListener = null
    }

    fun setOnWorkFunctionListener(onWorkFunctionListener: OnWorkFunctionListener?) {
        this.onWorkFunctionListener = onWorkFunctionListener
    }

    /**
     * Each row in mList must be a TaskItem, because the cast here has no fallback.
     */
    override fun onItemClick(position: Int) {
        if (position >= mList.size) {
            return
        }
        val item = mList[position] as TaskItem
        val label = item.statusLabel.get()
        // Any label outside these three gets the same "in progress" message as running tasks.
        val messageId = when (label) {
            "待进行" -> {
                "前置任务进行中，请耐心等待"
            }
            "进行中" -> {
                "任务正在执行中，请耐心等待"
            }
            "失败" -> {
                "转换失败"
            }
            else -> {
                "任务正在执行中，请耐心等待"
            }
        }
        showToast(messageId)
        // params is cleared first so only this click's task state is sent with the tracked event.
        // A missing label is sent as an empty string.
        sensorViewModel?.apply {
            setCurrentOption(item.taskTypeName?.get().toString())
            params.clear()
            params["var_task_state"] = item.statusLabel.get()?:""
            trackJsonObject("b_click_task_list_item")
        }
    }
}
