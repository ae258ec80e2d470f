package uml.tech.bigdata.daprservicesyslog.util;

import io.dapr.client.DaprClient;
import io.dapr.client.DaprHttp;
import io.dapr.client.domain.HttpExtension;
import io.dapr.utils.TypeRef;

import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * invokeMethod blocks the calling thread until the reply arrives. It also removes accept-encoding
 * from the caller's own headers map, so that map must be non-null and mutable, or the call throws
 * before any request is sent.
 */
@Component
public class DaprUtil {

    final DaprClient client;

    public DaprUtil(DaprClient client) {
        this.client = client;
    }


    /**
     * <p>以POST方式调用其他应用的方法</p>
     *
     * @param appId      调用应用id
     * @param methodName 调用方法名
     * @param body       数据封装体
     * @param headers    请求头
     * @param type       返回值类型
     * @param <T>        返回值泛型
     * @return 返回结果
     */
    public <T> T invokeMethod(String appId,
                              String methodName,
                              Object body,
                              Map<String, String> headers,
                              TypeRef<T> type) {
        //删除accept-encoding请求头
        headers.remove("accept-encoding");
        //构造Http请求扩展对象
        HttpExtension post = new HttpExtension(DaprHttp.HttpMethods.POST,
                null,
                headers);
        //发送请求
        return client.invokeMethod(appId, methodName, body, post, null, type).block();
    }
}
