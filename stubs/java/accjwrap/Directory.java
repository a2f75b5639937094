/*
 * Stand-in for the native accjwrap library (see Host): the directory, lookups, server requests and buddy feeds (jobs 12, 13).
 */
package accjwrap;

final class Directory
{
	private Directory()
	{
	}

	static void register()
	{
	}
}
