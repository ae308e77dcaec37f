/*
 * Filled by LayananDukcapil from the JSON keys idlayanan, nama, biaya, waktu and info. Each value
 * is copied as text, so biaya and waktu keep whatever formatting the server sent.
 */
package com.norraria.viewprobolinggo;

public class ModelDukcapil {
    private String idlayanan;
    private String nama;
    private String biaya;
    private String waktu;
    private String info;

    public String getIdlayanan() {
        return idlayanan;
    }

    public void setIdlayanan(String idlayanan) {
        this.idlayanan = idlayanan;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getBiaya() {
        return biaya;
    }

    public void setBiaya(String biaya) {
        this.biaya = biaya;
    }

    public String getWaktu() {
        return waktu;
    }

    public void setWaktu(String waktu) {
        this.waktu = waktu;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
