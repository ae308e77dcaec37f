/*
 * Holds String details, including latlang, beside four doubles (latid/longtid and
 * fromlatid/fromlongtid), each behind a getter and setter that simply store or return it. The
 * String latlang and the double coordinates are separate fields: setting one never updates the
 * others, so callers must fill each form they need.
 */
package com.norraria.viewprobolinggo;

public class ModelTravel {
    private String idtravel;

    private String nama;

    private String alamat;

    private String latlang;

    public String getIdtravel() {
        return idtravel;
    }

    public void setIdtravel(String idtravel) {
        this.idtravel = idtravel;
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

    /**
     * Package-private with no initializer, so these start at 0.0 and can also be assigned directly
     * by classes in this package.
     */
    double fromlatid;
    double fromlongtid;
    double latid;
    double longtid;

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
