// A stand-in for the app's backend, written for the tests and the start: shops and goods, the cart, settlement,
// orders through their states (create, pay, cancel, service start, confirm, review, second review), addresses,
// and the calls of the shop web page. The state lives in Api.
package backend;

import static backend.Api.list;
import static backend.Api.now;
import static backend.Api.o;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class Shop {
    static final String[] STATUS = {"全部", "待支付", "待服务", "服务中", "待评价", "已评价", "已取消", "已完结"};
    static final Map<Integer, String> PAY_WAYS = Map.of(2, "微信支付", 3, "支付宝支付", 11, "货到付款");
    static final Map<String, String> SOURCES = Map.of("101", "App");
    static final long PAY_MILLIS = 30 * 60_000L;
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final String[] WEEK = {"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    final Api api;
    final Map<String, JSONObject> orders = new LinkedHashMap<>();

    Shop(Api api) {
        this.api = api;
    }

    void routes() {
        api.route("shopInfo/shopList", 900280009, 'O', true, c -> o("homePagePhotoList", api.seed.getJSONArray("banners"),
                "shopInfoListVo", Api.page(c, list(api.seed, "shops").stream().map(this::shopView).collect(Collectors.toList()), "records")));
        api.route("shopInfo/securityGoodsList", 900280013, 'O', true, c -> o("list", list(api.seed, "securityGoods").stream()
                .limit(Math.max(1, c.n("pageSize", 10))).collect(Collectors.toList())));
        api.route("trolleyQuery/allGoodList", 900570013, 'L', true, c -> cart(c.user));
        api.route("trolley/batchUpdateGoods", 900570015, 'S', true, this::updateCart);
        api.route("trolley/deleteSelectGoods", 900570014, 'S', true, this::deleteFromCart);
        api.route("trolley/settlement", 900570016, 'S', true, c -> settle(c, list(c.p, "settlementList")));
        api.route("trolleyQuery/getSettlementVo", 900570017, 'O', true, this::settlement);
        api.route("userOrder/createOrder", 900130008, 'O', true, this::createOrder);
        api.route("pay/confirmPay", 900130009, 'O', true, this::confirmPay);
        api.route("userOrder/list", 900180005, 'O', true, this::orderList);
        api.route("userOrder/orderDetail", 900180006, 'O', true, c -> detail(order(c, "orderNo")));
        api.route("userOrder/cancelOrder", 900130010, 'S', true, this::cancel);
        api.route("userOrder/confirmReceiptOrder", 900130007, 'S', true, this::confirm);
        api.route("orderEvaluate/saveOrderEvaluate", 900270001, 'S', true, c -> evaluate(c, "first"));
        api.route("orderEvaluate/secondOrderEvaluate", 900270001, 'S', true, c -> evaluate(c, "second"));
        api.route("orderEvaluate/getOrderEvaluateByOrderId", 900270003, 'O', true, c -> evaluation(order(c, "orderId")));
        api.route("address/list", 300001, 'O', true, this::addresses);
        api.route("address/detail", 300002, 'O', true, this::address);
        api.route("address/add", 300006, 'S', true, c -> saveAddress(c, null));
        api.route("address/edit", 300004, 'S', true, c -> saveAddress(c, address(c)));
        api.route("address/delete", 300005, 'S', true, this::deleteAddress);
        api.route("providepay/api/goods", 0, 'O', true, this::shopPage);
        api.route("providepay/api/add", 0, 'O', true, this::addToCart);
        api.route("providepay/api/buy", 0, 'S', true, c -> settle(c, List.of(c.p)));
    }

    // ---- shops and goods ----

    JSONObject shopView(JSONObject s) {
        return o("shopCode", s.getString("shopCode"), "name", s.getString("name"), "intro", s.getString("intro"), "phone", s.getString("phone"),
                "address", s.getString("address"), "openingTime", s.getString("openingTime"), "fileUrl", s.getString("fileUrl"),
                "institutionCode", s.getString("institutionCode"), "userCode", s.getString("userCode"));
    }

    /** [shop, goods] of a goods by its spu or sku code. */
    JSONObject[] goods(String code) {
        for (JSONObject s : list(api.seed, "shops")) {
            for (JSONObject g : list(s, "goods")) {
                if (g.getString("productSpuCode").equals(code) || g.getString("productSkuCode").equals(code)) {
                    return new JSONObject[] {s, g};
                }
            }
        }
        throw new Fail(404, "商品不存在");
    }

    static String display(JSONObject g) {
        return g.getIntValue("priceCategory") == 2 ? "按需收费" : "¥" + g.getString("productPrice") + "/" + g.getString("goodsUnit");
    }

    static BigDecimal amount(JSONObject g, int count) {
        return g.getIntValue("priceCategory") == 2 ? BigDecimal.ZERO.setScale(2) : new BigDecimal(g.getString("productPrice")).multiply(BigDecimal.valueOf(count));
    }

    JSONObject goodsView(JSONObject g) {
        return o("productSpuCode", g.getString("productSpuCode"), "productSkuCode", g.getString("productSkuCode"), "productName",
                g.getString("productName"), "productPrice", g.getString("productPrice"), "displayProductPrice", display(g),
                "priceCategory", g.getIntValue("priceCategory"), "goodsUnit", g.getString("goodsUnit"), "productThumbnail",
                g.getString("productThumbnail"), "stock", g.getIntValue("stock"), "saleLimit", g.getIntValue("saleLimit"));
    }

    /** How many of a goods one may buy at once: its stock and its purchase limit. */
    static int limit(JSONObject g) {
        return Math.min(g.getIntValue("stock"), g.getIntValue("saleLimit"));
    }

    // ---- cart and settlement ----

    /** The cart grouped by shop, as ShoppingBean lists it. */
    List<JSONObject> cart(JSONObject u) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : list(api.seed, "shops")) {
            List<JSONObject> items = list(u, "cart").stream().filter(i -> goods(i.getString("productSpuCode"))[0] == s)
                    .map(i -> goodsView(goods(i.getString("productSpuCode"))[1]).fluentPut("productNumber", i.getIntValue("productNumber"))
                            .fluentPut("ischeck", i.getBooleanValue("ischeck"))).collect(Collectors.toList());
            if (!items.isEmpty()) {
                out.add(o("shopCode", s.getString("shopCode"), "shopName", s.getString("name"), "goodList", items,
                        "ischeck", items.stream().allMatch(i -> i.getBooleanValue("ischeck"))));
            }
        }
        return out;
    }

    int cartCount(JSONObject u) {
        return list(u, "cart").stream().mapToInt(i -> i.getIntValue("productNumber")).sum();
    }

    /** The cart screen hands back its whole cart (numbers and ticks); it replaces the stored one. */
    Object updateCart(Call c) {
        JSONArray cart = new JSONArray();
        for (JSONObject shop : list(c.p, "goods")) {
            for (JSONObject i : list(shop, "goodList")) {
                JSONObject g = goods(i.getString("productSpuCode"))[1];
                cart.add(o("productSpuCode", g.getString("productSpuCode"), "ischeck", i.getBooleanValue("ischeck"),
                        "productNumber", Math.max(1, Math.min(limit(g), i.getIntValue("productNumber")))));
            }
        }
        c.user.put("cart", cart);
        return null;
    }

    Object deleteFromCart(Call c) {
        List<String> codes = Api.strings(c.p, "spuCodeList");
        if (codes.isEmpty()) {
            throw new Fail(1001, "请选择要删除的商品");
        }
        c.user.getJSONArray("cart").removeIf(i -> codes.contains(((JSONObject) i).getString("productSpuCode")));
        return null;
    }

    Object addToCart(Call c) {
        JSONObject g = goods(c.s("productSpuCode"))[1];
        JSONObject item = list(c.user, "cart").stream().filter(i -> i.getString("productSpuCode").equals(g.getString("productSpuCode")))
                .findFirst().orElse(null);
        int number = (item == null ? 0 : item.getIntValue("productNumber")) + Math.max(1, c.n("productNumber", 1));
        if (number > limit(g)) {
            throw new Fail(1001, "已达购买上限（" + limit(g) + g.getString("goodsUnit") + "）");
        }
        if (item == null) {
            c.user.getJSONArray("cart").add(o("productSpuCode", g.getString("productSpuCode"), "productNumber", number, "ischeck", true));
        } else {
            item.put("productNumber", number);
        }
        return o("cartCount", cartCount(c.user));
    }

    /** The goods chosen for the next order (from the cart, or one goods bought at once on the shop page). */
    Object settle(Call c, List<JSONObject> chosen) {
        JSONArray settle = new JSONArray();
        for (JSONObject i : chosen) {
            JSONObject g = goods(i.getString("productSpuCode"))[1];
            int number = i.getIntValue("productNumber") == 0 ? 1 : i.getIntValue("productNumber");
            if (number < 1 || number > limit(g)) {
                throw new Fail(1001, g.getString("productName") + " 的数量需在 1 到 " + limit(g) + " 之间");
            }
            settle.add(o("productSpuCode", g.getString("productSpuCode"), "productNumber", number));
        }
        if (settle.isEmpty()) {
            throw new Fail(1001, "请选择商品");
        }
        c.user.put("settle", settle);
        return null;
    }

    JSONObject defaultAddress(JSONObject u) {
        return list(u, "addresses").stream().sorted((a, b) -> b.getIntValue("defaultFlag") - a.getIntValue("defaultFlag")).findFirst().orElse(null);
    }

    /** The order form: the goods being settled, the default address, the pay ways and the service slots of the next 7 days. */
    Object settlement(Call c) {
        List<JSONObject> settle = list(c.user, "settle");
        if (settle.isEmpty()) {
            throw new Fail(1001, "请先选择商品");
        }
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        int onlinePay = 1, number = 0;
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject i : settle) {
            JSONObject[] sg = goods(i.getString("productSpuCode"));
            int count = i.getIntValue("productNumber");
            BigDecimal subtotal = amount(sg[1], count);
            total = total.add(subtotal);
            number += count;
            onlinePay &= sg[0].getIntValue("onlinePay");
            items.add(goodsView(sg[1]).fluentPut("productNumber", count).fluentPut("shopCode", sg[0].getString("shopCode"))
                    .fluentPut("shopName", sg[0].getString("name")).fluentPut("subtotalAmount", subtotal.toPlainString())
                    .fluentPut("subtotalAmountDisplay", sg[1].getIntValue("priceCategory") == 2 ? "按需收费" : "¥" + subtotal.toPlainString())
                    .fluentPut("note", "").fluentPut("time", ""));
        }
        JSONObject a = defaultAddress(c.user);
        JSONObject out = o("shopItemList", items, "totalAmount", total.toPlainString(), "totalAmountDisplay", "¥" + total.toPlainString(),
                "selectedNumber", number, "onlinePayFlag", onlinePay, "timeQuantum", slots(), "address", "", "name", "", "phone", "");
        if (a != null) {
            out.fluentPut("addressCode", a.getString("addressCode")).fluentPut("address", a.getString("receiverFullAddress"))
                    .fluentPut("displayAddress", a.getString("receiverFullAddress")).fluentPut("name", a.getString("receiverPersonName"))
                    .fluentPut("phone", a.getString("receiverPersonPhone")).fluentPut("receiverPersonProvince", a.getString("receiverPersonProvince"))
                    .fluentPut("receiverPersonCity", a.getString("receiverPersonCity")).fluentPut("receiverPersonArea", a.getString("receiverPersonArea"));
        }
        return out;
    }

    /** Two-hour slots round the clock (the last ends 23:59); today those not over yet, the running one first. */
    static List<JSONObject> slots() {
        List<JSONObject> days = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (int d = 0; d < 7; d++) {
            LocalDate day = now.toLocalDate().plusDays(d);
            List<JSONObject> times = new ArrayList<>();
            for (int h = 0; h < 24; h += 2) {
                LocalTime end = h == 22 ? LocalTime.of(23, 59) : LocalTime.of(h + 2, 0);
                if (d > 0 || end.isAfter(now.toLocalTime())) {
                    times.add(o("startTime", LocalTime.of(h, 0).toString(), "endTime", end.toString()));
                }
            }
            String name = d == 0 ? "今天" : d == 1 ? "明天" : WEEK[day.getDayOfWeek().getValue()];
            if (!times.isEmpty()) {
                days.add(o("serviceDate", day.toString(), "serviceDateDisplay", name + " " + day.format(DateTimeFormatter.ofPattern("MM-dd")),
                        "serviceTime", times));
            }
        }
        return days;
    }

    // ---- orders ----

    /** One order per goods of the form; paid at once on delivery (payWay 11), otherwise a payment is opened. */
    Object createOrder(Call c) {
        List<JSONObject> lines = list(c.p, "goodsList");
        int payWay = c.n("payWay", 0);
        if (lines.isEmpty()) {
            throw new Fail(1001, "请选择商品");
        }
        if (!PAY_WAYS.containsKey(payWay)) {
            throw new Fail(1001, "请选择支付方式");
        }
        if (c.s("receiverPersonName").isEmpty() || c.s("receiverPersonPhone").isEmpty() || c.s("receiverPersonAddress").isEmpty()) {
            throw new Fail(1001, "请完善地址");
        }
        List<JSONObject> created = new ArrayList<>();
        for (JSONObject line : lines) {
            JSONObject[] sg = goods(line.getString("skuCode"));
            int count = line.getIntValue("goodsCount");
            LocalDateTime start, end;
            try {
                start = LocalDateTime.parse(line.getString("serviceStartDate") + "T" + line.getString("serviceStartTime"));
                end = LocalDateTime.parse(line.getString("serviceEndDate") + "T" + line.getString("serviceEndTime"));
            } catch (Exception e) {
                throw new Fail(1001, "请选择服务时间");
            }
            if (count < 1 || count > limit(sg[1])) {
                throw new Fail(1001, sg[1].getString("productName") + " 的数量需在 1 到 " + limit(sg[1]) + " 之间");
            }
            if (payWay != 11 && sg[0].getIntValue("onlinePay") == 0) {
                throw new Fail(1001, sg[0].getString("name") + " 仅支持货到付款");
            }
            String orderNo = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + api.code("");
            created.add(o("orderNo", orderNo, "userCode", c.user.getString("userCode"), "shopCode", sg[0].getString("shopCode"),
                    "goods", sg[1], "goodsCount", count, "totalAmount", amount(sg[1], count).toPlainString(), "remarks", line.getString("remarks"),
                    "serviceStart", start.format(MINUTE), "serviceEnd", end.format(MINUTE), "receiverName", c.s("receiverPersonName"),
                    "receiverPhone", c.s("receiverPersonPhone"), "receiverAddress", c.s("receiverPersonAddress"), "payWay", payWay,
                    "source", c.s("orderSource"), "status", 1, "created", System.currentTimeMillis(), "createDate", now(), "commentCount", "0"));
        }
        List<String> bought = created.stream().map(o -> o.getJSONObject("goods").getString("productSpuCode")).collect(Collectors.toList());
        c.user.getJSONArray("cart").removeIf(i -> bought.contains(((JSONObject) i).getString("productSpuCode")));
        c.user.put("settle", new JSONArray());
        for (JSONObject o : created) {
            orders.put(o.getString("orderNo"), o);
            if (payWay == 11) {
                paid(o, null);
            } else {
                message(o, "订单已提交，请在 30 分钟内支付");
            }
        }
        String payNo = payWay == 11 ? "" : api.code("P");
        created.forEach(o -> o.put("payNo", payWay == 11 ? null : payNo));
        return o("pay", payWay == 11 ? "" : payString(created, payNo, payWay), "payNo", payNo, "createTime", now(),
                "orderNo", created.get(0).getString("orderNo"));
    }

    /** What the pay SDK is handed: WeChat's JSON (payWay 2) or Alipay's order string (3). */
    String payString(List<JSONObject> paying, String payNo, int payWay) {
        BigDecimal total = paying.stream().map(o -> new BigDecimal(o.getString("totalAmount"))).reduce(BigDecimal.ZERO, BigDecimal::add);
        String subject = paying.get(0).getJSONObject("goods").getString("productName");
        if (payWay == 2) {
            // The payload has WeChat Pay's app-pay field names, but the values are made up
            // locally: prepayid is the local payNo, appid and partnerid are fixed, and sign is
            // simply payNo followed by the total (for example "P…" plus "25.00"). In WeChat Pay,
            // prepayid comes from WeChat's order API and sign is a signature over the other fields
            // made with the merchant's key, so this string is not a payment that WeChat would
            // accept.
            return JSON.toJSONString(o("appid", "wx-stand-in", "partnerid", "1900000001", "prepayid", payNo, "package", "Sign=WXPay",
                    "noncestr", BackendServer.random(32), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", payNo + total));
        }
        // Unlike Alipay's app-pay order string, this one has no sign, sign_type, charset,
        // timestamp or biz_content. It puts out_trade_no, total_amount and subject as top-level
        // fields, where Alipay expects them inside biz_content. Neither the subject nor any other
        // value is URL-encoded, so a product name containing "&" or "=" breaks the field split.
        return "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + payNo + "&total_amount=" + total + "&subject=" + subject;
    }

    Object confirmPay(Call c) {
        JSONObject o = order(c, "orderNo");
        int payWay = c.n("payWay", 0);
        if (o.getIntValue("status") != 1) {
            throw new Fail(1001, "订单" + STATUS[o.getIntValue("status")] + "，无需支付");
        }
        if (payWay != 2 && payWay != 3) {
            throw new Fail(1001, "请选择支付方式");
        }
        String payNo = api.code("P");
        o.put("payNo", payNo);
        o.put("payWay", payWay);
        return o("pay", payString(List.of(o), payNo, payWay), "payNo", payNo, "createTime", now());
    }

    void paid(JSONObject o, String payNo) {
        o.put("status", 2);
        o.put("payTime", payNo == null ? null : now());
        o.put("confirmTime", now());
        message(o, payNo == null ? "订单已确认，货到付款" : "支付成功，等待服务");
    }

    /** Time moves orders on: unpaid after 30 minutes cancels them, the booked start begins the service. */
    void refresh(JSONObject o) {
        long now = System.currentTimeMillis();
        if (o.getIntValue("status") == 1 && now > o.getLongValue("created") + PAY_MILLIS) {
            o.put("status", 6);
            o.put("cancelType", 0);
            o.put("cancelDate", now());
            message(o, "订单超时未支付，已自动取消");
        }
        long start = LocalDateTime.parse(o.getString("serviceStart"), MINUTE).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        if (o.getIntValue("status") == 2 && now >= start) {
            o.put("status", 3);
            o.put("startTime", now());
            message(o, "服务人员已上门，服务进行中");
        }
    }

    JSONObject order(Call c, String key) {
        JSONObject o = orders.get(c.s(key));
        if (o == null || !o.getString("userCode").equals(c.user.getString("userCode"))) {
            throw new Fail(404, "订单不存在");
        }
        refresh(o);
        return o;
    }

    /** Writes an order event to the trade and logistics messages and to its shop's messages. */
    void message(JSONObject o, String text) {
        JSONObject u = api.users.get(o.getString("userCode"));
        JSONObject shop = api.shopOf(o.getString("shopCode"));
        JSONObject g = o.getJSONObject("goods");
        int status = o.getIntValue("status");
        JSONObject business = o("businessStatus", status, "businessStatusLabel", STATUS[status], "realName", shop.getString("name"),
                "servicePhone", shop.getString("phone"), "receiverPersonAddress", o.getString("receiverAddress"),
                "moneyString", o.getString("totalAmount"), "goodsCount", o.getIntValue("goodsCount"),
                "goodsName", g.getString("productName"), "goodsImage", g.getString("productThumbnail"));
        api.message(u, 3, null, "订单" + STATUS[status], text, o.getString("orderNo"), business);
        api.message(u, 5, shop.getString("shopCode"), shop.getString("name"), g.getString("productName") + "：" + text,
                o.getString("orderNo"), business.clone()).put("businessImg", shop.getString("fileUrl"));
    }

    Object orderList(Call c) {
        int status = c.n("orderStatus", 0);
        List<JSONObject> mine = orders.values().stream().filter(o -> o.getString("userCode").equals(c.user.getString("userCode")))
                .peek(this::refresh).filter(o -> status == 0 || o.getIntValue("status") == status)
                .sorted((a, b) -> b.getString("orderNo").compareTo(a.getString("orderNo"))).collect(Collectors.toList());
        if (mine.isEmpty()) {
            throw new Fail(1004, "暂无订单");
        }
        return Api.page(c, mine.stream().map(o -> {
            JSONObject g = o.getJSONObject("goods");
            JSONObject shop = api.shopOf(o.getString("shopCode"));
            return o("orderNo", o.getString("orderNo"), "orderStatus", o.getString("status"), "orderCommentCount", o.getString("commentCount"),
                    "goodsName", g.getString("productName"), "goodsImage", g.getString("productThumbnail"), "goodsPrice", g.getString("productPrice"),
                    "goodsUnit", g.getString("goodsUnit"), "priceCategory", g.getIntValue("priceCategory"), "goodsCount", o.getIntValue("goodsCount"),
                    "shopName", shop.getString("name"), "shopStatus", o.getString("status"), "shopStatusLabel", STATUS[o.getIntValue("status")],
                    "totalAmount", o.getString("totalAmount"));
        }).collect(Collectors.toList()), "list");
    }

    Object detail(JSONObject o) {
        JSONObject g = o.getJSONObject("goods");
        JSONObject shop = api.shopOf(o.getString("shopCode"));
        int status = o.getIntValue("status");
        String start = o.getString("serviceStart"), end = o.getString("serviceEnd");
        String serviceTime = start + "-" + end.substring(11);
        long left = status == 1 ? Math.max(0, (o.getLongValue("created") + PAY_MILLIS - System.currentTimeMillis()) / 1000) : 0;
        List<JSONObject> states = new ArrayList<>();
        String[] steps = {"商家已接单，等待上门", "服务人员已上门，服务中", "服务已完成"};
        for (int i = 0; i < 3 && status != 6 && status >= i + 2; i++) {
            states.add(o("serverPersonName", shop.getString("name") + "服务人员", "serverStatus", i + 1, "serverStatusDescribe", steps[i], "signStatus", 1));
        }
        boolean paid = o.getString("payTime") != null;
        String source = SOURCES.get(o.getString("source"));
        return o("orderNum", o.getString("orderNo"), "orderState", String.valueOf(status), "countdownTime", String.valueOf(left),
                "cancelType", o.getInteger("cancelType"), "reservedOne", o.getString("cancelReason"), "orderCancelDate", o.getString("cancelDate"),
                "createDate", o.getString("createDate"), "orderPayTime", o.getString("payTime"), "orderComfireTime", o.getString("confirmTime"),
                "orderDeliverTime", o.getString("startTime"), "orderReceivingTime", o.getString("receiveTime"),
                "orderCompleteTime", o.getString("receiveTime"), "buyersPersonMessage", o.getString("remarks"),
                "orderPersonName", o.getString("receiverName"), "orderPersonPhone", o.getString("receiverPhone"),
                "orderPersonAddress", o.getString("receiverAddress"), "payWay", o.getIntValue("payWay") == 11 ? "货到付款" : "在线支付",
                "payMethod", PAY_WAYS.get(o.getIntValue("payWay")), "payStatus", paid ? "已支付" : "未支付", "payStatusValue", paid ? 2 : 1,
                "orderSource", source, "serverFlag", status == 2 ? 6 : 0, "shopStatus", String.valueOf(status), "shopStatusLabel", STATUS[status],
                "totalAmount", "¥" + o.getString("totalAmount"), "orderCommentCount", o.getString("commentCount"), "thirdSerialNumber", o.getString("payNo"),
                "servicePersonName", shop.getString("name") + "服务人员", "servicePersonPhone", shop.getString("phone"), "serviceEndTime", end,
                "serviceStateVoList", states,
                "goodsDetailList", List.of(o("goodsName", g.getString("productName"), "goodsImage", g.getString("productThumbnail"),
                        "goodsPrice", g.getString("productPrice"), "goodsUnit", g.getString("goodsUnit"), "goodsSpecs", g.getString("goodsUnit"),
                        "priceCategory", g.getIntValue("priceCategory"), "goodsCount", o.getIntValue("goodsCount"),
                        "realAmount", paid ? "¥" + o.getString("totalAmount") : "", "shopName", shop.getString("name"), "orderNum", o.getString("orderNo"),
                        "orderServiceTime", serviceTime, "serviceStartTime", start, "serviceEndTime", end,
                        "orderDispatchTime", o.getString("startTime"), "orderReceivingTime", o.getString("receiveTime"), "orderSource", source,
                        "serviceType", "上门服务")));
    }

    Object cancel(Call c) {
        JSONObject o = order(c, "orderNo");
        if (o.getIntValue("status") != 1 && o.getIntValue("status") != 2) {
            throw new Fail(1001, "订单" + STATUS[o.getIntValue("status")] + "，不能取消");
        }
        if (c.s("cancelOrderReason").isEmpty()) {
            throw new Fail(1001, "请选择取消原因");
        }
        o.put("status", 6);
        o.put("cancelType", 1);
        o.put("cancelReason", c.s("cancelOrderReason"));
        o.put("cancelDate", now());
        message(o, "订单已取消：" + c.s("cancelOrderReason"));
        return null;
    }

    Object confirm(Call c) {
        JSONObject o = order(c, "orderNo");
        if (o.getIntValue("status") != 3) {
            throw new Fail(1001, "订单" + STATUS[o.getIntValue("status")] + "，不能确认完成");
        }
        o.put("status", 4);
        o.put("receiveTime", now());
        message(o, "服务已完成，请评价");
        return null;
    }

    static final String[] REVIEW = {"ProductSatisfaction", "ServiceSatisfaction", "Description", "EvaluationImages"};

    /** The first review (saveOrderEvaluate, first* keys: order 待评价 -> 已评价), then one second review (secondOrderEvaluate, second* keys). */
    Object evaluate(Call c, String round) {
        JSONObject o = order(c, "orderId");
        JSONObject review = o.getJSONObject("review");
        if (round.equals("first") ? review != null || o.getIntValue("status") != 4 : review == null || review.containsKey("secondEvaluateTime")) {
            throw new Fail(1001, review == null ? (round.equals("first") ? "订单当前不能评价" : "订单尚未评价") : round.equals("first") ? "订单已评价" : "已追加过评价");
        }
        JSONObject values = new JSONObject();
        for (String key : REVIEW) {
            values.put(key, c.s(round + key));
        }
        int product = values.getIntValue("ProductSatisfaction"), service = values.getIntValue("ServiceSatisfaction");
        if (product < 1 || product > api.dict("order_evaluate").size() || service < 1 || service > 3) {
            throw new Fail(1001, "请选择满意度");
        }
        if (review == null) {
            review = o("id", ++api.sequence, "evaluationUserId", c.user.getString("userCode"));
            o.put("review", review);
            o.put("status", 5);
        }
        for (String key : REVIEW) {
            review.put(round + key, values.getString(key));
        }
        review.put(round + "EvaluateTime", now());
        o.put("commentCount", round.equals("first") ? "0" : "1");
        message(o, round.equals("first") ? "感谢您的评价" : "已收到您的追加评价");
        return null;
    }

    Object evaluation(JSONObject o) {
        JSONObject shop = api.shopOf(o.getString("shopCode"));
        JSONObject review = o.getJSONObject("review") == null ? new JSONObject() : o.getJSONObject("review");
        JSONObject out = o("id", review.getInteger("id"), "orderId", o.getString("orderNo"), "evaluationUserId", review.getString("evaluationUserId"),
                "storeName", shop.getString("name"), "storeLogo", shop.getString("fileUrl"), "serviceName", o.getJSONObject("goods").getString("productName"),
                "servicePhoto", o.getJSONObject("goods").getString("productThumbnail"), "firstEvaluateTime", review.getString("firstEvaluateTime"),
                "firstEvaluateModify", review.containsKey("secondEvaluateTime") ? "1" : "0");
        for (String round : new String[] {"first", "second"}) {
            for (String key : REVIEW) {
                out.put(round + key, review.getString(round + key) == null ? "" : review.getString(round + key));
            }
        }
        return out;
    }

    // ---- addresses ----

    /** An address record with its region labels and full address (regions from the seed). */
    JSONObject address(JSONObject in, String addressCode) {
        JSONObject regions = api.seed.getJSONObject("regions");
        String[] parts = {"Province", "City", "Area"};
        JSONObject a = o("addressCode", addressCode, "addressType", 1, "defaultFlag", in.getIntValue("defaultFlag") == 1 ? 1 : 0);
        StringBuilder full = new StringBuilder();
        for (String part : parts) {
            String id = in.getString("receiverPerson" + part), label = regions.getString(id) == null ? "" : regions.getString(id);
            a.put("receiverPerson" + part, id);
            a.put("receiverPerson" + part + "Label", label);
            full.append(full.toString().endsWith(label) ? "" : label);
        }
        for (String key : new String[] {"receiverPersonName", "receiverPersonPhone", "receiverPersonAddress", "remarks"}) {
            a.put(key, in.getString(key) == null ? "" : in.getString(key).trim());
        }
        a.put("receiverFullAddress", full + a.getString("receiverPersonAddress"));
        return a;
    }

    Object addresses(Call c) {
        List<JSONObject> all = list(c.user, "addresses");
        if (all.isEmpty()) {
            throw new Fail(1004, "暂无收货地址");
        }
        all.sort((a, b) -> b.getIntValue("defaultFlag") - a.getIntValue("defaultFlag"));
        return o("list", all);
    }

    JSONObject address(Call c) {
        return list(c.user, "addresses").stream().filter(a -> a.getString("addressCode").equals(c.s("addressCode"))).findFirst()
                .orElseThrow(() -> new Fail(404, "地址不存在"));
    }

    Object saveAddress(Call c, JSONObject old) {
        int name = c.s("receiverPersonName").length(), place = c.s("receiverPersonAddress").length();
        String invalid = name < 2 || name > 15 ? "收货人姓名需 2 到 15 字" : !c.s("receiverPersonPhone").matches("1\\d{10}") ? "请输入正确的手机号"
                : c.s("receiverPersonProvince").isEmpty() || c.s("receiverPersonCity").isEmpty() || c.s("receiverPersonArea").isEmpty() ? "请选择所在地区"
                : place < 2 || place > 100 ? "详细地址需 2 到 100 字" : c.s("remarks").length() > 100 ? "备注不能超过 100 字" : null;
        if (invalid != null) {
            throw new Fail(1001, invalid);
        }
        JSONArray all = c.user.getJSONArray("addresses");
        JSONObject a = address(c.p, old == null ? api.code("A") : old.getString("addressCode"));
        if (all.isEmpty() || old != null && all.size() == 1) {
            a.put("defaultFlag", 1);
        }
        if (a.getIntValue("defaultFlag") == 1) {
            list(c.user, "addresses").forEach(x -> x.put("defaultFlag", 0));
        }
        if (old == null) {
            all.add(a);
        } else {
            all.set(all.indexOf(old), a);
        }
        return null;
    }

    Object deleteAddress(Call c) {
        JSONObject a = address(c);
        JSONArray all = c.user.getJSONArray("addresses");
        all.remove(a);
        if (a.getIntValue("defaultFlag") == 1 && !all.isEmpty()) {
            all.getJSONObject(0).put("defaultFlag", 1);
        }
        return null;
    }

    // ---- the shop web page ----

    Object shopPage(Call c) {
        JSONObject s = api.shopOf(c.s("shopCode"));
        if (s == null) {
            throw new Fail(404, "店铺不存在");
        }
        return shopView(s).fluentPut("onlinePay", s.getIntValue("onlinePay"))
                .fluentPut("goods", list(s, "goods").stream().map(this::goodsView).collect(Collectors.toList()))
                .fluentPut("cartCount", cartCount(c.user));
    }
}
