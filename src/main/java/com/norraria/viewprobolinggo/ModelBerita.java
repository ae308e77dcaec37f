/*
 * Plain holder for five string fields, from idberita to gambar, with matching getters and setters.
 * Nothing is checked or converted, and unset fields read as null.
 */
package com.norraria.viewprobolinggo;

public class ModelBerita {
    private String idberita;
    private String judul;
    private String deskripsi;
    /**
     * Stored as a plain string; any date format is left to whoever sets or reads it.
     */
    private String tgl;
    private String gambar;

    public String getIdberita() {
        return idberita;
    }

    public void setIdberita(String idberita) {
        this.idberita = idberita;
    }

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public String getTgl() {
        return tgl;
    }

    public void setTgl(String tgl) {
        this.tgl = tgl;
    }

    public String getGambar() {
        return gambar;
    }

    public void setGambar(String gambar) {
        this.gambar = gambar;
    }
}
