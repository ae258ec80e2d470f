/*
 * Checks how errors reach the client when no sidecar answers: validation failures and failed
 * sidecar calls both come back as HTTP 200 with status 503 in the body. The class setup must run
 * before any request, since it is what leaves the sidecar port unanswered.
 */
package uml.tech.bigdata.daprservicesyslog;

import java.net.ServerSocket;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * 不需要后端的规则:参数校验与 sidecar 不可达时的全局异常处理
 */
@SpringBootTest
@AutoConfigureMockMvc
class GlobalExceptionHandlerTest {

    @Autowired
    MockMvc mockMvc;

    @BeforeAll
    static void noSidecar() throws Exception {
        // Port 0 makes the OS pick a free port; the socket closes on leaving the block, so nothing
        // listens there and sidecar calls fail to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("dapr.http.port", String.valueOf(socket.getLocalPort()));
        }
    }

    @Test
    void invalidBodyAnswersFieldAndMessage() throws Exception {
        // An explicit null page fails @NotNull; the message is the field name, a space, then the
        // annotation's message.
        mockMvc.perform(post("/syslog/querySyslog").contentType(MediaType.APPLICATION_JSON).content("{\"page\":null}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.status").value(503))
                .andExpect(jsonPath("$.message").value("page 页码不能为空"));
        mockMvc.perform(post("/syslog/opTypeList").contentType(MediaType.APPLICATION_JSON).content("{}"))
                .andExpect(jsonPath("$.status").value(503))
                .andExpect(jsonPath("$.message").value("opFunction 操作功能不能为空"));
    }

    @Test
    void failedCallAnswersMessageAndTrace() throws Exception {
        // No body and no content type are needed here, since the endpoint goes straight to the
        // sidecar call that fails.
        mockMvc.perform(post("/syslog/opFunctionList"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.status").value(503))
                .andExpect(jsonPath("$.message").value(containsString("Failed to connect")))
                .andExpect(jsonPath("$.trace").value(containsString("DaprUtil.invokeMethod")));
        // The same failure from a request carrying this Origin header leaves trace out of the
        // body.
        mockMvc.perform(post("/syslog/opFunctionList").header("Origin", "http://other.example"))
                .andExpect(jsonPath("$.status").value(503))
                .andExpect(jsonPath("$.trace").doesNotExist());
    }
}
