/*
 * A picker that lists the source bitrate and seven fixed bitrates, each as a TextView, and keeps
 * exactly one of them selected. The caller sets originalValue and currentValue, then calls init.
 * init makes this view the click handler for all eight options, labels the source option with
 * originalValue and selects the option whose text matches currentValue. After that, each click
 * moves the selection and stores the clicked option's text, which getValue returns.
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

class SelectAudioBitrateView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context,attributeSet), View.OnClickListener {

    /**
     * The layout is inflated into this view at construction, so the option views exist before init
     * looks them up.
     */
    private val inflatedView: View? =
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_audio_bitrate, this, true)
    var originalValue: String = ""
    var currentValue: String = ""
    private var value = ""
    fun getValue() = value

    fun init() {
        findViewById<TextView>(R.id.originBitrate).setOnClickListener(this)
        findViewById<TextView>(R.id.tv32).setOnClickListener(this)
        findViewById<TextView>(R.id.tv96).setOnClickListener(this)
        findViewById<TextView>(R.id.tv128).setOnClickListener(this)
        findViewById<TextView>(R.id.tv160).setOnClickListener(this)
        findViewById<TextView>(R.id.tv192).setOnClickListener(this)
        findViewById<TextView>(R.id.tv224).setOnClickListener(this)
        findViewById<TextView>(R.id.tv320).setOnClickListener(this)
        findViewById<TextView>(R.id.originBitrate).text = originalValue
        // The source option is checked first. If originalValue equals one of the fixed bitrate
        // strings, the source option gets the highlight rather than the fixed one. If currentValue
        // matches no option, nothing is selected.
        if (currentValue == originalValue) {
            findViewById<TextView>(R.id.originBitrate).isSelected = true
        } else if (currentValue == context.getString(R.string._32kbps)) {
            findViewById<TextView>(R.id.tv32).isSelected = true
        } else if (currentValue == context.getString(R.string._96kbps)) {
            findViewById<TextView>(R.id.tv96).isSelected = true
        } else if (currentValue == context.getString(R.string._128kbps)) {
            findViewById<TextView>(R.id.tv128).isSelected = true
        } else if (currentValue == context.getString(R.string._160kbps)) {
            findViewById<TextView>(R.id.tv160).isSelected = true
        } else if (currentValue == context.getString(R.string._192kbps)) {
            findViewById<TextView>(R.id.tv192).isSelected = true
        } else if (currentValue == context.getString(R.string._224kbps)) {
            findViewById<TextView>(R.id.tv224).isSelected = true
        } else if (currentValue == context.getString(R.string._320kbps)) {
            findViewById<TextView>(R.id.tv320).isSelected = true
        }
        // Both branches produce currentValue's text. For example, original "128kbps" and current
        // "128kbps" give "128kbps", and original "x" with current "96kbps" gives "96kbps".
        value = if (originalValue != currentValue) currentValue else originalValue
    }

    /**
     * Called before each new selection so that at most one option stays highlighted.
     */
    private fun clearAllSelected() {
        findViewById<TextView>(R.id.originBitrate).isSelected = false
        findViewById<TextView>(R.id.tv32).isSelected = false
        findViewById<TextView>(R.id.tv96).isSelected = false
        findViewById<TextView>(R.id.tv128).isSelected = false
        findViewById<TextView>(R.id.tv160).isSelected = false
        findViewById<TextView>(R.id.tv192).isSelected = false
        findViewById<TextView>(R.id.tv224).isSelected = false
        findViewById<TextView>(R.id.tv320).isSelected = false
    }

    override fun onClick(view: View?) {
        // The cast holds because init registers this listener only on TextViews. For the source
        // option, the stored text is the originalValue label set in init.
        val audioBitValue: String = (view as TextView).text.toString()
        clearAllSelected()
        view.isSelected = true
        value = audioBitValue
    }
}
