package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.ads;

/**
 * One house promotion: title, short description, the store link (JSON key "package"), the icon
 * and feature image URLs.
 */
public class PromotionModel {
    private final String title;
    private final String short_desc;
    private final String mPackage;
    private final String icon;
    private final String feature;

    public PromotionModel(String title, String short_desc, String mPackage, String icon, String feature) {
        this.title = title;
        this.short_desc = short_desc;
        this.mPackage = mPackage;
        this.icon = icon;
        this.feature = feature;
    }

    public String getTitle() {
        return title;
    }

    public String getShort_desc() {
        return short_desc;
    }

    public String getmPackage() {
        return mPackage;
    }

    public String getIcon() {
        return icon;
    }

    public String getFeature() {
        return feature;
    }
}
