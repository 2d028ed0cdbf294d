/*
 * Exposes the DefaultConfig singleton as a constant shared through this interface.
 */
package app.scope.composite;

public interface ConfigHolder {

	public static final DefaultConfig DEFAULT = DefaultConfig.INSTANCE;
}
