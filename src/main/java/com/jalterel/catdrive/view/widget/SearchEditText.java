/*
 * An EditText that turns the keyboard's search action into a callback carrying the current text.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.jalterel.catdrive.utils.KeyBoardUtil;

public class SearchEditText extends EditText {


    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // Only the search action is handled. Returning true consumes it even when the text
                // is empty or no listener is set, so the default editor action does not run; other
                // actions return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search_str = getText().toString();
                    if (onSearchClick != null && !TextUtils.isEmpty(search_str)) {
                        // The keyboard helper runs before the callback, and only when a search is
                        // actually delivered.
                        KeyBoardUtil.showOrhideKeyBoard();
                        onSearchClick.onSearch(search_str);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Optional; while it is null, search actions are consumed with no effect.
     */
    private OnSearchClick onSearchClick;

    public void setOnSearchClick(OnSearchClick onSearchClick) {
        this.onSearchClick = onSearchClick;
    }


    public interface OnSearchClick {
        void onSearch(String query);
    }
}
