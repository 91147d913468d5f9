/*
 * Base for ad sites: keeps the context, sid and tag fixed at construction plus the render coder,
 * leaving updateAd and clearAd to subclasses.
 */
package com.amoad.internal;

import android.content.Context;

import com.amoad.AMoAdNativeViewCoder;

/**
 * 生成したviewを持ち
 * 広告の表示・更新を行う
 */
public abstract class NativeViewSite {


    final Context mContext;
    final String mSid;
    final String mTag;

    private AMoAdNativeViewCoder mCoder = new AMoAdNativeViewCoder();


    NativeViewSite(Context context, String sid, String tag) {
        mContext = context;
        mSid = sid;
        mTag = tag;
    }

    public abstract void updateAd();

    public abstract void clearAd();

    /**
     * Null is ignored, so the default coder is only replaced by a non-null one.
     */
    void setViewCoder(AMoAdNativeViewCoder coder) {
        if (coder != null) {
            mCoder = coder;
        }
    }

    AMoAdNativeViewCoder getViewCoder() {
        return mCoder;
    }
}
