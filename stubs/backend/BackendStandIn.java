// Stand-in for the app's backend server, which cannot be had here: a small HTTP server on a given
// port that answers the paths of com.talvonex.hry.network.Urls from backend.json beside this file,
// in the backend's {"success":1,"msg":"","data":...} form. Start it with
// `mvn -q compile exec:java -Dexec.mainClass=backend.BackendStandIn -Dport=8080`.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.talvonex.hry.network.Urls;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BackendStandIn {
    private final HttpServer server;
    private final JSONObject data;

    private BackendStandIn(int port) throws IOException {
        try (InputStream in = BackendStandIn.class.getResourceAsStream("backend.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the port (0 picks a free one). */
    public static BackendStandIn start(int port) throws IOException {
        return new BackendStandIn(port);
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn backend = start(Integer.getInteger("port", 8080));
        System.out.println("backend stand-in on http://127.0.0.1:" + backend.getPort() + "/");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The base address the app's "hry.backend" setting takes. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        JSONObject answer;
        try {
            answer = ok(answer(exchange.getRequestURI().getPath().substring(1), params));
        } catch (IllegalArgumentException e) {
            answer = new JSONObject();
            answer.put("success", 0);
            answer.put("msg", e.getMessage());
        }
        byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject ok(Object payload) {
        JSONObject answer = new JSONObject();
        answer.put("success", 1);
        answer.put("msg", "");
        answer.put("data", payload);
        return answer;
    }

    private synchronized Object answer(String path, Map<String, String> params) {
        switch (path) {
            case Urls.CITY_SELECT_LIST:
                return data.getJSONArray("cities");
            case Urls.APPLY_REGION_SELECT_PROVINCE:
                return regions("");
            case Urls.APPLY_REGION_SELECT_CITY:
            case Urls.APPLY_REGION_SELECT_COUNTY:
                return regions(required(params, "id"));
            case Urls.CHNAGE_CITY_PICE:
                return data.getJSONObject("city");
            case Urls.PAY_TYPE:
                return data.getJSONArray("pay_types");
            case Urls.NEW_CIRCLE_SHARE_ICON:
                return data.getJSONArray("share");
            case Urls.EXCHANGE_CITY_PAY:
                return exchangeCity(required(params, "city_id"), required(params, "pay_type"));
            default:
                throw new IllegalArgumentException("接口不存在：" + path);
        }
    }

    private JSONArray regions(String parentId) {
        JSONArray children = data.getJSONObject("regions").getJSONArray(parentId);
        return children != null ? children : new JSONArray();
    }

    private static String required(Map<String, String> params, String key) {
        String value = params.get(key);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("缺少参数：" + key);
        }
        return value;
    }

    /** Pays for changing the current city to the region with this id. */
    private JSONObject exchangeCity(String cityId, String payType) {
        String cityName = null;
        for (Object list : data.getJSONObject("regions").values()) {
            for (Object region : (JSONArray) list) {
                if (cityId.equals(((JSONObject) region).getString("id"))) {
                    cityName = ((JSONObject) region).getString("name");
                }
            }
        }
        if (cityName == null) {
            throw new IllegalArgumentException("城市不存在");
        }
        JSONObject city = data.getJSONObject("city");
        String orderNo = cityId + System.currentTimeMillis();
        JSONObject answer = new JSONObject();
        answer.put("pay_type", payType);
        switch (payType) {
            case "yue":
                city.put("city_name", cityName);
                break;
            case "zfb":
                answer.put("code", "out_trade_no=" + orderNo + "&total_amount=" + city.getString("money")
                        + "&subject=" + URLEncoder.encode("变更城市" + cityName, StandardCharsets.UTF_8));
                break;
            case "wx":
                JSONObject wx = data.getJSONObject("wx");
                answer.put("appid", wx.getString("appid"));
                answer.put("partnerid", wx.getString("partnerid"));
                answer.put("prepayid", "wx" + orderNo);
                answer.put("package", "Sign=WXPay");
                answer.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                answer.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                answer.put("sign", md5("appid=" + answer.getString("appid") + "&noncestr=" + answer.getString("noncestr")
                        + "&package=Sign=WXPay&partnerid=" + answer.getString("partnerid") + "&prepayid="
                        + answer.getString("prepayid") + "&timestamp=" + answer.getString("timestamp")));
                break;
            default:
                throw new IllegalArgumentException("不支持的支付方式：" + payType);
        }
        return answer;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
