/*
 * Groups static helpers with small interface callbacks: a component lookup tied to the application
 * context, and a network check that answers false unless the context, the connectivity service and
 * the ACCESS_NETWORK_STATE permission are all available. Two shared instances and a q1_2 default
 * are created once at class load, and the instance methods keep no state.
 */
package app.decoration;

import app.support.core.q1_2;
import app.support.core.z_2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ads.p1_2;
import ads.r1_2;

import dd.d_2;
import yk.s_2;

import ph.g_2;

import ta.lj0;
import ta.mj0;

import za.ba_2;

import ji.a_2;
import ji.b_2;

public class AppHelper implements p1_2, a_2, mj0 {
    public static final AppHelper INSTANCE_A = new AppHelper();
    public static final AppHelper INSTANCE_B = new AppHelper();
    public static final q1_2 defaultFactory = new q1_2();

    public AppHelper() {
    }

    public AppHelper(int mode, float first, float second) {
    }

    public AppHelper(g_2 options) {
    }

    public static final Object getComponent(Context context, Class componentClass) {
        s_2.m(context, "context");
        // Resolves through the application context rather than the one passed in, so an activity
        // context and the application context lead to the same lookup.
        return z_2.h(d_2.i(context.getApplicationContext()), componentClass);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = null;
        if (context == null) {
            si.a_2.f("NetworkUtils", "Context is null. Cannot get ConnectivityManager");
        } else {
            connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivityManager == null) {
                si.a_2.f("NetworkUtils", "Connectivity manager is null");
            }
        }

        NetworkInfo networkInfo = null;
        if (connectivityManager != null && context != null) {
            String accessNetworkState = "android.permission.ACCESS_NETWORK_STATE";
            // A result of 0 is PackageManager.PERMISSION_GRANTED; any other result skips the query
            // and leaves networkInfo null.
            if (context.checkCallingOrSelfPermission(accessNetworkState) == 0) {
                si.a_2.d("NetworkUtils", "Getting active network information");
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } else {
                si.a_2.f("NetworkUtils", "Will not return if network is available because we do not have the permission to do so: ACCESS_NETWORK_STATE");
            }
        }
        // Null info, from any failed precondition or no active network, yields false; a network
        // that is still connecting counts as connected.
        return networkInfo != null ? networkInfo.isConnectedOrConnecting() : false;
    }

    /**
     * Casts the target to lj0, so a target of any other type throws ClassCastException.
     */
    @Override
    public void a(Object target) {
        ((lj0) target).E();
    }

    @Override
    public boolean b(b_2 request) {
        // Accepts every request without inspecting it.
        return true;
    }

    @Override
    public Object g_6() {
        eb.q1_2 schedulers = r1_2.b;
        return ba_2.b.g().d();
    }

}
