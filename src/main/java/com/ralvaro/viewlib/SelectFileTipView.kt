/*
 * A bar of selected files with two action buttons, built by inflating its layout into this
 * FrameLayout and binding the child views. A horizontal RecyclerView shows the selected file
 * paths, and tapping one opens a viewer screen through ARouter, passing that path and the current
 * operation string. Taps on the batch and next buttons are debounced, then forwarded to the
 * registered OnSelectFileListener. The setters return this so calls can be chained. The operation
 * is read only when an item is tapped, so setCurrentOperation must come before that tap to take
 * effect.
 */
package com.ralvaro.viewlib

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvaro.viewlib.R
import com.ralvaro.viewlib.adapter.SelectFileAdapter

import com.alibaba.android.arouter.launcher.ARouter
import app.common2.AppUtils

class SelectFileTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var batchButton: TextView? = null
    private var nextButton: TextView? = null
    private var numberView: TextView? = null
    private var tipView: TextView? = null
    private var adapter: SelectFileAdapter? = null
    private var selectFileTip: TextView? = null
    private var selectList: RecyclerView? = null

    private var onSelectFileListener: OnSelectFileListener? = null

    //当前的操作
    private var currentOperation:String = "VIDEO_TRANSFORM"

    init {
        // attachToRoot is true, so the layout's children are added to this FrameLayout; every view
        // must be looked up before initAdapter, which needs selectList.
        val view = LayoutInflater.from(context).inflate(R.layout.view_select_file_tip, this, true)
        numberView = view.findViewById(R.id.number)
        tipView = view.findViewById(R.id.tv_tip)
        batchButton = view.findViewById(R.id.batch_button)
        selectFileTip = view.findViewById(R.id.select_file_tip)

        nextButton = view.findViewById(R.id.next)
        selectList = view.findViewById(R.id.selectList)
        initAdapter()
        initListener()
    }

    private fun initAdapter() {
        adapter = SelectFileAdapter(context)
        selectList?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Inside apply the bare name adapter would mean RecyclerView.adapter, so the qualified
            // form is needed to read this view's own adapter field.
            adapter = this@SelectFileTipView.adapter
        }
        adapter?.setOnItemClickListener { position ->
            openFileActivity(position)
        }
    }

    private fun initListener() {
        batchButton?.setOnClickListener {
            onBatchButtonClick(it)
        }
        nextButton?.setOnClickListener {
            onNextButtonClick(it)
        }
    }

    //打开浏览文件的列表
    private fun openFileActivity(position:Int) {
        // With no adapter or an empty list this returns before indexing, so no navigation happens.
        val selectFileList = adapter?.getMSelectFileList() ?: return
        if (selectFileList.size == 0) return
        val path = selectFileList[position]
        ARouter.getInstance().build("/public/lookActivity")
            .withString("path", path).withString("currentOperation", currentOperation)
            .navigation()
    }

    //点击批量处理的按钮
    private fun onBatchButtonClick(it: View?) {

        // The key is the clicked view's hash code, so when AppUtils reports a second tap within
        // 200 ms on the same button, that tap is dropped.
        if (AppUtils.isFastClickWithin(it.hashCode(), 200L)) return
        onSelectFileListener?.onBatchClick(it as TextView)
    }

    //点击下一步的按钮
    private fun onNextButtonClick(it: View?) {
        if (AppUtils.isFastClickWithin(it.hashCode(), 200L)) return
        onSelectFileListener?.onNextClick(it as TextView)
    }

    //批量按钮
    fun getBatchView(): TextView? {
        return batchButton
    }

    //设置批量按钮背景
    fun setBatchBackground(background: Drawable): SelectFileTipView {
        batchButton?.background = background
        return this
    }

    //设置按钮背景是否选中
    fun setBatchSelect(isSelected: Boolean): SelectFileTipView {
        batchButton?.isSelected = isSelected
        return this
    }

    //设置批量按钮的文字
    fun setBatchText(batchText: String): SelectFileTipView {
        // An empty string hides the batch button, so setBatchText("") also removes it from the
        // layout.
        batchButton?.visibility = if (batchText.isEmpty()) View.GONE else View.VISIBLE
        batchButton?.text = batchText
        return this
    }

    //设置当前的操作
    fun setCurrentOperation(currentOperation:String):SelectFileTipView{
        this.currentOperation = currentOperation
        return this
    }

    //设置默认数据
    fun setData(number: String, tip: String): SelectFileTipView {
        this.numberView?.text = number
        this.tipView?.text = tip
        return this
    }

    //设置下一步的文字
    fun setNextBtnText(nextBtnText: String): SelectFileTipView {
        nextButton?.text = nextBtnText
        return this
    }

    //设置文件个数
    fun setNumber(number: String): SelectFileTipView {
        this.numberView?.text = number
        return this
    }

    //文件列表
    fun setSelectFileList(selectFileList: List<String>): SelectFileTipView {
        adapter?.setList(selectFileList)
        // The adapter still receives an empty list, which clears old items, but the row is hidden
        // until at least one path is set.
        selectList?.visibility = if (selectFileList.size > 0) View.VISIBLE else View.GONE
        return this
    }

    //没有选择文件的提示
    fun setSelectTip(selectTip: String?): SelectFileTipView {
        // Both null and "" hide the tip, so the tip view shows only when there is text to display.
        if (selectTip.isNullOrEmpty()) {
            selectFileTip?.visibility = View.GONE
        } else {
            selectFileTip?.visibility = View.VISIBLE
            selectFileTip?.text = selectTip
        }
        return this
    }

    fun setOnSelectFileListener(mOnSelectFileListener: OnSelectFileListener) {
        // Only one listener is kept, so a later call replaces the earlier one.
        onSelectFileListener = mOnSelectFileListener
    }
}
