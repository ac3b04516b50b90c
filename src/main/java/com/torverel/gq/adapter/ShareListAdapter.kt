/*
 * Adapts a mixed list of article rows, pinned notices, up-look markers and plain items into
 * RecyclerView rows, choosing a layout per element. getItemViewType maps each element's class and
 * picture-mode text to a view type id, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder re-derives the type from the position to pick a bind method that casts the
 * element and fills the holder. Listeners set through the setters are read only when a row is
 * bound or clicked, so they can be set at any time. Article rows, but not pinned notices, call the
 * load-more listener when the last row of a list longer than six is bound.
 */
package com.torverel.gq.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.common.bean.ArtListItem
import app.core.common.bean.UpLookInfo
import app.core.common.config.ImageUrlHelper
import app.core.common.ArtListCallbacks
import app.core.common.ArtListCallbacks.OnItemClickListener
import app.core.common.listener.OnLoadMoreListener
import app.core.common.listener.OnUpLookClickListener
import com.bumptech.glide.Glide
import com.torverel.gq.R
import com.torverel.gq.adapter.holder.ItemArtListOneBianHolder
import com.torverel.gq.adapter.holder.ItemArtListSmallHolder
import com.torverel.gq.adapter.holder.ItemArtListThreeHolder
import com.torverel.gq.adapter.holder.ItemArtListVideoHolder
import com.torverel.gq.adapter.holder.ItemDefaultHolder
import com.torverel.gq.adapter.holder.ItemUpLookPositionHolder
import com.torverel.gq.base.MyApplication
import com.torverel.gq.net.response.ArtVideoListResponse

/**
 * 分享
 */
