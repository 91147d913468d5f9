/*
 * Holds a type string, a uid string and an opt-out flag, passed to the public constructor and
 * afterwards only read through getters.
 */
package com.amoad.internal;

public class IdfaData {

    private String mType, mUid;
    private boolean mOptout;

    public IdfaData(String type, String uid, boolean optout) {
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
