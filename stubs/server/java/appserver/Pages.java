// Stands in for the backend's web side: the upload store (OSS), the H5 cashier the app opens in a
// WebView for paying an order (it shows the order and takes no payment), and the agreement/help pages the config URLs point at.
package appserver;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Serves the pages and files the app opens beside its API, and reads or changes the shared state
 * only while holding its lock. An object store answers a name that was never uploaded with
 * not-found, but here a missing .png name that data.json mentions gets a generated solid 64x64
 * image instead. The cashier only shows the order and reports it to the app's bridge and takes no
 * payment, whereas a payment provider's cashier collects it.
 */
class Pages {
    static void file(AppServer s, HttpExchange ex, String name) throws IOException {
        byte[] b;
        synchronized (s.state) { b = s.state.files.get(name); }
        if (b == null && name.endsWith(".png") && s.data.toString().contains("\"" + name + "\"")) b = placeholder(name);
        if (b == null) { AppServer.send(ex, 404, "text/plain", "no file".getBytes(StandardCharsets.UTF_8)); return; }
        String n = name.toLowerCase();
        AppServer.send(ex, 200, n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream", b);
    }

    /** The art data.json names but nobody uploaded: one solid rectangle, its colour from the name. */
    static byte[] placeholder(String name) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** multipart/form-data with a part named "file": stored under the "name" part (a relative path) or a new name. */
    static void upload(AppServer s, HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = AppServer.readAll(ex.getRequestBody());
        Map<String, Object> env = new LinkedHashMap<>();
        int b = type == null ? -1 : type.indexOf("boundary=");
        byte[] content = null;
        String fileName = "file", wanted = "";
        if (b >= 0) {
            String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0];
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head >= 0 && part.substring(0, head).matches("(?s).*name=\"name\"(;|\\s).*|(?s).*name=\"name\"")) {
                    wanted = new String(part.substring(head + 4).trim().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    continue;
                }
                if (head < 0 || !part.substring(0, head).matches("(?s).*name=\"file\".*")) continue;
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
                if (m.find() && !m.group(1).isEmpty()) fileName = m.group(1);
                String c = part.substring(head + 4);
                if (c.endsWith("\r\n")) c = c.substring(0, c.length() - 2);
                content = c.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        if (content == null) {
            env.put("code", "40001");
            env.put("msg", "field file is required");
            env.put("data", "{}");
        } else {
            String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
            String name;
            synchronized (s.state) {
                name = wanted.matches("[A-Za-z0-9._/-]+") && !wanted.contains("..") && !wanted.startsWith("/")
                        ? wanted : s.state.newId() + ext.replaceAll("[^.A-Za-z0-9]", "");
                s.state.files.put(name, content);
            }
            Map<String, String> d = new LinkedHashMap<>();
            d.put("name", name);
            d.put("url", s.url() + "/yps/oss/file/" + name);
            env.put("code", "10000");
            env.put("msg", "ok");
            env.put("data", AppServer.GSON.toJson(d));
        }
        AppServer.send(ex, 200, "application/json;charset=utf-8", AppServer.GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    /** An agreement or other configured page: its title from data.json "pages", its text what the query names. */
    static void page(AppServer s, HttpExchange ex, String key) throws IOException {
        JsonElement p = s.data.getAsJsonObject("pages").get(key);
        if (p == null) { AppServer.send(ex, 404, "text/plain", "no page".getBytes(StandardCharsets.UTF_8)); return; }
        String body;
        synchronized (s.state) { body = pageBody(s, key, query(ex)); }
        html(ex, 200, esc(p.getAsString()), body == null ? "<p>" + esc(p.getAsString()) + "</p>" : body);
    }

    /** The stand-in's record the page's query names, or null where it names none. */
    private static String pageBody(AppServer s, String key, Map<String, String> q) {
        State st = s.state;
        String token = q.getOrDefault("token", q.getOrDefault("Authorization", ""));
        State.User u = st.byToken(token);
        switch (key) {
            case "message":
                for (State.User x : st.users.values()) for (Map<String, Object> m : x.messages)
                    if (m.get("id").equals(q.get("message_id"))) return "<h2>" + esc(String.valueOf(m.get("title"))) + "</h2><p>" + esc(String.valueOf(m.get("content"))) + "</p>";
                return null;
            case "goods": {
                // goodsid: the goods item; shopid: the store's goods and prices
                StringBuilder b = new StringBuilder("<ul>");
                for (JsonElement g : s.data.getAsJsonArray("goods")) {
                    if (g.getAsJsonObject().get("goodsid").getAsString().equals(q.get("goodsid")))
                        return "<h2>" + esc(g.getAsJsonObject().get("goodsname").getAsString()) + "</h2><p>Price: " + esc(g.getAsJsonObject().get("goodsamount").getAsString()) + "</p>";
                    if (g.getAsJsonObject().get("shopid").getAsString().equals(q.get("shopid")))
                        b.append("<li>").append(esc(g.getAsJsonObject().get("goodsname").getAsString() + " " + g.getAsJsonObject().get("goodsamount").getAsString())).append("</li>");
                }
                return q.get("shopid") == null ? null : b.append("</ul>").toString();
            }
            case "orders": {
                // the mall's tabs: waitPay unpaid, waitShip paid (nothing ships here, so waitRog stays empty), afterSale refunded
                if (u == null || q.get("tab") == null) return null;
                String want = Map.of("waitPay", "0", "waitShip", "1", "waitRog", "-", "afterSale", "3").get(q.get("tab"));
                StringBuilder b = new StringBuilder("<ul>");
                for (Map<String, Object> o : st.orders.values())
                    if (u.id.equals(o.get("userid")) && "goods".equals(o.get("kind")) && (want == null || want.equals(o.get("tradeState"))))
                        b.append("<li>").append(esc(o.get("orderid") + " " + o.get("title") + " " + o.get("amount") + " " + o.get("tradestatestr"))).append("</li>");
                return b.append("</ul>").toString();
            }
            case "coupon":
                for (State.User x : st.users.values()) for (Map<String, Object> c : x.coupons)
                    if (c.get("id").equals(q.get("id"))) return "<h2>" + esc(String.valueOf(c.get("couponname"))) + "</h2><p>" + esc(c.get("couponmoney") + " until " + c.get("endtime")) + "</p>";
                return null;
            case "share": {
                State.User ref = st.byInvite(q.getOrDefault("referrer", ""));
                return ref == null ? null : "<p>" + esc(ref.nickname) + " invites you. Invitation code: <b id=\"code\">" + esc(ref.invite) + "</b></p>";
            }
            case "logoutGuide":
                // the cancellation the guide offers: the form posts user/pbcancellation with the page's token
                return u == null ? null : "<p>Cancelling deletes the account " + esc(u.phone) + " and everything on it.</p><form method=\"post\" action=\""
                        + s.url() + "/yps/user/pbcancellation.do\"><input type=\"hidden\" name=\"Authorization\" value=\"" + esc(token)
                        + "\"><button id=\"cancel\" type=\"submit\">Cancel my account</button></form>";
            default:
                return null;
        }
    }

    /** GET cashier/<orderId>: the order and its state. A stand-in for the payment provider's page: it takes no payment. */
    static void cashier(AppServer s, HttpExchange ex, String id) throws IOException {
        String page;
        synchronized (s.state) {
            Map<String, Object> o = s.state.orders.get(id);
            if (o == null) { html(ex, 404, "Cashier", "<p>No such order.</p>"); return; }
            page = cashierHtml(s, o);
        }
        AppServer.send(ex, 200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The cashier page of an order (also handed out inline as web_cash_address for option 300). On load it
     * tells the app's "android" bridge the payment (jsInvokeAndroidTwo, the envelope with data {streamNo,
     * orderId}; then jsInvokeAndroid, the order id alone, where the bridge has it). It offers no way to pay: an order
     * paid otherwise (only tests do that here) links back to the app through the payment app's scheme, as a real cashier does.
     */
    static String cashierHtml(AppServer s, Map<String, Object> o) {
        String id = String.valueOf(o.get("orderid"));
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("streamNo", o.get("streamNo"));
        pay.put("orderId", id);
        pay.put("tradeState", o.get("tradeState"));
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", "10000");
        env.put("msg", "ok");
        env.put("data", AppServer.GSON.toJson(pay));
        String scheme = "301".equals(o.get("payOption")) ? "weixin" : "alipays";
        String body = "<p>Order " + esc(id) + "</p><p>" + esc(String.valueOf(o.get("title"))) + "</p><p>Amount: "
                + State.yuan((Long) o.get("fen")) + "</p>"
                + ("1".equals(o.get("tradeState")) ? "<p id=\"state\">Paid</p><a id=\"back\" href=\"" + scheme + "://pay?orderId=" + esc(id) + "\">Back to the app</a>"
                : "<p id=\"state\">Unpaid</p>")
                + "<script>if (window.android && android.jsInvokeAndroidTwo) android.jsInvokeAndroidTwo(" + AppServer.GSON.toJson(AppServer.GSON.toJson(env)) + ");"
                + "if (window.android && android.jsInvokeAndroid) android.jsInvokeAndroid(" + AppServer.GSON.toJson(id) + ");</script>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Cashier</title></head><body><h1>Cashier</h1>" + body + "</body></html>";
    }

    /** WXH5 pages: wxtwo?orderId=.. opens the order's cashier; offlinePay?bonusPoint=..&recieveUser=..&token=.. makes the store payment first. */
    static void h5(AppServer s, HttpExchange ex, String name) throws IOException {
        Map<String, String> q = query(ex);
        String id = q.getOrDefault("orderId", q.getOrDefault("orderNo", ""));
        if (name.startsWith("offlinePay")) {
            synchronized (s.state) {
                State.User u = s.state.byToken(q.getOrDefault("token", ""));
                if (u == null) { html(ex, 406, "Cashier", "<p>Please log in again.</p>"); return; }
                long amt = Long.parseLong(q.getOrDefault("bonusPoint", "0").replaceAll("\\D", "0"));
                Map<String, Object> o = Wallet.order(s.state, u, "offline", "Pay " + q.getOrDefault("recieveUser", ""), amt);
                o.put("recieveUser", q.getOrDefault("recieveUser", ""));
                o.put("mark", q.getOrDefault("mark", ""));
                o.put("streamNo", s.state.newNo("S"));
                id = (String) o.get("orderid");
            }
        }
        ex.getResponseHeaders().set("Location", "/yps/cashier/" + id);
        AppServer.send(ex, 302, "text/plain", new byte[0]);
    }

    /** The bank's card-binding page (code 10001): a Bind button marks the card bound. */
    static void bindCard(AppServer s, HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        if (ex.getRequestURI().getPath().endsWith("/done")) { html(ex, 200, "Bank card", "<p id=\"state\">Bound</p>"); return; }
        String id = q.getOrDefault("bindCardId", "");
        synchronized (s.state) {
            State.User u = s.state.byToken(q.getOrDefault("token", ""));
            Map<String, Object> card = null;
            if (u != null) for (Map<String, Object> c : u.quickCards) if (id.equals(c.get("bindCardId"))) card = c;
            if (card == null) { html(ex, 404, "Bank card", "<p>No such card.</p>"); return; }
            if ("POST".equals(ex.getRequestMethod())) card.put("status", "1");
            String tail = "1".equals(card.get("status")) ? "<p id=\"state\">Bound</p>"
                    : "<form method=\"post\" action=\"/yps/bindcard?" + esc(ex.getRequestURI().getRawQuery()) + "\"><button id=\"bind\" type=\"submit\">Bind</button></form>";
            html(ex, 200, "Bank card", "<p>" + esc(card.get("bankName") + " " + card.get("bankCardNumber")) + "</p>" + tail);
        }
    }

    static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(java.net.URLDecoder.decode(kv.substring(0, i), "UTF-8"), java.net.URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return q;
    }

    private static void html(HttpExchange ex, int status, String title, String body) throws IOException {
        AppServer.send(ex, status, "text/html;charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }
}
