/*
 * Carries a status code and message; the tests expect 200 on success and 503, sent with HTTP 200,
 * on validation or sidecar call failures.
 */
package uml.tech.bigdata.daprservicesyslog.pojo.result;

/**
 * 基础返回结果
 */
public class BaseResult {

    /**
     * 状态码
     */
    private Integer status;

    /**
     * 提示信息
     */
    private String message;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
