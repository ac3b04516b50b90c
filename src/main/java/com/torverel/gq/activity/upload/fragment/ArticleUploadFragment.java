package com.torverel.gq.activity.upload.fragment;

import com.torverel.gq.base.BaseFragment;

/**
 * A tab of ZFFragment, created by its class name.
 */
public class ArticleUploadFragment extends BaseFragment {
}
