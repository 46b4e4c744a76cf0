// Stands in for the backend's money side: orders and their payment (balance/points or the H5
// cashier), VIP, gift cards, assets and their ledgers, withdrawals, payout accounts and quick-pay
// bank cards, point transfers.
package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Wallet {
    static final long DAY = 24L * 3600 * 1000;

    static void register(AppServer s) {
        State st = s.state;
        JsonObject d = s.data;

        // ---- orders and paying ----
        s.onUser("trade/pbpaor", r -> {
            // a goods or VIP order: the price comes from data.json, not from the app
            String gid = r.any("goodid", "goodId", "goodsid");
            JsonObject g = find(d, "vip", "goodId", gid);
            String kind = "vip";
            if (g == null) { g = find(d, "goods", "goodsid", gid); kind = "goods"; }
            if (g == null) throw new AppServer.Fail("40004", "no such goods");
            long n = Math.max(1, r.num("buyNum", 1));
            if ("goods".equals(kind) && "0".equals(r.s("deliverType"))
                    && (r.s("consigneeName").isEmpty() || r.s("consigneePhone").isEmpty() || r.s("consigneeAddress").isEmpty()))
                throw new AppServer.Fail("40001", "consignee name, phone and address are required");
            Map<String, Object> o = order(st, r.user(), kind, g.get("vip".equals(kind) ? "goodName" : "goodsName").getAsString(),
                    g.get("amount").getAsLong() * n);
            o.put("goodid", gid);
            o.put("buyNum", n);
            o.put("merchantid", g.has("merchantid") ? g.get("merchantid").getAsString() : r.s("merchantid"));
            for (String k : new String[]{"consigneeName", "consigneePhone", "consigneeAddress", "mark", "deliverType"}) o.put(k, r.s(k));
            return orderIdData(o);
        });
        s.onUser("trade/pbcre", r -> {
            // gift card top-up (serviceType 4) or activation of a sold card (5)
            long amt = r.num("amt", 0);
            String cardNo = r.need("cardNo");
            if ("5".equals(r.s("serviceType"))) {
                JsonObject c = find(d, "saleCards", "cardNo", cardNo);
                if (c == null) throw new AppServer.Fail("40004", "no such card");
                for (State.User o : st.users.values()) for (Map<String, Object> g : o.giftCards)
                    if (g.get("cardNo").equals(cardNo)) throw new AppServer.Fail("40013", "card already activated");
                amt = c.get("cardAmt").getAsLong();
            } else if (amt <= 0 || amt > 500000) throw new AppServer.Fail("40001", "amount must be 0.01 to 5000");
            Map<String, Object> o = order(st, r.user(), "5".equals(r.s("serviceType")) ? "activate" : "topup", "Gift card " + cardNo, amt);
            o.put("cardNo", cardNo);
            return orderIdData(o);
        });
        s.onUser("trade/pbqmp", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            List<Map<String, String>> ways = new ArrayList<>();
            // amount in fen for a VIP purchase (type 1), in yuan for card top-up/activation (4, 5)
            long amt = "1".equals(r.s("type")) ? r.num("amount", 0) : r.s("amount").isEmpty() ? 0 : State.fen(r.s("amount"));
            for (JsonElement e : d.getAsJsonArray("payments")) {
                JsonObject p = e.getAsJsonObject();
                Map<String, String> w = new LinkedHashMap<>();
                w.put("id", p.get("id").getAsString());
                w.put("paymentWayId", p.get("id").getAsString());
                w.put("name", p.get("name").getAsString());
                w.put("icon", p.get("icon").getAsString());
                boolean ok = !"100".equals(w.get("id")) || r.user().balance >= amt;
                if ("101".equals(w.get("id"))) ok = r.user.bonus >= amt;
                w.put("status", ok ? "1" : "0");
                w.put("consumeRt", "100".equals(w.get("id")) ? State.yuan(amt) : "0");
                w.put("consumeMt", "101".equals(w.get("id")) ? State.yuan(amt) : "0");
                w.put("consumeComm", "0");
                w.put("usableRt", State.yuan(r.user.balance));
                w.put("usableComm", State.yuan(r.user.commission));
                w.put("isSelect", ways.isEmpty() ? "1" : "0");
                ways.add(w);
            }
            m.put("memberPaymentWayInfos", ways);
            m.put("list", ways);
            return m;
        });
        s.onUser("trade/pbqop", r -> {
            // a store payment's ways: 0 bonus points, 1 balance (isShow 1 when enough), 300 Alipay, 301 WeChat
            long amt = State.fen(r.need("amount"));
            Map<String, Object> m = new LinkedHashMap<>();
            List<Map<String, String>> ways = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray("payments")) {
                JsonObject p = e.getAsJsonObject();
                String id = p.get("id").getAsString();
                if ("303".equals(id)) continue;
                Map<String, String> w = new LinkedHashMap<>();
                w.put("paymentWayId", "101".equals(id) ? "0" : "100".equals(id) ? "1" : id);
                w.put("paymentWayName", p.get("name").getAsString());
                w.put("isShow", "101".equals(id) && r.user.bonus < amt || "100".equals(id) && r.user.balance < amt ? "0" : "1");
                ways.add(w);
            }
            m.put("list", ways);
            m.put("usableBonus", State.yuan(r.user().bonus));
            m.put("balance", State.yuan(r.user.balance));
            return m;
        });
        s.onUser("trade/pbolpay", r -> pay(s, r, order(st, r.need("orderId")), r.need("payOption")));
        s.onUser("trade/pbofbon", r -> {
            // pay a store in person: bonusPoint is the amount in fen; payType 0 bonus points, 1 balance, 300/301 H5
            long amt = r.num("bonusPoint", 0);
            if (amt <= 0) throw new AppServer.Fail("40001", "amount is required");
            String to = r.need("recieveUser");
            if (to.equals(r.user().id)) throw new AppServer.Fail("40008", "you cannot pay yourself");
            boolean exchange = "1".equals(r.s("isExchange"));  // the fee of a FRXT exchange
            Map<String, Object> o = order(st, r.user, exchange ? "exchange" : "offline", exchange ? "Exchange FRXT" : "Pay " + to, amt);
            o.put("recieveUser", to);
            if (exchange) for (String k : new String[]{"exchangeType", "exchangeFrxAmt", "exchangeAmt", "exchangeId"}) o.put(k, r.s(k));
            o.put("mark", r.s("mark"));
            String way = r.any("payType", "payOption");
            return pay(s, r, o, "0".equals(way) ? "101" : "1".equals(way) ? "100" : way);
        });
        s.onUser("trade/pbpay", r -> {
            // top up the balance (amt in fen) through the cashier
            long amt = r.num("amt", 0);
            if (amt <= 0) throw new AppServer.Fail("40001", "amount is required");
            String option = r.s("payType").isEmpty() ? "303" : r.s("payType");
            if ("100".equals(option) || "101".equals(option)) throw new AppServer.Fail("40001", "top up with an outside payment");
            return pay(s, r, order(st, r.user(), "recharge", "Top up", amt), option);
        });
        s.onUser("trade/pbxfbso", r -> state(order(st, r.need("orderNo"))));
        s.onUser("trade/pbxfbos", r -> {
            String no = r.need("streamNo");
            for (Map<String, Object> o : st.orders.values()) if (no.equals(o.get("streamNo"))) return state(o);
            throw new AppServer.Fail("40004", "no such payment");
        });
        s.onUser("trade/pbturs", r -> {
            // a receipt photo for an order paid by transfer (200/201): kept on the order for review
            Map<String, Object> o = order(st, r.need("orderId"));
            o.put("receiptsImg", r.need("receiptsImg"));
            o.put("orderPayFrom", r.s("orderPayFrom"));
            o.put("tradeState", "2");
            return state(o);
        });
        s.onUser("trade/pbpyw", r -> {
            // the payment ways for a payment service (good_id names the goods or merchant)
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray("payments")) {
                Map<String, Object> w = new LinkedHashMap<>();
                w.put("code", e.getAsJsonObject().get("id").getAsString());
                w.put("des", e.getAsJsonObject().get("name").getAsString());
                w.put("select", out.isEmpty());
                out.add(w);
            }
            return out;
        });
        s.on("trade/pbsysconfig", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            Map<String, String> m = new LinkedHashMap<>();
            m.put("key", r.any("keyinfo").isEmpty() ? "trade.wechat.h5" : r.s("keyinfo"));
            m.put("value", s.url() + "/yps/h5");
            out.add(m);
            return out;
        });

        // ---- VIP ----
        s.onUser("trade/pbqum", r -> {
            State.User u = r.user();
            Map<String, Object> m = new LinkedHashMap<>();
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray("vip")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.addProperty("amount", State.yuan(g.get("amount").getAsLong()));
                g.addProperty("originalAmount", State.yuan(g.get("originalAmount").getAsLong()));
                goods.add(g);
            }
            m.put("memberGoodInfos", goods);
            Map<String, String> um = new LinkedHashMap<>();
            um.put("isMember", u.isVip() ? "1" : "0");
            um.put("validTime", u.isVip() ? date(u.vipUntil) : "");
            um.put("loginName", u.nickname);
            um.put("mobile", u.phone);
            um.put("headImage", u.prof.getOrDefault("headimage", ""));
            m.put("userMemberInfo", um);
            Map<String, String> rm = new LinkedHashMap<>();
            rm.put("days", "7");
            rm.put("image", "vip_trial.png");
            rm.put("isReceiveMember", u.prof.containsKey("trial") ? "1" : "0");
            m.put("receiveMemberInfo", rm);
            return m;
        });
        s.onUser("trade/pbrmb", r -> {
            State.User u = r.user();
            if (u.prof.containsKey("trial")) throw new AppServer.Fail("40009", "trial already taken");
            u.prof.put("trial", State.now());
            Map<String, Object> o = order(st, u, "vip", "VIP trial", 0);
            o.put("days", 7L);
            markPaid(st, o, "trial");
            return state(o);
        });
        s.onUser("trade/pbqrr", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : st.orders.values())
                if (o.get("userid").equals(r.user().id) && "vip".equals(o.get("kind")) && "1".equals(o.get("tradeState"))) out.add(o);
            return r.page(out);
        });
        s.onUser("trade/pbqrd", r -> {
            String no = r.need("streamNo");
            for (Map<String, Object> o : st.orders.values()) if (no.equals(o.get("streamNo"))) return o;
            throw new AppServer.Fail("40004", "no such record");
        });

        // ---- assets ----
        s.onUser("yau/pbqua", r -> {
            // the asset screens divide money, bonus points and cloud coins by 100: fen and hundredths here
            Map<String, String> m = assets(r.user());
            for (String k : new String[]{"usablebalance", "usablebonus", "usableBalanceHis"}) m.put(k, String.valueOf(State.fen(m.get(k))));
            return m;
        });
        s.onUser("yau/pbqma", r -> {
            // the Mine tab divides cloud coins and bonus points by 100, as the asset screens do; sumbonus is today's
            // gain: the bonus points booked to the user today
            Map<String, String> m = assets(r.user());
            m.put("sumbonus", String.valueOf(bonusToday(r.user, true)));
            return m;
        });
        s.onUser("yau/pbasset", r -> {
            Map<String, String> m = assets(r.user());
            m.put("blance", State.yuan(r.user.commission));
            m.put("rate", "0.06");
            m.put("cfLimit", "50");
            return m;
        });
        s.onUser("yau/pbqmd", r -> ledger(r, kindOf(r.s("detailtype"))));
        s.onUser("yau/pbqsd", r -> {
            String id = r.any("id", "dorderno", "orderno");
            for (Map<String, Object> e : r.user().ledger) if (id.equals(e.get("id"))) {
                long a = Math.abs((Long) e.get("amount"));  // the row shows the sign
                boolean money = !"taskscore".equals(e.get("kind"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("loginName", e.getOrDefault("account", r.user.phone));  // a transfer's other account
                // the kind as the list's detail codes: 1 cloud, 2 balance, 3 red packets (bonus), 4 task points, 5 commission
                m.put("currencyType", String.valueOf(1 + java.util.Arrays.asList("cloud", "balance", "bonus", "taskscore", "commission").indexOf(e.get("kind"))));
                m.put("amount", money ? State.yuan(a) : String.valueOf(a));
                m.put("feeAmount", "0");
                m.put("actualAmount", m.get("amount"));
                m.put("settlementAmount", m.get("amount"));
                m.put("rewardAmount", "0");
                m.put("receiveTime", e.get("time"));
                m.put("mark", e.get("title"));
                return m;
            }
            throw new AppServer.Fail("40004", "no such entry");
        });
        s.onUser("yau/pbqbl", r -> {
            // bills: the user's orders; listtype as the app's tabs: 0 all, 1 paid, 2 refunding (none: refunds here are
            // done at once), 3 refunded, 4 completed (reviewed)
            String t = r.s("listtype");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : st.orders.values()) {
                if (!o.get("userid").equals(r.user().id)) continue;
                String ts = String.valueOf(o.get("tradeState"));
                if (t.isEmpty() || "0".equals(t) || ("1".equals(t) && "1".equals(ts))
                        || ("3".equals(t) && "3".equals(ts)) || ("4".equals(t) && "1".equals(o.get("hascommit")))) out.add(0, o);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : out) { Map<String, Object> x = new LinkedHashMap<>(o); x.put("amount", o.get("fen")); rows.add(x); }  // the list shows fen / 100
            return Shop.paged(r, "list", rows);
        });
        s.onUser("yau/pbqbd", r -> {
            Map<String, Object> o = order(st, r.any("streamno", "orderid", "orderId", "orderNo"));
            Map<String, Object> det = new LinkedHashMap<>();
            det.put("streamno", o.get("orderid"));
            det.put("tradestate", o.get("tradeState"));
            det.put("tradestatestr", o.get("tradestatestr"));
            det.put("classify", o.get("kind"));
            det.put("classifystr", o.get("title"));
            det.put("merchantname", o.getOrDefault("merchantid", ""));
            det.put("tradetime", o.getOrDefault("payTime", o.get("createtime")));
            det.put("pamentway", o.getOrDefault("payOption", ""));
            // the way's name as the pay ways list (data.json "payments") names it; at the cashier, the way chosen there
            JsonObject way = find(d, "payments", "id", String.valueOf(o.getOrDefault("payOption", "")));
            det.put("pamentwaystr", o.containsKey("paidBy") && way != null ? way.get("name").getAsString() : String.valueOf(o.getOrDefault("paidBy", "")));
            det.put("amount", o.get("fen"));  // the detail shows fen / 100
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("detail", det);
            return m;
        });
        s.onUser("trade/pburfd", r -> {
            Map<String, Object> o = order(st, r.any("streamNo", "streamno", "orderid", "orderId", "orderNo"));
            if (!"1".equals(o.get("tradeState"))) throw new AppServer.Fail("40010", "order is not paid");
            State.User u = r.user();
            o.put("tradeState", "3");
            o.put("tradestate", "3");
            o.put("tradestatestr", "Refunded");
            o.put("canrefund", "0");
            st.book(u, "balance", (Long) o.get("fen"), "Refund " + o.get("orderid"));
            return o;
        });

        // ---- withdrawals ----
        s.onUser("trade/pbwdpa", r -> {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("limit_amount", "100");
            m.put("withdraw_integer", "100");
            m.put("withdraw_scale", "6");  // a whole percent: the app reads an int
            m.put("score_scale", "1");
            return m;
        });
        s.onUser("trade/pbuwda", r -> {
            // amt in fen; withDrawType 2 red points (bonus), 1 commission (moneyType 1) or balance; payType 0 bank, 1 WeChat, 2 Alipay
            State.User u = r.user();
            long amt = r.num("amt", 0);
            if (amt <= 0) throw new AppServer.Fail("40001", "amount is required");
            String kind = "2".equals(r.s("withDrawType")) ? "bonus" : "1".equals(r.s("moneyType")) ? "commission" : "balance";
            long have = "commission".equals(kind) ? u.commission : "bonus".equals(kind) ? u.bonus : u.balance;
            if (amt > have) throw new AppServer.Fail("40011", "not enough funds");
            String pt = r.s("payType");
            if (("0".equals(pt) || pt.isEmpty()) && u.bank.isEmpty()) throw new AppServer.Fail("40012", "no bank card");
            if ("1".equals(pt) && u.wxNickName.isEmpty()) throw new AppServer.Fail("40012", "no WeChat account");
            if ("2".equals(pt) && u.zfbNumber.isEmpty()) throw new AppServer.Fail("40012", "no Alipay account");
            Map<String, Object> e = st.book(u, kind, -amt, "Withdraw");
            e.put("orderNo", st.newNo("W"));
            e.put("payType", pt);
            // the receipt the details screen shows: fee (commission only: as its confirm dialog computes it from yau/pbasset,
            // rate 0.06 on what is above the free limit of 50 yuan, to the fen half up), amount paid out,
            // the stream number, the withdrawal's count and the task points a red-point withdrawal asks for
            long fee = "commission".equals(kind) && amt / 100 > 50 ? ((amt - 5000) * 6 + 50) / 100 : 0;
            Map<String, String> m = new LinkedHashMap<>();
            m.put("serviceFee", State.yuan(fee));
            m.put("actualAccount", State.yuan(amt - fee));
            m.put("applyTime", String.valueOf(e.get("time")));
            m.put("streamNo", String.valueOf(e.get("id")));
            long n = 0;
            for (Map<String, Object> x : u.ledger) if ("Withdraw".equals(x.get("title"))) n++;
            m.put("number", String.valueOf(n));
            m.put("taskScore", String.valueOf(amt / 100 / 100));
            return m;
        });
        s.onUser("yau/pbqwd", r -> {
            State.User u = r.user();
            List<Map<String, String>> out = new ArrayList<>();
            out.add(way("bank", u.bank.getOrDefault("bankname", "Bank card"), u.bank.getOrDefault("bankcardno", "")));
            out.add(way("wx", "WeChat", u.wxNickName));
            out.add(way("zfb", "Alipay", u.zfbNumber));
            return out;
        });

        // ---- payout accounts ----
        s.onUser("yau/pbqum", r -> purse(r.user()));
        s.onUser("yau/pbuum", r -> {
            State.User u = r.user();
            if ("1".equals(r.s("paytype"))) u.wxNickName = r.s("wxnickname");
            else u.zfbNumber = r.any("zfbUserId", "zfbNumber");
            return purse(u);
        });
        s.onUser("yau/pbqbs", r -> {
            // the payout card; its fields are empty strings when none is stored (the app reads bankcardno's length)
            Map<String, String> m = new LinkedHashMap<>();
            for (String k : new String[]{"username", "bankname", "bankcardno", "bankImage", "bankBranchName"}) m.put(k, r.user().bank.getOrDefault(k, ""));
            return m;
        });
        s.onUser("yau/pbmbs", r -> {
            State.User u = r.user();
            if ("1".equals(r.s("status"))) { u.bank.clear(); return purse(u); }
            for (String k : new String[]{"username", "bankname", "bankcardno", "bankImage", "bankBranchName"}) u.bank.put(k, r.need(k));
            if (u.bank.get("bankcardno").length() > 25) { u.bank.clear(); throw new AppServer.Fail("40001", "card number too long"); }
            return purse(u);
        });

        // ---- quick-pay bank cards ----
        s.onUser("trade/pbsxybcl", r -> {
            List<Map<String, Object>> bound = new ArrayList<>();
            for (Map<String, Object> c : r.user().quickCards) if ("1".equals(c.get("status"))) bound.add(c);
            return bound;
        });
        s.onUser("trade/pbsxybc", r -> {
            String no = r.need("bankCardNumber"), phone = r.need("phoneNumber");
            State.User u = r.user();
            if (u.real.isEmpty() && (r.s("name").isEmpty() || r.s("idCardNum").isEmpty())) throw new AppServer.Fail("40001", "name and ID number are required");
            for (Map<String, Object> c : u.quickCards) if (no.equals(c.get("bankCardNumber")) && "1".equals(c.get("status")))
                throw new AppServer.Fail("40013", "card already bound");
            JsonObject bank = bankOf(d, no);
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("bindCardId", st.newId());
            c.put("bankCardNumber", no);
            c.put("cardNo", no);
            c.put("phoneNumber", phone);
            c.put("bankName", bank.get("name").getAsString());
            c.put("bankIcon", "bank_" + bank.get("bin").getAsString() + ".png");
            c.put("bankBackImage", "bank_back.png");
            c.put("cardType", "1");
            c.put("status", "0");
            u.quickCards.add(c);
            if ("h5".equals(bank.get("bind").getAsString())) {
                // this bank binds on its own page: code 10001 with the page to open
                c.put("bindCardRedirectUrl", s.url() + "/yps/bindcard/done");
                throw new AppServer.Fail("10001", "bind this card on the bank's page", c);
            }
            st.sendCode(phone, "bank");
            return c;
        });
        s.onUser("trade/pbsxybccf", r -> {
            Map<String, Object> c = card(r.user(), r.need("bindCardId"));
            st.checkCode(String.valueOf(c.get("phoneNumber")), r.s("kaptchaCode"));
            c.put("status", "1");
            return c;
        });
        s.onUser("trade/pbsxybcq", r -> {
            // after the H5 bind page: the card's state (status 1 once bound there)
            Map<String, Object> c = card(r.user(), r.need("bindCardId"));
            if (!"1".equals(c.get("status"))) throw new AppServer.Fail("40014", "card not bound", c);
            return c;
        });
        s.onUser("trade/pbsxyubc", r -> {
            State.User u = r.user();
            Map<String, Object> c = card(u, r.need("bindCardId"));
            // the unbind screen sends the six digits as typed; the password is kept md5'd
            if (!u.payPassword.equals(md5(r.s("payPwd")))) throw new AppServer.Fail("40003", "wrong payment password");
            c.put("status", "2");
            return c;
        });

        // ---- transfers ----
        s.onUser("trade/pbsearchuser", r -> {
            // users whose phone, id or invite code is the text
            String q = r.any("userinfo", "loginname", "mobile", "userid");
            List<Map<String, String>> out = new ArrayList<>();
            for (State.User o : st.users.values())
                if (!q.isEmpty() && (o.phone.equals(q) || o.id.equals(q) || o.invite.equalsIgnoreCase(q))) {
                    Map<String, String> m = new LinkedHashMap<>();
                    m.put("loginname", o.phone);
                    m.put("userid", o.id);
                    m.put("nickname", o.nickname);
                    m.put("type", "0");
                    out.add(m);
                }
            if (out.isEmpty()) throw new AppServer.Fail("42000", "user not found");
            return out;
        });
        s.onUser("trade/pbjfzz", r -> {
            // integral = points x 100; hdType 1 red (bonus) points, 0 white (cloud)
            State.User u = r.user();
            State.User to = st.users.get(r.need("recieveUser"));
            if (to == null) to = st.byLogin(r.s("recieveUser"));
            if (to == null) throw new AppServer.Fail("42000", "user not found");
            if (to == u) throw new AppServer.Fail("40008", "you cannot transfer to yourself");
            long n = r.num("integral", 0) / 100;
            if (n < 10) throw new AppServer.Fail("40001", "at least 10 points");
            String kind = "1".equals(r.any("hdType", "hdtype")) ? "bonus" : "cloud";
            long units = n * 100;  // points are kept in hundredths
            // the fee at the rate sys/pbsypa announces (percent), on top: n x the rate as a fraction to two decimals, as
            // the transfer screen shows it, in hundredths
            double rate = Double.parseDouble(d.getAsJsonObject("params").get("bonus".equals(kind) ? "trade.red.point.transfer.scale" : "trade.white.point.transfer.scale").getAsString());
            long fee = Math.round(n * rate);
            if (("bonus".equals(kind) ? u.bonus : u.cloud) < units + fee) throw new AppServer.Fail("40011", "not enough points");
            st.book(u, kind, -units, "Transfer to " + to.phone).put("account", to.phone);
            if (fee > 0) st.book(u, kind, -fee, "Transfer fee");
            st.book(to, kind, units, "Transfer from " + u.phone).put("account", u.phone);
            st.message(to, "4", "Points received", n + " points from " + u.nickname);
            return assets(u);
        });
    }

    static Map<String, Object> order(State st, State.User u, String kind, String title, long amount) {
        Map<String, Object> o = new LinkedHashMap<>();
        String id = st.newNo("O");
        o.put("orderid", id);
        o.put("orderId", id);
        o.put("orderNo", id);
        o.put("streamno", id);
        o.put("listimg", "");
        o.put("userid", u.id);
        o.put("username", u.nickname);
        o.put("kind", kind);
        o.put("title", title);
        o.put("goodname", title);
        o.put("fen", amount);
        o.put("amount", State.yuan(amount));
        o.put("rateAmount", State.yuan(amount));
        o.put("currencyType", "CNY");
        o.put("tradeState", "0");
        o.put("tradestate", "0");
        o.put("tradestatestr", "Unpaid");
        o.put("tradetype", kind);
        o.put("tradetypestr", title);
        o.put("createtime", State.now());
        o.put("createTime", State.now());
        o.put("canrefund", "0");
        o.put("hascommit", "0");
        st.orders.put(id, o);
        return o;
    }

    static Map<String, Object> order(State st, String id) {
        Map<String, Object> o = st.orders.get(id);
        if (o == null) throw new AppServer.Fail("40004", "no such order");
        return o;
    }

    private static Map<String, Object> orderIdData(Map<String, Object> o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderid", o.get("orderid"));
        m.put("rateAmount", o.get("rateAmount"));
        m.put("currencyType", o.get("currencyType"));
        return m;
    }

    /** Pays the order: 100 balance, 101 bonus points at once; any other option gets the H5 cashier. */
    static Map<String, Object> pay(AppServer s, Req r, Map<String, Object> o, String option) {
        if (!o.get("userid").equals(r.user().id)) throw new AppServer.Fail("40004", "no such order");
        if ("1".equals(o.get("tradeState"))) throw new AppServer.Fail("40010", "order already paid");
        o.put("payOption", option);
        o.put("paymentWay", option);
        if (!o.containsKey("streamNo")) o.put("streamNo", s.state.newNo("S"));
        long amt = (Long) o.get("fen");
        if ("100".equals(option) || "101".equals(option)) {
            String kind = "100".equals(option) ? "balance" : "bonus";
            if (("balance".equals(kind) ? r.user.balance : r.user.bonus) < amt) throw new AppServer.Fail("40011", "not enough funds");
            s.state.book(r.user, kind, -amt, "Pay " + o.get("title"));
            o.put("consumeRt", State.yuan("100".equals(option) ? amt : 0));  // as trade/pbqmp told the payer
            o.put("consumeMt", State.yuan("101".equals(option) ? amt : 0));
            o.put("consumeComm", State.yuan("101".equals(option) ? amt : 0));
            markPaid(s.state, o, option);
            o.put("web_cash_address", "");
        } else {
            // 300 (Alipay H5) is loaded as HTML, the others as a URL
            o.put("web_cash_address", "300".equals(option) ? Pages.cashierHtml(s, o) : s.url() + "/yps/cashier/" + o.get("orderid"));
        }
        return state(o);
    }

    /** The order is paid: its effect on the buyer (and a store payee) happens here. */
    static void markPaid(State st, Map<String, Object> o, String how) {
        o.put("tradeState", "1");
        o.put("tradestate", "1");
        o.put("tradestatestr", "Paid");
        o.put("canrefund", "goods".equals(o.get("kind")) ? "1" : "0");
        o.put("payTime", State.now());
        o.put("paidBy", how);
        if (!o.containsKey("streamNo")) o.put("streamNo", st.newNo("S"));
        State.User u = st.users.get(o.get("userid"));
        if (u == null) return;
        long amt = (Long) o.get("fen");
        switch (String.valueOf(o.get("kind"))) {
            case "vip": {
                JsonObject g = find(st.server.data, "vip", "goodId", String.valueOf(o.getOrDefault("goodid", "")));
                long days = o.containsKey("days") ? (Long) o.get("days") : g != null ? g.get("days").getAsLong() : 365;
                o.put("memberCardName", o.get("title"));
                o.put("payLoginName", u.phone);
                o.put("rechargeType", "trial".equals(how) ? "0" : "1");
                o.put("consumeRt", "100".equals(how) ? o.get("amount") : "0");
                o.put("consumeMt", "101".equals(how) ? o.get("amount") : "0");
                o.put("wt", g != null ? g.get("rewardWt").getAsString() : "0");
                o.put("mt", g != null ? g.get("rewardMt").getAsString() : "0");
                if (g != null) { st.book(u, "cloud", g.get("rewardWt").getAsLong() * 100, "VIP reward"); st.book(u, "bonus", g.get("rewardMt").getAsLong() * 100, "VIP reward"); }
                long from = Math.max(System.currentTimeMillis(), u.vipUntil);
                o.put("startTime", date(from));
                u.vipUntil = from + days * DAY;
                o.put("days", days);
                o.put("expireTime", date(u.vipUntil));
                o.put("endTime", date(u.vipUntil));
                u.level = "2";
                break;
            }
            case "topup":
            case "activate": {
                Map<String, Object> c = null;
                for (Map<String, Object> g : u.giftCards) if (g.get("cardNo").equals(o.get("cardNo"))) c = g;
                if (c == null) {
                    c = new LinkedHashMap<>();
                    c.put("cardNo", o.get("cardNo"));
                    c.put("cardId", o.get("cardNo"));
                    c.put("status", "6");
                    c.put("cardAmt", 0L);
                    c.put("records", new ArrayList<Map<String, Object>>());
                    u.giftCards.add(c);
                }
                c.put("cardAmt", (Long) c.get("cardAmt") + amt);
                @SuppressWarnings("unchecked") List<Map<String, Object>> rec = (List<Map<String, Object>>) c.get("records");
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("amt", String.valueOf(amt)); // in fen, as the record screen divides by 100
                t.put("tranDesc", o.get("title"));
                t.put("tranState", "1");
                t.put("tranTime", State.now());
                t.put("tranType", "23"); // a top-up (binding and activation load the card too)
                t.put("upOrderNum", o.get("orderid"));
                rec.add(0, t);
                break;
            }
            case "recharge":
                st.book(u, "balance", amt, "Top up");
                break;
            case "exchange": {
                // the exchanged points leave the source; the amount after the deduction becomes FRXT
                long from = State.fen(String.valueOf(o.get("exchangeFrxAmt")));
                if ("UTS".equals(o.get("exchangeType"))) st.book(u, "taskscore", -from / 100, "Exchange FRXT");
                else st.book(u, "bonus", -from, "Exchange FRXT");
                String got = String.valueOf(o.get("exchangeAmt"));
                u.prof.put("frx", State.yuan(State.fen(u.prof.getOrDefault("frx", "0")) + ("UTS".equals(o.get("exchangeType")) ? State.fen(got) : Long.parseLong(got))));
                break;
            }
            case "offline": {
                State.User to = st.users.get(String.valueOf(o.get("recieveUser")));
                if (to != null) {
                    st.book(to, "balance", amt, "Received from " + u.phone).put("account", u.phone);
                    st.message(to, "4", "Payment received", State.yuan(amt) + " from " + u.nickname);
                }
                break;
            }
            default:
        }
        // one reward point per whole yuan paid (in hundredths)
        if (amt >= 100) st.book(u, "cloud", amt / 100 * 100, "Reward for " + o.get("title"));
        st.message(u, "4", "Payment", "Paid " + State.yuan(amt) + " for " + o.get("title"));
    }

    static Map<String, Object> state(Map<String, Object> o) {
        Map<String, Object> m = new LinkedHashMap<>(o);
        m.remove("records");
        m.put("trade_time", o.getOrDefault("payTime", ""));
        m.put("amt", o.get("amount"));
        m.put("money", o.get("amount"));
        m.put("bonusPoint", o.get("fen"));
        m.put("taskScorePoint", String.valueOf((Long) o.get("fen") / 100));
        return m;
    }

    static Map<String, String> assets(State.User u) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("usablebalance", State.yuan(u.balance));
        m.put("balance", State.yuan(u.balance));
        m.put("usablecloud", String.valueOf(u.cloud));
        m.put("cloud", String.valueOf(u.cloud));
        m.put("usablebonus", State.yuan(u.bonus));
        m.put("bonus", State.yuan(u.bonus));
        m.put("sumbonus", State.yuan(u.bonus));
        m.put("usabletaskscore", String.valueOf(u.taskscore));
        m.put("taskscore", String.valueOf(u.taskscore));
        m.put("usablebluescore", "0");
        m.put("offlinescore", "0");
        m.put("commission", State.yuan(u.commission));
        long today = bonusToday(u, false);
        m.put("dayBonus", State.yuan(today));
        m.put("dayBonusTotal", State.yuan(u.bonus));
        m.put("dayBonusStatus", today > 0 ? "1" : "0");
        m.put("isFrx", u.isVip() ? "1" : "0");
        m.put("usableFrx", u.prof.getOrDefault("frx", "0"));
        m.put("usableOptions", "0");
        long[] his = new long[3];
        for (Map<String, Object> e : u.ledger) {
            long a = (Long) e.get("amount");
            if (a <= 0) continue;
            if ("cloud".equals(e.get("kind"))) his[0] += a;
            if ("balance".equals(e.get("kind"))) his[1] += a;
            if ("taskscore".equals(e.get("kind"))) his[2] += a;
        }
        m.put("usableCloudHis", String.valueOf(his[0]));
        m.put("usableBalanceHis", State.yuan(his[1]));
        m.put("usableTaskScoreHis", String.valueOf(his[2]));
        return m;
    }

    /** The bonus points booked to the user today (hundredths): all bookings, or the gains alone. */
    static long bonusToday(State.User u, boolean gains) {
        long today = 0;
        for (Map<String, Object> e : u.ledger)
            if ("bonus".equals(e.get("kind")) && (!gains || (Long) e.get("amount") > 0) && String.valueOf(e.get("time")).startsWith(State.today())) today += (Long) e.get("amount");
        return today;
    }

    /** detailtype 1 cloud, 2 balance, 3 bonus, 4 task score, 5 commission, else all. */
    static String kindOf(String t) {
        switch (t) {
            case "1": case "8": return "cloud";
            case "2": return "balance";
            case "3": return "bonus";
            case "4": case "6": return "taskscore";
            case "5": return "commission";
            default: return "";
        }
    }

    /** The dtype whose detail (DetailsItemFragmentAdapter.showView, by the list's detailtype) reads as the entry was: a
     *  withdrawal's receipt (under review), a transfer's other account (in, out), else the amount. */
    static String dtype(Map<String, Object> e) {
        // a transfer's bookings name the other account: in when positive, out when negative
        int i = "Withdraw".equals(e.get("title")) ? 0 : !e.containsKey("account") ? 3 : (Long) e.get("amount") > 0 ? 1 : 2;
        switch (String.valueOf(e.get("kind"))) {
            case "cloud": return new String[]{"10", "36", "37", "10"}[i];
            case "balance": return new String[]{"1", "2", "12", "12"}[i];
            case "bonus": return new String[]{"1", "5", "6", "8"}[i];
            default: return "1";  // task points: the amount; commission: its list shows no detail
        }
    }

    static Map<String, Object> ledger(Req r, String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : r.user().ledger) {
            if (!kind.isEmpty() && !kind.equals(e.get("kind"))) continue;
            String day = String.valueOf(e.get("time")).substring(0, 10);
            String from = r.any("begintime", "startTime"), to = r.any("endtime", "endTime");
            if (!from.isEmpty() && day.compareTo(from.substring(0, Math.min(10, from.length()))) < 0) continue;
            if (!to.isEmpty() && day.compareTo(to.substring(0, Math.min(10, to.length()))) > 0) continue;
            Map<String, Object> x = new LinkedHashMap<>(e);
            long a = (Long) e.get("amount");
            boolean money = !"taskscore".equals(e.get("kind"));
            x.put("amount", money ? State.yuan(a) : String.valueOf(a));
            x.put("actualAmount", x.get("amount"));
            // the lists divide dvalue by 100 (money in fen, points in hundredths); task points are whole
            x.put("dvalue", String.valueOf(a));
            x.put("feeAmount", "0");
            x.put("dname", e.get("title"));
            x.put("mark", e.get("title"));
            x.put("dtime", millis(String.valueOf(e.get("time"))));  // the list formats epoch milliseconds
            x.put("receiveTime", e.get("time"));
            x.put("dorderno", e.get("id"));
            x.put("dtype", dtype(e));
            x.put("dstatus", "1");
            x.put("dstatusstr", "Done");
            x.put("dheadimg", "");
            x.put("icon", "");
            x.put("loginName", r.user.phone);
            out.add(x);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("detaillist", r.page(out));
        m.put("list", m.get("detaillist"));
        m.put("page", Shop.pageInfo(r, out.size()));
        return m;
    }

    static Map<String, String> purse(State.User u) {
        Map<String, String> m = new LinkedHashMap<>();
        String no = u.bank.getOrDefault("bankcardno", "");
        m.put("bankno", no);
        m.put("bankname", u.bank.getOrDefault("bankname", ""));
        m.put("wxNickName", u.wxNickName);
        m.put("wxOpenid", u.wxOpenId);
        m.put("zfbUserId", u.zfbUserId);
        m.put("zfbNumber", u.zfbNumber);
        m.put("nickname", u.nickname);
        m.put("realname", u.real.getOrDefault("realname", ""));
        m.put("realstate", u.realstate());
        return m;
    }

    private static Map<String, String> way(String type, String name, String code) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("payWay", type);
        m.put("payWayFlag", code.isEmpty() ? "0" : "1");
        m.put("payWayCode", code);
        m.put("payWayName", name);
        m.put("payWayIcon", "pay_" + type + ".png");
        return m;
    }

    private static Map<String, Object> card(State.User u, String id) {
        for (Map<String, Object> c : u.quickCards) if (id.equals(c.get("bindCardId"))) return c;
        throw new AppServer.Fail("40004", "no such card");
    }

    /** The bank a card number belongs to, by its first digits in data.json "banks" (the last one is the fallback). */
    private static JsonObject bankOf(JsonObject d, String no) {
        JsonObject last = null;
        for (JsonElement e : d.getAsJsonArray("banks")) {
            last = e.getAsJsonObject();
            if (no.startsWith(last.get("bin").getAsString())) return last;
        }
        return last;
    }

    static JsonObject find(JsonObject d, String list, String key, String value) {
        for (JsonElement e : d.getAsJsonArray(list))
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    static String millis(String time) {
        try { return String.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime()); } catch (java.text.ParseException e) { return "0"; }
    }

    /** Lowercase hex md5, as the app hashes payment passwords. */
    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }

    static String date(long t) { return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(t)); }
}
