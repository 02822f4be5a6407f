package kotlinx.android.synthetic.main.dialog_sample_rate.view

import android.view.View
import android.widget.TextView
import com.ralvaro.viewlib.R

/**
 * Views of layout dialog_sample_rate by id, as the Kotlin Android Extensions plugin generated
 * them (the plugin is not run here); each is looked up in the view it is read on.
 */
val View.originSampleRate: TextView get() = findViewById<TextView>(R.id.originSampleRate)!!
val View.tv8000: TextView get() = findViewById<TextView>(R.id.tv8000)!!
val View.tv11025: TextView get() = findViewById<TextView>(R.id.tv11025)!!
val View.tv22050: TextView get() = findViewById<TextView>(R.id.tv22050)!!
val View.tv32000: TextView get() = findViewById<TextView>(R.id.tv32000)!!
val View.tv44100: TextView get() = findViewById<TextView>(R.id.tv44100)!!
val View.tv48000: TextView get() = findViewById<TextView>(R.id.tv48000)!!
