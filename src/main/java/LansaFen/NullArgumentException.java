/*
 * An illegal-argument error whose message names the null parameter.
 */
package LansaFen;

public class NullArgumentException extends IllegalArgumentException
{
	public NullArgumentException(String param)
	{
		super("Parameter " + param + " cannot be null.");
	}
}
