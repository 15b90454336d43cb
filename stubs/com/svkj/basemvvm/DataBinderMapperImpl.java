// Stand-in for the data-binding mapper of the MVVM base library com.svkj.basemvvm (not to be had):
// it has no layouts here, so it maps nothing.
package com.svkj.basemvvm;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
