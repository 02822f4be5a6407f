/*
 * Builds a dialog panel that edits one file parameter, choosing the editor child view from the
 * FileParams value given at construction. The constructor inflates the shared base layout (title,
 * close button, confirm button, container) into this view. The caller sets originalValue,
 * currentValue, currentOption and isEncryptionAudio, then calls generateLayout. generateLayout
 * copies those fields into a new child editor once, so changes made to them afterwards never reach
 * the child. Confirm reads the child's value and passes it to the listener's onValueSelected, and
 * close calls the listener's dismiss.
 */
package com.ralvaro.viewlib.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvaro.viewlib.R
import com.ralvaro.viewlib.widget.audio.SelectAudioBitrateView
import com.ralvaro.viewlib.widget.audio.SelectFadeInView
import com.ralvaro.viewlib.widget.audio.SelectFadeOutView
import com.ralvaro.viewlib.widget.audio.SelectFormatView
import com.ralvaro.viewlib.widget.audio.SelectSampleRateView
import com.ralvaro.viewlib.widget.video.SelectFrameView
import com.ralvaro.viewlib.widget.video.SelectResolutionView
import com.ralvaro.viewlib.widget.video.SelectVideoBitrateView
import com.ralvaro.viewlib.widget.work.SelectWorkFilterView
import kotlin.jvm.JvmOverloads

