/*
 * Stand-in for com.example.allnetworkads.adslib.LiveAds, from a private ad SDK that no registry here
 * serves. Written from its only caller, BaseActivity.onCreate:
 * LiveAds.getLiveAds(this, getPackageName()). This stand-in shows no ads, so there is no ad
 * configuration to fetch and it does nothing.
 */
package com.example.allnetworkads.adslib;

import android.content.Context;

public class LiveAds {

    public static void getLiveAds(Context context, String packageName) {
    }
}
