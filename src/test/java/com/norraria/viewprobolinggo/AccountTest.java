/*
 * Robolectric tests that drive the account screens end to end: login, registration, password
 * reset, number change by SMS code, password change, profile, notifications, operator access and
 * the session. They use helpers from AppTestBase such as open, next, click, setText and a server
 * object whose lastOtp gives the issued code. Local helpers sign in, walk to the settings screen
 * and check refusals. The sms helper builds a raw 3GPP message and broadcasts it, so OtpNomor
 * reads its code as it would on a device.
 */
package com.norraria.viewprobolinggo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Telephony;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTestBase {
    /**
     * Fills in the number and password on a new LoginActivity and presses login; the caller checks
     * what follows.
     */
    private Activity signIn(String nohp, String pass) {
        LoginActivity l = open(LoginActivity.class);
        setText(l, R.id.txtNohp, nohp);
        setText(l, R.id.txtPassword, pass);
        click(l, R.id.btnLogin);
        return l;
    }

    /**
     * Signs in again on every call, so a test can switch accounts midway, as
     * operatorCardOnlyForOperators does.
     */
    private Pengaturan pengaturan(String nohp, String pass) {
        signIn(nohp, pass);
        shadowOf(next(MainActivity.class)).clickMenuItem(R.id.action_pengaturan);
        return next(Pengaturan.class);
    }

    private String started() {
        // getNextStartedActivity removes the intent it returns, so two calls in a row look at two
        // different launches.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    private Map<String, String> session() {
        return new SessionManager(app).getUserDetails();
    }

    private void refused(Activity a, int id) {
        // A refusal means the field shows an error and no activity was started; peek leaves the
        // queue as it is.
        assertNotNull(((EditText) a.findViewById(id)).getError());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    private void back(Activity a) {
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Dilarang menggunakan tombol back"));
    }

    private OtpNomor otpNomor(String baru) {
        click(pengaturan(USER, "rahasia"), R.id.btn_ganti_nomor);
        GantiNomor g = next(GantiNomor.class);
        setText(g, R.id.txtNohpbaru, baru);
        click(g, R.id.btnProses);
        // The permissions are granted before OtpNomor is reached, so that screen can read incoming
        // SMS.
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS);
        return next(OtpNomor.class);
    }

    // Delivers an SMS (GSM deliver PDU, 7-bit text) as the radio would.
    private String sms(Activity a, String from, String body) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        // The leading character of from is dropped and F is appended when the remaining digit
        // count is odd; for example, "+620000000000" has 13 characters, leaving 12 digits and no
        // pad.
        String d = from.substring(1) + (from.length() % 2 == 0 ? "F" : "");
        // The third byte is the digit count, one less than the length of from: 12 in that example.
        o.writeBytes(new byte[] {0, 4, (byte) (from.length() - 1), (byte) 0x91});
        // Each pair is parsed as hex with its two digits swapped, so "62" becomes the byte 0x26.
        for (int i = 0; i < d.length(); i += 2) o.write(Integer.parseInt("" + d.charAt(i + 1) + d.charAt(i), 16));
        // The last byte of this header is body.length(), the number of characters that follow.
        o.writeBytes(new byte[] {0, 0, 2, 0x30, (byte) 0x90, 1, 0, 0, 0, (byte) body.length()});
        // Packs the 7-bit characters into an accumulator and writes each full byte. After the
        // first character 7 bits are pending; the second adds 7 more for 14, one byte is written
        // and 6 bits remain.
        int acc = 0, bits = 0;
        for (char c : body.toCharArray()) {
            acc |= c << bits;
            // write(int) keeps only the low 8 bits, so shifting acc right by 8 after each write
            // brings the next pending bits down.
            for (bits += 7; bits >= 8; bits -= 8, acc >>>= 8) o.write(acc);
        }
        // Writes the last partial byte, whose unused high bits are zero.
        if (bits > 0) o.write(acc);
        app.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[] {o.toByteArray()}).putExtra("format", "3gpp"));
        waitFor(() -> true);
        // The result is what OtpNomor put into its code field after the broadcast.
        return text(a, R.id.txtKodeOtp);
    }

    @Test
    public void startOpensLoginOrHomeWithMenu() {
        // Without a session, opening MainActivity finishes it and starts LoginActivity.
        assertTrue(open(MainActivity.class).isFinishing());
        assertEquals(LoginActivity.class.getName(), started());
        login(USER, "0");
        MainActivity m = open(MainActivity.class);
        ViewPager pager = m.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        String[] tabs = {"DASHBOARD", "BERITA", "VIDEO"};
        for (int i = 0; i < 3; i++) assertEquals(tabs[i], pager.getAdapter().getPageTitle(i));
        // Each menu item launches its own screen; started() consumes each launch, so every
        // assertion sees only the latest one.
        shadowOf(m).clickMenuItem(R.id.action_notifikasi);
        assertEquals(Notifikasi.class.getName(), started());
        shadowOf(m).clickMenuItem(R.id.action_pengaturan);
        assertEquals(Pengaturan.class.getName(), started());
        shadowOf(m).clickMenuItem(R.id.action_pencarian);
        assertNotNull(next(Pencarian.class).findViewById(R.id.toolbar));
    }

    @Test
    public void loginKeepsSessionOrRefuses() {
        LoginActivity l = open(LoginActivity.class);
        // Checks run in order: an empty number is refused first, then an empty password; a wrong
        // password gives a toast, and only the right one reaches MainActivity and stores the
        // number as the username.
        click(l, R.id.btnLogin);
        refused(l, R.id.txtNohp);
        setText(l, R.id.txtNohp, USER);
        click(l, R.id.btnLogin);
        refused(l, R.id.txtPassword);
        signIn(USER, "salah");
        waitForToast("Username atau password salah");
        signIn(USER, "rahasia");
        next(MainActivity.class);
        assertEquals(USER, session().get("keyusername"));
    }

    @Test
    public void registrationCreatesAccount() {
        LoginActivity l = open(LoginActivity.class);
        setText(l, R.id.txtNohp, "089900001111");
        // The typed number is carried through CekNik into Biodata, next to the NIK that passed the
        // check.
        click(l, R.id.btnDaftar);
        CekNik c = next(CekNik.class);
        // An empty NIK gives a toast instead of a field error and starts nothing.
        click(c, R.id.btnProses);
        assertEquals("No NIK tidak boleh kosong", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());
        back(c);
        setText(c, R.id.textNik, "3574099999999999");
        click(c, R.id.btnProses);
        waitForToast("Data tidak ditemukan");
        setText(c, R.id.textNik, "3574035508000004");
        click(c, R.id.btnProses);
        Biodata b = next(Biodata.class);
        assertEquals("3574035508000004", text(b, R.id.tvnik));
        assertEquals("089900001111", text(b, R.id.tvnohp));
        // The name is filled in after a delay, hence the wait.
        waitFor(() -> text(b, R.id.tvnama).equals("DEWI LESTARI"));
        setText(b, R.id.txtPassword1, "baru123");
        setText(b, R.id.txtPassword2, "baru123");
        click(b, R.id.btnDaftar);
        DaftarSukses s = next(DaftarSukses.class);
        back(s);
        // DaftarSukses ignores back and leads to login, where the new account can then sign in.
        click(s, R.id.btnToHome);
        assertEquals(LoginActivity.class.getName(), started());
        signIn("089900001111", "baru123");
        next(MainActivity.class);
    }

    @Test
    public void lupaPasswordResetsWithOtp() {
        LoginActivity l = open(LoginActivity.class);
        click(l, R.id.btnLupa);
        refused(l, R.id.txtNohp);
        setText(l, R.id.txtNohp, USER);
        click(l, R.id.btnLupa);
        OtpLupa o = next(OtpLupa.class);
        assertEquals(USER, text(o, R.id.viewNohp));
        // Each press is refused on the first empty field, in the order OTP, then both passwords,
        // and that field is then filled with "0000".
        int[] fields = {R.id.txtKodeOtp, R.id.tvPass1, R.id.tvPass2};
        for (int f : fields) {
            click(o, R.id.btnLanjutkan);
            refused(o, f);
            setText(o, f, "0000");
        }
        // With all fields set, the placeholder OTP is rejected; the real code then sets the
        // password to "0000", which signs in.
        click(o, R.id.btnLanjutkan);
        waitForToast("Kode OTP salah");
        setText(o, R.id.txtKodeOtp, server.lastOtp(USER));
        click(o, R.id.btnLanjutkan);
        next(LoginActivity.class);
        signIn(USER, "0000");
        next(MainActivity.class);
    }

    @Test
    public void gantiNomorMovesAccountWithSmsCode() {
        OtpNomor o = otpNomor("089922223333");
        assertEquals("089922223333", text(o, R.id.viewNohpbaru));
        String code = server.lastOtp("089922223333");
        // The code travels only in the SMS text, and the screen must copy it into its code field.
        assertEquals(code, sms(o, "+620000000000", "Kode OTP View Probolinggo 2020 anda: " + code));
        click(o, R.id.btnProses);
        next(LoginActivity.class);
        signIn("089922223333", "rahasia");
        next(MainActivity.class);
    }

    @Test
    public void gantiNomorWrongCodeFailsAndKeepsNumber() {
        OtpNomor o = otpNomor("089922223333");
        setText(o, R.id.txtKodeOtp, "0000");
        // A wrong code shows a failure toast and starts nothing, and the old number still signs
        // in.
        click(o, R.id.btnProses);
        waitForToast("Proses Gagal");
        assertNull(shadowOf(app).peekNextStartedActivity());
        signIn(USER, "rahasia");
        next(MainActivity.class);
    }

    @Test
    public void gantiPasswordChecksOldOne() {
        click(pengaturan(USER, "rahasia"), R.id.btn_ganti);
        GantiPassword g = next(GantiPassword.class);
        setText(g, R.id.txtPasslama, "salah");
        setText(g, R.id.txtPassbaru, "rahasia9");
        // A wrong old password keeps the screen open; the right one closes it, and after that the
        // new password works.
        click(g, R.id.btnSimpan);
        waitForToast("Password lama salah");
        assertFalse(g.isFinishing());
        setText(g, R.id.txtPasslama, "rahasia");
        click(g, R.id.btnSimpan);
        waitFor(g::isFinishing);
        signIn(USER, "rahasia9");
        next(MainActivity.class);
    }

    @Test
    public void profileTentangAndLogout() {
        Pengaturan p = pengaturan(USER, "rahasia");
        click(p, R.id.btn_profile);
        ProfileMember m = next(ProfileMember.class);
        assertEquals("BIODATA", ((ViewPager) m.findViewById(R.id.viewpager)).getAdapter().getPageTitle(0));
        // The first profile page, titled BIODATA, shows the name, address and NIK of the signed-in
        // user.
        waitFor(() -> text(m, R.id.tvnama).equals("BUDI SANTOSO"));
        assertEquals("JL. PANGLIMA SUDIRMAN NO. 10", text(m, R.id.tvalamat));
        assertEquals("3574011203900001", text(m, R.id.tvnik));
        click(p, R.id.btn_tentang);
        TentangView t = next(TentangView.class);
        waitFor(() -> text(t, R.id.ketinfo).contains("aplikasi layanan informasi publik"));
        click(p, R.id.btn_logout);
        next(LoginActivity.class);
        // Logout clears the login flag as well as sending the user back to login.
        assertFalse(new SessionManager(app).isLoggedIn());
    }

    @Test
    public void notifikasiListAndDetail() {
        signIn(USER, "rahasia");
        shadowOf(next(MainActivity.class)).clickMenuItem(R.id.action_notifikasi);
        RecyclerView list = next(Notifikasi.class).findViewById(R.id.recycler);
        // Two notifications are listed, and tapping the first opens its detail with title, date
        // and text.
        assertEquals(2, rows(list));
        assertEquals("Pendaftaran pelatihan dibuka", rowText(list, 1, R.id.maintextjudul));
        row(list, 0).performClick();
        DetailNotifikasi d = next(DetailNotifikasi.class);
        waitFor(() -> text(d, R.id.tvjudul).equals("Pengaduan anda telah ditanggapi"));
        assertEquals("2020-03-05", text(d, R.id.tvtgl));
        assertEquals("Pengaduan Jalan berlubang sudah ditanggapi petugas.", text(d, R.id.tvdetail));
    }

    @Test
    public void operatorCardOnlyForOperators() {
        // An operator account sees three rows in ModeOperator.
        click(pengaturan(OPERATOR, "operator"), R.id.btn_operator);
        RecyclerView list = next(ModeOperator.class).findViewById(R.id.recycler);
        assertEquals(3, rows(list));
        assertEquals("Saluran air tersumbat", rowText(list, 2, R.id.tvjudul));
        // A normal user gets a toast and no new screen.
        click(pengaturan(USER, "rahasia"), R.id.btn_operator);
        assertEquals("Anda tidak dapat mengakses menu ini", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void sessionKeysAndLogout() {
        signIn(OPERATOR, "operator");
        MainActivity m = next(MainActivity.class);
        assertEquals(OPERATOR, session().get("keyusername"));
        // The operator value "1" is stored in the session and passed to settings as the OPERATOR
        // extra.
        assertEquals("1", session().get("keyoperator"));
        shadowOf(m).clickMenuItem(R.id.action_pengaturan);
        assertEquals("1", shadowOf(app).getNextStartedActivity().getStringExtra("OPERATOR"));
        new SessionManager(app).logout();
        assertNull(session().get("keyusername"));
        assertEquals(LoginActivity.class.getName(), started());
        // After logout the session username is null, and MainActivity again finishes on open.
        assertTrue(open(MainActivity.class).isFinishing());
    }

    @Test
    public void otpCodeIsLastFourDigitGroupFromFilteredSender() {
        OtpNomor o = otpNomor("089922223333");
        String from = "+620000000000";
        // Only messages from the expected sender are read, and the last group of exactly four
        // digits wins. That gives 5678 in the first text and 4321 past the five- and three-digit
        // groups. The field stays 4321 for another sender and is cleared when no standalone
        // four-digit group exists.
        assertEquals("5678", sms(o, from, "Kode 1234 atau 5678"));
        assertEquals("4321", sms(o, from, "1234 56789 4321 123"));
        assertEquals("4321", sms(o, "+620000000001", "Kode 9999"));
        assertEquals("", sms(o, from, "Kode 12345 abc1234"));
    }
}
