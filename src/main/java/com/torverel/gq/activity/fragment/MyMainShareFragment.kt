/*
 * Shows a paged list of share items fetched from the server, and sends a tapped item to a share or
 * open action. onViewCreated and onHiddenChanged reset page to 1 and request a refresh, while the
 * footer's load-more requests the next page. requestListData turns the page and a "down" or "up"
 * action into JSON and sends it. On success, loadListData replaces or appends to dataList, which
 * the adapter holds by reference. page moves forward only when a reply brings items, so the next
 * load-more asks for the page after the last one that filled.
 */
package com.torverel.gq.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.common.ArtListCallbacks
import app.config.AppConfig
import app.core.common.util.ShareHelper
import app.config.ToastUtils
import app.widget.refresh.spring.LoadMoreFooter
import app.widget.refresh.spring.RefreshHeader
import com.torverel.gq.R
import com.torverel.gq.adapter.ShareListAdapter
import com.torverel.gq.base.BaseFragment
import com.torverel.gq.base.BaseRequest
import com.torverel.gq.net.AppUrl
import com.torverel.gq.net.client.ApiHttpClient
import com.torverel.gq.net.client.ApiResponse
import com.torverel.gq.net.client.NetworkScheduler
import com.torverel.gq.net.request.NewArtListRequest
import com.torverel.gq.net.response.ArtVideoListResponse
import com.torverel.gq.widget.MyDividerItemDecoration
import com.google.gson.Gson
import com.liaoinstan.springview.widget.SpringView

class MyMainShareFragment : BaseFragment(), SpringView.OnFreshListener {

