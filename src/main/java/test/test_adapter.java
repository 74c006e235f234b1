/*
 * Binds testModel rows to the platform one-line list item. convert sets no view content, so the
 * rows stay as the layout inflates them.
 */
package test;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class test_adapter extends BaseMultiItemQuickAdapter<testModel, BaseViewHolder> {
    public test_adapter(List<testModel> data) {
        super(data);
        // testModel reports type 0 for every row.
        addItemType(0, android.R.layout.simple_list_item_1);
    }

    @Override
    protected void convert(BaseViewHolder helper, testModel item) {

    }
}
