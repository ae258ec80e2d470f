/*
 * Exposes the syslog HTTP API under /syslog and forwards each call through DaprUtil to the common
 * MySQL service, returning that service's response as is. Save and query build an RPC parameter
 * object and fill it with org and user IDs from request headers. They then copy the validated body
 * onto it. All incoming headers are passed along with every call. The two list endpoints forward
 * the body, or nothing, unchanged.
 */
package uml.tech.bigdata.daprservicesyslog.controller;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import io.dapr.utils.TypeRef;

import java.util.List;
import java.util.Map;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import uml.tech.bigdata.daprservicesyslog.config.Constant;
import uml.tech.bigdata.daprservicesyslog.pojo.param.OpTypeListParam;
import uml.tech.bigdata.daprservicesyslog.pojo.param.QuerySyslogParam;
import uml.tech.bigdata.daprservicesyslog.pojo.param.SaveSysLogParam;
import uml.tech.bigdata.daprservicesyslog.pojo.param.rpc.SysLogInsertParam;
import uml.tech.bigdata.daprservicesyslog.pojo.param.rpc.SysLogSelectListParam;
import uml.tech.bigdata.daprservicesyslog.pojo.result.BaseResult;
import uml.tech.bigdata.daprservicesyslog.pojo.result.OpFunctionTypeListResult;
import uml.tech.bigdata.daprservicesyslog.pojo.result.PageInfo;
import uml.tech.bigdata.daprservicesyslog.pojo.result.Result;
import uml.tech.bigdata.daprservicesyslog.pojo.result.SysLogResult;
import uml.tech.bigdata.daprservicesyslog.util.DaprUtil;

@RestController
@CrossOrigin
@RequestMapping("/syslog")
public class SyslogController {

    final DaprUtil daprUtil;
    Log log = LogFactory.get();

    public SyslogController(DaprUtil daprUtil) {
        this.daprUtil = daprUtil;
    }

    /**
     * 保存一条日志
     */
    @PostMapping("saveSysLog")
    public BaseResult saveSysLog(@RequestHeader Map<String, String> headers,@RequestBody @Validated SaveSysLogParam body){
        SysLogInsertParam sysLogInsertParam = new SysLogInsertParam();
        // Each missing header falls back to ID 1. A present but non-numeric value throws
        // NumberFormatException, which the global handler turns into a 503 result.
        sysLogInsertParam.setOrgId(Long.parseLong(headers.getOrDefault("org-id","1")));
        sysLogInsertParam.setRootOrgId(Long.parseLong(headers.getOrDefault("root-org-id","1")));
        sysLogInsertParam.setOpUid(Long.parseLong(headers.getOrDefault("user-id","1")));
        // Only properties with matching names are copied. Null body properties are skipped because
        // ignoreNullValue is true, so they never blank out the IDs set above.
        BeanUtil.copyProperties(body, sysLogInsertParam, true);
        return daprUtil.invokeMethod(Constant.MySQLCommon, "/system/insertSysLog", sysLogInsertParam, headers, new TypeRef<BaseResult>(){});
    }

    /**
     * 查询日志
     */
    @PostMapping("querySyslog")
    public Result<PageInfo<SysLogResult>> querySyslog(@RequestHeader Map<String, String> headers, @RequestBody @Validated QuerySyslogParam body){
        SysLogSelectListParam sysLogSelectListParam = new SysLogSelectListParam();
        sysLogSelectListParam.setRootOrgId(Long.parseLong(headers.getOrDefault("root-org-id","1")));
        // A non-null same-named body property overwrites rootOrgId or the page defaults. A body
        // without page leaves page at 1 and pageSize at 20.
        BeanUtil.copyProperties(body,sysLogSelectListParam,true);
        return daprUtil.invokeMethod(Constant.MySQLCommon, "/system/selectSysLogListByPage",sysLogSelectListParam , headers, new TypeRef<Result<PageInfo<SysLogResult>>>(){});
    }

    /**
     * 日志操作功能列表
     */
    @PostMapping("opFunctionList")
    public Result<List<OpFunctionTypeListResult>> opFunctionList(@RequestHeader Map<String, String> headers){
        // No body is sent, so the target service receives only the forwarded headers.
        return daprUtil.invokeMethod(Constant.MySQLCommon, "/system/opFunctionList", null, headers, new TypeRef<Result<List<OpFunctionTypeListResult>>>(){});
    }

    /**
     * 日志操作类型列表
     */
    @PostMapping("opTypeList")
    public Result<List<OpFunctionTypeListResult>> opTypeList(@RequestHeader Map<String, String> headers, @RequestBody @Validated OpTypeListParam body){
        // The validated body goes out as is, with no header-derived IDs added.
        return daprUtil.invokeMethod(Constant.MySQLCommon, "/system/opTypeList",body , headers, new TypeRef<Result<List<OpFunctionTypeListResult>>>(){});
    }

}
