/*
 * Loads an app open ad through the ads SDK into one shared slot and records when it arrived, so
 * the ad counts as available for four hours. All state sits in static fields shared by the
 * singleton and its callback: isLoading blocks overlapping requests, while appOpenAd and loadTime
 * hold the result. loadAd either hands the request to a background executor when both checked
 * flags are true, or builds an ad manager and sends the request itself. LoadCallback then clears
 * isLoading and logs an event on failure or on success.
 */
package com.lordevo.barcodescanner.scannerapp.ads;

import a4.e_2;
import a4.l_2;

import android.content.Context;
import android.os.RemoteException;

import c4.a_2;
import c4.b_2;

import com.lordevo.barcodescanner.scannerapp.QRCodeScanner;

import h4.c4_2;
import h4.f2_2;
import h4.f_2;
import h4.j0_2;
import h4.n_2;
import h4.v3_2;
import h4.w3_2;

import java.util.ArrayList;
import java.util.Date;

import k5.gs;
import k5.i80;
import k5.k00;
import k5.kq;
import k5.s80;
import k5.wl;
import k5.wq;

import nb.t_2;

import a1.w_2;

import android.util.Pair;

import z4.o;

/**
 * Loads app open ads and keeps the last loaded one for a limited time.
 */
public final class AppOpenAdManager implements androidx.lifecycle.l_2 {
    public static String adUnitId;
    public static final AppOpenAdManager instance = new AppOpenAdManager();
    public static QRCodeScanner scannerApp;
    public static ArrayList<Class<?>> activityClasses = new ArrayList<>();
    public static boolean enabled = true;

    public static a_2 appOpenAd = null;
    public static boolean isLoading = false;
    public static boolean showingAd = false;
    /**
     * Milliseconds since the epoch of the last successful load; it stays 0 until then and is
     * compared against in isAdAvailable.
     */
    public static long loadTime = 0;

    private AppOpenAdManager() {
    }

    public interface AdCallback {
        void onComplete();
    }

    /**
     * Check if an ad is loaded and was loaded less than 4 hours ago.
     */
    public final boolean isAdAvailable() {
        // 14400000 ms is 4 × 60 × 60 × 1000, so an ad loaded at time 0 is available at 14,399,999
        // ms but not at 14,400,000.
        return appOpenAd != null && new Date().getTime() - loadTime < 14400000L;
    }

    public final void loadAd(Context context) {
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoading || isAdAvailable()) {
            return;
        }

        // Set before the request so that repeat calls return early until one of the LoadCallback
        // methods clears it, or the request below fails to start.
        isLoading = true;
        e_2 request = new e_2(new e_2.a_2());
        LoadCallback loadCallback = new LoadCallback();
        o.d("#008 Must be called on the main UI thread.");
        wq.c(context);
        if ((Boolean) gs.d.e()) {
            kq backgroundLoadFlag = wq.T7;
            // When both flags are true, the request runs on a background executor and isLoading is
            // left for LoadCallback to clear.
            if ((Boolean) h4.o.d.c.a(backgroundLoadFlag)) {
                i80.b.execute(new b_2(context, adUnitId, request, loadCallback));
                return;
            }
        }
        f2_2 requestData = request.a;
        k00 adapterCreator = new k00();
        v3_2 requestParcelFactory = v3_2.a;
        try {
            w3_2 adSize = w3_2.f();
            h4.l_2 clientApi = n_2.f.b;
            j0_2 adManager = (j0_2) new f_2(clientApi, context, adSize, adUnitId, adapterCreator).d(context, false);
            c4_2 orientation = new c4_2(1);
            // A null manager means no request is sent and no callback fires, so isLoading must be
            // reset here or every later loadAd call would return early.
            if (adManager != null) {
                adManager.r2(orientation);
                adManager.i2(new wl(loadCallback, adUnitId));
                adManager.R2(requestParcelFactory.a(context, requestData));
            } else {
                isLoading = false;
            }
        } catch (RemoteException e) {
            s80.i("#007 Could not call remote method.", e);
            isLoading = false;
        }
    }

    public static final class LoadCallback
            extends a_2.a_3 {

        @Override
        public final void s(l_2 loadAdError) {
            // Clearing isLoading lets the next loadAd call retry; appOpenAd keeps whatever it held
            // before.
            AppOpenAdManager.isLoading = false;
            t_2.q(
                    "ad_appopen_failed_load", w_2.c(
                            new Pair<>("ad_unit_id", adUnitId)));
            t_2.r(new Exception(loadAdError.toString()));

        }

        @Override
        public final void u(Object loadedAd) {
            a_2 ad = (a_2) loadedAd;
            ad.b();
            // The new ad replaces any earlier one, and setting loadTime restarts the four-hour
            // window.
            AppOpenAdManager.appOpenAd = ad;
            AppOpenAdManager.isLoading = false;
            AppOpenAdManager.loadTime = (new Date()).getTime();
            t_2.q(
                    "ad_appopen_loaded", w_2.c(
                            new Pair<>("ad_unit_id", adUnitId)));
        }
    }
}
