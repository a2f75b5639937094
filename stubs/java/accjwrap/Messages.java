/*
 * Stand-in for the native accjwrap library (see Host): messages and custom sessions (jobs 5, 6).
 */
package accjwrap;

final class Messages
{
	private Messages()
	{
	}

	static void register()
	{
	}
}
