/*
 * Maps between the stored int and the mode: LOOP 0, SHUFFLE 1, SINGLE 2. PlayService reads the
 * stored mode again on every next, prev and completion, so a change applies at once.
 */
package com.jalterel.catdrive.view.playmusic;

/**
 * Play order of the music list; value() is what SPUtils.savePlaymode stores.
 */
public enum PlayModeEnum {
    LOOP(0),
    SHUFFLE(1),
    SINGLE(2);

    /**
     * The value kept by value() and matched by valueOf(int); changing a number would change what
     * stored modes read back as.
     */
    private final int value;

    PlayModeEnum(int value) {
        this.value = value;
    }

    /**
     * An unknown value, such as the 0 saved before any choice, gives LOOP.
     */
    public static PlayModeEnum valueOf(int value) {
        switch (value) {
            case 1:
                return SHUFFLE;
            case 2:
                return SINGLE;
            default:
                return LOOP;
        }
    }

    public int value() {
        return value;
    }
}
