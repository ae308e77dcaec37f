/*
 * Holds one record of plain values: five Strings behind getter/setter pairs, plus two separate
 * coordinate pairs (latid/longtid and fromlatid/fromlongtid) held as doubles. No method computes
 * or checks anything. Each setter overwrites its field, so unset Strings read null and unset
 * doubles read 0.0.
 */
package com.norraria.viewprobolinggo;

public class ModelKuliner {
    private String idkuliner;
    private String nama;
    private String alamat;
    /**
     * Package-private, so classes in this package can read and assign these doubles directly,
     * without the accessors.
     */
    double latid;
    double longtid;
    private String telp;
    private String gambar1;
    double fromlatid;
    double fromlongtid;

    public String getIdkuliner() {
        return idkuliner;
    }

    public void setIdkuliner(String idkuliner) {
        this.idkuliner = idkuliner;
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
     * Takes a boxed Double that is unboxed on assignment, so passing null throws
     * NullPointerException; the other three double setters behave the same way.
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
