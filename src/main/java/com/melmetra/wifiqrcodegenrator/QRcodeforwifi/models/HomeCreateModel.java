package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.models;

/**
 * One entry of the Create grid: the code sent as FRAGMENT_CODE, its label and icon resource.
 */
public class HomeCreateModel {
    private final int id;
    private final String name;
    private final int icon;

    public HomeCreateModel(int id, String name, int icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
