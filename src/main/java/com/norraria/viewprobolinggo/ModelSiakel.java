/*
 * Plain holder of six string fields with a getter and setter for each, storing and returning
 * values unchanged; unset fields read back as null.
 */
package com.norraria.viewprobolinggo;

public class ModelSiakel {
    private String uniksurat;
    private String nosurat;
    private String pesan;
    private String status;
    private String tgl;
    /**
     * The underscore in this field name carries into getNama_petugas and setNama_petugas, so
     * callers must use that exact spelling.
     */
    private String nama_petugas;

    public String getUniksurat() {
        return uniksurat;
    }

    public void setUniksurat(String uniksurat) {
        this.uniksurat = uniksurat;
    }

    public String getNosurat() {
        return nosurat;
    }

    public void setNosurat(String nosurat) {
        this.nosurat = nosurat;
    }

    public String getPesan() {
        return pesan;
    }

    public void setPesan(String pesan) {
        this.pesan = pesan;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTgl() {
        return tgl;
    }

    public void setTgl(String tgl) {
        this.tgl = tgl;
    }

    public String getNama_petugas() {
        return nama_petugas;
    }

    public void setNama_petugas(String nama_petugas) {
        this.nama_petugas = nama_petugas;
    }
}
