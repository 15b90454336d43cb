package common.model.data.value.binding;

import common.binding.Callback;

/**
 * A click command that a layout binds to a view: execute() runs its action.
 */
public class BindingValue {

    private final Callback action;

    public BindingValue(Callback action) {
        this.action = action;
    }

    public void execute() {
        action.call();
    }
}
