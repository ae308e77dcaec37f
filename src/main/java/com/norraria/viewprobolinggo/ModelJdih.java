/*
 * Holds two string fields with a getter and setter each; both are null until set.
 */
package com.norraria.viewprobolinggo;

public class ModelJdih {
    private String idjdih;
    private String jenis;

    public ModelJdih(){

    }

    public String getIdjdih() {
        return idjdih;
    }

    public void setIdjdih(String idjdih) {
        this.idjdih = idjdih;
    }

    public String getJenis() {
        return jenis;
    }

    public void setJenis(String jenis) {
        this.jenis = jenis;
    }
}
