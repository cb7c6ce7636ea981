/*
 * Runs a home screen of eight buttons, each opening a fixed web page in WebviewActivity, along
 * with two banner ads and an interstitial timed from Constant's IDs. onCreate binds every button
 * to this activity, requests both banners, begins the first interstitial load and starts a
 * one-minute countdown. Each countdown end shows the interstitial if it is loaded and then starts
 * another countdown, and closing the ad starts a reload. onClick refuses with a toast when
 * offline, and onDestroy stops the current countdown.
 */
package com.draderio;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.AlriFen.Constant;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * onClick compares the clicked view against these fields by reference, so the page a view
     * opens follows the field it was stored in.
     */
    Button btnMenu, btn1stPaper, btn2stPaper, btn_Lastpaper, btn_formulatips, btn_MagazineTips, btn_Downtips,btn_Livetracking;
    private AdView adViewUpper, adViewbuttom;
    /**
     * Replaced by every startTimer call; it is null before the first one.
     */
    CountDownTimer cTimer = null;


    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        btnMenu = (Button) findViewById(R.id.btnMenu);
        btn1stPaper = (Button) findViewById(R.id.btn1stPaper);
        btn2stPaper = (Button) findViewById(R.id.btn2stPaper);
        btn_Lastpaper = (Button) findViewById(R.id.btn_Lastpaper);
        // Field names and layout ids do not pair by name here: btn_formulatips holds
        // R.id.buttonPanel, btn_MagazineTips holds R.id.btn_formulatips and btn_Livetracking holds
        // R.id.btn_MagazineTips.
        btn_formulatips = (Button) findViewById(R.id.buttonPanel);
        btn_MagazineTips = (Button) findViewById(R.id.btn_formulatips);
        btn_Downtips = (Button) findViewById(R.id.btn_Downtips);
        btn_Livetracking = (Button) findViewById(R.id.btn_MagazineTips);

        adViewbuttom = (AdView) findViewById(R.id.adViewbuttom);
        adViewUpper = (AdView) findViewById(R.id.adViewUpper);

        // This activity is the single listener for all eight buttons.
        btnMenu.setOnClickListener(this);
        btn1stPaper.setOnClickListener(this);
        btn2stPaper.setOnClickListener(this);
        btn_Lastpaper.setOnClickListener(this);
        btn_formulatips.setOnClickListener(this);
        btn_MagazineTips.setOnClickListener(this);
        btn_Downtips.setOnClickListener(this);
        btn_Livetracking.setOnClickListener(this);


        // The ad SDK is initialised with the shared app ID before the banners request ads.
        MobileAds.initialize(this, Constant.adsAppId);

        // The same request is reused for both banner views.
        AdRequest adRequest = new AdRequest.Builder().build();
        adViewUpper.loadAd(adRequest);
        adViewbuttom.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(Constant.InterstitialID);
        // The load is started before the timer, giving it up to 60 s before the first isLoaded
        // check.
        loadInterstitial();
        startTimer();

        // The only handler with a body is onAdClosed, which reloads once a shown ad is dismissed
        // so the next countdown can find a loaded ad. Failed loads get no handling here, and the
        // timer keeps logging until a later load succeeds.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                loadInterstitial();
            }
        });

    }

    /**
     * Each call builds its own request; it runs at startup and on every close.
     */
    private void loadInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }


    @Override
    public void onClick(View v) {
        // When offline only the toast runs, and no page opens for any button.
        if (isNetworkConnected()) {
            if (v == btnMenu) {
                // The target is handed over through the static field rather than Intent extras, so
                // it is assigned before startActivity and lingers until the next assignment.
                WebviewActivity.url = "http://www.site-two.example/";
                startActivity(new Intent(this, WebviewActivity.class));

            } else if (v == btn1stPaper) {
                WebviewActivity.url = "https://www.site-two.example/search/label/1st%202nd%20%26%20last%20paper?&max-results=6";
                startActivity(new Intent(this, WebviewActivity.class));

            } else if (v == btn2stPaper) {
                WebviewActivity.url = "https://www.site-two.example/search/label/Formula%20Tips?&max-results=6";
                startActivity(new Intent(this, WebviewActivity.class));

            } else if (v == btn_Lastpaper) {
                WebviewActivity.url = "https://www.site-two.example/search/label/thai%203d%20lottery%20tips?&max-results=6";
                startActivity(new Intent(this, WebviewActivity.class));

            } else if (v == btn_formulatips) {
                WebviewActivity.url = "https://www.site-two.example/search/label/thai%20lottery%20results?&max-results=6";
                startActivity(new Intent(this, WebviewActivity.class));

            } else if (v == btn_MagazineTips) {
                WebviewActivity.url = "https://www.site-two.example/search/label/VIP%20Chart%20Papers?&max-results=6";
                startActivity(new Intent(this, WebviewActivity.class));

            } else if (v == btn_Downtips) {
                WebviewActivity.url = "http://www.site-three.example/";
                startActivity(new Intent(this, WebviewActivity.class));

            }else if (v == btn_Livetracking) {
                WebviewActivity.url = "https://www.facebook.com/ExamplePage/";
                startActivity(new Intent(this, WebviewActivity.class));

            }
        } else {
            Toast.makeText(MainActivity.this, "Please check internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    // Shows the interstitial once a minute, then restarts itself.
    void startTimer() {
        // With both arguments set to 60000 ms, the countdown goes straight to onFinish after one
        // minute.
        cTimer = new CountDownTimer(60000, 60000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                // A new countdown is created and stored in cTimer on each finish, so the ad is
                // checked every 60 s while this activity lives.
                startTimer();
            }
        };
        cTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer first keeps the repeating countdown from outliving the activity and
        // calling show afterwards.
        cancelTimer();
        super.onDestroy();
    }

    void cancelTimer() {
        // Skips the cancel when no countdown was ever started.
        if (cTimer != null)
            cTimer.cancel();

    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The test is only whether an active network exists; a null result routes onClick to the
        // connection toast.
        return cm.getActiveNetworkInfo() != null;
    }
}
