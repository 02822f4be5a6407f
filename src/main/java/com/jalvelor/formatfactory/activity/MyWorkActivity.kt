/*
 * Shows the user's converted video, audio and image files as three swipeable pages, each linked to
 * a tab, with a label above them giving the folder for the current page. onCreate sets the layout
 * binding first and then runs initToolbar and initTabFragment, because both read views through
 * that binding. Changing the page rewrites the label, and the copy button puts the part of the
 * label after its first colon on the clipboard.
 */
package com.jalvelor.formatfactory.activity

import android.content.ClipboardManager
import android.graphics.Typeface
import android.os.Bundle
import android.os.Environment
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.jalvelor.formatfactory.R
import com.jalvelor.formatfactory.adapter.FragmentAdapter
import com.jalvelor.formatfactory.databinding.ActivityMyWorkBinding
import com.jalvelor.formatfactory.fragment.BaseFragment
import com.jalvelor.formatfactory.fragment.MyAudioFragment
import com.jalvelor.formatfactory.fragment.MyImageFragment
import com.jalvelor.formatfactory.fragment.MyVideoFragment
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.umeng.analytics.MobclickAgent
import java.io.File

class MyWorkActivity : BaseActivity() {

    private lateinit var binding : ActivityMyWorkBinding

    private var fragmentAdapter : FragmentAdapter? = null
    /**
     * Index order must match title: 0 video, 1 audio, 2 image, because onPageSelected maps page
     * positions to labels by these same indexes.
     */
    private var fragmentList = ArrayList<BaseFragment>()
    private val title= arrayOf("我的视频","我的音频","我的图片")
    /**
     * Holds the string for the current page; it is rebuilt from resources each time a page is
     * selected.
     */
    private var path : String? = null

    /**
     * 复制到剪切板
     * @param path 要复制的内容
     */
    private fun copyPath(path : String){
        val cmb : ClipboardManager = mContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        cmb.text = path
        showToast("复制成功")
    }

    private fun initTabFragment(){

        // The page-change listener is registered further down, so nothing fires for the first
        // page; its label is set here instead.
        path = getString(R.string.video)
        binding.path.text = String.format(getString(R.string.file_path),path)

        // One bundle is shared by all three fragments, so each receives all three folder paths,
        // each under formatFile in external storage.
        val bundle = Bundle()
        bundle.putString("videoPath", Environment.getExternalStorageDirectory()
            .toString()+File.separator+"formatFile"+File.separator+"video")
        bundle.putString("audioPath",Environment.getExternalStorageDirectory()
            .toString()+File.separator+"formatFile"+File.separator+"audio")
        bundle.putString("imagePath",Environment.getExternalStorageDirectory()
            .toString()+File.separator+"formatFile"+File.separator+"image")

        for (fragment in arrayOf(MyVideoFragment(), MyAudioFragment(), MyImageFragment())) {
            fragment.arguments = bundle
            fragmentList.add(fragment)
        }

        fragmentAdapter = FragmentAdapter(supportFragmentManager,fragmentList,title)
        binding.viewPager.adapter = fragmentAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Reaches into the tab strip's child views: the first child holds one view per tab, and
        // child 1 of a tab view is cast to its TextView. The tab listener is added after setup, so
        // the first tab's bold style and colour are set here by hand.
        val linearLayout = binding.tabLayout.getChildAt(0) as LinearLayout
        val linearLayout1 = linearLayout.getChildAt(0) as LinearLayout
        val textView = linearLayout1.getChildAt(1) as TextView
        textView.typeface = Typeface.DEFAULT_BOLD
        textView.setTextColor(resources.getColor(R.color.senior_black))

        //监听tablayout选中状态
        binding.tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            // Uses the same child lookup by tab position; only the typeface is reset, so the
            // colour set earlier stays.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val linearLayout = binding.tabLayout.getChildAt(0) as LinearLayout
                val linearLayout1 = linearLayout.getChildAt(tab.position) as LinearLayout
                val textView = linearLayout1.getChildAt(1) as TextView
                textView.typeface = Typeface.DEFAULT
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                val linearLayout = binding.tabLayout.getChildAt(0) as LinearLayout
                val linearLayout1 = linearLayout.getChildAt(tab.position) as LinearLayout
                val textView = linearLayout1.getChildAt(1) as TextView
                textView.typeface = Typeface.DEFAULT_BOLD
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

        })

        // A limit of 3 covers both neighbours of any of the three pages, so no fragment is
        // destroyed while swiping.
        binding.viewPager.offscreenPageLimit = title.size
        binding.viewPager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Video is the default; positions 1 and 2 override it.
                path = getString(R.string.video)
                when(position){
                    1 -> {
                        path = getString(R.string.audio)
                    }
                    2 -> {
                        path = getString(R.string.image)
                    }
                }
                binding.path.text = String.format(getString(R.string.file_path),path)
            }
        })
    }

    private fun initToolbar(){
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.copyOutputPath.setOnClickListener {
            // The label "Path:/x" has its colon at index 4, so "/x" is copied. With no colon,
            // indexOf returns -1 and substring(0) copies the whole label.
            var outPutPath = binding.path.text.toString()
            val index = outPutPath.indexOf(":")
            outPutPath = outPutPath.substring(index + 1)
            copyPath(outPutPath)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_my_work)
        binding.lifecycleOwner = this
        initToolbar()
        initTabFragment()
        // Logs one view event each time the activity is created.
        MobclickAgent.onEvent(this,"mywork_view")
    }

}
