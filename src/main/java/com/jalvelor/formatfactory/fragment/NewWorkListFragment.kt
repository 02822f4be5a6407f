/*
 * onCreateView inflates the page with data binding. onViewCreated builds three list views that
 * share one NewTaskListViewModel and one SensorViewModel and stacks them in the container. Each
 * list reports back through the OnWorkFunctionListener methods, which drive the loading overlay,
 * the finished count with the filter label and the visibility of the task section. onDestroyView
 * hands teardown to the lists before the base class runs.
 */
package com.jalvelor.formatfactory.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.callback2.OnWorkFunctionListener
import com.jalvelor.formatfactory.R
import com.jalvelor.formatfactory.databinding.FragmentNewWorkLayoutBinding
import com.ralvaro.commonlib.viewmodel.NewTaskListViewModel
import com.ralvaro.commonlib.viewmodel.SensorViewModel
import com.ralvaro.viewlib.widget.work.ErrorListView
import com.ralvaro.viewlib.widget.work.ResultListView
import com.ralvaro.viewlib.widget.work.TaskListView

/**
 * The task list (ListActivity type "2") and "my works" (type "3") are one page: the running and
 * waiting tasks, the failed ones and the finished works, one under the other.
 */
class NewWorkListFragment : BaseFragment(), OnWorkFunctionListener {

    /**
     * Takes no arguments, so the page needs no Bundle.
     */
    companion object {
        @JvmStatic
        fun newInstance(): NewWorkListFragment {
            return NewWorkListFragment()
        }
    }

    /**
     * Assigned in onCreateView, and reading it earlier throws, so the listener callbacks rely on
     * the view already existing.
     */
    lateinit var mBinding: FragmentNewWorkLayoutBinding
    /**
     * Null until onViewCreated, so the safe calls below do nothing before that.
     */
    private var mTaskListView: TaskListView? = null
    private var mErrorListView: ErrorListView? = null
    private var mResultListView: ResultListView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment's container adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_work_layout, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keyed to this fragment, so all three lists get the same model instance and see the same
        // task data.
        val taskListViewModel = ViewModelProvider(this).get(NewTaskListViewModel::class.java)
        // NewInstanceFactory creates the model through its no-argument constructor.
        val sensorViewModel =
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(SensorViewModel::class.java)
        // The null attribute set means the view is built in code rather than from XML.
        mTaskListView = TaskListView(mContext, null, viewLifecycleOwner, taskListViewModel, sensorViewModel)
        mErrorListView = ErrorListView(mContext, null, viewLifecycleOwner, taskListViewModel, sensorViewModel)
        // Only the result list gets the refresh layout.
        mResultListView = ResultListView(
            mContext, null, viewLifecycleOwner, taskListViewModel, sensorViewModel, mBinding.layoutRefresh
        )
        mTaskListView?.setOnWorkFunctionListener(this)
        mErrorListView?.onWorkFunctionListener = this
        mResultListView?.setOnWorkFunctionListener(this)
        // Add order is screen order, top to bottom, which puts the result list last and gives its
        // top the value the scroll listener compares.
        mBinding.container.addView(mTaskListView)
        mBinding.container.addView(mErrorListView)
        mBinding.container.addView(mResultListView)

        // The works' header stays at the top once the page has scrolled past the list's own.
        mBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val resultTop = mResultListView?.top ?: 0
            // For example, with resultTop at 1200, a scrollY of 1201 shows the header and 1200
            // hides it. If the list is missing, 0 is used, so any scroll shows the header.
            mBinding.clTitle.visibility = if (scrollY > resultTop) View.VISIBLE else View.GONE
        })
        mBinding.tvWorkFilter.setOnClickListener {
            // The sheet is titled with the generic filter string.
            mResultListView?.showDialogSheet(getString(R.string.filter))
        }
    }

    override fun onDestroyView() {
        // The lists are cleaned up before super, while the view they were built for still exists.
        mTaskListView?.onDestroyView()
        mErrorListView?.onDestroyView()
        mResultListView?.onDestroyView()
        super.onDestroyView()
    }

    override fun onShowLoading() {
        mBinding.loadingLayout.visibility = View.VISIBLE
    }

    override fun onHideLoading() {
        mBinding.loadingLayout.visibility = View.GONE
    }

    override fun onChangeResultCount(count: Int?, filter: String) {
        // The count is inserted into the template as given, so 5 shows as 5 in the parentheses.
        mBinding.title.text = "已完成（${count}）"
        // Only the exact keys IMAGE, VIDEO and AUDIO get their own labels. Any other value, such
        // as an empty string, shows the generic filter text.
        mBinding.tvWorkFilter.text = when (filter) {
            "IMAGE" -> "图片"
            "VIDEO" -> "视频"
            "AUDIO" -> "音频"
            else -> getString(R.string.filter)
        }
    }

    override fun onTaskChange(isEmpty: Boolean) {
        // The running and waiting tasks, and the warning not to leave while they run, show only
        // while there are any.
        val visibility = if (isEmpty) View.GONE else View.VISIBLE
        // Only the task list and tv2 change, and the error and result lists keep their visibility.
        mTaskListView?.visibility = visibility
        mBinding.tv2.visibility = visibility
    }
}
