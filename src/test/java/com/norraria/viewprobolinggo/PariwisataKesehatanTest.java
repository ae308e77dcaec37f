/*
 * Drives the tourism and health screens end to end under Robolectric with native graphics, so that
 * loaded pictures can be drawn and their pixels read. Most tests go through menu, which logs in
 * and fixes a GPS position, and then list, which taps a menu card and returns the next screen's
 * RecyclerView; every expected Km text depends on that fixed position. Tourism and facility rows
 * open a detail screen inside the app, while travel, midwife, pharmacy and doctor rows hand a
 * navigation Intent to Google Maps. Separate tests cover a missing location permission and the
 * rounding of distances.
 */
package com.norraria.viewprobolinggo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PariwisataKesehatanTest extends AppTestBase {

    /**
     * Grants fine-location permission and makes the given point the GPS provider's last known
     * location; it must run before a list screen opens, because the expected distance texts assume
     * this position.
     */
    private void position(double lat, double lng) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setTime(1);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /**
     * Reports whether the picture in the view is mostly green. It waits until the view holds
     * either a cross-fade TransitionDrawable or a GlideDrawable and takes layer 1 of a fade, the
     * incoming picture. It then renders that picture into an 8x8 bitmap and samples the centre
     * pixel (4, 4). Green must exceed twice both red and blue: red 40, green 200, blue 60 passes
     * (200 > 80 and 200 > 120), while red 120, green 200, blue 60 fails.
     */
    private boolean green(ImageView view) {
        waitFor(() -> view.getDrawable() instanceof TransitionDrawable || view.getDrawable() instanceof GlideDrawable);
        Drawable d = view.getDrawable();
        if (d instanceof TransitionDrawable) d = ((TransitionDrawable) d).getDrawable(1);
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 8, 8);
        d.draw(new Canvas(b));
        int c = b.getPixel(4, 4);
        return Color.green(c) > 2 * Color.blue(c) && Color.green(c) > 2 * Color.red(c);
    }

    /**
     * Logs in as the ordinary test user, fixes the position at -7.7540, 113.2160 and opens the
     * given menu screen, so each expected Km text in the first two tests is measured from this
     * point.
     */
    private <T extends Activity> T menu(Class<T> screen) {
        login(USER, "0");
        position(-7.7540, 113.2160);
        return open(screen);
    }

    /**
     * Taps the card with the given id on the menu and returns the list of the screen of the given
     * class that the tap starts.
     */
    private RecyclerView list(Activity menu, int card, Class<? extends Activity> screen) {
        click(menu, card);
        return next(screen).findViewById(R.id.recycler);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pariwisataPlacesShowDistanceAndPictureAndOpenDetail() {
        Pariwisata menu = menu(Pariwisata.class);
        // Each row holds the menu card, the list screen and the detail screen, followed by the
        // expected name, address, description, distance text and phone of the second list row; a
        // null phone skips the phone check for that place.
        Object[][] cases = {
                {R.id.btn_hotel, Hotel.class, DetailHotel.class, "Hotel Tampiarto", "Jl. Suroyo No. 16", "Hotel di pusat kota.", "0.26Km", "0335421280"},
                {R.id.btn_wisata, DestinasiWisata.class, DetailDestinasi.class, "Museum Probolinggo", "Jl. Suroyo No. 17", "Museum sejarah kota.", "0.2Km", null},
                {R.id.btn_kuliner, Kuliner.class, DetailKuliner.class, "Soto Ayam Pak Man", "Jl. Gatot Subroto No. 9", "Soto ayam kampung.", "0.49Km", "0335771101"},
                {R.id.btn_cafe, Kafe.class, DetailCafe.class, "Kafe Pelabuhan", "Jl. Tanjung Tembaga No. 2", "Kafe dengan pemandangan laut.", "2.14Km", "0335771201"},
                {R.id.btn_kampung, KampungTematik.class, DetailKampung.class, "Kampung Batik", "Kel. Pilang", "Sentra batik khas Probolinggo.", "2.5Km", null}};
        for (Object[] c : cases) {
            // The same Pariwisata menu instance is reused for all five cards.
            RecyclerView r = list(menu, (int) c[0], (Class<Activity>) c[1]);
            assertEquals(2, rows(r));
            assertEquals(c[3], rowText(r, 1, R.id.tvnama));
            assertEquals(c[6], rowText(r, 1, R.id.tvjarak));
            assertTrue(green(row(r, 1).findViewById(R.id.tvgambar)));
            row(r, 1).performClick();
            Activity d = next((Class<Activity>) c[2]);
            // The detail fills its fields after it opens, so the name is polled until it is
            // non-empty before any field is compared; checking at once could read empty text.
            waitFor(() -> !text(d, R.id.tvnama).isEmpty());
            assertEquals(c[3], text(d, R.id.tvnama));
            assertEquals(c[4], text(d, R.id.tvalamat));
            assertEquals(c[5], text(d, R.id.tvdeskripsi));
            if (c[7] != null) assertEquals(c[7], text(d, R.id.tvtelp));
            assertTrue(green(d.findViewById(R.id.tvgambar)));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void navigationListsShowDistanceAndAskMapsForRoute() {
        // Each row holds the menu that has the card, the card, the list screen, the second row's
        // expected name and distance text, and the lat,lng pair the row should put into the
        // navigation URI.
        Object[][] cases = {
                {Pariwisata.class, R.id.btn_travel, AgenTravel.class, "Bromo Trans", "1.09Km", "-7.7610,113.2090"},
                {SubKesehatan.class, R.id.btn_bidan, BidanPraktik.class, "Bidan Nur Aini", "1.38Km", "-7.7650,113.2100"},
                {SubKesehatan.class, R.id.btn_apotek, Apotik.class, "Apotik Kimia Farma", "0.44Km", "-7.7540,113.2200"},
                {SubKesehatan.class, R.id.btn_dokter, DokterPraktik.class, "drg. Maya Sari", "0.6Km", "-7.7590,113.2140"}};
        for (Object[] c : cases) {
            // menu runs again for every case, logging in and fixing the position anew, because the
            // cases come from two different menu screens.
            RecyclerView r = list(menu((Class<Activity>) c[0]), (int) c[1], (Class<Activity>) c[2]);
            assertEquals(2, rows(r));
            assertEquals(c[3], rowText(r, 1, R.id.tvnama));
            assertEquals(c[4], rowText(r, 1, R.id.tvjarak));
            row(r, 1).performClick();
            // Tapping a row starts no screen of this app. The started Intent is read from the
            // application shadow and must be an ACTION_VIEW of google.navigation:q=lat,lng
            // addressed to the Google Maps package, for example q=-7.7610,113.2090 for the travel
            // agent.
            Intent navi = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, navi.getAction());
            assertEquals("google.navigation:q=" + c[5], navi.getDataString());
            assertEquals("com.google.android.apps.maps", navi.getComponent().getPackageName());
        }
    }

    @Test
    public void faskesOpensDetail() {
        RecyclerView r = list(menu(SubKesehatan.class), R.id.btn_rs, FasKes.class);
        assertEquals(2, rows(r));
        // The first row's name is checked but the second row is opened, so both rows are bound and
        // the click must reach the right item.
        assertEquals("RSUD Dr. Mohamad Saleh", rowText(r, 0, R.id.tvnama));
        row(r, 1).performClick();
        DetailFaskes d = next(DetailFaskes.class);
        waitFor(() -> !text(d, R.id.tvnama).isEmpty());
        assertEquals("Puskesmas Kanigaran", text(d, R.id.tvnama));
        assertEquals("Jl. Brigjen Katamso", text(d, R.id.tvalamat));
        assertEquals("0335421500", text(d, R.id.tvtelp));
        assertEquals("pkm.kanigaran@probolinggokota.go.id", text(d, R.id.tvemail));
        assertEquals("dr. Lina", text(d, R.id.tvpimpinan));
        assertEquals("1500", text(d, R.id.tvluaslahan));
        assertEquals("800", text(d, R.id.tvluasbangunan));
        assertEquals("Rawat jalan", text(d, R.id.tvlayanan));
        // The GPS field shows the coordinates as one "lat,lng" text rather than as a distance.
        assertEquals("-7.7620,113.2170", text(d, R.id.tvgps));
    }

    @Test
    public void dukcapilOpensDetail() {
        RecyclerView r = list(menu(SubKesehatan.class), R.id.btn_dukcapil, LayananDukcapil.class);
        assertEquals(2, rows(r));
        // Here the order is reversed: row 1's name is checked and row 0 is opened.
        assertEquals("Akta Kelahiran", rowText(r, 1, R.id.tvnama));
        row(r, 0).performClick();
        DetailDukcapil d = next(DetailDukcapil.class);
        waitFor(() -> !text(d, R.id.tvnama).isEmpty());
        assertEquals("Pembuatan KTP-el", text(d, R.id.tvnama));
        assertEquals("Gratis", text(d, R.id.tvbiaya));
        assertEquals("14 hari", text(d, R.id.tvwaktu));
        // trim() lets the info text carry surrounding whitespace or line breaks without failing.
        assertEquals("Membawa kartu keluarga.", text(d, R.id.tvinfo).trim());
    }

    @Test
    public void roomRsudShowsRoomCounts() {
        RecyclerView r = list(menu(SubKesehatan.class), R.id.btn_room, RoomRsud.class);
        assertEquals(2, rows(r));
        assertEquals("Anggrek", rowText(r, 0, R.id.tvruang));
        assertEquals("20 Kamar", rowText(r, 0, R.id.tvtotal));
        assertEquals("15 Kamar", rowText(r, 0, R.id.tvterisi));
        assertEquals("5 Kamar", rowText(r, 0, R.id.tvsisa));
        // The second room has no rooms left, so the zero count is covered as well.
        assertEquals("0 Kamar", rowText(r, 1, R.id.tvsisa));
    }

    @Test
    public void bpjsOpenTheirWebPages() {
        SubKesehatan menu = menu(SubKesehatan.class);
        // Both buttons are tapped on the same menu instance, and each opens its own WebView
        // screen; the shadow reports the URL of that WebView's last load.
        click(menu, R.id.btn_bpjskes);
        WebView kes = next(BpjsKesehatan.class).findViewById(R.id.webview);
        assertEquals("https://www.bpjs-kesehatan.go.id", shadowOf(kes).getLastLoadedUrl());
        click(menu, R.id.btn_bpjsker);
        WebView ker = next(BpjsKetenagakerjaan.class).findViewById(R.id.webview);
        assertEquals("https://www.bpjsketenagakerjaan.go.id", shadowOf(ker).getLastLoadedUrl());
    }

    @Test
    public void withoutPermissionOrPositionListsStillShow() {
        // position() is not called here, so fine-location permission is not granted and no last
        // known location is set.
        login(USER, "0");
        SubKesehatan menu = open(SubKesehatan.class);
        click(menu, R.id.btn_apotek);
        Apotik asked = next(Apotik.class);
        // Opening Apotik without the permission makes it request ACCESS_FINE_LOCATION first, yet
        // its two rows still load.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(asked).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(2, rows(asked.findViewById(R.id.recycler)));
        // After the grant, this test still sets no last known location, and the reopened list must
        // still show its rows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        RecyclerView r = list(menu, R.id.btn_apotek, Apotik.class);
        assertEquals(2, rows(r));
        assertEquals("Apotik Sehat", rowText(r, 0, R.id.tvnama));
    }

    @Test
    public void distanceRoundsToTheNearestTenMetres() {
        login(USER, "0");
        // at Hotel Bromo Permai, then 1004.2 m and 1005.3 m south of it
        double[][] positions = {{-7.7521, 0}, {-7.76118, 1.0}, {-7.76119, 1.01}};
        // Each entry is a latitude and the expected Km value, with the longitude fixed at
        // 113.2205. The value is appended as a double, so 0 prints as "0.0Km". 1004.2 m rounds
        // down to 1000 m and gives "1.0Km", while 1005.3 m rounds up to 1010 m and gives "1.01Km".
        for (double[] p : positions) {
            position(p[0], 113.2205);
            // Only row 0 is read, the hotel that the first position sits on; Hotel is opened fresh
            // after each move so its distances come from the new position.
            RecyclerView r = open(Hotel.class).findViewById(R.id.recycler);
            assertEquals(p[1] + "Km", rowText(r, 0, R.id.tvjarak));
        }
    }
}
