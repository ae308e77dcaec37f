// Stands in for the app's PHP web API, whose server can't be had here: JDK only, the rows come from
// seed.txt and are kept in memory. Run from the repo root: java stubs/server/ApiServer.java [port] [seedfile]
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {
    public static final int DEFAULT_PORT = 8765;
    public static final String DEFAULT_SEED = "stubs/server/seed.txt";

    // endpoint, answer shape (L list, D detail), table, filters "param=column" (or "name" for both)
    private static final String READS = """
            data_bahan_pokok L bahan
            detail_nik D penduduk nik=NIK
            data_hukum L hukum jenis
            data_berita L berita
            detail_berita D berita idberita
            detail_pengaduan D pengaduan idpengaduan
            data_pengaduan L pengaduan username
            data_jenis_pengaduan L jenis_pengaduan
            data_pelatihan L pelatihan
            detail_pelatihan D pelatihan idpelatihan
            data_lowongan L lowongan
            detail_lowongan D lowongan idlowongan
            informasi_notifikasi L notifikasi nohp
            detail_notifikasi D notifikasi nohp idnotif
            data_majalah L majalah
            tentang_view D tentang
            data_siakel D siakel notracking=uniksurat
            data_tracking_siakel L tracking_siakel notracking=uniksurat
            data_video L video
            data_jdih L jdih
            data_event L event
            detail_event D event idevent
            data_opd L opd
            data_hoax L hoax
            data_hotel L hotel
            detail_hotel D hotel idhotel
            data_destinasi L destinasi
            detail_destinasi D destinasi iddestinasi
            data_travel L travel
            data_kuliner L kuliner
            detail_kuliner D kuliner idkuliner
            data_kafe L kafe
            detail_kafe D kafe idkafe
            data_kampung L kampung
            detail_kampung D kampung idkampung
            data_faskes L faskes
            detail_faskes D faskes idfaskes
            data_bidan L bidan
            data_apotik L apotik
            data_dokter L dokter
            data_dukcapil L dukcapil
            detail_dukcapil D dukcapil idlayanan
            data_perizinan L perizinan
            detail_perizinan D perizinan idlayanan
            tracking_pdam D pdam nosamb
            """;

    private final Map<String, String[]> reads = new HashMap<>();
    private final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
    private final Map<String, String> lastOtp = new HashMap<>(), pendingOtp = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Path files;
    private final HttpServer server;

    public ApiServer(int port, Path seed) throws IOException {
        for (String line : READS.split("\n")) {
            String[] f = line.trim().split(" ");
            if (f.length >= 3) reads.put(f[0], f);
        }
        load(seed);
        files = seed.toAbsolutePath().getParent().resolve("files").normalize();
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", this::handle);
    }

    public static ApiServer start(int port) throws IOException {
        return start(port, Path.of(DEFAULT_SEED));
    }

    public static ApiServer start(int port, Path seed) throws IOException {
        ApiServer s = new ApiServer(port, seed);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized String lastOtp(String nohp) {
        return lastOtp.get(nohp);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path seed = Path.of(args.length > 1 ? args[1] : DEFAULT_SEED);
        start(port, seed);
        System.out.println("ApiServer: http://localhost:" + port + "/ (seed " + seed + ")");
    }

    private void load(Path seed) throws IOException {
        List<Map<String, String>> rows = null;
        String[] cols = null;
        for (String line : Files.readAllLines(seed, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            if (line.startsWith("[")) {
                rows = rows(line.substring(1, line.indexOf(']')).trim());
                cols = null;
                continue;
            }
            String[] f = line.split("\\|", -1);
            if (cols == null) { cols = f; continue; }
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < cols.length; i++) row.put(cols[i].trim(), i < f.length ? f[i].trim() : "");
            rows.add(row);
        }
    }

    private List<Map<String, String>> rows(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    private Map<String, String> find(String table, String col, String value) {
        for (Map<String, String> r : rows(table)) if (value != null && value.equals(r.get(col))) return r;
        return null;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.matches("(gambar|gambar_pengaduan|dokumen)/[^/]+")) {
                Path f = files.resolve(path).normalize();
                if (!f.startsWith(files) || !Files.isRegularFile(f)) {
                    send(ex, 404, "text/plain; charset=utf-8", "File tidak ditemukan");
                } else {
                    String n = f.getFileName().toString().toLowerCase();
                    String type = n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                            : n.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
                    send(ex, 200, type, Files.readAllBytes(f));
                }
            } else if (path.endsWith(".php")) {
                String host = ex.getRequestHeaders().getFirst("Host");
                if (host == null) host = "localhost:" + server.getAddress().getPort();
                String json = api(path.substring(0, path.length() - 4), params(ex), host);
                if (json == null) send(ex, 404, "application/json; charset=utf-8", answer(false, "Endpoint tidak dikenal"));
                else send(ex, 200, "application/json; charset=utf-8", json);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "Not Found");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", answer(false, "Kesalahan server: " + e));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0 && (type == null || type.toLowerCase().contains("x-www-form-urlencoded")))
            form(new String(body, StandardCharsets.UTF_8), p);
        return p;
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            p.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private String api(String name, Map<String, String> p, String host) {
        String[] spec = reads.get(name);
        if (spec != null) return read(spec, p, host);
        switch (name) {
            case "biodata_user": {
                Map<String, String> u = find("akun", "username", p.get("username"));
                List<Map<String, String>> out = new ArrayList<>();
                if (u != null) {
                    Map<String, String> reg = find("penduduk", "NIK", u.get("nik"));
                    Map<String, String> r = new LinkedHashMap<>();
                    r.put("nama", reg == null ? "" : reg.get("NAMA_LGKP"));
                    r.put("alamat", reg == null ? "" : reg.get("ALAMAT"));
                    r.put("nik", u.get("nik"));
                    r.put("username", u.get("username"));
                    out.add(r);
                }
                return detail(out);
            }
            case "operator_pengaduan": {
                Map<String, String> u = find("akun", "username", p.get("username"));
                List<Map<String, String>> out = new ArrayList<>();
                if (u != null && "1".equals(u.get("operator")))
                    for (Map<String, String> r : rows("pengaduan")) if (u.get("opd").equals(r.get("opd"))) out.add(r);
                return list(out);
            }
            case "data_room_rsud": {
                List<Map<String, String>> out = rows("room_rsud");
                return out.isEmpty() ? "{\"kode\":\"404\",\"pesan\":\"Data Tidak Ditemukan\",\"data\":[]}"
                        : "{\"kode\":\"200\",\"pesan\":\"Data Ditemukan\",\"data\":" + array(out) + "}";
            }
            case "login": {
                Map<String, String> u = find("akun", "username", p.get("username"));
                boolean ok = u != null && u.get("password").equals(p.get("password"));
                return answer(ok, ok ? "Login berhasil" : "Username atau password salah", "operator", ok ? u.get("operator") : "0");
            }
            case "lupa_password": {
                String nohp = p.get("nohp");
                if (find("akun", "username", nohp) == null) return answer(false, "Nomor HP tidak terdaftar");
                otp(nohp);
                return answer(true, "Kode OTP telah dikirim ke " + nohp);
            }
            case "otp_lupa": {
                String nohp = p.get("nohp"), pass = p.get("pass1");
                Map<String, String> u = find("akun", "username", nohp);
                if (u == null || !codeOk(nohp, p.get("kodeotp"))) return answer(false, "Kode OTP salah");
                if (blank(pass)) return answer(false, "Password tidak boleh kosong");
                if (!pass.equals(p.get("pass2"))) return answer(false, "Password tidak sama");
                u.put("password", pass);
                pendingOtp.remove(nohp);
                return answer(true, "Password berhasil diubah, silahkan login");
            }
            case "daftar_user": {
                String nik = p.get("nik"), nohp = p.get("nohp"), pass = p.get("password");
                if (find("penduduk", "NIK", nik) == null) return answer(false, "NIK tidak terdaftar");
                if (blank(nohp)) return answer(false, "Nomor HP tidak boleh kosong");
                if (find("akun", "username", nohp) != null) return answer(false, "Nomor HP sudah terdaftar");
                if (blank(pass)) return answer(false, "Password tidak boleh kosong");
                rows("akun").add(row("username", nohp, "password", pass, "nik", nik, "operator", "0", "opd", ""));
                return answer(true, "Pendaftaran berhasil, silahkan login");
            }
            case "ganti_password": {
                Map<String, String> u = find("akun", "username", p.get("username"));
                if (u == null || !u.get("password").equals(p.get("passlama"))) return answer(false, "Password lama salah");
                if (blank(p.get("passbaru"))) return answer(false, "Password baru tidak boleh kosong");
                u.put("password", p.get("passbaru"));
                return answer(true, "Password berhasil diubah");
            }
            case "ganti_nomor":
            case "otp_ganti_nomor": {
                String lama = p.get("nohplama"), baru = p.get("nohpbaru");
                Map<String, String> u = find("akun", "username", lama);
                if (u == null) return answer(false, "Nomor HP lama tidak terdaftar");
                if (blank(baru)) return answer(false, "Nomor HP baru tidak boleh kosong");
                if (find("akun", "username", baru) != null) return answer(false, "Nomor HP baru sudah terdaftar");
                if (name.equals("ganti_nomor")) {
                    otp(baru);
                    return answer(true, "Kode OTP telah dikirim ke " + baru);
                }
                if (!codeOk(baru, p.get("kodeotp"))) return answer(false, "Kode OTP salah");
                for (List<Map<String, String>> t : tables.values())
                    for (Map<String, String> r : t)
                        for (String col : new String[] {"username", "nohp"}) if (lama.equals(r.get(col))) r.put(col, baru);
                pendingOtp.remove(baru);
                return answer(true, "Nomor HP berhasil diubah, silahkan login");
            }
            case "daftar_pelatihan": {
                String id = p.get("idpelatihan"), nik = p.get("nik");
                if (find("pelatihan", "idpelatihan", id) == null) return answer(false, "Pelatihan tidak ditemukan");
                if (blank(nik)) return answer(false, "NIK tidak boleh kosong");
                for (Map<String, String> r : rows("peserta"))
                    if (id.equals(r.get("idpelatihan")) && nik.equals(r.get("nik"))) return answer(false, "Anda sudah terdaftar pada pelatihan ini");
                rows("peserta").add(row("idpelatihan", id, "nik", nik));
                return answer(true, "Pendaftaran pelatihan berhasil");
            }
            case "input_pengaduan": {
                String user = p.getOrDefault("username", ""), jenis = p.getOrDefault("jenis", ""), opd = p.get("opd");
                if (blank(p.get("judul")) || blank(p.get("detail"))) return answer(false, "Judul dan detail pengaduan harus diisi");
                int id = 0;
                for (Map<String, String> r : rows("pengaduan")) id = Math.max(id, Integer.parseInt(r.get("idpengaduan")));
                id++;
                String gambar = "";
                if (!blank(p.get("gambar"))) {
                    gambar = "pengaduan" + id + ".jpg";
                    try {
                        String b64 = p.get("gambar").replaceAll("^.*,|[\\r\\n]", "").replace(' ', '+');
                        byte[] img = Base64.getDecoder().decode(b64);
                        if (img.length == 0) throw new IllegalArgumentException();
                        Files.createDirectories(files.resolve("gambar_pengaduan"));
                        Files.write(files.resolve("gambar_pengaduan").resolve(gambar), img);
                    } catch (IllegalArgumentException | IOException e) {
                        return answer(false, "Gambar tidak valid");
                    }
                }
                if (blank(opd)) {
                    Map<String, String> j = find("jenis_pengaduan", "jenis", jenis);
                    opd = j == null ? "" : j.get("opd");
                }
                Map<String, String> u = find("akun", "username", user);
                Map<String, String> reg = u == null ? null : find("penduduk", "NIK", u.get("nik"));
                String nama = reg == null ? user : reg.get("NAMA_LGKP"), today = LocalDate.now().toString();
                rows("pengaduan").add(row("idpengaduan", "" + id, "id_pengaduan", "" + id, "judul", p.get("judul").trim(),
                        "jenis", jenis, "opd", opd, "nohp", user, "username", user, "pelapor", nama, "nama", nama,
                        "gambar", gambar, "tanggal", today, "tgl", today, "detail", p.get("detail").trim(), "status", "PROSES",
                        "tanggapan", "", "tgltanggapan", "", "rating", "0", "gbrtanggapan", ""));
                return answer(true, "Pengaduan berhasil dikirim", "idpengaduan", "" + id);
            }
            case "proses_tanggapan": {
                Map<String, String> r = find("pengaduan", "idpengaduan", p.get("idpengaduan"));
                if (r == null) return answer(false, "Pengaduan tidak ditemukan");
                if (blank(p.get("tanggapan"))) return answer(false, "Tanggapan tidak boleh kosong");
                r.put("tanggapan", p.get("tanggapan"));
                r.put("status", "SELESAI");
                r.put("tgltanggapan", LocalDate.now().toString());
                return answer(true, "Tanggapan berhasil dikirim");
            }
            case "proses_rating": {
                Map<String, String> r = find("pengaduan", "idpengaduan", p.get("idpengaduan"));
                if (r == null) return answer(false, "Pengaduan tidak ditemukan");
                if (blank(p.get("rating"))) return answer(false, "Rating tidak boleh kosong");
                r.put("rating", p.get("rating").trim());
                return answer(true, "Terima kasih atas penilaian anda");
            }
            default:
                return null;
        }
    }

    private String read(String[] spec, Map<String, String> p, String host) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : rows(spec[2])) {
            boolean ok = true;
            for (int i = 3; i < spec.length; i++) {
                String[] f = spec[i].split("=");
                String v = p.get(f[0]);
                ok &= v != null && v.equals(r.get(f[f.length - 1]));
            }
            if (!ok) continue;
            Map<String, String> row = new LinkedHashMap<>(r);
            if (spec[2].equals("video")) row.put("cover", "http://" + host + "/gambar/" + r.get("cover"));
            out.add(row);
        }
        return spec[1].equals("L") ? list(out) : detail(out);
    }

    private void otp(String nohp) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        lastOtp.put(nohp, code);
        pendingOtp.put(nohp, code);
        System.out.println("OTP for " + nohp + ": " + code);
    }

    private boolean codeOk(String nohp, String code) {
        String want = pendingOtp.get(nohp);
        return want != null && code != null && want.equals(code.trim());
    }

    private static Map<String, String> row(String... kv) {
        Map<String, String> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return r;
    }

    private static String list(List<Map<String, String>> rows) {
        if (rows.isEmpty()) return answer(false, "Data Tidak Ditemukan");
        return "{\"result\":\"true\",\"msg\":\"Data Ditemukan\",\"data\":" + array(rows) + "}";
    }

    private static String detail(List<Map<String, String>> rows) {
        return "{\"result\":" + array(rows.isEmpty() ? rows : rows.subList(0, 1)) + "}";
    }

    private static String answer(boolean ok, String msg, String... extra) {
        StringBuilder b = new StringBuilder("{\"result\":\"").append(ok).append("\",\"msg\":").append(quote(msg));
        for (int i = 0; i < extra.length; i += 2) b.append(',').append(quote(extra[i])).append(':').append(quote(extra[i + 1]));
        return b.append('}').toString();
    }

    private static String array(List<Map<String, String>> rows) {
        StringBuilder b = new StringBuilder("[");
        for (Map<String, String> r : rows) {
            if (b.length() > 1) b.append(',');
            b.append('{');
            int n = 0;
            for (Map.Entry<String, String> e : r.entrySet())
                b.append(n++ > 0 ? "," : "").append(quote(e.getKey())).append(':').append(quote(e.getValue()));
            b.append('}');
        }
        return b.append(']').toString();
    }

    private static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : (s == null ? "" : s).toCharArray()) {
            switch (c) {
                case '"': b.append("\\\""); break;
                case '\\': b.append("\\\\"); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '\t': b.append("\\t"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
            }
        }
        return b.append('"').toString();
    }
}
