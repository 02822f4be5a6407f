/*
 * Hosts either a file-selection list or a list of created works, chosen by the routed type extra,
 * and forwards chosen file paths to the comprehensive screen through ARouter. For type "1" it puts
 * a FileItemListFragment in listContent and shows the bottom selection bar and the system-picker
 * menu item. For "2" and "3" it puts a NewWorkListFragment there instead. Files picked in the list
 * collect in mSelectFileList, while a file returned by the system picker is turned into a
 * filesystem path by getPath and sent alone through mSelectFolderList. Almost every step also logs
 * an analytics event through the shared SensorViewModel, whose params map is cleared before each
 * event is filled.
 */
package com.jalvelor.formatfactory.activity

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalvelor.formatfactory.R
import com.jalvelor.formatfactory.databinding.ActivityListBinding
import com.jalvelor.formatfactory.dialog.BatchPictureDialog
import com.jalvelor.formatfactory.fragment.BaseFragment
import com.jalvelor.formatfactory.fragment.FileItemListFragment
import com.jalvelor.formatfactory.fragment.NewWorkListFragment
import com.ralvaro.commonlib.network.model.BaseResult
import com.jalvelor.formatfactory.model.PlaceInfoData
import com.ralvaro.commonlib.viewmodel.SensorViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.umeng.analytics.MobclickAgent

import app.common2.AppUtils
import app.common2.PrefHelper
import app.network.ApiRequests
import app.network.BaseApiClient

import com.ralvaro.viewlib.OnSelectFileListener

@Route(path = "/list/activity_list_router")
class ListActivity: BaseActivity() {

    lateinit var mBinding: ActivityListBinding
    //当前操作
    @JvmField
    @Autowired
    var operation = ""

    /**
     * Shared with PlaceInfoCallback and BatchPictureDialog, which record their batch events
     * through it; calls stay null-safe because it is only assigned in onCreate.
     */
    internal var viewModel: SensorViewModel? = null

    /**
     * Set once by initData according to type; it stays null when type is none of "1", "2" or "3",
     * and then no fragment is added.
     */
    private var currentFragment: BaseFragment? = null
    /**
     * Media kind (VIDEO, IMAGE or AUDIO) derived from operation in initData and passed to
     * FileItemListFragment; it stays empty for an operation initData does not list.
     */
    private var state = ""
    /**
     * True while batch selection is on; PlaceInfoCallback sets it after a successful request, and
     * the batch button clears it when toggled off.
     */
    internal var isBatch = false

    /**
     * Label shown before the count in the bottom bar, picked from state; with state VIDEO and
     * three files the bar shows the select-video string followed by the count 3.
     */
    private var selectTitle = ""

    /**
     * Page mode: "1" is file selection, and "2" and "3" both show the works list; the field keeps
     * "1" unless injection supplies another value.
     */
    @JvmField
    @Autowired
    var type = "1"

    /**
     * Paths chosen inside the list; setSelectNumber reads it for the count, and the next button
     * sends it whole as selectFileList.
     */
    var mSelectFileList = ArrayList<String>()
    /**
     * Holds the path returned by the system picker; it is cleared before each picker launch, so it
     * carries a single path to gotoActivity.
     */
    private var mSelectFolderList = ArrayList<String>()
    /**
     * Raw content URI path kept by getPath's fallback and reported as var_callback in picker
     * result events; it is reset before each picker launch.
     */
    private var mFolderErrorMsg = "" //系统文件选择异常提示信息

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the view model block, which reads the injected operation and type.
        ARouter.getInstance().inject(mContext)
        viewModel = ViewModelProvider(
            this, ViewModelProvider.NewInstanceFactory()
        ).get(SensorViewModel::class.java).apply {
            setCurrentOption(operation)
            // Sends the entry event that matches the page mode; other type values send none.
            if ("1" == type) {
                // 进入文件选择页
                trackJsonObject("f_enter_file_selection_page")
            }
            if ("2" == type || "3" == type) {
                trackJsonObject("f_enter_my_works_page")
            }
        }

