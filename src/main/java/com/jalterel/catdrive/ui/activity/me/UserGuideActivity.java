/*
 * Replaces HtmlActivity's two hooks with a fixed title and the cloud page named by FileUtil.FAQ,
 * so any "title", "url" or "flag" extras go unread.
 */
package com.jalterel.catdrive.ui.activity.me;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.utils.FileUtil;

/**
 * "Help and feedback" from the Me tab: the cloud's help page of common questions, in the app's
 * language, shown as HtmlActivity shows pages.
 */
public class UserGuideActivity extends HtmlActivity {

    @Override
    protected CharSequence getPageTitle() {
        return getString(R.string.help_feedback);
    }

    @Override
    protected String getPageUrl() {
        return pageOf(FileUtil.FAQ);
    }
}
