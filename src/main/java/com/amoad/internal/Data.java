/*
 * Holds a type string, a uid string and an opt-out flag, set only by the private constructor and
 * read through getters.
 */
package com.amoad.internal;

public class Data {

    private String mType, mUid;
    private boolean mOptout;

    private Data(String type, String uid, boolean optout) {
        this.mType = type;
        this.mUid = uid;
        this.mOptout = optout;
    }

    public String getType() {
        return mType;
    }

    public String getUid() {
        return mUid;
    }

    public boolean isOptout() {
        return mOptout;
    }
}
