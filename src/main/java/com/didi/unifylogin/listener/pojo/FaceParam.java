/*
 * A mutable holder for a token, an integer type, an enabled flag and an identity string, which
 * default to null, 0, false and null until set.
 */
package com.didi.unifylogin.listener.pojo;

public class FaceParam {
    public String token;
    public int type;
    public boolean enabled;
    public String identity;

    public String getIdentity() {
        return identity;
    }

    public FaceParam setIdentity(String identity) {
        this.identity = identity;
        return this;
    }

    public int getType() {
        return type;
    }

    /**
     * Unlike the other setters this one returns void. It cannot sit in a chain such as new
     * FaceParam().setToken(t).setEnabled(true) and needs its own statement.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public FaceParam setToken(String token) {
        this.token = token;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public FaceParam setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
