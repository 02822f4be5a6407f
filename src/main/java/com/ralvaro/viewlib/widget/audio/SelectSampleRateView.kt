/*
 * A sample-rate picker with an original option that shows originalValue and six fixed rates from
 * 8000 to 48000 Hz. The caller sets originalValue and currentValue and then calls init(). init()
 * writes originalValue into the original option, attaches the click handler, highlights the
 * matching option and sets the first value of targetValue. A click stores the tapped view's text,
 * clears all highlights and highlights that view. getValue() returns the stored value.
 */
package com.ralvaro.viewlib.widget.audio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ralvaro.viewlib.R
import kotlinx.android.synthetic.main.dialog_sample_rate.view.*

/**
 * @description 音频采样率选择弹窗
 **/
class SelectSampleRateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), View.OnClickListener {
    private var view: View? = LayoutInflater.from(context).inflate(R.layout.dialog_sample_rate, this, true)
    var originalValue = ""
    var currentValue = ""
    private var targetValue = ""

    private fun clearAllSelected() {
        originSampleRate.isSelected = false
        tv8000.isSelected = false
        tv11025.isSelected = false
        tv22050.isSelected = false
        tv32000.isSelected = false
        tv44100.isSelected = false
        tv48000.isSelected = false
    }

    fun getValue(): String = targetValue

    fun init() {
        originSampleRate.setOnClickListener(this)
        tv8000.setOnClickListener(this)
        tv11025.setOnClickListener(this)
        tv22050.setOnClickListener(this)
        tv32000.setOnClickListener(this)
        tv44100.setOnClickListener(this)
        tv48000.setOnClickListener(this)
        // Setting this text means a later click on the original option stores originalValue
        // itself.
        originSampleRate.text = originalValue
        // originalValue is checked first. If originalValue equals the 44100 Hz string and
        // currentValue matches it, only the original option is highlighted, not tv44100.
        when (currentValue) {
            originalValue -> {
                originSampleRate.isSelected = true
            }
            context.getString(R.string._8000HZ) -> {
                tv8000.isSelected = true
            }
            context.getString(R.string._11025HZ) -> {
                tv11025.isSelected = true
            }
            context.getString(R.string._22050HZ) -> {
                tv22050.isSelected = true
            }
            context.getString(R.string._32000HZ) -> {
                tv32000.isSelected = true
            }
            context.getString(R.string._44100HZ) -> {
                tv44100.isSelected = true
            }
            context.getString(R.string._48000HZ) -> {
                tv48000.isSelected = true
            }
        }
        // Both branches give the value of currentValue, so targetValue starts as currentValue even
        // when it matched no option.
        targetValue = if (originalValue != currentValue) currentValue else originalValue
    }

    override fun onClick(v: View?) {
        // The cast is not null-safe, so the handler assumes a non-null TextView. The text is read
        // before the highlights are cleared, and only the highlight state changes in between.
        targetValue = (v as TextView).text.toString()
        clearAllSelected()
        v.isSelected = true
    }
}
