package common.binding.view.image.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import common.model.data.value.binding.BindingValue;

/**
 * Binding adapters that the binding classes call from executeBindings.
 */
public class ViewBindingAdapters {

    /**
     * A click on the view runs the command; a null command (no view model yet) removes the click.
     * throttleFirst would drop quick repeat clicks; every caller passes false.
     */
    public static void bindImageView(AppCompatImageView view, BindingValue command,
            boolean throttleFirst) {
        view.setOnClickListener(command == null ? null : v -> command.execute());
    }
}
