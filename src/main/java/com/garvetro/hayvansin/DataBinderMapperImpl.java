/*
 * Data binding mapper for the app module that maps no layouts itself and chains two other mappers,
 * so bindings from those modules resolve through this one.
 */
package com.garvetro.hayvansin;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public List collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Chains the quiz module's mapper, so its generated bindings are found from this package.
        result.add(new com.garvetro.catsquiz.DataBinderMapperImpl());
        return result;
    }

}
