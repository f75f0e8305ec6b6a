package com.dradatia;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps each data binding layout (its root carries the tag "layout/<name>_0") to its binding
 * class, as the data binding compiler would.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final Map<String, Integer> LAYOUTS = new HashMap<>();

    static {
        // one line a data binding layout: LAYOUTS.put("layout/<name>_0", R.layout.<name>);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null || !Integer.valueOf(layoutId).equals(LAYOUTS.get(tag))) {
            return null;
        }
        // one case a data binding layout: case R.layout.<name>: return new <Name>BindingImpl(component, view);
        switch (layoutId) {
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : LAYOUTS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
