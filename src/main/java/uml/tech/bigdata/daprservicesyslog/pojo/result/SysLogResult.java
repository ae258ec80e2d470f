/*
 * Carries one operation-log record out of the service as a plain bean, and Jackson serializes it
 * through its getters and setters.
 */
package uml.tech.bigdata.daprservicesyslog.pojo.result;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

public class SysLogResult {
    /**
     * Every field is a wrapper or reference type, so a value that was never set stays null rather
     * than defaulting to 0.
     */
    private Long opUid;
    private String opUname;
    private Integer opFunction;
    private Integer opType;
    /**
     * Jackson writes this Date as text in GMT+8 whatever the server's zone is, so an instant of
     * midnight UTC renders as "yyyy-MM-dd 08:00:00" on the same day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date opTime;
    private Integer opDevice;
    private String opIp;
    private String remark;

    public Long getOpUid() {
        return opUid;
    }

    public void setOpUid(Long opUid) {
        this.opUid = opUid;
    }

    public String getOpUname() {
        return opUname;
    }

    public void setOpUname(String opUname) {
        this.opUname = opUname;
    }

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

    /**
     * The reference is stored as given, so later changes to the caller's Date object also show up
     * in this record.
     */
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
