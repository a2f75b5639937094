/*
 * Stand-in for the native accjwrap library (see Host): session settings, presence, bart items, the preferences hook, secondary sessions and instances (jobs 3, 14, 15).
 */
package accjwrap;

final class Settings
{
	private Settings()
	{
	}

	static void register()
	{
	}
}
