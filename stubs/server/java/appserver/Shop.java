// Stands in for the backend's shop and community side: ads, stores, goods, search, favourites,
// comments, sign-in, tasks, rewards, coupons and gift cards, referrals and sharing, messages,
// real-name checks, address book invitations and point exchange.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the shop and community routes on the server; each handler answers from the fixed
 * data.json catalogue and from the users, orders and comments held in State. Catalogue entries are
 * copied with deepCopy before fields are added, so the added fields stay out of the catalogue.
 * Favourites, sign-ins, coupons, gift cards, messages, real-name data and profile keys are kept
 * only in State.
 */
class Shop {
    static void register(AppServer s) {
        State st = s.state;
        JsonObject d = s.data;

        // ---- ads, home tab ----
        s.on("sys/pbads", r -> abs(s, filter(d.getAsJsonArray("ads"), "position", r.s("position"))));
        s.on("yau/pbnmz", r -> {
            // new-user offers (VIP price) and flash sales (80%) of the goods
            List<Map<String, String>> newcomer = new ArrayList<>(), seckill = new ArrayList<>();
            for (JsonObject g : list(d.getAsJsonArray("goods"))) {
                long fen = g.get("amount").getAsLong();
                Map<String, String> x = new LinkedHashMap<>();
                x.put("goodsId", g.get("goodsid").getAsString());
                x.put("name", g.get("goodsname").getAsString());
                x.put("image", g.get("goodsImg").getAsString());
                x.put("price", State.yuan(fen));
                x.put("discountPrice", State.yuan(fen * 9 / 10));
                newcomer.add(x);
                Map<String, String> y = new LinkedHashMap<>(x);
                y.put("discountPrice", State.yuan(fen * 8 / 10));
                seckill.add(y);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("newcomerList", newcomer);
            m.put("seckillList", seckill);
            return m;
        });
        // the home tab's small module grid (for the platform), big module grid and three ad images (position 3)
        s.on("yau/pbqam", r -> r.page(filter(d.getAsJsonArray("modules"), "platType", r.s("plat_type"))));
        s.on("yau/pbqol", r -> list(d.getAsJsonArray("bigModules")));
        s.on("yau/pbrcc", r -> r.page(abs(s, filter(d.getAsJsonArray("ads"), "position", "3"))));
        s.on("yau/pbqfp", r -> {
            // one entry per goods class: the home tab's class tabs (name, classifyId ...) and its floor
            // (modCode 12..15, the class's goods as slots advCode 0..n)
            List<Map<String, Object>> out = new ArrayList<>();
            int mod = 12;
            for (JsonElement c : d.getAsJsonArray("classify")) {
                String id = c.getAsJsonObject().get("id").getAsString();
                List<Map<String, String>> ads = new ArrayList<>();
                for (JsonObject g : filter(d.getAsJsonArray("goods"), "classifyId", id)) {
                    Map<String, String> a = new LinkedHashMap<>();
                    a.put("advCode", String.valueOf(ads.size()));
                    a.put("image", g.get("goodsImg").getAsString());
                    a.put("type", "4");
                    a.put("url", s.url() + "/yps/page/goods?goodsid=" + g.get("goodsid").getAsString());
                    ads.add(a);
                }
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("modCode", String.valueOf(Math.min(mod++, 15)));
                f.put("backGround", "#FFFFFF");
                f.put("color", "#333740");
                f.put("name", c.getAsJsonObject().get("name").getAsString());
                f.put("classifyId", id);
                f.put("type", "1");
                f.put("extend", "");
                f.put("isBackBtn", "1");
                f.put("goodsId", "");
                f.put("advertisementList", ads);
                out.add(f);
            }
            return out;
        });
        s.on("yau/pbqrg", r -> {
            // a class's goods (type 1 opens the goods page)
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonObject g : filter(d.getAsJsonArray("goods"), "classifyId", r.s("classifyId"))) {
                Map<String, String> x = new LinkedHashMap<>();
                x.put("type", "1");
                x.put("goodsId", g.get("goodsid").getAsString());
                x.put("goodsName", g.get("goodsname").getAsString());
                x.put("goodsImage", g.get("goodsImg").getAsString());
                x.put("goodsAmount", g.get("goodsamount").getAsString());
                x.put("classifyId", g.get("classifyId").getAsString());
                x.put("extend", "");
                x.put("isBackBtn", "1");
                out.add(x);
            }
            return paged(r, "list", out);
        });
        s.on("yau/pbqag", r -> {
            List<JsonObject> all = search(d.getAsJsonArray("goods"), "goodsName", r.s("goodsName"));
            return paged(r, "list", all);
        });
        s.on("shop/pbqgd", r -> {
            JsonObject g = Wallet.find(d, "goods", "goodsid", r.need("goodsid"));
            if (g == null) throw new AppServer.Fail("40004", "no such goods");
            JsonObject goods = g.deepCopy();
            JsonObject shop = Wallet.find(d, "shops", "shopid", g.get("shopid").getAsString());
            goods.addProperty("address", shop.get("address").getAsString());
            goods.addProperty("phone", shop.get("phone").getAsString());
            goods.addProperty("locallat", shop.get("lat").getAsString());
            goods.addProperty("locallng", shop.get("lng").getAsString());
            goods.addProperty("distance", distance(r, shop));
            String fav = r.user != null && r.user.favourites.contains(g.get("shopid").getAsString()) ? "1" : "2";
            goods.addProperty("collectionstate", fav);
            goods.addProperty("goodsimg", g.get("goodsImg").getAsString());
            goods.addProperty("goodstype", g.get("classifyId").getAsString());
            goods.addProperty("addresslineimg", "");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("goods", goods);
            m.put("topimgs", goods.remove("topimgs"));
            m.put("detailimg", goods.remove("detailimg"));
            return m;
        });
        s.on("yau/pbqgs", r -> {
            // a shared goods link (clipboard): the goods it names
            String url = r.need("shortUrl");
            for (JsonObject g : list(d.getAsJsonArray("goods")))
                if (url.contains("goods/" + g.get("goodsid").getAsString())) {
                    Map<String, String> m = new LinkedHashMap<>();
                    m.put("goodsTitle", g.get("goodsname").getAsString());
                    m.put("goodsPrice", g.get("goodsamount").getAsString());
                    m.put("goodsCoupon", "0");
                    m.put("goodsProshow", g.get("goodsdesc").getAsString());
                    m.put("goodsImg", g.get("goodsImg").getAsString());
                    m.put("url", s.url() + "/yps/page/goods?goodsid=" + g.get("goodsid").getAsString());
                    return m;
                }
            throw new AppServer.Fail("40004", "not a goods link");
        });
        s.on("yau/pbqsc", r -> {
            // union search: each union's search URL for the text
            Map<String, Object> m = new LinkedHashMap<>();
            List<Map<String, String>> out = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("unions").entrySet()) {
                Map<String, String> u = new LinkedHashMap<>();
                u.put("unionPath", e.getKey());
                u.put("unionName", e.getKey());
                u.put("unionUrl", e.getValue().getAsString() + r.s("searchContent"));
                out.add(u);
            }
            m.put("list", out);
            return m;
        });
        s.on("sys/pbsypa", r -> {
            String key = r.any("key", "paramKey", "paramName");
            JsonElement v = d.getAsJsonObject("params").get(key);
            if (v == null) throw new AppServer.Fail("40004", "no such parameter");
            Map<String, String> m = new LinkedHashMap<>();
            m.put("paramKey", key);
            m.put("paramValue", v.getAsString());
            m.put("paramStatus", "1");
            return m;
        });
        s.onUser("yau/pbqso", r -> {
            Map<String, String> m = new LinkedHashMap<>();
            for (String k : new String[]{"myOrder", "waitPay", "waitShip", "waitRog", "afterSale"})
                m.put(k, s.url() + "/yps/page/orders?tab=" + k);
            return m;
        });
        s.onUser("yau/pbgcc", r -> {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("state", d.getAsJsonArray("saleCards").size() > 0 ? "1" : "0");
            return m;
        });

