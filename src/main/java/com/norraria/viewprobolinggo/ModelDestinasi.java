/*
 * Stores one record with string fields and four coordinate values, each with a getter and setter.
 * Instances start empty and are filled through the setters.
 */
package com.norraria.viewprobolinggo;

public class ModelDestinasi {
    private String iddestinasi;
    private String nama;
    private String alamat;
    private String gambar1;
    /**
     * These coordinate fields have package access and default to 0.0, so code in this package can
     * use them directly and an unset coordinate reads as zero.
     */
    double fromlatid;
    double fromlongtid;
    double latid;
    double longtid;

    public ModelDestinasi(){

    }

    public String getIddestinasi() {
        return iddestinasi;
    }

    public void setIddestinasi(String iddestinasi) {
        this.iddestinasi = iddestinasi;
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

    public String getGambar1() {
        return gambar1;
    }

    public void setGambar1(String gambar1) {
        this.gambar1 = gambar1;
    }

    public double getFromlatid() {
        return fromlatid;
    }

    /**
     * The Double argument is unboxed when it is stored, so null throws NullPointerException; the
     * other three coordinate setters follow the same rule.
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
