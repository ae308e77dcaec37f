/*
 * Holds one hotel record as strings plus two pairs of double coordinates, set and read through
 * accessor pairs; it has no other behaviour.
 */
package com.norraria.viewprobolinggo;

public class ModelHotel {
    private String idhotel;
    private String nama;
    private String alamat;
    private String telp;
    private String kelas;
    private String gambar1;
    /**
     * These four coordinate fields have package access, unlike the string fields, so classes in
     * this package can read or write them without the accessors; each stays 0.0 until set.
     */
    double latid;
    double longtid;
    double fromlatid;
    double fromlongtid;

    public String getIdhotel() {
        return idhotel;
    }

    public void setIdhotel(String idhotel) {
        this.idhotel = idhotel;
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

    public String getKelas() {
        return kelas;
    }

    public void setKelas(String kelas) {
        this.kelas = kelas;
    }

    public String getGambar1() {
        return gambar1;
    }

    public void setGambar1(String gambar1) {
        this.gambar1 = gambar1;
    }

    public double getLatid() {
        return latid;
    }

    /**
     * The parameter is a boxed Double that is unboxed on assignment, so passing null throws
     * NullPointerException; the other three coordinate setters behave the same way.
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
