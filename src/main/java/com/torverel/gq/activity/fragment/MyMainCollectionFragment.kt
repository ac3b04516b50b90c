/*
 * Shows the current user's collected articles as a paged list that grows when the footer is pulled
 * up. loadData sends a JSON CollectListRequest for the current userId and page. Its response
 * callback updates the bottom tip, the items list shared with ShareListAdapter and the page
 * counter. A full reload from page 1 runs when the view is created and each time the fragment
 * becomes visible again, while onLoadmore continues from the stored page. Tapping a row marks it
 * read and opens it through ShareHelper, choosing the method from the row's classify and source.
 */
package com.torverel.gq.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.core.common.util.ShareHelper
import app.config.ToastUtils
import app.config.UserSession
import app.core.common.ArtListCallbacks.OnItemClickListener
import app.widget.refresh.spring.LoadMoreFooter
import app.widget.refresh.spring.RefreshHeader
import com.torverel.gq.R
import com.torverel.gq.adapter.ShareListAdapter
import com.torverel.gq.base.BaseFragment
import com.torverel.gq.base.BaseRequest
import com.torverel.gq.net.client.ApiHttpClient
import com.torverel.gq.net.client.ApiResponse
import com.torverel.gq.net.client.NetworkScheduler
import com.torverel.gq.net.request.CollectListRequest
import com.torverel.gq.net.response.ArtVideoListResponse
import com.torverel.gq.widget.MyDividerItemDecoration
import com.google.gson.Gson
import com.liaoinstan.springview.widget.SpringView

/**
 * 我的收藏
 */
class MyMainCollectionFragment : BaseFragment(), SpringView.OnFreshListener {

    /**
     * Built in onViewCreated before the first loadData, because the response callback calls notify
     * on it.
     */
    lateinit var mAdapter: ShareListAdapter
    /**
     * Next page number to request: it starts at 1, is set back to 1 before each full reload, and
     * grows by one after each non-empty page.
     */
    var page = 1
    /**
     * The same list instance is handed to the adapter, so it is changed in place and never
     * replaced.
     */
    val items: MutableList<Any> = ArrayList()
    /**
     * Index of the last tapped row, used to redraw just that row once it is marked read.
     */
    var clickedPosition = 0

