/*
 * Holds five String fields behind plain getters and setters; values are stored and returned as
 * given, with no validation, trimming or parsing, and any field never set returns null.
 */
package com.norraria.viewprobolinggo;

public class ModelLowongan {
    private String idlowongan;
    private String namaperusahaan;
    private String judullowongan;
    private String fotoperusahaan;
    private String tglberlaku;

    public String getIdlowongan() {
        return idlowongan;
    }

    public void setIdlowongan(String idlowongan) {
        this.idlowongan = idlowongan;
    }

    public String getNamaperusahaan() {
        return namaperusahaan;
    }

    public void setNamaperusahaan(String namaperusahaan) {
        this.namaperusahaan = namaperusahaan;
    }

    public String getJudullowongan() {
        return judullowongan;
    }

    public void setJudullowongan(String judullowongan) {
        this.judullowongan = judullowongan;
    }

    public String getFotoperusahaan() {
        return fotoperusahaan;
    }

    public void setFotoperusahaan(String fotoperusahaan) {
        this.fotoperusahaan = fotoperusahaan;
    }

    public String getTglberlaku() {
        return tglberlaku;
    }

    /**
     * Kept as a raw String; nothing here parses it or checks its format, so callers get back
     * exactly what was set.
     */
    public void setTglberlaku(String tglberlaku) {
        this.tglberlaku = tglberlaku;
    }
}
