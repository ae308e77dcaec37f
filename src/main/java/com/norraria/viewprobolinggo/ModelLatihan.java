/*
 * Holds four String fields, each exposed by a getter and a setter that return or overwrite it
 * unchanged; nothing is validated, so an unset field reads as null.
 */
package com.norraria.viewprobolinggo;

public class ModelLatihan {
    private String idpelatihan;
    private String namapelatihan;
    private String batasdaftar;
    private String deskripsi;

    public String getIdpelatihan() {
        return idpelatihan;
    }

    public void setIdpelatihan(String idpelatihan) {
        this.idpelatihan = idpelatihan;
    }

    public String getNamapelatihan() {
        return namapelatihan;
    }

    public void setNamapelatihan(String namapelatihan) {
        this.namapelatihan = namapelatihan;
    }

    public String getBatasdaftar() {
        return batasdaftar;
    }

    /**
     * Stored as given; no parsing or format check is done on this value.
     */
    public void setBatasdaftar(String batasdaftar) {
        this.batasdaftar = batasdaftar;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }
}
