/*
 * Draws three filled dots side by side at the centre of the view and makes their radii pulse while
 * a main-thread coroutine loop runs. show() starts the loop, which advances a phase every 50 ms,
 * recomputes the three radii and invalidates so that onDraw repaints them. hide() and detaching
 * from the window cancel that job. onMeasure fixes the view size and, when the view is small,
 * derives the base radius from the width. The dot colour comes from a styled attribute and falls
 * back to black when it resolves to 0.
 */
package com.ralvaro.viewlib.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.ralvaro.viewlib.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.sin

@SuppressLint("ResourceType")
class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var width = 0
    private var height = 0

    private var angle = 0.0f

    private var spacing = 50f;//每个小球间隔


    private var defaultRadius = 16f//默认半径
    private var radius1 = 16f
    private var radius2 = 16f
    private var radius3 = 16f

    private var job: Job? = null

    private val fillPaint = Paint()

    init {
        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true

        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.LoadingView, 0, 0)
        try {
            val color = ta.getColor(R.styleable.LoadingView_backgroundColor, 0)
            if (color == 0) {
                fillPaint.color = Color.BLACK
            } else
                fillPaint.color = color
        } finally {
            ta?.recycle()
        }
    }

    private fun drawRefreshCircle(canvas: Canvas)
    {
        val cPointX = width / 2f
        val cPointY = height / 2f
        // Saving here and restoring in finally keeps the translate below from shifting whatever is
        // drawn after this view's dots.
        val layerId = canvas.save()
        //将绘制位置移动到中心点
        canvas.translate(cPointX, cPointY)
        try {
            // Dots sit at -spacing, 0 and +spacing from the centre, so a 200 px wide view with
            // spacing 50 draws them at x = 50, 100 and 150.
            canvas.drawCircle(-spacing, 0f, radius1, fillPaint)
            canvas.drawCircle(0f, 0f, radius2, fillPaint)
            canvas.drawCircle(spacing, 0f, radius3, fillPaint)
        } finally {
            canvas.restoreToCount(layerId)
        }
    }


    fun show()
    {
        if (visibility == View.INVISIBLE || visibility == View.GONE)
            visibility = View.VISIBLE

        // Runs on the main thread, so the radius writes and invalidate() happen on the UI thread.
        // The loop ends when hide(), a later show() or detaching from the window cancels the job.
        job?.cancel()
        job = CoroutineScope(Dispatchers.Main).launch {
            delay(50L)
            while (true)
            {
                // Each 50 ms tick adds 0.4 to the phase, and angle is never reset between show()
                // calls.
                angle += 0.4f
                // The offsets are plain radians passed to sin, so each radius stays within
                // defaultRadius ± 4, for example 12 to 20 when the base is 16.
                radius1 = defaultRadius + sin(angle - 270) * 4
                radius2 = defaultRadius + sin(angle - 90) * 4
                radius3 = defaultRadius + 4 * sin(angle + 90)
                invalidate()
                delay(50L)
            }
        }

    }

    fun reset()
    {

    }

    fun hide()
    {
        job?.cancel()
        // show() switches GONE back to VISIBLE before it restarts the loop.
        visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the loop so it no longer updates radii or invalidates once the view is detached.
        job?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制圆点
        if(canvas != null)
            drawRefreshCircle(canvas)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        width = MeasureSpec.getSize(widthMeasureSpec)
        height = MeasureSpec.getSize(heightMeasureSpec)

        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)

        // Under wrap_content-style AT_MOST specs the side becomes a fixed 80 px instead of the
        // offered maximum.
        if(widthSpecMode == MeasureSpec.AT_MOST)
            width = 80
        if(heightSpecMode == MeasureSpec.AT_MOST)
            height = 80


        // Unless both sides exceed 60 dp, the base radius becomes the width in dp divided by 5: an
        // 80 px width at density 2 gives 40 dp, so radius 8 and spacing 45 px.
        if(width > dip2px(context, 60f) && height > dip2px(context, 60f))
        {
        }
        else
        {
            defaultRadius = px2dip(context, width.toFloat()) / 5f
            radius1 = defaultRadius
            radius2 = defaultRadius
            radius3 = defaultRadius
            spacing = 45f//每个小球间隔
        }

        setMeasuredDimension(width, height)

    }

    fun px2dip(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest whole dp.
        return (pxValue / scale + 0.5f).toInt()
    }

    private fun dip2px(context: Context, dpValue: Float): Int
    {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

}
