/*
 * Stand-in for the native accjwrap library (see Host): the buddy lists and share buddies (jobs 4, 9).
 */
package accjwrap;

final class Buddies
{
	private Buddies()
	{
	}

	static void register()
	{
	}
}
