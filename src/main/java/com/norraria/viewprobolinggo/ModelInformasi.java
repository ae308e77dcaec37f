/*
 * Plain holder of five string fields, each set and read through its own accessor pair; nothing is
 * validated or converted, so tgl keeps whatever text was supplied and any field not set stays
 * null.
 */
package com.norraria.viewprobolinggo;

public class ModelInformasi {
    private String idnotif;
    private String judul;
    private String tgl;
    private String detail;
    private String gambar;

    public String getIdnotif() {
        return idnotif;
    }

    public void setIdnotif(String idnotif) {
        this.idnotif = idnotif;
    }

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public String getTgl() {
        return tgl;
    }

    public void setTgl(String tgl) {
        this.tgl = tgl;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getGambar() {
        return gambar;
    }

    public void setGambar(String gambar) {
        this.gambar = gambar;
    }
}
