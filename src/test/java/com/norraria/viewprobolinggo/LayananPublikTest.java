/*
 * Robolectric tests for the public-service screens reached from the dashboard: letter and
 * water-connection tracking, web-page cards, staple prices and permits. Tracking tests go from the
 * dashboard to the LayananPublik menu, then to a form, then to a tracking screen through lacak.
 * They then wait for the server's answer to fill the views. The last two tests check two failure
 * cases: unknown numbers show a not-found toast and leave the views empty, and list screens close
 * their progress dialog when the server is stopped.
 */
package com.norraria.viewprobolinggo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LayananPublikTest extends AppTestBase {
    @Before
    public void masuk() {
        // Every test in this class runs as a logged-in user.
        login(USER, "0");
    }

    private <T extends Activity> T home(int card, Class<T> screen) {
        // Each call opens a new dashboard instance.
        click(open(MainActivity.class), card);
        return next(screen);
    }

    private <T extends Activity> T lacak(int card, Class<? extends Activity> form, int field, String nomor, Class<T> screen) {
        // Goes from the dashboard to LayananPublik, then to the card's form. The number is typed
        // into the form's field before the tracking button is tapped, and the resulting screen is
        // returned.
        click(home(R.id.btn_layananpublik, LayananPublik.class), card);
        Activity a = next(form);
        setText(a, field, nomor);
        click(a, R.id.btn_tracking);
        return next(screen);
    }

    private void web(Activity menu, int card, Class<? extends BaseWeb> screen, String url) {
        click(menu, card);
        // Each web screen is a BaseWeb whose mWebView must have loaded the screen's own URL
        // constant.
        assertEquals(url, shadowOf(next(screen).mWebView).getLastLoadedUrl());
    }

    @Test
    public void siakelShowsLetterAndTracking() {
        TrackingSiakel t = lacak(R.id.btn_siakel, Siakel.class, R.id.TextNotracking, "SKL2020030001", TrackingSiakel.class);
        // Waits on the name because the header fills only after the server answers.
        waitFor(() -> text(t, R.id.tvnama).equals("BUDI SANTOSO"));
        assertEquals("Surat Keterangan Domisili", text(t, R.id.tvjudul));
        assertEquals("470/012/425.101.1/2020", text(t, R.id.tvnosurat));
        assertEquals("2020-03-07", text(t, R.id.tvtgl));
        RecyclerView list = t.findViewById(R.id.recycler);
        assertEquals(2, rows(list));
        assertEquals("Berkas diterima dan diverifikasi", rowText(list, 0, R.id.tvpesan));
        // Rows show their dates as day/month/year, while the header's date above keeps the
        // year-first form.
        assertEquals("07/03/2020", rowText(list, 0, R.id.tvtgl));
        assertEquals("Selesai Proses", rowText(list, 0, R.id.tvstatus));
        assertEquals("08/03/2020", rowText(list, 1, R.id.tvtgl));
        assertEquals("Dalam Proses", rowText(list, 1, R.id.tvstatus));
        assertEquals("Hadi Prasetyo", rowText(list, 1, R.id.tvnamapetugas));
    }

    @Test
    public void pdamShowsConnection() {
        TrackingPdam t = lacak(R.id.btn_pdam, Pdam.class, R.id.TextSambungan, "0101230002", TrackingPdam.class);
        waitFor(() -> text(t, R.id.tvnama).equals("AGUS WIJAYA"));
        assertEquals("0101230002", text(t, R.id.tvnosamb));
        assertEquals("JL. BROMO NO. 21", text(t, R.id.tvalamat));
        assertEquals("BELUM BAYAR", text(t, R.id.tvstatus));
    }

    @Test
    public void layananCardsOpenWebPages() {
        LayananPublik m = home(R.id.btn_layananpublik, LayananPublik.class);
        // The same menu instance is reused for every card, because opening the next screen does
        // not finish it.
        web(m, R.id.btn_lpse, Lpse.class, Lpse.URL_LPSE);
        web(m, R.id.btn_sirup, Sirup.class, Sirup.URL_SIRUP);
        web(m, R.id.btn_sikap, Sikap.class, Sikap.URL_SIKAP);
        web(m, R.id.btn_pajak, Djp.class, Djp.URL_DJP);
        web(m, R.id.btn_pbb, Pbb.class, Pbb.URL_PBB);
        web(m, R.id.btn_samsat, Samsat.class, Samsat.URL_SAMSAT);
    }

    @Test
    public void sosialEkonomiOpensPagesAndStaplePrices() {
        SosialEkonomi m = home(R.id.btn_sosialekonomi, SosialEkonomi.class);
        web(m, R.id.btn_lemeleh, LemelehCom.class, LemelehCom.URL_LEMELEH);
        web(m, R.id.btn_bayuangga, BayuanggaCom.class, BayuanggaCom.URL_BAYUANGGA);
        click(m, R.id.btn_bahan);
        // After the two web pages, the staple-price card opens a list whose rows carry name,
        // price, market and date.
        RecyclerView list = next(BahanPokok.class).findViewById(R.id.recycler);
        assertEquals(2, rows(list));
        assertEquals("Gula Pasir", rowText(list, 1, R.id.tvnama));
        assertEquals("14000", rowText(list, 1, R.id.tvharga));
        assertEquals("Pasar Wonoasih", rowText(list, 1, R.id.tvpasar));
        assertEquals("2020-03-09", rowText(list, 1, R.id.tvtanggal));
    }

    @Test
    public void perizinanListsAndOpensDetail() {
        RecyclerView list = home(R.id.btn_perizinan, Perizinan.class).findViewById(R.id.recycler);
        assertEquals(2, rows(list));
        assertEquals("Izin Mendirikan Bangunan", rowText(list, 0, R.id.tvnama));
        row(list, 1).performClick();
        DetailPerizinan d = next(DetailPerizinan.class);
        // The detail screen loads the clicked permit by itself, so the test waits for the second
        // permit's name before reading the other fields.
        waitFor(() -> text(d, R.id.tvnama).equals("Surat Izin Usaha Perdagangan"));
        assertEquals("Gratis", text(d, R.id.tvbiaya));
        assertEquals("3 hari", text(d, R.id.tvwaktu));
        assertEquals("Membawa KTP dan NPWP.", text(d, R.id.tvinfo));
    }

    @Test
    public void unknownNumbersShowNothingFound() {
        TrackingSiakel s = lacak(R.id.btn_siakel, Siakel.class, R.id.TextNotracking, "SKL0000", TrackingSiakel.class);
        waitForToast("Data Tidak Ditemukan");
        assertEquals("", text(s, R.id.tvnama));
        assertNull(((RecyclerView) s.findViewById(R.id.recycler)).getAdapter());
        // waitForToast compares only the latest toast, and both lookups expect the same text. The
        // reset keeps the second wait from passing on the first toast.
        ShadowToast.reset();
        TrackingPdam p = lacak(R.id.btn_pdam, Pdam.class, R.id.TextSambungan, "9999", TrackingPdam.class);
        waitForToast("Data Tidak Ditemukan");
        assertEquals("", text(p, R.id.tvnama));
    }

    @Test
    public void listsWithoutServerCloseTheirDialog() {
        server.stop();
        for (Class<? extends BaseApp> c : List.of(BahanPokok.class, Perizinan.class)) {
            RecyclerView list = open(c).findViewById(R.id.recycler);
            // With the server stopped, each screen's request fails, so its dialog must close while
            // the list keeps no adapter.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertNull(list.getAdapter());
        }
    }
}
