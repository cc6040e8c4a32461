/*
 * Carries one feedback message plus the app and device details sent with it. FeedbackApi.submit
 * passes a list of these to JsonUtil.toJson to build the body of its POST. Each setter stores its
 * argument as given, with no checks, so null or empty values go through unchanged.
 */
package com.pelvania.routermanager.data.model;

/**
 * One feedback message with facts about the device, as posted to the feedback server.
 */
public class FeedbackEntity {
    private String udId;
    private String message;
    /**
     * This class attaches no meaning to type; any int is stored as passed.
     */
    private int type;
    private int versionCode;
    private String versionName;
    private String packageName;
    private String phoneModel;
    private String product;
    private String board;
    private String androidVersion;
    private String timeZone;
    private String country;
    private String resolution;
    /**
     * density is a float, while resolution is kept as text, so the two are set independently and
     * nothing here keeps them consistent.
     */
    private float density;
    private String romId;
    private String romManufacturer;
    /**
     * The memory figures are longs, so values above the int range fit.
     */
    private long totalMemory;
    private long freeMemory;

    public void setUdId(String udId) {
        this.udId = udId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getProduct() {
        return product;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public String getBoard() {
        return board;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getResolution() {
        return resolution;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public float getDensity() {
        return density;
    }

    public void setRomId(String romId) {
        this.romId = romId;
    }

    public String getRomId() {
        return romId;
    }

    public void setRomManufacturer(String romManufacturer) {
        this.romManufacturer = romManufacturer;
    }

    public String getRomManufacturer() {
        return romManufacturer;
    }

    public long getTotalMemory() {
        return totalMemory;
    }

    public long getFreeMemory() {
        return freeMemory;
    }
}
