/*
 * Carries the operation function whose operation types are wanted; an omitted or null opFunction
 * fails validation, answered as "opFunction " followed by the message.
 */
package uml.tech.bigdata.daprservicesyslog.pojo.param;

import javax.validation.constraints.NotNull;

/**
 * 请求参数
 * 日志操作类型列表
 */
public class OpTypeListParam {

    /**
     * @see uml.tech.bigdata.daprservicesyslog.pojo.result.OpFunctionTypeListResult
     */
    @NotNull(message = "操作功能不能为空")
    private Integer opFunction;

    public Integer getOpFunction() {
        return opFunction;
    }

    public void setOpFunction(Integer opFunction) {
        this.opFunction = opFunction;
    }
}
