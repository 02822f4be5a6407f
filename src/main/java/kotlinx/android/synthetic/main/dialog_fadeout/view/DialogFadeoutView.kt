package kotlinx.android.synthetic.main.dialog_fadeout.view

import android.view.View
import android.widget.TextView
import com.ralvaro.viewlib.R

/**
 * Views of layout dialog_fadeout by id, as the Kotlin Android Extensions plugin generated
 * them (the plugin is not run here); each is looked up in the view it is read on.
 */
val View.originalFadeOut: TextView get() = findViewById<TextView>(R.id.originalFadeOut)!!
val View.tv1s: TextView get() = findViewById<TextView>(R.id.tv1s)!!
val View.tv2s: TextView get() = findViewById<TextView>(R.id.tv2s)!!
val View.tv3s: TextView get() = findViewById<TextView>(R.id.tv3s)!!
val View.tv4s: TextView get() = findViewById<TextView>(R.id.tv4s)!!
val View.tv5s: TextView get() = findViewById<TextView>(R.id.tv5s)!!
