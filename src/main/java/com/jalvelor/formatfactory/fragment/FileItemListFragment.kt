/*
 * Shows the device's video, audio or image files in one fragment and lets the user pick one file
 * or up to ten of them. The "state" argument picks the mode. onCreateView builds a per-mode
 * adapter and asks FileListUtils to index the media. Each index callback turns the model objects
 * into Item* rows and posts them to the RecyclerView. Images are handed out in pages of 18 through
 * load-more, while video and audio rows are shown all at once. Clicks update the host
 * ListActivity's mSelectFileList and call its setSelectNumber, so the host must be a ListActivity;
 * pull-to-refresh clears the selection counters and indexes again.
 */
package com.jalvelor.formatfactory.fragment

import com.jalvelor.formatfactory.BR
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.jalvelor.formatfactory.R
import com.jalvelor.formatfactory.activity.ListActivity
import app.callback.AudioFileIndexListener
import app.callback.ImageFileIndexListener
import app.callback.VideoFileIndexListener
import com.jalvelor.formatfactory.databinding.FragmentFileItemListBinding
import com.jalvelor.formatfactory.model.AudioFile
import com.jalvelor.formatfactory.model.ImageFile
import com.jalvelor.formatfactory.model.VideoFile
import app.util.DateUtils
import com.jalvelor.formatfactory.utils.FileListUtils
import com.jalvelor.formatfactory.viewmodel.FileListViewModel
import com.ralvaro.commonlib.adapter.CommonAdapter
import app.callback2.ItemClickListener as OnItemClickListener
import com.ralvaro.commonlib.model.ItemAudioFile
import com.ralvaro.commonlib.model.ItemImageFile
import com.ralvaro.commonlib.model.ItemVideoFile
import app.common2.ListUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Acts as its own refresh and load-more listener, so onRefresh and onLoadMore below are called by
 * the SmartRefreshLayout in the binding.
 */
class FileItemListFragment : LazyFragment(), OnRefreshLoadMoreListener {

    lateinit var mBinding: FragmentFileItemListBinding
    private var mCommonAdapter: CommonAdapter<Any>? = null
    private var viewModel: FileListViewModel? = null
    private var operation: String? = null
    /**
     * Holds one of "VIDEO", "IMAGE" or "AUDIO" and is replaced by the argument in onCreate. Any
     * other value gives layout id 0, and getData then loads nothing.
     */
    private var state: String = "VIDEO"
    private var fileListUtils: FileListUtils? = null

    /**
     * Set to true only by the IMAGE branch of initAdapter, which runs before the layout manager is
     * chosen, so only images get a grid of mSpanCount columns.
     */
    private var isGroupLayoutManager = false
    private var mSpanCount = 3
    /**
     * Rows built by the latest index callback. For video and audio this list is the adapter's
     * data, so click positions index it directly. For images it is the full source that pages are
     * copied from.
     */
    private var  mCommonList: MutableList<Any> = arrayListOf()
    private lateinit var listActivity: ListActivity

    /**
     * mMaxPage is the number of image pages of mPageIndex rows, and mPage is the zero-based page
     * most recently appended.
     */
    private var mMaxPage = 0
    private var mPage = 0
    private val mPageIndex = 18

    private var batchSelected = false

    /**
     * Image rows shown so far, a growing prefix of mCommonList; image click positions index this
     * list, not mCommonList.
     */
    private val mImageFileList: MutableList<Any> = ArrayList()
    /**
     * lastClickNumber counts batch selections and is re-synced from the host list's size whenever
     * that list is non-empty. lastClickPosition is the single-select row, with -1 meaning none.
     */
    private var lastClickNumber = 0
    private var lastClickPosition = -1

    private var emptyLayout: LinearLayout? = null // 空布局
    var loadingLayout: LinearLayout? = null // 加载的布局

    /**
     * Left empty; loading starts from onCreateView through getData instead.
     */
    override fun fetchData() {
    }