class ShareListAdapter(context: Context, private val mList: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Deferred so the LayoutInflater is created from the constructor's context only on the first
     * onCreateViewHolder call; the lambda keeps that context for the adapter's lifetime.
     */
    private val inflaterLazy = lazy { LayoutInflater.from(context) }
    private val inflater: LayoutInflater
        get() = inflaterLazy.value

    /**
     * View type ids: the bind and create switches match on these values, so each must stay
     * distinct or one layout would shadow another.
     */
    private val typeDefault = 1
    /**
     * Zero is also what RecyclerView.Adapter's own getItemViewType returns, so an element of any
     * class not listed in getItemViewType is created and bound as an up-look row.
     */
    private var typeUpLook = 0
    private val typeTopSmall = 5
    private val typeTopThree = 6
    private val typeTopOneBian = 7
    private val typeSmall = 10
    private val typeThree = 11
    private val typeVideo = 12

    /**
     * Each listener is null until its setter is called and is invoked with ?., so a missing
     * listener turns the event into a no-op.
     */
    private var loadMoreListener: OnLoadMoreListener? = null
    private var itemClickListener: OnItemClickListener? = null
    private var upLookClickListener: OnUpLookClickListener? = null
    private var emptyListener: ArtListCallbacks.OnEmptyListener? = null

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        loadMoreListener = listener
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    fun setOnUpLookClickListener(listener: OnUpLookClickListener) {
        upLookClickListener = listener
    }

    fun setOnEmptyListener(listener: ArtListCallbacks.OnEmptyListener) {
        emptyListener = listener
    }

    /**
     * For article rows, classify "1" wins over picture mode, so classify "2" with mode M_TT_PB3
     * gives typeThree while classify "1" with the same mode gives typeVideo. Pinned notices also
     * accept M_TT_PB1; unknown modes of either class, and every ArtListItem, fall to typeDefault,
     * which binds no data.
     */
    override fun getItemViewType(position: Int): Int = when (val bean = mList[position]) {
        is ArtVideoListResponse.DatasBean -> {
            //按分类和图片模式区分布局
            when {
                bean.art_classify == "1" -> typeVideo
                else -> when (bean.art_picmode) {
                    "M_TL_PR" -> typeSmall
                    "M_TT_PB3" -> typeThree
                    else -> typeDefault
                }
            }
        }
        is ArtVideoListResponse.TopNotifyBean -> {
            //置顶通知按图片模式区分布局
            when (bean.pic_mode) {
                "M_TL_PR" -> typeTopSmall
                "M_TT_PB3" -> typeTopThree
                "M_TT_PB1" -> typeTopOneBian
                else -> typeDefault
            }
        }
        is UpLookInfo -> typeUpLook
        is ArtListItem -> typeDefault
        else -> super.getItemViewType(position)
    }

    /**
     * The type is recomputed from the element at the position, not read from the holder; each bind
     * method then checks the holder's class itself and does nothing if it does not match.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            typeUpLook -> {
                bindUpLook(holder, position)
            }
            typeVideo -> {
                bindVideo(holder, position)
            }
            typeSmall -> {
                bindSmall(holder, position)
            }
            typeThree -> {
                bindThree(holder, position)
            }
            typeTopSmall -> {
                bindTopSmall(holder, position)
            }
            typeTopThree -> {
                bindTopThree(holder, position)
            }
            typeTopOneBian -> {
                bindTopOneBian(holder, position)
            }
            else -> {
                // An article row on the default layout asks for more like the other article rows.
                if (mList[position] is ArtVideoListResponse.DatasBean && mList.size > 6 && position == mList.size - 1) {
                    loadMoreListener?.onLoadMore()
                }
            }
        }
    }

    /**
     * Pinned small and three-picture rows reuse the article layouts and holder classes, but since
     * RecyclerView pools holders by view type, a holder made for typeTopSmall is only ever rebound
     * to pinned rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        typeUpLook -> {
            val view = inflater.inflate(R.layout.item_up_look_position, parent, false)
            ItemUpLookPositionHolder(view)
        }
        typeVideo -> {
            val view = inflater.inflate(R.layout.item_art_list_video, parent, false)
            ItemArtListVideoHolder(view)
        }
        typeSmall -> {
            val view = inflater.inflate(R.layout.item_art_list_small, parent, false)
            ItemArtListSmallHolder(view)
        }
        typeThree -> {
            val view = inflater.inflate(R.layout.item_art_list_three, parent, false)
            ItemArtListThreeHolder(view)
        }
        typeTopSmall -> {
            val view = inflater.inflate(R.layout.item_art_list_small, parent, false)
            ItemArtListSmallHolder(view)
        }
        typeTopThree -> {
            val view = inflater.inflate(R.layout.item_art_list_three, parent, false)
            ItemArtListThreeHolder(view)
        }
        typeTopOneBian -> {
            val view = inflater.inflate(R.layout.item_art_list_one_bian, parent, false)
            ItemArtListOneBianHolder(view)
        }
        else -> {
            val view = inflater.inflate(R.layout.item_default, parent, false)
            ItemDefaultHolder(view)
        }
    }

    override fun getItemCount(): Int = mList.size

    /**
     * Only the click is wired; the up-look layout shows no per-element data. The listener receives
     * the clicked view and the position as it was at bind time.
     */
    fun bindUpLook(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemUpLookPositionHolder) {
            holder.root.setOnClickListener {
                upLookClickListener?.onUpLookClick(it, position)
            }
        }
    }

    /**
     * Fills the video row: the type name tag, title, read count with a suffix, a partly
     * highlighted description, the first picture, the click callback and the load-more trigger.
     */
    fun bindVideo(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = mList[position] as ArtVideoListResponse.DatasBean
        if (holder is ItemArtListVideoHolder) {
            // String templates turn a null field into the text "null", so a missing title shows as
            // that word rather than blank.
            val titleText = "${bean.art_title}"
            val readCountText = "${bean.read_cnt}" + "阅读"
            val typeNameText = "${bean.art_typename}"
            val descText = "${bean.read_desc}"
            val readBold=bean.read_bold
            if (bean.art_classify=="2"){
                holder.classifyTag.visibility=View.VISIBLE
                holder.typeTag.visibility=View.GONE
                holder.classifyTag.text=typeNameText
            }else{
                holder.classifyTag.visibility=View.GONE
                holder.typeTag.visibility=View.VISIBLE
                holder.typeTag.text=typeNameText
            }
            holder.titleText.text = titleText
            holder.readCountText.text = readCountText

            //描述特殊处理
            if (descText != "") {
                //定义一条可改变文字颜色的代码
                val str = SpannableString(descText)
                // The span stops one character before the end and starts at index 3. For an
                // 8-character description, length is 7 and characters 3 to 6 are red, leaving the
                // first three and the last one plain.
                val length = descText.length - 1
                // A description of four characters or fewer (length of 3 or less) is cleared
                // instead, which also covers a null read_desc rendered as the four-character text
                // "null".
                if (length > 3) {
                    //需要改变的文字的StyleSpan对象
                    if (readBold=="1"){
                        // With read_bold "1" the same range is made both bold and red; any other
                        // value gives red only.
                        val boldSpan = StyleSpan(Typeface.BOLD)
                        val redSpan =ForegroundColorSpan(Color.parseColor("#FF0000"))
                        str.setSpan(boldSpan, 3, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        str.setSpan(redSpan,3, length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }else{
                        val redSpan = ForegroundColorSpan(Color.parseColor("#FF0000"))
                        str.setSpan(redSpan, 3,length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    holder.descText.text = str
                } else {
                    holder.descText.text = ""
                }
            } else {
                holder.descText.text = ""
            }

            // A recycled row drops the previous article's picture first.
            Glide.with(MyApplication.mappContext).clear(holder.imageView)
            // A null picture list skips the load entirely, leaving the view as cleared above.
            bean.art_pic?.let {
                if (it.size > 0) {
                    // Only the first picture is loaded, after going through ImageUrlHelper.fixUrl.
                    // An empty or null list loads nothing and leaves the image view empty.
                    Glide.with(MyApplication.mappContext).asBitmap().load(ImageUrlHelper.fixUrl(""+it[0])).into(holder.imageView)
                }
            }

            // Position is captured when the row is bound, so the callback reports the index as of
            // the last bind.
            holder.root.setOnClickListener {
                itemClickListener?.onRecyclerViewClick(it, position)
            }
            // Example: with 10 elements, binding position 9 calls onLoadMore; a list of 6 or fewer
            // never does. It fires again each time the last row is rebound, such as after
            // scrolling away and back.
            if (mList.size > 6 && position == mList.size - 1) {
                //加载更多
                loadMoreListener?.onLoadMore()
            }
        }

    }

    /**
     * Fills an article row on the small layout with title, read state, share-link status, share
     * time and the first picture; classify "2" shows the tag view.
     */
    fun bindSmall(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = mList[position] as ArtVideoListResponse.DatasBean
        if (holder is ItemArtListSmallHolder) {
            val titleText = "${bean.art_title}"
            // The top tag belongs to pinned notices, so article rows hide it explicitly.
            holder.topTag.visibility = View.GONE
            if (bean.art_classify == "2") {
                holder.tagView.visibility = View.VISIBLE
            } else {
                holder.tagView.visibility = View.GONE
            }
            holder.titleText.text = titleText
            //已读置灰
            if (bean.isReadOver) {
                holder.titleText.setTextColor(Color.parseColor("#999999"))
            } else {
                holder.titleText.setTextColor(Color.parseColor("#212121"))
            }

            //链接状态为1时正常，其余视为已屏蔽
            when (bean.domain_stt) {
                // The red, fake-bold style set here stays on the view's paint, which is why the 1
                // branch resets both colour and boldness; domain_stt of 0 or 2 takes the same
                // blocked style as null.
                null -> {
                    holder.statusText.setTextColor(Color.parseColor("#FF0000"))
                    val paint = holder.statusText.paint
                    paint.isFakeBoldText = true
                    holder.statusText.text = "分享链接状态:已屏蔽"
                }
                1 -> {
                    // The layout's grey, plain style, which a recycled blocked row had changed.
                    holder.statusText.setTextColor(Color.parseColor("#999999"))
                    holder.statusText.paint.isFakeBoldText = false
                    holder.statusText.text = "分享链接状态:正常"
                }
                else -> {
                    holder.statusText.setTextColor(Color.parseColor("#FF0000"))
                    val paint = holder.statusText.paint
                    paint.isFakeBoldText = true
                    holder.statusText.text = "分享链接状态:已屏蔽"
                }
            }

            // A null art_timeago appears as the text "null" after the label.
            holder.timeText.text = "分享时间:" + "${bean.art_timeago}"

            // Clearing first keeps a recycled row from showing the previous element's picture when
            // this element has none.
            Glide.with(MyApplication.mappContext).clear(holder.imageView)
            bean.art_pic?.let {
                if (it.size > 0) {
                    Glide.with(MyApplication.mappContext).asBitmap().load(ImageUrlHelper.fixUrl(""+it[0])).into(holder.imageView)

                }
            }

            holder.root.setOnClickListener {
                itemClickListener?.onRecyclerViewClick(it, position)
            }
            if (mList.size > 6 && position == mList.size - 1) {
                //加载更多
                loadMoreListener?.onLoadMore()
            }
        }
    }

    /**
     * Same fields as bindSmall, but up to three pictures go into three image views, with URLs
     * adjusted inline instead of through ImageUrlHelper.
     */
    fun bindThree(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = mList[position] as ArtVideoListResponse.DatasBean
        if (holder is ItemArtListThreeHolder) {
            val titleText = "${bean.art_title}"

            holder.topTag.visibility = View.GONE
            if (bean.art_classify == "2") {
                holder.tagView.visibility = View.VISIBLE
            } else {
                holder.tagView.visibility = View.GONE
            }

            holder.titleText.text = titleText
            //已读置灰
            if (bean.isReadOver) {
                holder.titleText.setTextColor(Color.parseColor("#999999"))
            } else {
                holder.titleText.setTextColor(Color.parseColor("#212121"))
            }


            //链接状态为1时正常，其余视为已屏蔽
            when (bean.domain_stt) {
                null -> {
                    holder.statusText.setTextColor(Color.parseColor("#FF0000"))
                    val paint = holder.statusText.paint
                    paint.isFakeBoldText = true
                    holder.statusText.text = "分享链接状态:已屏蔽"
                }
                1 -> {
                    holder.statusText.setTextColor(Color.parseColor("#999999"))
                    holder.statusText.paint.isFakeBoldText = false
                    holder.statusText.text = "分享链接状态:正常"
                }
                else -> {
                    holder.statusText.setTextColor(Color.parseColor("#FF0000"))
                    val paint = holder.statusText.paint
                    paint.isFakeBoldText = true
                    holder.statusText.text = "分享链接状态:已屏蔽"
                }
            }

            holder.timeText.text = "分享时间:" + "${bean.art_timeago}"

            // Only lists of exactly 1, 2 or 3 URLs load images. The three views are cleared first,
            // so any other size, including empty, leaves them empty.
            Glide.with(MyApplication.mappContext).clear(holder.imageOne)
            Glide.with(MyApplication.mappContext).clear(holder.imageTwo)
            Glide.with(MyApplication.mappContext).clear(holder.imageThree)
            bean.art_pic?.let {
                //以"//"开头的地址补上协议头
                when (it.size) {
                    1 -> {
                        var url1=""+it[0]
                        // A URL starting with two slashes has "http:" put in front; one that
                        // already has a scheme is loaded unchanged.
                        if (url1.startsWith("//")){
                            url1="http:"+url1
                        }
                        Glide.with(MyApplication.mappContext).asBitmap().load(url1).into(holder.imageOne)
                    }
                    2 -> {
                        var url1=""+it[0]
                        var url2=""+it[1]
                        if (url1.startsWith("//")){
                            url1="http:"+url1
                        }
                        if (url2.startsWith("//")){
                            url2="http:"+url2
                        }
                        Glide.with(MyApplication.mappContext).asBitmap().load(url1).into(holder.imageOne)
                        Glide.with(MyApplication.mappContext).asBitmap().load(url2).into(holder.imageTwo)
                    }
                    3 -> {
                        var url1=""+it[0]
                        var url2=""+it[1]
                        var url3=""+it[2]
                        if (url1.startsWith("//")){
                            url1="http:"+url1
                        }
                        if (url2.startsWith("//")){
                            url2="http:"+url2
                        }
                        if (url3.startsWith("//")){
                            url3="http:"+url3
                        }
                        Glide.with(MyApplication.mappContext).asBitmap().load(url1).into(holder.imageOne)
                        Glide.with(MyApplication.mappContext).asBitmap().load(url2).into(holder.imageTwo)
                        Glide.with(MyApplication.mappContext).asBitmap().load(url3).into(holder.imageThree)
                    }
                }
            }

            holder.root.setOnClickListener {
                itemClickListener?.onRecyclerViewClick(it, position)
            }
            if (mList.size > 6 && position == mList.size - 1) {
                //加载更多
                loadMoreListener?.onLoadMore()
            }
        }
    }

    /**
     * Pinned notice on the small layout: title in the notice's own colour, reward text in the
     * status slot, read price in the time slot, and the first picture; it never triggers
     * load-more.
     */
    fun bindTopSmall(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = mList[position] as ArtVideoListResponse.TopNotifyBean
        if (holder is ItemArtListSmallHolder) {
            val titleText = "${bean.title}"
            holder.titleText.text = titleText
            // bean.color must be a string Color.parseColor accepts, such as #RRGGBB; anything
            // else, including a null rendered as "null", makes it throw IllegalArgumentException
            // during binding.
            holder.titleText.setTextColor(Color.parseColor("${bean.color}"))

            // statusText shows the reward, and is emptied when there is none.
            if (!TextUtils.isEmpty(bean.reward_amt)) {
                //如果有悬赏
                holder.statusText.text = "${bean.reward_amt}"
            } else {
                holder.statusText.text = ""
            }
            // The time slot of the shared layout carries the read price here, not a time.
            holder.timeText.text = "${bean.read_price}"

            Glide.with(MyApplication.mappContext).clear(holder.imageView)
            bean.pic?.let {
                if (it.size > 0) {
                    Glide.with(MyApplication.mappContext).asBitmap().load(ImageUrlHelper.fixUrl(""+it[0])).into(holder.imageView)

                }
            }

            // Clicks on pinned rows go to the same item listener as article rows, so the receiver
            // tells them apart by the element at the reported position.
            holder.root.setOnClickListener {
                itemClickListener?.onRecyclerViewClick(it, position)
            }
        }

    }

    /**
     * Pinned notice on the three-picture layout, filling text like bindTopSmall and pictures like
     * bindThree, with the same clearing and 1-to-3 size rule.
     */
    fun bindTopThree(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = mList[position] as ArtVideoListResponse.TopNotifyBean
        if (holder is ItemArtListThreeHolder) {
            val titleText = "${bean.title}"
            holder.titleText.text = titleText
            holder.titleText.setTextColor(Color.parseColor("${bean.color}"))

            if (!TextUtils.isEmpty(bean.reward_amt)) {
                //有悬赏
                holder.statusText.text = "${bean.reward_amt}"
            } else {
                holder.statusText.text = ""
            }
            holder.timeText.text = "${bean.read_price}"

            // All three views are cleared before loading, so a notice with fewer pictures than the
            // previous occupant leaves the remaining views blank.
            Glide.with(MyApplication.mappContext).clear(holder.imageOne)
            Glide.with(MyApplication.mappContext).clear(holder.imageTwo)
            Glide.with(MyApplication.mappContext).clear(holder.imageThree)
            bean.pic?.let {
                //以"//"开头的地址补上协议头
                when (it.size) {
                    1 -> {
                        var url1=""+it[0]
                        if (url1.startsWith("//")){
                            url1="http:"+url1
                        }
                        Glide.with(MyApplication.mappContext).asBitmap().load(url1).into(holder.imageOne)
                    }
                    2 -> {
                        var url1=""+it[0]
                        var url2=""+it[1]
                        if (url1.startsWith("//")){
                            url1="http:"+url1
                        }
                        if (url2.startsWith("//")){
                            url2="http:"+url2
                        }
                        Glide.with(MyApplication.mappContext).asBitmap().load(url1).into(holder.imageOne)
                        Glide.with(MyApplication.mappContext).asBitmap().load(url2).into(holder.imageTwo)

                    }
                    3 -> {
                        var url1=""+it[0]
                        var url2=""+it[1]
                        var url3=""+it[2]
                        if (url1.startsWith("//")){
                            url1="http:"+url1
                        }
                        if (url2.startsWith("//")){
                            url2="http:"+url2
                        }
                        if (url3.startsWith("//")){
                            url3="http:"+url3
                        }
                        Glide.with(MyApplication.mappContext).asBitmap().load(url1).into(holder.imageOne)
                        Glide.with(MyApplication.mappContext).asBitmap().load(url2).into(holder.imageTwo)
                        Glide.with(MyApplication.mappContext).asBitmap().load(url3).into(holder.imageThree)
                    }
                }
            }

            holder.root.setOnClickListener {
                itemClickListener?.onRecyclerViewClick(it, position)
            }
        }

    }

    /**
     * Pinned notice on its own layout: optional title, type name and title both in the notice's
     * colour, read count, price and the first picture.
     */
    fun bindTopOneBian(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = mList[position] as ArtVideoListResponse.TopNotifyBean
        if (holder is ItemArtListOneBianHolder) {
            val titleText = bean.title
            // Null and empty titles both hide the view; it is made visible again otherwise because
            // a recycled holder may have been hidden by an earlier notice.
            if (titleText == null || "" == titleText) {
                //没有标题时隐藏
                holder.titleText.visibility = View.GONE
            } else {
                holder.titleText.visibility = View.VISIBLE
                holder.titleText.text = titleText
            }

            // The colour is parsed even when the title is hidden, so an unparseable colour still
            // throws here.
            holder.titleText.setTextColor(Color.parseColor("${bean.color}"))
            holder.typeNameText.text = "${bean.type_name}"
            holder.typeNameText.setTextColor(Color.parseColor("${bean.color}"))
            holder.readCountText.text = "${bean.read_cnt}"
            holder.priceText.text = "${bean.read_price}"

            Glide.with(MyApplication.mappContext).clear(holder.imageView)
            bean.pic?.let {
                if (it.size > 0) {
                    Glide.with(MyApplication.mappContext).asBitmap().load(ImageUrlHelper.fixUrl(""+it[0])).into(holder.imageView)

                }
            }
            // Only the image view is clickable on this layout, unlike the other rows, which listen
            // on the whole root.
            holder.image.setOnClickListener {
                itemClickListener?.onRecyclerViewClick(it, position)
            }
        }

    }

}
