/*
 * Holds one record of string fields plus four coordinates, each with a getter and setter. It is
 * created with the no-argument constructor and filled afterwards.
 */
package com.norraria.viewprobolinggo;

public class ModelKampung {
    private String idkampung;
    private String nama;
    private String alamat;
    private String gambar1;
    /**
     * The coordinates are package-private doubles, so they read 0.0 until set and classes in this
     * package can bypass the accessors.
     */
    double fromlatid;
    double fromlongtid;
    double latid;
    double longtid;

    public ModelKampung(){

    }

    public String getIdkampung() {
        return idkampung;
    }

    public void setIdkampung(String idkampung) {
        this.idkampung = idkampung;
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

    public double getLatid() {
        return latid;
    }

    /**
     * The Double parameter is unboxed on assignment, so a null argument throws
     * NullPointerException, as it does in the other three coordinate setters.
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

    public String getGambar1() {
        return gambar1;
    }

    public void setGambar1(String gambar1) {
        this.gambar1 = gambar1;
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
