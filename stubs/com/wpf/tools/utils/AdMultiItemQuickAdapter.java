// Stand-in for the list-ads library com.wpf.tools (no public coordinates): a multi-type list adapter that would mix
// ads into the list and bind them in convert; the stand-in mixes in none, so convert has nothing to bind.
package com.wpf.tools.utils;

import android.app.Activity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class AdMultiItemQuickAdapter<T extends MultiItemEntity, VH extends BaseViewHolder>
        extends BaseMultiItemQuickAdapter<T, VH> {

    public AdMultiItemQuickAdapter(int adIndex, int adInterval, int adType, Activity activity, List<T> data) {
        super(data);
    }

    @Override
    protected void convert(VH holder, T item) {
    }
}
