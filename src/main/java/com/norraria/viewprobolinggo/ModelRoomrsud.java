/*
 * Holds four values as Strings with plain getters and setters; none are parsed or converted, and
 * this class neither checks nor keeps in step any relation among total, terisi and sisa.
 */
package com.norraria.viewprobolinggo;

public class ModelRoomrsud {
    private String ruang;
    private String total;
    private String terisi;
    private String sisa;

    public String getRuang() {
        return ruang;
    }

    public void setRuang(String ruang) {
        this.ruang = ruang;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTerisi() {
        return terisi;
    }

    public void setTerisi(String terisi) {
        this.terisi = terisi;
    }

    public String getSisa() {
        return sisa;
    }

    public void setSisa(String sisa) {
        this.sisa = sisa;
    }
}
