/*
 * A plain holder of four string fields with getters and setters, filled after the empty
 * constructor.
 */
package com.norraria.viewprobolinggo;

public class ModelCctv {
    /**
     * Every field stays null until its setter is called, and the getters return whatever was last
     * stored.
     */
    private String idcctv;
    private String nama;
    private String rtsp;
    private String cover;

    public ModelCctv(){

    }

    public String getIdcctv() {
        return idcctv;
    }

    public void setIdcctv(String idcctv) {
        this.idcctv = idcctv;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getRtsp() {
        return rtsp;
    }

    public void setRtsp(String rtsp) {
        this.rtsp = rtsp;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
