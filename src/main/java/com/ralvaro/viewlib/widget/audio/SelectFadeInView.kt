/*
 * A picker for fade-in length with a zero option and five options from one to five seconds,
 * keeping one option selected. The caller sets currentValue and then calls init. init makes this
 * view the click handler for the six options, highlights the one whose string resource matches
 * currentValue, and sets the starting value. Each click then clears all highlights, highlights the
 * tapped option and stores its value for getValue.
 */
package com.ralvaro.viewlib.widget.audio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ralvaro.viewlib.R
import kotlin.jvm.JvmOverloads

class SelectFadeInView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet), View.OnClickListener {
    private val inflatedView: View? =
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_fadein, this, true)

    var currentValue = ""
    private var value = ""
    fun getValue() = value
    fun init() {
        findViewById<TextView>(R.id.originalFadeIn).setOnClickListener(this)
        findViewById<TextView>(R.id.tv1s).setOnClickListener(this)
        findViewById<TextView>(R.id.tv2s).setOnClickListener(this)
        findViewById<TextView>(R.id.tv3s).setOnClickListener(this)
        findViewById<TextView>(R.id.tv4s).setOnClickListener(this)
        findViewById<TextView>(R.id.tv5s).setOnClickListener(this)
        // The match is made against the string resources, not against each option's displayed
        // text.
        if (currentValue == context.getString(R.string._0sec)) {
            findViewById<TextView>(R.id.originalFadeIn).isSelected = true
        } else if (currentValue == context.getString(R.string._1sec)) {
            findViewById<TextView>(R.id.tv1s).isSelected = true
        } else if (currentValue == context.getString(R.string._2sec)) {
            findViewById<TextView>(R.id.tv2s).isSelected = true
        } else if (currentValue == context.getString(R.string._3sec)) {
            findViewById<TextView>(R.id.tv3s).isSelected = true
        } else if (currentValue == context.getString(R.string._4sec)) {
            findViewById<TextView>(R.id.tv4s).isSelected = true
        } else if (currentValue == context.getString(R.string._5sec)) {
            findViewById<TextView>(R.id.tv5s).isSelected = true
        }
        // A currentValue that matches none of the one-to-five second strings falls back to the
        // zero-second string. This includes a value that selected nothing above.
        value = if (listOf(R.string._1sec, R.string._2sec, R.string._3sec, R.string._4sec, R.string._5sec)
                .any { context.getString(it) == currentValue }) currentValue
            else context.getString(R.string._0sec)
    }

    /**
     * Run at the start of each click so that only the tapped option ends up selected.
     */
    private fun clearAllSelected() {
        findViewById<TextView>(R.id.originalFadeIn).isSelected = false
        findViewById<TextView>(R.id.tv1s).isSelected = false
        findViewById<TextView>(R.id.tv2s).isSelected = false
        findViewById<TextView>(R.id.tv3s).isSelected = false
        findViewById<TextView>(R.id.tv4s).isSelected = false
        findViewById<TextView>(R.id.tv5s).isSelected = false
    }

    override fun onClick(view: View?) {

        clearAllSelected()
        // A null view clears every highlight but leaves value unchanged.
        view?.run {
            // The zero option stores the _0sec resource string, not its label. The other options
            // store their displayed text, which has to equal the matching resources for init to
            // highlight them again.
            value = if (this.id == R.id.originalFadeIn)
                this@SelectFadeInView.context.getString(R.string._0sec)
            else
                (this as TextView).text.toString()
            isSelected = true
        }

    }

}
