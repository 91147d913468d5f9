/*
 * Implements the strand ad listener with load and removal callbacks that do nothing.
 */
package com.inmobi.ads;

final class NoOpNativeStrandAdListener implements InMobiStrandAdapter.NativeStrandAdListener{


    @Override
    public void onAdLoadSucceeded(int i) {

    }

    @Override
    public void onAdRemoved(int i) {

    }
}
