package com.norraria.viewprobolinggo;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

public class Helper {
    // The web API; the stand-in in stubs/server answers on this machine.
    public static final String BASE_URL = "http://localhost:8765/";
    public static final String BASE_URL_GAMBAR = BASE_URL + "gambar/";
    public static final String BASE_URL_GAMBAR_PENGADUAN = BASE_URL + "gambar_pengaduan/";
    public static final String BASE_URL_DOKUMEN = BASE_URL + "dokumen/";

    public static void pesan(Context context, String pesan) {
        Toast.makeText(context, pesan, Toast.LENGTH_LONG).show();
    }

    public static boolean isEmpty(EditText editText) {
        return editText.getText().toString().trim().length() == 0;
    }
}
