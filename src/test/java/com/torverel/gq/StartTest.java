/*
 * Checks, under Robolectric, that the main activity starts with its tag "0" fragment visible and
 * the home tab selected. That fragment is a ZFFragment whose shown child is a HomeFragment. The
 * test then checks that JumpHelper.openTab with "2" shows a MineFragment, hides the first fragment
 * and clears the home tab's selection.
 */
package com.torverel.gq;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.torverel.gq.activity.fragment.HomeFragment;
import com.torverel.gq.activity.fragment.MineFragment;
import com.torverel.gq.activity.fragment.ZFFragment;
import com.torverel.gq.activity.main.MainActivity;
import com.torverel.gq.base.MyApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.JumpHelper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public TestSupport.AppRule app = TestSupport.app();

    @Test
    public void startsOnTheHomeTabAndOpensTheMeTab() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        MainActivity activity = TestSupport.launch();
        // Main tabs are looked up by their tag strings, and "0" holds the home tab's fragment, as
        // the instanceof check asserts.
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("0");
        assertTrue(home instanceof ZFFragment && home.isVisible());
        Fragment child = ((ZFFragment) home).showFragment;
        assertTrue(child instanceof HomeFragment && child.isAdded());
        assertTrue(activity.findViewById(R.id.main_tab_home).isSelected());

        JumpHelper.INSTANCE.openTab(activity, "2", false);
        Fragment me = activity.getSupportFragmentManager().findFragmentByTag("2");
        assertTrue(me instanceof MineFragment && me.isVisible());
        // The earlier fragment is hidden rather than dropped, so the reference taken before the
        // switch can still be checked.
        assertTrue(home.isHidden());
        assertFalse(activity.findViewById(R.id.main_tab_home).isSelected());
    }
}
