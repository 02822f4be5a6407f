/*
 * Builds a tabbed pager whose pages depend on the "type" argument. For "2" it shows one
 * TaskListFragment per task state. For "3" it shows three MyWorkListFragment pages, one each for
 * the video, audio and image folders under external storage, plus an output-path label.
 * onCreateView reads the type, then initTabFragment fills fragmentList and wires the adapter and
 * tabs, and only after that does initListener attach the tab, page and copy listeners. The tab
 * listeners switch text weight by reaching into the TabLayout's child views, and the page listener
 * rewrites the path label.
 */
package com.jalvelor.formatfactory.fragment

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.jalvelor.formatfactory.R
import com.jalvelor.formatfactory.adapter.FragmentAdapter
import com.jalvelor.formatfactory.databinding.FragmentViewpagerListBinding
import com.google.android.material.tabs.TabLayout
import java.io.File

class ViewPagerListFragment : BaseFragment() {
    companion object {

        /**
         * Stores the type in the arguments Bundle under the "type" key, which is the key
         * onCreateView reads back.
         */
        fun newInstance(type: String): ViewPagerListFragment {
            val bundle = Bundle()
            bundle.putString("type", type)
            val fragment = ViewPagerListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentViewpagerListBinding
    private var fragmentAdapter: FragmentAdapter? = null
    private var taskTitle: Array<String>? = null
    private var workTitle: Array<String>? = null
    private var taskState: Array<String>? = null
    /**
     * Stays "2", the task-list mode, when the fragment was created without arguments.
     */
    private var type = "2"
    /**
     * Holds the resource string for the current media kind, which is formatted into the path
     * label.
     */
    private var path = ""
    private var fragmentList: MutableList<BaseFragment> = ArrayList()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_viewpager_list, container, false)
        binding.lifecycleOwner = this
        arguments?.let {
            // The type must be read before initTabFragment runs, because that method branches on
            // it.
            type = it["type"].toString()
        }
        // Tabs are created before listeners are added, so the bold step in initTabFragment handles
        // the first selection itself.
        initTabFragment()
        initListener()
        return binding.root
    }

    private fun copyPath(content: String) {
        // mContext comes from BaseFragment; the clipboard receives plain text.
        val cmb: ClipboardManager = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setText(content)
        showToast("复制成功")
    }

    private fun initListener() {
        binding.copyOutputPath.setOnClickListener {
            // Copy only the path that follows the label
            val content = binding.path.text.toString()
            // indexOf gives -1 when there is no colon, so start becomes 0 and the whole text is
            // copied. For example, "Path:/x" has its colon at 4, so start is 5 and "/x" is copied.
            val start = content.indexOf(":") + 1
            copyPath(content.substring(start))
        }
        binding.apply {
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Assumes the TabLayout's first child is the strip of tab views and that each
                    // tab's text sits at child index 1; the same lookup is repeated for unselect
                    // and at setup.
                    val mTabStrip = binding.tabLayout.getChildAt(0) as LinearLayout
                    val mTabView = mTabStrip.getChildAt(tab.position) as LinearLayout
                    val mTextView = mTabView.getChildAt(1) as TextView
                    mTextView.typeface = Typeface.DEFAULT_BOLD
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    // Reverts the tab being left to normal weight, so only one tab shows bold
                    // text.
                    val mTabStrip = binding.tabLayout.getChildAt(0) as LinearLayout
                    val mTabView = mTabStrip.getChildAt(tab.position) as LinearLayout
                    val mTextView = mTabView.getChildAt(1) as TextView
                    mTextView.typeface = Typeface.DEFAULT

                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // In task mode the output row is hidden, so there is no label to update.
                    if ("2" == type) return
                    // Page 0, and any position not matched below, falls back to video. Positions 1
                    // and 2 map to audio and image, matching the order the pages were added.
                    this@ViewPagerListFragment.path = getString(R.string.video)
                    when (position) {
                        1 ->
                            this@ViewPagerListFragment.path = getString(R.string.audio)
                        2 ->
                            this@ViewPagerListFragment.path = getString(R.string.image)
                    }
                    // file_path is a format resource whose placeholder receives the media-kind
                    // string.
                    val pathStr = String.format(getString(R.string.file_path), this@ViewPagerListFragment.path)
                    binding.path.text = pathStr
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    private fun initTabFragment() {
        // Clearing first keeps repeated calls from stacking duplicate pages.
        fragmentList.clear()
        when (type) {
            "2" -> {
                binding.rlOutput.visibility = View.GONE
                taskTitle = arrayOf("全部", "已完成", "进行中", "待进行", "失败")
                // Titles and states are parallel arrays, so the title at index i labels the page
                // built for the state at index i.
                taskState = arrayOf("ALL", "FINISH", "DOING", "WAIT", "FAILED")
                taskState?.let {
                    for (state in it) {
                        fragmentList.add(TaskListFragment.newInstance(state))
                    }
                }
            }
            "3" -> {
                workTitle = arrayOf("我的视频", "我的音频", "我的图片")
                // The label starts at video because page 0 is shown first and onPageSelected does
                // not fire for it.
                path = getString(R.string.video)
                val pathStr = String.format(getString(R.string.file_path), path)
                binding.path.text = pathStr
                workTitle?.let {
                    for (i in it.indices) {
                        // Index 0 maps to video and 1 to audio, while any other index maps to
                        // image. Each page gets the folder external storage/formatFile/<kind>.
                        fragmentList.add(
                            when (i) {
                                0 -> MyWorkListFragment.newInstance(
                                    Environment.getExternalStorageDirectory()
                                        .toString() + File.separator + "formatFile" + File.separator + "video"
                                )
                                1 -> MyWorkListFragment.newInstance(
                                    Environment.getExternalStorageDirectory()
                                        .toString() + File.separator + "formatFile" + File.separator + "audio"
                                )
                                else -> MyWorkListFragment.newInstance(
                                    Environment.getExternalStorageDirectory()
                                        .toString() + File.separator + "formatFile" + File.separator + "image"
                                )
                            }
                        )
                    }
                }
            }
        }
        // The same type check as in onPageSelected picks which title array labels the tabs.
        fragmentAdapter = FragmentAdapter(
            childFragmentManager, fragmentList,
            if ("2" == type) {
                taskTitle
            } else {
                workTitle
            }
        )
        binding.viewPager.adapter = fragmentAdapter
        // setupWithViewPager builds the tabs from the adapter's titles, so the tab views used
        // below exist only after this call.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Bold the text of the initially selected tab
        val tabStrip: LinearLayout = binding.tabLayout.getChildAt(0) as(LinearLayout)
        val tabView = tabStrip.getChildAt(0) as LinearLayout
        val mTextView = tabView.getChildAt(1) as TextView
        mTextView.typeface = Typeface.DEFAULT_BOLD
        mTextView.setTextColor(resources.getColor(R.color.senior_black))
        // Setting the limit to the page count keeps every page alive off screen: five in task mode
        // and three in work mode.
        binding.viewPager.offscreenPageLimit = fragmentList.size

    }
}
