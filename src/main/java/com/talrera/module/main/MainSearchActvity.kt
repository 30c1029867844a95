/*
 * Runs a keyword search screen: search requests fill a two-column staggered grid page by page, and
 * a tag flow shows up to ten recent keywords. Those keywords are kept in MMKV as a JSON array.
 * initData must run first: initOther loads the stored history and wires the listeners, then both
 * adapters are built and the recommendations are fetched once in the background. A keyboard search
 * or a history tap resets contentAdapter to refresh, sets eventType and calls requestData.
 * Reaching the list end calls onLoadMoreRequested for the next page. Recommendations fetched
 * earlier are shown under the results whenever a search response succeeds.
 */
package com.talrera.module.main

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.alibaba.fastjson.JSON
import com.talrera.bean.main.MainBaseDolls
import com.talrera.bean.main.MainDolls
import com.talrera.bean.other.RecommendInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.base.BaseKtActivity
import com.talrera.module.common.MessageDialog
import com.talrera.module.common.adapter.OnLoadMoreListener
import com.talrera.module.common.adapter.StagDivider
import com.talrera.util.APPUtils
import com.talrera.util.AppUtilsForKt
import com.talrera.util.ToastUtil
import com.talrera.voicebroadcast.databinding.AcMainSearchBinding
import com.talrera.wawaji.R
import com.tencent.mmkv.MMKV
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class MainSearchActvity : BaseKtActivity<AcMainSearchBinding>(), OnLoadMoreListener {

    lateinit var contentAdapter: MainAdapter //搜索结果列表适配器
    lateinit var recommendAdapter: MainAdapter//推荐列表适配器
    /**
     * Newest keyword first. initOther replaces this list with the parsed one, so notifyFlowLayout
     * must run afterwards to bind the new instance.
     */
    var searchRecordList: MutableList<String> = ArrayList() //搜索记录列表
    /**
     * Filled only by requestRecommendDolls2; if that request fails it stays empty, which keeps the
     * recommendation block hidden.
     */
    var recommendList = mutableListOf<MainDolls>() //推荐列表
    var recommendTitle = ""
    /**
     * Read by requestData for both new searches and load-more, so a later page always queries the
     * last submitted keyword.
     */
    var seekDollName: String = ""  // 搜索内容
    /**
     * Read only when the first page of a search returns and sent with the SearchClick event.
     */
    var eventType = "搜索按钮" //事件类型  -- 搜索按钮、历史关键词

    private fun updateSearchRecordVisibility() {
        if (searchRecordList.size > 0) {
            showView(viewBinding?.clSearchRecord)
        } else {
            hideView(viewBinding?.clSearchRecord)
        }
    }

    /**
     * Each list gets a vertical two-column staggered grid with spacings from APPUtils.getWidth for
     * 2.7f and 2.4f, passed to StagDivider.
     */
    private fun setupRecyclerView(mRecyclerView: RecyclerView?, adapter: MainAdapter) {
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mRecyclerView?.layoutManager = layoutManager
        val space1 = APPUtils.getWidth(App.mContext, 2.7f)
        val space2 = APPUtils.getWidth(App.mContext, 2.4f)
        mRecyclerView?.addItemDecoration(StagDivider(space1, space2, 0, space2))
        mRecyclerView?.adapter = adapter
    }

    /**
     * initOther runs before the adapters exist; this works because its listeners read
     * contentAdapter only when tapped, not during setup.
     */
    override fun initData() {
        initOther()
        updateSearchRecordVisibility()
        contentAdapter = MainAdapter(this)
        contentAdapter.setOnLoadMoreListener(this)

        setupRecyclerView(viewBinding?.rvContent, contentAdapter)

        recommendAdapter = MainAdapter(this)
        setupRecyclerView(viewBinding?.rvRecommend, recommendAdapter)

        // The result is only stored here; it becomes visible with the next successful requestData.
        requestRecommendDolls2()
    }

    fun initOther() {
        viewBinding?.apply {
            val mmkv = MMKV.defaultMMKV()
            // Same key that saveSearchRecord writes; a missing or empty value leaves the initial
            // empty list.
            var recordStr = mmkv?.decodeString("save_search_dolls_record_list")
            if (!TextUtils.isEmpty(recordStr)) {
                searchRecordList = JSON.parseArray(recordStr, String::class.java)
            }
            notifyFlowLayout()
            // Tapping a tag searches that keyword again without moving it in the history, since
            // addSearchRecord is not called here; returning true consumes the tap.
            flowlayout?.setOnTagClickListener { view, position, _ -> //搜索历史点击监听
                seekDollName = searchRecordList[position]
                etSerarch?.setText(seekDollName)
                etSerarch?.setSelection(etSerarch.text.length)
                contentAdapter.setRefresh(true)
                eventType = "历史关键字"
                showLoadingProgress()
                requestData()
                return@setOnTagClickListener true
            }
            tvCancel?.setOnClickListener { view -> finish() }//取消点击事件
            ivClearContent?.setOnClickListener { view ->  //删除输入的关键字
                etSerarch.setText("")
                etSerarch.hint = getString(R.string.n4)
            }
            etSerarch.setOnEditorActionListener { view, actionId, event ->  //监听键盘的搜索按钮
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索按钮后
                    // The trimmed text becomes the keyword; blank input only shows a toast and
                    // leaves earlier results in place.
                    seekDollName = etSerarch?.text?.trim()?.toString() ?: "null"
                    if (TextUtils.isEmpty(seekDollName)) {
                        ToastUtil.show("请输入搜索内容哦")
                    } else {
                        APPUtils.hideInputMethod(this@MainSearchActvity)
                        contentAdapter.setRefresh(true)//刷新
                        eventType = "搜索按钮"
                        showLoadingProgress()//显示加载圈
                        // The request is sent before the keyword enters the history; both use
                        // seekDollName.
                        requestData()
                        //添加搜索记录
                        addSearchRecord(seekDollName)
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return@setOnEditorActionListener false
            }
            etSerarch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                // Emptying the text hides the results and shows the history panel again, even when
                // the history list is empty.
                override fun afterTextChanged(s: Editable) {
                    if (s.isNotEmpty() == true) {
                        showView(ivClearContent)
                    } else {
                        hideView(ivClearContent, scContent)
                        showView(clSearchRecord)
                    }
                }
            })
            etSerarch.setOnClickListener {
                reportSearchColumClick()
            }
            ivDeleteAll.setOnClickListener { view -> showClearRecordDialog(view) }
        }
    }

    private fun reportSearchColumClick() {
        APPUtils.eventPoint("SearchColumClick", HashMap<String, Any>())
    }

    /**
     * Prompts only when history exists; the dialog's click callback clears the list, saves it and
     * hides the panel.
     */
    private fun showClearRecordDialog(@Suppress("UNUSED_PARAMETER") view: View) {
        if (searchRecordList.size > 0) {
            MessageDialog.newInstance().setTitle("温馨提示").setMsg("是否确认删除历史搜索记录？").setButton("取消", "删除").setOnClickListener { view ->
                clearSearchRecord(view)
            }.hideClose().showAllowingLoss(supportFragmentManager, "")
        }
    }

    private fun clearSearchRecord(@Suppress("UNUSED_PARAMETER") view: View) {
        searchRecordList.clear()
        saveSearchRecord()
        updateSearchRecordVisibility()
    }

    /**
     * Persists the list as JSON, then rebinds a fresh TagAdapter before onChanged so the flow
     * layout redraws after adds and clears.
     */
    private fun saveSearchRecord() {
        MMKV.defaultMMKV()?.encode("save_search_dolls_record_list", JSON.toJSONString(searchRecordList))
        notifyFlowLayout()
        viewBinding?.flowlayout?.onChanged()
    }

    /**
     * A duplicate is ignored and keeps its old position. With 10 entries the last (oldest) is
     * dropped before the new one goes to index 0, so the size never passes 10. Example: 10 entries
     * plus "x" removes entry 10, "x" becomes first, size stays 10.
     */
    private fun addSearchRecord(seekDollName: String) {
        if (searchRecordList == null) searchRecordList = ArrayList()
        if (searchRecordList.contains(seekDollName)) return
        if (searchRecordList.size >= 10) {
            searchRecordList.removeAt(searchRecordList.size - 1)
        }
        searchRecordList.add(0, seekDollName)

        saveSearchRecord()
    }

    /**
     * Keeps the shown items and requests the next page for the same seekDollName.
     */
    override fun onLoadMoreRequested() {
        contentAdapter.setRefresh(false)
        requestData()
    }

    /**
     * 获取搜索列表数据
     */
    fun requestData() {
        // Paging state lives in contentAdapter: nextPage and pageSize are read from it when the
        // request is sent.
        api.reqMainSearchList(contentAdapter.nextPage, contentAdapter.pageSize, seekDollName).enqueue(object : Tcallback<BaseEntity<MainBaseDolls>?>(this@MainSearchActvity) {
            override fun onCallback(t: BaseEntity<MainBaseDolls>?, code: Int) {
                dismissLoadingProgress()
                // Only a positive code counts as success; otherwise the adapter gets onLoadError
                // and the views are left as they were.
                if (code > 0) {
                    viewBinding?.run {
                        showView(scContent)
                        hideView(clSearchRecord)
                        val dolls = t?.data?.dolls
                        contentAdapter.onLoadSuccess(dolls)
                        // SearchClick is reported only when contentAdapter.nextPage reads 1 after
                        // the page has been handed to the adapter.
                        if (contentAdapter.nextPage == 1) reportSearchEvent(seekDollName)

                        //结果列表状态
                        if (dolls?.isNotEmpty() == true) {
                            showView(rvContent)
                            hideView(tvSearchNull)
                        } else {
                            // An empty load-more page keeps the existing results; only an empty
                            // refresh replaces the grid with the no-results text built from
                            // R.string.n5 and the keyword.
                            if (contentAdapter.isRefreshing) {
                                hideView(rvContent)
                                showView(tvSearchNull)
                                tvSearchNull.text = getString(R.string.n5, seekDollName)
                            }
                        }

                        // Recommendations are rebound on every successful response, load-more
                        // pages included.
                        if (recommendList.size > 0) {
                            showView(tvRecommendTip, line1, line2, rvRecommend)

                            tvRecommendTip.text = recommendTitle
                            recommendAdapter.setNewData(recommendList)
                        } else {
                            hideView(tvRecommendTip, line1, line2, rvRecommend)
                        }
                    }

                } else {
                    contentAdapter.onLoadError()
                }
            }
        }.acceptNullData(true))
    }

    private fun reportSearchEvent(searchName: String?) {
        val map: MutableMap<String, Any?> = HashMap()
        map["search_key"] = searchName //搜索的关键词
        map["event_type"] = eventType //事件类型  -- 搜索按钮、历史关键词
        APPUtils.eventPoint("SearchClick", map)
    }

    private fun requestRecommendDolls2() {
        api.requestRecommendDolls(2).enqueue(object : Tcallback<BaseEntity<RecommendInfo>?>() {
            override fun onCallback(t: BaseEntity<RecommendInfo>?, code: Int) {
                if (code > 0 && t != null) {
                    // Replaces the list and title wholesale; nothing is shown until requestData
                    // reads them.
                    recommendList = t.data.list as ArrayList<MainDolls>
                    recommendTitle = t.data.title
                }
            }
        }.acceptNullData(true))
    }

    /**
     * Builds a new adapter on each call; each tag inflates R.layout.ke and shows the keyword after
     * AppUtilsForKt.getSubStrContent.
     */
    fun notifyFlowLayout() {
        viewBinding?.flowlayout?.adapter = object : TagAdapter<String>(searchRecordList) {
            override fun getView(parent: FlowLayout, position: Int, any: String?): View {
                val tvContent = LayoutInflater.from(this@MainSearchActvity).inflate(R.layout.ke, viewBinding?.flowlayout, false)
                val tv = tvContent.findViewById<TextView>(R.id.aml)!!
                tv.text = any?.let { AppUtilsForKt.getSubStrContent(it) }
                return tvContent
            }
        }
    }
}
