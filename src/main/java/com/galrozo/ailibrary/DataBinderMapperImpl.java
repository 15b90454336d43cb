package com.galrozo.ailibrary;

import androidx.databinding.DataBinderMapper;

/**
 * Data-binding mapper of this module, which binds no layout of its own, so it maps nothing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
