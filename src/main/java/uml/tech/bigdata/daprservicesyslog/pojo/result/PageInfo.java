/*
 * Holds one page of rows plus the total count of matching rows over all pages; the stub counts
 * total before skipping and limiting.
 */
package uml.tech.bigdata.daprservicesyslog.pojo.result;

import java.util.List;

/**
 * 分页结果
 */
public class PageInfo<T> {

    /**
     * 总条数
     */
    private Long total;

    /**
     * 当前页数据
     */
    private List<T> list;

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
