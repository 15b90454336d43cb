// Stand-in for BaseViewModel of the MVVM base library com.svkj.basemvvm (not to be had): the view
// model that every screen binds; its back command closes the screen. A plain ViewModel made with the
// Application (ViewModelFactory): subclasses such as RecordViewModel declare their own
// `application` property, which AndroidViewModel's getApplication() would clash with.
package com.svkj.basemvvm.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import common.model.data.value.binding.BindingValue;

public class BaseViewModel extends ViewModel {

    /** Set to true by the back command; MvvmActivity finishes when it sees it. */
    final MutableLiveData<Boolean> finishEvent = new MutableLiveData<>();

    /** The back command, bound by layouts to their back arrow. */
    public BindingValue bindingValue = new BindingValue(() -> finishEvent.setValue(true));

    public BaseViewModel(@NonNull Application application) {
    }
}
