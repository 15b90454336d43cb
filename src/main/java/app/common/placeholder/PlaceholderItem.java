/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package app.common.placeholder;

public class PlaceholderItem {
}
