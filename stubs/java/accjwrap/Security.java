/*
 * Stand-in for the native accjwrap library (see Host): the security manager and plugins (jobs 10, 11).
 */
package accjwrap;

final class Security
{
	private Security()
	{
	}

	static void register()
	{
	}
}
