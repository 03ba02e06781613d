/*
 * Stand-in for the pantry server (https://intra.pantry.example/leave/api/index.php), which can't be
 * had here. It answers the methods that LoginClient_ and MenuRestClient_ call from state kept in
 * memory and seeded from stubs/pantry-data.json. Tests and the start command reach it through
 * stubs/hosts and stubs/truststore.p12 (see surefire's argLine in pom.xml).
 */
package pantry;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class PantryServer {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static HttpsServer server;
    private static JsonNode data;
    private static int lastOrderId;
    private static int lastOrderNo;
    /** The raw query string of the last request. */
    public static volatile String lastQuery;

    /**
     * Seeds the state again from the data file and listens on 127.0.0.1:443 unless it already does.
     */
    public static synchronized void start() throws Exception {
        data = JSON.readTree(new java.io.File("stubs/pantry-data.json"));
        lastOrderId = 0;
        lastOrderNo = 0;
        for (JsonNode order : data.get("orders")) {
            lastOrderId = Math.max(lastOrderId, order.get("order_id").asInt());
            lastOrderNo = Math.max(lastOrderNo, order.get("order_no").asInt());
        }
        if (server != null) {
            return;
        }
        // Both stores were made with keytool under the trust store's password.
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("stubs/keystore.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/leave/api/index.php", PantryServer::handle);
        server.start();
    }

    /** Stops answering, as when the server is down. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The seeded or changed state of one list: users, categories, menus or orders. */
    public static synchronized ArrayNode list(String name) {
        return (ArrayNode) data.get(name);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        lastQuery = exchange.getRequestURI().getRawQuery();
        String params = lastQuery;
        // A form body's fields count as parameters too, as the URL's do.
        if (String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
            params += "&" + new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
        }
        for (String pair : params.split("&")) {
            int eq = pair.indexOf('=');
            query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        ObjectNode response;
        synchronized (PantryServer.class) {
            response = answer(query);
        }
        byte[] body = JSON.writeValueAsBytes(response);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static ObjectNode answer(Map<String, String> query) {
        ObjectNode result = JSON.createObjectNode();
        String method = String.valueOf(query.get("method"));
        switch (method) {
            case "login": {
                JsonNode user = find("users", "email", query.get("email"));
                if (user == null || !user.get("password").asText().equals(query.get("password"))) {
                    return reply(101, "Invalid email or password.", result);
                }
                result.putObject("user").put("id", user.get("id").asText())
                        .put("username", user.get("username").asText()).put("email", user.get("email").asText());
                return reply(100, "Welcome.", result);
            }
            case "getMenuCategory":
                result.set("category", list("categories"));
                return reply(100, null, result);
            case "getMenu": {
                ArrayNode menus = result.putArray("menus");
                String latest = null;
                for (JsonNode menu : list("menus")) {
                    if (menu.get("category").asText().equals(query.get("type"))) {
                        menus.add(menu);
                        String added = menu.get("item_added").asText();
                        latest = latest == null || added.compareTo(latest) > 0 ? added : latest;
                    }
                }
                result.put("latest_date", latest);
                return reply(100, null, result);
            }
            case "order": {
                JsonNode user = find("users", "id", query.get("uid"));
                ObjectNode menu = (ObjectNode) find("menus", "item_id", query.get("itemId"));
                if (user == null || menu == null) {
                    return reply(101, "Unknown user or item.", result);
                }
                int ordered = menu.get("item_ordered").asInt();
                if (ordered >= menu.get("item_quantity").asInt()) {
                    return reply(102, "Sorry, " + menu.get("item_name").asText() + " is sold out.", result);
                }
                menu.put("item_ordered", String.valueOf(ordered + 1));
                ObjectNode order = list("orders").addObject();
                order.put("order_id", String.valueOf(++lastOrderId)).put("order_no", String.valueOf(++lastOrderNo))
                        .put("order_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                        .put("uid", user.get("id").asText()).put("item_id", menu.get("item_id").asText())
                        .put("order_user_name", user.get("username").asText())
                        .put("order_item_name", menu.get("item_name").asText())
                        .put("order_status", "1").put("item_type", menu.get("item_type").asText());
                result.put("order_id", lastOrderId).put("order_no", lastOrderNo);
                return reply(100, "Your order is placed.", result);
            }
            case "getOrderListForUser":
            case "getOrderList": {
                ArrayNode orders = result.putArray("orders");
                for (JsonNode order : list("orders")) {
                    boolean wanted = method.equals("getOrderListForUser")
                            ? order.get("uid").asText().equals(query.get("uid"))
                            : find("menus", "item_id", order.get("item_id").asText()).get("category").asText().equals(query.get("type"));
                    if (wanted) {
                        orders.add(order);
                    }
                }
                return reply(100, null, result);
            }
            case "cancelOrder": {
                for (Iterator<JsonNode> it = list("orders").iterator(); it.hasNext(); ) {
                    JsonNode order = it.next();
                    if (order.get("order_id").asText().equals(query.get("orderId"))) {
                        it.remove();
                        ObjectNode menu = (ObjectNode) find("menus", "item_id", order.get("item_id").asText());
                        menu.put("item_ordered", String.valueOf(menu.get("item_ordered").asInt() - 1));
                        return reply(100, "Your order is cancelled.", result);
                    }
                }
                return reply(103, "Order not found.", result);
            }
            default:
                return reply(404, "Unknown method " + method + ".", result);
        }
    }

    /** The entry of a list whose field equals value, or null. */
    public static synchronized JsonNode find(String list, String field, String value) {
        for (JsonNode entry : list(list)) {
            if (entry.get(field).asText().equals(value)) {
                return entry;
            }
        }
        return null;
    }

    private static ObjectNode reply(int code, String message, ObjectNode result) {
        ObjectNode response = JSON.createObjectNode();
        response.put("code", code).put("message", message).set("result", result);
        return response;
    }
}
