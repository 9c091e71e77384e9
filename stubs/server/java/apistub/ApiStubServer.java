/*
 * Stand-in for the app's HTTP API (the server behind ServiceGenerator's base URL), which can't be
 * reached. It answers the 14 calls of GuruService from its own in-memory state, loaded from the
 * seed file apistub/seed.json, and serves the image and the pages whose URLs it hands out. Tests
 * and the start example run it in-process on 127.0.0.1 and point "guru.api.url" at baseUrl().
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ApiStubServer {
    private static final String SEED = "/apistub/seed.json";
    // Calls that name a user; an unknown one gets error code 2 (session expired).
    private static final List<String> SESSION_CALLS = Arrays.asList("guru/config",
            "guru/edit_password", "guru/get_available_order", "guru/get_active_order",
            "guru/get_list_order", "guru/get_detail_order", "guru/take_order",
            "guru/edit_biodata", "guru/edit_bank", "guru/isi_raport");
    // Order states: open (no teacher), taken (teacher, no report) and reported (history).
    private static final int OPEN = 0;
    private static final int TAKEN = 1;
    private static final int REPORTED = 2;
    private static final String[] STATUS = {"Menunggu Guru", "Diambil", "Selesai"};
    private static final String[] STATUS_COLOUR = {"#F57C00", "#1976D2", "#388E3C"};

    private final HttpServer mServer;
    private final Gson mGson = new Gson();
    private final SecureRandom mRandom = new SecureRandom();
    // The whole state: the parsed seed, changed in place by the calls.
    private JsonObject mState;

    private ApiStubServer(HttpServer server) {
        mServer = server;
    }

    /**
     * Binds a free port on 127.0.0.1, loads the seed state and starts serving.
     */
    public static ApiStubServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        final ApiStubServer stub = new ApiStubServer(server);
        stub.reset();
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                stub.serve(exchange);
            }
        });
        server.start();
        return stub;
    }

    /**
     * The Retrofit base URL of this server, with its trailing slash.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    /**
     * Drops every change and reloads the seed state; the server stays up.
     */
    public synchronized void reset() {
        try {
            InputStream in = ApiStubServer.class.getResourceAsStream(SEED);
            if (in == null) {
                throw new IOException("Missing resource " + SEED);
            }
            mState = mGson.fromJson(new String(readAll(in), StandardCharsets.UTF_8),
                    JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        mServer.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("img/")) {
                sendImage(exchange, path.substring("img/".length()));
            } else if (path.startsWith("page/")) {
                String html = page(path.substring("page/".length()));
                send(exchange, html, "text/html; charset=utf-8");
            } else {
                String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
                JsonObject body = mGson.fromJson(text, JsonObject.class);
                JsonObject answer = answer(path, body == null ? new JsonObject() : body);
                send(exchange, answer == null ? null : mGson.toJson(answer),
                        "application/json; charset=utf-8");
            }
        } finally {
            exchange.close();
        }
    }

    private synchronized JsonObject answer(String path, JsonObject body) {
        switch (path) {
            case "support/kota":
                return withData(result(0, ""), "kota", mState.get("cities"));
            case "support/bank":
                return withData(result(0, ""), "bank", mState.get("banks"));
            case "guru/login":
                return login(body);
            case "guru/reset_password":
                return resetPassword(body);
            default:
                if (!SESSION_CALLS.contains(path)) {
                    return null;
                }
        }
        JsonObject account = account(str(body, "user"));
        if (account == null) {
            return result(2, "Sesi Anda telah berakhir, silakan masuk kembali.");
        }
        String user = str(account, "user");
        switch (path) {
            case "guru/config":
                return configAnswer(account, "");
            case "guru/edit_password":
                return editPassword(account, body);
            case "guru/get_available_order":
                return orderList(user, OPEN);
            case "guru/get_active_order":
                return orderList(user, TAKEN);
            case "guru/get_list_order":
                return orderList(user, REPORTED);
            case "guru/get_detail_order":
                return orderDetail(user, body);
            case "guru/take_order":
                return takeOrder(user, body);
            case "guru/edit_biodata":
                return editProfile(account, body);
            case "guru/edit_bank":
                return editBank(account, body);
            default: // guru/isi_raport
                return fillReport(user, body);
        }
    }

    private JsonObject login(JsonObject body) {
        JsonObject account = account(str(body, "user"));
        if (account == null || !str(account, "password").equals(str(body, "password"))) {
            return result(1, "Username atau password salah.");
        }
        return configAnswer(account, "Login berhasil.");
    }

    private JsonObject resetPassword(JsonObject body) {
        // Asked from the login screen, so an unknown user is a plain mismatch, not an expiry.
        JsonObject account = account(str(body, "user"));
        if (account == null || !str(account, "email").equalsIgnoreCase(str(body, "email"))) {
            return result(1, "Username dan email tidak cocok.");
        }
        String alphabet = "abcdefghjkmnpqrstuvwxyz23456789";
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            password.append(alphabet.charAt(mRandom.nextInt(alphabet.length())));
        }
        account.addProperty("password", password.toString());
        return result(0, "Password baru Anda: " + password);
    }

    private JsonObject editPassword(JsonObject account, JsonObject body) {
        if (!str(account, "password").equals(str(body, "current_password"))) {
            return result(1, "Password lama salah.");
        }
        if (!str(body, "new_password").equals(str(body, "new_password_confirmation"))) {
            return result(1, "Konfirmasi password baru tidak sama.");
        }
        account.addProperty("password", str(body, "new_password"));
        return result(0, "Password berhasil diubah.");
    }

    /**
     * The user name and the whole config, with every path turned into a URL of this server.
     */
    private JsonObject configAnswer(JsonObject account, String message) {
        JsonObject shared = mState.getAsJsonObject("config");
        JsonObject config = new JsonObject();
        JsonArray slider = new JsonArray();
        for (JsonElement path : shared.getAsJsonArray("slider")) {
            slider.add(url(path.getAsString()));
        }
        config.add("slider", slider);
        config.addProperty("link_playstore", url(str(shared, "link_playstore")));
        config.add("bank", bankOf(account));
        config.add("order_time", shared.get("order_time"));
        config.add("price", shared.get("price"));
        config.add("profile", profileOf(account));
        JsonObject support = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : shared.getAsJsonObject("support").entrySet()) {
            support.addProperty(entry.getKey(), url(entry.getValue().getAsString()));
        }
        config.add("support", support);
        JsonObject answer = result(0, message);
        answer.addProperty("user", str(account, "user"));
        return withData(answer, "config", config);
    }

    private JsonObject orderList(String user, int state) {
        JsonArray list = new JsonArray();
        for (JsonElement element : mState.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            // Open orders are everyone's; taken and reported ones only their teacher's.
            boolean visible = state == OPEN || str(order, "guru_id").equals(user);
            if (stateOf(order) == state && visible) {
                JsonObject item = new JsonObject();
                for (String key : new String[] {"order_id", "session", "jenis", "date_study",
                        "time_study"}) {
                    item.addProperty(key, str(order, key));
                }
                item.addProperty("status", STATUS[state]);
                item.addProperty("status_colour", STATUS_COLOUR[state]);
                item.addProperty("kota", cityName(order.get("kota").getAsInt()));
                list.add(item);
            }
        }
        JsonObject answer = withData(result(0, ""), "data_transaksi", list);
        answer.addProperty("jml_transaksi", list.size());
        return answer;
    }

    private JsonObject orderDetail(String user, JsonObject body) {
        JsonObject order = order(str(body, "order_id"));
        if (order == null || (stateOf(order) != OPEN && !str(order, "guru_id").equals(user))) {
            return result(1, "Pesanan tidak ditemukan.");
        }
        return detailOf(order, "");
    }

    private JsonObject takeOrder(String user, JsonObject body) {
        JsonObject order = order(str(body, "order_id"));
        if (order == null) {
            return result(1, "Pesanan tidak ditemukan.");
        }
        if (stateOf(order) != OPEN) {
            return result(1, "Pesanan sudah diambil guru.");
        }
        order.addProperty("guru_id", user);
        return detailOf(order, "Pesanan berhasil diambil.");
    }

    private JsonObject fillReport(String user, JsonObject body) {
        JsonObject order = order(str(body, "order_id"));
        if (order == null || stateOf(order) != TAKEN || !str(order, "guru_id").equals(user)) {
            return result(1, "Pesanan ini bukan pesanan aktif Anda.");
        }
        JsonObject report = new JsonObject();
        for (String key : new String[] {"jilid", "halaman", "note"}) {
            report.addProperty(key, str(body, key));
        }
        order.add("report", report);
        return result(0, "Raport berhasil disimpan.");
    }

    private JsonObject editProfile(JsonObject account, JsonObject body) {
        int cityId = intOf(body, "kota");
        if (nameOf("cities", "kota_id", "kota_nama", cityId) == null) {
            return result(1, "Kota tidak dikenal.");
        }
        JsonObject profile = account.getAsJsonObject("profile");
        profile.addProperty("name", str(body, "nama"));
        profile.addProperty("gender", str(body, "gender"));
        profile.addProperty("nohp", str(body, "nohp"));
        profile.addProperty("address", str(body, "alamat"));
        profile.addProperty("id_city", cityId);
        profile.addProperty("bod", str(body, "tgl_lahir"));
        return withData(result(0, "Profil berhasil diubah."), "profile", profileOf(account));
    }

    private JsonObject editBank(JsonObject account, JsonObject body) {
        int bankId = intOf(body, "acc_bank");
        if (nameOf("banks", "bank_id", "bank_nama", bankId) == null) {
            return result(1, "Bank tidak dikenal.");
        }
        JsonObject bank = new JsonObject();
        bank.addProperty("id", bankId);
        bank.addProperty("acc_number", str(body, "acc_number"));
        bank.addProperty("cabang", str(body, "acc_cab"));
        bank.addProperty("acc_name", str(body, "acc_name"));
        account.add("bank", bank);
        return withData(result(0, "Rekening berhasil diubah."), "bank", bankOf(account));
    }

    private JsonObject detailOf(JsonObject order, String message) {
        JsonObject answer = result(0, message);
        for (String key : new String[] {"order_id", "date_study", "time_study", "time_limit",
                "gender_guru", "alamat", "session", "jenis", "guru_id"}) {
            answer.addProperty(key, str(order, key));
        }
        answer.addProperty("status", STATUS[stateOf(order)]);
        answer.addProperty("kota", cityName(order.get("kota").getAsInt()));
        // Total price: sessions times the individual or group price of one session.
        JsonObject price = mState.getAsJsonObject("config").getAsJsonObject("price");
        int each = intOf(price, "I".equals(str(order, "jenis")) ? "individual" : "kelompok");
        int total = Integer.parseInt(str(order, "session")) * each;
        answer.addProperty("total", "Rp " + String.format(Locale.US, "%,d", total).replace(',', '.'));
        return answer;
    }

    /**
     * The stored profile with its email, its city name looked up from id_city and its picture URL.
     */
    private JsonObject profileOf(JsonObject account) {
        JsonObject profile = account.getAsJsonObject("profile");
        JsonObject out = profile.deepCopy();
        out.addProperty("email", str(account, "email"));
        out.addProperty("city", cityName(intOf(profile, "id_city")));
        out.addProperty("pict", url(str(profile, "pict")));
        return out;
    }

    /**
     * The stored bank with its name looked up from its id; id 0 gives the empty "no bank" name.
     */
    private JsonObject bankOf(JsonObject account) {
        JsonObject bank = account.getAsJsonObject("bank");
        JsonObject out = bank.deepCopy();
        String name = nameOf("banks", "bank_id", "bank_nama", intOf(bank, "id"));
        out.addProperty("name", name == null ? "" : name);
        return out;
    }

    private int stateOf(JsonObject order) {
        if (str(order, "guru_id").isEmpty()) {
            return OPEN;
        }
        return order.has("report") ? REPORTED : TAKEN;
    }

    private JsonObject account(String user) {
        return find("accounts", "user", user);
    }

    private JsonObject order(String orderId) {
        return find("orders", "order_id", orderId);
    }

    private String cityName(int id) {
        String name = nameOf("cities", "kota_id", "kota_nama", id);
        return name == null ? "" : name;
    }

    /**
     * The name of the city or bank with this id, or null when there is none.
     */
    private String nameOf(String list, String idKey, String nameKey, int id) {
        JsonObject item = find(list, idKey, String.valueOf(id));
        return item == null ? null : str(item, nameKey);
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement element : mState.getAsJsonArray(list)) {
            if (str(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private String url(String path) {
        return baseUrl() + path;
    }

    private synchronized String page(String name) {
        JsonObject page = mState.getAsJsonObject("pages").getAsJsonObject(name);
        if (page == null) {
            return null;
        }
        String title = str(page, "title");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>" + str(page, "body")
                + "</p></body></html>";
    }

    private void sendImage(HttpExchange exchange, String name) throws IOException {
        // Only plain file names of the PNGs beside the seed file.
        InputStream in = name.matches("[a-z0-9_-]+\\.png")
                ? ApiStubServer.class.getResourceAsStream("/apistub/" + name) : null;
        if (in == null) {
            send(exchange, null, null);
        } else {
            sendBytes(exchange, 200, readAll(in), "image/png");
        }
    }

    /**
     * Sends the text, or a 404 when it is null.
     */
    private void send(HttpExchange exchange, String text, String type) throws IOException {
        if (text == null) {
            sendBytes(exchange, 404, "Not found".getBytes(StandardCharsets.UTF_8), "text/plain");
        } else {
            sendBytes(exchange, 200, text.getBytes(StandardCharsets.UTF_8), type);
        }
    }

    private void sendBytes(HttpExchange exchange, int status, byte[] bytes, String type)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static JsonObject result(int errorCode, String errorMessage) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error_code", errorCode);
        answer.addProperty("error_msg", errorMessage);
        return answer;
    }

    private static JsonObject withData(JsonObject answer, String key, JsonElement data) {
        answer.add(key, data);
        return answer;
    }

    /**
     * The member as text; a missing or null one is the empty string.
     */
    private static String str(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static int intOf(JsonObject object, String key) {
        String text = str(object, key);
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
