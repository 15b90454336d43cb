// Stand-in for the data-binding mapper of com.wpf.tools (not to be had): it maps nothing.
package com.wpf.tools;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
