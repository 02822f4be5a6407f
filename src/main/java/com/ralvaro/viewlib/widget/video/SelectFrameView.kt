/*
 * Lets the user pick one of several text options in an inflated layout and keeps the pick as a
 * string. The caller assigns originalValue and currentValue, then calls init(). init() wires each
 * option to onClick, labels the first option with originalValue and highlights the option matching
 * currentValue. Each click stores the clicked option's text and moves the highlight to it, and
 * getValue() returns that text.
 */
package com.ralvaro.viewlib.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ralvaro.viewlib.R
import kotlinx.android.synthetic.main.dialog_frame.view.*

class SelectFrameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null

) : FrameLayout(context, attrs), View.OnClickListener {

    private var view: View? = null
    var originalValue: String = ""
    var currentValue: String = ""
    // Result returned by getValue(). It stays empty until init() or a click sets it.
    private var targetValue: String = ""

    init {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_frame, this, true)
    }

    private fun clearAllSelected() {
        originalFrame.isSelected = false

        tv24.isSelected = false
        tv25.isSelected = false
        tv30.isSelected = false
        tv50.isSelected = false
        tv60.isSelected = false

    }


    // Must run after originalValue and currentValue are assigned, because it reads both only once
    // and ignores later changes.
    fun init() {
        originalFrame.setOnClickListener(this)
        tv24.setOnClickListener(this)
        tv25.setOnClickListener(this)
        tv30.setOnClickListener(this)
        tv50.setOnClickListener(this)
        tv60.setOnClickListener(this)

        originalFrame.text = originalValue


        //设置默认值
        if (currentValue == originalValue) {
            originalFrame.isSelected = true
        } else if (currentValue == context.getString(R.string._24)) {
            tv24.isSelected = true
        } else if (currentValue == context.getString(R.string._25)) {
            tv25.isSelected = true
        } else if (currentValue == context.getString(R.string._30)) {
            tv30.isSelected = true
        } else if (currentValue == context.getString(R.string._50)) {
            tv50.isSelected = true
        } else if (currentValue == context.getString(R.string._60)) {
            tv60.isSelected = true
        }
        // Both branches yield currentValue. For example, original "30" with current "60" gives
        // "60", and equal values give that shared value.
        targetValue = if (originalValue != currentValue) currentValue else originalValue

    }

    fun getValue(): String {
        return targetValue
    }

    // The clicked option's visible text becomes the result, so choosing originalFrame returns
    // originalValue. Clearing every option first leaves only the clicked one selected.
    override fun onClick(v: View?) {
        v as TextView
        targetValue = v.text.toString()
        clearAllSelected()
        v.isSelected = true
    }

    fun reset() {

    }

}
