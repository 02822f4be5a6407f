/*
 * Binds any list of items to one data-binding row layout in a RecyclerView, and picks extra
 * per-row wiring based on which layout resource id was set. Callers must supply the layout id and
 * the binding variable id, through the two-argument constructor or the setters, before the first
 * row is created; otherwise creation throws. setData replaces the list and addData appends to it,
 * and both redraw every row. onBindViewHolder then sets the binding variable, runs pending
 * bindings, and adds click handlers, visibility rules and selection highlighting for the audio,
 * video, image and questionnaire layouts. Selection is shown through the isSelected flag and
 * background of listContent and imageSelect, and listeners report positions back to the caller.
 */
package com.ralvaro.commonlib.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralvaro.commonlib.R
import app.callback2.IndexedClickListener
import app.callback2.ItemClickListener
import com.ralvaro.commonlib.model.ItemAudioFile
import com.ralvaro.commonlib.model.ItemImageFile
import com.ralvaro.commonlib.model.ItemVideoFile
import app.analytics.DeviceItem
import app.common2.TimeUtils
import com.ralvaro.commonlib.model.file.FileDataBean

/**
 * 数据绑定 通用适配器
 */
class CommonAdapter<T> : RecyclerView.Adapter<CommonAdapter.CustomViewHolder> {
    /**
     * This list drives every row. setData assigns the caller's own list object here without
     * copying it, so changes the caller makes later show up after the next notify.
     */
    var mData: MutableList<T> = mutableListOf()

    /**
     * 是否批量选择
     */
    private var mBatch: Boolean = false
    /**
     * Used only when batch mode is on: when it is above 9, a click on a file row can clear a
     * selection but never add one. The adapter never changes this value itself; only setNum does.
     */
    private var mNum: Int = 0
        fun setNum(num: Int) {
            mNum = num
        }

    /**
     * 布局id
     */
    private var mLayoutId: Int = -1

    /**
     * This id also decides which branch of onBindViewHolder runs, because each branch compares it
     * with specific layout resources.
     */
    fun setLayoutId(id: Int) {
        mLayoutId = id
    }

    /**
     * 视图数据id
     */
    private var mVariableId: Int = -1

    /**
     * Each item is passed to setVariable with this id, so it must match a variable that the layout
     * declares.
     */
    fun setVariableId(id: Int) {
        mVariableId = id
    }

    /**
     * Both ids stay at -1, so the setters must be called before the RecyclerView creates its first
     * row.
     */
    constructor()

    constructor(layoutId: Int, variableId: Int) {
        mLayoutId = layoutId
        mVariableId = variableId
    }

    /**
     * Set from the parent in onCreateViewHolder and used by the click handlers to load
     * backgrounds; it is null until a row has been created.
     */
    private var mContext: Context? = null
    /**
     * A null argument is ignored and the current list stays; an empty list clears all rows.
     */
    fun setData(data: MutableList<T>?) {
        data?.let {
            mData = data
            notifyDataSetChanged()
        }
    }

