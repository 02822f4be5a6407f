/*
 * Lets the user pick one resolution label from a fixed list in an inflated layout and keeps the
 * pick as a string. The caller sets originalValue and currentValue, then calls init(). init()
 * registers this view as the click handler for each option, puts originalValue on tvStart and
 * highlights the option whose size string equals currentValue. Each click copies the clicked
 * option's text into targetValue and moves the highlight there. getValue() reads targetValue back.
 */
package com.ralvaro.viewlib.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ralvaro.viewlib.R
import kotlinx.android.synthetic.main.dialog_resolution.view.*

class SelectResolutionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null

) : FrameLayout(context, attrs), View.OnClickListener {

    private var view: View? = null
    var originalValue: String = ""
    var currentValue: String = ""
    // Result returned by getValue(). It stays empty until init() runs or an option is clicked.
    private var targetValue: String = ""


    init {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_resolution, this, true)
    }

    // Must cover every option registered in init(), or a click would leave an earlier choice
    // highlighted next to the new one.
    private fun clearAllSelected() {

        tvStart.isSelected = false
        tv960X540.isSelected = false
        tv1280X720.isSelected = false
        tv1920X1080.isSelected = false
        tv540X960.isSelected = false
        tv720X1080.isSelected = false
        tv640X480.isSelected = false
        tv320X240.isSelected = false
        tv160X120.isSelected = false
        tv480X640.isSelected = false
        tv1366X768.isSelected = false
        tv1600X1024.isSelected = false
        tv800X800.isSelected = false
        tv720X480.isSelected = false
        tv480X720.isSelected = false
    }


    // Call only after originalValue and currentValue are assigned, because both are read once here
    // and later changes are not reflected.
    fun init() {

        tvStart.setOnClickListener(this)
        tv960X540.setOnClickListener(this)
        tv1280X720.setOnClickListener(this)
        tv1920X1080.setOnClickListener(this)
        tv540X960.setOnClickListener(this)
        tv720X1080.setOnClickListener(this)
        tv640X480.setOnClickListener(this)
        tv320X240.setOnClickListener(this)
        tv160X120.setOnClickListener(this)
        tv480X640.setOnClickListener(this)
        tv1366X768.setOnClickListener(this)
        tv1600X1024.setOnClickListener(this)
        tv800X800.setOnClickListener(this)
        tv720X480.setOnClickListener(this)
        tv480X720.setOnClickListener(this)

        tvStart.text = originalValue


        //设置默认值
        if (currentValue == originalValue) {
            tvStart.isSelected = true
        } else if (currentValue == "960*540") {
            tv960X540.isSelected = true
        } else if (currentValue == "1280*720") {
            tv1280X720.isSelected = true
        } else if (currentValue == "1920*1080") {
            tv1920X1080.isSelected = true
        } else if (currentValue == "540*960") {
            tv540X960.isSelected = true
        } else if (currentValue == "720*1080") {
            tv720X1080.isSelected = true
        } else if (currentValue == "640*480") {
            tv640X480.isSelected = true
        } else if (currentValue == "320*240") {
            tv320X240.isSelected = true
        } else if (currentValue == "160*120") {
            tv160X120.isSelected = true
        } else if (currentValue == "480*640") {
            tv480X640.isSelected = true
        } else if (currentValue == "1366*768") {
            tv1366X768.isSelected = true
        } else if (currentValue == "1600*1024") {
            tv1600X1024.isSelected = true
        } else if (currentValue == "800*800") {
            tv800X800.isSelected = true
        } else if (currentValue == "720*480") {
            tv720X480.isSelected = true
        } else if (currentValue == "480*720") {
            tv480X720.isSelected = true
        }
        // Either branch gives currentValue. For example, original "1280*720" with current
        // "640*480" gives "640*480".
        targetValue = if (originalValue != currentValue) currentValue else originalValue

    }

    fun getValue(): String {
        return targetValue
    }

    // The cast requires each registered view to be a TextView. Its displayed text, not a fixed
    // string, becomes the result, so clicking tvStart returns originalValue.
    override fun onClick(v: View?) {
        v as TextView
        targetValue = v.text.toString()
        clearAllSelected()
        v.isSelected = true

    }

    fun reset() {

    }

}
