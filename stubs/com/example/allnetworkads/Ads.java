/*
 * Stand-in for com.example.allnetworkads.Ads, from a private ad SDK that no registry here serves.
 * Written from its only caller, BaseActivity, which passes the activity twice ("this, this") to
 * every call. It shows no ads: loading and showing do nothing, except that showInter goes straight
 * on to the screen the interstitial would have been shown before (and finishes the current one
 * when asked), since SelectionActivity's proceed relies on it.
 */
package com.example.allnetworkads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.example.allnetworkads.admob.ENUMS;

public class Ads {

    /**
     * Would show an ad on leaving a screen. Back is handled by each activity's own onBackPressed,
     * so with no ad this does nothing.
     */
    public static void adOnBack(Context context, Activity activity) {
    }

    public static void loadInter(Context context, Activity activity) {
    }

    /** With no interstitial to show: starts the intent, then finishes the activity if isFinish. */
    public static void showInter(Context context, Activity activity, Intent intent, boolean isFinish) {
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    /** The caller passes null for adContainer and false for the last flag; no ad is loaded. */
    public static void loadNative(Context context, Activity activity, ViewGroup adContainer,
                                  String appName, String packageName, ENUMS adSize, ENUMS adColor,
                                  boolean flag) {
    }

    public static void showInterEmpty(Context context, Activity activity) {
    }
}
