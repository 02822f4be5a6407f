package kotlinx.android.synthetic.main.dialog_bitrate.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ralvaro.viewlib.R

/**
 * Views of layout dialog_bitrate by id, as the Kotlin Android Extensions plugin generated
 * them (the plugin is not run here); each is looked up in the view it is read on.
 */
val View.originBitrate: TextView get() = findViewById<TextView>(R.id.originBitrate)!!
val View.layout1500: View get() = findViewById<View>(R.id.layout1500)!!
val View.layout1000: View get() = findViewById<View>(R.id.layout1000)!!
val View.layout500: View get() = findViewById<View>(R.id.layout500)!!
val View.ed_kb: EditText get() = findViewById<EditText>(R.id.ed_kb)!!
val View.lv_set: View get() = findViewById<View>(R.id.lv_set)!!
val View.parentView: View get() = findViewById<View>(R.id.parentView)!!
val View.inputTip: View get() = findViewById<View>(R.id.inputTip)!!
val View.tv1500: TextView get() = findViewById<TextView>(R.id.tv1500)!!
val View.tv1000: TextView get() = findViewById<TextView>(R.id.tv1000)!!
val View.tv500: TextView get() = findViewById<TextView>(R.id.tv500)!!
