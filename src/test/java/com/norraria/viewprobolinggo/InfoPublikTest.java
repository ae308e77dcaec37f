/*
 * Robolectric tests for the public-information part of the app. They cover the dashboard cards,
 * the news and video tabs of the main screen, and the legal, magazine, event, office, hoax,
 * web-page and camera screens reached from the InfoPublik menu. Each test logs in, opens a screen,
 * waits for the server's rows and follows row clicks through next to a detail screen. It then
 * checks texts, loaded web addresses and Glide pictures, and most list tests expect exactly two
 * rows. The last tests cover a missing location permission, an unknown id and a server that
 * answers with an empty body.
 */
package com.norraria.viewprobolinggo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import stubs.server.ApiServer;

public class InfoPublikTest extends AppTestBase {
    /**
     * Document detail screens are expected to load the file through this embedded viewer address,
     * with the file's full address URL-encoded as its url parameter.
     */
    private static final String DOC = "https://drive.google.com/viewerng/viewer?embedded=true&url="
            + Uri.encode(Helper.BASE_URL_DOKUMEN + "contoh.pdf");

    /**
     * Logs in first so the menu screen is created with a session.
     */
    private InfoPublik menu() {
        login(USER, "0");
        return open(InfoPublik.class);
    }

    private RecyclerView list(Activity a) {
        return list(a.getWindow().getDecorView());
    }

    private RecyclerView list(View v) {
        return (RecyclerView) v.findViewById(R.id.recycler);
    }

    private <T extends Activity> T openRow(RecyclerView list, int position, Class<T> screen) {
        // row waits until the list has rows before the click happens.
        row(list, position).performClick();
        return next(screen);
    }

