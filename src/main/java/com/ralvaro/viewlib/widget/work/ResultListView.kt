/*
 * Shows the finished result files inside a pull-to-refresh layout, with paging, a type filter,
 * thumbnails and per-item actions. getResultData runs the view model's paged query on a background
 * coroutine and hands each page to ResultFilesCollector, which fills mFileModelsList (database
 * rows) and mList (display beans) through addModel. The two lists must stay index-aligned, because
 * clicks and menu actions read both at the same position. A count LiveData, re-observed by getData
 * for the current filter mCurrentValue, updates the title and ends the loading shown by a delete
 * or rename. Item menus open a bottom sheet that renames, shares, deletes, copies the path or
 * opens the file elsewhere, and onDestroyView detaches the thumbnail listener and cancels the
 * query.
 */
package com.ralvaro.viewlib.widget.work

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.callback2.IntCallback
import app.callback2.OnWorkFunctionListener
import app.common2.AppUtils
import app.common2.DensityUtils
import app.common2.FileUtils
import app.common2.ListUtils
import app.common2.TimeUtils
import app.common2.ToastUtil
import com.ralvaro.viewlib.widget.SelectParamListener
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvaro.commonlib.db.entity.ResultFileModel
import com.ralvaro.commonlib.model.file.FFThumbUtil
import com.ralvaro.commonlib.model.file.FileDataBean
import com.ralvaro.commonlib.model.file.OnThumbListener
import com.ralvaro.commonlib.utils.TaskResultUtils
import com.ralvaro.commonlib.viewmodel.NewTaskListViewModel
import com.ralvaro.commonlib.viewmodel.SensorViewModel
import com.ralvaro.commonlib.widget.OperationView
import com.ralvaro.viewlib.R
import com.ralvaro.viewlib.adapter.TaskAdapter
import com.ralvaro.viewlib.widget.FileParams
import com.ralvaro.viewlib.widget.SelectParamView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 成功
 */
class ResultListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    lifecycle: LifecycleOwner,
    newTaskListViewModel: NewTaskListViewModel,
    sensorViewModel: SensorViewModel,
    layoutRefresh: SmartRefreshLayout
) : ConstraintLayout(context, attrs), OnRefreshLoadMoreListener,
    TaskAdapter.OnItemImageClickListener {
    /**
     * Read only by initAdapter, which runs once from init.
     */
    var mRecycledViewPool: RecyclerView.RecycledViewPool? = null
    /**
     * Display beans bound to the adapter; the thumbnail listener updates them in place by path.
     */
    internal var mList: MutableList<FileDataBean> = ArrayList()
    /**
     * Database rows loaded so far across all pages; its size becomes the offset of the next page
     * in onLoadMore.
     */
    internal var mFileModelsList: MutableList<ResultFileModel> = ArrayList()
    //底部弹窗
    private var dialog: BottomSheetDialog? = null

    /**
     * Both are captured together when a menu action is chosen in showDialog, then used by
     * deleteFile and the rename dialog.
     */
    private var mSelectFileData: FileDataBean? = null
    private var mSelectItemFile: ResultFileModel? = null
    /**
     * Cleared in onDestroyView, so every call through it is null-safe.
     */
    internal var onWorkFunctionListener: OnWorkFunctionListener? = null


    private var mTaskListViewModel: NewTaskListViewModel? = null
    private var mLifecycle: LifecycleOwner? = null
    internal var mLayoutRefresh: SmartRefreshLayout? = null

    /**
     * Paging state shared with ResultFilesCollector: mPage counts pages requested, mOffset is the
     * number of rows the next query skips, and isLoadMore marks a load-more request whose result
     * should be appended.
     */
    internal var mPage = 1
    internal var mOffset = 0
    private var mTaskAdapter: TaskAdapter? = null
    internal var isLoadMore = false
    /**
     * Set by a delete or rename so the next count emission hides the loading indicator; it is
     * cleared there.
     */
    private var isDialogOperate = false
    private var sensorViewModel: SensorViewModel? = null
    /**
     * Label of the menu action picked, reported to analytics when the menu closes.
     */
    private var mDialogResult: String = ""
    /**
     * True only when the filter picker chose a different value; the filter sheet's dismiss
     * listener then refreshes.
     */
    private var isChangeData = false

    /**
     * Filter value passed to both the count query and the page query. IMAGE, VIDEO and AUDIO get
     * their own labels, and anything else is shown as all.
     */
    private var mCurrentValue = ""


    /**
     * 工作过滤
     */
    private var mWorkFilter: TextView? = null

    private var mTitle: TextView? = null
    /**
     * Kept so getData can detach its observer before observing the count for a new filter.
     */
    private var mCountLiveData: LiveData<Int>? = null

    internal var mRecyclerView: RecyclerView? = null
    /**
     * Row whose menu is open; it stays -1 until the first menu click.
     */
    private var mCurrentPosition = -1
    /**
     * Beans from the most recent page only. The collector clears it before each append, and
     * setData hands it to the thumbnail fetcher.
     */
    internal var mThumbsList = ArrayList<FileDataBean>()
    /**
     * The running page query. It is cancelled before a new one starts and in onDestroyView, so
     * only the latest query reaches the collector.
     */
    private var job: Job? = null
    private var mArrow: ImageView? = null
    private var mTaskCount = 0

    /**
     * With attachToRoot true, inflate returns this view itself, so the findViewById calls below
     * search the inflated children.
     */
    private var mView: View? = LayoutInflater.from(context).inflate(R.layout.view_task_list, this, true)//布局

    /**
     * Fields are assigned before initAdapter and getData because both read the view model, the
     * lifecycle owner, the refresh layout and the RecyclerView.
     */
    init {
        mTaskListViewModel = newTaskListViewModel
        this.sensorViewModel = sensorViewModel
        mLifecycle = lifecycle
        mLayoutRefresh = layoutRefresh

        mTitle = mView?.findViewById(R.id.title)

        val arrow = mView?.findViewById<ImageView>(R.id.arrow)
        arrow?.visibility = GONE

        mRecyclerView = mView?.findViewById(R.id.recyclerView)

        mWorkFilter = mView?.findViewById(R.id.tv_work_filter)
        this.setPadding(0, 0, 0, DensityUtils.dpToPx(context, 8f))
        initAdapter()
        //监听数据
        getData()
        mLayoutRefresh?.setOnRefreshLoadMoreListener(this)
        // Load-more stays disabled until the collector receives a page that is not the last one
        // and calls resetNoMoreData.
        mLayoutRefresh?.finishLoadMoreWithNoMoreData()
        mTaskCount = TaskResultUtils.getInstance()?.mTaskList?.size ?: 0
        if (mWorkFilter != null) {
            mWorkFilter!!.visibility = VISIBLE
            mWorkFilter!!.setOnClickListener { v: View ->
                if (AppUtils.isFastClick(v.hashCode())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return@setOnClickListener
                }
                val filterStr = context.getString(R.string.filter)
                showDialogSheet(filterStr)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
        // Placeholder title until the count LiveData first emits.
        mTitle?.text = "已完成（0）"
        // The thumbnails FFThumbUtil makes become the rows' pictures.
        FFThumbUtil.getInstance().setOnThumbListener(object : OnThumbListener {
            override fun onThumbsFetched(thumbs: ArrayList<FileDataBean>) {
                mRecyclerView?.post {
                    // Matching is by path, so every bean sharing that path takes the thumbnail;
                    // the whole list is then rebound in one call.
                    for (thumb in thumbs) {
                        mList.filter { it.path == thumb.path }.forEach { it.thumbPath = thumb.thumbPath }
                    }
                    mTaskAdapter?.setList(mList)
                }
            }
        })
    }

    /**
     * Converts one database row into a display bean and appends it to both mList and mThumbsList.
     * The collector adds the rows to mFileModelsList first, in the same order, which keeps the
     * lists aligned.
     */
    @SuppressLint("SetTextI18n")
    internal fun addModel(model: ResultFileModel) {
        var taskTypeName: String? = null
        // Unrecognised task types are labelled as unknown.
        when (model.taskType) {
            "VIDEO_TRANSFORM" -> taskTypeName = "视频转换"
            "AUDIO_TRANSFORM" -> taskTypeName = "音频转换"
            "IMAGE_TRANSFORM" -> taskTypeName = "图片转换"
            "EXTRACT_AUDIO" -> taskTypeName = "提取音频"
            "VIDEO_MUSIC" -> taskTypeName = "视频配乐"
            "COMPRESS_VIDEO" -> taskTypeName = "压缩视频"
            else -> taskTypeName = "未知"
        }
        var duration: Long = 0
        val outputFilePath = model.outputFilePath
        try {
            // Only audio and video keep a duration, divided by 1000 with integer division, so
            // 65432 becomes 65; other types stay at 0.
            if (model.fileType == "AUDIO" || model.fileType == "VIDEO") duration =
                model.duration / 1000
        } catch (e: Exception) {
        }
        if (outputFilePath.lastIndexOf(".") != -1) {
            val index = outputFilePath.lastIndexOf(".") + 1
            val substring = outputFilePath.substring(index)
        }
        // Size and modification time are read from disk at load time; for a missing file,
        // File.lastModified returns 0.
        val file = File(outputFilePath)
        val fileDataBean = FileDataBean(
            0,
            outputFilePath,
            model.fileName,
            FileUtils.getFileSize(file),
            duration,
            model.fileMime,
            TimeUtils.long2String(file.lastModified()),
            outputFilePath
        )
        fileDataBean.typeName = taskTypeName
        fileDataBean.fileType = model.fileType
        // Flags a file that is gone from disk; an empty path is never flagged.
        fileDataBean.isNotExists = !TextUtils.isEmpty(model.outputFilePath) && !File(model.outputFilePath).exists()
        mThumbsList.add(fileDataBean)
        mList.add(fileDataBean)
    }

    /**
     * Removes the selected row from the database through the view model and from both lists,
     * rebinds, then deletes the file if it still exists. Setting isDialogOperate makes the next
     * count emission hide the loading shown here. With no row selected, only the file on disk is
     * removed.
     */
    private fun deleteFile(path: String) {
        onWorkFunctionListener?.onShowLoading()
        val file = File(path)
        isDialogOperate = true
        if (mSelectItemFile != null) {
            mTaskListViewModel?.deleteResultFile(mSelectItemFile!!)
            mFileModelsList.remove(mSelectItemFile)
            mList.remove(mSelectFileData)
            mTaskAdapter?.setList(mList)
        }
        if (file.exists()) FileUtils.deleteFile(context, path)
    }


    /**
     * Re-observes the result count for the current filter, updating the title and the listener,
     * then starts the first page query. It runs at construction and on every refresh.
     */
    private fun getData() {

        mTaskListViewModel?.apply {
            mLifecycle?.apply {
                // Dropping the old observer first stops a previous filter's count from still
                // writing the title.
                mCountLiveData?.removeObservers(this)

                mCountLiveData =
                    getResultFilesCount(mCurrentValue).also {
                        it?.observe(this) { value ->
                            "observe: $value"
                            mTitle?.text = "已完成（${value}）"

                            onWorkFunctionListener?.onChangeResultCount(value, mCurrentValue)

                            // Ends the loading shown by a delete or rename.
                            if (isDialogOperate) {
                                isDialogOperate = false
                                onWorkFunctionListener?.onHideLoading()
                            }
                        }

                    }
            }
        }
        getResultData()
    }

    /**
     * Builds the filter picker shown by showDialogSheet, starting on the current filter value.
     */
    private fun getDialogView(param: FileParams, index: Int): SelectParamView {
        val dialogSelectView = SelectParamView(context, null, param, object : SelectParamListener {

            override fun dismiss() {
                dialog?.cancel()
            }

            // Picking the value already in use closes the sheet with no refresh. A new value
            // updates the label and sets isChangeData, so the sheet's dismiss listener reloads.
            override fun onValueSelected(value: String) {
                dialog?.cancel()
                if (mCurrentValue == value) {
                    isChangeData = false
                    return
                }
                isChangeData = true
                // Cleared so the count change caused by the new filter is not taken as the end of
                // a delete or rename.
                isDialogOperate = false
                mCurrentValue = value
                mWorkFilter?.text = when (mCurrentValue) {
                    "IMAGE" -> "图片"
                    "VIDEO" -> "视频"
                    "AUDIO" -> "音频"
                    else -> "全部"
                }
            }
        })

        dialogSelectView.currentValue = mCurrentValue
        return dialogSelectView
    }

    /**
     * Wires the adapter to mList with the row layout and this view as item listener; nested
     * scrolling is turned off.
     */
    private fun initAdapter() {
        if (mRecyclerView != null) {
            if (mRecycledViewPool != null) {
                mRecyclerView!!.setRecycledViewPool(mRecycledViewPool)
            }
            mRecyclerView!!.setHasFixedSize(true)
            mRecyclerView!!.setLayoutManager(LinearLayoutManager(mRecyclerView!!.getContext()))
            mTaskAdapter =
                TaskAdapter(mRecyclerView!!.getContext())
            mTaskAdapter!!.setLayoutId(R.layout.item_result)
            mTaskAdapter!!.setList(mList)
            mTaskAdapter!!.setOnItemImageClickListener(this)

            mRecyclerView!!.setAdapter(mTaskAdapter)
            mRecyclerView!!.setNestedScrollingEnabled(false)

            val itemAnimator: RecyclerView.ItemAnimator? =
                mRecyclerView!!.getItemAnimator()
            // Zero durations make adds, removes and moves show at once. Turning off change
            // animations stops notifyItemChanged from cross-fading the renamed row.
            if (itemAnimator != null) {
                itemAnimator.setAddDuration(0)
                itemAnimator.setChangeDuration(0)
                itemAnimator.setMoveDuration(0)
                itemAnimator.setRemoveDuration(0)
                if (itemAnimator is SimpleItemAnimator) {
                    (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
                }
            }
        }
    }

    /**
     * Starts the page query for the current filter at mOffset on Dispatchers.Default, collected by
     * ResultFilesCollector. The scope is not tied to a lifecycle, so the stored job is the only
     * handle for stopping it.
     */
    internal fun getResultData() {
        job?.cancel()
        job = CoroutineScope(Dispatchers.Default).launch {
            mTaskListViewModel?.getResultFiles(mCurrentValue, mOffset)?.collect(ResultFilesCollector(this@ResultListView))
        }
    }


    /**
     * The collector calls this on the UI thread after a page is applied. It ends the
     * pull-to-refresh, rebinds mList, hides loading and asks FFThumbUtil for thumbnails of the
     * newest page, which come back through the listener set in init.
     */
    @SuppressLint("SetTextI18n")
    fun setData() {
        mLayoutRefresh?.finishRefresh()
        mTaskAdapter?.setList(mList)
        onWorkFunctionListener?.onHideLoading()
        if (!ListUtils.isEmpty<FileDataBean?>(mThumbsList)) FFThumbUtil.getInstance()
            .fetchThumbs(mThumbsList, FileUtils.getThumbDir() + File.separator)
    }

    override fun onMoreClickListener(position: Int) {
        // Ignores -1 and positions past the loaded rows.
        if (position == -1 || position >= mList.size) return
        sensorViewModel?.trackJsonObject("b_click_my_works_more")

        // Stored so the menu callback later reads the same row from both lists.
        mCurrentPosition = position

        showDialog(mFileModelsList[position].outputFilePath)
    }

    //底部弹窗进入的弹窗
    @SuppressLint("SetTextI18n")
    private fun showDialog(path: String) {
        // Only one sheet stays open; the shared dialog field is replaced below.
        if (dialog != null && dialog!!.isShowing()) dialog!!.dismiss()
        val mContext = context
        // The sheet title is the text after the last slash, so /a/b/clip.mp4 shows clip.mp4.
        val substring = path.substring(path.lastIndexOf("/") + 1)
        dialog = BottomSheetDialog(mContext, R.style.SoftKBBottomSheetStyle)
        val operationView =
            OperationView(mContext, null, substring, IntCallback { operate: Int ->
                if (mFileModelsList.isEmpty()) return@IntCallback
                dialog?.dismiss()

                mSelectFileData = mList[mCurrentPosition]
                mSelectItemFile = mFileModelsList[mCurrentPosition]
                val itemData: ResultFileModel? = mSelectItemFile
                if (itemData != null) {
                    val file = File(itemData.outputFilePath)
                    // A file missing from disk can only be deleted (action 2); any other action
                    // shows a toast instead.
                    if (!file.exists() && operate != 2) {
                        val file_no_exists = mContext.getString(R.string.file_no_exists)
                        showToast(file_no_exists)
                        return@IntCallback
                    }
                    when (operate) {
                        0 -> {
                            mDialogResult =
                                mContext.getString(R.string.more_dialog_rename_file)
                            showEditFileNameDialog(itemData.fileName)
                        }

                        1 -> {
                            mDialogResult =
                                mContext.getString(R.string.more_dialog_share_file)
                            FileUtils.shareFile(mContext, itemData.outputFilePath)
                        }

                        2 -> {
                            mDialogResult =
                                mContext.getString(R.string.more_dialog_delete_file)
                            deleteFile(itemData.outputFilePath)
                        }

                        3 -> {
                            mDialogResult =
                                mContext.getString(R.string.more_dialog_copy_file_path)
                            FileUtils.copyFilePath(mContext, itemData.outputFilePath)
                        }

                        4 -> {
                            mDialogResult =
                                mContext.getString(R.string.more_dialog_other_apps_open)
                            FileUtils.openWithOtherApps(mContext, itemData.outputFilePath)
                        }
                    }
                }
            })
        if (dialog == null) return
        dialog!!.setContentView(operationView)
        dialog!!.setDismissWithAnimation(true)
        val dialogBehavior = dialog!!.behavior
        dialogBehavior.state = BottomSheetBehavior.STATE_EXPANDED //默认是全展开状态
        dialogBehavior.skipCollapsed = true

        // Reports which action ended the menu, or the close label when none was picked, then
        // resets mDialogResult for the next menu.
        dialog!!.setOnDismissListener {
            if (mDialogResult.isEmpty()) mDialogResult =
                mContext.getString(R.string.more_dialog_close)
            if (sensorViewModel != null) {
                sensorViewModel!!.params!!["var_more_dialog_result"] = mDialogResult
                sensorViewModel!!.trackJsonObject("f_task_list_more_dialog_result")
            }
            mDialogResult = ""
        }
        dialog!!.show()
    }

    //重命名
    private fun showEditFileNameDialog(fileName: String) {
        // Edits the name in an AlertDialog. On confirm, it renames the file on disk, then its
        // thumbnail, then updates the bean, the row and the database, in that order.
        val context = context
        val dialogView: View =
            LayoutInflater.from(context).inflate(R.layout.layout_edit_file, null)
        val editText = dialogView.findViewById<EditText>(R.id.fileEdit)
        editText.setText(fileName)
        editText.setSelectAllOnFocus(true)
        editText.selectAll()
        editText.requestFocus()
        AlertDialog.Builder(context).setMessage(
            "修改文件名"
        ).setView(dialogView).setPositiveButton(context.getString(R.string.confirm)) { dialog, which ->
            val edit = editText.text
            // Checks the trimmed text.
            if (edit.trim().isEmpty()) {
                val fileNameCantNull = context.getString(R.string.fileNameCantNull)
                showToast(fileNameCantNull)
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                return@setPositiveButton
            }
            val newFileName = edit.toString().trim()
            // An unchanged name skips all renaming and just closes the dialog.
            if (newFileName != fileName) {
                var filePath: String? = null
                var fileExtension = ""
                var fileMime = ""
                var data: FileDataBean? = null
                var itemData: ResultFileModel? = null
                // If the stored position no longer holds the selected row, the row is found again
                // by id; with no match, data and itemData stay null.
                if (mSelectItemFile == null || mSelectItemFile!!.id != mFileModelsList[mCurrentPosition].id) {
                    for (i in mFileModelsList.indices) {
                        if (mSelectItemFile?.id == mFileModelsList[i].id) {
                            mCurrentPosition = i
                            itemData = mFileModelsList[i]
                            data = mList[i]
                        }
                    }
                } else {
                    itemData = mFileModelsList[mCurrentPosition]
                    data = mList[mCurrentPosition]
                }
                if (data != null) {
                    filePath = data.filePath
                    fileExtension = data.fileExtension ?: ""
                    fileMime = data.fileMime ?: ""
                }
                //本地文件
                if (!FileUtils.renameFile(
                    filePath,
                    newFileName,
                    fileExtension,
                    fileMime
                )) {
                    // A failed disk rename closes the dialog without touching the thumbnail, bean,
                    // list or database.
                    dialog.dismiss()
                    return@setPositiveButton
                }
                //封面
                val oldThumbPath: String? = data?.thumbPath
                // The thumbnail file takes the new name with a png extension.
                FileUtils.renameFile(
                    data?.thumbPath,
                    newFileName,
                    "png",
                    "THUMB"
                )
                if (oldThumbPath != null) {
                    // Keeps the thumbnail folder and swaps the name, so /t/old.png becomes
                    // /t/new.png.
                    data?.thumbPath = oldThumbPath.substring(0, oldThumbPath.lastIndexOf("/") + 1) + newFileName + ".png"
                }
                //输出文件名
                var outputPath = ""
                val oldPath = data?.filePath
                if (oldPath != null) {
                    // The output path is built the same way from the bean's extension: /d/old.mp4
                    // with extension mp4 becomes /d/new.mp4. outputPath stays empty when there is
                    // no bean.
                    val index = oldPath.lastIndexOf("/") + 1
                    outputPath =
                        oldPath.substring(0, index) + newFileName + "." + data?.fileExtension
                }
                data?.filePath = outputPath
                data?.fileName = newFileName
                itemData?.outputFilePath = outputPath
                itemData?.fileName = newFileName
                // Lets the next count emission hide loading.
                isDialogOperate = true
                if (itemData != null) {
                    // Writes the row back at its position and saves it; only that one adapter row
                    // is redrawn.
                    mFileModelsList[mCurrentPosition] = itemData
                    mTaskListViewModel?.updateResultFile(itemData)
                }
                mTaskAdapter?.notifyItemChanged(mCurrentPosition)
            }
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
        }.setNegativeButton(context.getString(R.string.cancel)) { dialog, which ->
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
        }.create().show()
    }


    /**
     * The next page starts after the rows already loaded. With 20 rows held, mOffset is 20 and
     * mPage goes from 2 to 3, and isLoadMore tells the collector to append.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mOffset = mFileModelsList.size
        mPage++
        isLoadMore = true
        getResultData()
    }

    /**
     * Resets paging and re-enables load-more. getData then re-observes the count and reloads page
     * 1, which the collector uses to replace both lists.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mLayoutRefresh?.resetNoMoreData()
        isLoadMore = false
        mPage = 1
        mOffset = 0
        getData()
    }

    override fun onItemClick(position: Int) {
        // Fast-click guard keyed by position; a missing file shows a toast instead of opening.
        if (AppUtils.isFastClick(position)) return
        val selectedList: MutableList<String> = ArrayList()
        val path = mFileModelsList[position].outputFilePath
        val file = File(path)
        if (!file.exists()) {
            val file_no_exists = context.getString(R.string.file_no_exists)
            showToast(file_no_exists)
            return
        }
        selectedList.add(path)
        sensorViewModel?.trackJsonObject("b_click_works_details")

        val fileType = mFileModelsList[position].fileType
        // Unknown file types get the video title.
        val title: String = when (fileType) {
            "IMAGE" -> "查看图片"
            "VIDEO" -> "查看视频"
            "AUDIO" -> "查看音频"
            else -> "查看视频"
        }
        val currentOption = mFileModelsList[position].taskType

        // Opens the shared detail route with a one-item list holding this file, its task type as
        // the current option, and isSuccessView set.
        ARouter.getInstance().build("/public/comprehensive").withString("pageSource", "我的作品 + $title")
            .withString("currentOption", currentOption).withBoolean("isSuccessView", true)
            .withStringArrayList("selectFileList", selectedList as ArrayList<String>).navigation()
    }

    override fun onCloseClickListener(position: Int) {
    }

    /**
     * Needs a LinearLayoutManager on mRecyclerView. It returns early when the last fully visible
     * position has no view, such as -1 on an empty list.
     */
    fun onPreload(dy: Int, height: Int) {
        val layoutManager: LinearLayoutManager =
            mRecyclerView?.layoutManager as LinearLayoutManager


        val lastCompletelyVisibleItemPosition: Int =
            layoutManager.findLastCompletelyVisibleItemPosition()


        val jobHeight: Int = mRecyclerView?.height ?: 0 //RecyclerView全部的高度

        val lastView: View? = layoutManager.findViewByPosition(lastCompletelyVisibleItemPosition)
        if (lastView == null) return
        //最后一个item的高度

        val jobHeight1 = jobHeight + height

        val lastHeight: Int = lastView!!.getHeight() * 10


        "onPreload: dy = $dy height = ${jobHeight1 - lastHeight} itemHeight = ${lastView.height}"
    }


    private fun showToast(msg: String) {
        // Uses the application context for the toast.
        ToastUtil.showToast(context.applicationContext, msg)
    }

    /**
     * Detaches the thumbnail listener, cancels the query and drops the listener and the refresh
     * layout, so posted blocks that run later find them null.
     */
    fun onDestroyView() {
        FFThumbUtil.getInstance().setOnThumbListener(null)
        job?.cancel()
        onWorkFunctionListener = null
        mLayoutRefresh = null
    }

    fun setOnWorkFunctionListener(onWorkFunctionListener: OnWorkFunctionListener?) {
        this.onWorkFunctionListener = onWorkFunctionListener
    }


    /***
     * 底部弹窗，配置最新数据。
     */
    @SuppressLint("SetTextI18n")
    fun showDialogSheet(key: String) {
        // Opens the type filter in the shared dialog field, so the picker's cancel calls close
        // this sheet. isChangeData is reset before showing, and the dismiss listener shows loading
        // and runs onRefresh only when a new value was picked.
        dialog = BottomSheetDialog(context, R.style.SoftKBBottomSheetStyle)
        val contentView =
            getDialogView(
                if (key == context.getString(R.string.filter)) FileParams.workFilter else FileParams.workFilter,
                0
            )
        if (dialog != null) {
            dialog!!.setContentView(contentView)
            dialog!!.setDismissWithAnimation(true)
            val dialogBehavior = dialog!!.behavior
            dialogBehavior.state = BottomSheetBehavior.STATE_EXPANDED //默认是全展开状态
            dialogBehavior.skipCollapsed = true
            isChangeData = false


            dialog!!.show()

            dialog!!.setOnDismissListener { v: DialogInterface? ->
                if (isChangeData) {
                    onWorkFunctionListener?.onShowLoading()
                    //刷新数据
                    mLayoutRefresh?.let { this.onRefresh(it) }
                }
            }
        }
        contentView.generateLayout()
    }

}
