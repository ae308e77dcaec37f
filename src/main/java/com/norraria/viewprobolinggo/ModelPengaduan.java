/*
 * Holds two Strings, set either together through the two-argument constructor or one at a time
 * through the setters.
 */
package com.norraria.viewprobolinggo;

public class ModelPengaduan {
    private String jenis;
    private String opd;

    /**
     * Leaves both fields null until set.
     */
    public ModelPengaduan(){}

    public ModelPengaduan(String jenis, String opd){
        this.jenis = jenis;
        this.opd = opd;
    }

    public String getJenis() {
        return jenis;
    }

    public void setJenis(String jenis) {
        this.jenis = jenis;
    }

    public String getOpd() {
        return opd;
    }

    public void setOpd(String opd) {
        this.opd = opd;
    }
}
