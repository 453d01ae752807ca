/*
 * Reads thirty saved integers from the "PREF_VAL" preferences, copies them into static AppHelper
 * fields, shows a banner ad, preloads an interstitial, and links a two-tab TabLayout to a
 * ViewPager backed by PagerAdapter. onCreate hands all setup to setview. setview sets the layout
 * first so that LoadAd and the view lookups can find their views. It copies the preferences before
 * the adapter is built, so AppHelper already holds the values when the adapter is created.
 */
package com.king.english.grammartest;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class IntermidiateActivity extends AppCompatActivity {


    /**
     * Static, so other classes can reach the interstitial loaded here; each LoadAd call replaces
     * it with a new instance.
     */
    public static InterstitialAd admob_interstitial;
    AdRequest interstial_adRequest, banner_adRequest;
    AdView admob_banner_view;
    /**
     * One field per preference key, "value" through "value29", for thirty in all; -1 means the key
     * was absent.
     */
    int myIntValue, myIntValue1, myIntValue2, myIntValue3, myIntValue4,
            myIntValue5, myIntValue6, myIntValue7, myIntValue8, myIntValue9,myIntValue10,myIntValue11,myIntValue12,
            myIntValue13, myIntValue14, myIntValue15, myIntValue16, myIntValue17,myIntValue18,myIntValue19,myIntValue20, myIntValue21,
            myIntValue22, myIntValue23, myIntValue24, myIntValue25, myIntValue26,myIntValue27,myIntValue28,myIntValue29;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setview();
    }

    private void setview() {
        // Must come before LoadAd and every findViewById call, because those look up views in this
        // layout and would get null without it.
        setContentView(R.layout.activity_intermidiate);
        LoadAd();
        SharedPreferences sp = getSharedPreferences("PREF_VAL", Context.MODE_PRIVATE);
        // -1 is returned when the key is missing, so on a first launch with nothing saved all
        // thirty fields are -1.
        myIntValue = sp.getInt("value", -1);
        myIntValue1 = sp.getInt("value1", -1);
        myIntValue2 = sp.getInt("value2", -1);
        myIntValue3 = sp.getInt("value3", -1);
        myIntValue4 = sp.getInt("value4", -1);
        myIntValue5 = sp.getInt("value5", -1);
        myIntValue6 = sp.getInt("value6", -1);
        myIntValue7 = sp.getInt("value7", -1);
        myIntValue8 = sp.getInt("value8", -1);
        myIntValue9 = sp.getInt("value9", -1);

        myIntValue10 = sp.getInt("value10", -1);
        myIntValue11 = sp.getInt("value11", -1);
        myIntValue12 = sp.getInt("value12", -1);
        myIntValue13 = sp.getInt("value13", -1);
        myIntValue14 = sp.getInt("value14", -1);
        myIntValue15 = sp.getInt("value15", -1);
        myIntValue16 = sp.getInt("value16", -1);
        myIntValue17 = sp.getInt("value17", -1);
        myIntValue18 = sp.getInt("value18", -1);
        myIntValue19 = sp.getInt("value19", -1);
        myIntValue20 = sp.getInt("value20", -1);
        myIntValue21 = sp.getInt("value21", -1);
        myIntValue22 = sp.getInt("value22", -1);
        myIntValue23 = sp.getInt("value23", -1);
        myIntValue24 = sp.getInt("value24", -1);
        myIntValue25 = sp.getInt("value25", -1);
        myIntValue26 = sp.getInt("value26", -1);
        myIntValue27 = sp.getInt("value27", -1);
        myIntValue28 = sp.getInt("value28", -1);
        myIntValue29 = sp.getInt("value29", -1);
        // Copies the values into static AppHelper fields so that code elsewhere can read them
        // without opening the preferences; only setview does this copy.
        AppHelper.mCheck = myIntValue;
        AppHelper.mCheck1 = myIntValue1;
        AppHelper.mCheck2 = myIntValue2;
        AppHelper.mCheck3 = myIntValue3;
        AppHelper.mCheck4 = myIntValue4;
        AppHelper.mCheck5 = myIntValue5;
        AppHelper.mCheck6 = myIntValue6;
        AppHelper.mCheck7 = myIntValue7;
        AppHelper.mCheck8 = myIntValue8;
        AppHelper.mCheck9 = myIntValue9;
        AppHelper.mCheck10 = myIntValue10;
        AppHelper.mCheck11 = myIntValue11;
        AppHelper.mCheck12 = myIntValue12;
        AppHelper.mCheck13 = myIntValue13;
        AppHelper.mCheck14 = myIntValue14;
        AppHelper.mCheck15 = myIntValue15;
        AppHelper.mCheck16 = myIntValue16;
        AppHelper.mCheck17 = myIntValue17;
        AppHelper.mCheck18 = myIntValue18;
        AppHelper.mCheck19 = myIntValue19;
        AppHelper.mCheck20 = myIntValue20;
        AppHelper.mCheck21 = myIntValue21;
        AppHelper.mCheck22 = myIntValue22;
        AppHelper.mCheck23 = myIntValue23;
        AppHelper.mCheck24 = myIntValue24;
        AppHelper.mCheck25 = myIntValue25;
        AppHelper.mCheck26 = myIntValue26;
        AppHelper.mCheck27 = myIntValue27;
        AppHelper.mCheck28 = myIntValue28;
        AppHelper.mCheck29 = myIntValue29;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // Tabs are added in order, so "Mixed Test" is position 0 and "By Topics" is position 1;
        // these positions are the pager page indexes.
        final TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Mixed Test"));
        tabLayout.addTab(tabLayout.newTab().setText("By Topics"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final ViewPager viewPager = findViewById(R.id.pager);
        // The page count comes from getTabCount(), which is 2 here, so both tabs must be added
        // before this line.
        final PagerAdapter adapter = new PagerAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swiping the pager moves the tab indicator; the tab listener below does the reverse, so
        // the two stay in step both ways.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position equals page index, so selecting "By Topics" (1) shows page 1.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void LoadAd() {

        admob_banner_view = findViewById(R.id.banner_ad);
        banner_adRequest = new AdRequest.Builder().build();

        admob_banner_view.loadAd(banner_adRequest);
        // The ad unit id must be set before loadAd is called at the end of this method.
        admob_interstitial = new InterstitialAd(this);
        admob_interstitial.setAdUnitId(AppHelper.admob_interstial_ad_unit);

        // The load and failure callbacks are empty, and onAdClosed only defers to the superclass,
        // so no new ad is requested here after one is closed.
        admob_interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();

            }
        });

        admob_interstitial.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Rereads the same thirty keys from the given preferences whatever the key argument is, but
     * updates only the instance fields and not the AppHelper copies.
     */
    public void onSharedPreferenceChanged(SharedPreferences mPreferences, String key) {
        myIntValue = mPreferences.getInt("value", -1);
        myIntValue1 = mPreferences.getInt("value1", -1);
        myIntValue2 = mPreferences.getInt("value2", -1);
        myIntValue3 = mPreferences.getInt("value3", -1);
        myIntValue4 = mPreferences.getInt("value4", -1);
        myIntValue5 = mPreferences.getInt("value5", -1);
        myIntValue6 = mPreferences.getInt("value6", -1);
        myIntValue7 = mPreferences.getInt("value7", -1);
        myIntValue8 = mPreferences.getInt("value8", -1);
        myIntValue9 = mPreferences.getInt("value9", -1);

        myIntValue10 = mPreferences.getInt("value10", -1);
        myIntValue11 = mPreferences.getInt("value11", -1);
        myIntValue12 = mPreferences.getInt("value12", -1);
        myIntValue13 = mPreferences.getInt("value13", -1);
        myIntValue14 = mPreferences.getInt("value14", -1);
        myIntValue15 = mPreferences.getInt("value15", -1);
        myIntValue16 = mPreferences.getInt("value16", -1);
        myIntValue17 = mPreferences.getInt("value17", -1);
        myIntValue18 = mPreferences.getInt("value18", -1);
        myIntValue19 = mPreferences.getInt("value19", -1);

        myIntValue20 = mPreferences.getInt("value20", -1);
        myIntValue21 = mPreferences.getInt("value21", -1);
        myIntValue22 = mPreferences.getInt("value22", -1);
        myIntValue23 = mPreferences.getInt("value23", -1);
        myIntValue24 = mPreferences.getInt("value24", -1);
        myIntValue25 = mPreferences.getInt("value25", -1);
        myIntValue26 = mPreferences.getInt("value26", -1);
        myIntValue27 = mPreferences.getInt("value27", -1);
        myIntValue28 = mPreferences.getInt("value28", -1);
        myIntValue29 = mPreferences.getInt("value29", -1);

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();
    }




}
