/*
 * Runs the app on a random port against the in-memory sidecar stub and drives the four /syslog
 * endpoints and the index page over real HTTP. The stub's port must be in dapr.http.port before
 * requests, and saved logs stay in the stub for the whole class, so tests sharing a root-org-id
 * see each other's logs.
 */
package uml.tech.bigdata.daprservicesyslog;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpServer;

import dapr.DaprSidecarStub;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 四个 /syslog 接口经 DaprClient 调用 stubs/ 中的替身
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class SyslogControllerTest {

    static HttpServer stub;

    @Autowired
    TestRestTemplate rest;

    @BeforeAll
    static void startStub() throws Exception {
        stub = DaprSidecarStub.start(0);
        // The stub was bound to port 0, so its real port is read back here.
        System.setProperty("dapr.http.port", String.valueOf(stub.getAddress().getPort()));
    }

    @AfterAll
    static void stopStub() {
        stub.stop(0);
    }

    /**
     * Posts body as JSON to /syslog/name and returns the parsed reply; headerPairs alternates name
     * and value, and an odd count throws ArrayIndexOutOfBoundsException.
     */
    JsonNode post(String name, String body, String... headerPairs) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        for (int i = 0; i < headerPairs.length; i += 2) {
            headers.set(headerPairs[i], headerPairs[i + 1]);
        }
        return rest.postForObject("/syslog/" + name, new HttpEntity<>(body, headers), JsonNode.class);
    }

    @Test
    void indexOpensDebugPage() {
        ResponseEntity<String> page = rest.getForEntity("/", String.class);
        assertThat(page.getStatusCodeValue()).isEqualTo(200);
        assertThat(page.getBody()).contains("/syslog/", "querySyslog", "root-org-id");
    }

    @Test
    void savedLogsAreFoundByRootOrgIdAndFiltered() {
        // Only this save has its status checked; the other two add a second operator and a second
        // root organization.
        assertThat(post("saveSysLog", "{\"opFunction\":1,\"opType\":4,\"opTime\":\"2026-12-10 09:30:00\",\"opIp\":\"10.0.0.5\",\"remark\":\"登录\"}",
                "org-id", "2", "root-org-id", "30", "user-id", "7").path("status").asInt()).isEqualTo(200);
        post("saveSysLog", "{\"opFunction\":3,\"opType\":1,\"opTime\":\"2026-12-10 10:00:00\"}", "root-org-id", "30", "user-id", "8");
        post("saveSysLog", "{\"opFunction\":1,\"opType\":4,\"opTime\":\"2026-12-10 11:00:00\"}", "root-org-id", "31");

        // With an empty body, page 1 and size 20 come from the param defaults; the root 31 log is
        // left out through its header.
        JsonNode all = post("querySyslog", "{}", "root-org-id", "30").path("data");
        assertThat(all.path("total").asInt()).isEqualTo(2);
        // Operator 8's log comes first because its opTime is later, so rows run newest first.
        assertThat(all.path("list").findValuesAsText("opUid")).containsExactly("8", "7");

        // Only operator 7's log has opFunction 1 under root 30; its fields come back with opTime
        // in the text form it was saved in.
        JsonNode found = post("querySyslog", "{\"opFunction\":1}", "root-org-id", "30").path("data").path("list");
        assertThat(found).hasSize(1);
        assertThat(found.get(0).path("opUid").asLong()).isEqualTo(7);
        assertThat(found.get(0).path("opType").asInt()).isEqualTo(4);
        assertThat(found.get(0).path("opTime").asText()).isEqualTo("2026-12-10 09:30:00");
        assertThat(found.get(0).path("opIp").asText()).isEqualTo("10.0.0.5");
    }

    @Test
    void opFunctionListListsFunctions() {
        assertThat(post("opFunctionList", "").path("data").findValuesAsText("name")).containsExactly("用户管理", "机构管理", "系统日志");
    }

    @Test
    void opTypeListListsTypesOfOneFunction() {
        assertThat(post("opTypeList", "{\"opFunction\":2}").path("data").findValuesAsText("name")).containsExactly("新增", "修改", "删除");
    }

    @Test
    @ExtendWith(OutputCaptureExtension.class)
    void controllerCallsAreLogged(CapturedOutput output) {
        post("opTypeList", "{\"opFunction\":3}", "user-id", "9");
        // The log output holds the headers as JSON, the controller method, the arguments as a JSON
        // array and, after 返回, the reply; function 3 has one type.
        assertThat(output.getAll()).contains("\"user-id\":\"9\"", "SyslogController.opTypeList",
                "{\"opFunction\":3}]", "返回 {\"data\":[{\"value\":1,\"name\":\"查询\"}]");
    }
}
