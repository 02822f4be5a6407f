package kotlinx.android.synthetic.main.dialog_frame.view

import android.view.View
import android.widget.TextView
import com.ralvaro.viewlib.R

/**
 * Views of layout dialog_frame by id, as the Kotlin Android Extensions plugin generated
 * them (the plugin is not run here); each is looked up in the view it is read on.
 */
val View.originalFrame: TextView get() = findViewById<TextView>(R.id.originalFrame)!!
val View.tv24: TextView get() = findViewById<TextView>(R.id.tv24)!!
val View.tv25: TextView get() = findViewById<TextView>(R.id.tv25)!!
val View.tv30: TextView get() = findViewById<TextView>(R.id.tv30)!!
val View.tv50: TextView get() = findViewById<TextView>(R.id.tv50)!!
val View.tv60: TextView get() = findViewById<TextView>(R.id.tv60)!!
