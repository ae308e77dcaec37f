/*
 * Holds six text fields, from id to gambar, with no validation or conversion. Each getter returns
 * null until its setter has been called.
 */
package com.norraria.viewprobolinggo;

public class ModelBahan {
    private String id;
    private String nama;
    /**
     * Held as text, so any numeric formatting is kept exactly as set, and comparisons would be
     * between strings.
     */
    private String harga;
    /**
     * Held as text; no date parsing is done here.
     */
    private String tanggal;
    private String pasar;
    private String gambar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getHarga() {
        return harga;
    }

    public void setHarga(String harga) {
        this.harga = harga;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getPasar() {
        return pasar;
    }

    public void setPasar(String pasar) {
        this.pasar = pasar;
    }

    public String getGambar() {
        return gambar;
    }

    public void setGambar(String gambar) {
        this.gambar = gambar;
    }
}
