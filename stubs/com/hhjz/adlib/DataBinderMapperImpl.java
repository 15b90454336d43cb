// Stand-in for the data-binding mapper of the ad SDK com.hhjz.adlib (not to be had): its layouts
// are not bound here, so it maps nothing.
package com.hhjz.adlib;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
