/*
 * Stores, checks and removes one gesture pattern under a single settings key through SPUtils.
 * saveLockPattern and checkPattern both pass the cells through patternToHash, so a check can only
 * match a pattern hashed the same way. An empty stored string counts as no pattern at all.
 */
package com.jalterel.catdrive.view.widget.gesture;

import android.content.Context;
import android.text.TextUtils;

import com.jalterel.catdrive.utils.SPUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Keeps the gesture lock pattern in the app settings, as the SHA-1 hash of its cells in drawing
 * order (row * 3 + column each), never the pattern itself.
 */
public class LockPatternUtils {

    private static final String KEY_LOCK_PATTERN = "gesture_lock_pattern";

    public LockPatternUtils(Context context) {
    }

    public boolean savedPatternExists() {
        return !TextUtils.isEmpty(SPUtils.getString(KEY_LOCK_PATTERN));
    }

    public void saveLockPattern(List<LockPatternView.Cell> pattern) {
        SPUtils.saveString(KEY_LOCK_PATTERN, patternToHash(pattern));
    }

    /**
     * True only when a pattern is saved and the drawn one is the same, cell for cell in order.
     */
    public boolean checkPattern(List<LockPatternView.Cell> pattern) {
        String saved = SPUtils.getString(KEY_LOCK_PATTERN);
        return !TextUtils.isEmpty(saved) && saved.equals(patternToHash(pattern));
    }

    public void clearLock() {
        SPUtils.removeKey(KEY_LOCK_PATTERN);
    }

    private static String patternToHash(List<LockPatternView.Cell> pattern) {
        // Each cell becomes one byte from 0 to 8. For example, row 1 column 2 gives 5, and the
        // diagonal (0,0),(1,1),(2,2) gives bytes 0,4,8.
        byte[] cells = new byte[pattern.size()];
        for (int i = 0; i < pattern.size(); i++) {
            LockPatternView.Cell cell = pattern.get(i);
            cells[i] = (byte) (cell.getRow() * 3 + cell.getColumn());
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-1").digest(cells);
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // Masking to 0..255 makes each digest byte print as exactly two lowercase hex
                // digits. The 20-byte SHA-1 digest therefore becomes a 40-character string.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this branch is not expected; it is
            // rethrown as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
