/*
 * Holds four String fields behind plain getters and setters; urlvideo and cover are stored exactly
 * as given, with no check that they form a valid address, and unset fields read as null.
 */
package com.norraria.viewprobolinggo;

public class ModelVideo {
    private String idvideo;
    private String nama;
    private String urlvideo;
    private String cover;

    public String getIdvideo() {
        return idvideo;
    }

    public void setIdvideo(String idvideo) {
        this.idvideo = idvideo;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getUrlvideo() {
        return urlvideo;
    }

    public void setUrlvideo(String urlvideo) {
        this.urlvideo = urlvideo;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
