/*
 * Carries the filters and paging for a log query, while the root organization comes from the
 * root-org-id header rather than from this body. Filters left null do not narrow the result, so
 * the tests get every log of one root from a body of just {}, newest first.
 */
package uml.tech.bigdata.daprservicesyslog.pojo.param;

import java.util.Date;

import javax.validation.constraints.NotNull;

/**
 * 请求参数
 * 查询日志,根机构ID取自请求头 root-org-id
 */
public class QuerySyslogParam {

    /**
     * @see uml.tech.bigdata.daprservicesyslog.pojo.result.OpFunctionTypeListResult
     */
    private Integer opFunction;

    /**
     * @see uml.tech.bigdata.daprservicesyslog.pojo.result.OpFunctionTypeListResult
     */
    private Integer opType;

    /**
     * 操作人ID
     */
    private String opUId;

    /**
     * 操作开始日期
     */
    private Date opStartTime;

    /**
     * 操作结束日期
     */
    private Date opEndTime;

    /**
     * 页码
     */
    @NotNull(message = "页码不能为空")
    private Integer page = 1;

    /**
     * 每页条数
     */
    @NotNull(message = "每页条数不能为空")
    private Integer pageSize = 20;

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

    public String getOpUId() {
        return opUId;
    }

    /**
     * Holds the operator ID as a String, unlike the Long opUid of SysLogInsertParam; the stub
     * compares the two as text.
     */
    public void setOpUId(String opUId) {
        this.opUId = opUId;
    }

    public Date getOpStartTime() {
        return opStartTime;
    }

    public void setOpStartTime(Date opStartTime) {
        this.opStartTime = opStartTime;
    }

    public Date getOpEndTime() {
        return opEndTime;
    }

    public void setOpEndTime(Date opEndTime) {
        this.opEndTime = opEndTime;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * Together with page this sets the offset: page 2 with size 20 skips 20 rows in the stub's
     * reply, and page 1 skips none.
     */
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
