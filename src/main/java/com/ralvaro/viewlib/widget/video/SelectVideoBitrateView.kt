/*
 * A FrameLayout that inflates a bitrate picker with an original-rate row, three preset rows and a
 * text field for a custom kb/s figure. The caller sets originalValue and currentValue, then calls
 * init(), which wires the listeners, highlights the row matching currentValue and seeds the
 * selected value. After that, row clicks and edits in the field write that selected value, which
 * getValue() returns. isKeyboardShow is shared by the keyboard helpers, so hideKeyboard() acts
 * only after showKeyboard() has run.
 */
package com.ralvaro.viewlib.widget.video

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.ralvaro.viewlib.R
import kotlinx.android.synthetic.main.dialog_bitrate.view.*
import kotlin.jvm.JvmOverloads

/**
 * describe:选择视频码率
 */
class SelectVideoBitrateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs), View.OnClickListener {
    private var view: View? = null
    /**
     * Shown as the label of the original-rate row and used as the fallback when typed input is out
     * of range.
     */
    var originalValue: String = ""//原始码率绝对值kb/s
    /**
     * Read only by init(), which compares it with the preset strings, so it must be set before
     * init() is called.
     */
    var currentValue: String = ""//当前码率(originalValue || 实际绝对值)
    private var targetValue: String = "" //选中回传绝对值

    /**
     * Set by showKeyboard() and cleared by hideKeyboard().
     */
    private var isKeyboardShow = false

    init {
        view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_bitrate, this, true)
    }

    /**
     * Returns an empty string if init() has not run and nothing has been picked.
     */
    fun getValue(): String {
        return targetValue
    }

    private fun clearAllSelected() {
        originBitrate.isSelected = false
        layout1500.isSelected = false
        layout1000.isSelected = false
        layout500.isSelected = false
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyboard() {
        if (isKeyboardShow) {

            val imm: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                ed_kb.windowToken,
                0
            )
            ed_kb.clearFocus()
            // With touch-mode focus off, the next tap on the field is not taken as a focus
            // request, so it reaches onClick, which turns focus back on.
            ed_kb.setFocusableInTouchMode(false)
            isKeyboardShow = false
        }
    }


    /**
     * 显示键盘
     */
    private fun showKeyboard() {
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(
            ed_kb,
            0
        )
        isKeyboardShow = true
    }

    fun init(){
        originBitrate.setOnClickListener(this)
        layout1500.setOnClickListener(this)
        layout1000.setOnClickListener(this)
        layout500.setOnClickListener(this)
        ed_kb.setOnClickListener(this)
        lv_set.setOnClickListener(this)
        parentView.setOnClickListener(this)
        ed_kb.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) {
                    try {
                        val value = Integer.parseInt(ed_kb?.text.toString())
                        // The range 500 to 8000 is inclusive: "7999" gives "7999kb/s", while
                        // "9000" shows the tip and falls back to originalValue.
                        if (value <= 8000 && value >= 500) {
                            inputTip.visibility = View.GONE
                            targetValue = "${ed_kb?.text}kb/s"
                        } else {
                            inputTip.visibility = View.VISIBLE
                            targetValue = originalValue
                        }
                    } catch (e: Exception) {
                        // A parse failure, such as a digit string too long for Int, clears the
                        // field. That fires this watcher again with empty text, which the guard
                        // skips, so targetValue keeps its previous value.
                        ed_kb?.setText("")
                    }

                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        originBitrate.text = originalValue
        // The first matching branch wins, so an originalValue of "1500kb/s" highlights the
        // original row. A currentValue that matches no preset leaves every row unselected.
        when {
            currentValue == originalValue -> {
                originBitrate.isSelected = true
            }
            currentValue == "1500kb/s" -> {
                layout1500.isSelected = true
            }

            currentValue == "1000kb/s" -> {
                layout1000.isSelected = true
            }
            currentValue == "500kb/s" -> {
                layout500.isSelected = true
            }
        }

        // Both branches yield a string equal to currentValue, so targetValue starts as
        // currentValue.
        targetValue = if (originalValue != currentValue) {
            currentValue
        } else {
            originalValue
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.layout1500 -> {
                    hideKeyboard()
                    clearAllSelected()
                    v.isSelected = true
                    // The value is taken from the row's visible label, so the returned string
                    // matches what the user saw.
                    targetValue = tv1500.text.toString()
                }
                R.id.layout1000 -> {
                    hideKeyboard()
                    clearAllSelected()
                    v.isSelected = true
                    targetValue = tv1000.text.toString()
                }
                R.id.layout500 -> {
                    hideKeyboard()
                    clearAllSelected()
                    v.isSelected = true
                    targetValue = tv500.text.toString()
                }
                R.id.originBitrate -> {
                    hideKeyboard()
                    clearAllSelected()
                    v.isSelected = true
                    targetValue = originBitrate.text.toString()
                }
                R.id.parentView -> {
                    hideKeyboard()
                }
                // Preset highlights are cleared, but targetValue stays unchanged until the typed
                // text changes.
                R.id.ed_kb, R.id.lv_set -> {
                    clearAllSelected()
                    ed_kb.setFocusableInTouchMode(true);
                    ed_kb.requestFocus();
                    ed_kb.requestFocusFromTouch();
                    showKeyboard()
                }
            }

        }
    }

}
