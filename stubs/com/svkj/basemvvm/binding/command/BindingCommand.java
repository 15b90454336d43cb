// Stand-in for the click command of the MVVM base library com.svkj.basemvvm (not to be had): a
// command that a view model hands to its layout; execute() runs the action.
package com.svkj.basemvvm.binding.command;

import common.binding.Callback;
import common.model.data.value.binding.BindingValue;

public class BindingCommand<T> extends BindingValue {

    public BindingCommand(Callback action) {
        super(action);
    }
}
