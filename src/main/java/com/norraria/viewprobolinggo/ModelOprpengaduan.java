/*
 * Plain holder of five string fields for one record, set and read through matching accessors; no
 * field is checked or converted, so tgl keeps whatever text it is given and unset fields read back
 * as null.
 */
package com.norraria.viewprobolinggo;

public class ModelOprpengaduan {
    private String idpengaduan;
    private String judul;
    private String tgl;
    private String nama;
    private String gambar;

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

    public String getTgl() {
        return tgl;
    }

    public void setTgl(String tgl) {
        this.tgl = tgl;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getGambar() {
        return gambar;
    }

    public void setGambar(String gambar) {
        this.gambar = gambar;
    }
}
