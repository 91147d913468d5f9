/*
 * Binds one ad slot, named by sid and tag, to a view and fills that view with ad content loaded
 * asynchronously through NativeViewUtil. createView inflates a layout and passes it to renderAd.
 * renderAd stores the listeners, analytics, view and coder so that updateAd can repeat the same
 * load later and clearAd can empty the same view. The view is held only weakly, so this site does
 * not keep it alive, and updateAd and clearAd do nothing until renderAd has run once.
 */
package com.amoad.internal;

import android.content.Context;
import android.view.View;

import com.amoad.AMoAdNativeFailureListener;
import com.amoad.AMoAdNativeListener;
import com.amoad.AMoAdNativeViewCoder;
import com.amoad.Analytics;

import java.lang.ref.WeakReference;

/**
 * 生成したviewを持ち
 * 広告の表示・更新を行う
 */
public class NativeAppViewSite extends NativeViewSite {

    private Analytics mAnalytics;
    /**
     * Weak so a view the app drops can be garbage collected; get() may then return null, which
     * clearAd checks.
     */
    private WeakReference<View> mTemplateViewRef;
    private AMoAdNativeFailureListener mFailureListener;
    private AMoAdNativeListener mNativeListener;

    public NativeAppViewSite(Context context, String sid, String tag) {
        super(context, sid, tag);
    }

    /**
     * Viewを作って広告を表示
     *
     * @param layoutId        レイアウトID
     * @param adFailedCb      adがfailした場合のコールバック.なし場合null
     * @param callback        Listener
     * @param viewCoder       エンコーダファクトリー（あらかじめ設定したviewCoderを使用する場合 null）
     * @return 広告を表示するView
     */
    public View createView(int layoutId,
                           AMoAdNativeFailureListener adFailedCb,
                           AMoAdNativeListener callback,
                           AMoAdNativeViewCoder viewCoder) {
        View view = NativeViewUtil.inflate(mContext, layoutId);
        // Analytics is passed as null, so views made this way load without it.
        renderAd(view, adFailedCb, callback, viewCoder, null);
        return view;
    }

    /**
     * すでに作成済みのViewに取得した値をセットし表示する。
     *
     * @param view            レイアウトファイルからデコードされたView
     * @param adFailedCb      adがfailした場合のコールバック. なし場合 null
     * @param callback        callback
     * @param viewCoder       エンコーダファクトリー（あらかじめ設定したviewCoder を使用する場合 null）
     */
    public void renderAd(View view,
                         AMoAdNativeFailureListener adFailedCb,
                         AMoAdNativeListener callback,
                         AMoAdNativeViewCoder viewCoder,
                         Analytics analytics) {
        mFailureListener = adFailedCb;
        mNativeListener = callback;
        mAnalytics = analytics;
        mTemplateViewRef = new WeakReference<>(view);
        // A null coder keeps the one already set, so getViewCoder below never returns null.
        setViewCoder(viewCoder);
        NativeViewUtil.asyncLoadInfo(mContext, mSid, mTag, mTemplateViewRef, mFailureListener, mNativeListener, getViewCoder(), mAnalytics);
    }

    /**
     * 取得し直して表示
     */
    @Override
    public void updateAd() {
        // Null until renderAd runs, so an early update is skipped.
        if (mTemplateViewRef != null) {
            NativeViewUtil.asyncLoadInfo(mContext, mSid, mTag, mTemplateViewRef, mFailureListener, mNativeListener, getViewCoder(), mAnalytics);
        }
    }

    @Override
    public void clearAd() {
        if (mTemplateViewRef != null) {
            View v = mTemplateViewRef.get();
            if (v != null) NativeViewUtil.clearView(mContext, v);
        }
    }
}
