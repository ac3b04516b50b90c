/*
 * Caches each row layout's child views once, when a holder is built, so binding code reads fields
 * instead of searching the layout. Kotlin checks each findViewById result against its non-null
 * type, so a layout lacking one of these ids fails when its holder is created.
 */
package com.torverel.gq.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torverel.gq.R

/** The rows of ShareListAdapter; root is the whole row. */
class ItemUpLookPositionHolder(val root: View) : RecyclerView.ViewHolder(root)

/**
 * Holds two tag labels, a title, a read count, a description and one picture.
 */
class ItemArtListVideoHolder(val root: View) : RecyclerView.ViewHolder(root) {
    val classifyTag: TextView = root.findViewById(R.id.item_classify_tag)
    val typeTag: TextView = root.findViewById(R.id.item_type_tag)
    val titleText: TextView = root.findViewById(R.id.item_title_text)
    val readCountText: TextView = root.findViewById(R.id.item_read_count_text)
    val descText: TextView = root.findViewById(R.id.item_desc_text)
    val imageView: ImageView = root.findViewById(R.id.item_image_view)
}

/** What the one-picture and three-picture rows share: tags, title, share status and time. */
open class ItemArtListStatusHolder(val root: View) : RecyclerView.ViewHolder(root) {
    val topTag: View = root.findViewById(R.id.item_top_tag)
    val tagView: View = root.findViewById(R.id.item_tag_view)
    /**
     * item_title_text appears in several row layouts; each holder searches only its own root, so
     * it finds its own row's copy.
     */
    val titleText: TextView = root.findViewById(R.id.item_title_text)
    val statusText: TextView = root.findViewById(R.id.item_status_text)
    val timeText: TextView = root.findViewById(R.id.item_time_text)
}

/**
 * Adds one picture to the shared status views.
 */
class ItemArtListSmallHolder(root: View) : ItemArtListStatusHolder(root) {
    val imageView: ImageView = root.findViewById(R.id.item_image_view)
}

/**
 * Adds three pictures, looked up after the base class constructor has found the shared views.
 */
class ItemArtListThreeHolder(root: View) : ItemArtListStatusHolder(root) {
    val imageOne: ImageView = root.findViewById(R.id.item_image_one)
    val imageTwo: ImageView = root.findViewById(R.id.item_image_two)
    val imageThree: ImageView = root.findViewById(R.id.item_image_three)
}

/** A pinned notice with one big picture; only the picture (image) takes taps. */
class ItemArtListOneBianHolder(root: View) : RecyclerView.ViewHolder(root) {
    val titleText: TextView = root.findViewById(R.id.item_title_text)
    val typeNameText: TextView = root.findViewById(R.id.item_type_name_text)
    val readCountText: TextView = root.findViewById(R.id.item_read_count_text)
    val priceText: TextView = root.findViewById(R.id.item_price_text)
    val imageView: ImageView = root.findViewById(R.id.item_image_view)
    val image: View = root.findViewById(R.id.item_image)
}

/**
 * Looks up no views; it holds only the row itself.
 */
class ItemDefaultHolder(root: View) : RecyclerView.ViewHolder(root)
