/*
 * Stand-in for the native accjwrap library (see Host): file transfer and file sharing (jobs 7, 8).
 */
package accjwrap;

final class Transfers
{
	private Transfers()
	{
	}

	static void register()
	{
	}
}