    private lateinit var mAdapter: ShareListAdapter
    /**
     * Position of the last tapped row, used only to redraw that row after it is marked read.
     */
    private var clickedPosition: Int = 0
    /**
     * The next page to request, counted from 1.
     */
    private var page = 1
    /**
     * The same list object is handed to the adapter, so changing it here changes what the adapter
     * shows. Items are typed Any, and the click handler casts them back.
     */
    private val dataList = mutableListOf<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_main_share_list, container, false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mPrint(this@MyMainShareFragment, "TAG", "onHiddenChanged:" + hidden)
        // Only becoming visible reloads the list; hiding it leaves the list and page alone.
        if (!hidden) {
            page = 1
            requestListData(isRefresh = true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lookup is nullable; if the view is absent, no refresh or load-more listener is
        // attached.
        val springView: SpringView? = requireView().findViewById(R.id.main_share_list_spring_view)
        if (null != springView) {
            springView.setGive(SpringView.Give.BOTTOM)
            springView.setType(SpringView.Type.FOLLOW)
            springView.setHeader(RefreshHeader(requireContext()))
            springView.setFooter(LoadMoreFooter(requireContext()))
            // With the header off and the footer on, only the load-more at the bottom is offered.
            springView.setEnableHeader(false)
            springView.setEnableFooter(true)
            springView.setListener(this)
        }
        mAdapter = ShareListAdapter(requireContext(), dataList)
        mAdapter.setOnItemClickListener(object : ArtListCallbacks.OnItemClickListener {
            override fun onRecyclerViewClick(view: View, position: Int) {
                try {
                    // Any item that is not a DatasBean is ignored without a message.
                    val dataBean = dataList[position] as? ArtVideoListResponse.DatasBean ?: return
                    // Joining with "" turns a null field into the text "null" rather than leaving
                    // it null.
                    val artUrl = "" + dataBean.art_url
                    val artSource = "" + dataBean.art_source
                    val artId = "" + dataBean.art_id
                    val artClassify = "" + dataBean.art_classify
                    clickedPosition = position
                    // The item is marked read once, and only its own row is redrawn.
                    if (!dataBean.isReadOver) {
                        dataBean.isReadOver = true
                        mAdapter.notifyItemChanged(clickedPosition)
                    }
                    // This check comes first, so an item with classify "2" goes to the timeline
                    // share even when its source is "bd".
                    if ("2" == artClassify) {
                        val activity = this@MyMainShareFragment.activity
                        if (null == activity || activity.isFinishing) {
                            return
                        }
                        ShareHelper.shareToWeixinTimeline(activity, artUrl)
                        return
                    }
                    // Items with source "bd" are passed to the Baidu share along with their id and
                    // classify.
                    if ("bd" == artSource) {//bd处理
                        val activity = this@MyMainShareFragment.activity
                        if (null == activity || activity.isFinishing) {
                            return
                        }
                        ShareHelper.shareToBaidu(activity, artUrl, artId, artClassify)
                        return
                    }

                    // Every other item is opened by its URL. Each branch checks that the activity
                    // exists and is not finishing before it calls ShareHelper.
                    val activity = this@MyMainShareFragment.activity
                    if (null == activity || activity.isFinishing) {
                        return
                    }
                    ShareHelper.openUrl(activity, artUrl)
                } catch (e: Exception) {
                    // a failed click is ignored
                }
            }

        })
        // Tapping the empty state does nothing.
        mAdapter.setOnEmptyListener(object : ArtListCallbacks.OnEmptyListener {
            override fun onEmptyClick() {

            }

        })
        val recyclerview: RecyclerView? = requireView().findViewById(R.id.main_share_list_recycler_view)
        if (null != recyclerview) {
            recyclerview.layoutManager = LinearLayoutManager(requireContext())
            recyclerview.addItemDecoration(
                MyDividerItemDecoration(
                    recyclerview.context, LinearLayoutManager.VERTICAL
                )
            )
            recyclerview.adapter = mAdapter
        }
        // A new view starts again from page 1, as when the fragment is shown again.
        page = 1
        // The first request clears the list and asks for page 1.
        requestListData(isRefresh = true)
    }

    /**
     * Load-more asks for the current page, which was already advanced after the last filled reply.
     */
    override fun onLoadmore() {
        requestListData(isRefresh = false)
    }

    override fun onRefresh() {
        requestListData(isRefresh = true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



    /**
     * A refresh clears the list first, and a load-more appends. The whole adapter is notified
     * because the shared list may have shrunk or grown anywhere.
     */
    fun loadListData(isRefresh: Boolean, list: List<ArtVideoListResponse.DatasBean>) {
        if (isRefresh) {
            dataList.clear()
        }
        dataList.addAll(list)
        mAdapter.notifyDataSetChanged()
    }


    /**
     * The touch action tells the server whether this is a refresh ("down") or a load-more ("up").
     */
    fun requestListData(isRefresh: Boolean) {
        val newArtListRequest = NewArtListRequest()
        newArtListRequest.setPage(page)
        if (isRefresh) {
            newArtListRequest.setTouch_action("down")
        } else {
            newArtListRequest.setTouch_action("up")
        }
        val reqData = BaseRequest(newArtListRequest)

        val gson = Gson()
        // The JSON string is sent as a parameter. The URL built in the log line below is only
        // printed, not requested.
        val jsonStr = gson.toJson(reqData)

        mPrint(this@MyMainShareFragment, "TAG", "请求文章列表 url = " + AppUrl.APP_URL + "?opttype=SHARE_LIST&jdata=" + jsonStr)
        // The endpoint name comes from AppConfig.delegate.getShareList(), and the call passes
        // through the shared NetworkScheduler transformer before it subscribes.
        ApiHttpClient.getInstance().apiService.getArticleListsData(AppConfig.delegate.getShareList(), jsonStr).compose(NetworkScheduler.compose()).subscribe(object : ApiResponse<ArtVideoListResponse>() {
            override fun onReqSuccess(bean: ArtVideoListResponse?) {
                // The spring animation is stopped first, so it also ends when the reply is null or
                // not "ok".
                this@MyMainShareFragment.view?.findViewById<SpringView?>(R.id.main_share_list_spring_view)?.onFinishFreshAndLoad()
                if (null == bean) {
                    return
                }
                if ("ok" == bean.getRet()) {
                    val tip = bean.getTip()
                    // A null or empty tip hides the bottom tips view; otherwise the view shows the
                    // tip text.
                    if (null == tip || 0 == tip.length) {
                        this@MyMainShareFragment.view?.findViewById<TextView?>(R.id.main_share_list_bottom_tips_view)?.setVisibility(View.GONE)
                    } else {
                        this@MyMainShareFragment.view?.findViewById<TextView?>(R.id.main_share_list_bottom_tips_view)?.setVisibility(View.VISIBLE)
                        this@MyMainShareFragment.view
                                ?.findViewById<TextView?>(R.id.main_share_list_bottom_tips_view)
                                ?.text = bean.getTip().toString()
                    }
                    val datas = bean.getDatas()
                    // An empty load-more leaves the current items in place; an empty refresh
                    // empties the list.
                    if (null != datas && datas.isNotEmpty()) {
                        // Example: page 1 returns ten items, so page becomes 2 and the next
                        // load-more asks for page 2. An empty reply leaves page unchanged.
                        page++
                        loadListData(isRefresh, datas)
                    } else if (isRefresh) {
                        loadListData(true, emptyList())
                    }
                } else {
                    // bean is non-null here. If no message is set, toString on the null value
                    // shows the text "null".
                    ToastUtils.showToast(bean?.getReturn_msg().toString())
                }
            }

            // On failure the fragment only logs and stops the animation, so the list and page stay
            // as they were.
            override fun onReqFailed(e: String) {
                mPrint(this@MyMainShareFragment, "TAG", "获取分享数据失败: $e")
                this@MyMainShareFragment.view?.findViewById<SpringView?>(R.id.main_share_list_spring_view)?.onFinishFreshAndLoad()
            }

            override fun onReqComplete() {

            }
        })
    }

}
