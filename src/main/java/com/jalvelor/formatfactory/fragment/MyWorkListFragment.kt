/*
 * Shows the files under one folder path as a pull-to-refresh list and lets the user open, share,
 * copy, delete or rename each one. The path argument picks the media kind, and the kind sets the
 * row layout, the task state passed on navigation, and the type used in analytics and renaming.
 * MyWorkViewModel's videosLiveData holds the list that everything shares. getData asks the view
 * model to load files, the observer pushes them into the adapter, and the menu actions, delete and
 * rename all work on that same list by currentPosition. A row's menu click sets currentPosition
 * before any bottom-sheet option can run, so those callbacks read that row.
 */
package com.jalvelor.formatfactory.fragment

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.alibaba.android.arouter.launcher.ARouter
import com.jalvelor.formatfactory.R
import com.jalvelor.formatfactory.databinding.FragmentRecyclerBinding
import com.jalvelor.formatfactory.viewmodel.MyWorkViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvaro.commonlib.adapter.CommonAdapter
import com.ralvaro.commonlib.model.ItemVideoFile
import com.ralvaro.commonlib.viewmodel.SensorViewModel
import com.ralvaro.commonlib.widget.OperationView
import com.umeng.analytics.MobclickAgent

import app.callback2.IndexedClickListener
import app.callback2.IntCallback
import app.common2.AppUtils
import app.common2.FileUtils

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import java.io.File

class MyWorkListFragment : LazyFragment() {
    companion object {
        /**
         * Stores the folder under the key "path"; onCreateView reads it back and derives the media
         * kind from its text.
         */
        fun newInstance(path: String): MyWorkListFragment{
            val fragment = MyWorkListFragment()
            val bundle = Bundle()
            bundle.putString("path", path)
            fragment.arguments = bundle
            return fragment
        }
    }
    private var adapter: CommonAdapter<ItemVideoFile>? = null
    /**
     * Folder that getData hands to the view model; it stays empty if no arguments were set.
     */
    private var path = ""
    private var emptyLayout: LinearLayout? = null
    private var workViewModel: MyWorkViewModel? = null
    private var loadingLayout: LinearLayout? = null
    /**
     * Index into videosLiveData of the row whose menu was opened last; the option callback,
     * deleteFile and the rename dialog all index the live list with it, so it must match the rows
     * shown.
     */
    private var currentPosition = 0
    /**
     * Chooses the row layout, the viewer title, the analytics type and, uppercased, the kind
     * passed to updateFileName; taskState is sent as currentOption when a row is opened.
     */
    private var logType: String = "video"
    private var taskState = "VIDEO_TRANSFORM"
    private var sensorViewModel: SensorViewModel? = null
    private lateinit var binding: FragmentRecyclerBinding
    /**
     * Label of the menu action picked in the current sheet; it is reset each time a sheet opens,
     * and the dismiss listener reports it.
     */
    private var mDialogResult = ""
    
