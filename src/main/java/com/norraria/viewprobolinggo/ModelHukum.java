/*
 * Plain holder of four string fields for one record, each null until its setter is called; getters
 * return the stored value unchanged, and nothing is validated, so empty or null values pass
 * through as given.
 */
package com.norraria.viewprobolinggo;

public class ModelHukum {
    private String idhukum;
    private String jenis;
    private String nama;
    private String filehukum;

    public String getIdhukum() {
        return idhukum;
    }

    public void setIdhukum(String idhukum) {
        this.idhukum = idhukum;
    }

    public String getJenis() {
        return jenis;
    }

    public void setJenis(String jenis) {
        this.jenis = jenis;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getFilehukum() {
        return filehukum;
    }

    public void setFilehukum(String filehukum) {
        this.filehukum = filehukum;
    }
}