// 单个参数修改View
@SuppressLint("ViewConstructor")
class SelectParamView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    params: FileParams,
    onDialogSheetViewListener: SelectParamListener
) : FrameLayout(
    context, attrs
) {
    /**
     * Set only in init, so it picks both the child type in generateLayout and the matching cast in
     * the confirm handler. The casts therefore always match the child that was built.
     */
    private var params = FileParams.resolution
    var originalValue = ""
    var currentValue = ""
    /**
     * Holds the last value handed to onValueSelected, whether it came from confirm or from a
     * work-filter item click.
     */
    private var targetValue = ""
    /**
     * Only the file-name editor and the format selector receive this value. The format selector
     * gets it through setFormatOption.
     */
    var currentOption = "VIDEO_TRANSFORM"
    private var childView: View? = null
    private var onDialogSheetViewListener: SelectParamListener? = null
    /**
     * Because inflate is called with this as root and attachToRoot true, the returned view is this
     * view itself. So the padding change in the workFilter branch applies to this panel.
     */
    private var view: View ?= null
    /**
     * Only read by the format branch, where it is passed to setFormatOption together with
     * currentOption.
     */
    var isEncryptionAudio = false

    init {
        this.onDialogSheetViewListener = onDialogSheetViewListener
        this.params = params
        // Attaching the base layout here is what lets the findViewById calls in generateLayout
        // find the title, buttons and container.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_base_view, this, true)
    }

    // 根据需要填充的参数，生成布局及需要的view
    fun generateLayout() {
        var title = ""
        // The when has one branch per FileParams case and sets the title as a side effect. Most
        // branches copy the values and then call the child's init, so the values are in place
        // before init runs.
        childView = when (params) {
            FileParams.fileName -> {
                title = context.getString(R.string.update_fileName)
                UpdateFileNameView(context).apply {
                    this.originalValue = this@SelectParamView.originalValue
                    this.currentValue = this@SelectParamView.currentValue
                    this.currentOption = this@SelectParamView.currentOption
                    init()
                }
            }

            FileParams.resolution -> {
                title = context.getString(R.string.update_resolution)
                SelectResolutionView(context).apply {
                    this.originalValue = this@SelectParamView.originalValue
                    this.currentValue = this@SelectParamView.currentValue
                    init()
                }
            }

            FileParams.videoBitrate -> {
                title = context.getString(R.string.update_bitrate)
                SelectVideoBitrateView(context).apply {
                    this.originalValue = this@SelectParamView.originalValue
                    this.currentValue = this@SelectParamView.currentValue
                    init()
                }
            }

            FileParams.frameRate -> {
                title = context.getString(R.string.update_frameRate)
                SelectFrameView(context).apply {
                    this.originalValue = this@SelectParamView.originalValue
                    this.currentValue = this@SelectParamView.currentValue
                    init()
                }
            }

            FileParams.audioBitrate -> {
                title = context.getString(R.string.update_audio_bitrate)
                SelectAudioBitrateView(context).apply {
                    this.originalValue = this@SelectParamView.originalValue
                    this.currentValue = this@SelectParamView.currentValue
                    init()
                }
            }

            // Zeroes the divider's side margins and this panel's padding, so the filter list spans
            // the full width.
            FileParams.workFilter -> {
                view?.findViewById<View?>(R.id.tv_div)?.let{
                    val layoutParams = it.layoutParams as? ConstraintLayout.LayoutParams
                    layoutParams?.leftMargin = 0
                    layoutParams?.rightMargin = 0
                    it.layoutParams = layoutParams
                }
                view?.setPadding(0,0,0,0)
                title = context.getString(R.string.select_file_filter)
                SelectWorkFilterView(context).apply {
                    this.currentValue = this@SelectParamView.currentValue
                    // Each item click reports its value to the listener at once. That is why the
                    // confirm button is hidden below.
                    this.setOnItemClickListener {
                        this@SelectParamView.targetValue = this.value
                        onDialogSheetViewListener?.onValueSelected(this@SelectParamView.targetValue)
                    }
                    this.init()
                    // Hidden only for workFilter. The confirm click handler is still attached
                    // later but cannot be reached.
                    this@SelectParamView.findViewById<TextView>(R.id.confirmSelect).visibility = GONE
                }
            }

            FileParams.sampleRate -> {
                title = context.getString(R.string.update_sampleRate)
                SelectSampleRateView(context).apply {
                    this.originalValue = this@SelectParamView.originalValue
                    this.currentValue = this@SelectParamView.currentValue
                    init()
                }
            }
            // The fade editors receive only currentValue, not originalValue.
            FileParams.fadeIn -> {
                title = context.getString(R.string.update_fadeIn)
                SelectFadeInView(context).apply {
                    this.currentValue = this@SelectParamView.currentValue
                    init()
                }
            }
            FileParams.fadeOut -> {
                title = context.getString(R.string.update_fadeOut)
                SelectFadeOutView(context).apply {
                    this.currentValue = this@SelectParamView.currentValue
                    init()
                }
            }
            FileParams.format -> {
                title = context.getString(R.string.select_target_format)
                // This editor is configured through setFormatOption instead of init.
                SelectFormatView(context).apply {
                    this.currentValue = this@SelectParamView.currentValue
                    this.setFormatOption(this@SelectParamView.currentOption, this@SelectParamView.isEncryptionAudio)
                }
            }
        }
        // Every call adds another child to the container, so generateLayout is meant to run once
        // per instance.
        findViewById<ConstraintLayout>(R.id.container).addView(childView)
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<ImageView>(R.id.closeView).setOnClickListener {
            onDialogSheetViewListener?.dismiss()
        }
        // Re-dispatches on params to cast childView back to the type built for it. For example,
        // with params set to frameRate, the child is a SelectFrameView and its getValue() result
        // is forwarded.
        findViewById<TextView>(R.id.confirmSelect).setOnClickListener {
            // 识别当前操作类型，获取value值，通知回调
            targetValue = when (params) {
                FileParams.fileName -> (childView as UpdateFileNameView).getValue()
                FileParams.resolution -> (childView as SelectResolutionView).getValue()
                FileParams.videoBitrate -> (childView as SelectVideoBitrateView).getValue()
                FileParams.frameRate -> (childView as SelectFrameView).getValue()
                FileParams.audioBitrate -> (childView as SelectAudioBitrateView).getValue()
                FileParams.sampleRate -> (childView as SelectSampleRateView).getValue()
                FileParams.fadeIn -> (childView as SelectFadeInView).getValue()
                FileParams.fadeOut -> (childView as SelectFadeOutView).getValue()
                // The format and workFilter editors expose their value as a property rather than
                // through getValue().
                FileParams.format -> (childView as SelectFormatView).value
                FileParams.workFilter -> (childView as SelectWorkFilterView).value
            }
            // Sends the value even if it equals originalValue. Any comparison is left to the
            // listener.
            onDialogSheetViewListener?.onValueSelected(targetValue)
        }
    }
}