    private String url(Activity a) {
        // Reads the last address that loadUrl was given on the screen's WebView, as Robolectric
        // records it.
        return shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    // Glide has put the loaded picture in place: a cross-fade, or the drawable itself when cached.
    private void picture(ImageView image) {
        waitFor(() -> image.getDrawable() instanceof TransitionDrawable || image.getDrawable() instanceof GlideDrawable);
    }

    private RecyclerView tab(int position) {
        login(USER, "0");
        MainActivity main = open(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(position);
        // Idling lets the pager create the fragment for the chosen page before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The tag has the form FragmentPagerAdapter gives each page fragment, built from the pager
        // id and the page position. Position 1 is used below for news and 2 for video.
        return list(main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView());
    }

    @Test
    public void dashboardCardsOpenTheirScreens() {
        login(USER, "0");
        MainActivity main = open(MainActivity.class);
        // The two arrays pair by index: clicking cards[i] must start screens[i].
        int[] cards = {R.id.btn_infopublik, R.id.btn_layananpublik, R.id.btn_pariwisata, R.id.btn_sosialekonomi,
                R.id.btn_kesehatan, R.id.btn_pengaduan, R.id.btn_lowongan, R.id.btn_latihan, R.id.btn_perizinan};
        Class<?>[] screens = {InfoPublik.class, LayananPublik.class, Pariwisata.class, SosialEkonomi.class,
                SubKesehatan.class, Pengaduan.class, LowonganKerja.class, LatihanKerja.class, Perizinan.class};
        for (int i = 0; i < cards.length; i++) {
            click(main, cards[i]);
            // Each next call pops the intent that the click started, so the following card's check
            // sees only its own screen. asSubclass turns the Class<?> into the Activity type that
            // next needs.
            assertNotNull(next(screens[i].asSubclass(Activity.class)));
        }
    }

    @Test
    public void beritaListsNewsWithPicturesAndOpensDetail() {
        RecyclerView list = tab(1);
        assertEquals(2, rows(list));
        assertEquals("Pembangunan Jalan Lingkar Utara", rowText(list, 1, R.id.tvjudul));
        picture((ImageView) row(list, 0).findViewById(R.id.tvgambar));
        picture((ImageView) row(list, 1).findViewById(R.id.tvgambar));
        DetailBerita detail = openRow(list, 0, DetailBerita.class);
        // The detail fills from a network answer, so the title stays empty until that answer
        // arrives.
        waitFor(() -> !text(detail, R.id.tvjudul).isEmpty());
        assertEquals("Festival Seni Kota Probolinggo", text(detail, R.id.tvjudul));
        assertEquals("2020-03-01", text(detail, R.id.tvtgl));
        // trim drops the whitespace that the HTML conversion leaves around the text.
        assertEquals("Festival digelar di alun-alun selama tiga hari.", text(detail, R.id.tvdeskripsi).trim());
        Spanned html = (Spanned) ((TextView) detail.findViewById(R.id.tvdeskripsi)).getText();
        // The description is rendered from HTML, and exactly one bold or italic span is expected
        // from its markup.
        assertEquals(1, html.getSpans(0, html.length(), StyleSpan.class).length);
        picture((ImageView) detail.findViewById(R.id.tvgambar));
        // A second detail screen, built from the same intent, is destroyed before its answer
        // arrives, to check that the late answer does not break the run.
        closeBeforeAnswer(DetailBerita.class, detail.getIntent());
    }

    @Test
    public void videoListsNamesAndAddresses() {
        RecyclerView list = tab(2);
        assertEquals(2, rows(list));
        assertEquals("Wisata Kota Probolinggo", rowText(list, 1, R.id.tvnama));
        assertEquals("https://www.youtube.com/watch?v=PRB00000002", rowText(list, 1, R.id.tvurl));
        picture((ImageView) row(list, 1).findViewById(R.id.tvcover));
    }

    @Test
    public void produkHukumListsKindsThenThatKindsDocuments() {
        click(menu(), R.id.btn_jdih);
        RecyclerView kinds = list(next(ProdukHukum.class));
        assertEquals(2, rows(kinds));
        assertEquals("Peraturan Wali Kota", rowText(kinds, 1, R.id.tvjenis));
        // Tapping a kind opens DataJdih, which lists only that kind's documents.
        RecyclerView docs = list(openRow(kinds, 0, DataJdih.class));
        assertEquals(2, rows(docs));
        assertEquals("Perda Nomor 2 Tahun 2019 tentang Retribusi", rowText(docs, 1, R.id.tvnama));
        assertEquals(DOC, url(openRow(docs, 1, DetailHukum.class)));
    }

    @Test
    public void majalahOpensMagazineFile() {
        click(menu(), R.id.btn_majalah);
        RecyclerView list = list(next(Majalah.class));
        assertEquals(2, rows(list));
        assertEquals("Buletin Kota", rowText(list, 1, R.id.tvnama));
        assertEquals(DOC, url(openRow(list, 1, DetailMajalah.class)));
    }

    @Test
    public void eventOpensDetailWithTitleTextAndPicture() {
        click(menu(), R.id.btn_event);
        RecyclerView list = list(next(EventKota.class));
        assertEquals(2, rows(list));
        DetailEvent detail = openRow(list, 1, DetailEvent.class);
        waitFor(() -> !text(detail, R.id.tvjudul).isEmpty());
        assertEquals("Lomba Perahu Hias", text(detail, R.id.tvjudul));
        assertEquals("Lomba perahu hias di Pelabuhan Tanjung Tembaga.", text(detail, R.id.tvdeskripsi).trim());
        picture((ImageView) detail.findViewById(R.id.tvgambar));
    }

    @Test
    public void kantorShowsDistanceFromDeviceAndOpensWeb() {
        // The permission is granted up front so the screen can read the position; the test without
        // a grant below expects a permission request instead.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-7.7543);
        here.setLongitude(113.2159);
        here.setTime(1);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Gives the screen a last known GPS fix to use as the device position.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        click(menu(), R.id.btn_kantor);
        RecyclerView list = list(next(KantorPemerintahan.class));
        assertEquals(2, rows(list));
        // Distances are shown in kilometres with a Km suffix. The first office lies at the device
        // position, so it reads zero.
        assertEquals("0.0Km", rowText(list, 0, R.id.tvjarak));
        assertEquals("0.67Km", rowText(list, 1, R.id.tvjarak));
        assertEquals("https://probolinggokota.go.id", url(openRow(list, 1, DetailOpd.class)));
    }

    @Test
    public void isuHoaxOpensHoaxFile() {
        click(menu(), R.id.btn_hoax);
        RecyclerView list = list(next(IsuHoax.class));
        assertEquals(2, rows(list));
        assertEquals("Tidak ada pungutan untuk e-KTP", rowText(list, 1, R.id.tvjudul));
        assertEquals(DOC, url(openRow(list, 1, DetailHoax.class)));
    }

    @Test
    public void webCardsOpenTheirPagesAndCctvOpensStore() {
        InfoPublik menu = menu();
        click(menu, R.id.btn_radio);
        assertEquals(Radio.URL_RADIO, url(next(Radio.class)));
        click(menu, R.id.btn_ppid);
        assertEquals(Ppid.URL_PPID, url(next(Ppid.class)));
        click(menu, R.id.btn_kematian);
        assertEquals(SantunanKematian.URL_SANTUNAN, url(next(SantunanKematian.class)));
        click(menu, R.id.btn_cctv);
        // The CCTV card starts an outside store page rather than an app screen, so its intent is
        // popped here directly instead of through next.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.probolinggoapps2", store.getDataString());
    }

    @Test
    public void detailCctvPlaysStreamFromAdapter() {
        InfoPublik host = menu();
        ModelCctv cctv = new ModelCctv();
        cctv.setIdcctv("1");
        cctv.setNama("Alun-alun");
        cctv.setRtsp("rtsp://localhost:8554/alun");
        ArrayList<ModelCctv> cctvs = new ArrayList<>();
        cctvs.add(cctv);
        // The list is built by hand around an AdapterCctv holding one camera, so only the
        // adapter's row click is exercised, with no server list involved.
        RecyclerView list = new RecyclerView(host, null);
        list.setAdapter(new AdapterCctv(host, cctvs));
        DetailCctv detail = openRow(list, 0, DetailCctv.class);
        ShadowVideoView video = shadowOf((VideoView) detail.findViewById(R.id.videoview));
        // The detail screen must hand the row's RTSP address to the VideoView and start playback.
        assertEquals("rtsp://localhost:8554/alun", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void kantorWithoutLocationPermissionAsksForItAndStillLists() {
        click(menu(), R.id.btn_kantor);
        KantorPemerintahan kantor = next(KantorPemerintahan.class);
        // With no grant, the screen requests fine location.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(kantor).getLastRequestedPermission().requestedPermissions[0]);
        // The list still fills while the permission request is pending.
        assertEquals(2, rows(list(kantor)));
    }

    @Test
    public void listErrorsShowMessageOrLeaveListEmpty() throws Exception {
        login(USER, "0");
        // The server has no documents for this kind id, so the screen shows the not-found toast.
        DataJdih unknown = open(DataJdih.class, new Intent(app, DataJdih.class).putExtra(AdapterJdih.KEY_ID, "99"));
        waitForToast("Data Tidak Ditemukan");
        // No adapter is set when nothing is found.
        assertNull(list(unknown).getAdapter());
        server.stop();
        // Replaces the API server on the same port with one that answers every path with status
        // 200 and no body, since a length of -1 means no body is sent.
        HttpServer empty = HttpServer.create(new InetSocketAddress(8765), 0);
        empty.createContext("/", ex -> { ex.sendResponseHeaders(200, -1); ex.close(); });
        empty.start();
        try {
            IsuHoax hoax = open(IsuHoax.class);
            // The screen's progress dialog must close once the empty answer is handled, and the
            // list stays without an adapter.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertNull(list(hoax).getAdapter());
        } finally {
            empty.stop(0);
            // Restores an API server even when an assertion fails, so that stopServer after the
            // test still has a server to stop.
            server = ApiServer.start(8765);
        }
    }
}
