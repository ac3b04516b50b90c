/*
 * Builds the signed-in user's profile screen. It inflates a layout, looks up its views and
 * attaches click handlers, then fetches profile data from the server and binds the reply. A fetch
 * starts when the view is created, each time the fragment is shown again, and whenever an EventBus
 * MessageEvent tagged "mine" arrives; the first two show a login tip instead when UserManager
 * reports no login. Every reply replaces mDatas and refreshes the account figures, while the rest
 * of the screen keeps what the first reply with a top section put there. Click handlers read
 * mDatas when tapped, and handleUrl turns "goto:" links into tab switches or a mini program
 * launch, passing other links to JumpHelper.
 */
package com.torverel.gq.activity.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torverel.gq.R
import com.torverel.gq.adapter.MineBottomAdapter
import com.torverel.gq.base.BaseFragment
import com.torverel.gq.base.BaseRequest
import com.torverel.gq.base.MyApplication
import com.torverel.gq.net.client.ApiHttpClient
import com.torverel.gq.net.client.ApiResponse
import com.torverel.gq.net.client.NetworkScheduler
import com.torverel.gq.net.request.MineInfoRequest
import com.torverel.gq.net.response.MineInfoResponse
import com.torverel.gq.widget.WlViewFlipper
import com.google.gson.Gson
import com.makeramen.roundedimageview.RoundedImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.UUID
import app.config.AppConfig
import app.config.JumpHelper
import app.config.ToastUtils
import app.config.UserManager
import app.common.core.miniprogram.MiniProgramHelper
import app.core.common.ArtListCallbacks
import app.common.core.event.MessageEvent

/**
 * The class-level onClick is empty, so no view routes clicks here; bindViews gives each view its
 * own listener instead.
 */
