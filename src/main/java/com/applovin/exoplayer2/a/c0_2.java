/*
 * Bundles many single-method callbacks into one class, and the integer kind passed at construction
 * decides how some of them behave. The nineteen shared constants cover kinds 0 through 18.
 * createExtractors and fromBundle switch on the stored kind and use a default branch for any kind
 * they do not list. The other callbacks ignore the kind: they forward to a fixed static helper,
 * call a method on their argument, or write a log line. Instances hold no mutable state, so one
 * constant can be shared by every caller.
 */
package com.applovin.exoplayer2.a;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba;
import com.applovin.exoplayer2.e.e.d_2;
import com.applovin.exoplayer2.e.g.e;
import com.applovin.exoplayer2.e.i.ac;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g.e.g;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.j.i_2;
import com.applovin.exoplayer2.l.h_2;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.o_2;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;

import java.util.Map;

public final class c0_2 implements p_2.b_2, g_2.a_2, h_2, l_2, g.a_2, AppLovinSdk.SdkInitializationListener, AudienceNetworkAds.InitListener {

    /**
     * Kinds 0 to 8. Only 6, 7 and 8 choose a specific extractor set, and only 1 to 4 choose a
     * specific fromBundle factory; the others take the default branches.
     */
    public static final c0_2 b_4 = new c0_2(0);
    public static final c0_2 c = new c0_2(1);
    public static final c0_2 d = new c0_2(2);
    public static final c0_2 e_3 = new c0_2(3);
    public static final c0_2 f = new c0_2(4);
    public static final c0_2 g_3 = new c0_2(5);
    public static final c0_2 h = new c0_2(6);
    public static final c0_2 i = new c0_2(7);
    public static final c0_2 j = new c0_2(8);

    /**
     * Kinds 9 to 18. Kinds 11 to 15 choose their own fromBundle factory; the rest here use
     * x.b(bundle) and the default extractor set.
     */
    public static final c0_2 k = new c0_2(9);
    public static final c0_2 l = new c0_2(10);
    public static final c0_2 m = new c0_2(11);
    public static final c0_2 n = new c0_2(12);
    public static final c0_2 o = new c0_2(13);
    public static final c0_2 p = new c0_2(14);
    public static final c0_2 q = new c0_2(15);
    public static final c0_2 r = new c0_2(16);
    public static final c0_2 s = new c0_2(17);
    public static final c0_2 t = new c0_2(18);

    /**
     * Kind selector read by every switch. The public constructor accepts any int, and a value
     * outside 0 to 18 simply lands in the default branches.
     */
    public final int a;

    public c0_2(int kind) {
        this.a = kind;
    }

    /**
     * The target is cast without a check, so an argument of any other type throws
     * ClassCastException.
     */
    @Override
    public void accept(Object target) {
        ((com.applovin.exoplayer2.d.g.a_2) target).hG();
    }

    @Override
    public boolean evaluate(int encoding, int channelCount, int sampleRate, int pcmFrameSize, int channelConfig) {
        // Passes all five audio parameters unchanged to g.d, whatever the kind.
        return g.d(encoding, channelCount, sampleRate, pcmFrameSize, channelConfig);
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        // Only logs the result message, and no further action follows on success or failure.
        Log.v("AdsInit", "init fan: " + initResult.getMessage());
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        Log.v("AdsInit", "Applovin initialized done");
    }

    @Override
    public void invoke(Object target, m_2 eventData) {
        a_2.i0((b_2) target, eventData);
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Kind 6 uses d_2's set, 7 uses e's and 8 uses ac's; a kind such as 0 or 18 gets w_2's
        // set.
        switch (a) {
            case 6:
                return d_2.a();
            case 7:
                return e.a();
            case 8:
                return ac.a();
            default:
                return com.applovin.exoplayer2.e.i.w_2.a();
        }
    }

    @Override
    public g_2 fromBundle(Bundle bundle) {
        // Kind 2 builds an ak directly from the bundle, while the other cases use static
        // factories; kind 0, 5 or 16, for example, returns x.b(bundle).
        switch (a) {
            case 1:
                return ab.c_2.a(bundle);
            case 2:
                return new ak(bundle);
            case 3:
                return an.e.a(bundle);
            case 4:
                return ba.a_2.a(bundle);
            case 11:
                return com.applovin.exoplayer2.h.a.a_2.a_3.a(bundle);
            case 12:
                return ad.a(bundle);
            case 13:
                return com.applovin.exoplayer2.i.a_2.a(bundle);
            case 14:
                return i_2.a(bundle);
            case 15:
                return o_2.b(bundle);
            default:
                return com.applovin.exoplayer2.x.b(bundle);
        }
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Every branch makes the same call and passes this instance along, so the helper receives
        // the same kind-specific object either way.
        switch (a) {
            case 6:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
            case 7:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
            case 8:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
            default:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
        }
    }
}
