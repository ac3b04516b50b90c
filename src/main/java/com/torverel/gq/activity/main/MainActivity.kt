/*
 * Tab state lives only in the fragment manager. Each tab fragment is tagged with its index string,
 * and selectTab finds, hides and shows the fragments by that tag, so no field tracks which tab is
 * open.
 */
package com.torverel.gq.activity.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.config.AppConfig
import app.config.UserSession
import com.torverel.gq.R
import com.torverel.gq.activity.fragment.MineFragment
import com.torverel.gq.activity.fragment.ZFFragment

/**
 * The app's one screen: three bottom tabs, "0" home (ZFFragment), "1" st (a web page), "2" me
 * (MineFragment). A tab is created on its first selection; after that it is shown and hidden.
 */
class MainActivity : FragmentActivity() {

    /**
     * The keys double as fragment tags and as the indexes JumpHelper.openTab passes in.
     */
    private lateinit var tabButtons: Map<String, View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        tabButtons = mapOf(
            "0" to findViewById(R.id.main_tab_home),
            "1" to findViewById(R.id.main_tab_st),
            "2" to findViewById(R.id.main_tab_me)
        )
        tabButtons.forEach { (index, button) -> button.setOnClickListener { selectTab(index) } }
        selectTab("0")
    }

    fun selectTab(index: String) {
        // Constructor references defer creation, so a fragment is built only when its tab is first
        // added; an unknown index returns before any transaction starts.
        val tab: () -> Fragment = when (index) {
            "0" -> ::ZFFragment
            "1" -> ::StFragment
            "2" -> ::MineFragment
            else -> return
        }
        val fragments = supportFragmentManager
        val transaction = fragments.beginTransaction()
        // Hides every other tab that already exists; tabs never selected have no fragment yet.
        tabButtons.keys.filter { it != index }.mapNotNull { fragments.findFragmentByTag(it) }.forEach { transaction.hide(it) }
        val shown = fragments.findFragmentByTag(index)
        if (shown == null) {
            transaction.add(R.id.main_container, tab(), index)
        } else {
            transaction.show(shown)
        }
        // Committing now makes the fragment findable by its tag at once, and allowing state loss
        // keeps a late call after onSaveInstanceState from throwing.
        transaction.commitNowAllowingStateLoss()
        tabButtons.forEach { (key, button) -> button.isSelected = key == index }
    }

    /** The st tab: the page whose address the app saved under SP_BOTTOM_TAB_SHOUTU_URL_KEY. */
    class StFragment : Fragment() {
        /**
         * Each view creation builds a new WebView and loads the page again; with no saved address
         * an empty string is loaded.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val webView = WebView(requireContext())
            webView.webViewClient = WebViewClient()
            webView.loadUrl(UserSession.prefs.getString(AppConfig.SP_BOTTOM_TAB_SHOUTU_URL_KEY, "") ?: "")
            return webView
        }
    }
}
