/*
 * One value and name pair; QuerySyslogParam and OpTypeListParam refer here for their opFunction
 * and opType codes, and list replies hold these in value order.
 */
package uml.tech.bigdata.daprservicesyslog.pojo.result;

/**
 * 日志操作功能、操作类型列表的一项
 */
public class OpFunctionTypeListResult {

    /**
     * 值
     */
    private Integer value;

    /**
     * 名称
     */
    private String name;

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
