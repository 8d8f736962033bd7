/*
 * Wraps the JSON "adsApp" array as a list of Ads entries, built by Gson through the empty
 * constructor or directly through the list constructor.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AdsResponse implements Serializable {
    @SerializedName("adsApp")
    private ArrayList<Ads> arrayAds;
    public AdsResponse(){

    }

    /**
     * Null when built empty and "adsApp" was absent; the stored list itself is returned.
     */
    public ArrayList<Ads> getArrayAds() {
        return arrayAds;
    }

    public AdsResponse(ArrayList<Ads> ads) {
        arrayAds = ads;
    }
}
