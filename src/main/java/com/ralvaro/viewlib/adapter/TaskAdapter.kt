/*
 * Binds a mixed list to rows of one inflated layout, drawing either conversion tasks (TaskItem) or
 * files (FileDataBean) into the same set of view ids. The list is replaced as a whole by setList
 * or changed in place by upTaskData, update and deleteData, and each of these fires the matching
 * RecyclerView notification so that onBindViewHolder redraws the affected rows. For TaskItem rows
 * the status label string sets the colour, the progress drawable, the progress value, the state
 * text built by loadWxImage, and which listener method the more button calls. setLayoutId must be
 * called before the RecyclerView creates its first holder, and clicks go to an optional
 * OnItemImageClickListener.
 */
package com.ralvaro.viewlib.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TaskItem
import app.common2.DensityUtils
import app.common2.ListUtils
import app.common2.TimeUtils
import app.common2.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralvaro.commonlib.BaseViewHolder
import com.ralvaro.commonlib.model.file.FileDataBean
import com.ralvaro.viewlib.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.ArrayList
import java.util.Locale

/**
 * The row data lives in mList. getList hands out that same mutable list, so edits made through it
 * skip the notify calls that the mutators here make.
 */
class TaskAdapter(private val mContext: Context) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Records the position last replaced by upTaskData or update.
     */
    private var mLastPosition: Int = 0

    /**
     * May be called with null at any time. Every click handler checks the field again when it
     * fires, so clearing it silences clicks on rows that are already bound.
     */
    fun setOnItemImageClickListener(onItemImageClickListener: OnItemImageClickListener?) {
        this.onItemImageClickListener = onItemImageClickListener
    }

    private var onItemImageClickListener: OnItemImageClickListener? = null
    private var mDefaultColor: Int = Color.parseColor("#4D000000")
    private var mErrorColor: Int = Color.parseColor("#FF4640")
    private var mDoingColor: Int = Color.parseColor("#1A85FF")
    private var mVipColor: Int = Color.parseColor("#8D6631")
    /**
     * -1 means unset, and onCreateViewHolder refuses to inflate until setLayoutId replaces it.
     */
    private var mLayoutId = -1
    private var mVariableId = -1
    /**
     * Entries are nullable Any. A row that is neither a TaskItem nor a FileDataBean, including a
     * null stored by upTaskData, gets only the whole-row click listener.
     */
    private var mList: MutableList<Any?> = ArrayList()

    override fun getItemCount(): Int {
        return mList.size
    }

    fun setLayoutId(layoutId: Int) {
        this.mLayoutId = layoutId
    }

    fun setVariableId(variableId: Int) {
        this.mVariableId = variableId
    }

    fun getList(): MutableList<Any?> {
        return mList
    }

    /**
     * Copies the incoming list, so later changes to the caller's list are not seen here.
     * notifyDataSetChanged then rebinds every visible row.
     */
    fun setList(list: List<Any>) {
        this.mList = list.toMutableList()
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {

        // Stops early because inflate needs a real layout resource. The variable id is not
        // checked.
        if (mLayoutId == -1) {
            throw IllegalArgumentException("No layoutId & variableId !!!")
        }
        val view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The layout in mLayoutId has to provide every view id that the matching branch below
        // looks up, because each getView result is cast straight to a concrete widget type.
        val item = mList[position]
        if (item is TaskItem) {
            setImage(
                item.fileType.get(),
                item.inputFilePath.get(),
                holder.getView(R.id.thumb) as ImageView
            )
            loadWxImage(
                holder.getView(R.id.tvState) as TextView,
                item.statusLabel.get(),
                item.progress.get(),
                item.extremeSpeed.get()
            )
            (holder.getView(R.id.fileName) as TextView).text = item.name.get()
            (holder.getView(R.id.taskType) as TextView).text = item.taskTypeName.get()

            (holder.getView(R.id.fileMime) as TextView).text =
                item.fileMime.get()?.uppercase(Locale.ROOT)


            // Colour and drawable start at the grey defaults. A label not listed in the when
            // below, such as "待进行", keeps these defaults and a visible progress bar.
            var progressColor: Int = mDefaultColor
            var mDrawableMain: Drawable? = mContext.getDrawable(R.drawable.progressbar)

            (holder.getView(R.id.progressBar) as ProgressBar).setVisibility(View.VISIBLE)

            // Example: "进行中" with extremeSpeed true picks mVipColor and progressbar_vip, while
            // false or null picks mDoingColor and progressbar. "已完成" and "已删除" stay grey and hide
            // the bar, "等待中" stays grey with the bar shown, and "失败" switches to mErrorColor and
            // progressbar_red.
            when (item.statusLabel.get()) {
                "等待中", "进行中", "已完成", "已删除" -> {
                    if (item.statusLabel.get() == "进行中") {
                        if (item.extremeSpeed.get() == true) {
                            // VIP 极速转换
                            progressColor = mVipColor
                            mDrawableMain = mContext.getDrawable(R.drawable.progressbar_vip)
                        } else {
                            // 普通
                            progressColor = mDoingColor
                            mDrawableMain = mContext.getDrawable(R.drawable.progressbar)
                        }
                    } else {
                        // 默认 灰色
                        progressColor = mDefaultColor
                        //隐藏进度
                        if (item.statusLabel.get() == "已完成" || item.statusLabel.get() == "已删除") {
                            (holder.getView(R.id.progressBar) as ProgressBar).setVisibility(View.GONE)

                        }
                    }
                }

                "失败" -> {
                    // 失败 红色
                    progressColor = mErrorColor
                    mDrawableMain = mContext.getDrawable(R.drawable.progressbar_red)

                }

            }
            (holder.getView(R.id.fileMime) as TextView).setTextColor(progressColor)
            (holder.getView(R.id.taskType) as TextView).setTextColor(progressColor)
            (holder.getView(R.id.tvState) as TextView).setTextColor(progressColor)
            (holder.getView(R.id.progressBar) as ProgressBar).progressDrawable =
                mDrawableMain
            // A finished task always shows a full bar whatever its stored progress. Other states
            // show their progress, or 0 when it is null.
            if (item.statusLabel.get() == "已完成") {
                (holder.getView(R.id.progressBar) as ProgressBar).setProgress(
                    100
                )
            } else {
                (holder.getView(R.id.progressBar) as ProgressBar).setProgress(
                    item.progress.get() ?: 0
                )
            }

            // The tag carries the bound position into the click lambdas, which read it back when
            // clicked. deleteData's notifyItemRangeChanged rebinds the later rows, so their tags
            // move down with the list.
            holder.getView(R.id.more).setTag(position)
            // Running, pending and failed tasks get the close icon wired to onCloseClickListener.
            // Every other label, null included, gets the more icon wired to onMoreClickListener.
            if (item.statusLabel.get() == "进行中" || item.statusLabel.get() == "待进行" || item.statusLabel.get() == "失败") {
                (holder.getView(R.id.more) as ImageView).setImageDrawable(mContext.getResources().getDrawable(R.mipmap.task_close))
                (holder.getView(R.id.more) as ImageView).setOnClickListener { view ->
                    if (onItemImageClickListener != null) {
                        val position = view.getTag() as Int
                        onItemImageClickListener!!.onCloseClickListener(
                            position
                        )
                    }
                    // 神策
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            } else {
                (holder.getView(R.id.more) as ImageView).setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_task_more))
                (holder.getView(R.id.more) as ImageView).setOnClickListener { view ->
                    if (onItemImageClickListener != null) {
                        val position = view.getTag() as Int
                        onItemImageClickListener!!.onMoreClickListener(
                            position
                        )
                    }
                    // 神策
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
        }
        // File rows read plain properties rather than the get() calls used for tasks, and they
        // also fill the size, date and duration views.
        if(item is FileDataBean){
            // 图片
            setImage(
                item.fileType,
                item.thumbPath,
                holder.getView(R.id.thumb) as ImageView
            )

            // 文件名称
            val fileName = (holder.getView(R.id.fileName) as TextView)
            fileName.text = item.name
            // Deleted files are drawn in normal weight with the same colour string as
            // mDefaultColor, and all other files in bold black.
            if (item.isDeleted) {
                fileName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                fileName.setTextColor(Color.parseColor("#4D000000"))
            } else {
                fileName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                fileName.setTextColor(Color.parseColor("#000000"))
            }

            // 大小
            (holder.getView(R.id.fileSize) as TextView).text = FileUtils.formatFileSize(item.size)
            // 格式
            (holder.getView(R.id.fileMime) as TextView).text =
                item.mimeType.uppercase(Locale.ROOT)

            // 日期
            (holder.getView(R.id.date) as TextView).text = item.date
            // 时长
            (holder.getView(R.id.duration) as TextView).text = if (item.duration == 0L) "--:--" else
                TimeUtils.formatDuration(
                    item.duration.toInt()
                )
            // The duration text above shows "--:--" for a zero duration. The date is hidden for
            // deleted files and the duration for images, while other rows keep both visible.
            holder.setGone(R.id.date, item.isDeleted)
                .setGone(R.id.duration, item.fileType == "IMAGE")
            // item more
            (holder.getView(R.id.more) as ImageView).setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_work_more))
            (holder.getView(R.id.more) as ImageView).setOnClickListener { view ->
                if (onItemImageClickListener != null) onItemImageClickListener!!.onMoreClickListener(
                    holder.getLayoutPosition()
                )
                // 神策
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
        // Set for every row type. The position passed to onItemClick is the one captured at bind
        // time, not one read from a tag.
        holder.itemView.setOnClickListener { view ->
            if (onItemImageClickListener != null) onItemImageClickListener!!.onItemClick(
                position
            )
            // 神策
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Builds the state text from the label, progress and speed flag. Examples with progress 40:
     * "已完成" with speed gives "(极速转换) 已完成" and without speed stays "已完成". "待进行" with speed gives
     * "(极速转换) 等待中", "失败" with speed gives "(40%) 失败", and "进行中" with speed gives "(40%) 极速转换中".
     * Any other label without speed gives "(40%) " followed by the label, so a null label becomes
     * "(40%) null".
     */
    fun loadWxImage(
        textView: TextView,
        s: String?,
        progress: Int?,
        isExtremeSpeed: Boolean?
    ) {
        var s = s
        // A missing progress is shown as 0%.
        val progress = progress ?: 0
        if (s == "已删除" || s == "已完成") {
            if (isExtremeSpeed == true) {
                s = "(极速转换) $s"
            }
        } else {
            if (isExtremeSpeed == true) {
                if (s == "待进行") {
                    s = "(极速转换) 等待中"
                } else if (s == "失败") {
                    s = "($progress%) $s"
                } else {
                    s = "($progress%) 极速转换中"
                }

            } else {
                s = "($progress%) $s"
            }
        }
        textView.text = s
    }
    /**
     * 设置图片
     * @param fileType String
     * @param path String
     * @param thumb ImageView
     */
    private fun setImage(fileType: String?, path: String?, thumb: ImageView) {
        // Image and unknown types are resized to a fixed 64dp square. Video and audio are resized
        // to the ImageView's current width and height minus 50 pixels each, so their size depends
        // on the view already being laid out. Each type has its own error icon.
        var options = RequestOptions()
        when (fileType) {
            "IMAGE" -> {
                options = options.error(R.mipmap.icon_work_image)
                    .override(DensityUtils.dp2px(mContext, 64f), DensityUtils.dp2px(mContext, 64f))
            }

            "VIDEO" -> {
                options = options.error(R.mipmap.icon_work_video)
                    .override(thumb.width - 50, thumb.height - 50)
            }

            "AUDIO" -> {
                options = options.error(R.mipmap.icon_work_audio)
                    .override(thumb.width - 50, thumb.height - 50)
            }

            else -> {
                options = options.error(R.mipmap.icon_work_image)
                    .override(DensityUtils.dp2px(mContext, 64f), DensityUtils.dp2px(mContext, 64f))
            }
        }
        // The loading placeholder applies to every type and shows until Glide delivers the image
        // or the error icon.
        options = options.placeholder(R.mipmap.icon_work_loading)
        // Glide is tied to mContext, and into(thumb) replaces any earlier request on the same
        // recycled ImageView.
        Glide.with(mContext)
            .load(path)
            .apply(options)
            .into(thumb)
    }

    /**
     * 更新进度
     * @param position Int
     * @param taskItemModel Any?
     */
    fun upTaskData(position: Int, taskItemModel: Any?) {
        // position must lie inside the list, and the row is redrawn through onBindViewHolder. A
        // null model is accepted and renders with only the row click listener.
        mList[position] = taskItemModel
        notifyItemChanged(position)
        mLastPosition = position
    }

    fun update(position: Int, model: Any) {
        // Returns quietly on an empty list. A non-empty list still needs position to be in range.
        if (mList.size == 0) {
            return
        }
        mList[position] = model
        notifyItemChanged(position)
        mLastPosition = position
    }

    /**
     * 删除data
     * @param position Int
     */
    fun deleteData(position: Int) {
        if (ListUtils.isEmpty(mList)) {
            return
        }
        // Positions at or past the end of the list are ignored.
        if (position >= mList.size) {
            return
        }
        mList.removeAt(position)
        this.notifyItemRemoved(position)
        // Rebinds every row after the removed one so that their tags and captured positions shift
        // down by one. Example: removing index 2 from 5 items leaves 4, so a count of 2 rows
        // starting at 2 is refreshed.
        this.notifyItemRangeChanged(position, mList.size - position)
    }

    /**
     * Each callback receives an adapter position. Close comes from the button tag; more comes from
     * the tag on task rows and from the holder's layout position on file rows; item click comes
     * from the bound position.
     */
    interface OnItemImageClickListener {
        fun onCloseClickListener(position: Int)
        fun onMoreClickListener(position: Int)
        fun onItemClick(position: Int)
    }
}
