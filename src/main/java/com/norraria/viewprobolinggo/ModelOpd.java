/*
 * Holds one record of five strings and two pairs of double coordinates, with a getter and setter
 * for each field and no other logic.
 */
package com.norraria.viewprobolinggo;

public class ModelOpd {
    private String idopd;
    private String nama;
    private String alamat;
    private String telp;
    private String web;
    /**
     * The coordinate fields are package-private primitives, so they start at 0.0 and other classes
     * in this package can write them directly, bypassing the setters.
     */
    double latid;
    double longtid;
    double fromlatid;
    double fromlongtid;

    public String getIdopd() {
        return idopd;
    }

    public void setIdopd(String idopd) {
        this.idopd = idopd;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getAlamat() {
        return alamat;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public String getTelp() {
        return telp;
    }

    public void setTelp(String telp) {
        this.telp = telp;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public double getLatid() {
        return latid;
    }

    /**
     * Taking a boxed Double means a null argument fails with NullPointerException when it is
     * unboxed; the other coordinate setters behave the same way.
     */
    public void setLatid(Double latid) {
        this.latid = latid;
    }

    public double getLongtid() {
        return longtid;
    }

    public void setLongtid(Double longtid) {
        this.longtid = longtid;
    }

    public double getFromlatid() {
        return fromlatid;
    }

    public void setFromlatid(Double fromlatid) {
        this.fromlatid = fromlatid;
    }

    public double getFromlongtid() {
        return fromlongtid;
    }

    public void setFromlongtid(Double fromlongtid) {
        this.fromlongtid = fromlongtid;
    }
}
