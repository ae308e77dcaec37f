/*
 * Static utilities shared by the activities: URL constants that endpoint and file names are
 * appended to, a long toast for messages, a blank-field check, and a lookup of the device's most
 * recent last-known location.
 */
package com.norraria.viewprobolinggo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.Toast;

public class Helper {
    // The web API; the stand-in in stubs/server answers on this machine.
    public static final String BASE_URL = "http://localhost:8765/";
    /**
     * These folder URLs are built by plain concatenation, so BASE_URL must keep its trailing
     * slash.
     */
    public static final String BASE_URL_GAMBAR = BASE_URL + "gambar/";
    public static final String BASE_URL_GAMBAR_PENGADUAN = BASE_URL + "gambar_pengaduan/";
    public static final String BASE_URL_DOKUMEN = BASE_URL + "dokumen/";

    public static void pesan(Context context, String pesan) {
        Toast.makeText(context, pesan, Toast.LENGTH_LONG).show();
    }

    public static boolean isEmpty(EditText editText) {
        // Trimming first means whitespace-only input counts as empty, e.g. "   " trims to length 0
        // and returns true.
        return editText.getText().toString().trim().length() == 0;
    }

    // The device's last known position, or null (asking for the permission when it is missing).
    public static Location lokasiSekarang(Activity activity) {
        // With the permission missing, the request is only started and null is returned at once;
        // the user's answer comes later, so the caller gets no location on this call.
        if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            return null;
        }
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location lokasi = null;
        // Only enabled providers are asked, and the fix with the latest timestamp wins, e.g. one
        // at time 1000 loses to one at 2000; providers with no stored fix are skipped, so the
        // result stays null when none has one.
        for (String provider : locationManager.getProviders(true)) {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null && (lokasi == null || last.getTime() > lokasi.getTime())) {
                lokasi = last;
            }
        }
        return lokasi;
    }
}