        // ---- stores ----
        s.on("shop/pbflc", r -> { Map<String, Object> m = new LinkedHashMap<>(); m.put("classify", d.getAsJsonArray("classify")); return m; });
        s.on("shop/pbsou", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject sh : search(d.getAsJsonArray("shops"), "shopname", r.any("searchname", "searchName", "keyword")))
                if (r.s("classify").isEmpty() || r.s("classify").equals(sh.get("classify").getAsString())) {
                    JsonObject o = sh.deepCopy();
                    o.addProperty("distance", metres(r, sh));
                    all.add(o);
                }
            if ("1".equals(r.s("scorepriority"))) all.sort((a, b) -> Double.compare(b.get("score").getAsDouble(), a.get("score").getAsDouble()));
            else if ("1".equals(r.s("distancepriority"))) all.sort((a, b) -> Double.compare(km(r, a), km(r, b)));
            Map<String, Object> m = paged(r, "shoplist", all);
            m.put("classify", d.getAsJsonArray("classify"));
            return m;
        });
        s.on("shop/pbshx", r -> {
            JsonObject sh = Wallet.find(d, "shops", "shopid", r.need("shopid"));
            if (sh == null) throw new AppServer.Fail("40004", "no such store");
            JsonObject o = sh.deepCopy();
            o.addProperty("distance", kmText(r, sh));
            o.addProperty("collectionstatus", r.user != null && r.user.favourites.contains(sh.get("shopid").getAsString()) ? "1" : "2");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("merchant", o);
            List<Map<String, String>> photos = new ArrayList<>();
            for (JsonElement e : sh.getAsJsonArray("photos")) { Map<String, String> p = new LinkedHashMap<>(); p.put("img", e.getAsString()); photos.add(p); }
            m.put("photos", photos);
            o.addProperty("loginName", sh.get("shopname").getAsString());
            return m;
        });
        s.on("shop/pbqos", r -> {
            // the merchant's store: whether it sells goods here, how many
            JsonObject sh = Wallet.find(d, "shops", "merchantid", r.any("merchantid", "merchantId"));
            if (sh == null) throw new AppServer.Fail("40004", "no such store");
            int n = filter(d.getAsJsonArray("goods"), "shopid", sh.get("shopid").getAsString()).size();
            Map<String, String> m = new LinkedHashMap<>();
            m.put("shopId", sh.get("shopid").getAsString());
            m.put("goodsSum", String.valueOf(n));
            m.put("isOpenShop", n > 0 ? "1" : "0");
            m.put("shopUrl", s.url() + "/yps/page/goods?shopid=" + sh.get("shopid").getAsString());
            return m;
        });
        s.on("shop/pbqsg", r -> paged(r, "list", filter(d.getAsJsonArray("goods"), "shopid", r.any("shopId", "shopid"))));
        s.on("shop/pbqmg", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonObject g : filter(d.getAsJsonArray("goods"), "shopid", r.any("shopId", "shopid"))) {
                Map<String, String> x = new LinkedHashMap<>();
                x.put("goodsid", g.get("goodsid").getAsString());
                x.put("name", g.get("goodsname").getAsString());
                x.put("image", g.get("goodsImg").getAsString());
                x.put("price", g.get("goodsamount").getAsString());
                x.put("goodsType", g.get("classifyId").getAsString());
                x.put("rewardScore", String.valueOf(g.get("amount").getAsLong() / 100));
                x.put("goodsUrl", s.url() + "/yps/page/goods?goodsid=" + g.get("goodsid").getAsString());
                out.add(x);
            }
            return paged(r, "list", out);
        });
        s.on("shop/pbqgl", r -> paged(r, "list", filter(d.getAsJsonArray("goods"), "shopid", r.any("shopId", "shopid"))));
        s.on("shop/pbsjx", r -> {
            // the store's photos
            JsonObject sh = Wallet.find(d, "shops", "shopid", r.any("shopid", "shopId"));
            if (sh == null) sh = Wallet.find(d, "shops", "merchantid", r.any("merchantid", "merchantId"));
            if (sh == null) throw new AppServer.Fail("40004", "no such store");
            List<Map<String, String>> photos = new ArrayList<>();
            for (JsonElement e : sh.getAsJsonArray("photos")) {
                Map<String, String> p = new LinkedHashMap<>();
                p.put("photosort", String.valueOf(photos.size() + 1));
                p.put("detailimg", e.getAsString());
                photos.add(p);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("photos", photos);
            return m;
        });
        // the stores' reviews so far (data.json), before those the app's users write
        for (JsonObject c : list(d.getAsJsonArray("comments"))) {
            @SuppressWarnings("unchecked") Map<String, Object> m = AppServer.GSON.fromJson(c, LinkedHashMap.class);
            st.comments.add(m);
        }
        s.on("shop/pbjpl", r -> {
            String shop = r.any("shopid", "shopId");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : st.comments) if (shop.isEmpty() || shop.equals(c.get("shopid"))) out.add(0, c);
            Map<String, Object> m = paged(r, "comments", out);
            m.put("list", m.get("comments"));
            return m;
        });
        s.onUser("shop/pbfpl", r -> {
            // a review of a paid bill: 1-5 stars, at most 100 characters
            Map<String, Object> o = Wallet.order(st, r.any("streamno", "orderid", "orderId", "orderNo"));
            long score = r.num("score", 0);
            if (score < 1 || score > 5) throw new AppServer.Fail("40001", "score 1 to 5");
            if (r.s("content").length() > 100) throw new AppServer.Fail("40001", "at most 100 characters");
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", st.newId());
            c.put("commitid", c.get("id"));
            c.put("refuserid", r.user.id);
            c.put("shopid", r.s("shopid").isEmpty() ? String.valueOf(o.getOrDefault("shopid", o.getOrDefault("merchantid", ""))) : r.s("shopid"));
            c.put("orderid", o.get("orderid"));
            c.put("nickname", r.user.nickname);
            c.put("loginName", r.user.nickname);
            c.put("headimg", r.user.prof.getOrDefault("headimage", ""));
            c.put("userHeaderUrl", r.user.prof.getOrDefault("headimage", ""));
            c.put("score", String.valueOf(score));
            c.put("content", r.s("content"));
            c.put("mark", r.s("content"));
            c.put("createtime", State.now());
            st.comments.add(c);
            o.put("hascommit", "1");
            return c;
        });
        s.onUser("shop/pbshs", r -> {
            // favourite a store: collectionstatus 1 add, 2 remove
            String key = r.any("shopid", "shopId");
            if (Wallet.find(d, "shops", "shopid", key) == null) throw new AppServer.Fail("40004", "no such store");
            if ("2".equals(r.any("collectionstatus", "status"))) r.user().favourites.remove(key); else r.user().favourites.add(key);
            Map<String, String> m = new LinkedHashMap<>();
            m.put("collectionstatus", r.user.favourites.contains(key) ? "1" : "2");
            return m;
        });
        s.onUser("yau/pbqul", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String id : r.user().favourites) {
                JsonObject sh = Wallet.find(d, "shops", "shopid", id);
                if (sh != null) { JsonObject o = sh.deepCopy(); o.addProperty("distance", metres(r, sh)); out.add(o); }
            }
            return paged(r, "list", out);
        });
        s.on("shop/pbact", r -> paged(r, "list", list(d.getAsJsonArray("activities"))));
        s.on("shop/pbacd", r -> {
            JsonObject a = Wallet.find(d, "activities", "id", r.any("activityid", "activityId", "id"));
            if (a == null) throw new AppServer.Fail("40004", "no such activity");
            JsonObject sh = Wallet.find(d, "shops", "shopid", a.get("shopid").getAsString());
            Map<String, Object> det = new LinkedHashMap<>();
            det.put("activityname", a.get("title").getAsString());
            det.put("activitydesc", a.get("content").getAsString());
            det.put("activitystime", a.get("startTime").getAsString());
            det.put("activityetime", a.get("endTime").getAsString());
            det.put("offical", "0");  // 1 an official activity (no address); this one is the store's
            det.put("merchantaddress", sh.get("address").getAsString());
            det.put("distance", distance(r, sh));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("topimg", a.get("topimg").getAsString());
            m.put("detailimg", a.get("detailimg").getAsString());
            m.put("activitydetail", det);
            m.put("goods", a.getAsJsonArray("goods").size() > 0 ? a.getAsJsonArray("goods").get(0) : null);  // the goods "buy" opens
            return m;
        });
        s.on("shop/pbrms", r -> paged(r, "list", list(d.getAsJsonArray("shops"))));
        s.on("shop/pbyhj", r -> {
            // coupons a store offers
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonObject c : list(d.getAsJsonArray("coupons"))) {
                if (!r.any("merchantid", "merchantId").isEmpty() && !r.any("merchantid", "merchantId").equals(c.get("merchantid").getAsString())) continue;
                Map<String, String> x = new LinkedHashMap<>();
                x.put("type", c.get("type").getAsString());
                x.put("coupon", c.get("couponname").getAsString());
                x.put("coupon_name", c.get("couponname").getAsString());
                x.put("couponno", c.get("merchantid").getAsString() + "-" + (out.size() + 1));
                x.put("couponmoney", c.get("couponmoney").getAsString());
                x.put("monetary", c.get("fullsubtr").getAsString());
                x.put("startDate", c.get("starttime").getAsString());
                x.put("endDate", c.get("endtime").getAsString());
                out.add(x);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("couponlist", out);
            m.put("configKey", "coupon");
            m.put("configValue", s.url() + "/yps/page/coupon");
            return m;
        });

        // ---- merchant service (the stores whose owner, data.json "owner", registered with the user's invitation code) ----
        s.onUser("yau/pbqss", r -> {
            State.User u = r.user();
            Map<String, String> m = new LinkedHashMap<>();
            m.put("cloud", State.yuan(u.cloud));
            m.put("money", State.yuan(u.commission));
            m.put("total", State.yuan(u.commission + u.balance));
            m.put("plant", "0");
            m.put("taskscore", String.valueOf(u.taskscore));
            m.put("merchant", String.valueOf(served(st, u).size()));
            return m;
        });
        s.onUser("yau/pbqsl", r -> {
            // each store's orders (goods bought, paid in person) of the searchtype: 1 all, 2 income (paid), 5 refund
            // (refunded); 3 consumption, 4 withdrawal and 6 other have none, stores here neither spend nor withdraw
            String type = r.s("searchtype").isEmpty() ? "1" : r.s("searchtype");
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonObject sh : served(st, r.user())) {
                String id = sh.get("merchantid").getAsString();
                long n = 0, fen = 0;
                for (Map<String, Object> o : st.orders.values()) {
                    String t = "1".equals(o.get("tradeState")) ? "2" : "3".equals(o.get("tradeState")) ? "5" : "";
                    if ((id.equals(o.get("merchantid")) || id.equals(o.get("recieveUser"))) && !t.isEmpty() && ("1".equals(type) || type.equals(t))) { n++; fen += (Long) o.get("fen"); }
                }
                Map<String, String> x = new LinkedHashMap<>();
                x.put("merchantid", id);
                x.put("merchantname", sh.get("shopname").getAsString());
                x.put("invitenum", String.valueOf(referred(st, java.util.Collections.singletonList(st.byPhone(sh.get("owner").getAsString()))).size()));
                x.put("sumnum", String.valueOf(n));
                x.put("summoney", State.yuan(fen));
                out.add(x);
            }
            Map<String, Object> m = paged(r, "shoplist", out);
            m.put("goodslist", new ArrayList<>());
            return m;
        });

        // ---- sign-in, tasks, rewards ----
        s.onUser("yau/pbqci", r -> {
            State.User u = r.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("checkintoday", u.signins.contains(State.today()) ? "1" : "0");
            m.put("checkincontinuous", String.valueOf(streak(u)));
            m.put("checkintimes", String.valueOf(u.signins.size()));
            m.put("checkindate", new ArrayList<>(u.signins));
            m.put("checktaskscore", String.valueOf(signScore(Math.max(1, streak(u) + (u.signins.contains(State.today()) ? 0 : 1)))));
            m.put("checknormalscore", m.get("checktaskscore"));
            m.put("checknationscore", "0");
            m.put("checkadvert", "");
            return m;
        });
        s.onUser("yau/pbbmuc", r -> {
            State.User u = r.user();
            if (!u.signins.add(State.today())) throw new AppServer.Fail("40015", "already signed in today");
            long pts = signScore(streak(u));
            st.book(u, "taskscore", pts, "Daily sign-in");
            Map<String, String> m = new LinkedHashMap<>();
            m.put("checktaskscore", String.valueOf(pts));
            m.put("checknormalscore", String.valueOf(pts));
            m.put("checkadvertscore", "0");
            m.put("checknationscore", "0");
            m.put("checkadvert", "");
            return m;
        });
        s.onUser("yau/pbqut", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                String key = t.get("key").getAsString();
                t.addProperty("extend", key.startsWith("/") ? s.url() + key : key);
                t.addProperty("isComplete", done(r.user(), key) ? "1" : "0");
                t.addProperty("taskType", "1");
                t.addProperty("name", t.get("title").getAsString());
                t.addProperty("mark", t.get("title").getAsString());
                t.addProperty("buttonContent", "1".equals(t.get("isComplete").getAsString()) ? "Done" : "Go");
                JsonObject reward = new JsonObject();
                reward.addProperty("wt", t.get("reward").getAsString());
                reward.addProperty("mt", "0");
                t.add("reward", reward);
                out.add(t);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userTaskInfos", out);
            return m;
        });
        s.onUser("sys/pbprrl", r -> {
            // this week's and the last three weeks' rewards, status "2" once received
            java.util.Calendar c = java.util.Calendar.getInstance();
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 0; i < 4; i++, c.add(java.util.Calendar.WEEK_OF_YEAR, -1)) {
                String y = String.valueOf(c.getWeekYear()), w = String.valueOf(c.get(java.util.Calendar.WEEK_OF_YEAR));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("year", y);
                m.put("weekNum", w);
                m.put("wt", "0");
                m.put("mt", "1.00");
                m.put("balance", "0");
                m.put("createTime", State.today());
                m.put("status", r.user().prof.containsKey("reward" + y + "w" + w) ? "2" : "0");
                out.add(m);
            }
            return out;
        });
        s.onUser("sys/pbpurr", r -> {
            String key = "reward" + r.need("year") + "w" + r.need("weekNum");
            if (r.user().prof.containsKey(key)) throw new AppServer.Fail("40015", "already received");
            r.user.prof.put(key, State.now());
            return st.book(r.user, "bonus", 100, "Platform reward week " + r.s("weekNum"));
        });
        s.onUser("yau/pbubr", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonObject p : list(d.getAsJsonArray("bonusPacks"))) {
                Map<String, String> x = new LinkedHashMap<>();
                x.put("id", p.get("id").getAsString());
                x.put("bonusAmount", p.get("points").getAsString());
                // status 1: this user has claimed the pack (paid its fee), 0: still to claim
                String got = r.user().prof.get("bonusPack" + p.get("id").getAsString());
                x.put("createTime", got == null ? "" : got);
                x.put("status", got == null ? "0" : "1");
                out.add(x);
            }
            return paged(r, "list", out);
        });
        s.onUser("yau/pbube", r -> {
            // type 1: the fee for a pack; 2: buy it with balance
            JsonObject p = Wallet.find(d, "bonusPacks", "id", r.need("id"));
            if (p == null) throw new AppServer.Fail("40004", "no such pack");
            long price = p.get("price").getAsLong();
            Map<String, String> m = new LinkedHashMap<>();
            m.put("id", r.s("id"));
            m.put("feeAmount", State.yuan(price));
            m.put("bonusAmount", String.valueOf(p.get("points").getAsLong()));
            if ("2".equals(r.s("type"))) {
                if (r.user().prof.containsKey("bonusPack" + r.s("id"))) throw new AppServer.Fail("40015", "already claimed");
                if (r.user().balance < price) throw new AppServer.Fail("40011", "not enough funds");
                st.book(r.user, "balance", -price, "Buy bonus points");
                st.book(r.user, "bonus", p.get("points").getAsLong() * 100, "Bonus points bought");
                r.user.prof.put("bonusPack" + r.s("id"), State.now());
            }
            return m;
        });

        // ---- coupons and gift cards ----
        s.onUser("yau/pbcardlist", r -> {
            // cardType 0 coupons, 1 gift cards
            State.User u = r.user();
            Map<String, Object> m = new LinkedHashMap<>();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : "1".equals(r.s("cardType")) ? u.giftCards : u.coupons) {
                Map<String, Object> x = new LinkedHashMap<>(c);
                x.remove("records");
                if (x.get("cardAmt") instanceof Long) {
                    x.put("cardAmt", State.yuan((Long) x.get("cardAmt")));
                    x.put("cardMoney", x.get("cardAmt"));
                    x.put("card", x.get("cardNo"));
                    x.put("id", x.get("cardNo"));
                    x.put("cardName", "Gift card");
                    x.put("cardDate", "");
                }
                x.putIfAbsent("cardName", x.get("card"));
                x.putIfAbsent("cardNo", x.get("couponno"));
                x.putIfAbsent("shopName", "");
                out.add(x);
            }
            m.put("cardListInfo", out);
            m.put("cardUrl", s.url() + "/yps/page/giftCard_prospectus");
            return m;
        });
        s.onUser("yau/pbcardcheck", r -> {
            State.User o = st.byPhone(r.need("mobile"));
            if (o == null) throw new AppServer.Fail("20002", "user not found");
            if (o == r.user()) throw new AppServer.Fail("40000", "you cannot give to yourself");
            Map<String, String> m = new LinkedHashMap<>();
            m.put("userId", o.id);
            m.put("loginName", o.phone);
            m.put("userInfo", o.nickname);
            m.put("headImg", o.prof.getOrDefault("headimage", ""));
            m.put("identity", "0");
            m.put("mobile", o.phone);
            return m;
        });
        s.onUser("yau/pbcardgive", r -> {
            State.User u = r.user();
            State.User to = st.users.get(r.need("userId"));
            if (to == null || to == u) throw new AppServer.Fail("20002", "user not found");
            Map<String, Object> c = null;
            for (Map<String, Object> x : u.coupons) if (r.need("cardId").equals(x.get("id")) && "0".equals(x.get("status"))) c = x;
            if (c == null) throw new AppServer.Fail("40004", "no such coupon");
            u.coupons.remove(c);
            c.put("giveFrom", u.phone);
            c.put("giveTime", State.now());
            to.coupons.add(c);
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("headImg", to.prof.getOrDefault("headimage", ""));
            rec.put("reLoginName", to.phone);
            rec.put("changeCertificate", c.get("card"));
            rec.put("sendDate", State.now());
            c.put("headImg", u.prof.getOrDefault("headimage", ""));
            c.put("loginName", u.phone);
            c.put("changeCertificate", c.get("card"));
            c.put("sendDate", rec.get("sendDate"));
            u.prof.put("gave" + c.get("cardId"), AppServer.GSON.toJson(rec));
            st.message(to, "4", "Coupon received", c.get("card") + " from " + u.nickname);
            return rec;
        });
        s.onUser("yau/pbcardrecord", r -> {
            // coupons given away (mobile empty) or received
            List<Object> gave = new ArrayList<>(), got = new ArrayList<>();
            for (Map.Entry<String, String> e : r.user().prof.entrySet())
                if (e.getKey().startsWith("gave")) gave.add(AppServer.GSON.fromJson(e.getValue(), Map.class));
            for (Map<String, Object> c : r.user.coupons) if (c.containsKey("giveFrom")) got.add(c);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("presentRecordInfos", r.page(gave));
            m.put("rePresentRecordInfos", r.page(got));
            return m;
        });
        s.onUser("yau/pbqst", r -> {
            int[] n = new int[3];
            for (Map<String, Object> c : r.user().coupons) { int i = Integer.parseInt(String.valueOf(c.get("status"))); if (i >= 0 && i < 3) n[i]++; }
            Map<String, String> m = new LinkedHashMap<>();
            m.put("all", String.valueOf(n[0] + n[1] + n[2]));
            m.put("notused", String.valueOf(n[0]));
            m.put("used", String.valueOf(n[1]));
            m.put("expried", String.valueOf(n[2]));
            return m;
        });
        s.onUser("yau/pbqcl", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String want = r.any("couponstatus", "status");
            for (Map<String, Object> c : r.user().coupons)
                if ("9".equals(want) || want.isEmpty() || want.equals(c.get("status"))) {
                    // this list gives the spend threshold in fen (the app divides it by 100)
                    Map<String, Object> x = new LinkedHashMap<>(c);
                    x.put("fullsubtr", String.valueOf(State.fen(String.valueOf(c.get("fullsubtr")))));
                    out.add(x);
                }
            return paged(r, "couponlist", out);
        });
        s.onUser("yau/pbgcb", r -> {
            // bind a gift card by its number and password: only a bought one (trade/pbcre 5, paid), which moves from its buyer
            JsonObject c = Wallet.find(d, "saleCards", "cardNo", r.need("cardNo"));
            if (c == null || !c.get("password").getAsString().equals(r.s("password"))) throw new AppServer.Fail("40003", "wrong card number or password");
            State.User buyer = null;
            Map<String, Object> card = null;
            for (State.User o : st.users.values()) for (Map<String, Object> g : o.giftCards)
                if (g.get("cardNo").equals(r.s("cardNo"))) { buyer = o; card = g; }
            if (card == null) throw new AppServer.Fail("40014", "card not bought yet");
            if (buyer == r.user() || card.containsKey("bound")) throw new AppServer.Fail("40013", "card already bound");
            buyer.giftCards.remove(card);
            card.put("bound", "1");
            r.user.giftCards.add(card);
            return null;
        });
        s.onUser("yau/pbgcr", r -> {
            for (Map<String, Object> g : r.user().giftCards)
                if (g.get("cardNo").equals(r.need("cardNo"))) {
                    @SuppressWarnings("unchecked") List<Object> rec = (List<Object>) g.get("records");
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("giftCardRecords", r.page(rec));
                    m.put("pageOut", pageInfo(r, rec.size()));
                    return m;
                }
            throw new AppServer.Fail("40004", "no such card");
        });
        s.onUser("yau/pbsgc", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray("saleCards")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.remove("password");
                // the face value in fen, as the app divides it by 100; cards already bound or activated are sold out
                c.addProperty("cardAmt", String.valueOf(c.get("cardAmt").getAsLong()));
                boolean taken = false;
                for (State.User o : st.users.values()) for (Map<String, Object> g : o.giftCards) taken |= g.get("cardNo").equals(c.get("cardNo").getAsString());
                if (!taken) out.add(c);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("salesGiftCards", r.page(out));
            return m;
        });
        s.onUser("yau/pbgcx", r -> {
            JsonObject c = Wallet.find(d, "saleCards", "cardNo", r.need("cardNo"));
            if (c == null) throw new AppServer.Fail("40004", "no such card");
            Map<String, String> m = new LinkedHashMap<>();
            m.put("cardNo", r.s("cardNo"));
            m.put("shopName", c.get("shopName").getAsString());
            return m;
        });

        // ---- referrals and sharing ----
        s.onUser("yau/pbsprsa", r -> {
            // the share posters: image and the line under it
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray("posters")) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("url", s.url() + "/yps/oss/file/" + e.getAsString());
                m.put("text", "Join with my code " + r.user().invite);
                m.put("link", s.url() + "/yps/page/share?referrer=" + r.user.invite + "&identity=0");
                out.add(m);
            }
            return out;
        });
        s.onUser("yau/pbqsp", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray("posters")) {
                Map<String, String> p = new LinkedHashMap<>();
                p.put("image", e.getAsString());
                p.put("extent", s.url() + "/yps/page/share?referrer=" + r.user().invite + "&identity=0");
                p.put("type", "1");
                p.put("title", "Invite");
                p.put("content", "Join with my code " + r.user.invite);
                p.put("headImage", r.user.prof.getOrDefault("headimage", ""));
                p.put("url", s.url() + "/yps/page/share?referrer=" + r.user().invite + "&identity=0");
                p.put("invite", r.user.invite);
                out.add(p);
            }
            return paged(r, "list", out);
        });
        s.onUser("yau/pbrecd", r -> {
            // the team of "userid" (the caller or one of the caller's team): whom it referred; userGrade 0 keeps
            // ordinary users, 1 VIPs; userIdentity 1 asks for merchants (none here: all are users)
            State.User u = r.user();
            State.User base = r.s("userid").isEmpty() ? u : st.users.get(r.s("userid"));
            if (base == null || (base != u && !inTeam(st, u, base))) throw new AppServer.Fail("42000", "user not found");
            List<State.User> gen = referred(st, java.util.Collections.singletonList(base));
            List<State.User> g2 = referred(st, gen);
            List<Map<String, String>> out = new ArrayList<>();
            for (State.User o : gen)
                if ((r.s("userGrade").isEmpty() || r.s("userGrade").equals(o.isVip() ? "1" : "0")) && !"1".equals(r.s("userIdentity"))
                        && (r.s("search").isEmpty() || o.phone.contains(r.s("search")) || o.nickname.contains(r.s("search")))) {
                    Map<String, String> x = member(o);
                    x.put("countUser", String.valueOf(referred(st, java.util.Collections.singletonList(o)).size()));
                    out.add(x);
                }
            Map<String, Object> m = paged(r, "recUserList", out);
            m.put("countUser", String.valueOf(gen.size()));
            m.put("countMerchant", "0");
            m.put("countTwoUser", String.valueOf(g2.size()));
            m.put("countTwoMerchant", "0");
            return m;
        });
        s.onUser("yau/pbqsi", r -> {
            State.User u = r.user();
            Map<String, String> m = new LinkedHashMap<>();
            List<State.User> g1 = referred(st, java.util.Collections.singletonList(u));
            if ("2".equals(r.s("invitelevel"))) g1 = referred(st, g1); // the second level's counts
            int vip = 0;
            for (State.User o : g1) if (o.isVip()) vip++;
            m.put("usernum", String.valueOf(g1.size()));
            m.put("goldenusernum", String.valueOf(vip));
            m.put("biznum", "0");
            m.put("goldenbiznum", "0");
            m.put("cloud", String.valueOf(u.cloud));
            m.put("money", String.valueOf(u.commission)); // fen, as the app formats it
            return m;
        });
        s.onUser("yau/pbqiu", r -> {
            List<State.User> g = referred(st, java.util.Collections.singletonList(r.user()));
            if ("2".equals(r.any("invitelevel", "level"))) g = referred(st, g);
            List<Map<String, String>> out = new ArrayList<>();
            // useridentity 1: the merchants referred (none here: all are users)
            // value2: what the member contributed (fen; nothing is booked per member here, so 0); value3: on level 1
            // the join time (ms), on level 2 the merchant contribution (fen)
            if (!"1".equals(r.s("useridentity"))) for (State.User o : g) {
                Map<String, String> x = member(o);
                x.put("value2", "0");
                try { x.put("value3", "2".equals(r.any("invitelevel", "level")) ? "0" : String.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(o.prof.get("registered")).getTime())); } catch (java.text.ParseException e) { throw new RuntimeException(e); }
                out.add(x);
            }
            // ordertype 1: by contribution (value2), 2: by join time (value3); orderrole desc reverses (ties in join order)
            if (!r.s("ordertype").isEmpty()) {
                out.sort(java.util.Comparator.comparingLong(x -> Long.parseLong(x.get("1".equals(r.s("ordertype")) ? "value2" : "value3"))));
                if ("desc".equals(r.s("orderrole"))) java.util.Collections.reverse(out);
            }
            return paged(r, "lvlist", out);
        });
        s.onUser("yau/pbqmi", r -> {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("invite", r.user().invite);
            m.put("count", String.valueOf(referred(st, java.util.Collections.singletonList(r.user)).size()));
            return m;
        });
        s.onUser("user/pbinl", r -> {
            // the session for an in-app web page
            Map<String, String> m = new LinkedHashMap<>();
            m.put("shopToken", r.token);
            m.put("userid", r.user().id);
            return m;
        });
        s.onUser("mobileb/pbsavem", r -> {
            r.user().prof.put("contacts", r.s("details"));
            return null;
        });
        s.onUser("mobileb/pblistm", r -> {
            // saved contacts: flag 1 not registered, 3 invited by SMS, 4 registered, 5 registered with the user's code;
            // recType 1 invited by SMS / 0 not; filtered by the same fields (0: any) and search
            List<Map<String, Object>> out = new ArrayList<>();
            String raw = r.user().prof.getOrDefault("contacts", "[]");
            for (Object o : AppServer.GSON.fromJson(raw.startsWith("[") ? raw : "[]", List.class)) {
                @SuppressWarnings("unchecked") Map<String, Object> c = (Map<String, Object>) o;
                String phone = String.valueOf(c.getOrDefault("mobile", c.getOrDefault("phone", ""))).replaceAll("[^0-9+]", "");
                String name = String.valueOf(c.getOrDefault("name", ""));
                String sent = r.user.prof.getOrDefault("invited:" + phone, "");
                State.User reg = st.byPhone(phone);
                int flag = reg != null ? (r.user.invite.equals(reg.referrer) ? 5 : 4) : sent.isEmpty() ? 1 : 3, rec = sent.isEmpty() ? 0 : 1;
                if (!r.s("flag").isEmpty() && !"0".equals(r.s("flag")) && !r.s("flag").equals(String.valueOf(flag))) continue;
                if (!r.s("recType").isEmpty() && !"0".equals(r.s("recType")) && !r.s("recType").equals(String.valueOf(rec))) continue;
                if (!r.s("search").isEmpty() && !name.contains(r.s("search")) && !phone.contains(r.s("search"))) continue;
                Map<String, Object> x = new LinkedHashMap<>();
                x.put("name", name);
                x.put("mobile", phone);
                x.put("sortLetters", name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase());
                x.put("sendTime", sent);
                x.put("flag", flag);
                x.put("recType", rec);
                x.put("head", 0);
                x.put("checked", false);
                out.add(x);
            }
            return paged(r, "list", out);
        });
        s.onUser("mobileb/pbtempm", r -> d.getAsJsonArray("smsTemplates"));
        s.onUser("mobileb/pbsendm", r -> {
            JsonObject t = Wallet.find(d, "smsTemplates", "smsTempId", r.need("smsTempId"));
            if (t == null) throw new AppServer.Fail("40004", "no such template");
            int n = 0;
            // Nothing is delivered to these numbers here. Each one is only stamped with the
            // current time in the caller's profile under invited:<number>, and pblistm then shows
            // it with flag 3 and recType 1.
            for (String p : r.need("mobile").replaceAll("[\\[\\]\"]", "").split(","))
                if (!p.trim().isEmpty()) {
                    r.user().prof.put("invited:" + p.trim(), State.now());
                    n++;
                }
            Map<String, Integer> m = new LinkedHashMap<>();
            m.put("sent", n);
            return m;
        });

        // ---- messages ----
        s.onUser("msg/pbgms", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : r.user().messages) if (r.s("msg_type").isEmpty() || r.s("msg_type").equals(m.get("msg_type"))) {
                Map<String, Object> x = new LinkedHashMap<>();
                x.put("message_id", m.get("id"));
                x.put("title", m.get("title"));
                x.put("content_type", "1");
                x.put("content", m.get("content"));
                try { x.put("send_time", String.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse((String) m.get("createTime")).getTime())); } catch (java.text.ParseException e) { throw new RuntimeException(e); }
                x.put("read_time", m.getOrDefault("readTime", ""));
                x.put("msg_status", "0".equals(m.get("isRead")) ? "1" : "2"); // the app: 1 unread, 2 read
                x.put("status", "1");
                x.put("msg_type", m.get("msg_type"));
                out.add(x);
            }
            int no = (int) Math.max(1, r.num("page_num", 1)), size = (int) Math.max(1, r.num("page_count", 10));
            Map<String, Object> msg = new LinkedHashMap<>();
            msg.put("msg_type", r.s("msg_type"));
            msg.put("from_id", "0");
            msg.put("from_nick", "System");
            msg.put("from_photo_url", "");
            msg.put("msg_detail", out.subList(Math.min(out.size(), (no - 1) * size), Math.min(out.size(), no * size)));
            Map<String, Object> obj = new LinkedHashMap<>();
            obj.put("message", msg);
            obj.put("page_num", String.valueOf(no));
            obj.put("page_count", String.valueOf(size));
            obj.put("data_count", String.valueOf(out.size()));
            AppServer.Top top = new AppServer.Top();
            top.put("data_obj", obj);
            return top;
        });
        s.onUser("msg/pbums", r -> {
            for (Map<String, Object> m : r.user().messages)
                if (r.s("message_id").isEmpty() ? r.s("msg_type").isEmpty() || r.s("msg_type").equals(m.get("msg_type")) : r.s("message_id").equals(m.get("id"))) {
                    m.put("isRead", r.s("msg_status").isEmpty() ? "1" : r.s("msg_status"));
                    m.put("readTime", State.now());
                }
            return null;
        });
        s.onUser("msg/pbgmc", r -> {
            Map<String, Integer> m = new LinkedHashMap<>();
            int n = 0;
            for (Map<String, Object> x : r.user().messages) if ("0".equals(x.get("isRead"))) n++;
            m.put("count", n);
            return m;
        });
        s.onUser("msg/pbsnm", r -> {
            State.User to = st.byLogin(r.any("to", "userid", "mobile"));
            if (to == null) throw new AppServer.Fail("42000", "user not found");
            st.message(to, r.s("msg_type").isEmpty() ? "3" : r.s("msg_type"), r.s("title"), r.need("content"));
            return null;
        });

        // ---- real name ----
        s.onUser("yau/pbqps", r -> new LinkedHashMap<>(r.user().real));
        s.onUser("sys/pborc", r -> {
            // "OCR" of an uploaded ID photo: the card's printed text (key=value lines of realname, idcard,
            // begin, end) as the photo's JPEG comment carries it; empty fields when it has none
            Map<String, String> m = new LinkedHashMap<>();
            m.put("side", r.s("side"));
            m.put("imgUrl", r.need("imgUrl"));
            m.putAll(readCard(st, r.s("imgUrl")));
            return m;
        });
        s.onUser("yau/pbmps", r -> {
            // verified ("1") when the name and number match what the front photo reads, else failed ("3")
            // with the reason in "mark"
            State.User u = r.user();
            if (r.need("realname").isEmpty() || r.need("cardno").isEmpty()) throw new AppServer.Fail("40001", "name and number are required");
            if (!r.f.containsKey("idCardFront") && !r.f.containsKey("idCardBack")) throw new AppServer.Fail("40001", "photos are required");
            u.real.clear();
            for (Map.Entry<String, String> e : r.f.entrySet())
                if (!e.getKey().equals("sign") && !e.getKey().equals("time")) u.real.put(e.getKey(), e.getValue());
            Map<String, String> card = readCard(st, r.s("idCardFront"));
            boolean same = r.s("realname").replace(" ", "").equals(card.getOrDefault("realname", "").replace(" ", "")) && r.s("cardno").equalsIgnoreCase(card.getOrDefault("idcard", ""));
            u.real.put("realstate", same ? "1" : "3");
            if (!same) u.real.put("mark", "The name or number does not match the ID card photo");
            return Account.profile(u);
        });

        // ---- exchange (VIP) ----
        s.onUser("exchange/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : list(d.getAsJsonArray("exchange"))) { JsonObject x = e.deepCopy(); x.addProperty("id", e.get("exchangeId").getAsString()); out.add(x); }
            return out;
        });
        s.onUser("exchange/payTypeList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : list(d.getAsJsonArray("payments"))) {
                JsonObject x = p.deepCopy();
                x.addProperty("sysPaymentId", p.get("id").getAsString());
                x.addProperty("sysPaymentName", p.get("name").getAsString());
                x.addProperty("isSelect", out.isEmpty());
                out.add(x);
            }
            return out;
        });
        s.onUser("exchange/get", r -> {
            long amt = r.num("amt", 0);
            if (!r.user().isVip()) throw new AppServer.Fail("40017", "for VIP members only");
            if (amt <= 0 || amt % 10000 != 0) throw new AppServer.Fail("40001", "amount must be a multiple of 100");
            if (("UTS".equals(r.s("type")) ? r.user.taskscore * 100 : r.user.bonus) < amt) throw new AppServer.Fail("40011", "not enough points");
            Map<String, String> m = new LinkedHashMap<>();
            m.put("amt", State.yuan(amt));
            m.put("type", r.s("type"));
            m.put("poundage", State.yuan(amt * 6 / 100));
            // what becomes FRXT: in hundredths, as the app shows it, but task score as it is
            m.put("deduction", "UTS".equals(r.s("type")) ? State.yuan(amt - amt * 6 / 100) : String.valueOf(amt - amt * 6 / 100));
            m.put("exchangeId", r.s("exchangeId"));
            m.put("merchantPayId", "1");
            return m;
        });
        s.onUser("exchange/findXfb", r -> {
            // the exchange whose fee payment has this stream number: done once the fee is paid
            String no = r.need("streamNo");
            for (Map<String, Object> o : st.orders.values())
                if (no.equals(o.get("streamNo")) && "exchange".equals(o.get("kind")) && o.get("userid").equals(r.user().id)) {
                    if (!"1".equals(o.get("tradeState"))) throw new AppServer.Fail("40012", "the fee is not paid");
                    Map<String, String> m = new LinkedHashMap<>();
                    m.put("xfb", r.user.prof.getOrDefault("frx", "0.00"));
                    m.put("exchangeAmt", String.valueOf(o.get("exchangeAmt")));
                    return m;
                }
            throw new AppServer.Fail("40004", "no such exchange");
        });
    }

    // ---- helpers ----
    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    static List<JsonObject> filter(JsonArray a, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a)
            if (value.isEmpty() || (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value))) out.add(e.getAsJsonObject());
        return out;
    }

    /** Copies of the entries, their paths ("/yps/page/...") made links at the stand-in's address. */
    static List<JsonObject> abs(AppServer s, List<JsonObject> a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : a) {
            JsonObject c = e.deepCopy();
            for (Map.Entry<String, JsonElement> v : e.entrySet())
                if (v.getValue().isJsonPrimitive() && v.getValue().getAsString().startsWith("/")) c.addProperty(v.getKey(), s.url() + v.getValue().getAsString());
            out.add(c);
        }
        return out;
    }

    static List<JsonObject> search(JsonArray a, String key, String text) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a)
            if (text.isEmpty() || e.getAsJsonObject().get(key).getAsString().toLowerCase().contains(text.toLowerCase())) out.add(e.getAsJsonObject());
        return out;
    }

    static Map<String, Object> pageInfo(Req r, int sum) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("pageno", r.pageNo());
        p.put("pagesize", r.pageSize());
        p.put("sum", sum);
        p.put("totalCount", sum);
        return p;
    }

    /** A list page under the given name, with "page" {pageno, pagesize, sum} and the total as "sum". */
    static <T> Map<String, Object> paged(Req r, String name, List<T> all) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(name, r.page(all));
        m.put("page", pageInfo(r, all.size()));
        m.put("sum", all.size());
        return m;
    }

    static double km(Req r, JsonObject shop) {
        try {
            // the position the request carries, else the user's last one (the store lists send none)
            String la = r.s("lat"), ln = r.s("lng");
            if (r.user != null && !la.isEmpty() && !ln.isEmpty()) { r.user.prof.put("lat", la); r.user.prof.put("lng", ln); }
            else if (r.user != null) { la = r.user.prof.getOrDefault("lat", ""); ln = r.user.prof.getOrDefault("lng", ""); }
            double lat = Double.parseDouble(la), lng = Double.parseDouble(ln);
            double a = Math.toRadians(shop.get("lat").getAsDouble() - lat), b = Math.toRadians(shop.get("lng").getAsDouble() - lng);
            double h = Math.pow(Math.sin(a / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(shop.get("lat").getAsDouble())) * Math.pow(Math.sin(b / 2), 2);
            return 6371 * 2 * Math.asin(Math.sqrt(h));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Whole metres, as the store lists read it ("0" when the position is unknown). */
    static String metres(Req r, JsonObject shop) { return String.valueOf(Math.max(0, Math.round(km(r, shop) * 1000))); }

    /** Kilometres with one decimal, as the store page reads it ("0" when the position is unknown). */
    static String kmText(Req r, JsonObject shop) { return String.format(java.util.Locale.ROOT, "%.1f", Math.max(0, km(r, shop))); }

    static String distance(Req r, JsonObject shop) {
        double k = km(r, shop);
        return k < 0 ? "" : k < 1 ? Math.round(k * 1000) + "m" : String.format("%.1fkm", k);
    }

    static int streak(State.User u) {
        int n = 0;
        java.util.Calendar c = java.util.Calendar.getInstance();
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd");
        if (!u.signins.contains(f.format(c.getTime()))) c.add(java.util.Calendar.DATE, -1);
        while (u.signins.contains(f.format(c.getTime()))) { n++; c.add(java.util.Calendar.DATE, -1); }
        return n;
    }

    /** Sign-in points: 10 a day, growing with the streak up to 70. */
    static long signScore(int streak) { return Math.min(7, Math.max(1, streak)) * 10; }

    static boolean done(State.User u, String key) {
        switch (key) {
            case "IdCard": return "1".equals(u.realstate());
            case "UserInformation": return !u.bank.isEmpty();
            case "UserSetEmail": return !u.prof.getOrDefault("email", "").isEmpty();
            case "UserLocation": return !u.prof.getOrDefault("province", "").isEmpty();
            case "BindingZHIFUBAO": return !u.zfbUserId.isEmpty();
            case "BindingWEIXIN": return !u.wxOpenId.isEmpty();
            case "FirstWithdrawal":
                for (Map<String, Object> e : u.ledger) if ("Withdraw".equals(e.get("title"))) return true;
                return false;
            default: return false;
        }
    }

    static List<State.User> referred(State st, List<State.User> from) {
        List<State.User> out = new ArrayList<>();
        for (State.User o : st.users.values()) for (State.User f : from) if (f.invite.equals(o.referrer)) out.add(o);
        return out;
    }

    /** The stores whose owner (data.json "owner", a phone) registered with the user's invitation code. */
    static List<JsonObject> served(State st, State.User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sh : list(st.server.data.getAsJsonArray("shops"))) {
            State.User o = st.byPhone(sh.get("owner").getAsString());
            if (o != null && u.invite.equals(o.referrer)) out.add(sh);
        }
        return out;
    }

    static boolean inTeam(State st, State.User top, State.User u) {
        for (State.User p = st.byInvite(u.referrer); p != null; p = p.referrer.isEmpty() ? null : st.byInvite(p.referrer))
            if (p == top) return true;
        return false;
    }

    static Map<String, String> member(State.User o) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("userid", o.id);
        m.put("loginname", o.nickname);
        m.put("nickname", o.nickname);
        m.put("phone", o.phone);
        m.put("mobile", o.phone);
        m.put("role", o.isVip() ? "1" : "0");
        m.put("value2", o.isVip() ? "VIP" : "");
        m.put("value3", o.referrer);
        m.put("headimage", o.prof.getOrDefault("headimage", ""));
        m.put("headimg", o.prof.getOrDefault("headimage", ""));
        m.put("nickName", o.nickname);
        m.put("loginName", o.phone);
        m.put("userGrade", o.isVip() ? "1" : "0");
        m.put("userIdentity", "0");
        m.put("createTime", o.prof.getOrDefault("registered", ""));
        return m;
    }

    /** The key=value lines in the JPEG comment (FF FE segment) of a stored file, named by its path or URL. */
    static Map<String, String> readCard(State st, String url) {
        byte[] b = st.files.get(url.contains("/oss/file/") ? url.substring(url.indexOf("/oss/file/") + 10) : url);
        if (b == null) throw new AppServer.Fail("40001", "no such image " + url);
        Map<String, String> m = new LinkedHashMap<>();
        // Where an OCR service would read the printed card, this walks the JPEG segments after the
        // two-byte start marker and reads text only from comment segments. Each segment's length
        // is big-endian and counts its own two length bytes, which is why the text is read from i
        // + 4 with two subtracted. The walk stops at the first byte that is not a marker, so a
        // photo without a comment gives an empty map.
        for (int i = 2; i + 4 <= b.length && (b[i] & 0xff) == 0xff; i += 2 + ((b[i + 2] & 0xff) << 8 | (b[i + 3] & 0xff))) {
            if ((b[i + 1] & 0xff) != 0xfe) continue;
            String text = new String(b, i + 4, ((b[i + 2] & 0xff) << 8 | (b[i + 3] & 0xff)) - 2, java.nio.charset.StandardCharsets.UTF_8);
            for (String line : text.split("\n")) if (line.contains("=")) m.put(line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1).trim());
        }
        return m;
    }
}
