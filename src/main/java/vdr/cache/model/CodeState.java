/*
 * Pairs a numeric code and a name with a state set once in the constructor. Code 100000 maps to
 * STATE_VALID, 100004 to STATE_NOT_ADAPTED, and any other code to STATE_INITIALIZING.
 */
package vdr.cache.model;

public class CodeState {
    public static final int STATE_VALID = 1;
    public static final int STATE_NOT_ADAPTED = 2;
    public static final int STATE_INITIALIZING = 3;

    public final int code;
    public final String name;
    public int state;

    public CodeState(int code, String name) {
        this.code = code;
        this.name = name;
        mapCodeToState(code);
    }

    public int getState() {
        return state;
    }

    /**
     * The method is final, so a subclass cannot override it and change how the constructor sets
     * state.
     */
    public final void mapCodeToState(int code) {
        if (code == 100000) {
            state = STATE_VALID;
        } else if (code == 100004) {
            state = STATE_NOT_ADAPTED;
        } else {
            state = STATE_INITIALIZING;
        }
    }
}
