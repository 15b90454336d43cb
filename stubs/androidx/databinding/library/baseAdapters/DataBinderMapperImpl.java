// Stand-in for the mapper of androidx.databinding:databinding-adapters (not served); that module
// has no layouts of its own.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
