/*
 * Shows the user's doll fragment bags as a paged list, with one row per doll holding its fragment
 * count, soon-to-expire count and buttons that open a fragment-list dialog or a compose dialog.
 * Data comes from reqDollChipBag in requestData, which onRefresh, loadMore, the refresh event and
 * a return after onPause all funnel into. The adapter, assigned in onViewCreated, owns the page
 * number and page size and must exist before any of these run. The swipe spinner doubles as the
 * flag that tells requestData whether it is loading the first page.
 */
package com.talrera.module.dolls

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrera.bean.chip.DollChipBagInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.constant.MyConstants
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.BaseActivity
import com.talrera.module.base.BaseKtFragment
import com.talrera.module.chipCompose.ComposeDollDialog
import com.talrera.module.chipCompose.DollsChipListDialog
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.module.credit.ConvertCreaditActivity
import com.talrera.module.main.HomeActivity
import com.talrera.voicebroadcast.databinding.FrDollChipBinding
import com.talrera.wawaji.R
import de.greenrobot.event.EventBus

/**
 * @describe 拼碎list
 *
 */
class DollsChipFragment : BaseKtFragment<FrDollChipBinding>() {
    /**
     * The factory attaches an empty arguments bundle, so the fragment takes no arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance(): DollsChipFragment {
            val args = Bundle()
            val fragment = DollsChipFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onViewCreated before the first onRefresh; loadMore, onRefresh and requestData
     * all dereference it, so calling them earlier would throw.
     */
    private lateinit var adapter: RecyclerAdapter<DollChipBagInfo.DollChipBagInnerInfo>

    /**
     * 是否需要刷新
     */
    var isPause = false

    /**
     * Registering here and unregistering in onDestroy keeps onEventMainThread receiving events for
     * the whole fragment lifetime, even while its view is gone.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.run {
            rvList.layoutManager = LinearLayoutManager(context)
            rvList.adapter = object :
                RecyclerAdapter<DollChipBagInfo.DollChipBagInnerInfo>(context, R.layout.jq) {


                // Fills the adapter's loading holder with a no-dolls image, message and a visible
                // button that opens the home activity.
                override fun onBindLoadingHolder(helper: BaseViewHolder) {
                    super.onBindLoadingHolder(helper)
                    helper.setImageResource(R.id.m8, R.drawable.zy)
                    helper.setText(R.id.m9, "啊哦，一个娃娃也没有~")
                    helper.setVisible(R.id.m7, true)
                    helper.setOnClickListener(R.id.m7) {
                        openHomeActivity(this@DollsChipFragment, it)
                    }
                }

                override fun convert(helper: BaseViewHolder, item: DollChipBagInfo.DollChipBagInnerInfo) {
                    // 头像
                    if (item.image.isNullOrEmpty()) {
                        // A null or empty image URL falls back to a local placeholder drawable.
                        helper.setImageResource(R.id.h3, R.drawable.q_)
                    } else {
                        helper.setImageUrl(R.id.h3, item.image)
                    }
                    // 名称
                    helper.setText(R.id.ahe, item.name)
                    // 拼碎数
                    helper.setText(R.id.aa9, "娃娃碎片：${item.totalNum}")

                    // 即将过期数量
                    val numExpired = item.expireSoonNum
                    // The count is shown only when it parses above zero: "3" makes the label
                    // visible as "3个碎片即将过期", while "0", null or empty hides it.
                    if (numExpired.isNullOrEmpty()) {
                        helper.setVisible(R.id.ahp, false)
                    } else {
                        if (numExpired.toString().toInt() > 0) {
                            helper.setVisible(R.id.ahp, true)
                            helper.setText(R.id.ahp, numExpired.toString() + "个碎片即将过期")
                        } else {
                            helper.setVisible(R.id.ahp, false)
                        }
                    }


                    // Both row buttons pass only the doll id and show their dialog on this
                    // fragment's child fragment manager.
                    helper.setOnClickListener(R.id.aaa) {
                        showChipListDialog(item, this@DollsChipFragment, it)
                    }

                    helper.setOnClickListener(R.id.aad) {
                        showComposeDialog(item, this@DollsChipFragment, it)
                    }
                }

                /**
                 * 拼碎列表
                 */
                private fun showChipListDialog(
                    item: DollChipBagInfo.DollChipBagInnerInfo,
                    baseFragment: DollsChipFragment,
                    view: View
                ) {
                    DollsChipListDialog.newInstance(item.dollId).showAllowingLoss(baseFragment.childFragmentManager, null)
                }

