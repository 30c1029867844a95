/*
 * Hosts a tabbed pager about a prize pool: by default three tabs (pool display, draw records,
 * rules), each built lazily by MyAdapter and cached in its SparseArray. newInstance stores the
 * room, a countdown and a catch flag on the instance, and initViews reads leftTime to choose
 * between the full tabbed layout and a single-page mode with the close button and indicator
 * hidden. tabTitles is the one count shared by the title navigator and the pager, so it must be
 * settled before either adapter is attached.
 */
package com.talrera.module.selfshang

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.talrera.bean.other.EnterRoomInfo
import com.talrera.module.base.CompatDialogK
import com.talrera.util.APPUtils
import com.talrera.view.KindTitleView
import com.talrera.view.MainIndicator
import com.talrera.view.dialog.handledialog.ITwoBtnClick2Listener
import com.talrera.voicebroadcast.databinding.DialogFanpaiBinding
import com.talrera.wawaji.R
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class FlipCardDialog : CompatDialogK<DialogFanpaiBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(room: EnterRoomInfo.RoomInfo, leftTime: Int, tradingCatch: Int): FlipCardDialog {
            val args = Bundle()

            val fragment = FlipCardDialog()
            fragment.arguments = args
            fragment.room = room
            fragment.leftTime = leftTime
            fragment.tradingCatch = tradingCatch
            return fragment
        }
    }

    /**
     * Reassigned to a single entry in countdown mode; both getCount methods read it, so the pager
     * and the indicator shrink together.
     */
    private var tabTitles = arrayOf("奖池展示 ", "出奖记录", "规则说明")
    private val _adapter by lazy { MyAdapter(childFragmentManager) }
    private lateinit var room: EnterRoomInfo.RoomInfo

    private fun getAdapter(): MyAdapter {
        return _adapter
    }

    var tradingCatch = 0
    /**
     * -1 means no countdown; initViews turns 0 into 15, and any positive value selects single-page
     * mode and is handed to the pool fragment.
     */
    var leftTime = -1
    var btnClick2Listener: ITwoBtnClick2Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.i8)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    inner class MyAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        val fragments = SparseArray<Fragment>()
        override fun getItem(position: Int): Fragment {
            // Fragments are cached by position, so repeated getItem calls for a page return the
            // same instance; position 0 receives leftTime as it stands after initViews has
            // adjusted it.
            var fragment: Fragment? = fragments.get(position)
            if (fragment == null) {
                fragment = when (position) {
                    0 -> {
                        FlipCardChiFragment.newInstance(room, leftTime)
                    }
                    1 -> {
                        FlipCardRecordFragment.newInstance(room)
                    }
                    else -> {
                        RuleFragment.newInstance(1)
                    }
                }
                fragments.put(position, fragment)
            }
            return fragment
        }

        override fun getCount(): Int {
            return tabTitles.size
        }
    }

    private fun initViews() {
        val c = viewBinding!!
        // Example: newInstance(room, 0, 1) gives leftTime 15, so the close controls and indicator
        // are hidden, the title is shown and, because tradingCatch is 1, its text changes and ivBj
        // appears; newInstance(room, -1, 0) keeps all three tabs.
        if (leftTime == 0) leftTime = 15
        if (leftTime > 0) {
            hideView(c.close, c.indicator, c.ivCloseBg)
            showView(c.tvTitle)
            tabTitles = arrayOf("1")
            if (tradingCatch == 1) {
                c.tvTitle.text = "没抓中，送一个"
                showView(c.ivBj)
            }
        }
        val navigator = CommonNavigator(activity)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return MainIndicator(context)
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = KindTitleView(activity, R.layout.hg, index)
                simplePagerTitleView.textView.text = tabTitles[index]
                simplePagerTitleView.setUseBold(true)
                simplePagerTitleView.setUseGrandient(true)
                val padding = APPUtils.getWidth(context, 6.4f)
                simplePagerTitleView.textView.setPadding(padding, 0, padding, 0)
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.ak))
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.bk))
                // Tapping a title only moves the pager; ViewPagerHelper.bind below keeps the
                // indicator in step when the pager itself scrolls.
                simplePagerTitleView.setOnClickListener {
                    onTabClick(c, index, it)
                }
                return simplePagerTitleView
            }

            private fun onTabClick(binding: DialogFanpaiBinding, i: Int, view: View) {
                binding.vp.currentItem = i
            }
        }

        c.indicator.navigator = navigator
        // With three pages a limit of 2 keeps every page within range of any selected tab, so none
        // of them is detached while switching.
        c.vp.offscreenPageLimit = 2
        // Attached after tabTitles is final, so getCount reports 1 or 3 from the start.
        c.vp.adapter = getAdapter()

        ViewPagerHelper.bind(c.indicator, c.vp)
    }

}
