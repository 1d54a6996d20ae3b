/*
 * Receives BannerView load callbacks and only logs them, including the error code when no ad is
 * served.
 */
package com.fenrelin.nicegifs;

import android.util.Log;

import com.qq.e.ads.banner.AbstractBannerADListener;

final class BannerAdListener extends AbstractBannerADListener {
	
    @Override
    public final void onADReceiv() {
        Log.e("tag", "==========onADReceiv=======");
    }
    
    @Override
    public final void onNoAD(int i) {
        Log.e("tag", "==========onNoAD=======" + i);
    }
}