    /**
     * Lazy-load hook; it does the same as a manual refresh.
     */
    override fun fetchData() {
        getData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recycler, container, false)
        // NewInstanceFactory with this fragment as owner gives each fragment instance its own view
        // models.
        workViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(MyWorkViewModel::class.java)
        sensorViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(SensorViewModel::class.java)
        if (arguments != null) {
            // String.valueOf turns a missing value into the text "null", which matches neither
            // check and lands in the image branch.
            path = java.lang.String.valueOf(requireArguments()["path"])
            logType = "video"
            // Substring checks run in order, so a path containing both "video" and "audio" counts
            // as video, and any other path counts as image.
            when {
                path.contains("video") -> {
                    logType = "video"
                    taskState = "VIDEO_TRANSFORM"
                }
                path.contains("audio") -> {
                    logType = "audio"
                    taskState = "AUDIO_TRANSFORM"
                }
                else -> {
                    logType = "image"
                    taskState = "IMAGE_TRANSFORM"
                }
            }
        }
        // initAdapter must run after logType is set because it picks the row layout from it; it
        // also looks up loadingLayout, which the next visibility line relies on.
        initAdapter()
        initListener()
        loadingLayout?.visibility = View.VISIBLE
        // Load-more is off, so pull-to-refresh is the only reload gesture.
        binding.swipeLayout.setEnableLoadMore(false)
        return binding.root
    }

    private fun initListener(){
        binding.swipeLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Reloads the same path; the observer ends the refresh animation when data
                // arrives.
                getData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }

        })
    }

    private fun initAdapter(){
        emptyLayout = binding.include.findViewById(R.id.emptyLayout)
        loadingLayout = binding.include.findViewById(R.id.loadingLayout)
        val layoutId = when(logType){
            "video" -> R.layout.item_my_video
            "audio" -> R.layout.item_my_audio
            else -> R.layout.item_my_image
        }
        adapter = CommonAdapter(layoutId, 1)
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter

        adapter?.setOnItemTvClickListener(object : IndexedClickListener {
            override fun onIndexClick(index: Int) {
                // Taps that AppUtils.isFastClick reports as repeated are ignored.
                if (AppUtils.isFastClick(index)) return

                // The adapter index is used directly on the live list, so both must hold the same
                // items in the same order.
                workViewModel?.videosLiveData?.value?.let {
                    val file = it[index]
                    sensorViewModel?.trackJsonObject("b_click_my_works_more")
                    // currentPosition is assigned after the sheet is built, which is fine because
                    // the option callback only runs on a later tap.
                    file.path?.let { it1 -> showDialog(it1) }
                    currentPosition = index
                }
            }

            override fun onItemClick(index: Int) {
                if (AppUtils.isFastClick(index)) return

                workViewModel?.videosLiveData?.value?.let {
                    val file = it[index]
                    file.path?.let {
                        val list = arrayListOf<String>()
                        list.add(file.path!!)
                        sensorViewModel?.trackJsonObject("b_click_works_details")
                        // The else branch keeps the video title for any unexpected logType.
                        val title = when(logType){
                            "video" -> "查看视频"
                            "audio" -> "查看音频"
                            "image" -> "查看图片"
                            else -> "查看视频"
                        }
                        // Opens the shared result screen with a one-item list holding this file's
                        // path, marked as a success view, with taskState as the current option.
                        ARouter.getInstance().build("/public/comprehensive")
                            .withString("pageSource", "我的作品 + $title")
                            .withString("currentOption", taskState)
                            .withBoolean("isSuccessView", true)
                            .withStringArrayList("selectFileList",  list)
                            .navigation()
                        MobclickAgent.onEvent(requireContext(), "mywork_play", "type = $logType")
                    }
                }
            }

        })
        (binding.recycler.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // Each emission ends the refresh. A null or empty list clears the adapter and shows the
        // empty layout inside the include. A non-empty list hides the whole include, which takes
        // the loading layout with it.
        workViewModel?.videosLiveData?.observe(viewLifecycleOwner, Observer {
            binding.swipeLayout.finishRefresh()
            if (it.isNullOrEmpty()) {
                adapter?.setData(arrayListOf())
                loadingLayout?.visibility = View.GONE
                emptyLayout?.visibility = View.VISIBLE
                binding.include.visibility = View.VISIBLE
            } else {
                adapter?.setData(it)
                binding.include.visibility = View.GONE
            }
        })
    }

    fun getData(){
        // Only starts the load and shows the loader; the result arrives through the observer set
        // in initAdapter.
        loadingLayout?.visibility = View.VISIBLE
        workViewModel?.getAllFiles(path)
    }

    private fun showDialog(filePath: String) {
        // Dismisses any sheet still showing so that at most one is open; dismissing it also fires
        // its analytics listener.
        if (dialog != null){
            if (dialog!!.isShowing){
                dialog!!.dismiss()
            }
        }
        mDialogResult = ""
        dialog = BottomSheetDialog(mContext, R.style.SoftKBBottomSheetStyle)
        // Text after the last slash; a path with no slash is used whole.
        val fileName = filePath.substring(filePath.lastIndexOf("/") + 1)
        val view = OperationView(mContext, null, fileName, IntCallback { option ->
            val list = workViewModel?.videosLiveData?.value!!
            if (list.isEmpty()) {
                return@IntCallback
            }
            val file = list[currentPosition]
            dialog?.dismiss()
            // Option numbers map as 0 rename, 1 share, 2 delete, 3 copy path, 4 open with another
            // app; each sets mDialogResult before the dismiss listener reads it.
            when (option) {
                4 -> {
                    mDialogResult = getString(R.string.more_dialog_other_apps_open)
                    openFile(mContext, file.path)
                }
                3 -> {
                    mDialogResult = getString(R.string.more_dialog_copy_file_path)
                    copyPath(file.path)
                }
                2 -> {
                    mDialogResult = getString(R.string.more_dialog_delete_file)
                    deleteFile(file.path)
                }
                1 -> {
                    mDialogResult = getString(R.string.more_dialog_share_file)
                    FileUtils.shareFile(mContext, file.path)
                }
                0 -> {
                    mDialogResult = getString(R.string.more_dialog_rename_file)
                    showEditFileNameDialog(file.name)
                }
            }
        })

        dialog?.apply {
            setContentView(view)
            setDismissWithAnimation(true)
            // Opens fully expanded, and with skipCollapsed a drag down dismisses the sheet rather
            // than leaving it collapsed.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            // Runs on every dismissal; if no option set a label, the close label is reported
            // instead.
            setOnDismissListener {
                if (mDialogResult.isEmpty()) {
                    mDialogResult = getString(R.string.more_dialog_close)
                }
                sensorViewModel?.apply {
                    params.put("var_more_dialog_result", mDialogResult)
                    trackJsonObject("f_my_works_more_dialog_result")
                }
            }
            show()
        }
    }

    private fun checkFileUriExposure() {
        if (Build.VERSION.SDK_INT >= 18) {
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
            builder.detectFileUriExposure()
        }
    }

    private fun openFile(context: Context, path: String) {
        val openFile = File(path)
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Intent.ACTION_VIEW
        val suffix = path.substring(path.lastIndexOf(".") + 1)
        val type = when {
            suffix in FileUtils.getImageSuffixes() -> {
                "image/*"
            }
            suffix in FileUtils.getVideoSuffixes() -> {
                "video/*"
            }
            else -> {
                "audio/*"
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val uri = FileProvider.getUriForFile(
                context,
                "com.jalvelor.formatfactory.fileprovider",
                openFile
            )
            intent.setDataAndType(uri, type)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            intent.setDataAndType(Uri.fromFile(openFile), type)
        }
        context.startActivity(intent)
    }

    private var dialog: BottomSheetDialog? = null

    private fun deleteFile(path: String){
        val deleteFile = File(path)
        // Nothing happens for a path that no longer exists.
        if (deleteFile.exists()) {
            deleteFile.delete()
            val filePaths = arrayOf(path)
            // Tells the media scanner about the removed path so the media store can update its
            // entry for it.
            MediaScannerConnection.scanFile(
                requireContext().applicationContext,
                filePaths,
                null,
                null
            )
            // Removes the row from the live list in place and redraws; this does not trigger the
            // observer, so the empty-state toggle below repeats the observer's logic.
            workViewModel?.videosLiveData?.value!!.apply {
                removeAt(currentPosition)
                adapter?.notifyDataSetChanged()
                if (isEmpty()){
                    loadingLayout?.visibility = View.GONE
                    emptyLayout?.visibility = View.VISIBLE
                    binding.include.visibility = View.VISIBLE
                }else{
                    binding.include.visibility = View.GONE
                }
            }
        }
    }

    private fun showEditFileNameDialog(name: String){
        val inflater = LayoutInflater.from(mContext)
        val editView = inflater.inflate(R.layout.layout_edit_file, null)
        val edittext = editView.findViewById<EditText>(R.id.fileEdit)
        // Preselects the current name so typing replaces it.
        edittext.setText(name)
        edittext.isSelectAllOnFocus = true
        edittext.selectAll()
        edittext.requestFocus()
        val builder = AlertDialog.Builder(mContext)
            .setMessage("修改文件名")
            .setView(editView)
            .setPositiveButton(getString(R.string.confirm)) { dialog, _ ->
                if (edittext.text.isNullOrBlank()){
                    // A blank name only shows a toast and renames nothing.
                    showToast(getString(R.string.fileNameCantNull))
                }else{
                    // Input is trimmed first; a name equal to the old one skips the update.
                    val newFileName = edittext.text.trim().toString()
                    if (newFileName != name) {
                        workViewModel?.videosLiveData?.value!!.apply {
                            val filePath = get(currentPosition).path
                            val extension = get(currentPosition).kind
                            // Passes the old path, the new base name, the item's kind as
                            // extension, and the uppercased log type such as VIDEO.
                            workViewModel?.updateFileName(
                                filePath,
                                newFileName,
                                extension,
                                logType.uppercase()
                            )
                            // The folder part keeps its trailing slash: "/a/b/clip.mp4" renamed to
                            // "new" with kind "mp4" becomes "/a/b/new.mp4", and the local item is
                            // patched so only that row redraws.
                            val fileParent = filePath.substring(0, filePath.lastIndexOf("/") + 1)
                            val newPath = "${fileParent}${newFileName}.$extension"
                            get(currentPosition).path = newPath
                            get(currentPosition).name = newFileName
                            adapter?.notifyItemChanged(currentPosition)
                        }
                    }
                    dialog.dismiss()
                }

            }.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }.create()
        builder!!.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    private fun copyPath(path: String){
        val cm: ClipboardManager =
            mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Puts the full path on the clipboard as plain text, then confirms with a toast.
        cm.setText(path)
        showToast("复制成功")
    }


    fun openFileThirdApp(context: Context, filePath: String?) {
        if (TextUtils.isEmpty(filePath)){
            showToast("文件不存在，请重新选择")
            return
        }
        val file = File(filePath!!)
        checkFileUriExposure()
        val intent = Intent(Intent.ACTION_SEND)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
        val suffix = filePath.substring(filePath.lastIndexOf(".") + 1)
        intent.type = when {
            suffix in FileUtils.getImageSuffixes() -> {
                "image/*"
            }
            suffix in FileUtils.getVideoSuffixes() -> {
                "video/*"
            }
            else -> {
                "audio/*"
            }
        }
        context.startActivity(Intent.createChooser(intent, "分享"))
    }
}
