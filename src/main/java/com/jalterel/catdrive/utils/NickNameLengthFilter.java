/*
 * Limits an EditText to a weighted length in which each character outside the range 0 to 127
 * counts as two. lengthFilter installs a filter that weighs the text kept after an edit plus the
 * inserted text with getCharacterNum, and rejects the insertion when the total exceeds the
 * maximum.
 */
package com.jalterel.catdrive.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * 昵称长度限制，非单字节字符按两个字符计算
 */
public class NickNameLengthFilter {
    public static void lengthFilter(Context mContext, final EditText mEditText, final int mMax, String tip) {
        // This extends LengthFilter, but filter is fully overridden, so the base class's own
        // length check never runs.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMax) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The length left in the field after replacing the selected range is measured, so
                // a selection that is replaced does not count against the limit.
                if (getCharacterNum(dest.toString().substring(0, dstart) + dest.toString().substring(dend))
                        + getCharacterNum(source.toString()) > mMax) {
                    // The whole insertion is rejected rather than trimmed. With mMax 4 and "ab"
                    // kept, typing "中国" weighs 2 + 4 = 6, so nothing is inserted.
                    return "";
                }
                return source;
            }
        }});
    }

    public static int getCharacterNum(final String content) {
        // Each char counts once, plus once more if getChineseNum counts it, so "ab中" weighs 3 + 1
        // = 4.
        return null == content || "".equals(content) ? 0
                : content.length() + getChineseNum(content);
    }

    /**
     * 返回字符串 str 中非单字节字符（如中文）的个数
     */
    public static int getChineseNum(final String str) {
        int num = 0;
        final char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            final char value = chars[i];
            // Casting to byte keeps the low 8 bits and sign-extends on the way back, so only
            // values 0 to 127 come back unchanged. 'a' (0x61) passes, while '中' (0x4E2D) becomes
            // 0x2D and is counted.
            if ((char) (byte) value != value) {
                num++;
            }
        }
        return num;
    }

}
