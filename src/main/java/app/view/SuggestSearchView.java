/*
 * Declares callbacks for a suggestion search: a SuggestResponse, a result given as two strings,
 * clearing, messages and loading.
 */
package app.view;

import com.sysavex.tianshui.bean.SuggestResponse;

import app.base.BaseView;

/**
 * 反馈搜索视图。
 */
public interface SuggestSearchView extends BaseView {
    void showSuggestResult(String errorMessage, String errorMessage2);

    void showSuggestions(SuggestResponse response);

    void clearSuggest();

    void showMessage(String message);

    void showLoading();

    void hideLoading();
}
