// Stands in for the backend's database: users, tokens, the SMS outbox, orders and uploads, in memory.
package appserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

class State {
    static class User {
        String id, phone, prefix = "86", password = "", payPassword = "", invite, referrer = "", nickname;
        String wxOpenId = "", zfbUserId = "", wxNickName = "", zfbNumber = "", level = "0";
        long vipUntil;
        /** Money in fen, bonus points and cloud coins in hundredths; task points as whole numbers. */
        long balance, bonus, cloud, taskscore, commission;
        final Map<String, String> prof = new LinkedHashMap<>();
        final Map<String, String> real = new LinkedHashMap<>();
        final Map<String, String> bank = new LinkedHashMap<>();
        final List<Map<String, Object>> quickCards = new ArrayList<>();
        final Set<String> favourites = new LinkedHashSet<>();
        final Set<String> signins = new LinkedHashSet<>();
        final List<Map<String, Object>> ledger = new ArrayList<>();
        final List<Map<String, Object>> messages = new ArrayList<>();
        final List<Map<String, Object>> coupons = new ArrayList<>();
        final List<Map<String, Object>> giftCards = new ArrayList<>();
        final Map<String, String> secret = new LinkedHashMap<>();

        /** As the app reads it: "2" not verified, "1" verified, "3" failed (and "0" sent, waiting for review). */
        String realstate() { return real.isEmpty() ? "2" : real.getOrDefault("realstate", "0"); }
        boolean isVip() { return vipUntil > System.currentTimeMillis(); }
    }

    final AppServer server;
    final Random random = new Random();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    /** phone -> (sms type -> code); the last code per phone apart. */
    final Map<String, Map<String, String>> outbox = new HashMap<>();
    final Map<String, String> lastCode = new HashMap<>();
    final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final List<Map<String, Object>> comments = new ArrayList<>();
    /** The phone whose SMS code sms/pbverify accepted last. */
    String lastVerified = "";
    private long nextId = 100001, nextNo = 1;

    State(AppServer server) { this.server = server; }

    String newId() { return String.valueOf(nextId++); }

    String newNo(String head) { return head + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (nextNo++); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String today() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }

    /** Fen as yuan text: 1234 -> "12.34". */
    static String yuan(long fen) { return String.format("%s%d.%02d", fen < 0 ? "-" : "", Math.abs(fen / 100), Math.abs(fen % 100)); }

    static long fen(String yuan) {
        try { return Math.round(Double.parseDouble(yuan) * 100); } catch (NumberFormatException e) { throw new AppServer.Fail("40001", "bad amount " + yuan); }
    }

    User byToken(String token) { return token == null || token.isEmpty() ? null : tokens.get(token); }

    User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    User byLogin(String name) {
        for (User u : users.values()) if (u.phone.equals(name) || u.id.equals(name) || u.invite.equalsIgnoreCase(name)) return u;
        return null;
    }

    User byInvite(String code) {
        for (User u : users.values()) if (u.invite.equalsIgnoreCase(code)) return u;
        return null;
    }

    String sendCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        outbox.computeIfAbsent(phone, k -> new HashMap<>()).put(type, code);
        lastCode.put(phone, code);
        if (server.logSms) System.out.println("SMS to " + phone + " (type " + type + "): " + code);
        return code;
    }

    String lastCode(String phone) { synchronized (this) { return lastCode.get(phone); } }

    /** Refuses the call unless the code is one sent to the phone. */
    void checkCode(String phone, String code) {
        Map<String, String> sent = outbox.get(phone);
        if (code.isEmpty() || sent == null || !sent.containsValue(code)) throw new AppServer.Fail("40002", "wrong SMS code");
    }

    User newUser(String phone, String prefix) {
        User u = new User();
        u.id = newId();
        u.phone = phone;
        u.prefix = prefix.isEmpty() ? "86" : prefix.replace("+", "");
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder inv = new StringBuilder();
        do {
            inv.setLength(0);
            for (int i = 0; i < 6; i++) inv.append(abc.charAt(random.nextInt(abc.length())));
        } while (byInvite(inv.toString()) != null);
        u.invite = inv.toString();
        u.nickname = "user" + phone.substring(Math.max(0, phone.length() - 4));
        u.prof.put("registered", now());
        u.prof.put("issound", "1");
        u.prof.put("ismoney", "1");
        users.put(u.id, u);
        return u;
    }

    /** Opens a session: a new token for the user. */
    String login(User u) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(t, u);
        return t;
    }

    void logout(String token) { tokens.remove(token); }

    /** A ledger line on the user's account; kind: balance, bonus, cloud, taskscore, commission. */
    Map<String, Object> book(User u, String kind, long amount, String title) {
        switch (kind) {
            case "balance": u.balance += amount; break;
            case "bonus": u.bonus += amount; break;
            case "cloud": u.cloud += amount; break;
            case "taskscore": u.taskscore += amount; break;
            default: u.commission += amount;
        }
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", newId());
        e.put("kind", kind);
        e.put("amount", amount);
        e.put("title", title);
        e.put("time", now());
        u.ledger.add(0, e);
        return e;
    }

    void message(User u, String type, String title, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", newId());
        m.put("msg_type", type);
        m.put("title", title);
        m.put("content", content);
        m.put("createTime", now());
        m.put("isRead", "0");
        u.messages.add(0, m);
    }
}
