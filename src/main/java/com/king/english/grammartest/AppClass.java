/*
 * Tells whether the device currently has an active network connection, using the system
 * connectivity service.
 */
package com.king.english.grammartest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppClass {

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // With no active network the info is null, and that counts as offline.
        return netInfo != null && netInfo.isConnected();
    }
}