    /**
     * Appends in place to mData and redraws every row, so if mData is the caller's list from
     * setData, that list grows too.
     */
    fun addData(data: MutableList<T>?) {
        data?.let {
            val sizeOriginal = mData.size
            mData.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = mData?.size ?: 0

    class CustomViewHolder(var mBinding: ViewDataBinding) : RecyclerView.ViewHolder(mBinding.root)

    /**
     * Every row uses the same layout, so viewType is ignored; the -1 check rejects an adapter
     * whose ids were never set.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        if (mLayoutId == -1 || mVariableId == -1) {
            throw IllegalArgumentException("No layoutId & variableId !!!")
        }
        mContext = parent.context
        val inflater = LayoutInflater.from(mContext)
        /**
         * attachToRoot is false because RecyclerView attaches the row view itself.
         */
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, mLayoutId, parent, false)
        return CustomViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: CustomViewHolder, position: Int, payloads: MutableList<Any>) {
        // The superclass forwards to the two-argument onBindViewHolder, so a payload always causes
        // a full rebind.
        super.onBindViewHolder(holder, position, payloads)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        // The bound values are written into the views before the per-layout code below overrides
        // visibility and listeners.
        val data = mData!![position] as T
        // 将数据绑定到布局上
        holder.mBinding.setVariable(mVariableId, data)

        // 立即执行挂起的绑定
        holder.mBinding.executePendingBindings()

        // 音频、视频、图片列表
        if(mLayoutId == R.layout.item_my_audio
            || mLayoutId == R.layout.item_my_video
            || mLayoutId == R.layout.item_my_image) {

            // 音频，视频的不要艺术家
            if (data is ItemVideoFile) {
                // artist is read with get(). A null or empty value hides textView7 and any other
                // value shows it again, which matters because a recycled row keeps its previous
                // visibility.
                if(data.artist.get().isNullOrEmpty()) {
                    holder.mBinding.root.findViewById<TextView>(R.id.textView7).visibility = View.GONE
                } else {
                    holder.mBinding.root.findViewById<TextView>(R.id.textView7).visibility = View.VISIBLE
                }
            }

            // Listeners are attached only when an IndexedClickListener is set. The more button
            // reports onIndexClick and a tap elsewhere on the row reports onItemClick, both with
            // the position captured at bind time.
            onItemTvClickListener?.let { onClick ->
                // 音频，视频的更多功能
                holder.mBinding.root.findViewById<View>(R.id.more).setOnClickListener {
                    onClick.onIndexClick(position)
                }
                // 条目直接点击
                holder.mBinding.root.setOnClickListener {
                    onClick.onItemClick(position)
                }
            }
        } else if (mLayoutId == R.layout.item_image_list) {
            // The toggle notifies the listener and then flips the image's own isSelected; the item
            // in mData is not changed.
            holder.mBinding.root.findViewById<View>(R.id.imageSelect).setOnClickListener {
                onItemTvClickListener?.onIndexClick(position)
                it as ImageView
                it.isSelected = !it.isSelected
            }
            //条目选择点击
            onItemTvClickListener?.let { onClick ->
                holder.mBinding.root.setOnClickListener {
                    onClick.onItemClick(position)
                }
            }
        } else if (mLayoutId == R.layout.item_video_file
            || mLayoutId == R.layout.item_audio_file
            || mLayoutId == R.layout.item_image) {

            // Starts unselected; each matching type check below overwrites it with the item's own
            // isSelected, and the last match wins.
            var isSelectState = false
            // FileDataBean rows are filled by hand here: title, artist, duration, size as a raw
            // number, and a thumbnail.
            if (data is FileDataBean) {
                isSelectState = data.isSelected

                holder.itemView.findViewById<TextView>(R.id.textView6).text = data.getTitle()
                holder.itemView.findViewById<TextView>(R.id.textView7).text = data.getArtist()
                // The duration is divided by 1000 before formatting, so 125000 becomes 125.
                holder.itemView.findViewById<TextView>(R.id.textView8).
                text = TimeUtils.formatDuration((data.getDuration().div(1000)).toInt())
                holder.itemView.findViewById<TextView>(R.id.textView9).text = data.getSize().toString()

                loadLocalImage(holder.itemView.findViewById(R.id.imageView8), data.getThumbnailPath())
            }

            // 艺术家为空时隐藏
            if (data is ItemVideoFile) {
                isSelectState = data.isSelected
                holder.itemView.findViewById<TextView>(R.id.textView7).visibility =
                    if (data.artist.get().isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            if (data is ItemAudioFile) {
                isSelectState = data.isSelected
                holder.itemView.findViewById<TextView>(R.id.textView7).visibility =
                    if (data.artist.get().isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            if (data is ItemImageFile) {
                isSelectState = data.isSelected
                if (mLayoutId == R.layout.item_image_file) {
                    holder.itemView.findViewById<TextView>(R.id.textView7).visibility =
                        if (data.kind.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                // In item_image the kind text is in the kind view, which is hidden when kind is
                // null or empty.
                if (mLayoutId == R.layout.item_image) {
                    holder.itemView.findViewById<TextView>(R.id.kind).visibility =
                        if (data.kind.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }

            // 选择按钮
            holder.mBinding.root.findViewById<ImageView>(R.id.imageSelect).isSelected = isSelectState
            // A layout may have no listContent, so the highlight is applied only when the view is
            // found. shape_file_state1 marks a selected row and shape_file_state an unselected
            // one.
            val listContent = holder.mBinding.root.findViewById<ViewGroup>(R.id.listContent)
            listContent?.let {
                if (isSelectState) {
                    listContent.background = listContent.resources.getDrawable(R.drawable.shape_file_state1)
                } else {
                    listContent.background = listContent.resources.getDrawable(R.drawable.shape_file_state)
                }
                listContent.isSelected = isSelectState
            }
            // The holder is stored as the view's tag so that the click handler can read the
            // current layoutPosition instead of the position captured at bind time.
            holder.itemView.tag = holder
            // 条目选择框
            holder.itemView.setOnClickListener {
                with(it.tag as CustomViewHolder) {
                    val listContent = holder.mBinding.root.findViewById<ViewGroup>(R.id.listContent)
                    val imageSelect = holder.mBinding.root.findViewById<ImageView>(R.id.imageSelect)
                    // The listener hears every click, before any selection limit is checked.
                    onItemClickListener?.onItemClick(this.layoutPosition)
                    // In batch mode a click toggles the row. Outside batch mode it only selects,
                    // so nothing in this handler deselects a row.
                    if( mBatch) {      // 是否批量选择
                        // Example: with mNum at 10, a click on a selected row clears it, while a
                        // click on an unselected row returns with no change.
                        if(mNum > 9) { // 超过9个取消选择
                            if(listContent.isSelected) {
                                listContent.background = mContext?.resources?.getDrawable(R.drawable.shape_file_state)
                                listContent.isSelected = false
                                imageSelect.isSelected = false
                            }
                            return@setOnClickListener
                        }
                        if(listContent.isSelected) {
                            listContent.background = mContext?.resources?.getDrawable(R.drawable.shape_file_state)
                            listContent.isSelected = false
                            imageSelect.isSelected = false
                        } else {
                            listContent.background = mContext?.resources?.getDrawable(R.drawable.shape_file_state1)
                            listContent.isSelected = true
                            imageSelect.isSelected = true
                        }

                    } else {
                        if(!listContent.isSelected) {
                            listContent.isSelected = true
                            imageSelect.isSelected = true
                            listContent.background = mContext?.resources?.getDrawable(R.drawable.shape_file_state1)
                        }
                    }
                }
            }

        } else if (mLayoutId  == R.layout.item_questionnaire_layout) {
            // Questionnaire rows require DeviceItem items; any other type makes this cast throw
            // ClassCastException. item.resources is used as the image resource.
            val view = holder.mBinding.root.findViewById<ImageView>(R.id.imageView8)
            val item = data as DeviceItem
            view.setImageResource(item.resources)

            var isSelectState = false
            // A null enabled value counts as unselected.
            isSelectState = item.getEnabled() ?: false

            // 选择按钮
            holder.mBinding.root.findViewById<ImageView>(R.id.imageSelect).isSelected = isSelectState
            val listContent = holder.mBinding.root.findViewById<ViewGroup>(R.id.listContent)
            listContent?.let {
                if (isSelectState) {
                    listContent.background = listContent.resources.getDrawable(R.drawable.shape_file_state1)
                } else {
                    // Unselected questionnaire rows use shape_radius_12_solid_white rather than
                    // shape_file_state.
                    listContent.background = listContent.resources.getDrawable(R.drawable.shape_radius_12_solid_white)
                }
                listContent.isSelected = isSelectState
            }
            holder.itemView.tag = holder
            holder.itemView.setOnClickListener {
                with(it.tag as CustomViewHolder) {
                    val listContent = holder.mBinding.root.findViewById<ViewGroup>(R.id.listContent)
                    val imageSelect = holder.mBinding.root.findViewById<ImageView>(R.id.imageSelect)
                    onItemClickListener?.onItemClick(this.layoutPosition)
                    // As with file rows outside batch mode, a click here only selects and never
                    // clears a selection.
                    if(!listContent.isSelected) {
                        listContent.isSelected = true
                        imageSelect.isSelected = true
                        listContent.background = mContext?.resources?.getDrawable(R.drawable.shape_file_state1)
                    }
                }
            }
        } else {
            // Any other layout only reports plain row taps, with the bind-time position, to the
            // ItemClickListener.
            holder.mBinding.root.setOnClickListener {
                onItemClickListener?.onItemClick(position)
            }
        }
    }

    /**
     * 条目点击
     */
    private var onItemClickListener: ItemClickListener? = null
    /**
     * The listener can be replaced or cleared with null at any time. Handlers read this field when
     * clicked, so the change also applies to rows that are already bound.
     */
    fun setOnItemClickListener(onItemClickListener: ItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    private var onItemTvClickListener: IndexedClickListener? = null
    fun setOnItemTvClickListener(
        onItemTvClickListener: IndexedClickListener?) {
        // This listener is read at bind time by the audio, video and image list branches, so rows
        // bound before it is set get no more or row click handler until they are rebound.
        this.onItemTvClickListener = onItemTvClickListener
    }

    /**
     * Loads path with Glide into a center-cropped image sized 200 by 200, showing icon_video while
     * loading and on failure. A null imageView does nothing.
     */
    fun loadLocalImage(imageView: ImageView?, path: String?) {
        val options = RequestOptions().placeholder(R.mipmap.icon_video).error(R.mipmap.icon_video)
        options?.let {
            imageView?.let {
                if (it.context != null) {
                    Glide.with(imageView.context)
                        .load(path)
                        .apply(options)
                        .override(200, 200) // 重调大小
                        .centerCrop()
                    .into(imageView)
                }
            }
        }
    }

    /**
     * 是否批量选择 （最多10条数据）
     */
    fun setBatch(isBatch: Boolean) {
        // Read only by the file-row click handler: when true, a click toggles the row instead of
        // only selecting it.
        mBatch = isBatch
    }

    /**
     * The id is simply the position, so an item's id changes when it moves.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
