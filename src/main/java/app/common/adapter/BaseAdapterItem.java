/*
 * Empty generic abstract base class that declares no members for subclasses.
 */
package app.common.adapter;

public abstract class BaseAdapterItem<T> {
}
