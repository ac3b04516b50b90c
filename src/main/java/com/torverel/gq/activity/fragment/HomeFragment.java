package com.torverel.gq.activity.fragment;

import com.torverel.gq.base.BaseFragment;

/**
 * A tab of ZFFragment, created by its class name.
 */
public class HomeFragment extends BaseFragment {
}
