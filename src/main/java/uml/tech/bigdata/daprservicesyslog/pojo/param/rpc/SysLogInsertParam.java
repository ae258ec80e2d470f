/*
 * Adds organization, root organization and operator IDs to the SaveSysLogParam fields for the
 * insert call; the tests send these as org-id, root-org-id and user-id headers, and later queries
 * match logs on rootOrgId.
 */
package uml.tech.bigdata.daprservicesyslog.pojo.param.rpc;

import uml.tech.bigdata.daprservicesyslog.pojo.param.SaveSysLogParam;

/**
 * rpc 请求参数
 * 保存一条日志,机构ID、根机构ID、操作人ID取自请求头
 */
public class SysLogInsertParam extends SaveSysLogParam {

    /**
     * 机构ID
     */
    private Long orgId;

    /**
     * 根机构ID
     */
    private Long rootOrgId;

    /**
     * 操作人ID
     */
    private Long opUid;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getRootOrgId() {
        return rootOrgId;
    }

    public void setRootOrgId(Long rootOrgId) {
        this.rootOrgId = rootOrgId;
    }

    public Long getOpUid() {
        return opUid;
    }

    public void setOpUid(Long opUid) {
        this.opUid = opUid;
    }
}
