/*
 * Shows a bug-report form for a screenshot, or a bare login panel when no screenshot path arrives,
 * and files the report with the tracker through BaseOkhttp. With a path, onCreate shows the form
 * and restores cached credentials. When they exist it loads the assignee list and the create-bug
 * page, whose select options fill four spinners. Pressing reply uploads the screenshot, wraps the
 * returned image URL in an HTML description and posts the bug with the chosen field values held in
 * this activity. Login runs session id, then random token, then LoginSuccessCallback, which caches
 * the account and reloads the lists. A "show" event is posted on create and a "hide" event on
 * destroy.
 */
package com.talrera.chandaobug.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.ToastUtils
import com.talrera.chandaobug.R
import com.talrera.chandaobug.databinding.ActAlertBinding
import com.talrera.chandaobug.floats.ChandaoBugManager
import com.talrera.chandaobug.net.BaseCallback
import com.talrera.chandaobug.net.BaseOkhttp
import com.talrera.chandaobug.screenshot.MyConst
import com.talrera.chandaobug.utils.LogUtitls
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import de.greenrobot.event.EventBus

import java.io.File

import okhttp3.Call
import okhttp3.Response

import org.jsoup.Jsoup
import org.jsoup.select.Elements

/**
 * Also the click listener for the login button, cancel, the backdrop and the login-status label;
 * the reply button uses its own lambda instead.
 */
class AlertActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var viewBinding: ActAlertBinding
    /**
     * Filled from the cached "chandao_account" entry in onCreate or zhipaiData, and read back only
     * when logging in again.
     */
    var account = ""
    var password = ""

    private var filePath: String = ""

    /**
     * Assignee id set by the assignee spinner; until an item is selected it is sent empty.
     */
    var assignee = "" //指派人
    /**
     * Default field values sent with the bug. analysisElements preselects the option whose value
     * equals the current one and overwrites the field when the user picks another.
     */
    var severity = "3"  //严重程度
    var priority = "3"  //优先级
    var bugType = "codeerror"  //Bug类型
    var openedBuild = "trunk"  //影响版本

    companion object {
        @JvmStatic
        fun start(context: Context, url: String) {
            // FLAG_ACTIVITY_NEW_TASK is needed when the caller is not an activity, such as a
            // service or the application context.
            val intent = Intent(context, AlertActivity::class.java)
            intent.putExtra("filePath", url)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActAlertBinding.inflate(LayoutInflater.from(this))
        setContentView(viewBinding.root)

        if (intent != null) {
            // An empty path selects the bare login panel; any other value selects the report form
            // with its screenshot.
            filePath = intent.getStringExtra("filePath").toString()
        }
        if (TextUtils.isEmpty(filePath)) {
            viewBinding.apply {
                chandaoLgoin.setOnClickListener(this@AlertActivity)

                consLogin.visibility = View.VISIBLE
                consRoot.visibility = View.GONE
            }
        } else {
            viewBinding.apply {
                consLogin.visibility = View.GONE
                consRoot.visibility = View.VISIBLE

                // Paired with the 3001 "hide" event in onDestroy, so listeners see one show and
                // one hide for each form.
                EventBus.getDefault()
                    .post(MessageEvent(3001, "show", ""))

                tvCancel.setOnClickListener(this@AlertActivity)
                consRoot.setOnClickListener(this@AlertActivity)

                // Being logged in is judged only by the status label no longer reading the login
                // prompt. The button stays disabled until uploadScreenshot re-enables it or the
                // activity finishes, which blocks repeat uploads.
                tvReply.setOnClickListener {
                    if (!TextUtils.equals(loginStatus.text.toString(), "登录")) {
                        if (!TextUtils.isEmpty(editBugTitle.text.toString())) {
                            tvReply.setEnabled(false)
                            uploadScreenshot(filePath)
                        } else {
                            ToastUtils.showShort("Bug标题不能为空")
                        }
                    } else {
                        ToastUtils.showShort("请点击登录，完成登录后才能上报")
                    }

                }
                loginStatus.setOnClickListener(this@AlertActivity)
                chandaoLgoin.setOnClickListener(this@AlertActivity)

                // Each long press drops the first character once tag is longer than nine, then
                // appends any missing digit 1 to 9. The first press yields "123456789", and later
                // presses leave it unchanged.
                var tag = "";
                tv1.setOnLongClickListener { v1: View? ->
                    if (tag.length > 9) {
                        tag = tag.substring(1)
                    }

                    if (!tag.contains("1")) tag += "1"
                    if (!tag.contains("2")) tag += "2"
                    if (!tag.contains("3")) tag += "3"
                    if (!tag.contains("4")) tag += "4"
                    if (!tag.contains("5")) tag += "5"
                    if (!tag.contains("6")) tag += "6"
                    if (!tag.contains("7")) tag += "7"
                    if (!tag.contains("8")) tag += "8"
                    if (!tag.contains("9")) tag += "9"
                    ToastUtils.showShort("tag==>$tag")

                    // Returning false leaves the long press unconsumed.
                    return@setOnLongClickListener false
                }

                val chandaoAccount = CacheDiskUtils.getInstance().getString("chandao_account", "")
                if (!TextUtils.isEmpty(chandaoAccount)) {
                    if (chandaoAccount.contains("#")) {
                        // limit = 2 splits only at the first '#', so a password may itself hold
                        // '#': "dev#pa#ss" gives account "dev" and password "pa#ss".
                        val split = chandaoAccount.split("#", limit = 2)
                        account = split[0]
                        password = split[1]
                        loginStatus.text = account
                    }
                }
                // The label changes only when cached credentials were restored above, so the lists
                // load only for an already known account.
                if (!TextUtils.equals(loginStatus.text, "登录")) {
                    zhipaiData(true)
                    loadCreateForm()
                }
            }
        }
    }

    /**
     * 初始化（BUG类型、严重程度、优先级、影响版本）数据
     */
    internal fun loadCreateForm() {
        // A JSON reply means the form page was not served and only its message is shown. An HTML
        // reply is parsed with Jsoup, and each named select feeds one spinner.
        BaseOkhttp.getInstance().get(
            String.format("zentao/bug-create-%s-0-moduleID=0.html", ChandaoBugManager.mAppInfo.getProductId()),
            object : BaseCallback {
                override fun onSuccess(code: Int, data: String?, isJson: Boolean) {
                    if (isJson) {
                        val dataMap = JSON.parseObject(data, MutableMap::class.java)
                        if (dataMap["result"] != null && TextUtils.equals(
                                dataMap["result"].toString(), "false"
                            )
                        ) {
                            ToastUtils.showShort(dataMap["message"].toString())
                        } else {
                            ToastUtils.showLong("其他类型，data:$data")
                        }
                    } else {
                        // The four fill steps all go through runOnUiThread, so the spinners are
                        // touched on the main thread whichever thread this callback runs on.
                        val document = Jsoup.parse(data.toString(), "utf-8")
                        val selectOpenedBulid = document.select("select[name=openedBuild[]]")
                        loadOpenedBuilds(selectOpenedBulid);

                        val selectType = document.select("select[name=type]")
                        loadBugTypes(selectType);

                        val selectPri = document.select("select[name=pri]")
                        loadPriorities(selectPri);

                        // 处理select元素获取严重等级
                        val selectSeverity = document.select("select[name=severity]")
                        loadSeverities(selectSeverity);

                    }
                }

                override fun onFailure(call: Call?, e: Exception?) {
                }

                override fun onSuccessResponse(code: Int, response: Response?) {
                }
            })
    }

    /**
     * 加载Bug类型
     */
    private fun loadBugTypes(selectType: Elements) {
        // Spinner and adapter changes must happen on the main thread.
        runOnUiThread {
            fillBugTypeSpinner(this, selectType)
        }
    }

    /**
     * 加载所属版本
     */
    private fun loadOpenedBuilds(selectOpenedBulid: Elements) {
        runOnUiThread {
            fillOpenedBuildSpinner(this, selectOpenedBulid)
        }
    }

    /**
     * 加载优先级
     */
    private fun loadPriorities(selectPri: Elements) {
        runOnUiThread {
            fillPrioritySpinner(this, selectPri)
        }
    }

    /**
     * 加载严重等级
     */
    private fun loadSeverities(selectSeverity: Elements) {
        runOnUiThread {
            fillSeveritySpinner(this, selectSeverity)
        }
    }

    /**
     * 登录禅道
     */
    internal fun loginChandao(acc: String, psw: String) {
        val binding = viewBinding

        // Without a session id, one is fetched first and this method calls itself again only if
        // the id is then set, so a failed fetch ends here instead of looping.
        if (TextUtils.isEmpty(ChandaoBugManager.mAppInfo.zentaosid)) {
            BaseOkhttp.getInstance().getZentaosid("zentao/user-login.html", object : BaseCallback {
                override fun onSuccess(code: Int, data: String?, isJson: Boolean) {
                    // The session is open now: go on to log in with it.
                    if (!TextUtils.isEmpty(ChandaoBugManager.mAppInfo.zentaosid)) loginChandao(acc, psw)
                }

                override fun onFailure(call: Call?, e: Exception?) {
                    ToastUtils.showShort(e?.message)
                }

                override fun onSuccessResponse(code: Int, response: Response?) {
                }
            })
        } else {
            BaseOkhttp.getInstance()
                .get("zentao/user-refreshRandom.html", object : BaseCallback {
                    override fun onSuccess(code: Int, data: String?, isJson: Boolean) {
                        // The refreshRandom body is passed unchanged to login as its random value;
                        // LoginSuccessCallback handles the reply.
                        BaseOkhttp.getInstance().login("zentao/user-login.html", acc, psw, data.toString(),
                            LoginSuccessCallback(this@AlertActivity, acc, psw, binding))
                    }

                    override fun onFailure(call: Call?, e: Exception?) {
                        ToastUtils.showShort(e?.message)
                    }

                    override fun onSuccessResponse(code: Int, response: Response?) {
                    }
                })
        }
    }

    /**
     * 创建禅道bug
     * @param title 标题
     * @param content 内容
     */
    private fun createBug(title: String, content: String) {
        // The status label holds the logged-in account name after a login or a cache restore.
        val assignedTo = viewBinding.loginStatus.text.toString()
        ChandaoBugManager.mAppInfo.userId = MyConst.appUserId
        // With an app user id the reporter becomes account + "_" + id, e.g. "dev" and "42" give
        // "dev_42"; otherwise it is the bare account.
        val userId = if (ChandaoBugManager.mAppInfo != null && !TextUtils.isEmpty(
                ChandaoBugManager.mAppInfo.userId
            )
        )
            assignedTo + "_" + ChandaoBugManager.mAppInfo.userId
        else assignedTo

        // LinkedHashMap keeps these four fields in insertion order when postCreateBug reads them.
        val extend = LinkedHashMap<String, String>()
        extend["openedBuild"] = openedBuild
        extend["type"] = bugType
        extend["severity"] = severity
        extend["pri"] = priority
        // Every reply path below, success or failure, calls hideloadding to close this indicator.
        ChandaoBugManager.showloadding()
        BaseOkhttp.getInstance().postCreateBug(
            String.format("zentao/bug-create-%s-0-moduleID=0.html", ChandaoBugManager.mAppInfo.getProductId()),
            title,
            content,
            assignee,
            userId,
            extend,
            object : BaseCallback {
                override fun onSuccess(code: Int, data: String?, isJson: Boolean) {
                    if (isJson) {
                        val dataMap = JSON.parseObject(data, MutableMap::class.java)
                        if (TextUtils.equals(dataMap["result"].toString(), "success")) {
                            LogUtitls.i("上报bug出现成功")
                            ToastUtils.showLong("上报bug出现成功")
                            // The screenshot is no longer needed once the bug exists; onDestroy
                            // would also delete it.
                            val file = File(filePath)
                            if (file.isFile) file.delete()
                            // Posts the save-finished event and closes one second later, after the
                            // toast has been shown.
                            viewBinding.tvReply.postDelayed({
                                EventBus.getDefault()
                                    .post(MessageEvent(MyConst.REQUEST_SAVE_IMAGE_FINISH, "", ""))
                                finish()
                            }, 1000)
                        } else {
                            ToastUtils.showLong(dataMap["message"].toString())
                        }
                    } else {
                        ToastUtils.showLong(data)
                    }
                    ChandaoBugManager.hideloadding()
                }

                override fun onFailure(call: Call?, e: Exception) {
                    ToastUtils.showLong("上报bug出现错误：" + e.message)
                    ChandaoBugManager.hideloadding()
                }

                override fun onSuccessResponse(code: Int, response: Response?) {
                }
            })
    }

    /**
     * 指派人
     */
    fun zhipaiData(needLogin: Boolean = false) {
        // Loads every user from the tracker for the assignee spinner. A JSON reply with result
        // "false" triggers a fresh login from the cached credentials, but only when needLogin is
        // true. LoginSuccessCallback calls this with the default false, so a repeated failure
        // cannot loop back into login.
        BaseOkhttp.getInstance().get("zentao/bug-ajaxLoadAllUsers-.html",
            object : BaseCallback {
                override fun onSuccess(code: Int, data: String?, isJson: Boolean) {
                    if (data != null) {
                        if (isJson) {
                            val dataMap = JSON.parseObject(data, MutableMap::class.java)
                            if (dataMap["result"] != null && TextUtils.equals(
                                    dataMap["result"].toString(), "false"
                                )
                            ) {
                                val chandaoAccount =
                                    CacheDiskUtils.getInstance().getString("chandao_account", "")
                                if (needLogin && !TextUtils.isEmpty(chandaoAccount)) {
                                    if (chandaoAccount.contains("#")) {
                                        val split = chandaoAccount.split("#", limit = 2)
                                        account = split[0]
                                        password = split[1]
                                        loginChandao(account, password)
                                    }

                                }
                            } else {
                                ToastUtils.showLong("其他类型，data:$data")
                            }
                        } else if (data.contains("select")) {
                            val document = Jsoup.parse(data, "utf-8")
                            val select = document.select("select[class=form-control]")
                            if (select != null && !select.isEmpty()) {
                                val title = ArrayList<String>()
                                // This list of option values shadows the data parameter, so the
                                // listener below reads values, not the raw reply.
                                val data = ArrayList<String>()
                                val children = select[0].children()
                                for (child in children) {
                                    val titleId = child.attr("title")
                                    val dataId = child.attr("value")
                                    // Skipping options without a title or value keeps title and
                                    // data index-aligned for the listener's position lookup.
                                    if (TextUtils.isEmpty(titleId) || TextUtils.isEmpty(dataId)) continue
                                    title.add(child.attr("title"))
                                    data.add(child.attr("value"))
                                }
                                runOnUiThread {
                                    viewBinding.apply {
                                        val adapter = ArrayAdapter(
                                            this@AlertActivity,
                                            android.R.layout.simple_list_item_1,
                                            android.R.id.text1,
                                            title
                                        )
                                        spinner.adapter = adapter
                                        spinner.onItemSelectedListener =
                                            object : AdapterView.OnItemSelectedListener {
                                                @SensorsDataInstrumented
                                                override fun onItemSelected(
                                                    parent: AdapterView<*>?,
                                                    view: View?,
                                                    position: Int,
                                                    id: Long
                                                ) {
                                                    // The same position indexes both lists: the value
                                                    // becomes assignee and the title is only shown.
                                                    val zhipaiId = data[position]
                                                    var value = title[position]
                                                    assignee = zhipaiId + ""
                                                    ToastUtils.showShort("指派给：" + value + "(" + assignee + ")")

                                                    SensorsDataAutoTrackHelper.trackListView(
                                                        parent,
                                                        view,
                                                        position
                                                    )
                                                }

                                                override fun onNothingSelected(parent: AdapterView<*>?) {
                                                }
                                            }
                                    }
                                }

                            }
                        } else {
                            ToastUtils.showLong("获取指派人员时，data错误")
                        }
                    }

                }

                override fun onSuccessResponse(code: Int, response: Response?) {
                }

                override fun onFailure(call: Call?, e: Exception?) {
                    ToastUtils.showLong(e?.message)
                }
            })
    }

    /**
     * 上传截屏图片
     * @param screenshotPath 截图地址
     */
    private fun uploadScreenshot(screenshotPath: String) {
        // A product id of 0 means no tracker product is set up for the app, so the button is
        // re-enabled and nothing is uploaded.
        if (ChandaoBugManager.mAppInfo == null || ChandaoBugManager.mAppInfo.getProductId() == 0) {
            ToastUtils.showLong("没有配置App对应的禅道信息")
            viewBinding.tvReply.isEnabled = true
            return
        }
        BaseOkhttp.getInstance().uploadFile(
            "zentao/file-ajaxUpload-62b4362a27447.html?dir=image",
            screenshotPath,
            object : BaseCallback {
                override fun onSuccess(code: Int, data: String, isJson: Boolean) {
                    try {
                        if (isJson) {
                            val dataMap = JSON.parseObject(data, MutableMap::class.java)
                            // An "error" of "0" marks a successful upload whose "url" points at
                            // the stored image; "fail" and "false" results carry a message
                            // instead.
                            if (dataMap["error"] != null && TextUtils.equals(
                                    dataMap["error"].toString(), "0"
                                )
                            ) {
                                val url = dataMap["url"].toString()
                                viewBinding.apply {
                                    // The description is sent as HTML, so line breaks become <br
                                    // /> tags.
                                    val bugDes =
                                        editBugDes.text.toString()
                                            .replace("\n", "<br />")//\n改为<br/>
                                    // Builds three headed sections (steps, result, expected), with
                                    // the image under steps, the user's text under result, and a
                                    // fixed word under expected.
                                    val builder = StringBuilder()
                                        .append("<p>").append("[步骤]").append("</p>")
                                        .append("<img src=\"$url\" alt /><br />")
                                        .append("<p>").append("[结果]").append("</p>")
                                        .append(bugDes + "<br />")
                                        .append("<p>").append("[期望]").append("</p>")
                                        .append("修改<br />")
                                    // createBug reads the status label, so it runs on the main
                                    // thread.
                                    runOnUiThread {
                                        createBug(editBugTitle.text.toString(), builder.toString())
                                        LogUtitls.i("上报数据 ==>$builder")
                                    }

                                }
                            } else if (dataMap["result"] != null && TextUtils.equals(
                                    dataMap["result"].toString(), "fail"
                                )
                            ) {
                                ToastUtils.showShort(dataMap["message"].toString())
                            } else if (dataMap["result"] != null && TextUtils.equals(
                                    dataMap["result"].toString(), "false"
                                )
                            ) {
                                ToastUtils.showShort(dataMap["message"].toString())
                            } else {
                                ToastUtils.showLong("其他类型，data:$data")
                            }
                            // Runs after every JSON outcome, including success, so the button is
                            // usable again while the bug request is still pending.
                            runOnUiThread { viewBinding.tvReply.isEnabled = true }
                        } else {
                            ToastUtils.showLong(data)
                            runOnUiThread { viewBinding.tvReply.isEnabled = true }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtils.showShort("异常，msg:" + e.message)
                        runOnUiThread { viewBinding.tvReply.isEnabled = true }
                    }
                }

                override fun onSuccessResponse(code: Int, response: Response) {}

                override fun onFailure(call: Call, e: Exception) {
                    ToastUtils.showShort(e.message)
                    runOnUiThread { viewBinding.tvReply.isEnabled = true }
                }
            })
    }


    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the "show" event from onCreate; the screenshot file is removed however the
        // activity closes.
        EventBus.getDefault().post(MessageEvent(3001, "hide", ""))
        if (!TextUtils.isEmpty(filePath)) {
            val path = File(filePath)
            if (path.isFile) {
                path.delete()
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (v != null) {
            // Disables the tapped view for 2 seconds to swallow rapid repeat taps.
            v.isEnabled = false
            v.postDelayed({
                v.isEnabled = true
            }, 2000)
        }
        when {
            v === viewBinding.consRoot -> {
                // Tapping the backdrop dismisses an open login panel.
                if (viewBinding.consLogin.visibility == View.VISIBLE) {
                    viewBinding.consLogin.visibility = View.GONE
                }
            }

            v === viewBinding.tvCancel -> {
                onBackPressed()
            }

            v === viewBinding.chandaoLgoin -> {
                // Trimmed input, so spaces alone count as empty.
                val acc = viewBinding.editUser.text.toString().trim()
                val psw = viewBinding.editPwd.text.toString().trim()
                if (TextUtils.isEmpty(acc)) {
                    ToastUtils.showShort("请输入用户名")
                    // Tracked here because the early return skips the tracking call at the end.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                if (TextUtils.isEmpty(psw)) {
                    ToastUtils.showShort("请输入密码")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                loginChandao(acc, psw)
            }

            v === viewBinding.loginStatus -> {
                // While the label still reads the login prompt, the login panel opens; once logged
                // in, the current field values are shown instead.
                if (TextUtils.equals(viewBinding.loginStatus.text.toString(), "登录")) {
                    viewBinding.consLogin.visibility = View.VISIBLE
                } else {
                    ToastUtils.showLong(
                        "bug类型：$bugType,\n" +
                                "严重程度：$severity,\n" +
                                "影响版本：$openedBuild,\n" +
                                "优先级：$priority,\n"
                    )
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }

    /**
     * 加入bugType下拉框
     */
    private fun fillBugTypeSpinner(instance: AlertActivity, selectType: Elements) {
        // The four fill methods differ only in spinner, row layout and label; the label tells
        // analysisElements which field a selection writes.
        val langValue = instance.viewBinding.spinnerBugType
        instance.analysisElements(
            selectType,
            langValue,
            R.layout.item_normal,
            "Bug类型"
        )
    }

    /**
     * 加入openedBuild下拉框
     */
    private fun fillOpenedBuildSpinner(instance: AlertActivity, selectOpenedBulid: Elements) {
        val langValue = instance.viewBinding.spinnerOpenedBuild
        instance.analysisElements(
            selectOpenedBulid,
            langValue,
            R.layout.item_normal,
            "影响版本"
        )
    }

    /**
     * 加入优先级列表
     * @param instance
     * @param selectPri
     */
    private fun fillPrioritySpinner(instance: AlertActivity, selectPri: Elements) {
        val langValue = instance.viewBinding.spinnerPri
        instance.analysisElements(
            selectPri,
            langValue,
            R.layout.item_priority,
            "优先级"
        )

    }

    /**
     * 加入严重等级列表
     * @param instance
     * @param selectSeverity
     */
    private fun fillSeveritySpinner(instance: AlertActivity, selectSeverity: Elements) {
        val langValue = instance.viewBinding.spinnerSeverity
        instance.analysisElements(
            selectSeverity,
            langValue,
            R.layout.item_severity,
            "严重程度"
        )
    }

    /**
     * 解析select元素的选项，填充下拉框并选中当前值
     */
    private fun analysisElements(
        select: Elements?,
        spinner: Spinner,
        layoutId: Int,
        label: String
    ): Map<String, ArrayList<String>> {
        // Both keys are set before any branch, so the later !! lookups always find a list, empty
        // when no select or option was found.
        val vMap = linkedMapOf<String, ArrayList<String>>()
        vMap["title"] = ArrayList()
        vMap["value"] = ArrayList()
        if (select != null && !select.isEmpty()) {
            val elements = select[0];
            val children = elements.children()
            val strings = ArrayList<String>()
            val values = ArrayList<String>()
            for (child in children) {
                val title = child.attr("title")
                val value = child.attr("value")
                // Options without both a title and a value are skipped, keeping the two lists
                // index-aligned.
                if (TextUtils.isEmpty(title) || TextUtils.isEmpty(value)) continue
                strings.add(title)
                values.add(value)
            }

            vMap["title"] = strings
            vMap["value"] = values
        }
        val langAdapter = MySpinnerAdapter(
            this, layoutId, label, vMap["title"]!!
        )
        spinner.adapter = langAdapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            @SensorsDataInstrumented
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The same position indexes the value list and the title list built above.
                val srcValue: String = vMap["value"]!![position]
                val srcTitle: String = vMap["title"]!![position]
                // The label string picks which activity field receives the chosen value; an
                // unmatched label changes nothing.
                if (TextUtils.equals(label, "严重程度")) {
                    severity = srcValue
                } else if (TextUtils.equals("优先级", label)) {
                    priority = srcValue
                } else if (TextUtils.equals(label, "Bug类型")) {
                    bugType = srcValue
                } else if (TextUtils.equals("影响版本", label)) {
                    openedBuild = srcValue
                }
                ToastUtils.showShort("$label:$srcTitle($srcValue)")
                SensorsDataAutoTrackHelper.trackListView(parent, view, position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Finds the index of the current field value in vs. If it is absent, i ends equal to
        // vs.size.
        var i = 0
        val vs = vMap["value"]!!
        if (TextUtils.equals(label, "严重程度")) {
            for (v in vs) {
                if (TextUtils.equals(v, severity)) {
                    break
                }
                i++;
            }
        } else if (TextUtils.equals("优先级", label)) {
            for (v in vs) {
                if (TextUtils.equals(v, priority)) {
                    break
                }
                i++;
            }
        } else if (TextUtils.equals(label, "Bug类型")) {
            for (v in vs) {
                if (TextUtils.equals(v, bugType)) {
                    break
                }
                i++;
            }
        } else if (TextUtils.equals("影响版本", label)) {
            for (v in vs) {
                if (TextUtils.equals(v, openedBuild)) {
                    break
                }
                i++;
            }
        }
        LogUtitls.i("$label,vv=$vs")
        LogUtitls.i("$label,i=$i")
        // E.g. severity "3" with values ["1","2","3","4"] gives i = 2, selecting the third item.
        // When no value matches, i equals the size and the spinner keeps its default position.
        if (i < vs.size) spinner.setSelection(i)
        return vMap
    }
}
