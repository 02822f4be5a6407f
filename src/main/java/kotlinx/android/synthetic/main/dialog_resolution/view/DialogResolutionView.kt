package kotlinx.android.synthetic.main.dialog_resolution.view

import android.view.View
import android.widget.TextView
import com.ralvaro.viewlib.R

/**
 * Views of layout dialog_resolution by id, as the Kotlin Android Extensions plugin generated
 * them (the plugin is not run here); each is looked up in the view it is read on.
 */
val View.tvStart: TextView get() = findViewById<TextView>(R.id.tvStart)!!
val View.tv960X540: TextView get() = findViewById<TextView>(R.id.tv960X540)!!
val View.tv1280X720: TextView get() = findViewById<TextView>(R.id.tv1280X720)!!
val View.tv1920X1080: TextView get() = findViewById<TextView>(R.id.tv1920X1080)!!
val View.tv540X960: TextView get() = findViewById<TextView>(R.id.tv540X960)!!
val View.tv720X1080: TextView get() = findViewById<TextView>(R.id.tv720X1080)!!
val View.tv640X480: TextView get() = findViewById<TextView>(R.id.tv640X480)!!
val View.tv320X240: TextView get() = findViewById<TextView>(R.id.tv320X240)!!
val View.tv160X120: TextView get() = findViewById<TextView>(R.id.tv160X120)!!
val View.tv480X640: TextView get() = findViewById<TextView>(R.id.tv480X640)!!
val View.tv1366X768: TextView get() = findViewById<TextView>(R.id.tv1366X768)!!
val View.tv1600X1024: TextView get() = findViewById<TextView>(R.id.tv1600X1024)!!
val View.tv800X800: TextView get() = findViewById<TextView>(R.id.tv800X800)!!
val View.tv720X480: TextView get() = findViewById<TextView>(R.id.tv720X480)!!
val View.tv480X720: TextView get() = findViewById<TextView>(R.id.tv480X720)!!
