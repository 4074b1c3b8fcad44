/*
 * Binding with no fields or methods of its own.
 */
package bytes;

import binding.Binding;

public class EmptyBinding implements Binding {
}
