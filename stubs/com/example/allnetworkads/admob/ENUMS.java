/*
 * Stand-in for com.example.allnetworkads.admob.ENUMS, from a private ad SDK that no registry here
 * serves. Written from its only caller, BaseActivity.refreshAd, which passes ENUMS.LARGE_ADS (the
 * native ad's size) and ENUMS.WHITE (its colour) to Ads.loadNative.
 */
package com.example.allnetworkads.admob;

public enum ENUMS {
    LARGE_ADS,
    WHITE
}
