package com.norraria.viewprobolinggo;

/**
 * Holds ten string fields, from idfaskes to gps, with one getter and one setter each and no
 * checks. Unset fields read as null.
 */
public class ModelFaskes {
    private String idfaskes;
    private String nama;
    private String alamat;
    private String telp;
    private String email;
    private String pimpinan;
    /**
     * Area values are stored as text, so sorting or arithmetic would first need a parse that this
     * class does not do.
     */
    private String luaslahan;
    private String luasbangunan;
    private String layanan;
    /**
     * Unlike the latid/longtid doubles set on models in KantorPemerintahan and Kuliner, the
     * location here is a single string, so reading it as coordinates is left to its users.
     */
    private String gps;

    public String getIdfaskes() {
        return idfaskes;
    }

    public void setIdfaskes(String idfaskes) {
        this.idfaskes = idfaskes;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getAlamat() {
        return alamat;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public String getTelp() {
        return telp;
    }

    public void setTelp(String telp) {
        this.telp = telp;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPimpinan() {
        return pimpinan;
    }

    public void setPimpinan(String pimpinan) {
        this.pimpinan = pimpinan;
    }

    public String getLuaslahan() {
        return luaslahan;
    }

    public void setLuaslahan(String luaslahan) {
        this.luaslahan = luaslahan;
    }

    public String getLuasbangunan() {
        return luasbangunan;
    }

    public void setLuasbangunan(String luasbangunan) {
        this.luasbangunan = luasbangunan;
    }

    public String getLayanan() {
        return layanan;
    }

    public void setLayanan(String layanan) {
        this.layanan = layanan;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }
}
