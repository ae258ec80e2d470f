/*
 * Carries the body of a save-log request. SyslogController copies its non-null properties onto the
 * RPC insert parameter, matching them by property name. No field has a validation constraint, so
 * @Validated on the endpoint accepts any combination, even all nulls.
 */
package uml.tech.bigdata.daprservicesyslog.pojo.param;

import java.util.Date;

/**
 * 请求参数
 * 保存一条日志
 */
public class SaveSysLogParam {

    /**
     * @see uml.tech.bigdata.daprservicesyslog.pojo.result.OpFunctionTypeListResult
     */
    private Integer opFunction;

    /**
     * @see uml.tech.bigdata.daprservicesyslog.pojo.result.OpFunctionTypeListResult
     */
    private Integer opType;

    /**
     * 完成操作时间
     */
    private Date opTime;

    /**
     * 操作设备
     */
    private Integer opDevice;

    /**
     * 操作设备IP
     */
    private String opIp;

    /**
     * This free-text note is copied along with the other properties, and nothing here limits its
     * length.
     */
    private String remark;

    public Integer getOpFunction() {
        return opFunction;
    }

    public void setOpFunction(Integer opFunction) {
        this.opFunction = opFunction;
    }

    public Integer getOpType() {
        return opType;
    }

    public void setOpType(Integer opType) {
        this.opType = opType;
    }

    public Date getOpTime() {
        return opTime;
    }

    public void setOpTime(Date opTime) {
        this.opTime = opTime;
    }

    public Integer getOpDevice() {
        return opDevice;
    }

    public void setOpDevice(Integer opDevice) {
        this.opDevice = opDevice;
    }

    public String getOpIp() {
        return opIp;
    }

    public void setOpIp(String opIp) {
        this.opIp = opIp;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
