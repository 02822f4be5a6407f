/*
 * A fade-out picker that shows an original option and options for 1 to 5 seconds, and keeps the
 * chosen label in targetValue. The caller sets currentValue and then calls init(). init() attaches
 * the click handler to all six views, highlights the option whose string resource equals
 * currentValue, and sets the first value of targetValue. Each later click clears all highlights,
 * highlights the tapped view and stores its value, which getValue() returns.
 */
package com.ralvaro.viewlib.widget.audio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ralvaro.viewlib.R
import kotlinx.android.synthetic.main.dialog_fadeout.view.*

/**
 * @description 音乐淡出弹窗
 **/
class SelectFadeOutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), View.OnClickListener {
    private var view: View? = LayoutInflater.from(context).inflate(R.layout.dialog_fadeout, this, true)
    var originalValue = ""
    var currentValue = ""
    private var targetValue = ""

    private fun clearAllSelected() {
        originalFadeOut.isSelected = false
        tv1s.isSelected = false
        tv2s.isSelected = false
        tv3s.isSelected = false
        tv4s.isSelected = false
        tv5s.isSelected = false
    }

    fun getValue(): String = targetValue

    fun init() {
        originalFadeOut.setOnClickListener(this)
        tv1s.setOnClickListener(this)
        tv2s.setOnClickListener(this)
        tv3s.setOnClickListener(this)
        tv4s.setOnClickListener(this)
        tv5s.setOnClickListener(this)
        // The match is against localized string resources. A value that matches none of them, such
        // as an empty string, leaves every option unselected.
        when (currentValue) {
            context.getString(R.string._0sec) -> {
                originalFadeOut.isSelected = true
            }
            context.getString(R.string._1sec) -> {
                tv1s.isSelected = true
            }
            context.getString(R.string._2sec) -> {
                tv2s.isSelected = true
            }
            context.getString(R.string._3sec) -> {
                tv3s.isSelected = true
            }
            context.getString(R.string._4sec) -> {
                tv4s.isSelected = true
            }
            context.getString(R.string._5sec) -> {
                tv5s.isSelected = true
            }
        }
        // If no option was highlighted, targetValue falls back to the 0-second string. For
        // example, currentValue "" still gives getValue() a valid label.
        targetValue = if (originalFadeOut.isSelected || tv1s.isSelected || tv2s.isSelected || tv3s.isSelected || tv4s.isSelected || tv5s.isSelected) currentValue else context.getString(R.string._0sec)
    }

    override fun onClick(v: View?) {
        clearAllSelected()
        v?.let {
            // The original option always stores the 0-second string instead of its own text. The
            // other views store their displayed text, so they must be TextViews.
            targetValue = if (it.id == R.id.originalFadeOut) context.getString(R.string._0sec) else (it as TextView).text.toString()
            it.isSelected = true
        }
    }
}
