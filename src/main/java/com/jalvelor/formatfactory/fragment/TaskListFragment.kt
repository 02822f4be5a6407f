/*
 * Shows the conversion task records for one state filter in a RecyclerView and lets the user act
 * on each entry. onCreateView reads the "fileState" argument, creates the view models and wires
 * the adapter through initAdapter. fetchData asks TaskListViewModel for the files in that state
 * and observes its fileModels, rebuilding the ConvertTaskModel list the adapter shows.
 * mFileModelsList keeps the latest records and is indexed by adapter position, and
 * mCurrentPosition records which row's bottom sheet is open so rename, share, delete, copy and
 * open act on that record. Clicks and dialog outcomes are reported as SensorViewModel events.
 */
package com.jalvelor.formatfactory.fragment

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.jalvelor.formatfactory.App
import com.jalvelor.formatfactory.R
import com.jalvelor.formatfactory.adapter.TaskAdapter
import com.jalvelor.formatfactory.databinding.FragmentRecyclerBinding
import com.jalvelor.formatfactory.viewmodel.TaskListViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvaro.commonlib.db.entity.FileModel
import com.ralvaro.commonlib.viewmodel.SensorViewModel
import com.ralvaro.commonlib.widget.OperationView

import app.dialog.EditFilePopup
import app.model.ConvertTaskModel
import app.common2.FileUtils
import app.callback2.IntCallback
import com.ralvaro.commonlib.model.file.EditorUtil

import java.io.File

/**
 * A list page for one task state, built through newInstance so that onCreateView can read its
 * filter from the arguments.
 */
