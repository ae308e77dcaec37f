/*
 * Plain holder for five string fields, from idhoax to cover, each with a getter and setter. No
 * value is validated, and each field is null until set.
 */
package com.norraria.viewprobolinggo;

public class ModelHoax {
    private String idhoax;
    private String judul;
    private String deskripsi;
    /**
     * Only the text is kept here; no file is opened or checked.
     */
    private String filehoax;
    private String cover;

    public String getIdhoax() {
        return idhoax;
    }

    public void setIdhoax(String idhoax) {
        this.idhoax = idhoax;
    }

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public String getFilehoax() {
        return filehoax;
    }

    public void setFilehoax(String filehoax) {
        this.filehoax = filehoax;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