                /**
                 * 合成界面
                 */
                private fun showComposeDialog(
                    item: DollChipBagInfo.DollChipBagInnerInfo,
                    baseFragment: DollsChipFragment,
                    view: View
                ) {
                    ComposeDollDialog.newInstance(item.dollId).showAllowingLoss(baseFragment.childFragmentManager, null)
                }

                /**
                 * 回到首页
                 */
                private fun openHomeActivity(baseFragment: DollsChipFragment, view: View) {
                    HomeActivity.start(baseFragment.context, 0)
                }
            }

            val spacing = requireContext().resources.getDimensionPixelSize(R.dimen.yl)

            val top = requireContext().resources.getDimensionPixelSize(R.dimen.z_)

            swipe.setOnRefreshListener { onRefresh() }
            // Keeps the anonymous adapter in the field so paging, refresh and the callback reach
            // the same instance.
            adapter = rvList.adapter as RecyclerAdapter<DollChipBagInfo.DollChipBagInnerInfo>
            adapter.setOnLoadMoreListener { loadMore() }

            tvPoint.setOnClickListener { openConvertCredit(this@DollsChipFragment, it) }
            // Loads the first page as soon as the view exists.
            onRefresh()
        }

    }

    /**
     * Marks the request as a continuation and leaves the spinner off, so requestData treats it as
     * a later page.
     */
    private fun loadMore() {
        adapter.setRefresh(false)
        requestData()
    }

    /**
     * Turning the spinner on before requestData is what marks this as a first-page load.
     */
    private fun onRefresh() {
        viewBinding?.swipe?.isRefreshing = true
        adapter.setRefresh(true)
        requestData()
    }

    // 跳转积分兑换页面
    private fun openConvertCredit(baseFragment: DollsChipFragment, view: View) {
        baseFragment.startActivity(Intent(baseFragment.context, ConvertCreaditActivity::class.java))
    }

    /**
     * The page and size come from the adapter's own paging state, and the host activity must be a
     * BaseActivity to supply the api.
     */
    private fun requestData() {
        // onRefresh turns the spinner on before requesting; a load-more leaves it off.
        val firstPage = viewBinding?.swipe?.isRefreshing == true
        (hostActivity as BaseActivity<*, *>).api.reqDollChipBag(adapter.nextPage, adapter.pageSize)
            .enqueue(object : Tcallback<BaseEntity<DollChipBagInfo>>() {
                // The spinner is cleared and the refresh flag reset after every callback; only a
                // positive code with a non-null bean hands the dolls and the more flag to the
                // adapter.
                override fun onCallback(bean: BaseEntity<DollChipBagInfo>?, code: Int) {
                    viewBinding?.swipe?.isRefreshing = false
                    if (code > 0 && bean != null) {
                        adapter.onLoadSuccess(bean.data.dolls, bean.data.more)

                        viewBinding?.run {
                            // An empty first page hides the point entry; an empty load-more page
                            // keeps it, since earlier pages still hold dolls.
                            if (bean.data.dolls.isNullOrEmpty()) {
                                if (firstPage) {
                                    hideView(tvPoint)
                                }
                            } else {
                                showView(tvPoint)
                            }
                        }
                    }
                    adapter.setRefresh(false)
                }

            })
    }

    /**
     * Only EVENT_ORDER_FLUSH reloads the list from the first page; other event codes are ignored.
     */
    fun onEventMainThread(msg: MsgEvent) {
        when (msg.what) {
            MyConstants.EVENT_ORDER_FLUSH -> {// 刷新娃娃碎片
                onRefresh()
            }
        }

    }

    /**
     * Flags that the fragment left the foreground so the next onStart reloads.
     */
    override fun onPause() {
        super.onPause()
        isPause = true;
    }

    /**
     * The first onStart skips the reload, since isPause starts false and onViewCreated already
     * requests data; a start that follows a pause clears the flag and refreshes once.
     */
    override fun onStart() {
        super.onStart()
        if (isPause) {
            isPause = false;
            onRefresh()
        }
    }

}
