package common.binding;

/**
 * The action that a click command runs.
 */
public interface Callback {

    void call();
}
