/*
 * Gives lists plain centred text labels on a light grey strip; the two subclasses only fix the
 * text.
 */
package app.widget.refresh.spring

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

/** The lists' pull-down header and pull-up footer: SpringView shows them while a load runs. */
open class SpringLabel(context: Context, label: String) : TextView(context) {
    init {
        gravity = Gravity.CENTER
        // The padding is 24 raw pixels, not dp, so it shrinks on dense screens.
        setPadding(0, 24, 0, 24)
        setBackgroundColor(Color.parseColor("#EEEEEE"))
        text = label
    }
}

class RefreshHeader(context: Context) : SpringLabel(context, "正在刷新...")

class LoadMoreFooter(context: Context) : SpringLabel(context, "正在加载...")
