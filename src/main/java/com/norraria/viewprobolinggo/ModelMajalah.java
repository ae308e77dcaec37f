/*
 * Plain holder of six string fields, each with a getter and setter that pass the value through
 * unchanged.
 */
package com.norraria.viewprobolinggo;

public class ModelMajalah {
    private String idmajalah;
    private String nama;
    private String jenis;
    private String deskripsi;
    /**
     * filemajalah and cover are plain strings, not URIs or files, so nothing here checks that they
     * point anywhere; any field left unset reads back as null.
     */
    private String filemajalah;
    private String cover;

    public String getIdmajalah() {
        return idmajalah;
    }

    public void setIdmajalah(String idmajalah) {
        this.idmajalah = idmajalah;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getJenis() {
        return jenis;
    }

    public void setJenis(String jenis) {
        this.jenis = jenis;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public String getFilemajalah() {
        return filemajalah;
    }

    public void setFilemajalah(String filemajalah) {
        this.filemajalah = filemajalah;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
