/*
 * A text field for renaming a file that keeps the name to return up to date as the user types. The
 * caller sets originalValue and currentValue, then calls init. init puts the starting name into
 * the EditText, moves the cursor to the end, focuses the field and attaches a watcher. The watcher
 * rewrites value on every edit, so getValue returns the trimmed text, or originalValue when the
 * field is blank.
 */
package com.ralvaro.viewlib.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.ralvaro.viewlib.R
import kotlin.jvm.JvmOverloads

class UpdateFileNameView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context,attributeSet){
    var originalValue = ""
    var currentValue = ""

    /**
     * The layout is attached to this view during construction, so the findViewById calls in init
     * can find edit_name and inputTip.
     */
    private var inflatedView:View? = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit_file,this,true)

    private var value = ""



    fun init(){
        val editText = findViewById<EditText>(R.id.edit_name)
        // When the two names are equal, both branches load the same text. For example, original
        // "a" and current "b" load "b".
        if (originalValue != currentValue) {
            value = currentValue
            editText.setText(currentValue)
        } else {
            value = originalValue
            editText.setText(originalValue)
        }
        // Places the cursor after the last character, so typing adds to the end of the name.
        editText.setSelection(editText.text.toString().length)
        editText.requestFocus()
        findViewById<EditText>(R.id.edit_name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            // For example, "  clip " is stored as "clip", while "   " trims to nothing, shows
            // inputTip and leaves value as originalValue.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A blank name shows the hint and falls back to the original name
                if (s.trim().length == 0) {
                    findViewById<TextView>(R.id.inputTip).visibility = View.VISIBLE
                    value = originalValue
                } else {
                    findViewById<TextView>(R.id.inputTip).visibility = View.GONE
                    value = s.toString().trim()
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }
    /**
     * Returns an empty string until init runs, because value starts as "".
     */
    fun getValue() = value


    var currentOption: String = "VIDEO_TRANSFORM"
}
