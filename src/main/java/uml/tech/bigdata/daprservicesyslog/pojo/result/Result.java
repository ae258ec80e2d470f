/*
 * Adds a payload and a trace text to BaseResult; the tests find the stack trace in trace after a
 * failed sidecar call, but not for cross-origin requests.
 */
package uml.tech.bigdata.daprservicesyslog.pojo.result;

/**
 * 带数据的返回结果
 */
public class Result<T> extends BaseResult {

    /**
     * 数据
     */
    private T data;

    /**
     * 异常堆栈
     */
    private String trace;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getTrace() {
        return trace;
    }

    public void setTrace(String trace) {
        this.trace = trace;
    }
}