    /**
     * Read from the session on every load, so a fragment that outlives a change of user asks for
     * the new user's collection.
     */
    val userId: String
        get() = UserSession.getUserId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_main_collect, container, false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mPrint("TAG", "onHiddenChanged:" + hidden)
        // Each time the fragment is shown again, the list is reloaded from the first page and its
        // rows are replaced.
        if (!hidden) {
            page = 1
            loadData(true)
        }
    }

    /**
     * Appends the page held in page, which the last non-empty response already advanced.
     */
    override fun onLoadmore() {
        loadData(false)
    }

    override fun onRefresh() {
        loadData(true)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val springView = view.findViewById<SpringView>(R.id.main_collect_spring_view)
        if (springView != null) {
            // Only the footer is enabled, so pulling up to load more is the only gesture that
            // triggers a load.
            springView.setGive(SpringView.Give.BOTTOM)
            springView.setType(SpringView.Type.FOLLOW)
            springView.setHeader(RefreshHeader(requireContext()))
            springView.setFooter(LoadMoreFooter(requireContext()))
            springView.setEnableHeader(false)
            springView.setEnableFooter(true)
            springView.setListener(this)
        }
        mAdapter = ShareListAdapter(requireContext(), items)
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onRecyclerViewClick(v: View, position: Int) {
                // Any exception from the lookup or from opening, such as a position outside items,
                // is caught and dropped, so a failed tap does nothing.
                try {
                    val item = items[position]
                    if (item is ArtVideoListResponse.DatasBean) {
                        // String concatenation turns a null field into the text "null", so each
                        // value below is a non-null String.
                        val url = "" + item.art_url
                        val source = "" + item.art_source
                        val contentId = "" + item.art_id
                        val classify = "" + item.art_classify
                        clickedPosition = position
                        // A row is marked read only once; later taps skip the redraw.
                        if (!item.isReadOver) {
                            item.isReadOver = true
                            mAdapter.notifyItemChanged(clickedPosition)
                        }
                        // Routing order matters. Classify "2" opens with openUrl whatever the
                        // source. Otherwise source "bd" opens with openArticle. Anything else,
                        // e.g. classify "1" with any other source, goes to openLink.
                        if ("2" == classify) {
                            val activity = activity
                            // Nothing is opened when the fragment has no activity or its activity
                            // is finishing.
                            if (activity == null || activity.isFinishing) {
                                return
                            }
                            ShareHelper.openUrl(activity,url)
                            return
                        }
                        if ("bd" == source) {
                            val activity = activity
                            if (activity == null || activity.isFinishing) {
                                return
                            }
                            ShareHelper.openArticle(activity,url, contentId, classify)
                            return
                        }
                        val activity = activity
                        if (activity == null || activity.isFinishing) {
                            return
                        }
                        ShareHelper.openLink(activity,url)
                    }
                } catch (e: Exception) {
                }

            }
        })
        val recyclerView = view.findViewById<RecyclerView>(R.id.main_collect_recycler_view)
        if (recyclerView != null) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.addItemDecoration(MyDividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
            recyclerView.adapter = mAdapter
        }
        // A new view starts again from page 1, as when the fragment is shown again.
        page = 1
        loadData(true)
    }

    fun loadData(isRefresh: Boolean) {
        // The request is rebuilt on every call, so it carries the userId and page current at that
        // moment.
        val data = Gson().toJson(BaseRequest(CollectListRequest(userId, page)))
        ApiHttpClient.getInstance().getApiService().getCollectListData(AppConfig.delegate.getStoreGet(), data)
            .compose(NetworkScheduler.compose<ArtVideoListResponse>())
            .subscribe(object : ApiResponse<ArtVideoListResponse>() {
                override fun onReqSuccess(result: ArtVideoListResponse) {
                    // The view is looked up on each response; if it is gone, these lookups give
                    // null and only the UI steps are skipped, while items still change.
                    val springView = this@MyMainCollectionFragment.view?.findViewById<SpringView>(R.id.main_collect_spring_view)
                    if (springView != null) {
                        springView.onFinishFreshAndLoad()
                    }
                    // On any ret other than "ok", the list and page stay as they were and only
                    // return_msg is shown; a null message shows as "null".
                    if (result.ret == "ok") {
                        mPrint("TAG", " 我的收藏::tip = " + result.tip)
                        // A null or empty tip hides the bottom tips view, and any other tip is
                        // shown there as its text.
                        if (result.tip == null || result.tip.isEmpty()) {
                            val tipsView = this@MyMainCollectionFragment.view?.findViewById<TextView>(R.id.main_collect_bottom_tips_view)
                            if (tipsView != null) {
                                tipsView.visibility = View.GONE
                            }
                        } else {
                            val tipsView = this@MyMainCollectionFragment.view?.findViewById<TextView>(R.id.main_collect_bottom_tips_view)
                            if (tipsView != null) {
                                tipsView.visibility = View.VISIBLE
                            }
                            if (tipsView != null) {
                                tipsView.text = "${result.tip}"
                            }
                        }
                        // Page advances only when rows came back. An empty load-more leaves the
                        // items as they are; an empty refresh empties the list.
                        if (result.datas != null && result.datas.isNotEmpty()) {
                            // Example: a refresh on page 1 that returns 10 rows replaces the list
                            // and sets page to 2, so the next load-more asks for page 2.
                            page++
                            if (isRefresh) {
                                items.clear()
                            }
                            items.addAll(result.datas)
                            mAdapter.notifyDataSetChanged()
                        } else if (isRefresh) {
                            items.clear()
                            mAdapter.notifyDataSetChanged()
                        }
                    } else {
                        ToastUtils.show("${result.return_msg}")
                    }
                }

                // A failure leaves page and items unchanged, so the next load-more asks again for
                // the same page.
                override fun onReqFailed(errMsg: String) {
                    mPrint("TAG", "onRequestCollectList::onReqFailed::errMsg = [" + errMsg + "]")
                    ToastUtils.show("获取收藏列表失败::msg:$errMsg")
                    // The spring view is stopped on failure as well as on success, so its loading
                    // state always ends.
                    val springView = this@MyMainCollectionFragment.view?.findViewById<SpringView>(R.id.main_collect_spring_view)
                    if (springView != null) {
                        springView.onFinishFreshAndLoad()
                    }
                }

                // Nothing runs here; the success and failure callbacks each finish the spring view
                // themselves.
                override fun onReqComplete() {}
            })
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
