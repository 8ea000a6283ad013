/*
 * Wraps an immutable mode value. isOff and isOn test for exact equality, so MODE_AUTO or any other
 * value answers false to both.
 */
package vdr.cache.model;

/**
 * 模式设置模型
 */
public class ModeSetting {
    public static final int MODE_OFF = 0;
    public static final int MODE_ON = 1;
    public static final int MODE_AUTO = 2;

    public final int mode;

    /**
     * The no-argument constructor defaults to MODE_AUTO.
     */
    public ModeSetting() {
        this(MODE_AUTO);
    }

    public boolean isOff() {
        return mode == MODE_OFF;
    }

    public boolean isOn() {
        return mode == MODE_ON;
    }

    public ModeSetting(int mode) {
        this.mode = mode;
    }
}
