/*
 * Turns the list of data items from a reply into SuggestModel rows, copying only code and name per
 * item and keeping their order.
 */
package util;

import com.sysavex.tianshui.bean.SuggestModel;
import com.sysavex.tianshui.bean.SuggestResponse;

import java.util.ArrayList;
import java.util.List;

public class SuggestModelUtil {
    /**
     * The feedback types of the reply as selectable rows, none checked.
     */
    public static List<SuggestModel> toSuggestModels(List<SuggestResponse.DataBean> data) {
        // A null data list throws at the loop; an empty list gives an empty result.
        List<SuggestModel> models = new ArrayList<>();
        for (SuggestResponse.DataBean item : data) {
            SuggestModel model = new SuggestModel();
            model.setCode(item.getCode());
            model.setName(item.getName());
            models.add(model);
        }
        return models;
    }
}
