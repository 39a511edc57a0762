// A stand-in for the app's backend, written for the tests and the start: the web pages the app opens
// (yszc/index.html with the privacy policy, #/userAgreement and #/aboutUs; the shop page providepay/#/shop/list?...)
// and the image behind a linked-account QR code.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

final class Pages {
    private Pages() {}

    /** The three texts in one page; the part after '#' picks the one shown. */
    static String agreement(JSONObject texts) {
        return """
                <!DOCTYPE html><html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width,initial-scale=1">
                <title>协议与说明</title><style>body{font-family:sans-serif;padding:16px;line-height:1.6}</style></head><body>
                <section id="privacy"><h3>隐私政策</h3><p>%s</p></section>
                <section id="userAgreement"><h3>用户协议</h3><p>%s</p></section>
                <section id="aboutUs"><h3>关于我们</h3><p>%s</p></section>
                <script>
                var shown = (location.hash.replace('#/', '') || 'privacy');
                ['privacy', 'userAgreement', 'aboutUs'].forEach(function (id) {
                  document.getElementById(id).style.display = id === shown ? '' : 'none';
                });
                </script></body></html>
                """.formatted(texts.getString("privacy"), texts.getString("userAgreement"), texts.getString("aboutUs"));
    }

    /**
     * The shop page: reads its session and shopCode from the part after '#', lists the shop's goods through the
     * stand-in (providepay/api/*, with the session's Authorization), adds to the cart, buys one goods at once, and
     * calls the app's bridge for the cart, the order form, the phone and going back. shopDetail() reloads it.
     */
    static String shop() {
        return """
                <!DOCTYPE html><html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width,initial-scale=1">
                <title>店铺</title><style>body{font-family:sans-serif;margin:0;padding:12px}.goods{border-bottom:1px solid #eee;padding:8px 0}
                button{margin-right:8px}#tip{color:#f60}</style></head><body>
                <p><a href="javascript:android.goBack()">返回</a> <b id="name"></b> <a id="phone" href="#">联系商家</a></p>
                <p id="intro"></p><div id="goods"></div>
                <p><a href="javascript:android.intentShopping()">购物车（<span id="count">0</span>）</a></p><p id="tip"></p>
                <script>
                var q = {};
                (location.hash.split('?')[1] || '').split('&').forEach(function (pair) {
                  var kv = pair.split('=');
                  if (kv[0]) q[kv[0]] = decodeURIComponent(kv[1] || '');
                });
                function $(id) { return document.getElementById(id); }
                function call(path, body, done) {
                  fetch('api/' + path, {method: 'POST', body: JSON.stringify(body),
                      headers: {'Content-Type': 'application/json', 'Authorization': q.tokenType + ' ' + q.token}})
                    .then(function (r) { return r.json(); })
                    .then(function (r) {
                      if (r.retCode === 0) done(r.data);
                      else if (r.retCode >= 10032 && r.retCode <= 10041) android.loginOut(r.retMessage);
                      else $('tip').textContent = r.retMessage;
                    });
                }
                function shopDetail() { call('goods', {shopCode: q.shopCode}, show); }
                function show(shop) {
                  $('name').textContent = shop.name;
                  $('intro').textContent = shop.intro + '　' + shop.openingTime;
                  $('phone').href = 'javascript:android.clickPhone("' + shop.phone + '")';
                  $('count').textContent = shop.cartCount;
                  $('goods').innerHTML = shop.goods.map(function (g) {
                    return '<div class="goods"><b>' + g.productName + '</b> ' + g.displayProductPrice + '<br>'
                      + '<button onclick="add(\\'' + g.productSpuCode + '\\')">加入购物车</button>'
                      + '<button onclick="buy(\\'' + g.productSpuCode + '\\')">立即购买</button></div>';
                  }).join('');
                }
                function add(spu) {
                  call('add', {productSpuCode: spu, productNumber: 1}, function (d) {
                    $('count').textContent = d.cartCount;
                    $('tip').textContent = '已加入购物车';
                  });
                }
                function buy(spu) { call('buy', {productSpuCode: spu, productNumber: 1}, function () { android.intentPay(); }); }
                shopDetail();
                </script></body></html>
                """;
    }

    /**
     * The picture of a QR text: its UTF-8 bits as black and white squares, in rows of 16, framed by a quiet zone.
     * (The app only shows it; a scan hands the text itself to the app.)
     */
    static byte[] qr(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        int columns = 16, rows = (bytes.length * 8 + columns - 1) / columns, cell = 8;
        BufferedImage image = new BufferedImage((columns + 4) * cell, (rows + 4) * cell, BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int bit = (y / cell - 2) * columns + (x / cell - 2);
                boolean inside = x / cell >= 2 && x / cell < columns + 2 && y / cell >= 2 && bit < bytes.length * 8 && bit >= 0;
                image.setRGB(x, y, inside && (bytes[bit / 8] >> (7 - bit % 8) & 1) == 1 ? 0x000000 : 0xFFFFFF);
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
