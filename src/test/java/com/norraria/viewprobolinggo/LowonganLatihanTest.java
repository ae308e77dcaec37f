/*
 * Robolectric tests for the job vacancy and training screens: the lists, the detail pages, the
 * pictures Glide loads, and training registration. Pictures are checked by colour, by drawing the
 * loaded drawable into a small bitmap and reading its centre pixel. Registration goes through the
 * training list, its detail and the form. The server keeps the first registration for the rest of
 * the test, so a second attempt is refused. Other tests cover an account with no biodata and a
 * stopped server.
 */
package com.norraria.viewprobolinggo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode makes drawing into a Bitmap produce real pixels, which picture depends on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LowonganLatihanTest extends AppTestBase {

    private <T extends Activity> T fromDashboard(int card, Class<T> screen) {
        login(USER, "0");
        click(open(MainActivity.class), card);
        return next(screen);
    }

    /** Waits for Glide's picture (faded in, or at once from its cache) and returns its centre colour. */
    private int picture(ImageView view) {
        waitFor(() -> view.getDrawable() instanceof TransitionDrawable || view.getDrawable() instanceof GlideDrawable);
        Drawable d = view.getDrawable();
        // In a cross-fade, layer 1 is the incoming picture and layer 0 is what was shown before.
        if (d instanceof TransitionDrawable) d = ((TransitionDrawable) d).getDrawable(1);
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The drawable is drawn at 8 by 8 pixels, and pixel (4, 4) is the middle of the scaled
        // picture.
        d.setBounds(0, 0, 8, 8);
        d.draw(new Canvas(b));
        return b.getPixel(4, 4);
    }

    private static boolean blue(int c) {
        // A colour counts as blue only when its blue channel exceeds twice each of the other two.
        // Pure blue (0, 0, 255) passes, while grey (128, 128, 128) fails because 128 is not above
        // 256.
        return Color.blue(c) > 2 * Color.green(c) && Color.blue(c) > 2 * Color.red(c);
    }

    private static boolean green(int c) {
        return Color.green(c) > 2 * Color.blue(c) && Color.green(c) > 2 * Color.red(c);
    }

    @Test
    public void lowonganListsOpensDetailAndPicture() {
        LowonganKerja list = fromDashboard(R.id.btn_lowongan, LowonganKerja.class);
        RecyclerView r = list.findViewById(R.id.recycler);
        assertEquals(2, rows(r));
        assertEquals("Staf Administrasi", rowText(r, 0, R.id.tvjudul));
        assertEquals("PT Sinar Probolinggo", rowText(r, 0, R.id.tvnama));
        assertEquals("2020-04-30", rowText(r, 0, R.id.tvtanggal));
        // Row 0's picture is blue and row 1's is green, so each row shows its own image rather
        // than a shared one.
        assertTrue(blue(picture(row(r, 0).findViewById(R.id.tvgambar))));
        assertTrue(green(picture(row(r, 1).findViewById(R.id.tvgambar))));

        row(r, 1).performClick();
        DetailLowongan d = next(DetailLowongan.class);
        waitFor(() -> !text(d, R.id.tvjudul).isEmpty());
        assertEquals("Teknisi Listrik", text(d, R.id.tvjudul));
        assertEquals("CV Terang Jaya", text(d, R.id.tvnama));
        assertEquals("Jl. Ahmad Yani No. 40", text(d, R.id.tvalamat));
        assertEquals("0335421002", text(d, R.id.tvtelp));
        assertEquals("2020-05-31", text(d, R.id.tvtglberlaku));
        assertEquals("Pendidikan SMK jurusan listrik.", text(d, R.id.tvdeskripsi));
        // The detail shows the same green picture as row 1, so it received the clicked row's
        // image.
        assertTrue(green(picture(d.findViewById(R.id.tvgambar))));

        click(d, R.id.tvgambar);
        // Tapping the picture opens a screen that shows it on its own, and that screen must show
        // the same green picture.
        GambarLowongan g = next(GambarLowongan.class);
        assertTrue(green(picture(g.findViewById(R.id.tvgambar))));
    }

    /** Row 0 to DetailLatihan (checked) and its Daftar to DaftarPelatihan, once the biodata shows. */
    private DaftarPelatihan daftar(LatihanKerja list) {
        row(list.findViewById(R.id.recycler), 0).performClick();
        DetailLatihan d = next(DetailLatihan.class);
        // The detail's fields fill only after its request returns.
        waitFor(() -> !text(d, R.id.tvnama).isEmpty());
        assertEquals("Pelatihan Menjahit", text(d, R.id.tvnama));
        assertEquals("2020-04-30", text(d, R.id.tvbatasdaftar));
        assertEquals("Pelatihan menjahit dasar selama 10 hari di BLK Kota Probolinggo.", text(d, R.id.tvdeskripsi));
        click(d, R.id.btn_pelatihan);
        DaftarPelatihan p = next(DaftarPelatihan.class);
        // Once the NIK field is filled, the logged-in user's biodata has loaded, so the form is
        // ready before btn_daftar is clicked.
        waitFor(() -> !text(p, R.id.tvnik).isEmpty());
        return p;
    }

    @Test
    public void latihanListsDetailsAndRegistersOnce() {
        LatihanKerja list = fromDashboard(R.id.btn_latihan, LatihanKerja.class);
        RecyclerView r = list.findViewById(R.id.recycler);
        assertEquals(2, rows(r));
        assertEquals("Pelatihan Menjahit", rowText(r, 0, R.id.tvnama));
        assertEquals("2020-04-30", rowText(r, 0, R.id.tvtanggal));
        assertEquals("Pelatihan Barista", rowText(r, 1, R.id.tvnama));

        DaftarPelatihan p = daftar(list);
        assertEquals("Pelatihan Menjahit", text(p, R.id.tvjudul));
        assertEquals("BUDI SANTOSO", text(p, R.id.tvnama));
        assertEquals("3574011203900001", text(p, R.id.tvnik));
        assertEquals("JL. PANGLIMA SUDIRMAN NO. 10", text(p, R.id.tvalamat));
        click(p, R.id.btn_daftar);
        waitForToast("Pendaftaran pelatihan berhasil");

        // After a successful registration the app starts LatihanKerja again. Registering for the
        // same training from there must be refused, because the server already holds the first
        // registration.
        click(daftar(next(LatihanKerja.class)), R.id.btn_daftar);
        waitForToast("Anda sudah terdaftar pada pelatihan ini");
        // A refused registration starts no screen.
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void accountWithoutBiodataIsRefused() {
        // This number logs in as an account with no biodata, so the form's NIK stays empty.
        login("089999999999", "0");
        // The form is opened directly with the training's id and title extras, skipping the detail
        // screen.
        DaftarPelatihan p = open(DaftarPelatihan.class, new Intent(app, DaftarPelatihan.class)
                .putExtra(DetailLatihan.KEY_ID, "1").putExtra(DetailLatihan.KEY_JUDUL, "Pelatihan Menjahit"));
        // The click comes without waiting for biodata, and the empty NIK must be refused with a
        // toast.
        click(p, R.id.btn_daftar);
        waitForToast("NIK tidak boleh kosong");
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void unreachableServerLeavesScreensQuiet() {
        login(USER, "0");
        server.stop();
        LowonganKerja l = open(LowonganKerja.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(((RecyclerView) l.findViewById(R.id.recycler)).getAdapter());
        // Only the training id is passed here. With the server stopped, the registration request
        // fails.
        DaftarPelatihan p = open(DaftarPelatihan.class, new Intent(app, DaftarPelatihan.class).putExtra(DetailLatihan.KEY_ID, "1"));
        click(p, R.id.btn_daftar);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The failed request closes the dialog without showing any toast or starting a screen.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }
}
