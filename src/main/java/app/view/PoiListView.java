/*
 * Declares a single callback that receives a list of PoiBean results.
 */
package app.view;

import com.sysavex.tianshui.bean.PoiBean;

import java.util.List;

import app.base.BaseView;

/**
 * Poi 搜索结果视图。
 */
public interface PoiListView extends BaseView {
    void showPoiList(List<PoiBean> list);
}
