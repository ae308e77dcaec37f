/*
 * Keeps one record of five string fields and four coordinates, with a getter and setter for each.
 * It is built empty and then populated through the setters.
 */
package com.norraria.viewprobolinggo;

public class ModelDokter {
    private String iddokter;
    private String nama;
    private String praktik;
    private String jenis;
    private String latlang;
    /**
     * The coordinates are package-private doubles, so they are 0.0 until assigned and can be
     * accessed directly by classes in this package.
     */
    double fromlatid;
    double fromlongtid;
    double latid;
    double longtid;

    public ModelDokter(){

    }

    public String getIddokter() {
        return iddokter;
    }

    public void setIddokter(String iddokter) {
        this.iddokter = iddokter;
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

    public String getJenis() {
        return jenis;
    }

    public void setJenis(String jenis) {
        this.jenis = jenis;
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
     * The boxed parameter is unboxed into the primitive field, so passing null throws
     * NullPointerException; the remaining coordinate setters behave the same.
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
