/*
 * Exercises the complaint flow against the API server: a user lists, sends and opens complaints,
 * an operator answers one from its list, and the owner rates a finished complaint. Tests switch
 * accounts by calling login again. Complaint ids "1" to "4" and list positions refer to records
 * the tests expect the server to hold. Complaints are also opened directly by id through detail,
 * which treats a filled status field as the sign that the record has arrived.
 */
package com.norraria.viewprobolinggo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class PengaduanTest extends AppTestBase {
    private RecyclerView list(Activity a) {
        return a.findViewById(R.id.recycler);
    }

    /** Glide's picture replaced the placeholder (a fade on first load, a Glide drawable from its cache). */
    private void loaded(ImageView img) {
        // Only the drawable's type is checked, not its pixels, so any drawable that is not a
        // BitmapDrawable counts as loaded.
        waitFor(() -> img.getDrawable() != null && !(img.getDrawable() instanceof BitmapDrawable));
    }

    private DetailLappengaduan detail(String id) {
        // Opens the detail straight from an Intent carrying the complaint id, skipping the list;
        // the rating tests rely on this to open several complaints in a row.
        DetailLappengaduan d = open(DetailLappengaduan.class,
                new Intent(app, DetailLappengaduan.class).putExtra("idpengaduan", id));
        waitFor(() -> !text(d, R.id.tvstatus).isEmpty());
        return d;
    }

    /**
     * Logs in as the operator and opens the detail of the given row of the operator list; callers
     * pick row 2, whose complaint is still PROSES, and row 0 for the empty-answer check.
     */
    private DetailOprpengaduan operatorDetail(int row) {
        login(OPERATOR, "1");
        ModeOperator m = open(ModeOperator.class);
        row(list(m), row).performClick();
        return next(DetailOprpengaduan.class);
    }

    @Test
    public void listsOwnComplaintsWithStatusAndPicture() {
        login(USER, "0");
        RecyclerView list = list(open(Pengaduan.class));
        // Three rows come back: row 0 is finished (SELESAI), row 2 is still PROSES, and the
        // reporter's name is shown in capitals.
        assertEquals(3, rows(list));
        assertEquals("Jalan berlubang di Jl. Panglima Sudirman", rowText(list, 0, R.id.tvjudul));
        assertEquals("SELESAI", rowText(list, 0, R.id.tvstatus));
        assertEquals("Sampah menumpuk di Pasar Baru", rowText(list, 2, R.id.tvjudul));
        assertEquals("PROSES", rowText(list, 2, R.id.tvstatus));
        assertEquals("BUDI SANTOSO", rowText(list, 2, R.id.tvpelapor));
        // Only row 0's picture is awaited, which is enough to show that the row binding requests
        // the picture.
        loaded(row(list, 0).findViewById(R.id.tvgambar));
    }

    @Test
    public void sendsComplaintWithPictureToUserAndOperatorLists() throws Exception {
        Path stored = Path.of("stubs/server/files/gambar_pengaduan/pengaduan5.jpg");
        // Deleted first so that the size check after sending can pass only if this upload wrote
        // the file.
        Files.deleteIfExists(stored);
        File png = File.createTempFile("aduan", ".png");
        png.deleteOnExit();
        // A 20x10 PNG; its width of 20 is checked later to confirm that the preview shows the
        // chosen file.
        ImageIO.write(new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB), "png", png);
        login(USER, "0");
        Pengaduan p = open(Pengaduan.class);
        click(p, R.id.btnTambah);
        InputPengaduan in = next(InputPengaduan.class);
        Spinner jenis = in.findViewById(R.id.spinJenis);
        // The complaint types load asynchronously; the spinner is ready once it holds all three,
        // with "Kebersihan" at index 1, and index 0 is then selected.
        waitFor(() -> jenis.getAdapter().getCount() == 3);
        assertEquals("Kebersihan", jenis.getAdapter().getItem(1));
        jenis.setSelection(0);
        setText(in, R.id.txtJudul, "Pohon tumbang");
        setText(in, R.id.txtDetail, "Pohon tumbang menutup Jl. Suroyo.");
        click(in, R.id.btnPilih);
        // The pick button starts an ACTION_GET_CONTENT request, and the test plays the result back
        // into InputPengaduan with the temp file's URI, as a system picker would.
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(in).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals(20, ((BitmapDrawable) ((ImageView) in.findViewById(R.id.imgGambar)).getDrawable()).getBitmap().getWidth());
        click(in, R.id.btnKirim);
        // Sending must show the success toast and finish the input screen, and the server must
        // have written a non-empty file at the expected path.
        waitForToast("Pengaduan berhasil dikirim");
        assertTrue(in.isFinishing());
        assertTrue(Files.size(stored) > 0);

        // The new complaint is appended as row 3 with status PROSES and a loaded picture; after
        // logging in as the operator it also appears as row 3 of that list, with the reporter's
        // name.
        RecyclerView mine = list(open(Pengaduan.class));
        assertEquals(4, rows(mine));
        assertEquals("Pohon tumbang", rowText(mine, 3, R.id.tvjudul));
        assertEquals("PROSES", rowText(mine, 3, R.id.tvstatus));
        loaded(row(mine, 3).findViewById(R.id.tvgambar));
        login(OPERATOR, "1");
        RecyclerView opr = list(open(ModeOperator.class));
        assertEquals(4, rows(opr));
        assertEquals("Pohon tumbang", rowText(opr, 3, R.id.tvjudul));
        assertEquals("BUDI SANTOSO", rowText(opr, 3, R.id.tvnama));
    }

    @Test
    public void rowOpensDetailWithAllFieldsAndBothPictures() {
        login(USER, "0");
        RecyclerView list = list(open(Pengaduan.class));
        // Row 1 is a finished complaint with an answer, so every field of both the report and the
        // answer can be checked, including the answer's picture; USER appears both as the
        // reporter's phone and as the user field.
        row(list, 1).performClick();
        DetailLappengaduan d = next(DetailLappengaduan.class);
        waitFor(() -> !text(d, R.id.tvjudul).isEmpty());
        assertEquals("Lampu penerangan jalan mati", text(d, R.id.tvjudul));
        assertEquals("Infrastruktur", text(d, R.id.tvjenis));
        assertEquals("Dinas Pekerjaan Umum", text(d, R.id.tvopd));
        assertEquals(USER, text(d, R.id.tvnohp));
        assertEquals("2020-02-18", text(d, R.id.tvtanggal));
        assertEquals("Lampu PJU di Jl. Suroyo mati sejak seminggu.", text(d, R.id.tvdetail));
        assertEquals("SELESAI", text(d, R.id.tvstatus));
        assertEquals("Lampu sudah diganti.", text(d, R.id.tvtanggapan));
        assertEquals("2020-02-20", text(d, R.id.tvtgltanggapan));
        assertEquals(USER, text(d, R.id.tvnohpuser));
        assertEquals("4.0", text(d, R.id.tvrating));
        loaded(d.findViewById(R.id.tvgambar));
        loaded(d.findViewById(R.id.tvgambartanggapan));
    }

    @Test
    public void operatorAnswersComplaintOfItsOffice() {
        // Row 2 of the operator list is complaint "4", which the end of the test reopens by id.
        DetailOprpengaduan d = operatorDetail(2);
        ViewPager pager = d.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("PENGADUAN", pager.getAdapter().getPageTitle(0));
        assertEquals("PELAPOR", pager.getAdapter().getPageTitle(1));
        assertEquals("TANGGAPAN", pager.getAdapter().getPageTitle(2));
        // The complaint page and the reporter page fill separately, so each is awaited before its
        // fields are read.
        waitFor(() -> !text(d, R.id.tvjudul).isEmpty());
        assertEquals("Saluran air tersumbat", text(d, R.id.tvjudul));
        assertEquals("PROSES", text(d, R.id.tvstatus));
        assertEquals("Dinas Pekerjaan Umum", text(d, R.id.tvopd));
        waitFor(() -> !text(d, R.id.tvnama).isEmpty());
        assertEquals("AGUS WIJAYA", text(d, R.id.tvnama));
        assertEquals("3574022001950003", text(d, R.id.tvnik));
        assertEquals("085711112222", text(d, R.id.tvnohp));
        pager.setCurrentItem(2);
        // The answer field is on the third page, so after moving the pager the test waits until
        // that field can be found before typing.
        waitFor(() -> d.findViewById(R.id.txtTanggapan) != null);
        setText(d, R.id.txtTanggapan, "Saluran sudah dibersihkan.");
        click(d, R.id.btnKirim);
        waitForToast("Tanggapan berhasil dikirim");

        // Reopening complaint "4" confirms that the answer was stored: the status is now SELESAI
        // and the answer date equals the JVM's current date in yyyy-MM-dd form, so the check
        // assumes the server and the JVM agree on the date.
        DetailLappengaduan after = detail("4");
        assertEquals("SELESAI", text(after, R.id.tvstatus));
        assertEquals("Saluran sudah dibersihkan.", text(after, R.id.tvtanggapan));
        assertEquals(LocalDate.now().toString(), text(after, R.id.tvtgltanggapan));
    }

    @Test
    public void ownerRatesFinishedComplaintAfterDelay() {
        login(USER, "0");
        RecyclerView list = list(open(Pengaduan.class));
        // Row 0 is the owner's finished, unrated complaint "1"; opening its detail also starts
        // RatingPengaduan, which carries the id under KEY_ID.
        row(list, 0).performClick();
        next(DetailLappengaduan.class);
        RatingPengaduan r = next(RatingPengaduan.class);
        assertEquals("1", r.getIntent().getStringExtra(DetailLappengaduan.KEY_ID));
        // Cancel leads back to the complaint list; the same RatingPengaduan object is then used
        // again to check that moving the bar updates the label to "Rating: 5.0".
        click(r, R.id.submitbatal);
        next(Pengaduan.class);
        ((RatingBar) r.findViewById(R.id.penilaian)).setRating(5);
        assertEquals("Rating: 5.0", text(r, R.id.rate));
        // Submitting stores 5 as the new rating, which reads "5.0" when complaint "1" is reopened.
        click(r, R.id.submit);
        waitForToast("Terima kasih atas penilaian anda");
        next(Pengaduan.class);
        assertEquals("5.0", text(detail("1"), R.id.tvrating));
    }

    @Test
    public void ratingOpensOnlyForOwnersUnratedFinishedComplaint() {
        // Opens complaint "1" as another account, then "2" and "3" as the owner, then "1" as the
        // owner; only the last of these may start the rating screen.
        login("085711112222", "0");
        detail("1");
        login(USER, "0");
        detail("2");
        detail("3");
        detail("1");
        // Waits for the delayed start, then takes exactly one queued Intent, for id "1"; the null
        // after it shows that no other detail queued a start.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent only = shadowOf(app).getNextStartedActivity();
        assertEquals("1", only.getStringExtra(DetailLappengaduan.KEY_ID));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void closedDetailOpensNoRating() {
        login(USER, "0");
        Intent intent = new Intent(app, DetailLappengaduan.class).putExtra("idpengaduan", "1");
        // The detail is shown once, waited on until loaded, then fully closed through pause, stop
        // and destroy before closeBeforeAnswer runs for the same Intent.
        ActivityController<DetailLappengaduan> shown = Robolectric.buildActivity(DetailLappengaduan.class, intent).setup();
        waitFor(() -> !text(shown.get(), R.id.tvstatus).isEmpty());
        shown.pause().stop().destroy();
        closeBeforeAnswer(DetailLappengaduan.class, intent);
        long end = System.currentTimeMillis() + 5000;
        // waitFor serves as a fixed five-second pause, because its condition turns true only once
        // the clock passes end; this gives any delayed rating start time to be queued before the
        // final check.
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void refusesEmptyFieldsAndReportsNoComplaints() {
        login(USER, "0");
        InputPengaduan in = open(InputPengaduan.class);
        setText(in, R.id.txtDetail, "Isi");
        // The first send fills only the detail, and the second gives a detail of two spaces; each
        // sets the error on its own field, so whitespace counts as empty.
        click(in, R.id.btnKirim);
        assertEquals("Judul Kosong", ((EditText) in.findViewById(R.id.txtJudul)).getError().toString());
        setText(in, R.id.txtJudul, "Judul");
        setText(in, R.id.txtDetail, "  ");
        click(in, R.id.btnKirim);
        assertEquals("Detail Kosong", ((EditText) in.findViewById(R.id.txtDetail)).getError().toString());
        // The input screen stays open and the list still has three complaints, so nothing was
        // sent.
        assertFalse(in.isFinishing());
        assertEquals(3, rows(list(open(Pengaduan.class))));

        DetailOprpengaduan d = operatorDetail(0);
        ((ViewPager) d.findViewById(R.id.viewpager)).setCurrentItem(2);
        waitFor(() -> d.findViewById(R.id.txtTanggapan) != null);
        // An empty operator answer sets an error on the field and shows no toast at all.
        click(d, R.id.btnKirim);
        assertEquals("Tanggapan Kosong", ((EditText) d.findViewById(R.id.txtTanggapan)).getError().toString());
        assertNull(ShadowToast.getTextOfLatestToast());

        // The session still belongs to the operator from operatorDetail, and opening the complaint
        // list for that account must show the not-found toast.
        open(Pengaduan.class);
        waitForToast("Data Tidak Ditemukan");
    }
}