    companion object {

        @JvmStatic
        fun newInstance(operation: String, state: String): FileItemListFragment {
            return FileItemListFragment().apply {
                arguments = Bundle().apply {
                    putString("operation", operation)
                    putString("state", state)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Calling toString() on a missing argument yields the text "null", so a missing state
            // matches no mode.
            operation = it.getString("operation").toString()
            state = it.getString("state").toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_file_item_list, container, false)
        // NewInstanceFactory with this fragment as owner, so the view model lives as long as the
        // fragment.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(FileListViewModel::class.java)

        fileListUtils = FileListUtils()

        // Registered with the fragment's lifecycle, which addObserver only accepts for a
        // LifecycleObserver.
        lifecycle.addObserver(fileListUtils!!)

        emptyLayout = mBinding.include.findViewById(R.id.emptyLayout)
        loadingLayout = mBinding.include.findViewById(R.id.loadingLayout)

        // Stays visible until the first index callback's posted block hides it.
        loadingLayout?.visibility = View.VISIBLE

        listActivity = mActivity as ListActivity


        //视频、音频，没有加载更多功能
        if (state == "AUDIO" || state == "VIDEO") {
            // Only images are paged, so the footer is disabled for the two modes that always show
            // their full list.
            mBinding.layoutRefresh.setEnableLoadMore(false)
            mBinding.layoutRefresh.setEnableFooterTranslationContent(false)
        }

        // initAdapter must run before getData because the index callbacks hand rows to
        // mCommonAdapter; initListener attaches the click and refresh handlers to that adapter.
        initAdapter()
        initListener()

        getData()

        return mBinding.root
    }

    private fun getData() {
        // Each load rebuilds every row unselected, so the host's selection is cleared to match.
        listActivity.mSelectFileList.clear()
        when (state) {
            "VIDEO" -> {
                selectedVideo()
            }
            "IMAGE" -> {
                selectedImage()
            }
            "AUDIO" -> {
                selectedAudio()
            }
        }
    }

    private fun initAdapter() {
        mCommonAdapter = CommonAdapter()
        mCommonAdapter?.apply {
            setLayoutId(when(state) {
                "VIDEO" -> {
                    R.layout.item_video_file
                }
                "IMAGE" -> {
                    isGroupLayoutManager = true
                    R.layout.item_image
                }
                "AUDIO" -> {
                    R.layout.item_audio_file
                }
                else -> 0
            })
            setVariableId(BR.data)
            setHasStableIds(true)
        }
        mBinding.recyclerView.apply {
            layoutManager = if (isGroupLayoutManager) {
                GridLayoutManager(mContext, mSpanCount)
            } else {
                LinearLayoutManager(mContext)
            }
            // Turning off change animations makes the notifyItemChanged calls from selection
            // toggles redraw the row in place rather than cross-fade it.
            val itemAnimator: RecyclerView.ItemAnimator? = itemAnimator
            if (itemAnimator is SimpleItemAnimator) {
                itemAnimator.supportsChangeAnimations = false
            }
            adapter = mCommonAdapter
        }
    }

    private fun initListener() {
        mBinding.layoutRefresh.setOnRefreshLoadMoreListener(this)
        mCommonAdapter?.setOnItemClickListener(mOnItemClickListener)
    }

    /**
     * 选择视频文件
     */
    private fun selectedVideo() {
        // onLoaded and onUpdated both rebuild the whole list from the list they receive.
        fileListUtils?.indexVideoData(mContext,object :VideoFileIndexListener{
            override fun onLoaded(videoFiles: List<VideoFile>) {
                showVideoList(videoFiles)
            }

            override fun onUpdated(videoFiles: List<VideoFile>) {
                showVideoList(videoFiles)
            }

        })
    }

    /**
     * 选择音频文件
     */
    private fun selectedAudio() {
        fileListUtils?.indexAudioData(mContext,object :AudioFileIndexListener{
            override fun onLoaded(audioFiles: List<AudioFile>) {
                showAudioList(audioFiles)
            }

            override fun onUpdated(audioFiles: List<AudioFile>) {
                showAudioList(audioFiles)
            }
        })
    }

    /**
     * 选择图片
     */
    private fun selectedImage() {
        fileListUtils?.indexImageData(mContext,object :ImageFileIndexListener{
            override fun onLoaded(imageFiles: List<ImageFile>) {
                showImageList(imageFiles)
            }

            override fun onUpdated(imageFiles: List<ImageFile>) {
                showImageList(imageFiles)
            }

        })
    }

    /**
     * 显示视频列表
     */
    private fun showVideoList(list: List<VideoFile>){
        // The rows are rebuilt, so an old single-select position would point at a new, unmarked
        // row.
        lastClickPosition = -1
        mCommonList.clear()
        for (item in list) {
            // The duration is in milliseconds and is cut to whole seconds, e.g. 125000 becomes
            // 125. The suffix is the text after the first "/", so "video/mp4" gives "mp4", and a
            // type without "/" is kept whole because indexOf returns -1.
            val time = DateUtils.formatDuration((item.duration / 1000).toInt())
            val suffix = item.mimeType.substring(item.mimeType.indexOf("/") + 1)
            val thumbnail = item.extra
            // The value passed as the size column is the formatted creation time of the file.
            val size = DateUtils.formatDate(item.createTime)
            mCommonList.add(
                ItemVideoFile(
                    item.count, item.thumbnail, item.name,
                    time, size, suffix, false, thumbnail, item.timestamp.toString(),item.duration
                ))
        }
        // post runs the block on the main thread, where the adapter and views may be touched.
        // finishRefresh ends a pull-to-refresh started by onRefresh.
        mBinding.recyclerView.post {
            mBinding.layoutRefresh.finishRefresh()
            loadingLayout?.visibility = View.GONE
            // setData runs before the empty check, so an empty result still replaces the old rows.
            mCommonAdapter?.setData(mCommonList)
            if (list.isEmpty()) {
                emptyLayout?.visibility = View.VISIBLE
                return@post
            }
            listActivity.setSelectNumber()
            emptyLayout?.visibility = View.GONE
        }
    }

    /**
     * 显示音频列表
     */
    private fun showAudioList(list: List<AudioFile>){
        lastClickPosition = -1
        mCommonList.clear()
        for (item in list) {
            // A start of 0 shows "--:--". Otherwise start is treated as milliseconds, so 61000 is
            // formatted from 61 seconds.
            val time: String = if (item.start ==  0L) {
                "--:--"
            } else {
                DateUtils.formatDuration((item.start / 1000).toInt())
            }
            val thumbnail = item.extra
            val suffix = item.mimeType.substring(item.mimeType.indexOf("/") + 1)
            // The size column gets the formatted value of the end field.
            val size = DateUtils.formatDate(item.end)
            mCommonList.add(
                ItemAudioFile(
                    item.count, item.name,
                    item.timestamp, time, size, suffix, false, thumbnail, item.start
                ))
        }
        mBinding.recyclerView.post {
            mBinding.layoutRefresh.finishRefresh()
            loadingLayout?.visibility = View.GONE
            mCommonAdapter?.setData(mCommonList)
            if (list.isEmpty()) {
                emptyLayout?.visibility = View.VISIBLE
                return@post
            }
            listActivity.setSelectNumber()
            emptyLayout?.visibility = View.GONE
        }
    }

    /**
     * 显示图片列表
     */
    private fun showImageList(list: List<ImageFile>){
        lastClickPosition = -1
        mCommonList.clear()
        for (item in list) {
            // The suffix is the text after the last "." of extra, so ".../a.b.jpg" gives "jpg".
            val suffix = item.extra.substring(item.extra.lastIndexOf(".") + 1)
            val size = DateUtils.formatDate(item.end)
            val thumbnail = item.extra
            mCommonList.add(
                ItemImageFile(
                    item.count, item.name, size, suffix,
                    item.timestamp, false, thumbnail
                ))
        }
        // Ceiling division: 40 rows give 40 / 18 = 2 with remainder 4, so 3 pages, while 36 rows
        // give exactly 2.
        mMaxPage = mCommonList.size / mPageIndex
        if (mCommonList.size % mPageIndex != 0) {
            mMaxPage++
        }
        mBinding.recyclerView.post {
            mBinding.layoutRefresh.finishRefresh()
            loadingLayout?.visibility = View.GONE
            if (list.isEmpty()) {
                emptyLayout?.visibility = View.VISIBLE
                return@post
            }
            // Paging restarts at page 0 and mImageFileList is rebuilt, since mCommonList was just
            // replaced.
            mPage = 0
            mImageFileList.clear()
            // With more than one page only the first 18 rows are shown. A single page shows
            // everything and closes load-more, so the footer reports no more data.
            if (mMaxPage > 1) {
                mImageFileList.addAll(mCommonList.subList(0, mPageIndex))
            } else {
                mImageFileList.addAll(mCommonList.subList(0, mCommonList.size))
                mBinding.layoutRefresh.finishLoadMoreWithNoMoreData()
            }
            mCommonAdapter?.setData(mImageFileList)
            listActivity.setSelectNumber()
            emptyLayout?.visibility = View.GONE
        }
    }

    /**
     * Trace for 40 rows and mMaxPage 3: the first call moves mPage to 1 and adds rows 18 to 35.
     * The second moves it to 2, the last page, and adds rows 36 to 39 with no more data. Any later
     * call only repeats the no-more-data state.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (mPage < mMaxPage - 1) {
            mPage++
            if (mPage == mMaxPage - 1) {
                mImageFileList.addAll(
                    mCommonList.subList(
                        mPage * mPageIndex, mCommonList.size
                    )
                )
                mCommonAdapter?.setData(mImageFileList)
                refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                mImageFileList.addAll(
                    mCommonList.subList(
                        mPage * mPageIndex, mPage * mPageIndex + mPageIndex
                    )
                )
                mCommonAdapter?.setData(mImageFileList)
                refreshLayout.finishLoadMore()
                // Re-enables the footer in case an earlier load had flagged no more data.
                refreshLayout.resetNoMoreData()
            }
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Counters and both lists are reset before reloading.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        lastClickNumber=0
        lastClickPosition=-1
        mCommonList.clear()
        mImageFileList.clear()
        getData()
    }

    /**
     * Passes the batch flag to the adapter, and the click handler reads the same flag to choose
     * between multi-select and single-select.
     */
    fun setBatchSelected(batchSelected: Boolean) {
        this.batchSelected = batchSelected
        mCommonAdapter?.setBatch(batchSelected)
    }

    fun setLastClickNumber(lastClickNumber: Int) {
        this.lastClickNumber = lastClickNumber
    }

    /**
     * The position is an index into mCommonList for video and audio and into mImageFileList for
     * images. The early returns keep it from indexing an empty list.
     */
    private val mOnItemClickListener = OnItemClickListener { position ->
        if (ListUtils.isEmpty(mCommonList)) {
            return@OnItemClickListener
        }

        if (state == "IMAGE" && ListUtils.isEmpty(mImageFileList)) {
            return@OnItemClickListener
        }

        val mSelectFileList = listActivity.mSelectFileList

        when (state) {
            "VIDEO" -> {
                val item = mCommonList[position] as ItemVideoFile
                if (batchSelected) {
                    // Batch mode: the count is first re-synced from the host list. A click adds
                    // only while the count is at most 9, which caps the selection at 10, and
                    // clicking a selected row always removes it.
                    if (mSelectFileList.size > 0) {
                        lastClickNumber = mSelectFileList.size
                    }
                    val favorite = item.isFavorite
                    // The adapter receives the count as it stood before this click changes it.
                    mCommonAdapter?.setNum(lastClickNumber)
                    if (!favorite && lastClickNumber <= 9) {
                        item.isFavorite = !favorite
                        lastClickNumber += 1
                        // The host list stores the row's getMimeType() value, and removal below
                        // matches on that same value.
                        mSelectFileList.add(item.getMimeType())
                    } else {
                        if (favorite) {
                            item.isFavorite = !favorite
                            lastClickNumber -= 1
                            if (mSelectFileList.contains(item.getMimeType())) {
                                mSelectFileList.remove(item.getMimeType())
                            }
                        } else if (lastClickNumber >= 10) {
                            showToast("最多可以选择10个视频")
                        }
                    }
                } else {
                    // Single-select: clicking the marked row again does nothing. Otherwise the new
                    // row is marked, the host list is reset to just this row, and the previous row
                    // is unmarked and redrawn.
                    if (lastClickPosition == position) {
                        return@OnItemClickListener
                    }
                    item.isFavorite = true
                    mSelectFileList.clear()
                    if (lastClickPosition != -1) {
                        val lastItem: ItemVideoFile = mCommonList[lastClickPosition] as ItemVideoFile
                        lastItem.isFavorite = false
                        if (mSelectFileList.contains(lastItem.getMimeType())) {
                            mSelectFileList.remove(lastItem.getMimeType())
                        }
                        mCommonAdapter?.notifyItemChanged(lastClickPosition)
                    }
                    mSelectFileList.add(item.getMimeType())
                    lastClickPosition = position
                }
            }
            "IMAGE" -> {
                val item = mImageFileList[position] as ItemImageFile
                if (batchSelected) {
                    if (mSelectFileList.size > 0) {
                        lastClickNumber = mSelectFileList.size
                    }
                    val selected = item.isSelected
                    mCommonAdapter?.setNum(lastClickNumber)
                    if (!selected && lastClickNumber <= 9) {
                        item.isSelected = !selected
                        lastClickNumber += 1
                        mSelectFileList.add(item.getMimeType())
                    } else {
                        if (selected) {
                            item.isSelected = !selected
                            lastClickNumber -= 1
                            if (mSelectFileList.contains(item.getMimeType())) {
                                mSelectFileList.remove(item.getMimeType())
                            }
                        } else if (lastClickNumber >= 10) {
                            showToast("最多可以选择10张图片")
                        }
                    }
                } else {
                    if (lastClickPosition == position) {
                        return@OnItemClickListener
                    }
                    item.isSelected = true
                    mSelectFileList.clear()
                    // Image mode redraws the newly marked row here, before the previous row is
                    // unmarked.
                    mCommonAdapter?.notifyItemChanged(position)
                    if (lastClickPosition != -1) {
                        val lastItem: ItemImageFile = mImageFileList[lastClickPosition] as ItemImageFile
                        lastItem.isSelected = false
                        if (mSelectFileList.contains(lastItem.getMimeType())) {
                            mSelectFileList.remove(lastItem.getMimeType())
                        }
                        mCommonAdapter?.notifyItemChanged(lastClickPosition)
                    }
                    mSelectFileList.add(item.getMimeType())
                    lastClickPosition = position
                }
            }
            "AUDIO" -> {
                // Audio rows are stored in the host list by getFormat() rather than getMimeType().
                val item: ItemAudioFile = mCommonList[position] as ItemAudioFile
                if (batchSelected) {
                    if (mSelectFileList.size > 0) {
                        lastClickNumber = mSelectFileList.size
                    }
                    val favorite = item.isFavorite
                    mCommonAdapter?.setNum(lastClickNumber)
                    if (!favorite && lastClickNumber <= 9) {
                        item.isFavorite = !favorite
                        lastClickNumber += 1
                        mSelectFileList.add(item.getFormat())
                    } else {
                        if (favorite) {
                            item.isFavorite = !favorite
                            lastClickNumber -= 1
                            if (mSelectFileList.contains(item.getFormat())) {
                                mSelectFileList.remove(item.getFormat())
                            }
                        } else if (lastClickNumber >= 10) {
                            showToast("最多可以选择10个音频")
                        }
                    }
                } else {
                    if (lastClickPosition == position) {
                        return@OnItemClickListener
                    }
                    item.isFavorite = true
                    mSelectFileList.clear()
                    if (lastClickPosition != -1) {
                        val lastItem: ItemAudioFile = mCommonList[lastClickPosition] as ItemAudioFile
                        lastItem.isFavorite = false
                        if (mSelectFileList.contains(lastItem.getFormat())) {
                            mSelectFileList.remove(lastItem.getFormat())
                        }
                        mCommonAdapter?.notifyItemChanged(lastClickPosition)
                    }
                    mSelectFileList.add(item.getFormat())
                    lastClickPosition = position
                }
            }
        }
        // The host recounts the selection after every click that reaches this point, including one
        // rejected by the cap.
        listActivity.setSelectNumber()
    }


    /**
     * Unmarks the item at lastClickPosition and redraws it, then clears lastClickPosition.
     */
    fun notifyItemChanged() {
        if (lastClickPosition != -1) {
            // The list must match the one lastClickPosition was taken from, which is
            // mImageFileList for images and mCommonList otherwise.
            val item =
                (if (state == "IMAGE") mImageFileList[lastClickPosition] else mCommonList[lastClickPosition])
            if (item is ItemVideoFile) {
                item.isFavorite = false
            }
            if (item is ItemImageFile) {
                item.isSelected = false
            }
            if (item is ItemAudioFile) {
                item.isFavorite = false
            }
            mCommonAdapter?.notifyItemChanged(lastClickPosition)
            lastClickPosition = -1
        }
    }

}
