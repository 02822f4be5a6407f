package com.ralvaro.viewlib.widget.work

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.ralvaro.viewlib.R

/**
 * The filter of the works list: all, images, videos or audio ("", IMAGE, VIDEO, AUDIO). The
 * current one is marked; a tap sets value and reports it at once, there is no confirm step.
 */
class SelectWorkFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    var currentValue = ""
    var value = ""
        private set
    private var onItemClickListener: (() -> Unit)? = null

    private val options: List<Pair<Int, String>> = listOf(
        R.id.filterAll to "",
        R.id.filterImage to "IMAGE",
        R.id.filterVideo to "VIDEO",
        R.id.filterAudio to "AUDIO"
    )

    init {
        LayoutInflater.from(context).inflate(R.layout.view_work_filter, this, true)
    }

    fun setOnItemClickListener(listener: () -> Unit) {
        onItemClickListener = listener
    }

    // Call after setting currentValue.
    fun init() {
        value = currentValue
        for ((id, optionValue) in options) {
            val option = findViewById<TextView>(id)
            option.isSelected = optionValue == currentValue
            option.setOnClickListener {
                for ((otherId, _) in options) {
                    findViewById<TextView>(otherId).isSelected = otherId == id
                }
                value = optionValue
                onItemClickListener?.invoke()
            }
        }
    }
}
