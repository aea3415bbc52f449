package com.gartanex.tapandgo.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stand-in for the app's backend server (which can't be had): serves the endpoints of
 * app.network.ApiService over HTTPS on loopback, answering with the envelope {status, message, data},
 * and keeps accounts, trips, bookings, cards and card transactions in memory. The SMS gateway is
 * stood in for by the log ({@link #smsCode}); the mobile-money payer by {@link #approve}.
 */
public final class StandInServer extends Dispatcher {
    /** System property that ApiServiceProvider reads for its base URL. */
    public static final String URL_PROPERTY = "tapandgo.api.url";

    private final MockWebServer web = new MockWebServer();
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, String> pins = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final List<String[]> trips = new ArrayList<>();
    /** Trip ids handed out: one for each csv line and travel date, "line|yyyy-MM-dd" by id - 1. */
    private final List<String> tripDays = new ArrayList<>();
    private final Map<String, JsonObject> tickets = new LinkedHashMap<>();
    private final Map<String, JsonObject> cards = new LinkedHashMap<>();
    private final Map<String, JsonObject> transactions = new LinkedHashMap<>();
    private final List<String> pending = new ArrayList<>();
    private int nextId = 1;
    private String lastSms;

    /** Starts the server on 127.0.0.1, makes the JVM trust it and points the app at it. */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer();
        server.loadTrips(new File(System.getProperty("standin.data", "stubs/server/standin-trips.csv")));
        HeldCertificate held = new HeldCertificate.Builder()
                .commonName("localhost")
                .addSubjectAlternativeName("localhost")
                .addSubjectAlternativeName("127.0.0.1")
                .build();
        HandshakeCertificates certificates = new HandshakeCertificates.Builder().heldCertificate(held).build();
        server.web.useHttps(certificates.sslSocketFactory(), false);
        server.web.setDispatcher(server);
        server.web.start(InetAddress.getByName("127.0.0.1"), 0);
        server.trust(held);
        System.setProperty(URL_PROPERTY, server.web.url("/api/").toString());
        System.out.println("[stand-in] backend at " + server.web.url("/api/"));
        return server;
    }

    public void stop() throws IOException {
        web.shutdown();
    }

    /** The last code texted to this phone (the stand-in's SMS gateway is its log). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Opens an account as if it had signed up and verified its phone already. */
    public synchronized void addAccount(String firstName, String lastName, String phone, String email, String pin) {
        JsonObject account = new JsonObject();
        account.addProperty("id", nextId++);
        account.addProperty("first_name", firstName);
        account.addProperty("last_name", lastName);
        account.addProperty("phone", phone);
        account.addProperty("email", email);
        account.addProperty("status", "active");
        account.addProperty("card_number", "");
        accounts.put(phone, account);
        pins.put(phone, pin);
    }

    /** The trip id of this bus (its csv line, from 1) on this travel date (yyyy-MM-dd); the same id when asked again. */
    public synchronized int tripId(int line, String date) {
        String key = line + "|" + date;
        if (!tripDays.contains(key)) tripDays.add(key);
        return tripDays.indexOf(key) + 1;
    }

    /** The code texted last, to whichever phone. */
    public synchronized String lastSmsCode() {
        return lastSms;
    }

    /** The payer approves every pending mobile-money payment on the phone; returns how many. */
    public synchronized int approve() {
        int count = pending.size();
        for (String code : pending) {
            JsonObject ticket = tickets.get(code);
            if (ticket != null) {
                ticket.addProperty("status", "paid");
                ticket.addProperty("qrcode", "TAPGO|" + code + "|" + str(ticket, "starting_point") + "|"
                        + str(ticket, "ending_point") + "|" + str(ticket, "travel_date") + "|" + str(ticket, "departure_time"));
            }
            JsonObject transaction = transactions.get(code);
            if (transaction != null) {
                transaction.addProperty("status", "successful");
                transaction.addProperty("payment_status", "SUCCESSFUL");
                JsonObject card = cards.get(str(transaction, "card_number"));
                int balance = Integer.parseInt(str(card, "amount")) + transaction.get("amount").getAsInt();
                transaction.addProperty("new_balance", balance);
                card.addProperty("amount", String.valueOf(balance));
            }
        }
        pending.clear();
        return count;
    }

    /** The payer declines every pending mobile-money card top-up on the phone; returns how many. */
    public synchronized int decline() {
        int count = pending.size();
        for (String code : pending) {
            JsonObject transaction = transactions.get(code);
            if (transaction != null) {
                transaction.addProperty("status", "failed");
                transaction.addProperty("payment_status", "FAILED");
            }
        }
        pending.clear();
        return count;
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath().replaceFirst("^/api/", "");
        JsonObject user = user(request.getHeader("Authorization"));
        try {
            switch (path) {
                case "mobile/authenticate": return authenticate(url);
                case "mobile/register": return register(url);
                case "mobile/verify": return verify(url);
                case "mobile/resend-sms": return sendCode(url.queryParameter("phone"), "Verification code sent");
                case "mobile/reset-password": return sendCode(url.queryParameter("phone"), "Reset code sent");
                case "mobile/start-point": return ok("Bus stops", stops());
                case "mobile/check-destination": return checkDestination(url);
                default: break;
            }
            if (path.startsWith("mobile/new-password/")) return newPassword(path.substring(20), url);
            if (user == null) return error(401, "Unauthenticated.");
            String phone = str(user, "phone");
            switch (path) {
                case "mobile/booking": return book(url, phone);
                case "mobile/api-check-payment-status": return paymentStatus(url.queryParameter("code"));
                case "mobile/today-ticket": return ok("Today tickets", ticketsOf(phone, today()));
                case "mobile/booked/tickets": return ok("Booked tickets", ticketsOf(phone, null));
                case "card/cards": return registerCard(url, user);
                case "card/user-card": return ok("Cards", cardsOf(phone));
                case "card/remove": return removeCard(url, phone);
                case "card/card-transaction":
                    return "POST".equals(request.getMethod()) ? topUp(url, user) : ok("Transactions", historyOf(phone));
                case "card/card-transaction-status": return topUpStatus(url.queryParameter("code"));
                default: break;
            }
            if (path.startsWith("mobile/ticket/") && path.endsWith("/show")) {
                JsonObject ticket = tickets.get(path.substring(14, path.length() - 5));
                return ticket == null || !phone.equals(str(ticket, "owner")) ? error(404, "Ticket not found") : ok("Ticket", ticket);
            }
            return error(404, "Not found");
        } catch (RuntimeException e) {
            return error(422, "Invalid request: " + e.getMessage());
        }
    }

    private MockResponse authenticate(HttpUrl url) {
        String phone = url.queryParameter("phone");
        JsonObject account = accounts.get(phone);
        if (account == null || !pins.get(phone).equals(url.queryParameter("password"))) {
            return error(401, "Invalid phone number or PIN");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, phone);
        JsonObject copy = account.deepCopy();
        copy.addProperty("token", token);
        // The app keeps one account row: the one it stored at sign-up (id 0) is replaced, not doubled.
        copy.remove("id");
        return ok("Logged in", copy);
    }

    private MockResponse register(HttpUrl url) {
        String phone = url.queryParameter("phone");
        if (phone == null || phone.isEmpty()) return error(422, "The phone field is required.");
        if (accounts.containsKey(phone)) return error(422, "The phone has already been taken.");
        JsonObject account = new JsonObject();
        account.addProperty("id", nextId++);
        account.addProperty("first_name", url.queryParameter("first_name"));
        account.addProperty("last_name", url.queryParameter("last_name"));
        account.addProperty("phone", phone);
        account.addProperty("email", url.queryParameter("email") == null ? "" : url.queryParameter("email"));
        account.addProperty("status", "inactive");
        account.addProperty("card_number", "");
        accounts.put(phone, account);
        pins.put(phone, url.queryParameter("password"));
        text(phone);
        return ok("Account created", account);
    }

    private MockResponse verify(HttpUrl url) {
        String phone = url.queryParameter("phone");
        JsonObject account = accounts.get(phone);
        if (account == null) return error(404, "Account not found");
        String code = url.queryParameter("code");
        if (code == null || !code.equals(smsCodes.get(phone))) return error(422, "Invalid verification code");
        account.addProperty("status", "active");
        smsCodes.remove(phone);
        return ok("Account verified", account);
    }

    private MockResponse sendCode(String phone, String message) {
        JsonObject account = accounts.get(phone);
        if (account == null) return error(404, "Account not found");
        text(phone);
        return ok(message, account);
    }

    private MockResponse newPassword(String phone, HttpUrl url) {
        JsonObject account = accounts.get(phone);
        if (account == null) return error(404, "Account not found");
        String code = url.queryParameter("code");
        if (code == null || !code.equals(smsCodes.get(phone))) return error(422, "Invalid reset code");
        pins.put(phone, url.queryParameter("password"));
        smsCodes.remove(phone);
        return ok("PIN changed", account);
    }

    private MockResponse checkDestination(HttpUrl url) {
        String from = url.queryParameter("start_point");
        String to = url.queryParameter("end_point");
        String time = url.queryParameter("travel_time");
        String date = url.queryParameter("travel_date");
        if (date == null || date.isEmpty()) date = today();
        JsonArray buses = new JsonArray();
        for (int i = 0; i < trips.size(); i++) {
            String[] trip = trips.get(i);
            if (trip[1].equals(from) && trip[2].equals(to) && (time == null || trip[3].compareTo(time) >= 0)) {
                JsonObject bus = new JsonObject();
                int tripId = tripId(i + 1, date);
                bus.addProperty("trip_id", tripId);
                bus.addProperty("company", trip[0]);
                bus.addProperty("time", trip[3]);
                bus.addProperty("price", Integer.parseInt(trip[4]));
                bus.addProperty("seats_available", Integer.parseInt(trip[5]) - booked(tripId));
                buses.add(bus);
            }
        }
        return buses.size() == 0 ? error(404, "No bus available for this route") : ok("Buses", buses);
    }

    private MockResponse book(HttpUrl url, String owner) {
        int tripId = Integer.parseInt(url.queryParameter("trip_id"));
        if (tripId < 1 || tripId > tripDays.size()) return error(404, "Trip not found");
        String[] day = tripDays.get(tripId - 1).split("\\|");
        String[] trip = trips.get(Integer.parseInt(day[0]) - 1);
        if (booked(tripId) >= Integer.parseInt(trip[5])) return error(422, "The bus is full");
        String code = "TK" + (100000 + random.nextInt(900000));
        JsonObject ticket = new JsonObject();
        ticket.addProperty("code", code);
        ticket.addProperty("status", "pending");
        ticket.addProperty("payment_type_id", 13);
        ticket.addProperty("departure_time", trip[3]);
        ticket.addProperty("starting_point", trip[1]);
        ticket.addProperty("ending_point", trip[2]);
        ticket.addProperty("currency", "RWF");
        ticket.addProperty("destination_id", Integer.parseInt(url.queryParameter("destination_id")));
        ticket.addProperty("phone", url.queryParameter("phone"));
        ticket.addProperty("route_name", trip[1] + " - " + trip[2]);
        ticket.addProperty("ticket_id", String.valueOf(nextId++));
        ticket.addProperty("created_at", now());
        ticket.addProperty("price", Integer.parseInt(trip[4]));
        ticket.addProperty("ticket_status", "valid");
        ticket.addProperty("travel_date", day[1]);
        ticket.addProperty("plate_number", trip[6]);
        ticket.addProperty("company_name", trip[0]);
        ticket.addProperty("agence_name", trip[0]);
        ticket.addProperty("tt", day[1]);
        ticket.addProperty("promotion_code", "");
        ticket.addProperty("payment_code", "MM" + code);
        ticket.addProperty("validation_status", "not validated");
        ticket.addProperty("sub_agent_id", "");
        ticket.addProperty("client_name", url.queryParameter("name"));
        ticket.addProperty("trip", tripId);
        ticket.addProperty("owner", owner);
        tickets.put(code, ticket);
        pending.add(code);
        System.out.println("[stand-in] mobile money: " + url.queryParameter("phone") + " asked to pay " + trip[4] + " RWF for " + code);
        return ok("Booking created, confirm the payment on your phone", ticket);
    }

    private MockResponse paymentStatus(String code) {
        JsonObject ticket = tickets.get(code);
        if (ticket == null) return error(404, "Ticket not found");
        return "paid".equals(str(ticket, "status")) ? ok("Payment received", ticket) : error(403, "Payment pending");
    }

    private MockResponse registerCard(HttpUrl url, JsonObject user) {
        String fullCode = url.queryParameter("full_code");
        String lastCode = url.queryParameter("last_code");
        if (fullCode == null || fullCode.isEmpty() || lastCode == null || lastCode.isEmpty()) {
            return error(422, "The card number is required.");
        }
        if (cards.containsKey(lastCode)) return error(422, "The card has already been registered.");
        JsonObject card = new JsonObject();
        card.addProperty("id", nextId++);
        card.addProperty("full_code", fullCode);
        card.addProperty("last_code", lastCode);
        card.addProperty("code", lastCode);
        card.addProperty("card_type_id", Integer.parseInt(url.queryParameter("card_type_id")));
        card.addProperty("name", "Tap and Go card");
        card.addProperty("created_at", now());
        card.addProperty("updated_at", now());
        JsonObject detail = new JsonObject();
        detail.addProperty("id", nextId++);
        detail.addProperty("status", "active");
        detail.addProperty("card_id", card.get("id").getAsInt());
        detail.addProperty("user_id", user.get("id").getAsInt());
        detail.addProperty("created_at", now());
        detail.addProperty("updated_at", now());
        detail.add("card", card);
        detail.addProperty("amount", "0");
        detail.addProperty("details", "Registered card");
        detail.addProperty("owner", str(user, "phone"));
        cards.put(lastCode, detail);
        return ok("Card registered", detail);
    }

    private MockResponse removeCard(HttpUrl url, String owner) {
        JsonObject detail = cards.get(url.queryParameter("last_code"));
        if (detail == null || !owner.equals(str(detail, "owner"))) return error(404, "Card not found");
        cards.remove(url.queryParameter("last_code"));
        return ok("Card removed", detail.getAsJsonObject("card"));
    }

    private MockResponse topUp(HttpUrl url, JsonObject user) {
        String cardNumber = url.queryParameter("card_number").trim();
        JsonObject card = cards.get(cardNumber);
        for (JsonObject registered : cards.values()) {
            if (card == null && cardNumber.equals(str(registered.getAsJsonObject("card"), "full_code"))) card = registered;
        }
        if (card == null) return error(404, "Card not found");
        String amount = url.queryParameter("amount");
        if (amount == null || !amount.matches("[0-9]+")) return error(422, "The amount must be a number.");
        String code = "CT" + (100000 + random.nextInt(900000));
        JsonObject from = new JsonObject();
        from.addProperty("id", user.get("id").getAsInt());
        from.addProperty("phone", str(user, "phone"));
        from.addProperty("email", str(user, "email"));
        from.addProperty("first_name", str(user, "first_name"));
        from.addProperty("last_name", str(user, "last_name"));
        from.addProperty("status", str(user, "status"));
        JsonObject paymentType = new JsonObject();
        paymentType.addProperty("id", 13);
        paymentType.addProperty("name", "Mobile money");
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id", nextId++);
        transaction.addProperty("card_transaction_type_id", 1);
        transaction.addProperty("card_id", card.getAsJsonObject("card").get("id").getAsInt());
        transaction.addProperty("from_id", user.get("id").getAsInt());
        transaction.addProperty("amount", Integer.parseInt(amount));
        transaction.addProperty("last_balance", Integer.parseInt(str(card, "amount")));
        transaction.addProperty("new_balance", Integer.parseInt(str(card, "amount")));
        transaction.addProperty("payment_type_id", 13);
        transaction.addProperty("details", "Card top up");
        transaction.addProperty("channel", "mobile");
        transaction.addProperty("created_at", now());
        transaction.addProperty("updated_at", now());
        transaction.addProperty("phone", url.queryParameter("phone"));
        transaction.addProperty("status", "pending");
        transaction.addProperty("card_number", str(card.getAsJsonObject("card"), "last_code"));
        transaction.addProperty("code", code);
        transaction.add("from", from);
        transaction.add("payment_type", paymentType);
        transaction.addProperty("payment_reference", "MM" + code);
        transaction.addProperty("payment_status", "PENDING");
        transaction.addProperty("card_transaction_type", url.queryParameter("card_transaction_name"));
        transaction.addProperty("owner", str(user, "phone"));
        transactions.put(code, transaction);
        pending.add(code);
        System.out.println("[stand-in] mobile money: " + url.queryParameter("phone") + " asked to pay " + amount + " RWF for card " + cardNumber);
        return ok("Confirm the payment on your phone", transaction);
    }

    private MockResponse topUpStatus(String code) {
        JsonObject transaction = transactions.get(code);
        if (transaction == null) return error(404, "Transaction not found");
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("payment_status", str(transaction, "payment_status"));
        status.addProperty("amount", transaction.get("amount").getAsInt());
        status.addProperty("card_number", str(transaction, "card_number"));
        return ok("Transaction status", status);
    }

    private JsonArray stops() {
        List<String> names = new ArrayList<>();
        for (String[] trip : trips) {
            if (!names.contains(trip[1])) names.add(trip[1]);
            if (!names.contains(trip[2])) names.add(trip[2]);
        }
        JsonArray stops = new JsonArray();
        for (int i = 0; i < names.size(); i++) {
            JsonObject stop = new JsonObject();
            stop.addProperty("id", i + 1);
            stop.addProperty("from_name", names.get(i));
            stops.add(stop);
        }
        return stops;
    }

    private JsonArray ticketsOf(String phone, String date) {
        JsonArray list = new JsonArray();
        for (JsonObject ticket : tickets.values()) {
            if (phone.equals(str(ticket, "owner")) && "paid".equals(str(ticket, "status"))
                    && (date == null || date.equals(str(ticket, "travel_date")))) {
                list.add(ticket);
            }
        }
        return list;
    }

    private JsonArray cardsOf(String phone) {
        JsonArray list = new JsonArray();
        for (JsonObject card : cards.values()) {
            if (phone.equals(str(card, "owner"))) list.add(card);
        }
        return list;
    }

    private JsonArray historyOf(String phone) {
        JsonArray list = new JsonArray();
        for (JsonObject transaction : transactions.values()) {
            JsonObject card = cards.get(str(transaction, "card_number"));
            if (phone.equals(str(transaction, "owner")) || (card != null && phone.equals(str(card, "owner")))) {
                list.add(transaction);
            }
        }
        return list;
    }

    private int booked(int tripId) {
        int count = 0;
        for (JsonObject ticket : tickets.values()) {
            if (ticket.get("trip").getAsInt() == tripId) count++;
        }
        return count;
    }

    private JsonObject user(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        String phone = tokens.get(authorization.substring(7));
        return phone == null ? null : accounts.get(phone);
    }

    private void text(String phone) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        lastSms = code;
        System.out.println("[stand-in] SMS to " + phone + ": your Tap and Go code is " + code);
    }

    private void loadTrips(File file) throws IOException {
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) trips.add(line.split(","));
        }
    }

    private void trust(HeldCertificate held) throws IOException {
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setCertificateEntry("stand-in", held.certificate());
            File file = File.createTempFile("standin-trust", ".p12");
            file.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(file)) {
                store.store(out, "changeit".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private MockResponse ok(String message, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("status", 200);
        body.addProperty("message", message);
        body.add("data", data);
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody(gson.toJson(body));
    }

    private MockResponse error(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", code);
        body.addProperty("message", message);
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body));
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }
}
