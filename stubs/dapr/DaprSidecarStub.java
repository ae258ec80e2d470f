/*
 * Answers Dapr service-invocation calls to dapr-service-mysql-common itself, from fixed tables and
 * an in-memory list that each start call creates empty. The real sidecar instead forwards those
 * calls to a running app.
 */
package dapr;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/**
 * 替身(stand-in):代替 Dapr sidecar 与其后的 dapr-service-mysql-common,仅供本地运行与测试。
 * 监听 127.0.0.1 上 DAPR_HTTP_PORT 端口(默认 3500),日志只保存在内存中。
 */
public class DaprSidecarStub {

    static final String PATH = "/v1.0/invoke/dapr-service-mysql-common/method/system/";
    static final ObjectMapper MAPPER = new ObjectMapper();
    static final String[] SYS_LOG_RESULT_FIELDS = {"opUid", "opUname", "opFunction", "opType", "opTime", "opDevice", "opIp", "remark"};

    /**
     * 操作功能
     */
    static final Map<Integer, String> OP_FUNCTIONS = new TreeMap<>(Map.of(1, "用户管理", 2, "机构管理", 3, "系统日志"));

    /**
     * 各操作功能的操作类型
     */
    static final Map<Integer, Map<Integer, String>> OP_TYPES = Map.of(
            1, new TreeMap<>(Map.of(1, "新增", 2, "修改", 3, "删除", 4, "登录")),
            2, new TreeMap<>(Map.of(1, "新增", 2, "修改", 3, "删除")),
            3, new TreeMap<>(Map.of(1, "查询")));

    public static HttpServer start(int port) throws IOException {
        List<ObjectNode> logs = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, exchange -> {
            JsonNode body = MAPPER.readTree(exchange.getRequestBody());
            ObjectNode result = MAPPER.createObjectNode().put("status", 200);
            switch (exchange.getRequestURI().getPath().substring(PATH.length())) {
                case "insertSysLog":
                    logs.add((ObjectNode) body);
                    break;
                case "selectSysLogListByPage":
                    result.set("data", page(logs, body));
                    break;
                case "opFunctionList":
                    result.set("data", list(OP_FUNCTIONS));
                    break;
                case "opTypeList":
                    result.set("data", list(OP_TYPES.getOrDefault(body.path("opFunction").asInt(), Map.of())));
                    break;
                default:
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
            }
            byte[] bytes = MAPPER.writeValueAsBytes(result);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    /**
     * 根机构下符合条件的日志,按操作时间倒序分页
     */
    static ObjectNode page(List<ObjectNode> logs, JsonNode query) {
        List<ObjectNode> found = logs.stream()
                .filter(log -> matches(query.path("rootOrgId"), log.path("rootOrgId"))
                        && matches(query.path("opFunction"), log.path("opFunction"))
                        && matches(query.path("opType"), log.path("opType"))
                        && matches(query.path("opUId"), log.path("opUid"))
                        && log.path("opTime").asLong() >= query.path("opStartTime").asLong(Long.MIN_VALUE)
                        && log.path("opTime").asLong() <= query.path("opEndTime").asLong(Long.MAX_VALUE))
                .sorted(Comparator.comparingLong((ObjectNode log) -> log.path("opTime").asLong()).reversed())
                .collect(Collectors.toList());
        int pageSize = query.path("pageSize").asInt();
        ObjectNode page = MAPPER.createObjectNode().put("total", found.size());
        ArrayNode list = page.putArray("list");
        found.stream().skip((long) (query.path("page").asInt() - 1) * pageSize).limit(pageSize)
                .forEach(log -> list.add(log.deepCopy().retain(SYS_LOG_RESULT_FIELDS)));
        return page;
    }

    /**
     * 未给出的条件不过滤
     */
    static boolean matches(JsonNode condition, JsonNode value) {
        return condition.isMissingNode() || condition.asText().equals(value.asText());
    }

    static ArrayNode list(Map<Integer, String> table) {
        ArrayNode list = MAPPER.createArrayNode();
        table.forEach((value, name) -> list.addObject().put("value", value).put("name", name));
        return list;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(System.getenv().getOrDefault("DAPR_HTTP_PORT", "3500")));
    }
}
