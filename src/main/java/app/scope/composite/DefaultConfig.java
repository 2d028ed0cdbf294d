/*
 * Holds one shared DefaultConfig instance and a CompositeScope built from Kotlin's empty list.
 */
package app.scope.composite;

import kotlin.collections.EmptyList;

public final class DefaultConfig {

	public static final DefaultConfig INSTANCE = new DefaultConfig();
	public static final CompositeScope defaultItems = new CompositeScope(EmptyList.INSTANCE);
}