        mBinding = DataBindingUtil.setContentView(mActivity, R.layout.activity_list)

        // All three use mBinding, so they run after setContentView; initListener's batch handler
        // also relies on the fragment that initData picks.
        initToolbar()
        initData()
        initListener()
    }

    /**
     * Only file-selection mode gets the menu with the system-picker action; other modes fall back
     * to the default menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (type == "1") {
            menuInflater.inflate(R.menu.file_menu, menu)
            return true
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Launches the system document picker for any openable file type with request code 1, after
     * resetting the per-launch state; other items go to the default handler, and each handled item
     * is reported to the tracking helper before returning.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = true
        when (item.itemId) {
            R.id.action_first -> {
                // When isFastClick reports a repeated tap for this item, it returns early, which
                // skips both the picker and the menu tracking below.
                if (AppUtils.isFastClick(item.hashCode())) {
                    return super.onOptionsItemSelected(item)
                }
                mFolderErrorMsg = ""
                // Start time for the picker round trip; every f_system_folder_return event is
                // timed from this value.
                mOpenSystemFolder = System.currentTimeMillis()
                viewModel?.apply {
                    setTime(getTime(mEntryTime))
                    trackJsonObject("b_click_system_folder")
                }
                // Cleared here so the picker result makes a one-element list.
                mSelectFolderList.clear()
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                startActivityForResult(intent, 1)
            }
            else -> handled = super.onOptionsItemSelected(item)
        }
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return handled
    }

    /**
     * Records the leave event that matches the page mode, timed from mEntryTime.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel?.apply {
            setTime(getTime(mEntryTime))
            if ("1" == type) {
                trackJsonObject("b_click_file_selection_return")
            }
            if ("2" == type || "3" == type) {
                trackJsonObject("b_click_my_works_return")
            }
        }
    }

    /**
     * Guards b_select_the_first_file so it is sent once per activity instance, whether the first
     * file comes from the list or from the picker.
     */
    private var isSelectTheFirstFile = false
    /**
     * Refreshes the bottom bar after mSelectFileList changes: it sends the first-file event once,
     * passes the operation, the label with count and the list itself to the bar, and tells a
     * FileItemListFragment the new count. With two files the label is selectTitle followed by （2）
     * in full-width parentheses.
     */
    fun setSelectNumber() {
        if (mSelectFileList.size > 0 && !isSelectTheFirstFile) {
            // 选择第一个文件
            isSelectTheFirstFile = true
            viewModel?.apply {
                setTime(getTime(mEntryTime))
                trackJsonObject("b_select_the_first_file")
            }
        }
        mBinding.clNext.apply {
            setCurrentOperation(operation)
                .setNumber("${selectTitle}（${mSelectFileList.size}）")
                .setSelectFileList(mSelectFileList)
        }
        currentFragment?.apply {
            if (this is FileItemListFragment)
                this.setLastClickNumber(mSelectFileList.size)
        }
    }

    private fun initToolbar() {
        // The toolbar title is blanked because the page heading is shown in the separate title
        // view; the navigation arrow only finishes the activity.
        mBinding.toolbar.title = ""
        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mBinding.toolbar.setNavigationOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private var mOpenSystemFolder = 0L

    /**
     * Handles the system picker result. A null intent, as when the user backs out, only logs a
     * no-file event. For request code 1, a file URI's path is used as is, and other URIs on API
     * levels above 19 go through getPath. After that, an empty path stops with a message, a path
     * already in mSelectFileList shows a duplicate toast, and any other path goes to the next
     * screen. On API 19 or lower a non-file URI ends with no navigation and no event.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            viewModel?.apply {
                params.clear()
                setTime(getTime(mOpenSystemFolder))
                params["var_system_result"] = getString(R.string.no_file_selected)
                trackJsonObject("f_system_folder_return")
            }
            return
        }

        if (requestCode == 1) {
            try {
                val uri = data.data
                // A URI without a scheme cannot be classified, so it is rejected with a format
                // message and an error event.
                if (uri == null || uri.scheme == null) {
                    showInfo("请选择正确的文件格式")
                    viewModel?.apply {
                        params.clear()
                        setTime(getTime(mOpenSystemFolder))
                        params["var_system_result"] = getString(R.string.file_selected_error)
                        params["var_callback"] = "请选择正确的文件格式"
                        trackJsonObject("f_system_folder_return")
                    }
                    return
                }
                // A file URI already carries a filesystem path, so getPath is skipped.
                if ("file".equals(uri.scheme, ignoreCase = true)) {
                    //使用第三方应用打开
                    val path = uri.path
                    if (selectedFileFromSdCard(path)) {
                        // The duplicate check compares against the list selections, not against
                        // mSelectFolderList, which was cleared at launch.
                        if (mSelectFileList.contains(path!!)) {
                            showToast("选择文件相同")
                            return
                        }
                        mSelectFolderList.add(path)
                        gotoActivity()
                    }

                    return
                }

                if (Build.VERSION.SDK_INT > 19) {
                    //4.4以上系统使用新的方法处理uri
                    val path = getPath(this, uri)
                    if (selectedFileFromSdCard(path)) {
                        if (mSelectFileList.contains(path!!)) {
                            showToast("选择文件相同")
                            return
                        }
                        mSelectFolderList.add(path)
                        gotoActivity()
                    }
                }
            } catch (e: Exception) {
                // Any exception while resolving lands here, such as a document id without a colon;
                // mFolderErrorMsg then holds the raw URI path if getPath's fallback ran, otherwise
                // the empty value set at launch.
                showInfo("暂不支持该文件")
                viewModel?.apply {
                    params.clear()
                    setTime(getTime(mOpenSystemFolder))
                    params["var_system_result"] = getString(R.string.file_selected_error)
                    params["var_callback"] = mFolderErrorMsg
                    trackJsonObject("f_system_folder_return")
                }
            }
        }
    }

    /**
     * Checks a resolved path and logs the picker outcome. A null or empty path shows a message,
     * logs an error result and returns false. Otherwise it sends the first-file event if it has
     * not been sent yet, logs a success result and returns true.
     */
    private fun selectedFileFromSdCard(path: String?): Boolean {
        if (TextUtils.isEmpty(path)) {
            showInfo("选择的文件路径不存在")
            viewModel?.apply {
                params.clear()
                setTime(getTime(mOpenSystemFolder))
                params["var_system_result"] = getString(R.string.file_selected_error)
                params["var_callback"] = "选择的文件路径不存在"
                trackJsonObject("f_system_folder_return")
            }
            return false
        }
        viewModel?.apply {
            if (!isSelectTheFirstFile) {
                // 选择第一个文件
                isSelectTheFirstFile = true
                // The first-file event is timed from page entry, while the result event below is
                // timed from the picker launch.
                setTime(getTime(mEntryTime))
                trackJsonObject("b_select_the_first_file")
            }
            setTime(getTime(mOpenSystemFolder))
            params.clear()
            params["var_system_result"] = getString(R.string.file_selected)
            params["var_callback"] = mFolderErrorMsg
            trackJsonObject("f_system_folder_return")
        }
        return true
    }

    /**
     * Logs the next-step event and routes to the comprehensive screen with the picker path.
     * Because mSelectFolderList is cleared before each launch it holds one path here, so
     * var_is_batch is false and var_batch_number is 1.
     */
    private fun gotoActivity() {
        viewModel?.apply {
            setTime(getTime(mEntryTime))
            params.clear()
            //是否批量
            params["var_is_batch"] = mSelectFolderList.size > 1
            //批量数量
            params["var_batch_number"] = mSelectFolderList.size
            trackJsonObject("b_click_select_file_next")
        }
        ARouter.getInstance().build("/public/comprehensive")
            .withString("currentOption", operation)
            .withStringArrayList("selectFileList", mSelectFolderList).navigation()
    }

    /**
     * Turns a content or file URI into a filesystem path. Document URIs are dispatched by
     * authority to the external storage, downloads or media branch; any other document authority,
     * or a branch that finds nothing, gives null. A plain content URI is first queried for its
     * data column, with a path rebuilt from the URI as fallback, and a file URI returns its own
     * path. The result goes to selectedFileFromSdCard, where null or empty counts as failure.
     */
    @SuppressLint("NewApi")
    fun getPath(context: Context, uri: Uri): String? {
        // DocumentProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(
                context,
                uri
            )
        ) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                // A docId such as primary:Movies/a.mp4 splits into primary and Movies/a.mp4, which
                // gives the external storage directory plus /Movies/a.mp4; non-primary volumes
                // fall through to null.
                val docId = DocumentsContract.getDocumentId(uri)
                val split =
                    docId.split(":").toTypedArray()
                val type = split[0]
                if ("primary".equals(type, ignoreCase = true)) {
                    return Environment
                        .getExternalStorageDirectory().toString() + "/" + split[1]
                }
            } else if (isDownloadsDocument(uri)) {
                // The downloads provider is only queried while its package is enabled or in the
                // default state; when it is disabled, this branch gives null.
                val downloadsStatus =
                    context.packageManager.getApplicationEnabledSetting("com.android.providers.downloads")
                when (downloadsStatus) {
                    PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> {
                        var id = DocumentsContract.getDocumentId(uri)
                        // A raw: id already holds the path, so
                        // raw:/storage/emulated/0/Download/a.pdf yields
                        // /storage/emulated/0/Download/a.pdf.
                        if (id.startsWith("raw:")) {
                            return id.replaceFirst("raw:".toRegex(), "")
                        }
                        // Ids such as msf:123 keep only the part after the colon, 123.
                        if (id.contains(":")) {
                            id = id.split(":")[1]
                        }
                        var contentUri = Uri.parse("content://downloads/public_downloads")
                        // A non-numeric id makes valueOf throw; the exception is printed, and the
                        // bare public_downloads URI is queried instead.
                        try {
                            contentUri = ContentUris.withAppendedId(contentUri, java.lang.Long.valueOf(id))
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        // When the query finds no row, control falls through to the final null.
                        val path = getDataColumn(context, contentUri, null, null)
                        if (path != null) {
                            return path
                        }
                    }
                }
            } else if (isMediaDocument(uri)) {
                // A docId such as image:42 selects the images table and queries it for _id 42; an
                // unknown kind leaves contentUri null, and getDataColumn then returns null.
                val docId = DocumentsContract.getDocumentId(uri)
                val split =
                    docId.split(":").toTypedArray()
                val type = split[0]
                var contentUri: Uri? = null
                when (type) {
                    "audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "document" -> contentUri = MediaStore.Files.getContentUri("external")
                }
                val selection = "_id=?"
                val selectionArgs = arrayOf(
                    split[1]
                )
                return getDataColumn(context, contentUri, selection, selectionArgs)
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // When the data column is missing or empty, the path is rebuilt from the URI path:
            // /external_files/Movies/a.mp4 loses its leading slash and first segment, which gives
            // the external storage directory plus /Movies/a.mp4. A single-segment path such as
            // /a.mp4 leaves path empty.
            var path = getDataColumn(context, uri, null, null)
            if (path.isNullOrEmpty()) {
                val now = uri.path
                if (!now.isNullOrEmpty()) {
                    // Kept for the error event in onActivityResult.
                    mFolderErrorMsg = uri.path.toString()
                    var now = uri.path?.substring(1)
                    val mutableList = now?.split("/")?.toMutableList()
                    path = ""
                    if (mutableList != null) {
                        if (mutableList.size > 1) {
                            mutableList.removeAt(0)
                            //拼接的路径
                            now = Environment.getExternalStorageDirectory().toString() + "/" + mutableList.joinToString("/")
                            path = now
                        }
                    }
                }
            }
            return path
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }

        return null
    }

    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    /**
     * Reads the data column of the first row for the given URI and filter. It returns null when
     * there is no row or anything throws, including a null uri failing the non-null assertion; the
     * finally block closes the cursor in every case.
     */
    private fun getDataColumn(
        context: Context, uri: Uri?, selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        val column = MediaStore.MediaColumns.DATA
        val projection = arrayOf(column)
        try {
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(columnIndex)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * Sets up the page from type. For "1", operation picks the heading, an analytics event for
     * some operations and the media state, and state in turn picks selectTitle and then the bar's
     * tip. An operation that is not listed leaves state and selectTitle empty, so the bar shows
     * only (0) with no tip. Types "2" and "3" show the works heading and fragment.
     */
    private fun initData() {
        when (type) {
            "1" -> {
                if (!TextUtils.isEmpty(operation)) {
                    when (operation) {
                        "VIDEO_TRANSFORM" -> {
                            MobclickAgent.onEvent(this, "videoconvert_list_view")
                            mBinding.title.visibility = View.VISIBLE
                            mBinding.title.text = getString(R.string.select_video)
                            state = "VIDEO"
                        }

                        "AUDIO_TRANSFORM" -> {
                            MobclickAgent.onEvent(this, "audioconvert_list_view")
                            mBinding.title.text = getString(R.string.select_audio)
                            state = "AUDIO"
                        }

                        "VIDEO_MUSIC" -> {
                            mBinding.title.visibility = View.VISIBLE
                            mBinding.title.text = getString(R.string.video_mix)
                            state = "VIDEO"
                        }

                        "EXTRACT_AUDIO" -> {
                            MobclickAgent.onEvent(this, "extractaudio_list_view")
                            mBinding.title.visibility = View.VISIBLE
                            mBinding.title.text = getString(R.string.extract_audio)
                            state = "VIDEO"
                        }

                        "IMAGE_TRANSFORM" -> {
                            mBinding.title.visibility = View.VISIBLE
                            mBinding.title.text = getString(R.string.select_image)
                            state = "IMAGE"
                        }

                        "COMPRESS_VIDEO" -> {
                            mBinding.title.visibility = View.VISIBLE
                            mBinding.title.text = getString(R.string.compress_video)
                            state = "VIDEO"
                        }

                        "VIDEO_DEL_WATER" -> {
                            mBinding.title.visibility = View.VISIBLE
                            mBinding.title.text = getString(R.string.select_video)
                            state = "VIDEO"
                        }
                    }
                }

                when (state) {
                    "VIDEO" -> {
                        selectTitle = getString(R.string.select_video)
                    }
                    "IMAGE" -> {
                        selectTitle = getString(R.string.select_image)
                    }
                    "AUDIO" -> {
                        selectTitle = getString(R.string.select_audio)
                    }
                }

                // The tip follows the label's wording: a label with the word for video gets the
                // view-video tip, one with the word for picture gets the view-large-image tip, and
                // audio gets none.
                val tip = if (selectTitle.contains("视频")) {
                    "点击查看视频"
                } else if (selectTitle.contains("图片")) {
                    "点击查看大图"
                } else {
                    ""
                }
                mBinding.clNext.setData("$selectTitle (0)", tip)

                currentFragment = FileItemListFragment.newInstance(operation, state)
                mBinding.clNext.visibility = View.VISIBLE
            }
            "2" -> {
                mBinding.title.visibility = View.VISIBLE
                mBinding.title.text = getString(R.string.my_creation)
                currentFragment = NewWorkListFragment.newInstance()
            }
            "3" -> {
                mBinding.title.visibility = View.VISIBLE
                mBinding.title.text = getString(R.string.my_creation)
                currentFragment = NewWorkListFragment.newInstance()
            }
        }

        // commitAllowingStateLoss lets the replace go through even after instance state has been
        // saved.
        currentFragment?.apply {
            supportFragmentManager.beginTransaction().replace(R.id.listContent, this).commitAllowingStateLoss()
        }
    }

    /**
     * Wires the bottom bar: next sends the list selections onward, and batch toggles batch mode.
     */
    private fun initListener() {
        mBinding.clNext.setOnSelectFileListener(object : OnSelectFileListener {

            // At least one selection is required; var_batch_number is added only for more than one
            // file, unlike gotoActivity, which always sets it.
            override fun onNextClick(textView: TextView) {
                //下一步
                if (mSelectFileList.size == 0) {
                    showToast("请先选择文件")
                    return
                }
                viewModel?.apply {
                    params.clear()
                    setTime(getTime(mEntryTime))
                    //是否批量
                    params["var_is_batch"] = mSelectFileList.size > 1
                    //批量数量
                    if (mSelectFileList.size > 1) {
                        params["var_batch_number"] = mSelectFileList.size
                    }
                    trackJsonObject("b_click_select_file_next")
                }
                ARouter.getInstance().build("/public/comprehensive")
                    .withString("currentOption", operation)
                    .withStringArrayList("selectFileList", mSelectFileList).navigation()
            }

            // The batch button's selected state is the toggle. Turning it off clears the
            // selections, resets the count and refreshes the list. Turning it on needs a stored
            // token and IsVipExperience false; otherwise BatchPictureDialog is shown. When both
            // hold, getPlaceInfo asks the server, and PlaceInfoCallback selects the button only on
            // success.
            override fun onBatchClick(textView: TextView) {
                //批量
                val fileItemListFragment = currentFragment as FileItemListFragment
                //判断批量是否被选中
                if (textView.isSelected) {
                    isBatch = false
                    textView.isSelected = false
                    fileItemListFragment.setBatchSelected(false)

                    //清空列表并刷新
                    if (mSelectFileList.size > 0) {
                        // Leaving batch mode drops every selection, and the count restarts at
                        // zero.
                        mSelectFileList.clear()
                        mBinding.clNext.setNumber("$selectTitle (0)")
                        fileItemListFragment.onRefresh(fileItemListFragment.mBinding.layoutRefresh)
                    }

                    viewModel?.apply {
                        params.clear()
                        params["var_click_batch_result"] = getString(R.string.batch_cancel)
                        trackJsonObject("b_click_batch")
                    }
                } else {
                    val token = PrefHelper.getInstance().getString("Authorization")
                    if (TextUtils.isEmpty(token) || PrefHelper.getInstance().getBooleanDefaultFalse("IsVipExperience")) {
                        BatchPictureDialog().apply {
                            setCurrentOperation(operation)
                            setViewModel(this@ListActivity.viewModel)
                            show(supportFragmentManager.beginTransaction(), "BatchPictureDialog")
                        }
                    } else {
                        // 获取地区请求
                        getPlaceInfo(textView)
                    }
                }
            }
        })
    }

    /**
     * Shows the list fragment's loading layout, then sends the place-info request with the stored
     * token; PlaceInfoCallback hides the loading layout on either outcome. The fragment is passed
     * as null when the current fragment is not a FileItemListFragment.
     */
    private fun getPlaceInfo(view: TextView) {
        var listFragment: FileItemListFragment? = null
        currentFragment?.apply {
            if (this is FileItemListFragment) {
                listFragment = this
                this.loadingLayout?.visibility = View.VISIBLE
            }
        }
        val accessToken = PrefHelper.getInstance().getString("Authorization")
        // Without a token no request is sent.
        if (!TextUtils.isEmpty(accessToken)) {
            val call = ApiRequests.createPlaceInfoRequest(accessToken)
            BaseApiClient<BaseResult<PlaceInfoData>>().subscribe2(call, PlaceInfoCallback(listFragment, view, this))
        }
    }

}
