/*
 * Carries one record made of string fields and four coordinates, each exposed through a getter and
 * setter. The record is filled after construction with the empty constructor.
 */
package com.norraria.viewprobolinggo;

public class ModelBidan {
    private String idbidan;
    private String nama;
    private String praktik;
    private String latlang;
    /**
     * The coordinates are package-private primitives, so they read 0.0 until set and are reachable
     * from this package without going through the accessors.
     */
    double fromlatid;
    double fromlongtid;
    double latid;
    double longtid;

    public ModelBidan(){

    }

    public String getIdbidan() {
        return idbidan;
    }

    public void setIdbidan(String idbidan) {
        this.idbidan = idbidan;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getPraktik() {
        return praktik;
    }

    public void setPraktik(String praktik) {
        this.praktik = praktik;
    }

    public String getLatlang() {
        return latlang;
    }

    public void setLatlang(String latlang) {
        this.latlang = latlang;
    }

    public double getFromlatid() {
        return fromlatid;
    }

    /**
     * Assigning the Double parameter to the double field unboxes it, so a null argument throws
     * NullPointerException; every coordinate setter here behaves this way.
     */
    public void setFromlatid(Double fromlatid) {
        this.fromlatid = fromlatid;
    }

    public double getFromlongtid() {
        return fromlongtid;
    }

    public void setFromlongtid(Double fromlongtid) {
        this.fromlongtid = fromlongtid;
    }

    public double getLatid() {
        return latid;
    }

    public void setLatid(Double latid) {
        this.latid = latid;
    }

    public double getLongtid() {
        return longtid;
    }

    public void setLongtid(Double longtid) {
        this.longtid = longtid;
    }
}