class MineFragment : BaseFragment(),
    View.OnClickListener {

    /**
     * Used by the log lines in onHiddenChanged; the request callbacks log under the literal "TAG"
     * instead.
     */
    private val TAG = "MineFragment"

    private lateinit var mUserHeaderImageView: RoundedImageView
    private lateinit var mUserNickTextView: TextView
    private lateinit var mUserRegisterDayTextView: TextView

    /**
     * The four top menu slots take menu entries 0, 1, 2 and 3 in the order Kf, Sign, Learn,
     * Setting, both when binding and when clicked.
     */
    private lateinit var mTopKfLayout: LinearLayout
    private lateinit var mTopKfImageView: ImageView
    private lateinit var mTopKfTextView: TextView

    private lateinit var mTopSignLayout: LinearLayout
    private lateinit var mTopSignImageView: ImageView
    private lateinit var mTopSignTextView: TextView

    private lateinit var mTopLearnLayout: LinearLayout
    private lateinit var mTopLearnImageView: ImageView
    private lateinit var mTopLearnTextView: TextView

    private lateinit var mTopSettingLayout: LinearLayout
    private lateinit var mTopSettingImageView: ImageView
    private lateinit var mTopSettingTextView: TextView

    /**
     * Tapping either code row, or the header image, opens the user-info link.
     */
    private lateinit var mUserCodeLayout: LinearLayout
    private lateinit var mUserCodeTextView: TextView
    private lateinit var mUserUpCodeLayout: LinearLayout
    private lateinit var mUserUpCodeTextView: TextView
    private lateinit var mUser1StCountTextView: TextView
    private lateinit var mUser2StCountTextView: TextView

    private lateinit var mUserTopFlipperView: WlViewFlipper

    /**
     * These are the only views rewritten on every reply; tapping any of the three figures or the
     * detail text opens the account URL.
     */
    private lateinit var mUserTodayIncomeTextView: TextView
    private lateinit var mUserAccountTextView: TextView
    private lateinit var mUserAccountTxTextView: TextView
    private lateinit var mUserTxBtnView: TextView
    private lateinit var mUserAccountDetailTextView: TextView

    /**
     * The center row is shown only when the reply has two or more center entries.
     */
    private lateinit var mUserCenterMenuLayout: ConstraintLayout
    private lateinit var mUserCenterLeftTextView: TextView
    private lateinit var mUserCenterLeftBtnView: TextView
    private lateinit var mUserCenterRightTextView: TextView
    private lateinit var mUserCenterRightBtnView: TextView

    private lateinit var mUserRecyclerView: RecyclerView

    // header, menus, center and bottom are bound only once
    private var topInfoBound: Boolean = false

    /**
     * The latest reply passed to bindData, or null before the first successful one; every click
     * handler does nothing while it is null.
     */
    private var mDatas: MineInfoResponse.DatasBean? = null

    private lateinit var mBottomAdapter:MineBottomAdapter
    /**
     * Handed to the adapter in bindViews and later filled in place with clear and addAll, never
     * reassigned, so the adapter and the click handler both refer to this same list object.
     */
    private var bottomItems:MutableList<MineInfoResponse.DatasBean.BottomBean> = ArrayList()

    /**
     * Built once per fragment instance, on first use, from a fixed prefix plus a random UUID, so
     * every request from one instance carries the same tag while separate instances get different
     * ones.
     */
    private val requestTag: String by lazy {
        return@lazy "MineFragment" + UUID.randomUUID().toString()
    }

    override fun onClick(v: View?) {
    }

    /**
     * Called from onViewCreated after bindViews, because a reply writes to the lateinit views that
     * bindViews assigns.
     */
    fun initData() {
        if(UserManager.isLogin()) {
            requestMineInfo()
        }else{
            ToastUtils.showLoginTip()
        }
    }

    /**
     * Registers in onCreate, before any view exists. The isRegistered check keeps a second call
     * from registering twice, and any exception is printed and swallowed. onDestroy undoes this.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fg_me_v1, container, false)
    }

    /**
     * Mirrors the registration in onCreate, with the same guard and swallowed exceptions.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Runs when a transaction shows or hides this fragment. Each time it becomes visible again the
     * profile is fetched anew, so switching back to this tab refreshes the screen.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            Log.i(TAG, "请求用户数据")
            if(UserManager.isLogin()) {
                requestMineInfo()
            }else{
                ToastUtils.showLoginTip()
            }
        } else {
            Log.i(TAG, "不需要请求")
        }
    }

    /**
     * Delivered on the main thread, so bindData can touch views directly. Only the "mine" tag
     * triggers a fetch, and unlike initData there is no login check here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMineData(event: MessageEvent) {
        if ("mine" == event.tag) {
            requestMineInfo()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Order matters: the status bar filler is set, then views are looked up and listeners
     * attached, and only then is data requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBar(requireView().findViewById(R.id.mine_fill_statue_bar_view))
        bindViews(view)
        initData()
    }

    /**
     * Does nothing while mDatas, its top, its userInfo or the link is missing or empty.
     */
    private fun openUserInfoLink(){
        if(mDatas != null && mDatas!!.top != null && mDatas!!.top.userInfo != null){
            val url = mDatas!!.top.userInfo.linkUrl
            if(url.isNotEmpty()){
                JumpHelper.openUrl(requireActivity(),url)
            }
        }
    }

    /**
     * The request object is wrapped in a BaseRequest, serialized to JSON with Gson and posted to
     * the endpoint named by AppConfig.delegate.infMeV1. Each call subscribes anew, so two
     * overlapping calls both reach bindData, and whichever reply arrives last sets mDatas.
     */
    private fun requestMineInfo() {
        val mineInfoRequest = MineInfoRequest(requestTag)
        val requestBase = BaseRequest(mineInfoRequest)
        val requestJson = Gson().toJson(requestBase)
        val client = ApiHttpClient.getInstance().apiService
        client.getMineInfoData(AppConfig.delegate.infMeV1, requestJson)
            .compose(NetworkScheduler.compose())
            .subscribe(object : ApiResponse<MineInfoResponse>() {
                // A transport or parse failure is logged and shown as a toast; the screen keeps
                // its previous content.
                override fun onReqFailed(errorMsg: String) {
                    mPrint(this@MineFragment,"TAG", "获取个人信息数据失败! $errorMsg")
                    ToastUtils.showToast("获取个人信息数据失败! $errorMsg")
                }

                // Only a reply whose ret is "ok" and whose datas is non-null reaches bindData; a
                // null reply, another ret value (shown with returnMsg) or null datas each give
                // their own toast.
                override fun onReqSuccess(apiResponse: MineInfoResponse?) {
                    if(apiResponse == null){
                        ToastUtils.showToast("获取个人信息数据失败! 解析数据失败")
                    }else{
                        if(apiResponse.ret == "ok"){
                            if(apiResponse.datas != null){
                                bindData(apiResponse.datas)
                            }else{
                                ToastUtils.showToast("获取个人信息数据失败! data = null")
                            }
                        }else{
                            ToastUtils.showToast("获取个人信息数据失败! ${apiResponse.returnMsg}")
                        }
                    }
                }

                override fun onReqComplete() {
                }
            })
    }

    /**
     * Opens accountUrl once top and account are present.
     */
    private fun openAccount(){
        if(mDatas != null && mDatas!!.top != null && mDatas!!.top.account != null){
            val url = mDatas!!.top.account.accountUrl
            JumpHelper.openUrl(requireActivity(),url)
        }
    }


    /**
     * mDatas is stored before any binding, so the click handlers use this reply even for views
     * that are not rebound. If top is null nothing is bound and topInfoBound stays false, so a
     * later reply with a top section still gets the full bind.
     */
    fun bindData(datas: MineInfoResponse.DatasBean) {
        this.mDatas = datas
        if(datas.top != null){
            if(datas.top.account != null){
                mUserTodayIncomeTextView.text = "${datas.top.account.todayAccount}"
                mUserAccountTextView.text = "${datas.top.account.account}"
                mUserAccountTxTextView.text = "${datas.top.account.income}"
            }
            // The flag is set before userInfo is checked. If the first reply with a top section
            // has no userInfo, the header, menus and flipper are skipped for good, while the
            // center row and bottom list are still bound from that same reply.
            if(!topInfoBound){
                topInfoBound = true
                if(datas.top.userInfo != null){
                    loadImage(mUserHeaderImageView, datas.top.userInfo.headurl)
                    mUserNickTextView.text = datas.top.userInfo.username
                    mUserRegisterDayTextView.text = "注册${datas.top.userInfo.regdays}"
                    // Slots are filled by index. With two menu entries, Kf and Sign receive them
                    // and Learn and Setting keep what the layout shows.
                    if(datas.top.menu != null && datas.top.menu.size > 0){
                        if(datas.top.menu.size > 0){
                            val item0 = datas.top.menu[0]
                            loadImage(mTopKfImageView,item0.picUrl)
                            mTopKfTextView.text = item0.title
                        }
                        if(datas.top.menu.size > 1){
                            val item1 = datas.top.menu[1]
                            loadImage(mTopSignImageView,item1.picUrl)
                            mTopSignTextView.text = item1.title
                        }
                        if(datas.top.menu.size > 2){
                            val item2 = datas.top.menu[2]
                            loadImage(mTopLearnImageView,item2.picUrl)
                            mTopLearnTextView.text = item2.title
                        }
                        if(datas.top.menu.size > 3){
                            val item3 = datas.top.menu[3]
                            loadImage(mTopSettingImageView,item3.picUrl)
                            mTopSettingTextView.text = item3.title
                        }
                    }
                    mUserCodeTextView.text = datas.top.userInfo.usercode
                    // An empty upusercode shows a fixed placeholder text instead of a blank.
                    mUserUpCodeTextView.text = if(datas.top.userInfo.upusercode.isEmpty()) "未绑定" else datas.top.userInfo.upusercode
                    mUser1StCountTextView.text = datas.top.userInfo.st1cnt
                    mUser2StCountTextView.text = datas.top.userInfo.st2cnt

                    if(datas.top.scroll != null){
                        mUserTopFlipperView.visibility = View.VISIBLE
                        val data:MutableList<String> = ArrayList()
                        // Entries with empty titles are dropped. For a scroll list of three whose
                        // middle title is empty, the flipper shows two titles, and index 1 stands
                        // for the third original entry, which the click handler finds again by
                        // filtering the same way.
                        val itemList = datas.top.scroll.filter { item -> item.title.isNotEmpty() }
                        itemList.forEach{ item -> data.add(item.title) }
                        mUserTopFlipperView.initData(data)
                        mUserTopFlipperView.setChildViewClickListener(object : WlViewFlipper.OnWlFlipperViewClick {
                            override fun click(parent: View, index: Int) {
                                // Titles are bound once, but this reads mDatas at click time, so
                                // targets follow the latest response. The index counts the titled
                                // entries, as the rows do; the size check stops an index outside
                                // them from throwing.
                                val shownScroll = mDatas?.top?.scroll?.filter { item -> item.title.isNotEmpty() }
                                if(shownScroll != null && shownScroll.size > index){
                                    val scrollBean = shownScroll[index]
                                    val url = scrollBean.linkUrl
                                    if(url.isNotEmpty()){
                                        handleUrl(url)
                                    }
                                }
                            }
                        })
                        // Started only after its titles and click listener are set.
                        mUserTopFlipperView.start()
                    }else{
                        // Only a null scroll list hides the flipper; an empty one leaves it
                        // visible with no titles.
                        mUserTopFlipperView.visibility = View.GONE
                    }
                }

                // The condition comes down to "null or fewer than two entries", so a single center
                // entry hides the whole row; entries past the second are ignored.
                if(datas.center == null || datas.center.isEmpty() || datas.center.size <= 1){
                    mUserCenterMenuLayout.visibility = View.GONE
                }else{
                    mUserCenterMenuLayout.visibility = View.VISIBLE
                    mUserCenterLeftTextView.text = datas.center[0].title
                    mUserCenterRightTextView.text = datas.center[1].title
                }

                // The bottom list is replaced only when the reply has entries; a null or empty
                // bottom leaves the current items in place.
                if(datas.bottom  != null && datas.bottom .isNotEmpty()){
                    bottomItems.clear()
                    bottomItems.addAll(datas.bottom )
                    mBottomAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Both overloads load through Glide with the application context, so the loads follow the
     * application's lifecycle rather than this fragment's.
     */
    private fun loadImage(view: RoundedImageView,url:String){
        Glide.with(MyApplication.mappContext).load(url).into(view)
    }

    private fun loadImage(view: ImageView,url:String){
        Glide.with(MyApplication.mappContext).load(url).into(view)
    }

    /**
     * Looks up every view by id and wires the listeners. It must run before bindData, which writes
     * to these lateinit fields. The flipper is added as an observer of the fragment's lifecycle so
     * that it receives the fragment's lifecycle events.
     */
    private fun bindViews(view: View) {
        mUserHeaderImageView = view.findViewById(R.id.m_user_header_img_view)
        mUserNickTextView = view.findViewById(R.id.m_nick_name_view)
        mUserRegisterDayTextView = view.findViewById(R.id.m_register_days_view)

        mTopKfLayout = view.findViewById(R.id.m_top_kf_l_view)
        mTopKfImageView = view.findViewById(R.id.m_top_kf_img_view)
        mTopKfTextView = view.findViewById(R.id.m_top_kf_txt_view)
        mTopSignLayout = view.findViewById(R.id.m_user_sign_l_view)
        mTopSignImageView = view.findViewById(R.id.m_top_sign_img_view)
        mTopSignTextView = view.findViewById(R.id.m_user_sign_txt_view)
        mTopLearnLayout = view.findViewById(R.id.m_user_top_learn_l_view)
        mTopLearnImageView = view.findViewById(R.id.m_user_top_learn_img_view)
        mTopLearnTextView = view.findViewById(R.id.m_user_top_learn_txt_view)
        mTopSettingLayout = view.findViewById(R.id.m_user_top_setting_l_view)
        mTopSettingImageView = view.findViewById(R.id.m_user_top_setting_img_view)
        mTopSettingTextView = view.findViewById(R.id.m_user_top_setting_txt_view)

        mUserCodeLayout = view.findViewById(R.id.m_user_code_l_view)
        mUserCodeTextView = view.findViewById(R.id.m_user_code_txt_view)
        mUserUpCodeLayout = view.findViewById(R.id.m_up_user_code_l_view)
        mUserUpCodeTextView = view.findViewById(R.id.m_up_user_code_txt_view)

        mUser1StCountTextView = view.findViewById(R.id.m_st1_count_view)
        mUser2StCountTextView = view.findViewById(R.id.m_st2_count_view)

        mUserTopFlipperView = view.findViewById(R.id.m_menu_flipper_view)

        mUserTodayIncomeTextView = view.findViewById(R.id.m_today_income_view)
        mUserAccountTextView = view.findViewById(R.id.m_all_account_txt_view)
        mUserAccountTxTextView = view.findViewById(R.id.m_all_tx_account_view)
        mUserTxBtnView = view.findViewById(R.id.m_tx_btn_view)

        mUserAccountDetailTextView = view.findViewById(R.id.m_account_hint_txt_view)

        mUserCenterMenuLayout = view.findViewById(R.id.m_user_center_menu_l_view)
        mUserCenterLeftTextView = view.findViewById(R.id.m_user_center_left_txt_view)
        mUserCenterLeftBtnView = view.findViewById(R.id.m_user_center_left_btn_view)
        mUserCenterRightTextView = view.findViewById(R.id.m_user_center_right_txt_view)
        mUserCenterRightBtnView = view.findViewById(R.id.m_user_center_right_btn_view)

        mUserRecyclerView = view.findViewById(R.id.m_user_bottom_recycler_view)

        lifecycle.addObserver(mUserTopFlipperView)

        mUserHeaderImageView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                openUserInfoLink()
            }
        })

        mUserCodeLayout.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                openUserInfoLink()
            }
        })

        mUserUpCodeLayout.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                openUserInfoLink()
            }
        })

        // Menu slot clicks pass linkUrl to JumpHelper directly rather than through handleUrl, so
        // "goto:" forms are not routed here. Each slot checks the menu size against its own index.
        mTopKfLayout.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(mDatas != null && mDatas!!.top != null && mDatas!!.top.menu  != null && mDatas!!.top.menu .size > 0){
                    val item = mDatas!!.top.menu[0]
                    val url = item.linkUrl
                    JumpHelper.openUrl(requireActivity(),url)
                }
            }
        })

        mTopSignLayout.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(mDatas != null && mDatas!!.top != null && mDatas!!.top.menu  != null && mDatas!!.top.menu .size > 1) {
                    val item = mDatas!!.top.menu[1]
                    val url = item.linkUrl
                    JumpHelper.openUrl(requireActivity(), url)
                }
            }
        })

        mTopLearnLayout.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(mDatas != null && mDatas!!.top != null && mDatas!!.top.menu  != null && mDatas!!.top.menu .size > 2) {
                    val item = mDatas!!.top.menu[2]
                    val url = item.linkUrl
                    JumpHelper.openUrl(requireActivity(), url)
                }
            }
        })

        mTopSettingLayout.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(mDatas != null && mDatas!!.top != null && mDatas!!.top.menu != null && mDatas!!.top.menu.size > 3) {
                    val item = mDatas!!.top.menu[3]
                    val url = item.linkUrl
                    JumpHelper.openUrl(requireActivity(), url)
                }
            }
        })

        mUserTodayIncomeTextView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                openAccount()
            }
        })

        mUserAccountTextView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                openAccount()
            }
        })

        mUserAccountTxTextView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                openAccount()
            }
        })

        mUserAccountDetailTextView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                openAccount()
            }
        })

        // The withdraw button opens txUrl from the current account section.
        mUserTxBtnView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(mDatas != null && mDatas!!.top != null && mDatas!!.top.account != null){
                    val url = mDatas!!.top.account.txUrl
                    JumpHelper.openUrl(requireActivity(),url)
                }
            }
        })

        // The center buttons go through handleUrl, so their links may use the "goto:" forms. Their
        // labels come from the first reply, but the targets come from the latest one.
        mUserCenterLeftBtnView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(mDatas != null && mDatas!!.center != null && mDatas!!.center.size > 0){
                    val url = mDatas!!.center[0].linkUrl
                    handleUrl(url)
                }
            }
        })

        mUserCenterRightBtnView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(mDatas != null && mDatas!!.center != null && mDatas!!.center.size > 1){
                    val url = mDatas!!.center[1].linkUrl
                    handleUrl(url)
                }
            }
        })

        // The adapter is given bottomItems. Clicks report a position, which is read back from
        // bottomItems, the items on show.
        mBottomAdapter = MineBottomAdapter(requireContext(),bottomItems)
        mBottomAdapter.setListener(object : ArtListCallbacks.OnItemClickListener {
            override fun onRecyclerViewClick(view: View?, id: Int) {
                // id is treated as a position in the shown bottom list and bounds-checked against
                // it.
                if(bottomItems.size > id){
                    val info = bottomItems[id]
                    val url = info.content.url
                    handleUrl(url)
                }

            }
        })
        // A vertical linear layout over the adapter built above.
        mUserRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mUserRecyclerView.adapter = mBottomAdapter
    }

    /**
     * Prefixes are tested in order with startsWith, so anything that merely begins with
     * "goto:home", for example, opens tab "0"; "goto:st" opens tab "1" and "goto:me" tab "2". An
     * empty URL is ignored, and any exception is printed and swallowed.
     */
    private fun handleUrl(url:String){
        try {
            when {
                url.isEmpty() -> {
                    return
                }

                url.startsWith("goto:home") -> {
                    JumpHelper.openTab(requireActivity(),"0",true)
                }

                url.startsWith("goto:st") -> {
                    JumpHelper.openTab(requireActivity(),"1",true)
                }

                url.startsWith("goto:me") -> {
                    JumpHelper.openTab(requireActivity(),"2",true)
                }
                // For "goto:openWxMiniProgram[abc,pages/x]", the text between the brackets is
                // "abc,pages/x", which splits into appId "abc" and path "pages/x". Parts after a
                // second comma are dropped, and a link lacking either bracket or the comma does
                // nothing.
                url.startsWith("goto:openWxMiniProgram") -> {
                    // two comma-separated values between the square brackets
                    val openBracket = "["
                    val closeBracket = "]"
                    val startIndex = url.indexOf(openBracket)
                    val endIndex = url.indexOf(closeBracket)
                    if(startIndex > 0 && endIndex > 0 && endIndex > startIndex && url.length >  endIndex){
                        val subStr =  url.substring(startIndex + 1,endIndex)
                        mPrint(this,"TAG","subStr = $subStr")
                        if(subStr.isNotEmpty() && subStr.contains(",")){
                            val strArray = subStr.split(",")
                            if(strArray.size > 1){
                                val appId = strArray[0]
                                val path = strArray[1]
                                MiniProgramHelper.openMiniProgram(path,appId)
                            }
                        }
                    }

                }
                else -> {
                    // Any other non-empty link goes to JumpHelper as is.
                    JumpHelper.openUrl(requireActivity(),url)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
