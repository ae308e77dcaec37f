/*
 * Holds one record as plain string and coordinate fields, with a getter and setter for each.
 * Callers fill it field by field after using the no-argument constructor.
 */
package com.norraria.viewprobolinggo;

public class ModelApotik {
    private String idapotik;
    private String nama;
    private String alamat;
    private String latlang;
    /**
     * The four coordinate fields are package-private doubles that default to 0.0, so classes in
     * this package can read or write them without the accessors.
     */
    double fromlatid;
    double fromlongtid;
    double latid;
    double longtid;

    public ModelApotik(){

    }

    public String getIdapotik() {
        return idapotik;
    }

    public void setIdapotik(String idapotik) {
        this.idapotik = idapotik;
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
     * The setter takes a boxed Double and unboxes it on assignment, so passing null throws
     * NullPointerException; the same holds for all four coordinate setters.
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
