package com.norraria.viewprobolinggo;

/**
 * Plain string holder with four fields, from idevent to gambar, and their getters and setters.
 * There is no validation, and each field is null until set.
 */
public class ModelEvent {
    private String idevent;
    private String judul;
    private String deskripsi;
    private String gambar;

    public String getIdevent() {
        return idevent;
    }

    public void setIdevent(String idevent) {
        this.idevent = idevent;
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

    public String getGambar() {
        return gambar;
    }

    public void setGambar(String gambar) {
        this.gambar = gambar;
    }
}
