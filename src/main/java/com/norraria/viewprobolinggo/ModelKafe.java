/*
 * Represents one record with five string fields and four coordinates, each with a getter and
 * setter. A caller creates it empty and then sets the fields one by one.
 */
package com.norraria.viewprobolinggo;

public class ModelKafe {
    private String idkafe;
    private String nama;
    private String alamat;
    private String telp;
    private String gambar1;
    /**
     * The coordinate fields are package-private and default to 0.0, so an unset coordinate reads
     * as zero and classes in this package can reach the fields directly.
     */
    double fromlatid;
    double fromlongtid;
    double latid;
    double longtid;

    public ModelKafe(){

    }

    public String getIdkafe() {
        return idkafe;
    }

    public void setIdkafe(String idkafe) {
        this.idkafe = idkafe;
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
     * Storing the Double in a double field unboxes it, so null throws NullPointerException; this
     * applies to every coordinate setter in the class.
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

    public String getTelp() {
        return telp;
    }

    public void setTelp(String telp) {
        this.telp = telp;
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