@Suppress("NAME_SHADOWING")
class TaskListFragment : LazyFragment() {
    private lateinit var binding: FragmentRecyclerBinding
    private var adapter: TaskAdapter? = null
    private var viewModel: TaskListViewModel? = null
    /**
     * Passed to getFiles as the filter and replaced by the "fileState" argument when arguments
     * exist.
     */
    private var fileState: String = "ALL"
    /**
     * Display models built from mFileModelsList in the same order on every observer update, then
     * handed to the adapter.
     */
    private val list = mutableListOf<ConvertTaskModel>()
    private var emptyLayout: LinearLayout? = null
    private var loadingLayout: LinearLayout? = null
    private var dialog: BottomSheetDialog? = null
    private var sensorViewModel: SensorViewModel? = null
    /**
     * Label of the last bottom-sheet action. It is reset to empty each time the sheet opens, so
     * the dismiss listener can tell a plain close from a chosen action.
     */
    private var mDialogResult: String = ""
    /**
     * Row whose bottom sheet was opened last; rename, delete and the other sheet actions read the
     * record at this index.
     */
    private var mCurrentPosition: Int = 0
    /**
     * Latest records from the observer, used for every position-based action; an empty update
     * leaves it as it was.
     */
    private var mFileModelsList: MutableList<FileModel> = mutableListOf()
    /**
     * Must run after binding is inflated. It finds the empty and loading views in the included
     * layout, shows loading until data arrives, and attaches the adapter with its three click
     * callbacks.
     */
    fun initAdapter() {
        emptyLayout = binding.include.findViewById(R.id.emptyLayout)
        loadingLayout = binding.include.findViewById(R.id.loadingLayout)
        loadingLayout?.visibility = View.VISIBLE
        adapter = TaskAdapter(mContext)
        adapter?.setOnItemImageClickListener(object : TaskAdapter.OnItemImageClickListener {
            // Positions past the end of list are ignored. The toast text is chosen from the row's
            // status text, and an unknown status falls back to the same text as a completed one.
            override fun onItemClick(pos: Int) {
                if (pos >= list.size)
                    return
                val model = list[pos]
                val message = when (model.statusText.get()) {
                    "待进行" -> "前置任务进行中，请耐心等待"
                    "失败" -> "转换失败，请重新尝试"
                    "进行中" -> "任务正在执行中，请耐心等待"
                    "已完成" -> "请至“我的作品”进行管理"
                    "已删除" -> "任务结果文件已被删除"
                    else -> "请至“我的作品”进行管理"
                }
                showToast(message)
                sensorViewModel?.let {
                    it.setCurrentOption(model.format?.get().toString())
                    // Params are cleared first, so this event carries only the task state key.
                    it.params.clear()
                    it.params["var_task_state"] = model.statusText.get() ?: ""
                    it.trackJsonObject("b_click_task_list_item")
                }
            }

            // Removes a row. For a "DOING" task the running session is cancelled first, and
            // partial output is deleted for failed or running tasks.
            override fun onCloseClickListener(pos: Int) {
                if (pos >= mFileModelsList.size)
                    return
                val model = mFileModelsList[pos]
                if (model.fileState == "DOING") {
                    // The output path doubles as the session key for EditorUtil.
                    val doingSessionKey = model.outputFilePath
                    // When no session exists for the key, the method returns here, so the row, the
                    // record and any file are all left in place.
                    if (EditorUtil.isSessionMissing(doingSessionKey)) {
                        return
                    }
                    EditorUtil.cancelSessionByKey(doingSessionKey)
                }
                if (!TextUtils.isEmpty(model.outputFilePath)) {
                    // Only failed or running outputs are removed from disk; for other states only
                    // the row and the record go away, and the output file stays.
                    if(model.fileState == "FAILED" || model.fileState == "DOING") {
                        val file = File(model.outputFilePath)
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                }
                // The row leaves the adapter before the record is deleted through the view model.
                adapter?.deleteData(pos)
                viewModel?.deleteFiles(model)

            }

            override fun onMoreClickListener(pos: Int) {
                if (pos >= mFileModelsList.size)
                    return
                sensorViewModel?.trackJsonObject("b_click_task_list_more")
                // Stored before the sheet opens because the sheet callback and the rename popup
                // read mCurrentPosition later.
                mCurrentPosition = pos
                showDialog(mFileModelsList[pos].outputFilePath)
            }

        })
        val layoutManager = LinearLayoutManager(requireActivity())
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter
        // 关闭条目变更动画
        val animator = binding.recycler.itemAnimator
        // Rows then rebind on changes such as progress updates without the default cross-fade.
        if (animator is SimpleItemAnimator) {
            animator.supportsChangeAnimations = false
        }
    }

    /**
     * Requests the records for fileState and observes fileModels with this fragment as the
     * lifecycle owner, so updates stop once the fragment is destroyed.
     */
    override fun fetchData() {
        viewModel?.getFiles(fileState)
        viewModel?.fileModels?.observe(this, object : Observer<List<FileModel>> {
            override fun onChanged(fileModels: List<FileModel>) {
                // On an empty result the include is shown with its empty layout and the adapter
                // receives a cleared list.
                if (fileModels.isEmpty()) {
                    binding.include.visibility = View.VISIBLE
                    emptyLayout?.visibility = View.VISIBLE
                    list.clear()
                    adapter?.setList(list)
                } else {
                    // The emitted list is cast and kept as the source for every position-based
                    // action.
                    mFileModelsList = fileModels as MutableList<FileModel>
                    list.clear()
                    // Each record becomes a ConvertTaskModel; the task type selects a display
                    // label, and unknown types get the fallback label.
                    fileModels.forEach { fileConversionEntity ->
                        val format = when (fileConversionEntity.taskType) {
                            "VIDEO_TRANSFORM" -> "视频转换"
                            "AUDIO_TRANSFORM" -> "音频转换"
                            "EXTRACT_AUDIO" -> "提取音频"
                            "IMAGE_TRANSFORM" -> "图片转换"
                            "VIDEO_MUSIC" -> "视频配乐"
                            "COMPRESS_VIDEO" -> "压缩视频"
                            else -> "未知"
                        }
                        val task = ConvertTaskModel(
                            fileConversionEntity.fileName, fileConversionEntity.inputFilePath,
                            format, fileConversionEntity.taskType, fileConversionEntity.progress,
                            fileConversionEntity.fileMime, fileConversionEntity.fileState, fileConversionEntity.isExtremeSpeed
                        )
                        task.setFileName(fileConversionEntity.outputFilePath)
                        // A row is marked deleted only when it has an output path and no file
                        // exists there; for example "/out/a.mp4" missing on disk gives true, while
                        // an empty path gives false.
                        if (!TextUtils.isEmpty(fileConversionEntity.outputFilePath)) {
                            task.markDeleted(!File(fileConversionEntity.outputFilePath).exists())
                        } else {
                            task.markDeleted(false)
                        }

                        list.add(task)
                    }
                    adapter?.setList(list)
                    // Hiding the include hides both the loading and the empty layouts.
                    binding.include.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Any sheet that is still showing is dismissed before a new one is built, so only one is
     * visible at a time.
     */
    private fun showDialog(path: String) {
        dialog?.let {
            if (dialog!!.isShowing)
                dialog!!.dismiss()
        }
        dialog = BottomSheetDialog(mContext, R.style.SoftKBBottomSheetStyle)
        mDialogResult = ""
        // The sheet shows the last path segment: "/a/b/out.mp3" gives index 4 and "out.mp3", and a
        // path with no slash gives -1 + 1 = 0, so the whole path is shown.
        val indexOf = path.lastIndexOf("/")
        val fileName = path.substring(indexOf + 1)
        // The callback receives 0 to 4 for rename, share, delete, copy path and open with another
        // app; any other value only dismisses the sheet.
        val view = OperationView(mContext, null, fileName, object : IntCallback {
            override fun onValue(value: Int) {
                if (mFileModelsList.isEmpty())
                    return
                dialog?.dismiss()
                val fileModel = mFileModelsList[mCurrentPosition]
                when (value) {
                    0 -> {
                        mDialogResult = getString(R.string.more_dialog_rename_file)
                        val fileName = fileModel.fileName
                        val outFilePath = fileModel.outputFilePath
                        val fileMime = fileModel.fileMime
                        val taskType = fileModel.taskType
                        showEditFileNameDialog(fileName, outFilePath, fileMime, taskType)
                    }
                    1 -> {
                        mDialogResult = getString(R.string.more_dialog_share_file)
                        FileUtils.z(mContext, fileModel.outputFilePath)
                    }
                    2 -> {
                        mDialogResult = getString(R.string.more_dialog_delete_file)
                        deleteFile(fileModel.outputFilePath)
                    }
                    3 -> {
                        mDialogResult = getString(R.string.more_dialog_copy_file_path)
                        copyPath(fileModel.outputFilePath)
                    }
                    4 -> {
                        mDialogResult = getString(R.string.more_dialog_other_apps_open)
                        openFile(mContext, fileModel.outputFilePath)
                    }
                }
            }
        })
        dialog?.setContentView(view)
        dialog?.setDismissWithAnimation(true)
        // The sheet opens fully expanded, and skipping the collapsed state makes a swipe down hide
        // it directly.
        dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        dialog?.behavior?.skipCollapsed = true
        // Fires for every dismissal and reports the chosen action, or the close label when nothing
        // was picked.
        dialog?.setOnDismissListener {
            if (mDialogResult.isEmpty())
                mDialogResult = getString(R.string.more_dialog_close)
            sensorViewModel?.let {
                it.params["var_more_dialog_result"] = mDialogResult
                it.trackJsonObject("f_task_list_more_dialog_result")
            }
        }
        dialog?.show()
    }

    /**
     * kind is the record's fileMime and is used as the new file's extension.
     */
    private fun showEditFileNameDialog(fileName: String, outFilePath: String, kind: String, taskType: String) {
        // The editable name drops the last extension: "clip.final.mp4" gives dotIndex 10 and
        // "clip.final", while "notes" gives -1 and is kept whole.
        val dotIndex = fileName.lastIndexOf(".")
        val subEndIndex = if (dotIndex == -1) {
            fileName.length
        } else {
            dotIndex
        }
        val fileName = fileName.substring(0, subEndIndex)
        val showListPop = EditFilePopup(mActivity as AppCompatActivity, fileName)
        // 输入法弹出时调整布局大小
        showListPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        showListPop.dimBackground()
        showListPop.showAtLocation(binding.parent, Gravity.BOTTOM, 0, 0)
        // Blank input does nothing. Otherwise the new path comes from the trimmed name plus "."
        // and kind, passed to FileUtils.q, n or o depending on the task type; other task types
        // give an empty path.
        showListPop.setCallback { value ->
            if (!TextUtils.isEmpty(value)) {
                val finalPath = outFilePath
                val oldFile = File(finalPath)
                val newPath: String = when (taskType) {
                    "VIDEO_TRANSFORM" -> {
                        FileUtils.q(
                            "${value.trim()}.${kind}"
                        )
                    }
                    "AUDIO_TRANSFORM" -> {
                        FileUtils.n(
                            "${value.trim()}.${kind}"
                        )
                    }
                    "EXTRACT_AUDIO" -> {
                        FileUtils.n(
                            "${value.trim()}.${kind}"
                        )
                    }
                    "IMAGE_TRANSFORM" -> {
                        FileUtils.o(
                            "${value.trim()}.${kind}"
                        )
                    }
                    "VIDEO_MUSIC" -> {
                        FileUtils.q(
                            "${value.trim()}.${kind}"
                        )
                    }
                    "COMPRESS_VIDEO" -> {
                        FileUtils.q(
                            "${value.trim()}.${kind}"
                        )
                    }
                    else -> {
                        ""
                    }
                }
                val fileModel = mFileModelsList[mCurrentPosition]
                // The record is saved with the new name and path only after the file on disk is moved.
                //重置文件名
                val renameFile = File(newPath)
                // If the rename fails, the record, mFileModelsList and the adapter row stay
                // unchanged.
                if (!oldFile.renameTo(renameFile))
                    return@setCallback
                fileModel.fileName = value.trim()
                fileModel.outputFilePath = newPath
                viewModel?.updateFiles(fileModel)
                val item = mFileModelsList[mCurrentPosition]
                val format = when (item.taskType) {
                    "VIDEO_TRANSFORM" -> "视频转换"
                    "AUDIO_TRANSFORM" -> "音频转换"
                    "EXTRACT_AUDIO" -> "提取音频"
                    "IMAGE_TRANSFORM" -> "图片转换"
                    "VIDEO_MUSIC" -> "视频配乐"
                    "COMPRESS_VIDEO" -> "压缩视频"
                    else -> "未知"
                }
                // The row is rebuilt with the name "value.kind" and marked not deleted, since the
                // file now exists at newPath, then replaced in the adapter at the same position.
                val task = ConvertTaskModel(
                    "${value.trim()}.${kind}", item.inputFilePath,
                    format, item.taskType, item.progress,
                    item.fileMime, item.fileState, item.isExtremeSpeed
                )
                task.setFileName(newPath)
                task.markDeleted(false)
                adapter!!.upTaskData(mCurrentPosition, task)
            }
        }
    }

    /**
     * Puts the path on the clipboard as plain text and confirms with a toast.
     */
    private fun copyPath(path: String) {
        val clipboardManager = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.text = path
        showToast("复制成功")

    }

    /**
     * Removes the current row and its record through the view model; this path does not touch the
     * file on disk itself.
     */
    private fun deleteFile(path: String) {
        val fileModel = mFileModelsList[mCurrentPosition]
        adapter?.deleteData(mCurrentPosition)
        viewModel?.deleteFiles(fileModel)
    }

    /**
     * 直接用系统的方式打开指定路径的文件
     * @param context
     * @param path
     */
    private fun openFile(context: Context, path: String) {
        val file = File(path)
        val intent = Intent()
        //设置为打开方式为启动新的任务
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Intent.ACTION_VIEW
        val mime: String
        // The suffix is whatever follows the last dot: "/x/y.mp4" gives "mp4". With no dot, start
        // is 0 and the whole path becomes the suffix.
        val start = path.lastIndexOf(".") + 1
        val end = path.length
        val suffix = path.substring(start, end)
        // Any suffix found in neither FileUtils.u() nor FileUtils.v() is opened as audio.
        mime = if (FileUtils.u().contains(suffix)) {
            "image/*"
        } else if (FileUtils.v().contains(suffix)) {
            "video/*"
        } else {
            "audio/*"
        }
        // 7.0 及以上通过 FileProvider 授权访问
        if (Build.VERSION.SDK_INT >= 24) {
            // getUriForFile throws IllegalArgumentException unless this authority belongs to a
            // FileProvider whose paths cover the file.
            val uri = FileProvider.getUriForFile(context, "com.jalvelor.formatfactory.fileprovider", file)
            intent.setDataAndType(uri, mime)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            intent.setDataAndType(Uri.fromFile(file), mime)
        }
        // Throws ActivityNotFoundException when no installed app handles the intent.
        context.startActivity(intent)
    }
    /**
     * 通过系统分享面板分享指定路径的图片
     * @param context
     * @param filePath
     */
    private fun openFileThirdApp(context: Context, filePath: String) {
        // An empty path shows a toast and stops before any intent is built.
        if (TextUtils.isEmpty(filePath)) {
            showToast("文件不存在，请重新选择")
            return
        }
        val targetFile = File(filePath)
        checkFileUriExposure()
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(targetFile))
        shareIntent.type = "image/*"
        context.startActivity(Intent.createChooser(shareIntent, "分享"))
    }

    /**
     * 用空的 VmPolicy 覆盖默认策略，使 file:// Uri 可以对外分享
     */
    private fun checkFileUriExposure() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
            builder.detectFileUriExposure()
        }
    }

    /**
     * Order matters here: binding must exist before initAdapter uses it, and fileState must be set
     * before fetchData reads it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recycler, container, false);
        arguments?.let {
            // A Bundle without the key returns null here, and toString turns that into the string
            // "null".
            fileState = it.get("fileState").toString()
        }
        // The factory's create is called directly, so this view model is not stored in the
        // fragment's ViewModelStore and a new one is made each time the view is created.
        viewModel = ViewModelProvider.AndroidViewModelFactory(App.getInstance()).create(
            TaskListViewModel::class.java
        )
        // Scoped to this fragment, so it survives view recreation while the fragment lives.
        sensorViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            SensorViewModel::class.java
        )
        // The swipe layout is used only as a container; pull-to-refresh and load-more are both
        // switched off.
        binding.swipeLayout.setEnableRefresh(false)
        binding.swipeLayout.setEnableLoadMore(false)
        initAdapter()
        return binding?.root
    }

    companion object {
        /**
         * Stores the filter under "fileState", the key onCreateView reads back.
         */
        fun newInstance(fileState: String): TaskListFragment {
            val args = Bundle()
            args.putString("fileState", fileState)
            val fragment = TaskListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
