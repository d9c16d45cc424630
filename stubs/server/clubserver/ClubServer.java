/*
 * Stand-in for the club's server, which can't be had here: one club's data in memory, seeded at start,
 * answers each POST /path with form parameters.
 */
package clubserver;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.*;
import java.util.*;
import java.util.stream.Collectors;

public class ClubServer {
    public static final int DEFAULT_PORT = 8765;
    private final Map<String, String> orders = new HashMap<>(Map.of("1001", "submit Li", "1002", "accept Wang",
            "1003", "accept Li", "1004", "submit Zhao")); // id -> status and technician
    private final Map<String, String> coupons = Map.of("C100", "Spa voucher", "C200", "Half-price massage");
    private final Set<String> usedCoupons = new HashSet<>();
    private final List<Map<String, Object>> badComments = new ArrayList<>();
    private final int members = 12, visits = 40, wifiConnections = 18;

    private ClubServer() {
        for (int i = 1; i <= 25; i++) {
            badComments.add(new HashMap<>(Map.of("id", "" + i, "userName", "Guest " + i, "content", "Complaint " + i,
                    "phoneNum", "13800001" + (100 + i), "userEmchatId", "guest" + i, "avatarUrl", "")));
            setStatus(badComments.get(i - 1), i <= 3 ? "valid" : "finish");
        }
    }

    public static HttpServer start(int port) throws IOException {
        ClubServer club = new ClubServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> params = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                params.put(pair.split("=")[0], URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), UTF_8));
            }
            byte[] answer;
            synchronized (club) {
                answer = club.answer(exchange.getRequestURI().getPath().substring(1), params).getBytes(UTF_8);
            }
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    }

    private String answer(String path, Map<String, String> p) {
        String code = p.getOrDefault("code", ""), status = p.get("status"), order = orders.getOrDefault(p.get("orderId"), "");
        Map<String, Object> comment = badComments.stream().filter(c -> c.get("id").equals(p.get("commentId"))).findAny().orElse(null);
        boolean unused = coupons.containsKey(code) && !usedCoupons.contains(code);
        return switch (path) {
            case "login" -> "manager".equals(p.get("username")) && "123456".equals(p.get("password"))
                    ? reply(200, "") : reply(400, "Wrong user name or password");
            case "club" -> ok(Map.of("id", "1", "name", "Garvono Spa Club"));
            case "club/auth" -> ok(List.of("main_page", "main"));
            case "order/new" -> ok(count("submit"));
            case "data/coupon" -> ok(usedCoupons.size());
            case "data/order" -> ok(count("accept"));
            case "data/registry" -> ok(members);
            case "data/tech" -> ok(orders.values().stream().map(o -> o.split(" ")[1]).distinct()
                    .sorted(Comparator.comparing(tech -> -count("accept " + tech))).toList());
            case "data/visit" -> ok(visits);
            case "data/wifi" -> ok(wifiConnections);
            case "qr" -> ok("https://club.invalid/qr/1");
            case "code" -> orders.containsKey(code) ? ok("order") : coupons.containsKey(code) ? ok("coupon")
                    : reply(404, "Unknown order or coupon: " + code);
            case "coupon/check" -> unused ? ok(coupons.get(code)) : reply(409, "No unused coupon: " + code);
            case "coupon/verify" -> unused && usedCoupons.add(code) ? reply(200, "Coupon verified") : reply(409, "No unused coupon: " + code);
            case "order/manage" -> {
                if (!order.startsWith("submit ")) {
                    yield reply(409, "No waiting order");
                }
                orders.put(p.get("orderId"), order.replace("submit", status));
                yield reply(200, "Order " + p.get("orderId") + ": " + status);
            }
            case "badcomment/detail" -> comment != null ? ok(comment) : reply(404, "Unknown comment");
            case "badcomment/status" -> {
                if (comment == null) {
                    yield reply(404, "Unknown comment");
                }
                setStatus(comment, status);
                yield reply(200, "Status changed");
            }
            case "badcomment/list" -> {
                List<Map<String, Object>> all = badComments.stream().filter(c -> c.get("status").equals(status)).toList();
                int size = Integer.parseInt(p.get("pageSize")), from = Math.min((Integer.parseInt(p.get("page")) - 1) * size, all.size());
                yield "{\"statusCode\":200,\"pageCount\":" + (all.size() + size - 1) / size
                        + ",\"respData\":" + json(all.subList(from, Math.min(from + size, all.size()))) + "}";
            }
            default -> reply(404, "Unknown request: " + path);
        };
    }

    private static void setStatus(Map<String, Object> comment, String status) {
        comment.put("status", status);
        comment.put("returnStatus", "finish".equals(status) ? "Y" : "N");
    }

    private long count(String prefix) {
        return orders.values().stream().filter(order -> order.startsWith(prefix)).count();
    }

    private static String reply(int statusCode, String msg) {
        return "{\"statusCode\":" + statusCode + ",\"msg\":" + json(msg) + "}";
    }

    private static String ok(Object respData) {
        return "{\"statusCode\":200,\"respData\":" + json(respData) + "}";
    }

    private static String json(Object value) {
        if (value instanceof String text) {
            return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
        } else if (value instanceof Map<?, ?> map) {
            return map.entrySet().stream().map(e -> json(e.getKey()) + ":" + json(e.getValue())).collect(Collectors.joining(",", "{", "}"));
        } else if (value instanceof List<?> list) {
            return list.stream().map(ClubServer::json).collect(Collectors.joining(",", "[", "]"));
        }
        return String.valueOf(value);
    }
}
