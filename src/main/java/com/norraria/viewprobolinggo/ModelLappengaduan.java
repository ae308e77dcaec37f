/*
 * Plain holder of seven string fields for one record, each with a getter and setter that store and
 * return the value unchanged.
 */
package com.norraria.viewprobolinggo;

public class ModelLappengaduan {
    private String idpengaduan;
    private String judul;
    private String jenis;
    private String gambar;
    private String tanggal;
    /**
     * status is free text, not an enum, so any value the caller supplies is accepted; tanggal is
     * likewise never parsed as a date, and any field never set reads back as null.
     */
    private String status;
    private String pelapor;

    public String getIdpengaduan() {
        return idpengaduan;
    }

    public void setIdpengaduan(String idpengaduan) {
        this.idpengaduan = idpengaduan;
    }

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public String getJenis() {
        return jenis;
    }

    public void setJenis(String jenis) {
        this.jenis = jenis;
    }

    public String getGambar() {
        return gambar;
    }

    public void setGambar(String gambar) {
        this.gambar = gambar;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPelapor() {
        return pelapor;
    }

    public void setPelapor(String pelapor) {
        this.pelapor = pelapor;
    }
}
